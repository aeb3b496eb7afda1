#!/bin/bash
# Compiles the app's resources with the AARs' resources (Debian's aapt 1 against framework-res.apk):
# R classes for the app and every library package that reads its R, the resource package that
# Robolectric loads, and the test_config.properties that points Robolectric at them.
set -e
root=$1; aars=$2; target=$3
gen=$target/generated-sources/aapt; work=$target/aapt
rm -rf "$work" "$gen"; mkdir -p "$work/res" "$work/ids/values" "$work/assets" "$gen" "$target/test-config/com/android/tools"

args=(); packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$work/res/$name"
    # aapt 1 rejects <id name="x"/> and a format on redeclared android: attributes.
    find "$work/res/$name" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|(<attr name="android:[^"]+") format="[^"]+"|\1|g' \
      -e 's|<attr format="[^"]+" (name="android:[^"]+")|<attr \1|g' {} +
    args+=(-S "$work/res/$name")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# aapt 1 wants each @+id/ declared before an @id/ use: declare them all up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$root/src/main/res" "$work/res" | sort -u | sed -E 's|@\+id/(.*)|  <item type="id" name="\1"/>|'
  echo '</resources>'
} > "$work/ids/values/ids.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$extra" \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$root/src/main/res" "${args[@]}" -S "$work/ids" \
  -A "$work/assets" -J "$gen" -F "$target/resources.ap_"

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$work/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.albezo.redsea
PROPS
