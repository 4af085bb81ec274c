#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar: their classes go into
# target/classes, their resources join the app's in one aapt run that writes R (all ids static
# final) and target/resources.ap_, and Robolectric's test_config.properties points at the result.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res_args=()
pkgs=()
for aar in $t/aar/*.aar; do
    name=$(basename "$aar" .aar)
    d=$t/aar-x/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        (cd $t/classes && unzip -qo "$root/$d/classes.jar")
    fi
    if [ -d "$d/res" ]; then
        res_args+=(-S "$d/res")
    fi
    if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
# AARs only the tests use (Robolectric's androidx.test): their classes go into target/test-classes.
for aar in $t/aar-test/*.aar; do
    if [ ! -f "$t/aar/$(basename "$aar")" ]; then
        unzip -p "$aar" classes.jar > $t/aar-x/test-classes.jar
        (cd $t/test-classes && unzip -qo "$root/$t/aar-x/test-classes.jar")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.sylerex.yhsw
PROPS
