#!/usr/bin/env bash
# Builds the stand-in for the app's native signing library `read` (see keys.c):
#   bash stubs/native/build.sh OUTDIR      -> OUTDIR/libread.so
# The key and secret are compiled in from stubs/keys.properties (or the file named by $STUB_KEYS).
# The JVM finds the library through -Djava.library.path=OUTDIR.
set -euo pipefail

here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
out="${1:?usage: build.sh OUTDIR}"
keys="${STUB_KEYS:-$here/../keys.properties}"

prop() {
  local v
  v="$(sed -n "s/^[[:space:]]*$1[[:space:]]*=[[:space:]]*//p" "$keys" | tail -n 1 | tr -d '\r')"
  v="${v%"${v##*[![:space:]]}"}"
  if [[ -z "$v" ]]; then echo "build.sh: $1 missing in $keys" >&2; exit 1; fi
  if [[ ! "$v" =~ ^[A-Za-z0-9._~-]+$ ]]; then echo "build.sh: $1 must be plain [A-Za-z0-9._~-]" >&2; exit 1; fi
  printf '%s' "$v"
}
api_key="$(prop api.key)"
api_secret="$(prop api.secret)"

if [[ -n "${JAVA_HOME:-}" && -f "$JAVA_HOME/include/jni.h" ]]; then
  jdk="$JAVA_HOME"
else
  jdk="$(dirname "$(readlink -f "$(command -v javac)")")/.."
fi
inc="$jdk/include"
if [[ ! -f "$inc/jni.h" ]]; then echo "build.sh: jni.h not found under $inc (set JAVA_HOME)" >&2; exit 1; fi

mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -Wextra \
  -I"$inc" -I"$inc/linux" \
  -DREAD_API_KEY="\"$api_key\"" -DREAD_API_SECRET="\"$api_secret\"" \
  -o "$out/libread.so" "$here/keys.c"
echo "built $out/libread.so"
