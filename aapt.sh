#!/bin/sh
# Run in generate-sources after copy-dependencies put every AAR in target/aar/:
# AAR classes -> target/classes; aapt -> R.java (app + every library package) + target/resources.ap_
set -e
T=$PWD/target
mkdir -p $T/classes $T/generated-sources/r
RES= PKGS=
for a in $T/aar/*.aar; do
  d=${a%.aar}; mkdir -p $d
  (cd $d && jar xf $a && cd $T/classes && jar xf $d/classes.jar)
  [ -d $d/res ] && RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
grep -rl '<id name=' $T/aar | xargs -r sed -i 's/<id name=/<item type="id" name=/'   # aapt1 has no <id> tag
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $RES \
  --extra-packages "${PKGS#:}" -J $T/generated-sources/r -F $T/resources.ap_
