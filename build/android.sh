#!/usr/bin/env bash
# Android steps that Maven has no plugin for here (run by pom.xml in generate-sources):
#  1. AAR libraries: classes.jar (and libs/*.jar) into target/classes, so that kotlinc, javac and the tests see them;
#  2. resources of the app and of every AAR through Debian's aapt2 against framework-res.apk: the R classes
#     (com.jallenia.ubrowser, com.jallenia.ad, com.qq.e and each library package) and the resource APK that
#     Robolectric's binary resource mode reads (com/android/tools/test_config.properties);
#  3. the two native libraries App.onCreate loads, built from stubs/native with gcc.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aars $T/res-flat $T/generated-sources/r $T/test-classes/com/android/tools $T/native

# 1. AARs
pkgs="com.jallenia.ad:com.qq.e"
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aars/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    done
    rm -f $T/res-flat/"$name".zip
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f $T/res-flat/"$name".zip ] || aapt2 compile --dir "$dir/res" -o $T/res-flat/"$name".zip
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  fi
done

# 2. the app's resources, linked over the libraries'
rm -f $T/res-flat/zz-app.zip
aapt2 compile --dir src/main/res -o $T/res-flat/zz-app.zip
res_args=()
for f in $T/res-flat/*.zip; do res_args+=(-R "$f"); done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java $T/generated-sources/r --extra-packages "$pkgs" "${assets[@]}" "${res_args[@]}" \
  -o $T/resources.apk
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.jallenia.ubrowser
PROPS

# 3. native libraries
for lib in cpuinfo-libs msaoaidsec; do
  [ -f $T/native/lib$lib.so ] || gcc -shared -fPIC -o $T/native/lib$lib.so stubs/native/stub.c
done
