#!/usr/bin/env bash
# Android part of the Maven build (there is no Gradle here): unpacks the classes of every aar that
# maven-dependency-plugin copied into target/aars, and compiles the app's resources with Debian's
# aapt into the R classes (target/generated-sources/r) and the resources apk that Robolectric reads.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
res=() packages=()

unpack() { # folder of aars, folder of classes
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aars/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # unzip exits 1 on a jar that holds only META-INF (support-v4)
            [ -e "$jar" ] && { unzip -qo "$jar" -d "$2" || [ $? -le 1 ]; }
        done
        [ "$2" = "$target/classes" ] || continue
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        # the androidx resources clash with the support ones; their R comes from --extra-packages
        case "$(basename "$aar")" in androidx.*) ;; *) [ -d "$dir/res" ] && res+=(-S "$dir/res") ;; esac
    done
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" -S "$root/stubs/res" "${res[@]}" -A "$root/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}"):com.example.jean.jcplayer" \
    -F "$target/resources.ap_"

# Robolectric reads the compiled resources from this apk
mkdir -p "$target/test-classes/com/android/tools"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
