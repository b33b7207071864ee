#!/bin/sh
# Unpacks the AARs onto the class path and compiles the app's and libraries' resources with aapt v1.
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/aapt
unpack() { # $1 = aar folder, $2 = classes folder
    for aar in $1/*.aar; do
        [ -f "$aar" ] || continue
        d=${aar%.aar}
        [ -d "$d" ] && continue
        mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d $2
        done
        if [ -d "$d/res" ]; then
            find "$d/res" -maxdepth 1 -type d -name '*-v[0-9]*' | while read r; do
                v=$(echo "$r" | sed 's/.*-v\([0-9]*\)$/\1/')
                if [ "$v" -ge 30 ] 2>/dev/null; then rm -rf "$r"; fi
            done
            find "$d/res" -name '*.xml' -exec sed -i -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' -e 's/<id name=/<item type="id" name=/g' {} +
        fi
    done
}
unpack $T/aar $T/classes
unpack $T/aar-test $T/test-classes
RES=""; PKGS=""
for d in $T/aar/*/; do
    [ -d "$d/res" ] && RES="$RES -S $d/res"
    if [ -s "$d/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        case "$p" in com.android.videos|androidx.lifecycle.runtime|"") ;; *) PKGS="$PKGS:$p" ;; esac
    fi
done
PKGS=${PKGS#:}
FIRST=${PKGS%%:*}; REST=${PKGS#*:}
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk --custom-package $FIRST --extra-packages $REST \
    -J $T/generated-sources/aapt -F $T/resources.ap_
