#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, process-classes) after both compiles: Butter Knife's view bindings
# (<Class>_ViewBinding, which ButterKnife.bind finds by name) are generated code, and the source holds only some of
# them. Butter Knife's own annotation processor (butterknife-compiler, copied to <target>/butterknife-processor)
# makes them for the annotated classes that have none; the source's own copies win, and the rest are compiled into
# <target>/classes.
# Usage: butterknife.sh <target dir> <compile class path>
set -euo pipefail
T=$1 CP=$2
GEN=$T/generated-sources/butterknife
rm -rf "$GEN"; mkdir -p "$GEN"
grep -rlE '@(BindViews?|OnClick|OnLongClick|OnCheckedChanged|OnTextChanged|OnItemSelected|OnItemClick|OnTouch|OnEditorAction|OnFocusChange|Bind(String|Color|Dimen|Drawable|Bool|Int|Array|Float|Bitmap|Font|Anim))\b' \
  --include='*.java' "$T/staged" | while read -r f; do
    if [ ! -f "${f%.java}_ViewBinding.java" ]; then echo "$f"; fi
  done > "$T/butterknife-sources.txt" || true
PROC=$(ls "$T"/butterknife-processor/*.jar | paste -sd: -)
OPENS=""
for p in tree code util processing comp main model; do OPENS="$OPENS -J--add-opens=jdk.compiler/com.sun.tools.javac.$p=ALL-UNNAMED"; done
javac $OPENS -nowarn -proc:only -processorpath "$PROC" -s "$GEN" -cp "$T/classes:$CP" -encoding UTF-8 @"$T/butterknife-sources.txt" 2>&1 \
  | grep -v '^Note:' || true
(cd "$GEN" && find . -name '*.java') | while read -r f; do
  if [ -f "$T/staged/$f" ]; then rm "$GEN/$f"; fi
done
find "$GEN" -name '*.java' > "$T/butterknife-generated.txt"
if [ -s "$T/butterknife-generated.txt" ]; then
  javac -nowarn -proc:none -d "$T/classes" -cp "$T/classes:$CP" -encoding UTF-8 @"$T/butterknife-generated.txt" 2>&1 | grep -v '^Note:' || true
fi
echo "butterknife: $(wc -l < "$T/butterknife-generated.txt") view bindings generated"
