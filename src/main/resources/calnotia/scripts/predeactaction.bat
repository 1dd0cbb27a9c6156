rem Runs before the resource is deactivated.
echo predeactaction %CLP_RESOURCENAME%
exit 0
