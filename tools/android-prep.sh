#!/usr/bin/env bash
# Android steps Maven cannot do by itself. Run by exec-maven-plugin (generate-sources) after
# maven-dependency-plugin copied every AAR into $OUT/aars/{main,test}/.
#  1. puts each AAR's classes.jar (and libs/*.jar) onto the class path by unzipping it into
#     target/classes (main) or target/test-classes (test-only AARs);
#  2. runs aapt (Debian package aapt) over src/main/res + every AAR's res/ and writes R.java for
#     the app package and for every AAR package (--extra-packages) plus target/android/resources.ap_;
#  3. writes a merged manifest (app manifest + <application> children of test-only AARs, e.g. the
#     ComponentActivity of ui-test-manifest) and com/android/tools/test_config.properties for Robolectric.
# Usage: android-prep.sh BASEDIR BUILDDIR
set -euo pipefail
BASE=$(cd "${1:?basedir}" && pwd); OUT=$(cd "${2:?build dir}" && pwd)
PLATFORM=${ANDROID_PLATFORM_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "android-prep: aapt missing (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$PLATFORM" ] || { echo "android-prep: $PLATFORM missing (apt-get install -y android-framework-res)" >&2; exit 1; }
[ -f "$MANIFEST" ] || { echo "android-prep: $MANIFEST missing" >&2; exit 1; }

X=$OUT/android/aar; GEN=$OUT/generated-sources/r; AND=$OUT/android
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$OUT/classes" "$OUT/test-classes"
res_args=(); pkgs=(); test_components=""
for scope in main test; do
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/test-classes
  for aar in "$OUT/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$(basename "$aar" .aar); mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
    if [ -d "$d/res" ]; then
      # aapt v1 knows neither aapt2's <id name=".."/> shorthand nor API 31's android:lStar
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
        -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
      res_args+=(-S "$d/res")
    fi
    if [ "$scope" = test ]; then
      # children of <application> (the opening tag may span lines; a self-closing one has none)
      test_components+=$(awk '/<application[^>]*\/>/{exit} /<application/{st=1} st==1{if($0~/\/>/)exit; if($0~/>/)st=2; next} /<\/application>/{exit} st==2' "$d/AndroidManifest.xml")$'\n'
    fi
  done
done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# "merged" manifest: the app's, with the test AARs' activities added (what AGP's merger would add)
TC=$(mktemp); printf '%s' "${test_components//\$\{applicationId\}/$app_pkg}" > "$TC"
awk -v f="$TC" '/<\/application>/{while((getline l < f) > 0) print l} {print}' "$MANIFEST" | sed "s/\${applicationId}/$app_pkg/g" > "$AND/AndroidManifest.xml"
rm -f "$TC"

app_res=(); [ -d "$BASE/src/main/res" ] && app_res=(-S "$BASE/src/main/res")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$AND/AndroidManifest.xml" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$PLATFORM" -J "$GEN" --extra-packages "$extra" -F "$AND/resources.ap_"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$AND/AndroidManifest.xml
android_resource_apk=$AND/resources.ap_
android_custom_package=$app_pkg
PROPS
[ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets" >> "$OUT/test-classes/com/android/tools/test_config.properties"
echo "android-prep: $(ls "$OUT"/aars/*/*.aar | wc -l) AARs, $(find "$GEN" -name R.java | wc -l) R classes, $AND/resources.ap_"
