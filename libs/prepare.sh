#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files, jetifies the ones built on the old
# support library, and runs Debian's aapt on the app's and the libraries' resources: the R
# classes (and Butter Knife's R2), the resource package, and the test_config.properties through
# which Robolectric finds them.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$here")
t=$here/target
mkdir -p "$t/aars"
for f in "$t"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d=$t/aars/$n
  [ -f "$d/classes.jar" ] && continue
  case $n in
    core-0.9.6.0|library-1.4.2)
      java -cp "$t/jetifier/*" "$here/Jetify.java" "$f" "$t/jetified-$n.aar"
      f=$t/jetified-$n.aar ;;
  esac
  unzip -q -o "$f" -d "$d"
  # aapt1 takes <item type="id"> but not <id> in values.
  [ -f "$d/res/values/values.xml" ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$d/res/values/values.xml"
done

res=()
pkgs=()
for d in "$t"/aars/*/; do
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.pelvatro.sentrismartv2$' | paste -sd: -)
gen=$t/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen" "$root/src/main/assets"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" -F "$t/resources.ap_"
app=$gen/com/pelvatro/sentrismartv2
sed 's/public final class R {/public final class R2 {/' "$app/R.java" > "$app/R2.java"

cfg=$t/test-config/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.pelvatro.sentrismartv2
PROPS
