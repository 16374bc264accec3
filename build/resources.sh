#!/usr/bin/env bash
# Links the app's resources with those of its AAR libraries (Debian's aapt), writes R classes and the
# resource apk for Robolectric, and puts the libraries' classes beside the app's.
set -e
T=target
mkdir -p $T/generated-sources/r $T/classes $T/test-classes $T/aar
S=""; P=""
for f in $T/aars/*.aar; do d=$T/aar/$(basename $f .aar); [ -d $d ] || unzip -qo $f -d $d; done
# RatingDialog 1.0.8 is built on the old support library: move its three support references to AndroidX.
R=$T/aar/ratingdialog-1.0.8
if [ ! -f $R/relocated ]; then
  printf 'rule android.support.v7.app.** androidx.appcompat.app.@1\nrule android.support.v4.content.** androidx.core.content.@1\nrule android.support.v4.graphics.drawable.** androidx.core.graphics.drawable.@1\n' > $T/jarjar.rules
  java -jar $T/tools/jarjar.jar process $T/jarjar.rules $R/classes.jar $R/classes-x.jar
  mv $R/classes-x.jar $R/classes.jar; touch $R/relocated
fi
for a in $T/aar/*/; do
  sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' $a/res/values/values.xml 2>/dev/null || true
  [ -d $a/res ] && S="$S -S $a/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a/AndroidManifest.xml | head -1)"
  [ -f $a/classes.jar ] && unzip -qo $a/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null
  for j in $a/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes -x 'META-INF/*' 2>/dev/null; done
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.pelvelin.gifeditor\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/classes/com/android/tools/test_config.properties
