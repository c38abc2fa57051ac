#!/bin/bash
# Run by maven-antrun-plugin (phase initialize). $1: every AAR Maven resolved (all scopes), ':'-separated;
# $2: the translation stand-in's request prefix (R.string.str); $3: sources left out of the build.
# 1) copies src/main/java without $3 into target/java-src (the build's source root);
# 2) unzips each AAR into target/aar/NAME and its classes.jar (+ libs/*.jar) into target/classes;
# 3) aapt v1 compiles a copy of src/main/res + every AAR's res/ into target/app.apk, with R.java for the
#    app package and for each AAR whose R.txt is not empty; 4) javac compiles the R.java into target/classes.
set -euo pipefail
T=target; rm -rf $T/aar $T/r $T/res $T/java-src; mkdir -p $T/aar $T/r $T/classes
cp -r src/main/java $T/java-src
IFS=, read -ra EXCL <<< "$3"
for e in "${EXCL[@]}"; do rm -f "$T/java-src/com/chat/translator/whatsapp/$e"; done
cp -r src/main/res $T/res
sed -i "s|@translator.url@|$2|" $T/res/values/config.xml
S=(-S $T/res); P=()
IFS=: read -ra AARS <<< "$1"
for a in "${AARS[@]}"; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'; done
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && S+=(-S "$d/res")
done
# aapt2-only syntax that aapt v1 rejects, fixed in the copies: <id name=../>, android:lStar (API 31),
# format= on android: attrs, fraction dimens, @android:color/system_* (API 31), forward @id/ refs
find $T/res $T/aar -path '*/res/*' -name '*.xml' -exec perl -0pi -e '
  s|<id\s+name="([^"]+)"\s*/>|<item type="id" name="$1"/>|g;
  s|<attr\s+name="android:lStar"\s*/>\s*||g; s|\s+android:lStar="[^"]*"||g;
  s|<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>|<attr name="$1"/>|g;
  s|<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>|<attr name="$1"/>|g;
  s|<dimen name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>|<item name="$1" type="dimen" format="fraction">$2</item>|g;
  s|\@android:color/system_[a-z0-9_]+|#ff808080|g;
  s|"\@id/|"\@+id/|g if $ARGV !~ m{/res/values};' {} +
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${P[*]}")" -J $T/r -F $T/app.apk
# (R fields are not constants, so no class keeps a stale id after resources change.)
# core reads ColorStateListItem_android_lStar on SDK >= 31: give it the index of the lStar attribute
find $T/r -name R.java -exec sed -i 's/^\(\s*\)public static \(final \)\?int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/' {} +
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r -name R.java)
