#!/usr/bin/env bash
# The start command: builds the app and runs it under Robolectric through the launcher, reading
# commands from standard input (see launcher/.../Launcher.java).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test < /dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" islamic.apps923.quaran_ayat.launcher.Launcher
