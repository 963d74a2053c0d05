#!/usr/bin/env bash
# Does the part of an Android build that Maven can't: unpacks the AARs that the dependency plugin
# copied, puts their classes on the class path (target/classes, target/test-classes), links the app's
# and the AARs' resources with aapt into R.java and a resource APK, and writes Robolectric's
# test_config.properties. Run by the pom at generate-sources; $1 is the project's target folder.
set -euo pipefail
target=$1
root=$(cd "$target/.." && pwd)
framework_res=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

unpack() { # <folder of .aar files> <classes folder>
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ] # 11: a jar with nothing but META-INF
    done
  done
  return 0
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

res_args=() packages=()
for dir in "$target"/aars/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  # an AAR whose classes read their own R gets one, whether or not it brings resources
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${res_args[@]}" -I "$framework_res" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.pelretec.app
PROPS
