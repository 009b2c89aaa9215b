#!/usr/bin/env python3
"""Developer check (not part of the build): compiles the WHOLE tree, left-out files included, and
lists the errors, so that each part can see what its own files still lack while others are at work.

  python3 tools/check.py OUT [--kotlin-only | --java-only] [--grep PATH_PREFIX ...]

OUT (a folder of your own, e.g. /tmp/check-chat) receives: src/ (links), gen/ (R.java from aapt),
kotlin.txt (kotlinc's errors), java.txt (javac's errors on the .java files; errors that only say a
Kotlin-declared class is not found are dropped, since javac runs without the Kotlin classes when
kotlinc fails) and a summary of error counts per file. Run `mvn -B install -DskipTests` once first
(it fills ~/.m2 and aar-deps/target/aar-res).
"""
import glob
import os
import re
import shutil
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser("~/.m2/repository")
KV = "2.1.21"


def jar(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.jar")


def internals():
    """The files of left-out.txt's groups B and C (library internals that no app code reaches, library copies that
    would shadow the real class): the checks skip them (one of them, an interface extending its own implementor,
    makes javac lose java.lang.Object)."""
    group, out = False, set()
    for line in open(os.path.join(ROOT, "left-out.txt"), encoding="utf-8"):
        if line.startswith("#"):
            group = line.startswith(("# Group B", "# Group C", "# Group D"))
        elif group and line.strip():
            out.add(line.strip())
    return out


def prepare(out):
    """R.java from aapt into OUT/gen, and the app's class path."""
    gen = os.path.join(out, "gen")
    r = subprocess.run(["python3", os.path.join(ROOT, "tools/aar_tool.py"), "aapt", "--aar-res",
                        os.path.join(ROOT, "aar-deps/target/aar-res"), "--manifest",
                        os.path.join(ROOT, "src/main/AndroidManifest.xml"), "--res", os.path.join(ROOT, "src/main/res"),
                        "--assets", os.path.join(ROOT, "src/main/assets"), "--package", "com.obvivel.momo",
                        "--out", out, "--gen", gen], capture_output=True, text=True)
    if r.returncode:
        print("aapt failed:\n" + r.stdout[-3000:] + r.stderr[-3000:])
        sys.exit(1)
    cpf = os.path.join(ROOT, "app/target/classpath.txt")
    if not os.path.exists(cpf):
        subprocess.run(["mvn", "-o", "-q", "-f", os.path.join(ROOT, "pom.xml"), "-pl", "app", "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:build-classpath",
                        f"-Dmdep.outputFile={cpf}"], check=True)
    return gen, open(cpf).read().strip()


def kotlinc(cp, kdir):
    kcp = ":".join([jar("org.jetbrains.kotlin", "kotlin-compiler", KV), jar("org.jetbrains.kotlin", "kotlin-stdlib", KV),
                    jar("org.jetbrains.kotlin", "kotlin-script-runtime", KV), jar("org.jetbrains.kotlin", "kotlin-reflect", "1.6.10"),
                    jar("org.jetbrains.kotlinx", "kotlinx-coroutines-core-jvm", "1.8.0"),
                    jar("org.jetbrains.intellij.deps", "trove4j", "1.0.20200330"), jar("org.jetbrains", "annotations", "13.0")])
    return ["java", "-Xmx4g", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-no-reflect",
            "-jvm-target", "17", "-Xnullability-annotations=@android.annotation:warn", "-nowarn",
            "-Xplugin=" + jar("org.jetbrains.kotlin", "kotlin-serialization-compiler-plugin", KV),
            "-Xplugin=" + jar("org.jetbrains.kotlin", "kotlin-parcelize-compiler", KV),
            "-classpath", cp, "-d", kdir]


def slot():
    """At most three checks compile at once (each takes a few GB)."""
    import fcntl
    import time
    while True:
        for i in range(3):
            f = open(f"/tmp/momo-check-slot-{i}.lock", "w")
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(2)


def main():
    args = sys.argv[1:]
    if not args or args[0].startswith("-"):
        sys.exit(__doc__)
    held = slot()
    out = os.path.abspath(args[0])
    kotlin = "--java-only" not in args
    java = "--kotlin-only" not in args
    greps = [args[i + 1] for i, a in enumerate(args) if a == "--grep"]
    os.makedirs(out, exist_ok=True)
    src = os.path.join(out, "src")
    if os.path.isdir(src):
        shutil.rmtree(src)
    kt_classes, skip = set(), internals()
    for top in ("src/main/java", "stubs"):
        for d, _, names in os.walk(os.path.join(ROOT, top)):
            for n in names:
                p = os.path.join(d, n)
                if n.endswith((".java", ".kt")) and os.path.relpath(p, ROOT) not in skip:
                    dst = os.path.join(src, os.path.relpath(p, os.path.join(ROOT, top)))
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    if not os.path.exists(dst):
                        os.symlink(p, dst)
                    if n.endswith(".kt"):
                        text = open(p, encoding="utf-8", errors="replace").read()
                        kt_classes.update(re.findall(r"^(?:[a-z ]*)(?:class|object|interface)\s+(\w+)", text, re.M))
    gen, cp = prepare(out)
    files = [os.path.join(d, n) for d, _, ns in os.walk(src) for n in ns] + \
            [os.path.join(d, n) for d, _, ns in os.walk(gen) for n in ns if n.endswith(".java")]
    summary = {}
    kdir = os.path.join(out, "kt-classes")
    if kotlin:
        shutil.rmtree(kdir, ignore_errors=True)
        cmd = kotlinc(cp, kdir) + files
        r = subprocess.run(cmd, capture_output=True, text=True)
        lines = [l.replace(src + "/", "") for l in (r.stdout + r.stderr).splitlines() if ": error: " in l]
        open(os.path.join(out, "kotlin.txt"), "w").write("\n".join(lines) + "\n")
        for l in lines:
            summary[l.split(":")[0]] = summary.get(l.split(":")[0], 0) + 1
        print(f"kotlin: {len(lines)} errors")
    if java:
        jdir = os.path.join(out, "java-classes")
        shutil.rmtree(jdir, ignore_errors=True)
        jfiles = [f for f in files if f.endswith(".java")]
        argf = os.path.join(out, "javac-files.txt")
        open(argf, "w").write("\n".join(jfiles))
        jcp = cp + (":" + kdir if os.path.isdir(kdir) else "")
        r = subprocess.run(["javac", "-J-Xmx3g", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8",
                            "-cp", jcp, "-d", jdir, "@" + argf], capture_output=True, text=True, cwd=out)
        blocks = re.split(r"\n(?=\S[^\n]*\.java:\d+: error: )", "\n" + r.stderr)
        kept = []
        for b in blocks:
            b = b.strip("\n")
            if ": error: " not in b:
                continue
            m = re.search(r"symbol:\s+class (\w+)", b)
            m2 = re.search(r"import [\w.]+\.(\w+);", b)
            if "cannot find symbol" in b and ((m and m.group(1) in kt_classes) or (m2 and m2.group(1) in kt_classes and not m)):
                continue
            if "does not exist" in b and m2 and m2.group(1) in kt_classes:
                continue
            kept.append(b.replace(src + "/", ""))
        if r.returncode and not kept:
            kept.append("javac failed without a file error: " + r.stderr[-2000:])
        open(os.path.join(out, "java.txt"), "w").write("\n".join(kept) + "\n")
        for b in kept:
            summary[b.split(":")[0]] = summary.get(b.split(":")[0], 0) + 1
        print(f"java: {len(kept)} errors")
    with open(os.path.join(out, "summary.txt"), "w") as f:
        for k, v in sorted(summary.items(), key=lambda x: -x[1]):
            f.write(f"{v}\t{k}\n")
    if greps:
        mine = {k: v for k, v in summary.items() if any(k.startswith(g) for g in greps)}
        print(f"in {', '.join(greps)}: {sum(mine.values())} errors in {len(mine)} files")


if __name__ == "__main__":
    main()
