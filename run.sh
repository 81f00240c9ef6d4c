#!/bin/bash
# The start: builds the app and runs it under Robolectric (its host here) as a device would, printing each
# screen. Usage: bash run.sh [Activity] [step ...]
#   Activity: the activity to launch instead of the launcher one (a class name, or .ui.main.MainActivity).
#   step:     a view id to click on the current screen, an activity class to start, or broadcast:ACTION.
cd "$(dirname "$0")"
activity=""
if [ $# -gt 0 ] && [[ "$1" == *.* || "$1" == *Activity ]]; then
  activity=$1
  shift
fi
exec mvn -B -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.activity="$activity" -Dapp.steps="$*"
