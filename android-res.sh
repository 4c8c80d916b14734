#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:build-classpath has written
# target/aars.txt (the resolved .aar files, ':'-separated).
#   1. unpacks every AAR; puts its classes.jar (+ libs/*.jar) into target/classes => on the compile AND test class path
#   2. makes AAR res/ (written for aapt2) acceptable to Debian's aapt 10
#   3. aapt: app res + every AAR res (and assets) -> R.java for the app and every library package, and target/resources.ap_
#   4. writes com/android/tools/test_config.properties so Robolectric finds the manifest and resources.ap_
#   5. copies src/main/java and stubs/java less the paths in staging.txt to <target>/staged and <target>/staged-stubs,
#      the compilers' source roots
# Usage: android-res.sh <target dir> <app package> <AndroidManifest.xml> <res dir>
set -euo pipefail
T=$1 APP_PKG=$2 MANIFEST=$3 RES=$4
FW=/usr/share/android-framework-res/framework-res.apk          # apt: android-framework-res (API 29)
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# 1. unpack AARs; classes -> target/classes (keep META-INF/*.kotlin_module: Kotlin needs them)
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes"
i=0
for f in $(tr ':' ' ' < "$T/aars.txt"); do
  i=$((i+1)); d="$T/aar/$(printf %03d $i)-$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
done
rm -f "$T/classes/META-INF/MANIFEST.MF"

# 2. aapt2-isms that aapt 1 rejects: <id name="x"/>; format= on android: attrs; forward @id/ references
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
find "$T/aar" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +

# 3. aapt: app res first (the first -S wins), then the libraries as overlays; R for every library package
S=() PKGS=()
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
  p=$(grep -o '[[:space:]]package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -s "$d/R.txt" ]; then PKGS+=("$p"); fi
done
# the project's own library packages whose code names their R
PKGS+=(in.ralmelor so.plotline.insights com.teldaro com.zoho.deskportalsdk com.norritro.androidcore com.singular.sdk)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
# the libraries' assets (libphonenumber's metadata) and the app's own, in one folder
rm -rf "$T/assets"; mkdir -p "$T/assets"
for a in "$T"/aar/*/assets "$(dirname "$RES")/assets"; do if [ -d "$a" ]; then cp -r "$a"/. "$T/assets"; fi; done
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$RES" "${S[@]}" -I "$FW" -A "$T/assets" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" ${EXTRA:+--extra-packages "$EXTRA"}

# 4. Robolectric (binary resources mode) reads this from the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS

# 5. staging: what staging.txt lists (files or folders under src/main/java and stubs/java) stays out of both compiles
ROOT=$(cd "$(dirname "$0")" && pwd)
for src in src/main/java stubs/java; do
  dst=$T/staged; [ "$src" = stubs/java ] && dst=$T/staged-stubs
  mkdir -p "$dst"
  { grep "^$src/" "$ROOT/staging.txt" || true; } | sed "s#^$src/#/#" > "$T/staging.rsync"
  rsync -a --delete --delete-excluded --exclude-from="$T/staging.rsync" "$ROOT/$src/" "$dst/"
done
