#!/bin/bash
# Unpacks the AARs' classes and compiles the app's resources with theirs (aapt), for javac and Robolectric.
set -euo pipefail
gen=$1 t=target
mkdir -p "$gen" $t/classes $t/test-classes/com/android/tools src/main/assets
for a in $t/aar/test/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/x/$n; out=$t/test-classes
  [ -e $t/aar/main/$n.aar ] && out=$t/classes
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi; done
done
pk=() res=()
for d in $t/aar/x/*; do
  if [ -s "$d/R.txt" ]; then pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  if [ -d "$d/res" ]; then res+=("$(wc -c < "$d/R.txt") $d/res"); fi
done
S=(); while read -r _ r; do S+=(-S "$r"); done < <(printf '%s\n' "${res[@]}" | sort -rn)
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pk[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.obviza.karaoke.smuledownloader
P
echo "127.0.0.1 www.smule.com" > $t/hosts
[ -f $t/smule.jks ] || keytool -genkeypair -keyalg RSA -alias smule -dname CN=www.smule.com -ext SAN=dns:www.smule.com \
  -storepass changeit -keypass changeit -validity 3650 -storetype JKS -keystore $t/smule.jks 2>/dev/null
