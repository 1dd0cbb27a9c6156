rem Forced-stop script: runs on a surviving server to stop a server that no longer answers.
echo forcestop %CLP_SERVER_DOWN%
exit 0
