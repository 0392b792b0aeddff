#!/bin/sh
# Builds the app and runs its test on Robolectric.
set -e
apt-get update -q && apt-get install -yq aapt ivy
npm install
mkdir -p target/aar
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -cachepath target/cp
C=node_modules/@capacitor/android/capacitor/src/main
R="-S $C/res" P= J=
for f in $(tr : '\n' <target/cp | sort -u); do
  case $f in *.aar)
    d=target/aar/$(basename $f .aar)
    unzip -qo $f -d $d
    [ -d $d/res ] && R="$R -S $d/res"
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    f=$d/classes.jar ;;
  esac
  J=$J:$f
done
sed -i 's/<id name=/<item type="id" name=/g' target/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $R -A src/main/assets -A $C/assets \
  -I $(tr : '\n' <target/cp | grep android-all) -F target/app.apk -J target \
  --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp "$J" $(find src $C/java target -name '*.java')
java -cp "src/test/resources:target/classes$J" org.junit.runner.JUnitCore com.calbeno.app.MainActivityTest
