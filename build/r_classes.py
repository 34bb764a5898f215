#!/usr/bin/env python3
"""Writes the R class of each library package (its own symbols, with the ids of the app's link) and the app's
other names for its R (AppResources, R_2, R2, and com.brirodor.R of the module that shares its resources), and the ColorStateListItem_android_lStar alias."""
import os, re, sys

gen, rtxt, aar = sys.argv[1:4]
APP = "com.tallaren.superapp"
values = {}
for line in open(rtxt):
    kind, typ, name, val = line.rstrip("\n").split(" ", 3)
    values[(typ, name)] = (kind, val)


def write(pkg, cls, symbols):
    by_type = {}
    for typ, name in symbols:
        if (typ, name) in values:
            by_type.setdefault(typ, {})[name] = values[(typ, name)]
    if by_type.get("styleable", {}).get("ColorStateListItem_lStar"):
        by_type["styleable"]["ColorStateListItem_android_lStar"] = by_type["styleable"]["ColorStateListItem_lStar"]
    out = [f"package {pkg};", "", f"public final class {cls} {{"]
    for typ in sorted(by_type):
        out.append(f"  public static final class {typ} {{")
        for name, (kind, val) in sorted(by_type[typ].items()):
            out.append(f"    public static final {kind} {name} = {val};" if kind == "int"
                       else f"    public static final int[] {name} = {val};")
        out.append("  }")
    out.append("}")
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, cls + ".java"), "w").write("\n".join(out) + "\n")


everything = list(values)
for cls in ("R", "AppResources", "R_2", "R2"):
    write(APP, cls, everything)
write("com.brirodor", "R", everything)
packages = {}
for lib in sorted(os.listdir(aar)):
    man, syms = os.path.join(aar, lib, "AndroidManifest.xml"), os.path.join(aar, lib, "R.txt")
    if os.path.exists(man) and os.path.exists(syms):
        pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
        packages.setdefault(pkg, set()).update(tuple(l.split(" ", 3)[1:3]) for l in open(syms) if l.strip())
for pkg, symbols in packages.items():
    if pkg != APP and symbols:
        write(pkg, "R", symbols)
