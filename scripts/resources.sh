#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes), and makes R and the resource table with aapt, for the app and each library.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res_dirs=()
packages=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    x="$T/aar-x/$name"
    if [ ! -d "$x" ] || [ "$aar" -nt "$x" ]; then
        rm -rf "$x"; mkdir -p "$x"
        unzip -qo "$aar" -d "$x" || true
        [ -f "$x/classes.jar" ] && { unzip -qo "$x/classes.jar" -d "$T/classes" -x 'META-INF/*' || true; }
        for lib in "$x"/libs/*.jar; do [ -f "$lib" ] && { unzip -qo "$lib" -d "$T/classes" -x 'META-INF/*' || true; }; done
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
        r="$T/aar-res/$name"
        cp -r "$x/res" "$r"
        # aapt v1 rejects <id name="x"/> and a format on an android: attr inside a declare-styleable.
        find "$r" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
        res_dirs+=(-S "$r")
    fi
done

# aapt v1 can't forward-reference an id, so one values file declares every @+id/ name.
ids="$T/aar-res/00-ids/values"
mkdir -p "$ids"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$T"/aar-res 2>/dev/null | sed 's#@+id/##' | sort -u \
        | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$ids/ids.xml"

extra=$(printf '%s:' "${packages[@]}")com.tencent.qcloud.tuikit.timcommon:com.tencent.qcloud.tuikit.tuichat
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res -S "$T/aar-res/00-ids" "${res_dirs[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dradatro.cargocome.owner.droid
EOF
