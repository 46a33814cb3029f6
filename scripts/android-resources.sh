#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unzips the AARs Maven copied, puts their classes on the class path,
# links the app's and the AARs' resources with Debian's aapt into R classes and target/resources.ap_,
# and writes the file that points Robolectric at those binary resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
rm -rf $T/libres $T/aars && mkdir -p $T/libres $T/aars
for f in $T/aar-files/*.aar; do n=$(basename "$f" .aar); unzip -qo "$f" -d $T/aars/$n; done
res=() pkgs=()
for d in $T/aars/*/; do
  n=$(basename "$d")
  # androidx.test's monitor is for tests only
  out=$T/classes; [ "$n" = monitor ] && out=$T/test-classes
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    cp -r "$d"res $T/libres/$n
    # aapt v1 knows neither the <id> tag, nor a format on a framework attribute, nor API 31's android:lStar
    find $T/libres/$n -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#<attr name="android:lStar"/>##g' {} +
    # nor an id used in a layout before the line that declares it
    find $T/libres/$n -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S $T/libres/$n)
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
  [ -n "$p" ] && [ "$n" != monitor ] && pkgs+=("$p")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
# androidx.core reads android:lStar's index; without that attribute its own lStar stands in
sed -i -E 's/(public static( final)? int ColorStateListItem_lStar *= *([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar = \3;/' \
  $T/generated-sources/r/androidx/core/R.java
printf 'android_resource_apk=%s\nandroid_custom_package=islamic.apps923.quaran_ayat\n' "$PWD/$T/resources.ap_" \
  > $T/test-classes/com/android/tools/test_config.properties
