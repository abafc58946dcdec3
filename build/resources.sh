#!/bin/bash
# Compiles the manifest, src/main/res, stubs/res and every AAR's res with Debian's aapt into
# target/app.apk (the resources Robolectric loads) and the R classes of the SDK, the stand-ins
# and the libraries. The APK's assets are src/main/assets with pdf.js, which the build unpacks
# into target/assets. The app's own R.java is hand-kept; res/values/public.xml pins its ids.
# Old aapt reads a few newer library forms only once rewritten: <id> tags and android attrs
# with a format.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/libres $T/generated-sources/r
mkdir -p $T/assets && cp -r src/main/assets/. $T/assets/
mkdir -p $T/libres $T/generated-sources/r $T/test-classes/com/android/tools
S=""
P="cn.galtatix.mianmi.sdk:com.megvii.lv5.sdk"
for d in $T/aar/*/; do
    [ -d $d/res ] || continue
    n=$(basename $d)
    mkdir -p $T/libres/$n
    cp -r $d/res $T/libres/$n/
    find $T/libres/$n/res -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' {} +
    S="$S -S $T/libres/$n/res"
    P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res -S stubs/res $S -A $T/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/app.apk --extra-packages $P
rm $T/generated-sources/r/com/galtatix/jiaoyipingtai/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=com.galtatix.jiaoyipingtai
PROPS
