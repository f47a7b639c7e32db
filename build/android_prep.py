#!/usr/bin/env python3
"""Build step before compiling: unpacks the AARs that Maven copied, puts their classes on the class
path (target/classes), rewrites their resources for Debian's aapt 1 and runs aapt once for the R classes and the resource APK that Robolectric loads."""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
aars = sorted(glob.glob(os.path.join(target, 'aar', '*.aar')))
unpacked = os.path.join(target, 'aar-unpacked')
classes = os.path.join(target, 'classes')
framework = '/usr/share/android-framework-res/framework-res.apk'

def read(p):
    with open(p, encoding='utf-8') as f:
        return f.read()

def write(p, s):
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, 'w', encoding='utf-8') as f:
        f.write(s)

def unpack(aar):
    out = os.path.join(unpacked, os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.endswith('MANIFEST.MF')])
    return out

def styleable(m):
    seen, lines = set(), []
    for attr in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
        text = attr.group(0)
        name = re.search(r'name="([^"]+)"', text).group(1)
        if name in seen:
            continue
        seen.add(name)
        if name == 'android:lStar':
            text = '<attr name="lStar" format="float"/>'
        elif name.startswith('android:'):
            text = re.sub(r'\s+format="[^"]*"', '', text)
        lines.append(text)
    return m.group(1) + '\n'.join(lines) + m.group(3)

def rewrite(res, out, macros):
    for folder in os.listdir(res):
        v = re.search(r'-v(\d+)(-|$)', folder)
        if v and int(v.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, name)
            dst = os.path.join(out, folder, name)
            if not name.endswith('.xml'):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(src, dst)
                continue
            s = read(src)
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
            if folder.startswith('values'):
                s = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', s)
                s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'(<declare-styleable[^>]*[^/>]>)(.*?)(</declare-styleable>)', styleable, s, flags=re.S)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            if folder.startswith('layout'):
                s = s.replace('"@id/', '"@+id/')
            write(dst, s)

def main():
    dirs = [unpack(a) for a in aars]
    macros = {}
    for d in dirs:
        for v in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', read(v)))
    res_dirs, packages = [], []
    for d in dirs:
        if not os.path.isdir(os.path.join(d, 'res')):
            continue
        out = os.path.join(target, 'aar-res', os.path.basename(d))
        if not os.path.isdir(out):
            rewrite(os.path.join(d, 'res'), out, macros)
        if os.path.isdir(out):
            res_dirs.append(out)
        if os.path.isfile(os.path.join(d, 'R.txt')):
            packages.append(re.search(r'package="([^"]+)"', read(os.path.join(d, 'AndroidManifest.xml'))).group(1))
    # the R classes that the app's own code imports besides the manifest's package
    packages += ['featuremain', 'core']

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest, '-S', os.path.join(base, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--auto-add-overlay', '-I', framework, '-F', apk, '--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    for r in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        s = read(r)
        if 'ColorStateListItem_lStar' in s:
            s = re.sub(r'(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)',
                       r'\1 public static final int ColorStateListItem_android_lStar=\2;', s)
            write(r, s)
    write(os.path.join(classes, 'com', 'android', 'tools', 'test_config.properties'),
          'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
          % (manifest, apk, re.search(r'package="([^"]+)"', read(manifest)).group(1)))

main()
