set -e
command -v aapt2 >/dev/null || { apt-get update; apt-get install -y aapt; }
mvn -q test-compile
r=$HOME/.m2/repository
(cd target/test-classes && unzip -p $r/androidx/test/monitor/1.8.0/*.aar classes.jar | jar x)
awk '/ class /{t=$5} / int /{printf "com.ralnerex.science30389:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/ralnerex/science30389/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $r/org/robolectric/android-all/14-*/*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
mvn test
