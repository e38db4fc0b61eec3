#!/usr/bin/env python3
"""Android build step for Maven: unpacks the AARs and compiles resources with Debian's aapt.

Usage: android.py <project dir> <build dir>
1. Each AAR in <build>/aars: classes.jar and libs/*.jar go into <build>/classes (test-only AARs
   into <build>/test-classes); its res/ is kept for aapt, with the few rewrites aapt v1 needs.
2. values/public.xml is generated from src/main/java/com/c25k/reboot/R.java for the resources
   that exist, so that aapt gives each of them the id R.java names.
3. aapt packages src/main/res, every AAR's res and src/main/assets into <build>/resources.ap_
   and writes an R class per library package into <build>/generated-sources/r.
4. aapt v1 insists on attr being type 0x01, where R.java has anim: aapt is given attr=0x01 and
   anim=0x04, and the two type ids are swapped back in the apk and in the library R classes.
5. aapt's R for the app package must equal R.java (the build fails otherwise); it is not compiled.
6. com/android/tools/test_config.properties tells Robolectric where the manifest and apk are.
"""
import io, os, re, shutil, struct, subprocess, sys, zipfile

TEST_ONLY = ('androidx.test.',)
APP_PACKAGE = 'com.c25k.reboot'
# Packages of the maker's libraries that the code names R classes of, replaced in stubs/.
EXTRA_PACKAGES = ['com.zenlabs.achievements']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SWAP = {0x01: 0x04, 0x04: 0x01}


def unpack_aars(build):
    libs = []
    aar_dir = os.path.join(build, 'aars')
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        test_only = name.startswith(TEST_ONLY)
        dest = os.path.join(build, 'test-classes' if test_only else 'classes')
        os.makedirs(dest, exist_ok=True)
        res_dir = os.path.join(build, 'aar-res', name[:-4])
        shutil.rmtree(res_dir, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            package = re.search(rb'package="([^"]+)"', aar.read('AndroidManifest.xml')).group(1).decode()
            has_res = False
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    extract_jar(aar.read(entry), dest)
                elif entry.startswith('res/') and not entry.endswith('/'):
                    data = aar.read(entry)
                    if entry.startswith('res/values') and entry.endswith('.xml'):
                        data = fix_values(data)
                    path = os.path.join(res_dir, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as f:
                        f.write(data)
                    has_res = True
        if not test_only:
            libs.append((package, os.path.join(res_dir, 'res') if has_res else None))
    return libs


def extract_jar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            # Kotlin finds top-level functions through META-INF/*.kotlin_module
            if not entry.endswith('/') and (not entry.startswith('META-INF/') or entry.endswith('.kotlin_module')):
                jar.extract(entry, dest)


def fix_values(data):
    """aapt v1 reads neither <id name=".."/> nor format= on android: attrs in a styleable."""
    text = data.decode('utf-8')
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    return text.encode('utf-8')


def read_r_java(project):
    """{type: {name: id}} and the styleable index constants of the hand-written R.java."""
    text = open(os.path.join(project, 'src/main/java/com/c25k/reboot/R.java')).read()
    ids = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        ids[m.group(1)] = {n: int(v) for n, v in re.findall(r'public static int (\w+) = (-?\d+);', m.group(2))}
    return ids


def existing_resources(res_dirs):
    """{(type, R name): name as written in XML} of every resource defined in the given res folders
    (style names are written with dots in XML and underscores in R)."""
    found = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            folder_type = folder.split('-')[0]
            for file in os.listdir(os.path.join(res, folder)):
                if folder_type != 'values':
                    name = file.split('.')[0]
                    found[(folder_type, name)] = name
                    if file.endswith('.xml') and folder_type in ('layout', 'menu', 'xml', 'drawable', 'anim', 'animator'):
                        for name in re.findall(r'"@\+id/(\w+)"', open(os.path.join(res, folder, file), errors='replace').read()):
                            found[('id', name)] = name
                    continue
                text = open(os.path.join(res, folder, file), errors='replace').read()
                for tag, attrs in re.findall(r'<(\w[\w-]*)\s([^>]*\bname="[^"]+"[^>]*)>', text):
                    name = re.search(r'\bname="([^"]+)"', attrs).group(1)
                    kind = re.search(r'\btype="([^"]+)"', attrs)
                    rtype = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}.get(tag, tag)
                    if tag == 'item' and kind:
                        rtype = kind.group(1)
                    if rtype and not name.startswith('android:'):
                        found[(rtype, name.replace('.', '_'))] = name
    return found


def write_public_xml(r_ids, found, out_dir):
    """public.xml pinning every existing resource to R.java's id (attr and anim swapped for aapt)."""
    values = os.path.join(out_dir, 'values')
    os.makedirs(values, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    # ids: every id R.java names or a layout declares, so that forward references resolve
    for name in sorted(set(r_ids.get('id', {})) | {n for t, n in found if t == 'id'}):
        lines.append(f'    <item type="id" name="{name}"/>')
        found[('id', name)] = name
    for rtype, names in sorted(r_ids.items()):
        if rtype == 'styleable':
            continue
        for name, rid in sorted(names.items(), key=lambda kv: kv[1]):
            if (rtype, name) not in found:
                continue
            rid = swap_id(rid & 0xffffffff)
            lines.append(f'    <public type="{rtype}" name="{found[(rtype, name)]}" id="0x{rid:08x}"/>')
    lines.append('</resources>')
    with open(os.path.join(values, 'public.xml'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


def swap_id(rid):
    if rid >> 24 == 0x7f and (rid >> 16) & 0xff in SWAP:
        return (rid & 0xff00ffff) | (SWAP[(rid >> 16) & 0xff] << 16)
    return rid


# ---------------------------------------------------------------- binary patching of the apk
def patch_value(buf, off):
    """Res_value at off: swap the type id of an app reference."""
    data_type = buf[off + 3]
    if data_type in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', buf, off + 4, swap_id(struct.unpack_from('<I', buf, off + 4)[0]))


def patch_ref(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))


def patch_xml(data):
    buf = bytearray(data)
    _, header_size, size = struct.unpack_from('<HHI', buf, 0)
    pos = header_size
    while pos < size:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for off in range(pos + chsize, pos + csize, 4):
                patch_ref(buf, off)
        elif ctype == 0x0102:  # start element
            ext = pos + chsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                patch_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:  # cdata
            patch_value(buf, pos + chsize + 4)
        pos += csize
    return bytes(buf)


def patch_arsc(data):
    buf = bytearray(data)
    _, header_size, size = struct.unpack_from('<HHI', buf, 0)
    pos = header_size
    while pos < size:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            patch_package(buf, pos, chsize, csize)
        pos += csize
    return bytes(buf)


def patch_package(buf, start, header_size, size):
    type_strings = struct.unpack_from('<I', buf, start + 8 + 4 + 256)[0]
    # type names are indexed by type id - 1: exchange the names of types 1 and 4
    pool = start + type_strings
    strings_count = struct.unpack_from('<I', buf, pool + 8)[0]
    offsets = pool + struct.unpack_from('<H', buf, pool + 2)[0]
    if strings_count >= 4:
        first, fourth = struct.unpack_from('<I', buf, offsets)[0], struct.unpack_from('<I', buf, offsets + 12)[0]
        struct.pack_into('<I', buf, offsets, fourth)
        struct.pack_into('<I', buf, offsets + 12, first)
    pos = start + header_size
    while pos < start + size:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202):
            buf[pos + 8] = SWAP.get(buf[pos + 8], buf[pos + 8])
        if ctype == 0x0201:
            entry_count, entries_start = struct.unpack_from('<II', buf, pos + 12)
            for i in range(entry_count):
                entry_off = struct.unpack_from('<I', buf, pos + chsize + 4 * i)[0]
                if entry_off == 0xffffffff:
                    continue
                entry = pos + entries_start + entry_off
                esize, eflags = struct.unpack_from('<HH', buf, entry)
                if eflags & 0x0001:  # complex: map entry
                    patch_ref(buf, entry + 8)
                    count = struct.unpack_from('<I', buf, entry + 12)[0]
                    for j in range(count):
                        patch_ref(buf, entry + esize + 12 * j)
                        patch_value(buf, entry + esize + 12 * j + 4)
                else:
                    patch_value(buf, entry + esize)
        pos += csize


def patch_apk(path):
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, 'w') as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == 'resources.arsc':
                data = patch_arsc(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = patch_xml(data)
            dst.writestr(info, data)
    os.replace(tmp, path)


def swap_java_ids(text):
    return re.sub(r'0x7f0([14])([0-9a-f]{4})', lambda m: '0x7f0' + ('4' if m.group(1) == '1' else '1') + m.group(2), text)


# ---------------------------------------------------------------- main
def main():
    project, build = sys.argv[1], sys.argv[2]
    libs = unpack_aars(build)
    res = os.path.join(project, 'src/main/res')
    lib_res = [r for _, r in libs if r]
    r_ids = read_r_java(project)
    found = existing_resources([res] + lib_res)
    public_dir = os.path.join(build, 'generated-res')
    shutil.rmtree(public_dir, ignore_errors=True)
    write_public_xml(r_ids, found, public_dir)

    gen = os.path.join(build, 'generated-sources', 'r')
    aapt_gen = os.path.join(build, 'aapt-r')
    for d in (gen, aapt_gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    apk = os.path.join(build, 'resources.ap_')
    packages = sorted({p for p, _ in libs} | set(EXTRA_PACKAGES))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', os.path.join(project, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(packages),
           '-S', res, '-S', public_dir]
    for r in lib_res:
        cmd += ['-S', r]
    assets = os.path.join(project, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-F', apk, '-J', aapt_gen]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    patch_apk(apk)

    mismatches = []
    for root, _, files in os.walk(aapt_gen):
        for file in files:
            path = os.path.join(root, file)
            package = os.path.relpath(root, aapt_gen).replace(os.sep, '.')
            text = swap_java_ids(open(path).read())
            if package == APP_PACKAGE:
                mismatches = compare_with_r_java(text, r_ids)
                continue
            out = os.path.join(gen, os.path.relpath(path, aapt_gen))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'w') as f:
                f.write(text)
    if mismatches:
        sys.exit('aapt ids differ from R.java:\n' + '\n'.join(mismatches[:50]))

    config_dir = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.join(project, "src/main/AndroidManifest.xml")}\n')
        f.write(f'android_resource_apk={apk}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')


def compare_with_r_java(text, r_ids):
    """Every resource aapt built that R.java names must carry R.java's id."""
    mismatches = []
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        rtype = m.group(1)
        generated = dict(re.findall(r'public static int (\w+)=(0x[0-9a-f]+|\d+);', m.group(2)))
        for name, rid in r_ids.get(rtype, {}).items():
            if name in generated and int(generated[name], 0) != rid & 0xffffffff:
                mismatches.append(f'{rtype}.{name}: R.java {rid & 0xffffffff:#x}, aapt {generated[name]}')
    return mismatches


if __name__ == '__main__':
    main()
