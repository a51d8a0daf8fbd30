#!/usr/bin/env bash
# Android resources for the Maven build (antrun, generate-sources). Args: <basedir> <target dir> <local repo>.
# In : target/aar-order.txt, target/aar-test.txt (':'-separated .aar paths, Maven order; dependency:build-classpath)
# Out: target/aars/<group/artifact/version>/ (each AAR unpacked; gmavenplus then puts classes.jar on the class path)
#      target/generated-sources/r (R.java for the app + each library whose R.txt is not empty)
#      target/resources.ap_ (resource apk) and .../robolectric/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1 OUT=$2 REPO=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ] ||
  { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
unpack() { rm -rf "$2"; mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && "${JAVA_HOME:-/usr/lib/jvm/default-java}/bin/jar" xf "$1"); fi; }
res=(-S "$BASE/src/main/res")   # leftmost -S wins on duplicates: app first, then Maven order (dependents first)
pkgs=(com.dalvalio.view.dragonmenu)   # the dragonmenu module's R (its resources live in the app)
IFS=: read -r -a aars < "$OUT/aar-order.txt" || true
IFS=: read -r -a taars < "$OUT/aar-test.txt" || true
for aar in "${aars[@]}" "${taars[@]}"; do
  [ -n "$aar" ] || continue
  rel=${aar#"$REPO"/}; dir=$OUT/aars/$(dirname "$rel")
  unpack "$aar" "$dir"
  for lib in "$dir"/libs/*.jar; do   # jars inside an AAR (Bugly's classes live there): into its classes.jar
    [ -f "$lib" ] || continue
    rm -rf "$dir/libs-classes"; unpack "$lib" "$dir/libs-classes"; rm -rf "$dir/libs-classes/META-INF"
    "${JAVA_HOME:+$JAVA_HOME/bin/}jar" uf "$dir/classes.jar" -C "$dir/libs-classes" .
    rm -rf "$dir/libs-classes"
  done
  case " ${taars[*]} " in *" $aar "*) continue;; esac        # test-only AAR: classes only
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
extra=(); [ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
assets=(); [ -d "$(dirname "$MANIFEST")/assets" ] && assets=(-A "$(dirname "$MANIFEST")/assets")   # the app's assets (demo JSON)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res[@]}" "${assets[@]}" -J "$OUT/generated-sources/r" "${extra[@]}" -F "$OUT/resources.ap_"
cfg=$OUT/generated-test-resources/robolectric/com/android/tools; mkdir -p "$cfg"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$MANIFEST" "$OUT/resources.ap_" > "$cfg/test_config.properties"
echo "android-prepare: $(( ${#res[@]} / 2 )) res dirs, R for app + ${#pkgs[@]} library packages"
