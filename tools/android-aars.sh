#!/usr/bin/env bash
# exec-maven-plugin, generate-sources: android-aars.sh <basedir> <target-dir>   (needs aapt, android-framework-res, unzip, perl)
set -euo pipefail
shopt -s nullglob
base=$1; target=$2
here=$(cd "$(dirname "$0")" && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
maxapi=29                                   # API level of framework-res.apk
for t in aapt unzip perl $fw; do command -v $t >/dev/null || [ -f $t ] || { echo "android-aars.sh: $t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done

x=$target/aar/x; gen=$target/generated-sources/r; out=$target/android
cfg=$target/generated-test-resources/android/com/android/tools
mkdir -p $x $gen $out $cfg $target/classes $target/test-classes

main=$(tr ':' '\n' < $target/aar/main.txt)
testonly=$(tr ':' '\n' < $target/aar/test.txt | grep -vxF -f <(echo "$main") || true)

# android attrs that exist in framework-res.apk (API 29)
aapt dump resources $fw | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's|android:attr/||' | sort -u > $out/fw-attrs.txt

unpack() {  # $1 = aar file, $2 = classes dir ; prints extracted dir
  local aar=$1 name d
  name=$(basename "$aar" .aar); d=$x/$name
  if [ ! -f $d/.done ] || [ "$aar" -nt $d/.done ]; then
    rm -rf $d; mkdir -p $d
    unzip -q -o "$aar" -d $d
    if [ -d $d/res ]; then
      mkdir -p $d/res-aapt
      for rd in $d/res/*/; do
        q=$(basename $rd)
        # drop resource dirs for API > 29 (values-v31, color-v31, ...)
        v=$(echo "$q" | grep -oE -- '-v[0-9]+' | tr -d -- '-v' || true)
        if [ -n "$v" ] && [ "$v" -gt $maxapi ]; then continue; fi
        cp -r $rd $d/res-aapt/
      done
      perl $here/aapt1-compat.pl $out/fw-attrs.txt $d/res-aapt
    fi
    touch $d/.done
  fi
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $2
  for j in $d/libs/*.jar; do unzip -q -o "$j" -d $2; done
  echo $d
}

resdirs=(); libr=()
for aar in $main; do
  d=$(unpack "$aar" $target/classes)
  [ -d $d/res-aapt ] && resdirs+=(-S $d/res-aapt)
  [ -s $d/R.txt ] && libr+=("$(grep -oE 'package="[^"]+"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)=$d/R.txt")
done
for aar in $testonly; do unpack "$aar" $target/test-classes >/dev/null; done

rm -rf $gen; mkdir -p $gen
# framework-res API 29 has no flag name "specialUse" (API 34): aapt reads a copy without it
sed 's/ android:foregroundServiceType="specialUse"//' $base/src/main/AndroidManifest.xml > $out/AndroidManifest.xml
# -S order = priority (left-most wins): app first, then libraries in Maven resolution order
# --extra-packages: the app's own modules import R under their package names (same ids as the app's)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages app:com.calvidex.cnframework:com.dortano.multicriteriasdk \
  -M $out/AndroidManifest.xml \
  -S $base/src/main/res "${resdirs[@]}" \
  -I $fw \
  -J $gen --output-text-symbols $out \
  -F $out/resources.ap_
# library R classes: each library's own symbols (its R.txt) with the ids assigned above
perl $here/lib-r.pl $out/R.txt $gen "${libr[@]}"

cat > $cfg/test_config.properties <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$(grep -oE 'package="[^"]+"' $base/src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
EOF
