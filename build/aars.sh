#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files (each first passed through Jetifier, since
# some are built against the old support library): their classes reach the compile and test class
# paths through target/classes. Then Debian's aapt makes the R classes of the app and of each AAR's
# package, and the resource package (target/resources.ap_) that Robolectric loads, named in
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
res=() packages=()
if [ ! -d "$t/jetified" ]; then
  mkdir -p "$t/jetified.tmp"
  java -cp "$t/jetifier/*" build/Jetify.java "$t/aar-files" "$t/jetified.tmp" 2>/dev/null
  mv "$t/jetified.tmp" "$t/jetified"
fi
for f in "$t"/jetified/*.aar; do
  aar=$t/aars/$(basename "$f" .aar)
  if [ ! -d "$aar" ]; then
    mkdir -p "$aar" "$t/classes"
    (cd "$aar" && jar xf "$f")
    # Debian's aapt reads an id declared as <item type="id">, not as the newer <id> tag.
    find "$aar" -path '*/res/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    for j in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$j" ] && (cd "$t/classes" && jar xf "$j" && rm -rf META-INF)
    done
  fi
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && packages+=("$p")
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.telromex.www
PROPS
