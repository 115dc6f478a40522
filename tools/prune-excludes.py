#!/usr/bin/env python3
"""Recomputes build-excludes.txt: the first-commit Java files that don't compile yet.

Compiles every Kotlin file (kotlin-compiler-embeddable, seeing the Java sources) and then every Java
file under src/main/java (with the generated R classes and stubs/sdk) with javac, drops each file
that has an error, and repeats until the rest compiles. Needs one `mvn -B generate-sources` first
(class path, R, AARs).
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
kt_out = os.path.join(T, "prune-kotlin")
M2 = os.path.expanduser("~/.m2/repository/")
KOTLINC = [M2 + j for j in ("org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar",
           "org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar",
           "org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar",
           "org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar",
           "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar",
           "org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
           "org/jetbrains/annotations/17.0.0/annotations-17.0.0.jar",
           "org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar")]

old = [l.strip() for l in open(os.path.join(BASE, "build-excludes.txt")) if l.strip() and not l.startswith("#")]
kt_files = sorted(os.path.relpath(p, SRC) for p in glob.glob(SRC + "/**/*.kt", recursive=True))
files = sorted(os.path.relpath(p, SRC) for p in glob.glob(SRC + "/**/*.java", recursive=True))
always = glob.glob(os.path.join(T, "generated-sources/r/**/*.java"), recursive=True) \
    + glob.glob(os.path.join(BASE, "stubs/sdk/*/**/*.java"), recursive=True)
out = os.path.join(T, "prune-out")
dropped = set()
err_re = re.compile(r"^(/[^:]+\.java):\d+: error:")
kt_err_re = re.compile(r"^(?:e: )?(?:file://)?([^: ]+\.kt):\d+:\d+: error")
while True:
    todo = [f for f in files if f not in dropped]
    kt_todo = [f for f in kt_files if f not in dropped]
    if kt_todo:
        subprocess.run(["rm", "-rf", kt_out])
        r = subprocess.run(["java", "-Xmx3g", "-cp", ":".join(KOTLINC), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                            "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn",
                            "-Xnullability-annotations=@android.annotation:warn", "-d", kt_out, "-cp", ":".join(cp)]
                           + [os.path.join(SRC, f) for f in kt_todo + todo] + always, capture_output=True, text=True, cwd=BASE)
        lines = r.stdout.splitlines() + r.stderr.splitlines()
        bad = set()
        for i, l in enumerate(lines):
            m = kt_err_re.match(l)
            if m:
                rel = os.path.relpath(os.path.join(BASE, m.group(1)), SRC)
                bad.add(rel)
                if show is not None and rel.startswith(show):
                    print("\n".join(lines[i:i + 2]))
        if r.returncode != 0 and not bad:
            print("\n".join(lines[-30:])); sys.exit(1)
        if bad:
            print(f"kotlin pass: {len(kt_todo)} files, {len(bad)} with errors", file=sys.stderr)
            dropped |= bad
            continue
    jcp = cp + ([kt_out] if kt_todo else [])
    argf = os.path.join(T, "prune-args.txt")
    with open(argf, "w") as a:
        for f in todo:
            a.write(os.path.join(SRC, f) + "\n")
        for f in always:
            a.write(f + "\n")
    os.makedirs(out, exist_ok=True)
    r = subprocess.run(["javac", "-J-Xmx3g", "-nowarn", "-proc:none", "-implicit:none", "-Xmaxerrs", "100000",
                        "-encoding", "UTF-8", "-d", out, "-cp", ":".join(jcp), "@" + argf],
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
            if show is not None and rel.startswith(show):
                print("\n".join(lines[i:i + 3]))
    if r.returncode != 0 and not bad:
        print(r.stderr[-3000:]); sys.exit(1)
    print(f"pass: {len(todo)} files, {len(bad)} with errors", file=sys.stderr)
    if os.environ.get("PRUNE_VERBOSE"):
        print("  dropped: " + " ".join(sorted(bad)), file=sys.stderr)
    if not bad:
        break
    dropped |= bad
    show = None
new = sorted(dropped)
if dry:
    print(f"would leave the list: {sorted(set(old) - set(new))}\nwould join: {sorted(set(new) - set(old))}")
    sys.exit(0)
with open(os.path.join(BASE, "build-excludes.txt"), "w") as f:
    f.write("\n".join(new) + "\n")
print(f"build-excludes.txt: {len(new)} files ({len(set(old) - set(new))} left the list, {len(set(new) - set(old))} joined)")
