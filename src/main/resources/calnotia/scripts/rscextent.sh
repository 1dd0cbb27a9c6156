#!/bin/sh
# Resource extension script: runs before the resource is activated.
echo "rscextent: $CLP_RESOURCENAME"
exit 0
