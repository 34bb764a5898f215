#!/usr/bin/env python3
"""Recomputes pom.xml's <app.excludes>: the files of src/main/java that don't compile yet.

Run from the project root after `mvn -B compile` has failed or passed once (so that target/classes holds the AAR
classes, target/generated-sources/aapt the R classes and ~/.m2 the Kotlin compiler):
    mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile
    python3 build/left_out.py
It compiles every .kt file (kotlinc, reading the Java sources) and then every .java file (javac, with the Kotlin
classes), drops the files that have errors, and repeats until both pass; then it writes the list, folders where all
their files are left out, into pom.xml and the README's groups. The other versions below always stay out."""
import os
import re
import shutil
import subprocess
import sys

OTHER_VERSIONS = ["androidx/lifecycle", "com/lordenix/kakoak", "kotlinx/coroutines/selects", "src"]
ROOT = os.getcwd()
SRC = os.path.join(ROOT, "src/main/java")
M2 = os.path.expanduser("~/.m2/repository/")
KOTLINC = [M2 + p for p in (
    "org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar",
    "org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar",
    "org/jetbrains/annotations/13.0/annotations-13.0.jar",
    "org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar",
    "org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
    "org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar",
    "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar")]

REASONS = [  # README groups for the left-out entries, first match wins
    (r"^com/lordenix/kakoak/$", "another version of the native module com/tallaren/superapp (its twins are built)"),
    (r"^src/$", "another version: misplaced copies of com.lordenix.kakoak and com.tallaren.superapp classes"),
    (r"^androidx/lifecycle/$", "decompiled pieces of androidx lifecycle, which is served; nothing calls them"),
    (r"^kotlinx/coroutines/selects/$", "a decompiled piece of kotlinx-coroutines, which is served; it would shadow the real class"),
    (r"\.\d+\.(java|kt)$", "a piece of class A (A.N file) or a repeat of it; joined under its issue (issue 17 for com/zalrobex)"),
    (r"^com/zalrobex/|^app/sdk/", "does not compile yet (issues 15, 16, 17)"),
    (r"^org/veldazo/", "does not compile yet (issue 5)"),
    (r"^com/tallaren/superapp/MainActivity|^app/call/|^app/callOverlay/|^app/init/|^app/receiver/", "does not compile yet (issues 3, 4)"),
    (r"^com/tallaren/superapp/databinding/|_ViewBinding\.java$", "does not compile yet (issue 13)"),
    (r"^com/tallaren/superapp/database/datasource/|^com/tallaren/superapp/database/constant/", "does not compile yet (issue 10)"),
    (r"^com/tallaren/superapp/database/model/", "does not compile yet (issue 8)"),
    (r"^com/tallaren/superapp/(model|base/model|base/network)/", "does not compile yet (issue 9)"),
    (r"^com/tallaren/superapp/(restful|common/api)/|^com/tallaren/superapp/helper/httprequest/", "does not compile yet (issue 11)"),
    (r"^com/tallaren/superapp/business/MessageBusiness|^com/tallaren/superapp/helper/message/", "does not compile yet (issue 12)"),
    (r"^com/tallaren/superapp/(util|helper|base/utils|common/utils)/", "does not compile yet (issue 6)"),
    (r"^com/tallaren/superapp/(app|business|di|network|firebase|broadcast|task|notification|listeners|controllers|daily|gamehtml5)/",
     "does not compile yet (issue 7)"),
    (r"^com/tallaren/superapp/", "does not compile yet (issues 13, 14)"),
    (r"^(?!com/|org/)[a-z0-9_]+/", "does not compile yet (issue 4: renamed library pieces that CallOverlayHandler, TaskRunner and the other merged classes reach)"),
    (r"^com/|^org/", "does not compile yet (other vendor SDKs: classes they name are missing; after issues 6, 13, 14)"),
]


def write_readme(entries):
    """Rewrites the groups of the README's 'Left out of the build' section (its opening paragraphs stay)."""
    text = open("README.md").read()
    head, _, section = text.partition("## Left out of the build\n")
    intro = section.split("\n### ")[0]
    groups = {}
    for e in sorted(entries):
        reason = next(r for p, r in REASONS if re.search(p, e))
        groups.setdefault(reason, []).append(e)
    out = [head + "## Left out of the build\n" + intro.rstrip("\n") + "\n"]
    for reason, items in groups.items():
        out.append(f"### {reason[0].upper() + reason[1:]}\n\n" + ", ".join(f"`{i}`" for i in items) + "\n")
    open("README.md", "w").write("\n".join(out))


def sources(folder, exts):
    return sorted(os.path.join(d, f) for d, _, fs in os.walk(folder) for f in fs if f.endswith(exts))


def rel(path):
    return os.path.relpath(path, SRC)


def failing(output):
    bad = set()
    for line in output.splitlines():
        m = re.match(r"^(?:e: )?(?:file://)?([^:\s]+\.(?:java|kt))[:(]\d+", line)
        if m and ("error" in line or line.startswith("e: ")):
            bad.add(os.path.abspath(os.path.join(ROOT, m.group(1))))
    return bad


def compile_step(cmd, args, outdir):
    shutil.rmtree(outdir, ignore_errors=True)
    os.makedirs(outdir)
    with open(outdir + ".args", "w") as f:
        f.write("\n".join(args))
    run = subprocess.run(cmd + ["@" + outdir + ".args"], capture_output=True, text=True)
    bad = failing(run.stdout + run.stderr)
    if run.returncode != 0 and not {b for b in bad if b.startswith(SRC)}:
        sys.exit("compiler failed outside src/main/java:\n" + (run.stdout + run.stderr)[-4000:])
    return {b for b in bad if b.startswith(SRC)}


def main():
    jars = [j for j in open("target/cp.txt").read().strip().split(":") if j.endswith(".jar")]
    cp = ":".join(jars + [os.path.join(ROOT, "target/classes")])
    out = os.path.join(ROOT, "target/left-out")
    everything = sources(SRC, (".java", ".kt"))
    kept = [f for f in everything if not re.search(r"\.\d+\.(java|kt)$", f)
            and not any(rel(f) == o or rel(f).startswith(o + "/") for o in OTHER_VERSIONS)]
    extra = sources("stubs", (".java", ".kt")) + sources("target/generated-sources/aapt", (".java",))
    while True:
        kts = [f for f in kept if f.endswith(".kt")] + [f for f in extra if f.endswith(".kt")]
        javas = [f for f in kept if f.endswith(".java")] + [f for f in extra if f.endswith(".java")]
        bad = compile_step(["java", "-Xmx8g", "-cp", ":".join(KOTLINC), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                            "-nowarn", "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-cp", cp,
                            "-d", out + "/kotlin"], kts + javas, out + "/kotlin") if kts else set()
        if not bad:
            bad = compile_step(["javac", "-J-Xmx8g", "-nowarn", "-encoding", "UTF-8", "-proc:none", "-Xmaxerrs",
                                "1000000", "-XDshould-stop.ifError=FLOW", "-cp", cp + ":" + out + "/kotlin",
                                "-d", out + "/java"], javas, out + "/java")
        print(f"{len(kept)} files, {len(bad)} with errors", flush=True)
        if not bad:
            break
        kept = [f for f in kept if f not in bad]
    other = {rel(f) for f in everything if any(rel(f).startswith(o + "/") for o in OTHER_VERSIONS)}
    left = {rel(f) for f in everything} - {rel(f) for f in kept} - other
    total, lost = {}, {}
    for r in set(map(rel, everything)) - other:
        d = os.path.dirname(r)
        while d:
            total[d] = total.get(d, 0) + 1
            lost[d] = lost.get(d, 0) + (r in left)
            d = os.path.dirname(d)
    entries = set()
    for r in left:
        top, d = None, os.path.dirname(r)
        while d:
            if total[d] == lost[d]:
                top = d
            d = os.path.dirname(d)
        entries.add(top + "/" if top else r)
    entries |= {o + "/" for o in OTHER_VERSIONS}
    body = "\n".join("      " + e for e in sorted(entries))
    pom = open("pom.xml").read()
    pom = re.sub(r"<app.excludes>.*?</app.excludes>",
                 lambda m: "<app.excludes>\n" + body + "\n    </app.excludes>", pom, flags=re.S)
    open("pom.xml", "w").write(pom)
    write_readme(entries)
    print(f"{len(kept)} files compile; {len(entries)} entries in <app.excludes>")


main()
