#!/bin/bash
# Unpacks the AARs listed by maven-dependency-plugin (target/aars.txt, target/test-aars.txt),
# runs aapt over the app's res/ plus every library's res/ (writing R.java for the app and for
# each library package, and the resource APK), and writes Robolectric's test_config.properties.
# usage: res.sh <project basedir> <build directory>
set -euo pipefail
base=$1; target=$2
rm -rf "$target/aar" "$target/aar-test"
mkdir -p "$target/aar" "$target/aar-test" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
unpack() {  # unpack <list file> <dir>: one sub-directory per AAR (no unzip binary needed)
  local f
  IFS=: read -ra files < <(cat "$1"; echo)
  for f in ${files[@]+"${files[@]}"}; do
    mkdir -p "$2/$(basename "$f" .aar)" && (cd "$2/$(basename "$f" .aar)" && jar xf "$f")
  done
}
unpack "$target/aars.txt" "$target/aar"
unpack "$target/test-aars.txt" "$target/aar-test"

# AARs built with aapt2 may say <id name="x"/>; aapt (v1) only takes <item type="id" name="x"/>
find "$target/aar" -path '*/res/values*/*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +

res=(); pkgs=()
for d in "$target"/aar/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=pelletix.com.surpriseeggsboys
PROPS
