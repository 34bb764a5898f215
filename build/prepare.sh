#!/usr/bin/env bash
# Android part of the Maven build: unpacks the AARs onto the class path, links the resources with Debian's aapt,
# writes the R classes and Robolectric's test config, and lays out the sources that are built (src/main/java less
# the pom's app.excludes list, read from pom.xml).
set -euo pipefail
base=$1 out=$2
excludes=$(python3 -c 'import re,sys; print(re.search(r"<app.excludes>(.*?)</app.excludes>", open(sys.argv[1]).read(), re.S).group(1))' "$base/pom.xml")
fw=/usr/share/android-framework-res/framework-res.apk
aar=$out/aar gen=$out/generated-sources/aapt
mkdir -p "$out/classes" "$out/test-classes" "$out/android"

# 1. AARs: classes.jar and libs/*.jar onto the class path (test-only AARs onto the test class path).
if [ ! -f "$aar/.done" ] || [ -n "$(find "$out/aar-files" -newer "$aar/.done" -name '*.aar')" ]; then
  rm -rf "$aar"; mkdir -p "$aar"
  for f in "$out"/aar-files/all/*.aar; do
    name=$(basename "$f" .aar); dir=$aar/$name; dest=$out/test-classes
    [ -f "$out/aar-files/main/$name.aar" ] && dest=$out/classes
    mkdir -p "$dir"; (cd "$dir" && jar xf "$f")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && (cd "$dest" && jar xf "$j"); done
  done
  rm -rf "$out/classes/META-INF/MANIFEST.MF" "$out/test-classes/META-INF/MANIFEST.MF"
  python3 "$base/build/fix_res.py" "$aar"
  touch "$aar/.done"
fi

# 2. Resources: the app's res first, then each library's; R for the app and each library package.
res=(); [ -d "$base/src/main/res" ] && res+=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && res+=(-A "$base/src/main/assets")
for d in "$aar"/*/; do [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res"); done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$fw" \
  -J "$gen" --output-text-symbols "$out/android" -F "$out/android/resources.ap_"
python3 "$base/build/r_classes.py" "$gen" "$out/android/R.txt" "$aar"

# 3. Robolectric reads the manifest and the linked resources from here.
mkdir -p "$out/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.tallaren.superapp\n' \
  "$base/src/main/AndroidManifest.xml" "$out/android/resources.ap_" > "$out/test-classes/com/android/tools/test_config.properties"

# 4. The sources that are built: src/main/java as symbolic links, less the left-out paths.
# (real folders of links to the real files, so that removing a left-out path never reaches the sources)
rm -rf "$out/app-src"; mkdir -p "$out/app-src"; cp -as "$(readlink -f "$base/src/main/java")/." "$out/app-src/"
while read -r p; do
  p=${p%%#*}; p=$(echo "$p" | xargs); [ -n "$p" ] && rm -rf "$out/app-src/$p"
done <<< "$excludes"
exit 0
