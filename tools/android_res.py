#!/usr/bin/env python3
"""Android prep for a plain-Maven + Robolectric build (aapt 1, no Android SDK).

1. extracts every AAR listed in --aar-list (written by dependency:build-classpath
   with includeTypes=aar): classes.jar + libs/*.jar are unzipped into --classes
   (target/classes), res/, assets/, AndroidManifest.xml and R.txt into --work;
   (class files newer than --max-class-version get that version stamped);
2. sanitises library res for aapt 1 linking against API 29 framework-res
   (drops res dirs qualified -v30 and up and android:lStar references, rewrites
   <id name=".."/>, drops format= on android: attrs, turns @id/ into @+id/ in non-values xml);
3. links app res + all library res with aapt 1 into a resources apk for Robolectric;
4. writes R.java for every library package (only the symbols listed in that
   library's R.txt, values taken from the merged R.txt) and for the app package,
   unless the app package's R.java is checked in: then public.xml is generated
   from it so that aapt assigns exactly those ids.
Only the Python 3 standard library is used.
"""
import argparse, hashlib, os, re, shutil, subprocess, sys, zipfile

ap = argparse.ArgumentParser()
ap.add_argument('--aar-list', required=True)
ap.add_argument('--manifest', required=True)
ap.add_argument('--res', action='append', default=[])
ap.add_argument('--assets', action='append', default=[])
ap.add_argument('--src', action='append', default=[], help='source roots searched for a checked-in app R.java')
ap.add_argument('--extra-package', action='append', default=[], help='another package that gets the whole app R')
ap.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
ap.add_argument('--aapt', default='aapt')
ap.add_argument('--work', required=True, help='e.g. target/android')
ap.add_argument('--classes', required=True, help='e.g. target/classes')
ap.add_argument('--gen', required=True, help='R.java output root')
ap.add_argument('--apk', required=True, help='resources apk to write')
ap.add_argument('--max-class-version', type=int, default=61, help='61 = Java 17: newer class files get this version stamped')
a = ap.parse_args()

def log(*m): print('[android_res]', *m, flush=True)
def die(m): print('[android_res] ERROR:', m, file=sys.stderr); sys.exit(1)

if not shutil.which(a.aapt): die('aapt not found: apt-get install -y aapt android-framework-res')
if not os.path.isfile(a.framework): die(a.framework + ' missing: apt-get install -y android-framework-res')

def sanitise(res):
    """make aapt2-era res acceptable to aapt 1 linking against API 29."""
    if not os.path.isdir(res): return
    for sub in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', sub)
        if m and int(m.group(1)) > 29:          # values-v31, color-v31 ...: need newer framework attrs
            shutil.rmtree(os.path.join(res, sub))
    for root, _, files in os.walk(res):
        values = os.path.basename(root).startswith('values')
        for f in files:
            if not f.endswith('.xml'): continue
            p = os.path.join(root, f); t = open(p, encoding='utf-8').read()
            t2 = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)          # API 31 attr (core >= 1.7)
            t2 = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', t2)
            t2 = re.sub(r'\s+android:lStar="[^"]*"', '', t2)
            # aapt2-only shorthand <id name="x"/>  ->  <item type="id" name="x"/>
            t2 = re.sub(r'<id(\s+name="[^"]+")\s*/>', r'<item type="id"\1/>', t2)
            # aapt 1 rejects a format on a framework attr inside declare-styleable
            t2 = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t2)
            t2 = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', t2)
            if not values:                       # aapt 1 has no forward references: @id/x before @+id/x
                t2 = re.sub(r'"@id/', '"@+id/', t2)
            if t2 != t:
                open(p, 'w', encoding='utf-8').write(t2)

aars = [p for p in open(a.aar_list).read().strip().split(os.pathsep) if p.endswith('.aar')]
stamp = hashlib.sha1('\n'.join(aars).encode()).hexdigest()
stamp_file = os.path.join(a.classes, '.aar-classes.stamp')   # lives with the extracted classes
libs_dir = os.path.join(a.work, 'aars')

# ---- 1. extract AARs (only when the list of AAR files changed) ----
if not (os.path.isfile(stamp_file) and open(stamp_file).read() == stamp):
    log('extracting %d AARs' % len(aars))
    shutil.rmtree(libs_dir, ignore_errors=True)
    shutil.rmtree(a.classes, ignore_errors=True)   # drop stale library classes (app classes get recompiled)
    os.makedirs(a.classes, exist_ok=True)
    services, downgraded = {}, set()
    for i, path in enumerate(aars):
        parts = path.split(os.sep)
        d = os.path.join(libs_dir, '%03d-%s-%s' % (i, parts[-3], parts[-2]))
        os.makedirs(d)
        with zipfile.ZipFile(path) as z:
            for n in z.namelist():
                if n.endswith('/'): continue
                if n in ('AndroidManifest.xml', 'R.txt', 'classes.jar') or n.startswith(('res/', 'assets/')) \
                        or re.match(r'libs/[^/]+\.jar$', n):
                    z.extract(n, d)
        jars = [os.path.join(d, 'classes.jar')]
        if os.path.isdir(os.path.join(d, 'libs')):
            jars += [os.path.join(d, 'libs', f) for f in sorted(os.listdir(os.path.join(d, 'libs')))]
        for j in jars:
            if not os.path.isfile(j): continue
            with zipfile.ZipFile(j) as z:
                for n in z.namelist():
                    if n.endswith('/') or n.upper().startswith('META-INF/MANIFEST') or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA)$', n):
                        continue
                    if n.startswith('META-INF/services/'):
                        services.setdefault(n, []).append(z.read(n).decode())
                        continue
                    if n.endswith('.class'):
                        b = bytearray(z.read(n))
                        major = b[6] << 8 | b[7]
                        if major > a.max_class_version:   # e.g. flexible-adapter 5.1.0 here is Java 21 bytecode
                            b[6], b[7] = a.max_class_version >> 8, a.max_class_version & 0xff
                            downgraded.add(parts[-3])
                        out = os.path.join(a.classes, n); os.makedirs(os.path.dirname(out), exist_ok=True)
                        open(out, 'wb').write(b)
                    else:
                        z.extract(n, a.classes)
    if downgraded: log('class files above version %d relabelled %d in: %s' % (a.max_class_version, a.max_class_version, ' '.join(sorted(downgraded))))
    for n, texts in services.items():
        out = os.path.join(a.classes, n); os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, 'w').write('\n'.join(t.strip() for t in texts) + '\n')
    for lib in sorted(os.listdir(libs_dir)):
        sanitise(os.path.join(libs_dir, lib, 'res'))
    os.makedirs(a.classes, exist_ok=True); open(stamp_file, 'w').write(stamp)

libs = sorted(os.listdir(libs_dir)) if os.path.isdir(libs_dir) else []
def manifest_package(p):
    m = re.search(r'package\s*=\s*"([^"]+)"', open(p, encoding='utf-8').read())
    return m.group(1) if m else None
app_pkg = manifest_package(a.manifest)

# ---- checked-in app R.java -> public.xml ----
res_dirs = [r for r in a.res if os.path.isdir(r)]
checked_in = None
for s in a.src:
    p = os.path.join(s, *app_pkg.split('.'), 'R.java')
    if os.path.isfile(p): checked_in = p
public_dir = os.path.join(a.work, 'app-res')
shutil.rmtree(public_dir, ignore_errors=True)
def defined_names(dirs):
    """type -> {R field name: resource name} for everything defined in these res dirs."""
    out = {}
    def add(t, n): out.setdefault(t, {})[re.sub(r'[.:-]', '_', n)] = n
    for r in dirs:
        if not os.path.isdir(r): continue
        for sub in os.listdir(r):
            t = sub.split('-')[0]
            for f in os.listdir(os.path.join(r, sub)):
                fp = os.path.join(r, sub, f)
                if t != 'values':
                    add(t, f.split('.')[0])
                if f.endswith('.xml'):
                    x = open(fp, encoding='utf-8', errors='replace').read()
                    for m in re.finditer(r'@\+id/([\w.]+)', x): add('id', m.group(1))
                    if t == 'values':
                        for m in re.finditer(r'<(\w[\w-]*)\s+([^>]*?)name="([^"]+)"([^>]*)>', x):
                            tag, attrs, n = m.group(1), m.group(2) + m.group(4), m.group(3)
                            tm = re.search(r'type="(\w+)"', attrs)
                            if tag == 'item' and tm: add(tm.group(1), n)
                            elif tag in ('string-array', 'integer-array', 'array'): add('array', n)
                            elif tag == 'declare-styleable': add('styleable', n)
                            elif tag == 'attr' and not n.startswith('android:'): add('attr', n)
                            elif tag not in ('item', 'enum', 'flag', 'public', 'eat-comment', 'skip'): add(tag, n)
    return out

# app res are copied (then sanitised like library res; public.xml is written into the copy)
for r in res_dirs:
    shutil.copytree(r, public_dir, dirs_exist_ok=True)
sanitise(public_dir)
res_dirs = [public_dir] if os.path.isdir(public_dir) else []
if checked_in:
    names = defined_names(res_dirs + [os.path.join(libs_dir, l, 'res') for l in libs])
    cls, pub, skipped = None, [], []
    for line in open(checked_in, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m: cls = m.group(1); continue
        m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        # aapt 1 must give attr the first type id (0x7f01); an R made by aapt2 has attr elsewhere: not pinned
        if m and cls and cls not in ('styleable', 'attr'):
            n = names.get(cls, {}).get(m.group(1))
            if n is None: skipped.append(cls + '/' + m.group(1)); continue
            if cls == 'id':   # ids made by @+id in layouts are not yet known when aapt 1 checks <public>
                pub.append('  <item type="id" name="%s"/>' % n)
            pub.append('  <public type="%s" name="%s" id="0x%08x"/>' % (cls, n, int(m.group(2), 0)))
    os.makedirs(os.path.join(public_dir, 'values'), exist_ok=True)
    open(os.path.join(public_dir, 'values', 'public.xml'), 'w').write('<resources>\n' + '\n'.join(pub) + '\n</resources>\n')
    log('pinned %d ids from %s' % (sum('<public' in x for x in pub), checked_in))
    if skipped: log('WARNING: %d R fields not defined in any res, not pinned: %s' % (len(skipped), ' '.join(skipped[:20])))

# ---- 3. aapt 1 link ----
merged_assets = os.path.join(a.work, 'assets')
shutil.rmtree(merged_assets, ignore_errors=True); os.makedirs(merged_assets)
for src in a.assets + [os.path.join(libs_dir, l, 'assets') for l in libs]:
    if os.path.isdir(src): shutil.copytree(src, merged_assets, dirs_exist_ok=True)
lib_res = [os.path.join(libs_dir, l, 'res') for l in libs if os.path.isdir(os.path.join(libs_dir, l, 'res'))]
rjava_tmp = os.path.join(a.work, 'aapt-r'); shutil.rmtree(rjava_tmp, ignore_errors=True); os.makedirs(rjava_tmp)
cmd = [a.aapt, 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
       '-M', a.manifest, '-I', a.framework, '-A', merged_assets,
       '-F', a.apk, '-J', rjava_tmp, '--output-text-symbols', a.work]
for r in res_dirs + lib_res: cmd += ['-S', r]
os.makedirs(os.path.dirname(os.path.abspath(a.apk)), exist_ok=True)
log('aapt: %d res dirs' % (len(res_dirs) + len(lib_res)))
rc = subprocess.run(cmd).returncode
if rc: die('aapt failed (%d)' % rc)

# ---- 4. R.java per package from R.txt ----
def read_rtxt(p):
    out = {}
    for line in open(p, encoding='utf-8'):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)$', line.strip())
        if m: out[(m.group(2), m.group(3))] = (m.group(1), m.group(4).strip())
    return out
merged = read_rtxt(os.path.join(a.work, 'R.txt'))
pkgs = {}
for l in libs:
    mf, rt = os.path.join(libs_dir, l, 'AndroidManifest.xml'), os.path.join(libs_dir, l, 'R.txt')
    if not (os.path.isfile(mf) and os.path.isfile(rt)): continue
    syms = read_rtxt(rt)
    if syms: pkgs.setdefault(manifest_package(mf), {}).update({k: v[0] for k, v in syms.items()})
if not checked_in: pkgs[app_pkg] = {k: v[0] for k, v in merged.items()}
for p in filter(None, a.extra_package): pkgs[p] = {k: v[0] for k, v in merged.items()}
missing = []
written = set()
for pkg, syms in sorted(pkgs.items()):
    if pkg == app_pkg and checked_in: continue
    by_type = {}
    for (t, n), jt in sorted(syms.items()):
        v = merged.get((t, n))
        if v is None and t == 'styleable':   # X_android_lStar (dropped by sanitise) -> same index as X_lStar
            v = merged.get((t, n.replace('_android_', '_')))
        if v is None:   # used by an older library, gone from the versions linked: keep the field, no NoSuchFieldError
            missing.append('%s %s/%s' % (pkg, t, n))
            v = (jt, '{ }' if jt == 'int[]' else '0')
        by_type.setdefault(t, []).append((n, v))
    src = ['package %s;' % pkg, '', 'public final class R {']
    for t in sorted(by_type):
        src.append('  public static final class %s {' % t)
        for n, (jt, val) in by_type[t]:
            src.append('    public static final %s %s = %s;' % (jt, n, val if jt == 'int' else 'new int[]' + val))
        src.append('  }')
    src.append('}')
    d = os.path.join(a.gen, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    out, text = os.path.join(d, 'R.java'), '\n'.join(src) + '\n'
    written.add(out)
    if not (os.path.isfile(out) and open(out).read() == text):   # unchanged file: no recompilation
        open(out, 'w').write(text)
for root, _, files in os.walk(a.gen):   # drop R.java of packages no longer present
    for f in files:
        if os.path.join(root, f) not in written: os.remove(os.path.join(root, f))
open(os.path.join(a.work, 'missing-symbols.txt'), 'w').write('\n'.join(missing) + '\n')
log('R.java for %d packages; %d library R.txt symbols absent from the linked table set to 0 (missing-symbols.txt)'
    % (len(pkgs) - (1 if checked_in and app_pkg in pkgs else 0), len(missing)))
