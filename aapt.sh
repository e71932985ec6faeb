#!/usr/bin/env bash
# Makes R and target/app.apk with Debian's aapt: unpacks each AAR that Maven copied into target/aars,
# puts its classes into target/classes and links its resources with the app's own.
set -e
cd "$(dirname "$0")"
out=target/classes
res=(-S src/main/res)
pkgs=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects <id name=…/> in values: write it the older way
        find "$dir/res" -name 'values*.xml' -exec sed -i -E 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#g' {} +
        res+=(-S "$dir/res")
    fi
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $out -F target/app.apk
javac -nowarn -d $out $(find $out -name R.java)
