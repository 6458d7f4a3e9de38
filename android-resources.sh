#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AAR
# dependencies to <build>/aar/main (compile+runtime scope) and <build>/aar/test (test scope).
#  1. unzips each AAR and its classes.jar (+ libs/*.jar) into <build>/classes (test AARs:
#     <build>/test-classes), which every Maven class path already contains;
#  2. runs aapt (v1) over the app's res, stubs/res and every AAR's res: the binary resource APK,
#     R for the app package and <build>/R.txt; then one lean R per library package (the symbols
#     of its own R.txt) and one per project package that reads its own R but has no R.java
#     (the symbols of src/main/res and stubs/res), numbered from the final table;
#  3. writes test_config.properties for Robolectric.
# Needs: bash, unzip, perl, aapt, android-framework-res (apt-get install aapt android-framework-res unzip)
set -euo pipefail
cd "${1:-.}"
T=${2:-target}
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
APP_RES=(src/main/res stubs/res)
SRC=(src/main/java stubs/java)

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
rm -rf $T/aar-x
# remove the library classes unpacked by the previous run (a changed version must not leave stale classes)
if [ -f $T/aar-classes.list ]; then (cd $T && xargs -d '\n' rm -f < aar-classes.list); fi
: > $T/aar-classes.list
res_args=()
for r in "${APP_RES[@]}"; do res_args+=(-S "$r"); done
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $(ls $T/aar/$scope/*.aar 2>/dev/null | sort); do
    d=$T/aar-x/$scope/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then
        unzip -qqo "$j" -d $out
        unzip -Z1 "$j" | grep -v '/$' | sed "s#^#$(basename $out)/#" >> $T/aar-classes.list
      fi
    done
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -d "$d/res/values" ] || ls -d "$d"/res/values-* >/dev/null 2>&1; then
      # aapt2-only syntax that aapt v1 rejects
      sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' "$d"/res/values*/*.xml
    fi
    [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ] && res_args+=(-S "$d/res")
    if [ "$pkg" != "$APP_PKG" ] && [ -s "$d/R.txt" ]; then
      mkdir -p $T/aar-x/rtxt && cat "$d/R.txt" >> "$T/aar-x/rtxt/$pkg"
    fi
  done
  # a module-info.class would turn the app into a named module for javac
  rm -rf $out/module-info.class $out/META-INF/versions $out/META-INF/MANIFEST.MF
done
# aapt v1 rejects '@id/x' when x is only created by a later '@+id/x' (material's layouts do this):
# declare every id used by any XML in a lowest-priority values file.
mkdir -p $T/aar-x/ids/res/values
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "${APP_RES[@]}" $T/aar-x/main $T/aar-x/test --include='*.xml' 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > $T/aar-x/ids/res/values/ids.xml
res_args+=(-S $T/aar-x/ids/res)

rm -rf $T/generated-sources/r/*
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r --output-text-symbols $T -F $T/resources.ap_

# the project's own symbols: every resource that src/main/res and stubs/res define
find "${APP_RES[@]}" -type f | perl -ne '
  chomp; my $f = $_; next unless $f =~ m{/(\w+)(?:-[^/]*)?/([^/]+)$}; my ($dir, $file) = ($1, $2);
  if ($dir ne "values") { (my $n = $file) =~ s/\..*//; print "$dir $n\n"; }
  open my $h, "<", $f or next; local $/; my $x = <$h>;
  while ($x =~ /\@\+id\/([\w.]+)/g) { print "id $1\n"; }
  next unless $dir eq "values";
  while ($x =~ /<(string-array|integer-array|array|string|color|dimen|bool|integer|style|attr|plurals|drawable|item)\b([^>]*)>/g) {
    my ($tag, $a) = ($1, $2); next unless $a =~ /\bname="([^"]+)"/; (my $n = $1) =~ s/[.:]/_/g;
    my $t = $tag; $t = "array" if $tag =~ /array$/;
    if ($tag eq "item") { next unless $a =~ /\btype="(\w+)"/; $t = $1; }
    print "$t $n\n" unless $n =~ /^android_/;
  }' | sort -u > $T/project-symbols.txt

# packages that read <pkg>.R without an R.java of their own get a lean R of the project's symbols
own=$(grep -rhoE '(import )?(com\.briterio|co\.novemberfive)(\.\w+)*\.R\b' "${SRC[@]}" src/test/java 2>/dev/null \
        | sed -E 's/^import //; s/\.R$//' | sort -u || true)
mkdir -p $T/aar-x/rtxt
for pkg in $own; do
  [ "$pkg" = "$APP_PKG" ] && continue
  d=$(echo "$pkg" | tr . /)
  [ -f src/main/java/$d/R.java ] || [ -f stubs/java/$d/R.java ] || awk '{print "int", $1, $2, 0}' $T/project-symbols.txt > $T/aar-x/rtxt/$pkg
done
n=0
for f in $T/aar-x/rtxt/*; do
  [ -f "$f" ] || continue
  pkg=$(basename "$f"); dir=$T/generated-sources/r/$(echo "$pkg" | tr . /); mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { want[$2 " " $3] = 1; next }
    ($2 " " $3) in want {
      t = $2
      if ($1 == "int[]") { v = $0; sub(/^[^{]*[{]/, "", v); sub(/[}][ \t]*$/, "", v)
                           line = "    public static final int[] " $3 " = {" v "};" }
      else line = "    public static final int " $3 " = " $4 ";"
      if (!(t in body)) order[++n] = t
      body[t] = body[t] line "\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) { print "  public static final class " order[i] " {"; printf "%s", body[order[i]]; print "  }" }
      print "}"
    }' "$f" $T/R.txt > "$dir/R.java"
  n=$((n+1))
done
echo "android-resources: $n lean R classes"
ABS=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$ABS/$MANIFEST
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=$APP_PKG
PROPS
