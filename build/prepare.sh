#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): puts the AARs' classes on the class paths and runs
# Debian's aapt over the app's and the AARs' resources. Usage: prepare.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK
# In:  BUILDDIR/aars/<scope>/*.aar (maven-dependency-plugin copy-dependencies, one folder per scope)
# Out: AAR classes.jar + libs/*.jar unpacked into BUILDDIR/classes (test scope: BUILDDIR/test-classes),
#      BUILDDIR/generated-sources/r (R.java of the app and of each library package with resources),
#      BUILDDIR/resources.ap_ and test-classes/com/android/tools/test_config.properties (read by Robolectric).
set -euo pipefail
base=$(cd "$1" && pwd); out=$2; fw=$3
app_pkg=com.zk.nurturetongqu
manifest=$base/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "prepare.sh: aapt missing (apt-get install aapt)" >&2; exit 1; }
[ -f "$fw" ] || { echo "prepare.sh: $fw missing (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$manifest" ] || { echo "prepare.sh: $manifest missing" >&2; exit 1; }
for d in "$base"/stubs/*/; do
  [ -d "$d" ] || continue
  n=$(basename "$d")
  grep -q "<source>stubs/$n</source>" "$base/pom.xml" || { echo "prepare.sh: add <source>stubs/$n</source> to pom.xml" >&2; exit 1; }
done

# Unpack each AAR once (a stamp in the destination class folder says it is done)
x=$out/aar-x
mkdir -p "$x" "$out/classes" "$out/test-classes"
for aar in "$out"/aars/*/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar); scope=$(basename "$(dirname "$aar")")
  dest=$out/classes; [ "$scope" = test ] && dest=$out/test-classes
  stamp=$dest/.aars/$name
  [ -f "$stamp" ] && [ "$stamp" -nt "$aar" ] && [ -d "$x/$name" ] && continue
  rm -rf "$x/$name"; mkdir -p "$x/$name"
  (cd "$x/$name" && jar xf "$aar")
  for j in "$x/$name"/classes.jar "$x/$name"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$dest" && jar xf "$j"); fi
  done
  mkdir -p "$dest/.aars"; touch "$stamp"
done

# aapt: app res first, then the AARs' res, largest R.txt first (dependents before their dependencies)
res=(); pkgs=()
[ -d "$base/src/main/res" ] && res+=(-S "$base/src/main/res")
while read -r _ dir; do
  hasres=; if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then hasres=1; res+=(-S "$dir/res"); fi
  if [ -n "$hasres" ] || [ -s "$dir/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case " ${pkgs[*]} " in *" $p "*) ;; *) pkgs+=("$p") ;; esac
  fi
done < <(for d in "$x"/*/; do echo "$( (cat "$d/R.txt" 2>/dev/null || true) | wc -l) ${d%/}"; done | sort -k1,1nr -k2)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")

tmp=$out/aapt-tmp; rm -rf "$tmp"; mkdir -p "$tmp/gen"
aapt package -f -m --auto-add-overlay -M "$manifest" "${res[@]}" "${assets[@]}" -I "$fw" -J "$tmp/gen" \
  ${extra:+--extra-packages "$extra"} -F "$tmp/resources.ap_"
mv -f "$tmp/resources.ap_" "$out/resources.ap_"
# copy only changed R files, so an unchanged R does not make javac rebuild everything
gen=$out/generated-sources/r; mkdir -p "$gen"
(cd "$tmp/gen" && find . -name '*.java') | while read -r f; do
  cmp -s "$tmp/gen/$f" "$gen/$f" || { mkdir -p "$(dirname "$gen/$f")"; cp "$tmp/gen/$f" "$gen/$f"; }
done
(cd "$gen" && find . -name '*.java') | while read -r f; do if [ ! -f "$tmp/gen/$f" ]; then rm -f "$gen/$f"; fi; done

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$(cd "$out" && pwd)/resources.ap_
android_custom_package=$app_pkg
EOF
echo "prepare.sh: aapt made R for $app_pkg and ${#pkgs[@]} library packages: $extra"
