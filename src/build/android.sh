#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class paths, links the
# app's and the libraries' resources with Debian's aapt into R and target/resources.ap_, tells
# Robolectric where they are, and builds the app's native library with gcc.
# Arguments: the build directory, the backend's base URL, the JDK's home.
set -euo pipefail
T=$1 URL=$2 JH=$3
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/native" "$T/tmp"

aars=$(ls "$T"/aars/main "$T"/aars/test)
if [ "$aars" != "$(cat "$T/aar/.unpacked" 2>/dev/null)" ]; then
  for f in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
    n=$(basename "$f" .aar)
    [ -d "$T/aar/$n" ] || unzip -qo "$f" -d "$T/aar/$n"
    out="$T/classes"
    [ -f "$T/aars/main/$n.aar" ] || out="$T/test-classes"
    for j in "$T/aar/$n/classes.jar" "$T/aar/$n"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
    done
  done
  # aapt1 does not know <id name="..."/> in values files (lifecycle, savedstate).
  sed -i 's|<id name=|<item type="id" name=|g' "$T"/aar/*/res/values/values.xml 2>/dev/null || true
  echo "$aars" > "$T/aar/.unpacked"
fi

res=(-S "$ROOT/src/main/res")
pkgs=""
for f in "$T"/aars/main/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "${pkgs#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.games.sara777
CONF

gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" \
  -DBASE_URL="\"${URL}api/\"" -DBASE_URLS="\"$URL\"" \
  -o "$T/native/libnative-lib.so" "$ROOT/src/main/c/native-lib.c"
