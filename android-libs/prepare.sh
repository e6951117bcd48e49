#!/usr/bin/env bash
# Unpacks the androidx jars/AARs copied to target/deps into target/classes, runs aapt over the app's
# res and every AAR's res, compiles the library packages' R classes and writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")"
root=$(cd .. && pwd); t=$PWD/target; deps=$t/deps; out=$t/classes
manifest=$root/src/main/AndroidManifest.xml; res=$root/src/main/res
fw=/usr/share/android-framework-res/framework-res.apk
app_pkg=com.zennevel.glyphsharge
# Packages whose R is checked in as source.
own_r=" $app_pkg androidx.navigation.common "

stamp=$( { ls -l "$deps"; cat prepare.sh "$manifest"; find "$res" -type f | sort | xargs md5sum; } | md5sum | cut -d' ' -f1)
if [ -f "$t/prepare.stamp" ] && [ "$(cat "$t/prepare.stamp")" = "$stamp" ] && [ -f "$out/com/android/tools/test_config.properties" ]; then
  echo "android-libs: inputs unchanged"; exit 0
fi
rm -rf "$out" "$t/aar" "$t/gen"; mkdir -p "$out" "$t/aar" "$t/gen"

unjar() { unzip -qo "$1" -d "$out"; }
pkgs=(); sargs=()
for f in "$deps"/*.jar; do unjar "$f"; done
for f in "$deps"/*.aar; do
  d=$t/aar/$(basename "$f" .aar); mkdir -p "$d"
  unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j"; done
  if [ -d "$d/res" ]; then
    # aapt 1: <id name="x"/> is not understood, and android:lStar (API 31) is unknown to its framework.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"/d' {} +
    sargs+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [[ "$own_r" != *" $p "* ]] && pkgs+=("$p")
done
rm -rf "$out/module-info.class" "$out/META-INF/versions"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

# The manifest as merged for tests: ui-test-manifest adds ComponentActivity (for createComposeRule).
merged=$t/AndroidManifest.xml
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' "$manifest" > "$merged"
# aapt 1 knows API 29 only: it gets a copy without the newer attributes.
sed -E 's/\s*android:(dataExtractionRules|foregroundServiceType)="[^"]*"//' "$merged" > "$t/gen/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$t/gen/AndroidManifest.xml" -S "$res" "${sargs[@]}" \
  -I "$fw" -J "$t/gen" --extra-packages "$extra" -F "$t/resources.ap_"
rm -rf "$t/gen/${app_pkg//.//}"
javac -nowarn -d "$out" $(find "$t/gen" -name R.java)

mkdir -p "$out/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$merged" "$t/resources.ap_" "$app_pkg" > "$out/com/android/tools/test_config.properties"
echo "$stamp" > "$t/prepare.stamp"
echo "android-libs: $(tr : "\n" <<< "$extra" | wc -l) library R packages, $(ls "$deps" | wc -l) artifacts"
