#!/usr/bin/env bash
# Generate-sources step: takes the classes out of the support AARs, runs aapt over
# the app's and the AARs' resources (R.java + resource apk), and tells Robolectric
# where the manifest, resources and assets are.
set -euo pipefail
base=$1
target=$2
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/android" "$target/aar-res"
res_args=()
packages="com.sytebex.news.sytebex:com.sytebex.news.sytebex.news"
for scope in compile test; do
  dir="$target/aar/$scope"
  [ -d "$dir" ] || continue
  out="$target/classes"
  [ "$scope" = test ] && out="$target/test-classes"
  for aar in "$dir"/*.aar; do
    name=$(basename "$aar" .aar)
    work="$target/aar-res/$name"
    rm -rf "$work"
    mkdir -p "$work"
    unzip -qo "$aar" -d "$work"
    for jar in "$work"/classes.jar "$work"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ "$scope" = compile ]; then
      [ -d "$work/res" ] && res_args+=(-S "$work/res")
      if [ -s "$work/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -n 1)
        packages="$packages:$pkg"
      fi
    fi
  done
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/android/resources.ap_"
# The app's own source holds com.sytebex.news.Manifest already.
rm -f "$target/generated-sources/r/com/sytebex/news/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=com.sytebex.news
PROPS
