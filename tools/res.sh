#!/usr/bin/env bash
# Compiles the app's resources, with those of the Android libraries unpacked in target/aar/, into the R
# classes (the app's package and each library package whose code reads its own R) and into the resource
# apk that Robolectric loads (named by target/robolectric/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf target/lib-res && mkdir -p target/lib-res target/src target/robolectric/com/android/tools
overlays=() packages=()
for lib in target/aar/*/; do
  [ -s "$lib/R.txt" ] && [ -d "$lib/res" ] || continue
  name=$(basename "$lib")
  cp -r "$lib/res" "target/lib-res/$name"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done
# the Hisavana SDK's code reads its own R
packages+=(com.cloud.hisavana.sdk)
# framework-res.apk is of API 29: attributes of later APIs are dropped from the libraries' resources
grep -rl 'android:lStar' target/lib-res | xargs -r sed -i -e 's/android:lStar="[^"]*"//' -e '/<attr name="android:lStar"/d'
rm -rf target/flat && mkdir -p target/flat
for dir in target/lib-res/* src/main/res; do
  aapt2 compile --dir "$dir" -o "target/flat/$(basename "$(dirname "$dir")")-$(basename "$dir").zip"
  overlays+=(-R "target/flat/$(basename "$(dirname "$dir")")-$(basename "$dir").zip")
done
aapt2 link --auto-add-overlay -I "$framework" --manifest src/main/AndroidManifest.xml "${overlays[@]}" \
  --java target/src --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
  -o target/robolectric/resources.ap_
cat > target/robolectric/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/robolectric/resources.ap_
android_custom_package=com.welroto.image.to.pdf
EOF
