# Packs the manifest, src/main/res, R.java's ids and the icon fonts of @expo/vector-icons into
# target/vbs.ap_, and puts androidx.test:monitor's classes on the tests' path. $1: Maven's local repository.
set -e
mkdir -p target/res/values target/res/raw target/test-classes
awk 'BEGIN { print "<resources>" } / class [a-z]+ / { type = $5 }
  / int / { name = $4; if (type == "style") gsub("_", ".", name)
    printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", type, name, $6 }
  END { print "</resources>" }' src/main/java/com/teltevia/vbs/R.java > target/res/values/public.xml
npm pack --silent --pack-destination target @expo/vector-icons@14.1.0
tar xzf target/expo-vector-icons-14.1.0.tgz -C target --strip-components=4 package/build/vendor/react-native-vector-icons/Fonts
for font in target/Fonts/*; do
  cp "$font" target/res/raw/node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_$(basename "$font" | tr A-Z a-z | tr -cd a-z0-9_.)
done
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay \
  -I "$1/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar" -F target/vbs.ap_
cd target/test-classes && jar xf "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar && jar xf classes.jar
