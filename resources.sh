#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class path, links the app's and the
# AARs' resources with Debian's aapt into target/resources.ap_ and R classes, and tells Robolectric where they are.
set -e
T=target; rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools
RES=''; PKGS=''
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename $a .aar); unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*'
  for j in $d/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d $T/classes -x 'META-INF/*'; done
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -exec sed -i 's|<id name=\("[^"]*"\)/>|<item type="id" name=\1/>|g' {} +
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
mkdir -p $T/generated-sources/r
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $RES --auto-add-overlay -A src/main/assets -I ${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk} -F $T/resources.ap_ -J $T/generated-sources/r --extra-packages ${PKGS#:}
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=velnorio.mzory.daminbangaduhok\n' $PWD/$T/resources.ap_ $PWD/src/main/AndroidManifest.xml > $T/test-classes/com/android/tools/test_config.properties
