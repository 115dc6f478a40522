#!/usr/bin/env bash
# Lays out the sources that the build compiles (run by exec-maven-plugin in generate-sources):
# every file under src/main/java except the first-commit files listed in build-excludes.txt
# (one path a line, relative to src/main/java: files that don't compile yet), plus the SDK
# stand-ins under stubs/sdk/*/ . They are copied to target/app-src, the build's source directory.
# usage: select-sources.sh <basedir> <builddir>
set -euo pipefail
BASE=$1; OUT=$2; DST=$OUT/app-src
rm -rf "$DST"; mkdir -p "$DST"
EXCL=$(mktemp)
grep -v '^\s*\(#\|$\)' "$BASE/build-excludes.txt" 2>/dev/null | sort -u > "$EXCL" || true
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
  | comm -23 - "$EXCL" | while read -r f; do mkdir -p "$DST/$(dirname "$f")"; cp "$f" "$DST/$f"; done)
for d in "$BASE"/stubs/sdk/*/; do [ -d "$d" ] && cp -r "$d." "$DST/"; done
rm -f "$EXCL"
echo "select-sources: $(find "$DST" -type f | wc -l) source files"
