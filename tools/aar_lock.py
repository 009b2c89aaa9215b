#!/usr/bin/env python3
"""Flatten the dependency graph of Android libraries (AARs) into a pinned list for Maven.

Why: many AAR POMs (material, constraintlayout, hilt-android, ...) name their AAR
dependencies with no <type>, so Maven asks for a .jar that does not exist; and Maven's
nearest-wins picks old AndroidX versions where Gradle would take the highest. This script
(run by a developer when the roots change, never in CI) walks the POMs, takes the highest
version of every module (Gradle-like, honouring the POMs' dependencyManagement constraints),
reads each module's <packaging> to know aar vs jar, and rewrites the block between
<!-- BEGIN aar-lock --> and <!-- END aar-lock --> in the given pom.xml: one <dependency>
per module, with its type and an exclusion of all transitives.

usage: aar_lock.py ROOTS_FILE POM_FILE [PROVIDED_POM]
ROOTS_FILE: one groupId:artifactId:version per line (# comments allowed).
PROVIDED_POM: another pom with a lock block (e.g. the main one, for a test lock): its modules
are left out of this lock (a warning is printed where this lock would want a higher version).
"""
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
SKIP_GROUPS = ("org.jetbrains.kotlin", "org.jetbrains.kotlinx")  # managed by the BOMs in the parent pom
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    m = re.match(r"([\d.]*\d)(.*)$", v)
    nums, rest = (m.group(1), m.group(2)) if m else ("0", v)
    num = [int(p) for p in nums.split(".")]
    while num and num[-1] == 0:
        num.pop()
    q = re.match(r"[.\-]?(alpha|beta|rc|dev|m)(\d*)", rest.lower())
    if not rest:
        qual = (1, 0, 0)
    elif q:
        qual = (0, {"dev": -4, "alpha": -3, "beta": -2, "m": -2, "rc": -1}[q.group(1)], int(q.group(2) or 0))
    else:
        qual = (1, 1, 0)  # e.g. -android, -jre: a release
    return (tuple(num), qual)


def vmax(a, b):
    if a is None:
        return b
    return b if vkey(b) > vkey(a) else a


def clean_version(v):
    v = v.strip()
    if v[0] in "[(":
        inner = v[1:-1].split(",")
        return inner[0].strip() or inner[-1].strip()
    return v


def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def fetch_poms(coords):
    """Download POMs with one mvn call (no transitives)."""
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not missing:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in missing)
    pom = ("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
           "<groupId>x</groupId><artifactId>pomfetch</artifactId><version>1</version>"
           f"<packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write(pom)
        subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"),
                        "dependency:resolve", "-Dmdep.failOnMissing=false"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    for c in missing:
        if not os.path.exists(pom_path(*c)):
            sys.exit(f"POM not served: {':'.join(c)}")


def read_pom(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    def t(el, name):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else None
    packaging = t(root, "packaging") or "jar"
    props = {"project.version": v, "version": v, "pom.version": v}
    pe = root.find(NS + "properties")
    for p in (pe if pe is not None else []):
        props[p.tag.replace(NS, "")] = (p.text or "").strip()
    def interp(x):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), x) if x else x
    _t = t
    def t(el, name):
        return interp(_t(el, name))
    deps, constraints = [], []
    ds = root.find(NS + "dependencies")
    for d in (ds if ds is not None else []):
        scope = t(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or (t(d, "optional") == "true"):
            continue
        if t(d, "groupId").startswith(SKIP_GROUPS):
            continue
        if t(d, "version") is None or "$" in t(d, "version"):
            print(f"skipped (version from a parent POM) in {g}:{a}:{v}: {t(d, 'groupId')}:{t(d, 'artifactId')}", file=sys.stderr)
            continue
        deps.append((t(d, "groupId"), t(d, "artifactId"), clean_version(t(d, "version"))))
    dm = root.find(NS + "dependencyManagement")
    if dm is not None and dm.find(NS + "dependencies") is not None:
        for d in dm.find(NS + "dependencies"):
            if t(d, "version"):
                constraints.append((t(d, "groupId"), t(d, "artifactId"), clean_version(t(d, "version"))))
    return packaging, deps, constraints


def main():
    roots_file, pom_file = sys.argv[1], sys.argv[2]
    provided = {}
    if len(sys.argv) > 3:
        ptext = open(sys.argv[3]).read()
        block = ptext[ptext.index("<!-- BEGIN aar-lock"):ptext.index("<!-- END aar-lock -->")]
        for m in re.finditer(r"<groupId>(.*?)</groupId><artifactId>(.*?)</artifactId><version>(.*?)</version>", block):
            provided[(m.group(1), m.group(2))] = m.group(3)
    roots = []
    for line in open(roots_file):
        line = line.split("#")[0].strip()
        if line:
            g, a, v = line.split(":")
            roots.append((g, a, v))
    best = {}
    for g, a, v in roots:
        best[(g, a)] = vmax(best.get((g, a)), v)
    info = {}
    while True:
        # closure under current best versions
        seen, frontier, constraints = set(), [ga for ga in best if ga in {(g, a) for g, a, _ in roots}], {}
        changed = False
        while frontier:
            fetch_poms([(g, a, best[(g, a)]) for g, a in frontier if (g, a, best[(g, a)]) not in info])
            nxt = []
            for g, a in frontier:
                if (g, a) in seen:
                    continue
                seen.add((g, a))
                key = (g, a, best[(g, a)])
                if key not in info:
                    fetch_poms([key])  # its version may have risen since the batch fetch
                    info[key] = read_pom(*key)
                _, deps, cons = info[key]
                for cg, ca, cv in cons:
                    constraints[(cg, ca)] = vmax(constraints.get((cg, ca)), cv)
                for dg, da, dv in deps:
                    if dg.startswith(SKIP_GROUPS):
                        continue
                    nv = vmax(best.get((dg, da)), dv)
                    if nv != best.get((dg, da)):
                        best[(dg, da)] = nv
                        changed = True
                    if (dg, da) not in seen:
                        nxt.append((dg, da))
            frontier = nxt
        for ga, cv in constraints.items():
            if ga in seen and vmax(best[ga], cv) != best[ga]:
                best[ga] = cv
                changed = True
        if not changed:
            break
    # order: every module before the modules it depends on (resource overlay priority, like AGP)
    order, state = [], {}
    def visit(ga):
        if state.get(ga):
            return
        state[ga] = 1
        for dg, da, _ in info[(ga[0], ga[1], best[ga])][1]:
            if (dg, da) in seen:
                visit((dg, da))
        order.append(ga)
    for g, a, _ in roots:
        visit((g, a))
    order.reverse()
    lines = []
    for g, a in order:
        v = best[(g, a)]
        if (g, a) in provided:
            if vkey(v) > vkey(provided[(g, a)]):
                print(f"warning: {g}:{a} wanted at {v}, provided at {provided[(g, a)]}", file=sys.stderr)
            continue
        packaging = info[(g, a, v)][0]
        typ = "aar" if packaging == "aar" else "jar"
        lines.append(
            f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            + (f"<type>{typ}</type>" if typ != "jar" else "")
            + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    text = open(pom_file).read()
    begin, end = "<!-- BEGIN aar-lock", "<!-- END aar-lock -->"
    i, j = text.index(begin), text.index(end)
    i = text.index("-->", i) + 3
    text = text[:i] + "\n" + "\n".join(lines) + "\n    " + text[j:]
    open(pom_file, "w").write(text)
    print(f"{len(lines)} modules pinned ({sum('<type>aar' in l for l in lines)} AARs)")


if __name__ == "__main__":
    main()
