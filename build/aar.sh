#!/bin/bash
# Called by Maven (exec-maven-plugin, generate-sources):  aar.sh TARGET_DIR SRC_MAIN JAVAC
# Reads TARGET/aar-main.txt and TARGET/aar-all.txt (':'-separated AAR paths written by
# maven-dependency-plugin:build-classpath), then
#  1. unpacks every AAR to TARGET/aar/NAME and its classes.jar + libs/*.jar into
#     TARGET/classes (main AARs) or TARGET/test-classes (test-only AARs, e.g. androidx.test:monitor);
#  2. patches the AARs' res/ for Debian's aapt v1 (it predates aapt2 syntax and API 30+);
#  3. runs aapt: R.java for the app and every AAR package with a non-empty R.txt, plus TARGET/app.ap_ (with the app's assets);
#  4. compiles the R classes into TARGET/classes;
#  5. writes Robolectric's com/android/tools/test_config.properties (binary resources mode).
set -euo pipefail
T=$1; MAIN=$2; JAVAC=${3:-javac}
FW=/usr/share/android-framework-res/framework-res.apk   # Debian package android-framework-res (API 29)
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/r"
mkdir -p "$T/aar" "$T/r" "$T/classes" "$T/test-classes/com/android/tools"
tr ':' '\n' < "$T/aar-main.txt" | grep . > "$T/aar-main.lst" || true
tr ':' '\n' < "$T/aar-all.txt" | grep . | grep -vxF -f "$T/aar-main.lst" > "$T/aar-test.lst" || true

RES=(); PKGS=()
unpack() { # $1 = list of AAR files, $2 = where their classes go, $3 = link resources (yes/no)
  local aar n d j
  while read -r aar; do
    n=$(basename "$aar" .aar); d="$T/aar/$n"
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    [ "$3" = yes ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then patch_res "$d/res"; RES+=(-S "$d/res"); fi
    # an AAR whose R.txt lists symbols has code that reads its own R class
    if [ -s "$d/R.txt" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done < "$1"
}

patch_res() { # make aapt2-era library resources acceptable to aapt v1 (framework API 29)
  local r=$1 f
  # resources for API 30+ reference framework attrs/colors that API 29 lacks (material: color-v31, values-v31)
  find "$r" -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
  find "$r" -path '*/values*' -name '*.xml' | while read -r f; do
    # <macro> (material >= 1.8): inline each @macro/NAME, then drop the definitions
    if grep -q '<macro ' "$f"; then
      sed -n 's#^ *<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([\\"<]\\)|\2\\1|g#p' "$f" > "$r/../macros.sed"
      grep -rl '@macro/' "$r" | xargs -r sed -i -f "$r/../macros.sed"
      sed -i '/<macro name=/d' "$f"
    fi
    sed -i -E \
      -e 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
      "$f"
  done
  # aapt v1 wants @+id for ids first used before they are declared (material layouts)
  find "$r" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
}

unpack "$T/aar-main.lst" "$T/classes" yes
unpack "$T/aar-test.lst" "$T/test-classes" no

EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$MAIN/assets" ] && ASSETS=(-A "$MAIN/assets")
aapt package -f -m --auto-add-overlay \
  -M "$MAIN/AndroidManifest.xml" -S "$MAIN/res" "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -I "$FW" -J "$T/r" -F "$T/app.ap_"

"$JAVAC" -nowarn -encoding UTF-8 --release 11 -d "$T/classes" $(find "$T/r" -name R.java)

PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAIN/AndroidManifest.xml" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
EOF
echo "aar.sh: $(wc -l < "$T/aar-main.lst") main AARs, $(wc -l < "$T/aar-test.lst") test-only AARs, R classes for $PKG + ${#PKGS[@]} AAR packages"
