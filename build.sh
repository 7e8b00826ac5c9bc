#!/bin/sh
set -e
t=target
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=$t/lib
cap=node_modules/@capacitor/android/capacitor/src/main
res= pkgs=
for a in $t/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && res="$res -S $d/res"
  [ -s $d/R.txt ] && pkgs=$pkgs:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id name=/<item type="id" name=/' $t/lib/*/res/values/values.xml
mkdir -p $t/gen
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S $cap/res $res -A src/main/assets -A $cap/assets -I $t/lib/android-all-*.jar -F $t/app.apk -J $t/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -d $t/classes -cp "$t/lib/*:$t/classes" $(find src/*/java $cap/java $t/gen -name '*.java')
java -Drobolectric.conscryptMode=OFF -cp "$t/classes:src/test/resources:$t/lib/*" org.junit.runner.JUnitCore com.jalterio.app.MainActivityTest
