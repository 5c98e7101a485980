#!/bin/bash
# The start: builds, then runs the app in Robolectric against the stand-in server (README "Start").
# usage: tools/start.sh [ACTIVITY [--es|--ei|--el|--ez KEY VALUE]...] < steps
set -e
here=$PWD
cd "$(dirname "$0")/.."
mkdir -p target
mvn -q -B -ntp test-compile dependency:build-classpath -Dmdep.includeScope=test \
  -Dmdep.outputFile=target/start.classpath </dev/null >target/start-build.log 2>&1 || { cat target/start-build.log; exit 1; }
exec java --add-opens java.base/java.io=ALL-UNNAMED -Dhost.cwd="$here" -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/start.classpath):target/aar/monitor/classes.jar" \
  com.renvovia.host.Host "$@"
