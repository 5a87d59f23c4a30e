#!/usr/bin/env python3
"""Finds the largest set of the app's files that compiles, and writes the rest into the second
section of 001_app/not-in-build.txt ("Not compiling yet"); then the tests that compile against
it, writing the others into its third section ("Tests not compiling yet").

Each round compiles the app (Kotlin, then javac), drops the files that have errors and every file
that names a class they declare, and compiles again, until the build passes. The first section
of the list (files that stay out, named in the README) is kept as it is.

  buildtools/fixpoint.py [--from-list]   run from anywhere in the checkout; android-deps and
                                         android-test-deps must be installed (mvn -o install -pl
                                         android-deps,android-test-deps -am)
  --from-list   start from the current list instead of from every file
"""
import collections, os, re, shutil, subprocess, sys

top = subprocess.run(["git", "rev-parse", "--show-toplevel"], stdout=subprocess.PIPE, text=True).stdout.strip()
APP = os.path.join(top, "001_app")
SRC = os.path.join(APP, "src/main/java")
LIST = os.path.join(APP, "not-in-build.txt")
MARK = "# Not compiling yet"
TMARK = "# Tests not compiling yet"
TEST = os.path.join(APP, "src/test/java")

def read_list():
    head, stay, rest, tests, section = [], [], [], [], 0
    for line in open(LIST):
        line = line.rstrip("\n")
        if line.startswith(MARK):
            section = 2
        elif line.startswith(TMARK):
            section = 3
        elif line.startswith("#") or not line.strip():
            if section <= 1 and line.startswith("#"):
                head.append(line)
        else:
            section = max(section, 1)
            (stay, rest, tests)[section - 1].append(line.strip())
    return head, stay, rest, tests

def write_list(head, stay, rest, tests=()):
    with open(LIST, "w") as f:
        f.write("\n".join(head) + "\n")
        for p in sorted(stay):
            f.write(p + "\n")
        f.write(MARK + " (buildtools/fixpoint.py rewrites this part):\n")
        for p in sorted(rest):
            f.write(p + "\n")
        f.write(TMARK + " (buildtools/fixpoint.py rewrites this part, relative to src/test/java):\n")
        for p in sorted(tests):
            f.write(p + "\n")

# Top-level declarations: those that start a line (nested ones are named through their outer class).
DECL = re.compile(r"^(?:(?:public|private|internal|protected|abstract|final|open|sealed|data|enum|annotation|"
                  r"inner|static|value|inline|expect|actual|const|suspend|operator|infix|tailrec)\s+)*"
                  r"(?:class|interface|object|typealias|@interface|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?`?(\w+)", re.M)

def index(files):
    info, by_token = {}, collections.defaultdict(set)
    for p in files:
        s = open(os.path.join(SRC, p), encoding="utf-8", errors="replace").read()
        m = re.search(r"^\s*package\s+([\w.]+)", s, re.M)
        pkg = m.group(1) if m else ""
        names = set(n for n in DECL.findall(s))
        # Words in comments and string literals name nothing.
        code = re.sub(r'/\*.*?\*/|//[^\n]*|"(?:\\.|[^"\\\n])*"', " ", s, flags=re.S)
        tokens = set(re.findall(r"\w+", code))
        info[p] = (pkg, names, s)
        for t in tokens:
            by_token[t].add(p)
    return info, by_token

def dependents(removed, candidates, info, by_token):
    out = set()
    queue = list(removed)
    while queue:
        f = queue.pop()
        pkg, names, _ = info[f]
        for n in names:
            for g in by_token.get(n, ()):
                if g in out or g not in candidates or g in removed:
                    continue
                gpkg, _, gs = info[g]
                if gpkg == pkg or (pkg and (pkg + "." + n) in gs) or ("import " + pkg + ".*") in gs:
                    out.add(g)
                    queue.append(g)
    return out

ERR = re.compile(r"^\[ERROR\] .*?/target/app-src/(\S+?\.(?:kt|java))(?::\[|: \()")
TERR = re.compile(r"^\[ERROR\] .*?/target/app-test-src/(\S+?\.(?:kt|java))(?::\[|: \()")

def compile_once(goal="compile", pattern=ERR):
    # Classes of files that have left the build must not stay behind to satisfy their callers.
    shutil.rmtree(os.path.join(APP, "target/classes"), ignore_errors=True)
    shutil.rmtree(os.path.join(APP, "target/test-classes"), ignore_errors=True)
    r = subprocess.run(["mvn", "-B", "-o", "-pl", "001_app", goal], cwd=top,
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    bad = set()
    for line in r.stdout.splitlines():
        m = pattern.match(line)
        if m:
            bad.add(m.group(1))
    return r.returncode == 0, bad, r.stdout

def main():
    head, stay, rest, tests = read_list()
    every = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs)
    stay_set = set(stay)
    candidates = set(every) - stay_set
    if "--from-list" in sys.argv:
        candidates -= set(rest)
    info, by_token = index(candidates)
    round_ = 0
    while True:
        round_ += 1
        write_list(head, stay, set(every) - stay_set - candidates)
        ok, bad, log = compile_once()
        print(f"round {round_}: {len(candidates)} files, {len(bad)} with errors", flush=True)
        if ok:
            break
        bad &= candidates
        if not bad:
            print(log[-4000:])
            sys.exit("the build fails without naming a source file; see above")
        deps = dependents(bad, candidates, info, by_token)
        candidates -= bad | deps
    print(f"compiles: {len(candidates)} of {len(every) - len(stay)} files")
    out_tests = set()
    while True:
        write_list(head, stay, set(every) - stay_set - candidates, out_tests)
        ok, bad, log = compile_once("test-compile", TERR)
        print(f"tests: {len(bad)} files with errors", flush=True)
        if ok:
            break
        if not bad - out_tests:
            print(log[-4000:])
            sys.exit("the tests fail to compile without naming a test file; see above")
        out_tests |= bad
    print(f"tests left out: {len(out_tests)}")

if __name__ == "__main__":
    main()
