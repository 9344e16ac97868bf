#!/usr/bin/env bash
# The start: builds, runs the server stand-in on loopback, points the app's three settings at it
# (Base64, as SplashActivity reads them), launches the app on Robolectric, the host, and prints
# each screen until HomeScreen shows; then stops the server. A setting given already, even empty,
# is kept: VIDEOMAKER_USER= ./start.sh shows the app's own failure path.
set -euo pipefail
cd "$(dirname "$0")"
./test.sh -q -Dstyle.color=never -DskipTests
mvn -B -ntp -q -Dstyle.color=never dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
export SERVER_USER=app SERVER_PASS=$(python3 -c 'import secrets; print(secrets.token_hex(8))')
python3 stubs/server/server.py "$port" &
trap 'kill $!' EXIT
sleep 1
b64() { printf %s "$1" | base64 -w0; }
export VIDEOMAKER_SERVER=${VIDEOMAKER_SERVER-$(b64 "http://127.0.0.1:$port/")}
export VIDEOMAKER_USER=${VIDEOMAKER_USER-$(b64 "$SERVER_USER")}
export VIDEOMAKER_PASS=${VIDEOMAKER_PASS-$(b64 "$SERVER_PASS")}
java -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  -Djava.library.path=target/native -Drobolectric.usePreinstrumentedJars=false \
  com.teldevio.mbit.videomaker.AppStart
