#!/usr/bin/env bash
# Links the part of src/main/java that the build compiles into BUILD_DIR/listed-src.
# sources/*.txt: one path a line, relative to src/main/java; a folder takes every .java/.kt file below it;
# a line '!path' leaves that file or folder out again; '#' starts a comment.
# It also joins the stand-ins, one folder a library under STUBS_DIR, into one source tree BUILD_DIR/stubs-src
# (Kotlin finds Java sources only where their folders match their packages).
# Usage: listed-sources.sh BASEDIR BUILD_DIR [STUBS_DIR]
set -euo pipefail
B=$(cd "${1:?basedir}" && pwd)
OUT=${2:?build dir}/listed-src
STUBS=${3:-$B/stubs}
STUBOUT=$2/stubs-src
SRC=$B/src/main/java
rm -rf "$OUT" && mkdir -p "$OUT"
cd "$SRC"
cat "$B"/sources/*.txt | sed -e 's/#.*//' -e 's/[[:space:]]*$//' | awk 'NF' > "$OUT.in"
{ { grep -v '^!' "$OUT.in" || true; } | while read -r p; do find "$p" -type f \( -name '*.java' -o -name '*.kt' \); done | sort -u
} > "$OUT.all"
{ grep '^!' "$OUT.in" || true; } | sed 's/^!//' | while read -r p; do find "$p" -type f; done | sort -u > "$OUT.out"
comm -23 "$OUT.all" "$OUT.out" | while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$SRC/$f" "$OUT/$f"
done
echo "listed-sources.sh: $(find "$OUT" -type l | wc -l) files"
rm -rf "$STUBOUT" && mkdir -p "$STUBOUT"
for lib in "$STUBS"/*/; do
  (cd "$lib" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's#^\./##' | while read -r f; do
    mkdir -p "$STUBOUT/$(dirname "$f")"
    ln -s "$lib$f" "$STUBOUT/$f"
  done
done
echo "listed-sources.sh: $(find "$STUBOUT" -type l | wc -l) stand-in files"
