#!/usr/bin/env python3
"""Resolves tools/deps.txt into the generated blocks of app.xml and tools/aars/pom.xml.

Maven cannot put an AAR's classes on a classpath, and androidx POMs pin exact ranges and name AARs
without their type. So this reads the POMs itself (newest version of each artifact wins, as in Gradle;
'pin' and 'pingroup' lines fix a version, 'exclude' drops one, 'test' roots are test-scoped), and writes
the jars into app.xml as plain dependencies without their own transitives, and each AAR both into
tools/aars/pom.xml, which unpacks it into target/aar/, and into app.xml as a system dependency on its classes.jar.
Run it after changing deps.txt: python3 tools/deps.py"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = 'https://repo1.maven.org/maven2'
CACHE = os.path.expanduser('~/.cache/deps-poms')
NS = '{http://maven.apache.org/POM/4.0.0}'
HERE = os.path.dirname(os.path.abspath(__file__))


def url(g, a, v, ext):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def fetch(g, a, v):
    f = os.path.join(CACHE, f'{g}_{a}_{v}.pom')
    if not os.path.exists(f):
        try:
            data = urllib.request.urlopen(url(g, a, v, 'pom'), timeout=60).read()
        except Exception:
            return None
        os.makedirs(CACHE, exist_ok=True)
        open(f, 'wb').write(data)
    return open(f, 'rb').read()


def exists(g, a, v, ext):
    try:
        urllib.request.urlopen(urllib.request.Request(url(g, a, v, ext), method='HEAD'), timeout=60)
        return True
    except Exception:
        return False


def text(e, n):
    x = e.find(NS + n)
    return x.text.strip() if x is not None and x.text else None


def parse(g, a, v):
    data = fetch(g, a, v)
    if data is None:
        raise LookupError(f'{g}:{a}:{v}')
    root = ET.fromstring(data)
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    managed = {}
    parent = root.find(NS + 'parent')
    if parent is not None:
        _, _, pmanaged, pprops = parse(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'))
        props = {**pprops, **props}
        managed.update(pmanaged)
    for p in root.findall(NS + 'properties/*'):
        props[p.tag.replace(NS, '')] = (p.text or '').strip()

    def sub(s):
        return s and re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    for d in root.findall(NS + 'dependencyManagement/' + NS + 'dependencies/' + NS + 'dependency'):
        managed[(sub(text(d, 'groupId')), sub(text(d, 'artifactId')))] = sub(text(d, 'version'))
    deps = []
    for d in root.findall(NS + 'dependencies/' + NS + 'dependency'):
        if (text(d, 'scope') or 'compile') not in ('compile', 'runtime') or text(d, 'optional') == 'true':
            continue
        dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
        deps.append((dg, da, sub(text(d, 'version')) or managed.get((dg, da))))
    return text(root, 'packaging') or 'jar', deps, managed, props


def vkey(v):
    return [(int(x) if x.isdigit() else -1, x) for x in re.split(r'[.\-]', v)]


def exact(v):
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1) if m else v


def closure(roots, pins, gpins, excluded):
    want, seen, queue = {}, set(), list(roots)
    while queue:
        g, a, v = queue.pop()
        if (g, a) in excluded or v is None:
            continue
        v = pins.get((g, a)) or gpins.get(g) or exact(v)
        if (g, a) not in want or vkey(v) > vkey(want[(g, a)]):
            want[(g, a)] = v
        if (g, a, v) in seen:
            continue
        seen.add((g, a, v))
        try:
            queue += parse(g, a, v)[1]
        except LookupError:
            pass  # a version the registry lacks: a newer one of the same artifact is taken
    return want


def kind(g, a, v):
    packaging = parse(g, a, v)[0]
    if packaging == 'aar' or not exists(g, a, v, 'jar'):
        return 'aar' if exists(g, a, v, 'aar') else None
    return 'jar'


def main():
    roots, test_roots, pins, gpins, excluded = [], [], {}, {}, set()
    for line in open(os.path.join(HERE, 'deps.txt')):
        word, _, rest = line.strip().partition(' ')
        if not word or word.startswith('#'):
            continue
        if word == 'pin':
            g, a, v = rest.split(':'); pins[(g, a)] = v
        elif word == 'pingroup':
            g, v = rest.split(':'); gpins[g] = v
        elif word == 'exclude':
            excluded.add(tuple(rest.split(':')))
        elif word == 'test':
            test_roots.append(tuple(rest.split(':')))
        else:
            roots.append(tuple(word.split(':')))
    main_set = closure(roots, pins, gpins, excluded)
    test_set = {k: v for k, v in closure(test_roots, pins, gpins, excluded).items() if k not in main_set}
    jars, aars, items = [], [], []
    for scope, found in (('compile', main_set), ('test', test_set)):
        for (g, a), v in sorted(found.items()):
            k = kind(g, a, v)
            if k is None:
                print('neither jar nor aar:', g, a, v, file=sys.stderr)
            elif k == 'jar':
                sc = '' if scope == 'compile' else '<scope>test</scope>'
                jars.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{sc}'
                            '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
            else:
                aars.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><scope>system</scope>'
                            f'<systemPath>${{aar.dir}}/{g}-{a}/classes.jar</systemPath></dependency>')
                items.append(f'              <artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                             f'<type>aar</type><destFileName>{g}-{a}.aar</destFileName></artifactItem>')
    for path, blocks in (('../app.xml', (('jars', jars), ('aars', aars))), ('aars/pom.xml', (('aar-items', items),))):
        path = os.path.join(HERE, path)
        pom = open(path).read()
        for name, rows in blocks:
            pom = re.sub(rf'( *)(<!-- {name}: generated by tools/deps.py -->).*?(<!-- end {name} -->)',
                         lambda m: m.group(1) + m.group(2) + '\n' + '\n'.join(rows) + '\n' + m.group(1) + m.group(3),
                         pom, flags=re.S)
        open(path, 'w').write(pom)


main()
