#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes.jar and libs/ into the class output, res/ for aapt) and runs
# aapt over the app's and the AARs' resources, making R for every package that the code imports.
# Usage: android-res.sh <build dir> <project dir>
set -euo pipefail
build=$1; base=$2
aars=$build/aars; out=$build/aar; classes=$build/classes; gen=$build/generated-sources/r
mkdir -p "$out" "$classes" "$gen"
res_args=(); pkgs="cn.dalvevel.base:cn.dalvevel.core:com.netease.yunxin.kit.chatkit.ui:com.netease.yunxin.kit.contactkit.ui:com.netease.yunxin.kit.conversationkit.ui:com.netease.yunxin.kit.teamkit.ui:com.ugiant"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$out/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # unzip exits 11 when a jar holds nothing but META-INF
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
    done
    # aapt 1 reads ids only as <item type="id">, refuses a format on android: attrs and forward @id references
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's|<id name=|<item type="id" name=|g; s|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && [ -d "$dir/res" ] && pkgs="$pkgs:$p"
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$build/resources.ap_"
mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.privoro.seaeyes
CFG
