#!/usr/bin/env python3
"""Lays out the sources that the build compiles, as a tree of links.

  build_src.py ROOT OUT [TEST_OUT]
Links every .java and .kt file under ROOT/src/main/java and ROOT/stubs into OUT (and those under
ROOT/src/test/java into TEST_OUT), same relative paths, except those named in ROOT/left-out.txt (one path from ROOT a line, or a folder ending
in '/'; '#' starts a comment). The README's "Left out" section says why each one stays out.
"""
import os
import shutil
import sys

root, out = sys.argv[1], sys.argv[2]
trees = [("src/main/java", out), ("stubs", out)] + ([("src/test/java", sys.argv[3])] if len(sys.argv) > 3 else [])
files, folders = set(), []
for line in open(os.path.join(root, "left-out.txt"), encoding="utf-8"):
    line = line.split("#")[0].strip()
    if line:
        (folders.append(line) if line.endswith("/") else files.add(line))
for _, o in trees:
    if os.path.isdir(o):
        shutil.rmtree(o)
    os.makedirs(o)
count = 0
for top, dest in trees:
    base = os.path.join(root, top)
    for d, _, names in os.walk(base):
        for n in names:
            path = os.path.relpath(os.path.join(d, n), root)
            if not n.endswith((".java", ".kt")) or path in files or any(path.startswith(f) for f in folders):
                continue
            dst = os.path.join(dest, os.path.relpath(path, top))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.abspath(os.path.join(root, path)), dst)
            count += 1
print(f"build_src: {count} source files in the build (tests included)")
