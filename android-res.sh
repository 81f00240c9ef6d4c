#!/bin/sh
# Run by exec-maven-plugin (generate-sources): sh android-res.sh <target dir> <framework jar to link against>
# Needs: aapt (Debian package), unzip, sed, awk.
set -eu
cd "$(dirname "$0")"
T=$1 FRAMEWORK=$2
AAR=$T/aar GEN=$T/generated-sources/aapt
rm -rf "$GEN" "$T/rtxt" "$T/main-src"; mkdir -p "$GEN" "$T/rtxt" "$T/classes"

# 0. the sources that compile: src/main/java and stubs/java, less the files kept out in build-excludes.txt
cp -r src/main/java "$T/main-src"
if [ -d stubs/java ]; then cp -r stubs/java/. "$T/main-src/"; fi
sed -e 's/#.*//' -e '/^ *$/d' build-excludes.txt | while read -r f; do rm -f "$T/main-src/$f"; done

# 1. unpack each AAR that maven-dependency-plugin copied to target/aar
for a in "$AAR"/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
done

# 2. their classes (and bundled jars) into target/classes, i.e. onto the compile and test class paths
for j in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do
  if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"

# 3. aapt (v1) predates some aapt2-only syntax used in AAR resources: rewrite it
#    <id name=".."/> shorthand; <macro> (Material 3): inline each @macro/ reference, drop the definitions
M=$AAR/macros.sed
{ echo '/@macro\//{'
  sed -n 's|^ *<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([^a-z0-9_]\\)#\2\\1#g|p' "$AAR"/*/res/values/values.xml
  echo '}'; } > "$M"
grep -rlE '<id |<macro |@macro/' "$AAR"/*/res | xargs -r sed -i -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' -e '/<macro /d' -f "$M"
#    a format on an android: attr in a declare-styleable (ConstraintLayout); a % in a <dimen> (Material)
sed -i -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
  -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%p*\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' \
  "$AAR"/*/res/values/values.xml
#    an @id/ reference to an id that is declared (@+id) further down the layout (Material)
find "$AAR" -path '*/res/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +

# 4. link: app res first (it wins), then each AAR's res as an overlay -> R.java, R.txt and the binary resources
S=""
for d in "$AAR"/*/res; do S="$S -S $d"; done
A=""; if [ -d src/main/assets ]; then A="-A src/main/assets"; fi
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages app \
  -M src/main/AndroidManifest.xml -S src/main/res $S $A -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols "$T/rtxt" -F "$T/app.ap_"

# 5. an R class for each library, with only the symbols of its own R.txt and the app's final values
for d in "$AAR"/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  mkdir -p "$GEN/$(echo "$pkg" | tr . /)"
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; kind[$2 " " $3] = $1; next }
    { k = $2 " " $3; if (!(k in val) || (k in done)) next; done[k] = 1
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " kind[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$T/rtxt/R.txt" "$d/R.txt" > "$GEN/$(echo "$pkg" | tr . /)/R.java"
done

# 6. where Robolectric finds the manifest and the binary resources
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1)
PROPS
if [ -d src/main/assets ]; then echo "android_merged_assets=$(pwd)/src/main/assets" >> "$T/test-classes/com/android/tools/test_config.properties"; fi
