#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aars/{main,test}.
# Unpacks them, compiles the app's and the libraries' resources with aapt 1 into
# target/resources.ap_ (what Robolectric loads), compiles the libraries' R classes, and puts the
# AARs' classes where javac and surefire read them. The committed R.java stays the app's R.
set -eu
cd "$(dirname "$0")"
t=$PWD/target
gen=$t/generated-sources/aapt
rm -rf "$t/aar" "$gen"
mkdir -p "$gen" "$t/classes" "$t/test-classes"
res=() pkgs=()
for kind in main test; do
  out=$t/classes
  [ $kind = test ] && out=$t/test-classes
  for aar in "$t"/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    [ $kind = test ] && [ -e "$t/aars/main/${aar##*/}" ] && continue
    d=$t/aar/$(basename "$aar" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && (cd "$out" && jar xf "$jar")
    done
    if [ $kind = main ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
      # aapt 1 does not know aapt 2's <id name="x"/>
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$d"/res/values*/*.xml
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
  rm -rf "$out/META-INF"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
rm -rf "$gen/com/pridatix"
javac -nowarn -d "$t/classes" $(find "$gen" -name R.java)
