#!/usr/bin/env bash
# Links the app's resources with those of its AARs through Debian's aapt (v1), and puts the AARs'
# classes where javac and surefire find them. Maven runs it (pom.xml, generate-sources):
#   build-res.sh <basedir> <framework-res.apk>
# In: target/aar-main.txt and target/aar-test.txt (the AARs, in Maven's order).
# Out: target/generated-sources/r (the app's R and one lean R per library package),
#      target/resources.ap_ (what Robolectric reads), AAR classes in target/classes and test-classes.
set -euo pipefail
base=$1
framework=$2
t=$base/target
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -n 1)
rm -rf "$t/aar" "$t/generated-sources/r" "$t/merged-assets"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/merged-assets" "$t/classes" "$t/test-classes"

res_args=(-S "$base/src/main/res")
lib_pkgs=()
for scope in main test; do
  list=$(cat "$t/aar-$scope.txt" 2>/dev/null || true)
  dest=$t/classes
  [ "$scope" = test ] && dest=$t/test-classes
  IFS=':' read -ra aars <<< "$list" || true
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    d=$t/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    rm -f "$dest/META-INF/MANIFEST.MF"
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/merged-assets/"
    if [ -d "$d/res" ]; then
      find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
      perl "$base/aar-res-fixup.pl" "$d/res"
      res_args+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      lib_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$t/merged-assets" \
  -I "$framework" -J "$t/generated-sources/r" --output-text-symbols "$t" -F "$t/resources.ap_"

# Lean R: the app's inner classes lose "final" and each library's R extends them, so the AARs'
# getstatic on their own R resolves through the superclass; the ids stay static final constants.
r=$t/generated-sources/r/${app_pkg//.//}/R.java
sed -i 's/public static final class/public static class/' "$r"
# core's ColorStateListItem_android_lStar: the attr is missing from the API-29 framework, so it is
# dropped from the styleable and aliased to core's own lStar.
lstar=$(sed -n 's/.*int ColorStateListItem_lStar *= *\([0-9]*\);.*/\1/p' "$r")
[ -n "$lstar" ] && sed -i "s/\(public static final int ColorStateListItem_lStar *=.*\)/\1\n        public static final int ColorStateListItem_android_lStar = $lstar;/" "$r"
inner=$(sed -n 's/.*public static class \([a-z_]*\) {.*/\1/p' "$r")
for pkg in $(printf '%s\n' "${lib_pkgs[@]}" | sort -u); do
  [ "$pkg" = "$app_pkg" ] && continue
  dir=$t/generated-sources/r/${pkg//.//}
  mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for c in $inner; do echo "    public static final class $c extends $app_pkg.R.$c {}"; done
    echo "}"
  } > "$dir/R.java"
done
