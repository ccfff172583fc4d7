#!/bin/bash
# Unpacks each aar that Maven copied to target/aar: its classes go into target/classes, its res/
# joins the aapt run and its package gets an R of its own. aapt then writes R.java for the app,
# for com.common.library and for those packages, and the resources apk that Robolectric reads
# through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes/com/android/tools target/generated-sources/r
S=(-S src/main/res); P=(com.common.library)
for a in target/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf target/classes/META-INF
EP=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$EP" -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.evlato.base\n' \
  "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/classes/com/android/tools/test_config.properties
