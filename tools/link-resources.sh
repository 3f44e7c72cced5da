#!/usr/bin/env bash
# 资源流水线（Maven 在 generate-sources 阶段调用）：解开 AAR（classes.jar 进 target/classes，
# 仅测试用的进 target/test-classes），用 aapt2 编译 AAR、库与应用的 res，链接成 Robolectric 读取的
# target/resources.apk，并为 AAR 的包生成 R。提交的两个 R.java 才是被编译的 R：它们的 id 用
# --stable-ids 固定，res 中定义的资源一旦得到别的 id 就失败。
set -euo pipefail
AAPT2=$1 FRAMEWORK=$2
T=target GEN=target/generated-sources/aapt
APP_R=src/main/java/com/zennedor/foodworkshopkitchen/R.java
LIB_R=src/main/java/com/zennedor/library/R.java
mkdir -p $T/aar $T/res-zip $T/classes $T/test-classes
rm -rf $GEN && mkdir -p $GEN

unpack() { # $1 = AAR 路径，$2 = classes 目标目录
  local dir=$T/aar/$(basename "$1" .aar) aar=$1
  if [ ! -f "$dir/.done" ]; then
    case $aar in */scwang90/*) # SmartRefreshLayout 仍引用 android.support：像 Gradle 一样先 Jetify
      [ -f $T/jetifier-cp.txt ] || mvn -B -q -f tools/jetifier/pom.xml dependency:build-classpath \
        -Dmdep.outputFile="$PWD/$T/jetifier-cp.txt" >&2
      mkdir -p $T/jetified && java -cp "$(cat $T/jetifier-cp.txt)" tools/jetifier/Jetify.java "$1" $T/jetified/$(basename "$1")
      aar=$T/jetified/$(basename "$1") ;;
    esac
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    touch "$dir/.done"
  fi
  echo "$dir"
}

RES_ARGS=() PKGS=com.zennedor.library
for aar in $(tr ':' ' ' < $T/aar-main.txt); do
  dir=$(unpack "$aar" $T/classes)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    zip=$T/res-zip/$(basename "$dir").zip
    [ -f "$zip" ] || "$AAPT2" compile --dir "$dir/res" -o "$zip"
    RES_ARGS+=(-R "$zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
for aar in $(tr ':' ' ' < $T/aar-test.txt); do
  grep -q "$aar" $T/aar-main.txt || unpack "$aar" $T/test-classes > /dev/null
done

# 库的 res 在前，应用的 res 在后（-R 后者优先）
for res in src/main/res-library src/main/res; do
  "$AAPT2" compile --dir $res -o $T/res-zip/own-$(basename $res).zip
  RES_ARGS+=(-R $T/res-zip/own-$(basename $res).zip)
done

# 由提交的 R.java 生成 --stable-ids 文件
python3 - $APP_R $LIB_R > $T/stable-ids.txt <<'PY'
import re, sys, glob
# R 把样式名里的 . 写成 _：按 res 中定义的样式名还原
styles = {}
for f in glob.glob('src/main/res*/values*/*.xml'):
    for n in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
        styles[n.replace('.', '_')] = n
for path in sys.argv[1:]:
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m: kind = m.group(1); continue
        m = re.search(r'static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if m and kind != 'styleable':
            name = styles.get(m.group(1), m.group(1)) if kind == 'style' else m.group(1)
            print('com.zennedor.foodworkshopkitchen:%s/%s = 0x%08x' % (kind, name, int(m.group(2), 0)))
PY

"$AAPT2" link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" --stable-ids $T/stable-ids.txt --extra-packages "$PKGS" \
  -A src/main/assets -o $T/resources.apk --java $GEN

# 提交的 id 与链接结果一一核对，随后丢弃应用自己两个包的生成 R
python3 - $T/stable-ids.txt $GEN/com/zennedor/foodworkshopkitchen/R.java <<'PY'
import re, sys
want = {}
for line in open(sys.argv[1]):
    k, v = line.split(' = '); want[k.split(':')[1].replace('.', '_')] = int(v, 0)
kind, bad = None, []
for line in open(sys.argv[2]):
    m = re.search(r'static final class (\w+)', line)
    if m: kind = m.group(1); continue
    m = re.search(r'static final int (\w+)=(0x[0-9a-fA-F]+);', line)
    if m and kind != 'styleable':
        key = '%s/%s' % (kind, m.group(1))
        if key in want and want[key] != int(m.group(2), 16):
            bad.append('%s: R.java %#x, aapt2 %s' % (key, want[key], m.group(2)))
if bad:
    sys.exit('资源 id 与提交的 R.java 不符:\n' + '\n'.join(bad))
PY
rm -rf $GEN/com/zennedor
