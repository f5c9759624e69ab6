#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the classpath, runs Debian's aapt over the app's and the
# libraries' res/, writes R classes for the app and each library package, and points Robolectric
# at the resource APK. Called by Maven in generate-sources: android-prep.sh <basedir> <target> <package>
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS=$TARGET/aars; CLASSES=$TARGET/classes; GEN=$TARGET/generated-sources/r
mkdir -p "$TARGET" "$CLASSES"

# 1. AARs: unpack once per AAR list
LIST=$(tr ':' '\n' < "$TARGET/aar-list.txt" | grep -v '^$' | sort)
if [ ! -f "$CLASSES/.aar-classes" ] || [ "$LIST" != "$(cat "$TARGET/aar-list.prev" 2>/dev/null)" ]; then
  rm -rf "$AARS" "$CLASSES" "$TARGET/res-stamp"; mkdir -p "$AARS" "$CLASSES"
  while read -r aar; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$AARS/$name"
    for jar in "$AARS/$name/classes.jar" "$AARS/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$CLASSES" -x 'META-INF/*' 2>/dev/null || true
      # Kotlin finds a library's top-level functions (lifecycleScope, asLiveData …) through these
      [ -f "$jar" ] && unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$CLASSES" 2>/dev/null || true
    done
    res=$AARS/$name/res
    [ -d "$res" ] || continue
    # aapt v1 rewrites of aapt2-era resources
    rm -rf "$res"/*-v3[0-9]* "$res"/*-v[4-9][0-9]*
    find "$res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<id name="([^"]+)"><\/id>/<item type="id" name="$1"\/>/g;
      s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
      s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g;
      s/<dimen name="([^"]+)">(-?[0-9]*\.?[0-9]+)<\/dimen>/<item type="dimen" format="float" name="$1">$2<\/item>/g;
      s/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
      s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar"\/>/g;'
    find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
    find "$res" -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/\s*android:lStar="[^"]*"//g'
    if grep -rqs '<macro' "$res"; then perl "$BASE/build/inline-macros.pl" "$res"; fi
  done <<< "$LIST"
  echo "$LIST" > "$TARGET/aar-list.prev"
  touch "$CLASSES/.aar-classes"
fi

# 2. aapt over the app's res and the libraries' res, when any res or the manifest changed
STAMP=$TARGET/res-stamp
if [ -f "$STAMP" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  exit 0
fi
mkdir -p "$TARGET/compat-res/values"
echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$TARGET/compat-res/values/compat.xml"
rm -rf "$GEN"; mkdir -p "$GEN"
args=(package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK")
[ -d "$BASE/src/main/res" ] && args+=(-S "$BASE/src/main/res")
for d in "$AARS"/*/res; do
  [ -n "$(ls -A "$d" 2>/dev/null)" ] && args+=(-S "$d")
done
args+=(-S "$TARGET/compat-res")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
args+=(-J "$GEN" --output-text-symbols "$GEN" -F "$TARGET/resources.ap_")
aapt "${args[@]}"

# 3. R of each library package: its own symbols with the app's final ids
for d in "$AARS"/*; do
  [ -s "$d/R.txt" ] || continue
  lib=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")
  [ -n "$lib" ] && [ "$lib" != "$PKG" ] || continue
  [ -f "$GEN/$(echo "$lib" | tr . /)/R.java" ] && continue
  mkdir -p "$GEN/$(echo "$lib" | tr . /)"
  awk -v pkg="$lib" '
    FNR == NR { key = $2 " " $3; val[key] = substr($0, index($0, $4)); next }
    { key = $2 " " $3; if (!(key in val) || seen[key]++) next; types[$2] = 1; line[$2] = line[$2] "    public static " ($1 == "int[]" ? "int[] " : "int ") $3 " = " ($1 == "int[]" ? "new int[]" : "") val[key] ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (t in types) print "  public static final class " t " {\n" line[t] "  }"; print "}" }
  ' "$GEN/R.txt" "$d/R.txt" > "$GEN/$(echo "$lib" | tr . /)/R.java"
done
find "$GEN" -name R.java > "$TARGET/r-sources.txt"
javac --release 17 -nowarn -d "$CLASSES" @"$TARGET/r-sources.txt"
# javac inlines R ids: make the Java sources recompile
[ -d "$TARGET/filtered-src" ] && find "$TARGET/filtered-src" -name '*.java' -exec touch {} +

# 4. Robolectric's view of the app
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
PROPS
touch "$STAMP"
