#!/usr/bin/env python3
"""Run by mvn (generate-sources): puts the AARs' classes on the class paths and links the resources.

1. Each AAR in target/aar/main (target/aar/test) gives its classes.jar and libs/*.jar to
   target/classes (target/test-classes), its res/ to aapt2 and its R.txt and package to step 3.
2. Debian's aapt2 compiles src/main/res and the AARs' res/, and links them against the framework's
   resources into target/resources.ap_ (src/main/assets inside), which Robolectric loads; it writes
   R.java for the app (cn.com.wellevia) and its own modules, and target/R.txt.
3. One R class for each library package, from its R.txt, with the app's final ids.
   androidx/cardview/R.java is in the tree: its ids are kept (aapt2 --stable-ids), no second one is written.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP = 'cn.com.wellevia'
OWN_MODULES = ['com.norrivio.baselib', 'com.tencent.qcloud']
IN_TREE_R = {'androidx.cardview': os.path.join(BASE, 'src/main/java/androidx/cardview/R.java')}
RGEN = os.path.join(T, 'generated-sources/r')
# AARs built on the android.support library: their classes are moved onto androidx, as the Android
# build's Jetifier does, by renaming the classes they name.
JETIFIED = ('rxlifecycle-components-', 'rxlifecycle-android-', 'vlayout-', 'polyv', 'plvHttpDns-')
JETIFIER_MAP = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/v4/app/', b'androidx/fragment/app/'),
    (b'android/support/v7/app/', b'androidx/appcompat/app/'),
    (b'android/support/v4/util/', b'androidx/collection/'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v4/content/LocalBroadcastManager', b'androidx/localbroadcastmanager/content/LocalBroadcastManager'),
    (b'android/support/v4/view/ViewCompat', b'androidx/core/view/ViewCompat'),
    (b'android/support/v4/view/', b'androidx/viewpager/widget/'),
    (b'android/support/v7/widget/', b'androidx/recyclerview/widget/'),
]
# The Polyv SDK's native libraries can't load on the JVM: its classes call System by our NoNativeSystem
# (loadLibrary/load do nothing), and its classes whose called members are native are left out, for
# the stand-ins in stubs/java.
POLYV_SYSTEM = (b'java/lang/System', b'com/easefun/polyvsdk/NoNativeSystem')
STOOD_IN = {'com/easefun/polyvsdk/PolyvSDKClient.class'}


def run(*cmd):
    subprocess.run(cmd, check=True)


def jetify(jar, classes, polyv=False):
    """Copies the classes of a jar into classes, with the android.support names in their constant pools renamed."""
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if not entry.endswith('.class') or entry in STOOD_IN:
                continue
            data = z.read(entry)
            out = bytearray(data[:10])
            count = int.from_bytes(data[8:10], 'big')
            pos, i = 10, 1
            while i < count:
                tag = data[pos]
                if tag == 1:
                    length = int.from_bytes(data[pos + 1:pos + 3], 'big')
                    text = data[pos + 3:pos + 3 + length]
                    for old, new in JETIFIER_MAP:
                        text = text.replace(old, new)
                    if polyv and text == POLYV_SYSTEM[0]:
                        text = POLYV_SYSTEM[1]
                    out += bytes([1]) + len(text).to_bytes(2, 'big') + text
                    pos += 3 + length
                else:
                    size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
                    out += data[pos:pos + 1 + size]
                    pos += 1 + size
                    if tag in (5, 6):
                        i += 1
                i += 1
            out += data[pos:]
            path = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            open(path, 'wb').write(out)


def unpack(scope, classes):
    """Unpacks the AARs of one scope; returns [(package, R.txt, compiled res)]."""
    libs = []
    src = os.path.join(T, 'aar', scope)
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        aar = os.path.join(src, name)
        out = os.path.join(T, 'aar-x', scope, name[:-4])
        stamp = os.path.join(out, '.done')
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
                run('aapt2', 'compile', '--dir', os.path.join(out, 'res'), '-o', os.path.join(out, 'res.zip'))
            open(stamp, 'w').close()
        jars = [os.path.join(out, 'classes.jar')]
        if os.path.isdir(os.path.join(out, 'libs')):
            jars += [os.path.join(out, 'libs', j) for j in os.listdir(os.path.join(out, 'libs')) if j.endswith('.jar')]
        for jar in jars:
            if name.startswith(JETIFIED) and os.path.exists(jar):
                jetify(jar, classes, name.startswith('polyv'))
            elif os.path.exists(jar):
                # unzip exits 11 when a jar holds nothing but META-INF
                r = subprocess.run(['unzip', '-qqo', jar, '-x', 'META-INF/*', '-d', classes], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
                if r.returncode not in (0, 11):
                    sys.exit('unzip failed: ' + jar)
                # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module
                subprocess.run(['unzip', '-qqo', jar, 'META-INF/*.kotlin_module', '-d', classes], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(out, 'R.txt')
        res = os.path.join(out, 'res.zip')
        libs.append((package, rtxt if os.path.exists(rtxt) else None, res if os.path.exists(res) else None))
    return libs


def stable_ids(path):
    """The ids of the R classes kept in the tree, for aapt2 --stable-ids."""
    lines = []
    for r in IN_TREE_R.values():
        kind = None
        for line in open(r, encoding='utf-8'):
            m = re.search(r'static final class (\w+)', line)
            if m:
                kind = m.group(1)
            m = re.search(r'static final int (\w+) = (0x7f[0-9a-f]{6});', line)
            if m and kind != 'styleable':
                lines.append(f'{APP}:{kind}/{m.group(1)} = {m.group(2)}\n')
    open(path, 'w').writelines(lines)


def symbols(rtxt):
    """R.txt lines keyed by (type, name)."""
    table = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = parts
    return table


def write_r(package, rtxt, app):
    by_type = {}
    for (kind, name) in symbols(rtxt):
        if (kind, name) in app:
            by_type.setdefault(kind, []).append(app[(kind, name)])
    body = []
    for kind in sorted(by_type):
        body.append(f'  public static final class {kind} {{')
        for java_type, _, name, value in sorted(by_type[kind], key=lambda p: p[2]):
            value = value.strip()
            if java_type == 'int[]':
                value = '{ ' + value.strip('{} ') + ' }'
            body.append(f'    public static final {java_type} {name} = {value};')
        body.append('  }')
    path = os.path.join(RGEN, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(f'/* Generated by build/resources.py from the AAR\'s R.txt. */\npackage {package};\n\n'
                f'public final class R {{\n' + '\n'.join(body) + '\n}\n')


def main():
    main_libs = unpack('main', os.path.join(T, 'classes'))
    unpack('test', os.path.join(T, 'test-classes'))
    shutil.rmtree(RGEN, ignore_errors=True)
    os.makedirs(RGEN)
    res = os.path.join(BASE, 'src/main/res')
    app_res = os.path.join(T, 'app-res.zip')
    if os.path.exists(app_res):
        os.remove(app_res)
    run('aapt2', 'compile', '--dir', res, '-o', app_res)
    ids = os.path.join(T, 'stable-ids.txt')
    stable_ids(ids)
    link = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
            '-o', os.path.join(T, 'resources.ap_'), '--java', RGEN, '--output-text-symbols', os.path.join(T, 'R.txt'),
            '--auto-add-overlay', '--no-version-vectors', '--stable-ids', ids,
            '--extra-packages', ':'.join(OWN_MODULES)]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        link += ['-A', assets]
    for r in [r for _, _, r in main_libs if r] + [app_res]:
        link += ['-R', r]  # overlays: a later one overrides an earlier one, the app's last
    run(*link)
    app = symbols(os.path.join(T, 'R.txt'))
    done = {APP, *OWN_MODULES, *IN_TREE_R}
    for package, rtxt, _ in main_libs:
        if rtxt and package not in done:
            done.add(package)
            write_r(package, rtxt, app)


main()
