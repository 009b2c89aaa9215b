#!/usr/bin/env python3
"""Developer tool (not part of the build): finds the largest set of source files that compiles on its own and
rewrites left-out.txt to list the rest (comment lines and folder lines stay).

  python3 tools/fixpoint.py OUT
Starts from every .java/.kt file under src/main/java and stubs/ but left-out.txt's group B (library internals), compiles them (kotlinc, then javac, as
tools/check.py does), drops each file with an error, and repeats until what is left compiles cleanly.
"""
import os
import re
import subprocess
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import check  # noqa: E402

ROOT = check.ROOT


def compile_set(out, files, gen, cp, gens=True):
    kdir, jdir = os.path.join(out, "kt"), os.path.join(out, "jc")
    subprocess.run(["rm", "-rf", kdir, jdir])
    os.makedirs(out, exist_ok=True)
    gens = [os.path.join(d, n) for d, _, ns in os.walk(gen) for n in ns if n.endswith(".java")] if gens else []
    kts = [f for f in files if f.endswith(".kt")]
    bad = set()
    if kts:
        r = subprocess.run(check.kotlinc(cp, kdir) + [os.path.join(ROOT, f) for f in files] + gens, capture_output=True,
                           text=True, cwd=ROOT)
        for l in (r.stdout + r.stderr).splitlines():
            m = re.match(r"(\S+?\.(?:kt|java)):\d+:\d+: error: ", l)
            if m:
                bad.add(os.path.relpath(os.path.join(ROOT, m.group(1)), ROOT))
        if bad or r.returncode:
            return bad or {"?kotlin:" + r.stderr[-500:]}
    javas = [os.path.join(ROOT, f) for f in files if f.endswith(".java")] + gens
    if not javas:
        return bad
    argf = os.path.join(out, "files.txt")
    open(argf, "w").write("\n".join(javas))
    r = subprocess.run(["javac", "-J-Xmx3g", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8",
                        "-cp", cp + (":" + kdir if kts else ""), "-d", jdir, "@" + argf], capture_output=True, text=True, cwd=out)
    for l in r.stderr.splitlines():
        m = re.match(r"(/\S+?\.java):\d+: error: ", l)
        if m:
            bad.add(os.path.relpath(m.group(1), ROOT))
    if r.returncode and not bad:
        return {"?javac:" + r.stderr[-500:]}
    return bad


def main():
    out = os.path.abspath(sys.argv[1])
    os.makedirs(out, exist_ok=True)
    held = check.slot()  # noqa: F841
    gen, cp = check.prepare(out)
    files = sorted(os.path.relpath(os.path.join(d, n), ROOT) for top in ("src/main/java", "stubs")
                   for d, _, ns in os.walk(os.path.join(ROOT, top)) for n in ns if n.endswith((".java", ".kt")))
    files = [f for f in files if f not in check.internals()]
    keep = set(files)
    while True:
        bad = compile_set(out, sorted(keep), gen, cp)
        print(f"{len(keep)} files, {len(bad)} with errors", flush=True)
        if not bad:
            break
        if any(b.startswith("?") for b in bad):
            sys.exit("compiler failed without naming a file: " + str(bad))
        keep -= bad
    tests = sorted(os.path.relpath(os.path.join(d, n), ROOT) for d, _, ns in os.walk(os.path.join(ROOT, "src/test/java"))
                   for n in ns if n.endswith((".java", ".kt")))
    main_classes = os.path.join(out, "kt") + ":" + os.path.join(out, "jc")
    keep_tests = set(tests)
    while keep_tests:
        bad = compile_set(out + "/test", sorted(keep_tests), gen, cp + ":" + main_classes, gens=False)
        print(f"{len(keep_tests)} test files, {len(bad)} with errors", flush=True)
        if any(b.startswith("?") for b in bad):
            sys.exit("test compile failed without naming a file: " + str(bad))
        if not bad:
            break
        keep_tests -= bad
    keep |= keep_tests
    files = files + tests
    lines, listed = [], set()
    for l in open(os.path.join(ROOT, "left-out.txt")):
        p = l.split("#")[0].strip()
        if p and not p.endswith("/"):
            listed.add(p)
            if p in keep or not os.path.exists(os.path.join(ROOT, p)):
                continue
        lines.append(l)
    new = [p for p in files if p not in keep and p not in listed and p.startswith(("src/main/java/", "src/test/java/", "stubs/"))]
    if new:
        lines.append("# no longer compiling\n")
        lines.extend(p + "\n" for p in new)
    open(os.path.join(ROOT, "left-out.txt"), "w").writelines(lines)
    stubs_out = [p for p in files if p not in keep and p.startswith("stubs/")]
    if stubs_out:
        print("stubs that do not compile:", *stubs_out, sep="\n  ")


if __name__ == "__main__":
    main()
