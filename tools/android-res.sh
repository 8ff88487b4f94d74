#!/usr/bin/env bash
# Android resources + AAR classes for a Maven build without the Android SDK or Gradle.
# Run by exec-maven-plugin at generate-sources, after maven-dependency-plugin has put
#   target/aars/main.path          (compile+runtime AARs, ':'-separated, dependents before their dependencies)
#   target/aars/test.path          (test-only AARs)
# It
#   1. extracts each AAR to target/aars/<scope>/<name>/ and unzips its classes.jar (and libs/*.jar) into
#      target/classes (main) or target/test-classes (test),
#   2. copies the AARs' res/ dirs, rewriting the two constructs Debian's aapt (v1) rejects,
#   3. runs aapt: R.java for the app package, the extra app packages and every AAR package that has
#      resources -> target/generated-sources/r; resource APK -> target/resources.ap_,
#   4. writes target/generated-test-resources/com/android/tools/test_config.properties for Robolectric.
# Usage: android-res.sh BASEDIR BUILD_DIR APP_PACKAGE [EXTRA_APP_PACKAGES colon-separated] [RES_DIR]
set -euo pipefail
B=$(cd "${1:?basedir}" && pwd)
T=${2:?build dir}
APP_PACKAGE=${3:?app package}
EXTRA=${4:-}
AAPT=${AAPT:-aapt}
MANIFEST=$B/src/main/AndroidManifest.xml
APPRES=${5:-$B/src/main/res}
ASSETS=$B/src/main/assets
GEN=$T/generated-sources/r
command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install -y aapt" >&2; exit 1; }

# 1. library classes
for scope in main test; do
  [ $scope = main ] && out=$T/classes || out=$T/test-classes
  mkdir -p "$out"
  [ -s "$T/aars/$scope.path" ] || continue
  i=0
  for a in $(tr ':' ' ' < "$T/aars/$scope.path"); do
    i=$((i + 1)); d=$T/aars/$scope/$i-$(basename "$a" .aar)/
    rm -rf "$d" && mkdir -p "$d"
    unzip -qo "$a" -d "$d" classes.jar 'libs/*' R.txt AndroidManifest.xml 'res/*' 2>/dev/null || [ $? -eq 11 ]
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
  done
done

# 2. library resources (app first: with aapt v1 the first -S wins; then AARs in Maven's order)
rm -rf "$T/aar-res" "$GEN"
mkdir -p "$T/aar-res" "$GEN"
RES_ARGS=(-S "$APPRES")
PKGS=$EXTRA
i=0
for a in $(tr ':' ' ' < "$T/aars/main.path"); do
  i=$((i + 1)); n=$i-$(basename "$a" .aar)
  d=$T/aars/main/$n
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$T/aar-res/$n"
    # aapt v1 knows no <id name=".."/> (only <item type="id" ..>), and rejects a format on an android: attr
    # inside <declare-styleable> (constraintlayout's android:translationX etc.)
    find "$T/aar-res/$n" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
    # Debian's framework-res.apk is API 29: drop the AARs' resource folders for API 30 and up
    find "$T/aar-res/$n" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)$' -exec rm -rf {} +
    # aapt v1 wants @+id for an id that a layout names before it defines it
    find "$T/aar-res/$n" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    # aapt v1 knows no <macro> (material >= 1.6): put each macro's value where it is used
    python3 - "$T/aar-res/$n" <<'EOP'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
texts = {f: open(f, encoding='utf-8').read() for f in files}
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
values = dict(m.groups() for t in texts.values() for m in macro.finditer(t))
if values:
    for f, t in texts.items():
        u = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: values[m.group(1)].strip(), macro.sub('', t))
        if u != t:
            open(f, 'w', encoding='utf-8').write(u)
EOP
    RES_ARGS+=(-S "$T/aar-res/$n")
  fi
  # an R class is needed only for a library that has resource symbols
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS=${PKGS:+$PKGS:}$p
  fi
done

# 3. aapt, linked against Debian's framework-res.apk (apt-get install android-framework-res) plus a stub
#    'android' package that adds attr lStar at its real id 0x01010647 (androidx.core >= 1.7.0 needs it)
STUB=$T/android-framework-stub
mkdir -p "$STUB/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$STUB/AndroidManifest.xml"
cat > "$STUB/res/values/public.xml" <<'EOS'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOS
"$AAPT" package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB.apk"
FW_ARGS=(-I /usr/share/android-framework-res/framework-res.apk -I "$STUB.apk")
# dedupe packages, drop the app's own
PKGS=$(printf '%s\n' ${PKGS//:/ } | grep -v -x -F "$APP_PACKAGE" | sort -u | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${FW_ARGS[@]}" "${RES_ARGS[@]}" $([ -d "$ASSETS" ] && echo -A "$ASSETS") \
  -J "$GEN" ${PKGS:+--extra-packages "$PKGS"} \
  -F "$T/resources.ap_" 2>&1 | { grep -v '^ResourceType W' || true; }
test -f "$GEN/${APP_PACKAGE//.//}/R.java"

# 4. Robolectric build-system API (binary resources)
CFG=$T/generated-test-resources/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PACKAGE
EOF
echo "android-res.sh: R for $APP_PACKAGE${PKGS:+:$PKGS}" | cut -c1-200
