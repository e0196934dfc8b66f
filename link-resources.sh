#!/bin/bash
# Run by Maven in generate-sources: puts the classes of each AAR in target/aar on the class path,
# links the app's resources with those of the AARs that have any into target/sampo.apk and writes
# R.java, then tells Robolectric where the apk and the manifest are.
set -e
cd target
rm -rf aar-res generated-sources/r && mkdir -p aar-res classes generated-sources/r test-classes/com/android/tools
res=() packages=()
for aar in aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "aar-res/$name"
    unzip -qo "aar-res/$name/classes.jar" -d classes
    if [ -s "aar-res/$name/R.txt" ]; then
        res+=(-S "aar-res/$name/res")
        packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-res/$name/AndroidManifest.xml"))
    fi
done
aapt package -f -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -m -J generated-sources/r -F sampo.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/sampo.apk" \
    "$(cd ../src/main && pwd)/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
