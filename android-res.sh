#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put every AAR in target/aars.
# 1) unpack each AAR; its classes.jar goes into target/classes (so on the compile and test class paths)
# 2) aapt: R.java for the app and for each AAR that has resources, plus target/resources.apk
# 3) com/android/tools/test_config.properties on the test class path, so Robolectric loads resources.apk
set -e
B=$PWD T=$PWD/target
rm -rf $T/aar; mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res= pkgs=
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename $a .aar); mkdir -p $d; (cd $d && jar xf $a)
  (cd $T/classes && jar xf $d/classes.jar)
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    res="$res -S $d/res"; pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} \
  -J $T/generated-sources/r -F $T/resources.apk
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.apk
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=com.zenlaza.bets
P
