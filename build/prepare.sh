#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and makes R with Debian's aapt.
# Run by Maven at generate-sources (see pom.xml); $1 is the framework-res.apk to link against.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=$1
T=target
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r

split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
compile_aars=$(split $T/aars-compile.txt)
test_aars=$(split $T/aars-test.txt | grep -vxF -f <(echo "$compile_aars") || true)

unpack() { # aar, classes dir -> prints the unpacked folder
    local dir=$T/aars/$(echo "$1" | md5sum | cut -c1-12)
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
        for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true; done
        touch "$dir/.done"
    fi
    echo "$dir"
}

res_args=() packages=()
for aar in $compile_aars; do
    dir=$(unpack "$aar" $T/classes)
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p $T/test-aar-classes
for aar in $test_aars; do unpack "$aar" $T/test-aar-classes > /dev/null; done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "com.ralsarex.huijia:com.ralsarex.app:${packages[*]}")

# check pass: library resources first, so that a duplicate in the app's own res shows
aapt package --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res_args[@]}" -S src/main/res
# real pass: the app's res first
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res_args[@]}" "${assets[@]}" -J $T/generated-sources/r \
    --extra-packages "$extra" -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ralsarex.lejia
PROPS
