#!/usr/bin/env python3
"""Android build step for Maven: unpacks the AARs and compiles resources with Debian's aapt.

Usage: android.py <project dir> <build dir>
1. Each AAR in <build>/aars: classes.jar and libs/*.jar go into <build>/classes (test-only AARs
   into <build>/test-classes); its res/ and manifest package are kept for aapt.
"""
import os, re, sys, zipfile

TEST_ONLY = ('androidx.test.',)


def unpack_aars(build):
    libs = []
    aar_dir = os.path.join(build, 'aars')
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(build, 'test-classes' if name.startswith(TEST_ONLY) else 'classes')
        os.makedirs(dest, exist_ok=True)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            package = re.search(rb'package="([^"]+)"', aar.read('AndroidManifest.xml')).group(1).decode()
            res_dir = os.path.join(build, 'aar-res', name[:-4])
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    extract_jar(aar.read(entry), dest)
                elif entry.startswith('res/') and not entry.endswith('/'):
                    aar.extract(entry, res_dir)
            libs.append((package, os.path.join(res_dir, 'res'), name.startswith(TEST_ONLY)))
    return libs


def extract_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith('.class') or (not entry.endswith('/') and not entry.startswith('META-INF/')):
                jar.extract(entry, dest)


def main():
    project, build = sys.argv[1], sys.argv[2]
    libs = unpack_aars(build)


if __name__ == '__main__':
    main()
