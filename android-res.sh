#!/bin/sh
# Build step run by exec-maven-plugin (phase generate-sources): unpacks the AARs that Maven copied
# to target/aar, compiles the app's and the libraries' resources with Debian's aapt into R.java
# and target/res.apk, and writes the config by which Robolectric finds them.
set -eu
cd "$(dirname "$0")"
B=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || {
  echo "need Debian's aapt: apt-get install -y aapt android-framework-res" >&2; exit 1; }

RES="-S src/main/res"; PKGS=""
for scope in main test; do
  [ $scope = main ] && CLS=$B/classes || CLS=$B/test-classes
  mkdir -p $CLS
  for aar in $B/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $CLS
    done
    [ $scope = main ] || continue
    if [ -d "$d/res" ]; then
      RES="$RES -S $d/res"  # aapt 1 does not know aapt2's <id name="x"/> shorthand
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  done
done

rm -rf $B/generated-sources/r; mkdir -p $B/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -I $FW \
  -J $B/generated-sources/r --extra-packages "${PKGS#:}" -F $B/res.apk

mkdir -p $B/test-classes/com/android/tools
cat > $B/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/res.apk
android_custom_package=com.lormeria.yunma
PROPS
