set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
cd target
mkdir -p gen classes/com/android/tools
S= P=
for a in dependency/*.aar; do
d=${a%.aar}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d classes
[ ! -d $d/res ] || S="$S -S $d/res"
P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk
javac -d classes -cp classes $(find gen -name R.java)
echo android_resource_apk=$PWD/app.apk > classes/com/android/tools/test_config.properties
cd ..
mvn test
