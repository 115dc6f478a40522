#!/usr/bin/env python3
"""Recomputes build-excludes.txt: the first-commit Java files that don't compile yet.

Compiles every Java file under src/main/java (with the generated R classes and stubs/sdk) with
javac, drops each file that has an error, and repeats until the rest compiles. Kotlin files are
left as build-excludes.txt lists them. Needs one `mvn -B compile` first (class path, R, AARs).
usage: python3 tools/prune-excludes.py [--show FILE_PREFIX] [--dry]
  --show: print the errors of the files whose path (relative to src/main/java) starts with FILE_PREFIX
  --dry: write nothing, only report. BUILD_DIR=... reads another build directory than target/.
"""
import glob, os, re, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.environ.get("BUILD_DIR", os.path.join(BASE, "target"))
SRC = os.path.join(BASE, "src/main/java")
args = sys.argv[1:]
dry = "--dry" in args
show = args[args.index("--show") + 1] if "--show" in args else None

cpfile = os.path.join(T, "classpath.txt")
if not os.path.exists(cpfile):
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + cpfile], cwd=BASE, check=True)
cp = open(cpfile).read().strip().split(":")
cp += glob.glob(os.path.join(T, "aar/main/*/classes.jar")) + glob.glob(os.path.join(T, "aar/main/*/libs/*.jar"))
kt_out = os.path.join(T, "kotlin-classes")
if os.path.isdir(kt_out):
    cp.append(kt_out)

old = [l.strip() for l in open(os.path.join(BASE, "build-excludes.txt")) if l.strip() and not l.startswith("#")]
kt_excluded = [l for l in old if l.endswith(".kt")]
files = sorted(os.path.relpath(p, SRC) for p in glob.glob(SRC + "/**/*.java", recursive=True))
always = glob.glob(os.path.join(T, "generated-sources/r/**/*.java"), recursive=True) \
    + glob.glob(os.path.join(BASE, "stubs/sdk/*/**/*.java"), recursive=True)
out = os.path.join(T, "prune-out")
dropped = set()
err_re = re.compile(r"^(/[^:]+\.java):\d+: error:")
while True:
    todo = [f for f in files if f not in dropped]
    argf = os.path.join(T, "prune-args.txt")
    with open(argf, "w") as a:
        for f in todo:
            a.write(os.path.join(SRC, f) + "\n")
        for f in always:
            a.write(f + "\n")
    os.makedirs(out, exist_ok=True)
    r = subprocess.run(["javac", "-J-Xmx3g", "-nowarn", "-proc:none", "-implicit:none", "-Xmaxerrs", "100000",
                        "-encoding", "UTF-8", "-d", out, "-cp", ":".join(cp), "@" + argf],
                       capture_output=True, text=True)
    bad = set()
    lines = r.stdout.splitlines() + r.stderr.splitlines()
    for i, l in enumerate(lines):
        m = err_re.match(l)
        if m:
            p = m.group(1)
            if not p.startswith(SRC + "/"):
                print("error outside src/main/java:\n" + "\n".join(lines[i:i + 3]))
                sys.exit(1)
            rel = os.path.relpath(p, SRC)
            bad.add(rel)
            if show and rel.startswith(show):
                print("\n".join(lines[i:i + 3]))
    if r.returncode != 0 and not bad:
        print(r.stderr[-3000:]); sys.exit(1)
    print(f"pass: {len(todo)} files, {len(bad)} with errors", file=sys.stderr)
    if not bad:
        break
    dropped |= bad
    show = None
new = sorted(dropped | set(kt_excluded))
if dry:
    print(f"would leave the list: {sorted(set(old) - set(new))}\nwould join: {sorted(set(new) - set(old))}")
    sys.exit(0)
with open(os.path.join(BASE, "build-excludes.txt"), "w") as f:
    f.write("\n".join(new) + "\n")
print(f"build-excludes.txt: {len(new)} files ({len(set(old) - set(new))} left the list, {len(set(new) - set(old))} joined)")
