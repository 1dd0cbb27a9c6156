rem Runs before the resource is activated.
echo preactaction %CLP_RESOURCENAME%
exit 0
