#!/bin/bash
# Unpacks the AARs, links the app's res with theirs through aapt (v1) and writes R and Robolectric's test config.
# Usage: build.sh <build dir> <app package> <framework-res.apk>
set -euo pipefail
OUT=$(realpath -m "$1"); PKG="$2"; FRAMEWORK="$3"
ROOT=$(pwd)
mkdir -p "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r" "$OUT/aar/x"

unpack() { # aar, dir, classes dir
    local aar="$1" dir="$2" classes="$3"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        # aapt v1 forms (only these unpacked copies are changed)
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
                -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
            find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
        touch "$dir/.done"
    fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
    done
    return 0
}

RES_ARGS=(); PKGS=()
for aar in "$OUT"/aar/main/*.aar; do
    [ -f "$aar" ] || continue
    d="$OUT/aar/x/$(basename "$aar" .aar)"
    unpack "$aar" "$d" "$OUT/classes"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && PKGS+=("$p")
    fi
done
for aar in "$OUT"/aar/test/*.aar; do
    [ -f "$aar" ] || continue
    [ -f "$OUT/aar/main/$(basename "$aar")" ] && continue
    unpack "$aar" "$OUT/aar/x/$(basename "$aar" .aar)" "$OUT/test-classes"
done

GEN="$OUT/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
    -J "$GEN" --extra-packages "$EXTRA" -F "$OUT/resources.ap_"
# The app's R sits at the top of the folder, so that javac takes it and not the given R.java.
mv "$GEN/${PKG//.//}/R.java" "$GEN/R.java"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
