#!/bin/sh
# generate-sources: target/aar/*.aar -> classes into target/classes; res/ patched for Debian's aapt 1 (API 29) -> R.java, resources.ap_
set -eu
T=${1:-target}; A=$T/aar R=$T/generated-sources/r APP=$(sed -n 's/.* package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
[ -f $T/resources.ap_ ] && [ -z "$(find pom.xml $0 src/main/AndroidManifest.xml src/main/res -newer $T/resources.ap_)" ] && exit 0
mkdir -p $T/classes $R
for f in $A/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $T/classes; fi; done
  [ -d $d/res ] || continue
  grep -rh '<macro ' $d/res | sed -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1([<"])|\2\\1|g#' > $T/macros.sed || true
  find $d/res -name '*.xml' | xargs -r sed -i -E -f $T/macros.sed -e '/<macro /d' \
    -e 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' -e 's#"@id/#"@+id/#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#'
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  $(for d in $A/*/res; do printf -- '-S %s ' $d; done) \
  --max-res-version 29 -I /usr/share/android-framework-res/framework-res.apk -J $R -F $T/resources.ap_
# library R classes (et.android.library's too) = empty subclasses of the app's R classes (the JVM resolves static fields via the superclass)
RA=$R/$(echo $APP | tr . /)/R.java
sed -i 's/public static final class/public static class/' $RA
for p in et.android.library $(for d in $A/*/res; do sed -n 's/.* package="\([^"]*\)".*/\1/p' ${d%res}AndroidManifest.xml; done); do
  mkdir -p $R/$(echo $p | tr . /)
  { echo "package $p; public final class R {"
    grep -o 'public static class [a-z]*' $RA | sed "s/.*class \(.*\)/public static final class \1 extends $APP.R.\1 {}/"
    echo "}"; } > $R/$(echo $p | tr . /)/R.java
done
