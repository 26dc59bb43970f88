#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) before javac.

1. Puts the classes of every AAR that Maven copied to target/aars (classes.jar, libs/*.jar) into
   target/classes, so that javac and the tests see them; a class that stubs/ replaces stays out.
2. Copies each AAR's res/ into target/libres, rewritten where Debian's aapt v1 cannot read what
   aapt2 accepts (id shorthand, macros, inline aapt:attr, format on android: attrs, percentage
   dimens, forward @id references).
3. Builds a tiny "android" package holding the framework resources newer than API 29 that the
   resources name, at their real ids (read from android.R in the android-all jar).
4. Links src/main/res with the libraries' res into target/resources.ap_ (with src/main/assets),
   writes R for the app and for each library package from the merged ids, and compiles them.
5. Writes com/android/tools/test_config.properties so Robolectric loads the linked resources.

Usage: link_resources.py <project dir> <android-all jar>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
from xml.dom import minidom

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.draravel.webbiebase"

base = os.path.abspath(sys.argv[1])
android_all = sys.argv[2]
target = os.path.join(base, "target")
aars_dir = os.path.join(target, "aars")
classes_dir = os.path.join(target, "classes")
work = os.path.join(target, "aapt")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")
app_assets = os.path.join(base, "src", "main", "assets")


def run(cmd, **kw):
    result = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]) + " ...")
    return result.stdout


# ---------------------------------------------------------------- the AARs and their order
def find_aars():
    found = {}
    for root, _, files in os.walk(aars_dir):
        for f in files:
            if f.endswith(".aar"):
                rel = os.path.relpath(root, aars_dir).split(os.sep)
                group, artifact = ".".join(rel[:-2]), rel[-2]
                found[(group, artifact)] = (os.path.join(root, f), os.path.join(root, f[:-4] + ".pom"))
    return found


def pom_dependencies(pom):
    if not os.path.exists(pom):
        return []
    text = open(pom, encoding="utf-8").read()
    text = re.sub(r"<dependencyManagement>.*?</dependencyManagement>", "", text, flags=re.S)
    return re.findall(r"<dependency>\s*<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>", text)


def dependents_first(aars):
    """Orders the AARs so that a library comes before the libraries it depends on (aapt keeps the
    first -S folder's resource on a duplicate name)."""
    deps = {k: [tuple(d) for d in pom_dependencies(v[1]) if tuple(d) in aars] for k, v in aars.items()}
    order, state = [], {}

    def visit(k):
        if state.get(k):
            return
        state[k] = 1
        for d in deps[k]:
            visit(d)
        order.append(k)

    for k in sorted(aars):
        visit(k)
    return list(reversed(order))


# ---------------------------------------------------------------- 1. classes
def extract_classes(aars):
    stamp = os.path.join(classes_dir, ".aar-classes")
    key = "\n".join(sorted(p for p, _ in aars.values()))
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    os.makedirs(classes_dir, exist_ok=True)
    for aar, _ in aars.values():
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    with zipfile.ZipFile(z.open(name)) as jar:
                        for entry in jar.infolist():
                            n = entry.filename
                            if entry.is_dir() or re.match(r"META-INF/.*\.(SF|RSA|DSA|EC)$", n) or n == "META-INF/MANIFEST.MF":
                                continue
                            # A class that stubs/ replaces stays out, so javac's own is the one used.
                            if os.path.exists(os.path.join(base, "stubs", n[:-len(".class")] + ".java")):
                                continue
                            jar.extract(entry, classes_dir)
    open(stamp, "w").write(key)


# ---------------------------------------------------------------- 2. library resources
def extract_res(aars, order):
    """Returns [(res dir, package, R.txt path)] in link order."""
    libs = []
    out = os.path.join(work, "libres")
    shutil.rmtree(out, ignore_errors=True)
    for key in order:
        aar = aars[key][0]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            pkg = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode("utf-8")).group(1)
            dest = os.path.join(out, "%s_%s" % key)
            os.makedirs(dest)
            rtxt = os.path.join(dest, "R.txt")
            if "R.txt" in names:
                open(rtxt, "wb").write(z.read("R.txt"))
            else:
                open(rtxt, "w").close()
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            for n in res:
                z.extract(n, dest)
            libs.append((os.path.join(dest, "res") if res else None, pkg, rtxt))
    macros = {}
    for res, _, _ in libs:
        if res:
            collect_macros(res, macros)
    for res, _, _ in libs:
        if res:
            rewrite_res(res, macros)
    return libs


def xml_files(res):
    for folder in sorted(os.listdir(res)):
        for f in sorted(os.listdir(os.path.join(res, folder))):
            if f.endswith(".xml"):
                yield folder, os.path.join(res, folder, f)


def collect_macros(res, macros):
    for folder, path in xml_files(res):
        if folder.startswith("values"):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
                macros[name] = value.strip()


def expand_macros(text, macros):
    for _ in range(10):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if new == text:
            break
        text = new
    return text


def rewrite_res(res, macros):
    for folder, path in list(xml_files(res)):
        text = open(path, encoding="utf-8").read()
        old = text
        if folder.startswith("values"):
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
        text = expand_macros(text, macros)
        if text != old:
            open(path, "w", encoding="utf-8").write(text)
        if "aapt:attr" in text:
            split_inline_xml(path)


def split_inline_xml(path):
    """Moves each <aapt:attr name="X"><child/></aapt:attr> into its own file, referenced as X."""
    folder = os.path.dirname(path)
    kind = os.path.basename(folder).split("-")[0]
    stem = os.path.basename(path)[:-4]
    doc = minidom.parse(path)
    count = 0
    while True:
        inline = doc.getElementsByTagName("aapt:attr")
        if not inline:
            break
        node = inline[-1]  # innermost last: handle nested ones first
        child = [c for c in node.childNodes if c.nodeType == c.ELEMENT_NODE][0]
        count += 1
        name = "%s__%d" % (stem, count)
        sub = minidom.Document()
        copy = child.cloneNode(True)
        sub.appendChild(copy)
        for prefix, uri in (("android", "http://schemas.android.com/apk/res/android"),
                            ("app", "http://schemas.android.com/apk/res-auto")):
            if prefix + ":" in copy.toxml():
                copy.setAttribute("xmlns:" + prefix, uri)
        open(os.path.join(folder, name + ".xml"), "w", encoding="utf-8").write(sub.toxml())
        node.parentNode.setAttribute(node.getAttribute("name"), "@%s/%s" % (kind, name))
        node.parentNode.removeChild(node)
    root = doc.documentElement
    if root.hasAttribute("xmlns:aapt"):
        root.removeAttribute("xmlns:aapt")
    open(path, "w", encoding="utf-8").write(doc.toxml())


# ---------------------------------------------------------------- 3. newer framework resources
def framework_names():
    names = set()
    dump = run(["aapt", "dump", "resources", FRAMEWORK_RES])
    for t, n in re.findall(r"spec resource 0x\w+ android:(\w+)/(\w+):", dump):
        names.add((t, n))
    return names


def android_ids(types):
    ids = {}
    for t in types:
        out = subprocess.run(["javap", "-cp", android_all, "-constants", "android.R$" + t],
                             capture_output=True, text=True).stdout
        for n, v in re.findall(r"public static final int (\w+) = (-?\d+);", out):
            ids[(t, n)] = int(v) & 0xFFFFFFFF
    return ids


def referenced_framework(res_dirs):
    refs = set()
    for res in res_dirs:
        for folder, path in xml_files(res):
            text = open(path, encoding="utf-8").read()
            for t, n in re.findall(r"[@?]android:(\w+)/(\w+)", text):
                refs.add((t, n))
            for n in re.findall(r"\?android:(\w+)[\"<\s]", text):
                refs.add(("attr", n))
            for n in re.findall(r'name="android:(\w+)"', text):
                refs.add(("attr", n))
            for n in re.findall(r"\sandroid:(\w+)=", text):
                refs.add(("attr", n))
    return refs


def build_shim(res_dirs):
    present = framework_names()
    missing = {r for r in referenced_framework(res_dirs) if r not in present}
    ids = android_ids(sorted({t for t, _ in missing}))
    missing = sorted(r for r in missing if r in ids)
    shim = os.path.join(work, "shim")
    shutil.rmtree(shim, ignore_errors=True)
    os.makedirs(os.path.join(shim, "res", "values"))
    open(os.path.join(shim, "AndroidManifest.xml"), "w").write('<manifest package="android"/>\n')
    values, public = [], []
    for t, n in missing:
        if t == "attr":
            values.append('<attr name="%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>' % n)
        elif t == "color":
            values.append('<color name="%s">#ff000000</color>' % n)
        elif t == "dimen":
            values.append('<dimen name="%s">0dp</dimen>' % n)
        elif t == "string":
            values.append('<string name="%s"></string>' % n)
        elif t == "integer":
            values.append('<integer name="%s">0</integer>' % n)
        elif t == "style":
            values.append('<style name="%s"/>' % n)
        else:
            values.append('<item type="%s" name="%s"/>' % (t, n))
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, n, ids[(t, n)]))
    open(os.path.join(shim, "res", "values", "values.xml"), "w").write(
        "<resources>\n%s\n</resources>\n" % "\n".join(values))
    open(os.path.join(shim, "res", "values", "public.xml"), "w").write(
        "<resources>\n%s\n</resources>\n" % "\n".join(public))
    apk = os.path.join(shim, "shim.apk")
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(shim, "AndroidManifest.xml"),
         "-S", os.path.join(shim, "res"), "-F", apk])
    return apk


# ---------------------------------------------------------------- 4. link and R classes
def link(libs, shim):
    gen = os.path.join(work, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--min-sdk-version", "21", "--target-sdk-version", "35", "-M", manifest, "-J", gen,
           "--output-text-symbols", work, "-F", os.path.join(target, "resources.ap_"),
           "-I", shim, "-I", FRAMEWORK_RES]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for res, _, _ in libs:
        if res:
            cmd += ["-S", res]
    if os.path.isdir(app_assets):
        cmd += ["-A", app_assets]
    run(cmd)
    return gen


def read_symbols(path):
    entries = {}
    for line in open(path, encoding="utf-8"):
        m = re.match(r"(int(?:\[\])?) (\w+) (\w+) (.*)$", line.strip())
        if m:
            entries[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return entries


def write_library_r(libs, gen):
    merged = read_symbols(os.path.join(work, "R.txt"))
    per_package = {}
    for _, pkg, rtxt in libs:
        if pkg == APP_PACKAGE:
            continue
        per_package.setdefault(pkg, set()).update(read_symbols(rtxt).keys())
    for pkg, keys in per_package.items():
        if not keys:
            continue
        types = {}
        for t, n in sorted(keys):
            if (t, n) in merged:
                kind, value = merged[(t, n)]
                types.setdefault(t, []).append("    public static %s %s = %s;" % (kind, n, value))
        body = "".join("  public static final class %s {\n%s\n  }\n" % (t, "\n".join(v)) for t, v in types.items())
        folder = os.path.join(gen, *pkg.split("."))
        os.makedirs(folder, exist_ok=True)
        open(os.path.join(folder, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s}\n" % (pkg, body))


def compile_r(gen):
    # Code compiled against other ids keeps them inlined (R fields are constants): when the ids
    # change, the app's and its tests' classes are removed so that javac compiles them all again.
    symbols = os.path.join(work, "R.txt")
    previous = os.path.join(classes_dir, ".app-R.txt")
    current = open(symbols).read()
    if not os.path.exists(previous) or open(previous).read() != current:
        for compiled in (classes_dir, os.path.join(target, "test-classes")):
            shutil.rmtree(os.path.join(compiled, *APP_PACKAGE.split(".")), ignore_errors=True)
    sources = [os.path.join(r, f) for r, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
    run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", classes_dir] + sources)
    open(previous, "w").write(current)


# ---------------------------------------------------------------- 5. Robolectric's config
def write_test_config():
    folder = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "test_config.properties"), "w").write(
        "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
        % (os.path.join(target, "resources.ap_"), manifest, APP_PACKAGE))


def main():
    aars = find_aars()
    extract_classes(aars)
    libs = extract_res(aars, dependents_first(aars))
    res_dirs = [r for r, _, _ in libs if r] + ([app_res] if os.path.isdir(app_res) else [])
    shim = build_shim(res_dirs)
    gen = link(libs, shim)
    write_library_r(libs, gen)
    compile_r(gen)
    write_test_config()


main()
