#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources): unpacks the AAR dependencies that copy-dependencies left in
# target/aar, puts their classes on the class paths, packages the resources with aapt v1 into
# target/res.apk, makes the libraries' R classes, and tells Robolectric where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar/x $t/generated-sources/r
mkdir -p $t/aar/x $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=() pkgs=()
for aar in $t/aar/test/*.aar; do
  name=$(basename "$aar" .aar) dir=$t/aar/x/$name out=$t/test-classes
  [ -f $t/aar/main/$name.aar ] && out=$t/classes
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out; done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' {} +
    res+=(-S "$dir/res")
  fi
  [ -f "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/res.apk
rm -rf $t/generated-sources/r/br/com/talrazo/atelieponto
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/res.apk
android_custom_package=br.com.talrazo.atelieponto
PROPS
