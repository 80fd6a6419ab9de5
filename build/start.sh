#!/usr/bin/env bash
# Starts the app under Robolectric against the stand-in backend and prints what the main screen shows
# (and, on x86 where Robolectric's native graphics loads, writes target/main-screen.png).
set -euo pipefail
cd "$(dirname "$0")/.."
case "$(uname -m)" in x86_64|amd64) which='AppStart#startWithPicture' ;; *) which='AppStart#start' ;; esac
mvn -B -q test -Dtest="$which" -Dsurefire.failIfNoSpecifiedTests=false
