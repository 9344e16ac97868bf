#!/usr/bin/env bash
# Android build steps Maven cannot do; run by exec-maven-plugin in generate-sources.
# Needs target/aar/*.aar (maven-dependency-plugin copy-dependencies). Arg 1: java.home.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk   # aapt can't read android-all

# 1. unzip each AAR; its classes (classes.jar + libs/*.jar) go on the class path via target/classes
mkdir -p $T/classes $T/generated-sources/r $T/native $T/test-classes/com/android/tools
for a in $T/aar/*.aar; do rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; done
# aapt1 predates aapt2's <id name="x"/> shorthand in AAR values: rewrite it
find $T/aar -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
for j in $(find $T/aar -name classes.jar -o -path '*/libs/*.jar'); do unzip -qo "$j" -d $T/classes; done

# 2. resources: app res first, then every AAR with res; R.java for app + each AAR package
RES=(-S src/main/res) PKGS=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets -I $FW \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_

# 3. Robolectric reads this from the test class path (binary resources mode)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
P

# 4. JNI library for java.library.path
gcc -shared -fPIC -O2 -I"$1/include" -I"$1/include/linux" -o $T/native/libnative-lib.so src/main/c/*.c
