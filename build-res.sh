#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (and target/aar-test), then compiles the
# app's and the libraries' resources and assets with aapt into R classes and target/resources.ap_ for
# Robolectric. Run by maven-antrun-plugin in generate-sources.
set -euo pipefail
root=$(pwd)
target="$root/target"
rm -rf "$target/assets"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/assets"
res_args=()
packages=()
for dir in aar aar-test; do
  classes="$target/classes"
  [ "$dir" = aar-test ] && classes="$target/test-classes"
  for aar in "$target/$dir"/*.aar; do
    [ -e "$aar" ] || continue
    out="$target/aar-unpacked/$(basename "$aar" .aar)"
    rm -rf "$out" && mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$classes" -x 'META-INF/*'
    if [ "$dir" = aar ]; then
      [ -d "$out/res" ] && res_args+=(-S "$out/res")
      [ -d "$out/assets" ] && cp -r "$out/assets/." "$target/assets/"
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A "$target/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=ae.calreren.tripplan
EOF
