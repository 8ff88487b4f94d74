#!/usr/bin/env bash
# Builds the cloud engine stand-in (stubs/cloud-engine/native/*.c) into BUILD_DIR/native/libacsengine.so
# with gcc and the JDK's JNI headers (JAVA_HOME/include). Plain C: the same source builds on x86 and Arm.
# Usage: native-engine.sh BASEDIR BUILD_DIR JAVA_HOME
set -euo pipefail
B=$(cd "${1:?basedir}" && pwd)
OUT=${2:?build dir}/native
JDK=${3:-${JAVA_HOME:-}}
if [ ! -f "$JDK/include/jni.h" ]; then
  echo "native-engine.sh: no JNI headers under '$JDK/include' (a JDK is needed, not a JRE)" >&2
  exit 1
fi
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -Wall -std=c99 -D_POSIX_C_SOURCE=200809L \
  -I"$JDK/include" -I"$JDK/include/linux" \
  -o "$OUT/libacsengine.so" "$B"/stubs/cloud-engine/native/*.c -lpthread
echo "native-engine.sh: $OUT/libacsengine.so"
