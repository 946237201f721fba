#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (their classes to target/aar-classes, for kotlinc and
# Surefire) and has Debian's aapt make R and target/resources.ap_ from src/main/res, the AARs' res and
# src/main/assets. Called by the pom at generate-sources.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar aar-classes generated-sources/r
mkdir -p aar aar-classes generated-sources/r
packages=()
res=()
for file in aars/*.aar; do
    dir=aar/$(basename "$file" .aar)
    unzip -qo "$file" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d aar-classes; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res "${res[@]}" -A ../src/main/assets -J generated-sources/r -F resources.ap_
