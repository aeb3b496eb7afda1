#!/bin/bash
# Unpacks each AAR copied into $1/aar-files to $1/aars/<name>, and their classes into $2.
set -e
target=$1; classes=$2
rm -rf "$target/aars"; mkdir -p "$target/aars" "$classes"
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aars/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$classes"
  done
done
exit 0
