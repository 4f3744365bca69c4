#!/bin/bash
# Runs in generate-sources, from the project dir. Input: target/aars.txt (the .aar files of the
# resolved dependency graph, in Maven's class-path order, written by dependency:build-classpath).
# 1. unzips every AAR's classes.jar (+ libs/*.jar) into target/classes -> on compile + test class path
# 2. one aapt run over app res + every AAR's res -> R.java for the app and each library that has
#    resources (compiled here into target/classes) and target/resources.ap_ for Robolectric
# 3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/r-src $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jee.one
P
# skip when the AAR list, the manifest and src/main/res are unchanged since the last run
if cmp -s $T/aars.txt $T/classes/.aars && [ -f $T/resources.ap_ ] &&
   [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer $T/resources.ap_ | head -1)" ]; then
  echo "aar.sh: up to date"; exit 0
fi
res=(-S src/main/res); pkgs=()
for aar in $(tr ':' '\n' < $T/aars.txt); do
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || [ -d "$d" ]
    # aapt v1 lacks two aapt2-isms found in AAR values: <id name=../> and format= on android: attrs
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    # ... and forward references to ids in layouts (@id/x declared further down): make them @+id/x
    [ -d "$d/res" ] && find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/r-src && mkdir -p $T/r-src
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $FW \
  -J $T/r-src --extra-packages "$extra" -F $T/resources.ap_
javac -nowarn -d $T/classes $(find $T/r-src -name R.java)
cp $T/aars.txt $T/classes/.aars
rm -rf $T/maven-status   # R ids may have moved: make maven-compiler-plugin recompile (javac inlines final ids)
