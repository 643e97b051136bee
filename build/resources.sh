#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied (their classes onto target/classes) and makes R
# and the resource package (target/resources.ap_) with Debian's aapt from the app's res and every AAR's res.
set -e
target=$1; pkg=$2
mkdir -p "$target/classes" "$target/generated-sources/r"
res=(-S src/main/res); extra=()
for aar in "$target"/aars/main/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' || [ $? = 11 ]; fi
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -aq "${p//.//}/R\\$"; then
        extra+=("$p")
    fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
    -m -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${extra[*]}")"
# aapt writes Manifest.java for the declared permission; the app has its own com.zenletro.ddf.hhsh.Manifest.
rm -f "$target/generated-sources/r/${pkg//.//}/Manifest.java"
