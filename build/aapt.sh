#!/bin/bash
# Links the app's resources with the libraries' (Debian aapt, framework-res API 29), writes R for the
# app and each package that reads its own R, puts the AARs' classes on the class path (target/classes)
# and writes the file from which Robolectric finds the manifest and the resources.
set -e
base="$1"; target="$2"
aars="$target/aars"; classes="$target/classes"
mkdir -p "$classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
rm -rf "$aars" "$target/generated-sources/r"/*
if [ -f "$target/aar-classes.lst" ]; then
    (cd "$classes" && xargs -d '\n' rm -f < "$target/aar-classes.lst")
fi
: > "$target/aar-classes.lst"

res=(); pkgs="com.baidu.navisdk.embed:sysu.zyb.panellistlibrary:com.yw.calendarlibrary"
while read -r aar; do
    dir="$aars/${aar#$target/aar-files/}"; dir="${dir%.aar}"
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        (cd "$classes" && jar tf "$jar" | grep -v '/$' >> "$target/aar-classes.lst" && jar xf "$jar")
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g'
        res+=(-S "$dir/res")
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done < <(find "$target/aar-files" -name '*.aar' | sort)
rm -f "$classes/META-INF/MANIFEST.MF"
# HelloCharts is built against support-v4: point its references at the AndroidX twins.
grep -rlZ --include='*.class' 'android/support/v4/' "$classes/lecho" | xargs -0 -r python3 "$base/build/androidx-refs.py"

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$pkgs" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.yw.hansong
EOF
