#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aars, then has Debian's aapt make R for the app
# and for each library, and the resource apk that Robolectric loads.
set -euo pipefail
cd target/aars
res=() packages=()
for aar in *.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir" && (cd "$dir" && jar xf "../$aar")
  [ -d "$dir/res" ] && res+=(-S "aars/$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
cd ..
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
  -J generated-sources/r -F resources.ap_
