#!/bin/bash
# Unpacks the AARs into the class folders, builds the local databases from
# their SQL text and runs aapt to make R and the packed resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/assets/db
RES_ARGS=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf $T/aar-x/$name && mkdir -p $T/aar-x/$name
  unzip -qo "$aar" -d $T/aar-x/$name
  [ -f $T/aar-x/$name/classes.jar ] && unzip -qo $T/aar-x/$name/classes.jar -d $T/classes -x 'META-INF/*'
  for jar in $T/aar-x/$name/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'; done
  # the app's own ic_launcher shows at every density, not a library's
  rm -f $T/aar-x/$name/res/drawable*/ic_launcher.png
  [ -d $T/aar-x/$name/res ] && RES_ARGS+=(-S $T/aar-x/$name/res)
done
for aar in $T/test-aar/*.aar; do
  [ -f "$aar" ] || continue
  unzip -qo "$aar" classes.jar -d $T/test-aar/x-$(basename "$aar" .aar)
  unzip -qo $T/test-aar/x-$(basename "$aar" .aar)/classes.jar -d $T/test-classes -x 'META-INF/*'
done
for db in basic staff; do
  rm -f $T/assets/db/$db.db
  cat src/main/db/$db.sql $(ls src/main/db/$db-*.sql 2>/dev/null) | sqlite3 $T/assets/db/$db.db
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -A $T/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages cn.pedant.SweetAlert:com.pnikosis.materialishprogress \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lorvotor.jzfp
PROPS
