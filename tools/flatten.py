#!/usr/bin/env python3
"""Gradle-like resolution for Android artifacts under Maven.
Reads roots (g:a:v) from tools/roots.txt, pins (g:a:v, win over everything) from tools/pins.txt.
Walks POMs of 'android' groups, highest version wins; prints a flat <dependency> list where every
android artifact carries <type>aar|jar</type> and a *:* exclusion; other (plain jar) deps are listed
without exclusions so Maven resolves them normally. POMs are fetched by one mvn run per BFS layer."""
import re, os, subprocess, sys
from functools import cmp_to_key
M2 = os.path.expanduser('~/.m2/repository')
ANDROID = ('androidx.', 'com.google.android', 'com.google.firebase', 'io.insert-koin', 'com.github.bumptech.glide',
           'com.prolificinteractive', 'com.facebook.soloader', 'com.android.support', 'android.arch', 'io.michaelrocks')
def is_android(g): return g.startswith(ANDROID) or g in ('androidx',)
def vkey(v): return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)]
def cmpv(a, b):
    for x, y in zip(vkey(a), vkey(b)):
        if x == y: continue
        if isinstance(x, int) and isinstance(y, int): return -1 if x < y else 1
        if isinstance(x, int): return 1   # 1.0.0 > 1.0.0-rc01
        if isinstance(y, int): return -1
        return -1 if x < y else 1
    return len(vkey(a)) - len(vkey(b))
def vmax(a, b): return a if cmpv(a, b) >= 0 else b
def pompath(g, a, v): return f'{M2}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'
def fetch(gavs):
    need = [x for x in gavs if not os.path.exists(pompath(*x))]
    if not need: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' for g, a, v in need)
    os.makedirs('target/fetchpoms', exist_ok=True)
    open('target/fetchpoms/pom.xml', 'w').write(f'<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', 'target/fetchpoms/pom.xml', 'dependency:resolve', '-Dmaven.artifact.threads=8', '-DfailOnMissingArtifacts=false'], capture_output=True, text=True)
    for x in need:
        if not os.path.exists(pompath(*x)): print('MISSING POM', ':'.join(x), file=sys.stderr)
def parse(g, a, v):
    p = pompath(g, a, v)
    if not os.path.exists(p): return None, []
    t = open(p, encoding='utf-8', errors='replace').read()
    t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
    pack = (re.search(r'<packaging>(.*?)</packaging>', t) or [None, 'jar'])[1].strip()
    t = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', t, flags=re.S)
    props = dict(re.findall(r'<([\w.\-]+)>([^<]*)</\1>', (re.search(r'<properties>(.*?)</properties>', t, re.S) or [None, ''])[1]))
    out = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', t, re.S):
        f = lambda k: (re.search(f'<{k}>(.*?)</{k}>', d, re.S) or [None, ''])[1].strip()
        if f('scope') in ('test', 'provided', 'system') or f('optional') == 'true': continue
        ver = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), f('version'))
        ver = ver.strip('[]()').split(',')[0]
        out.append((f('groupId'), f('artifactId'), ver))
    return pack, out
roots = [tuple(l.split(':')) for l in open('tools/roots.txt').read().split() if l]
pins = {tuple(l.split(':')[:2]): l.split(':')[2] for l in open('tools/pins.txt').read().split() if l}
skip = set(tuple(l.split(':')[:2]) for l in open('tools/skip.txt').read().split() if l) if os.path.exists('tools/skip.txt') else set()
while True:
    chosen = {}; packs = {}; ext = {}; via = {}
    frontier = [(g, a, pins.get((g, a), v)) for g, a, v in roots]
    for g, a, v in frontier: chosen[(g, a)] = v
    changed = True
    while changed:
        changed = False
        fetch([(g, a, v) for (g, a), v in chosen.items()])
        for (g, a), v in list(chosen.items()):
            pack, deps = parse(g, a, v)
            packs[(g, a)] = pack
            for dg, da, dv in deps:
                if (dg, da) in skip: continue
                if not is_android(dg):
                    ext[(dg, da)] = vmax(ext.get((dg, da), dv), dv) if dv else ext.get((dg, da), dv); continue
                nv = pins.get((dg, da), dv)
                if (dg, da) not in chosen or (nv != chosen[(dg, da)] and (dg, da) not in pins and cmpv(nv, chosen[(dg, da)]) > 0):
                    chosen[(dg, da)] = nv; via[(dg, da)] = f'{g}:{a}:{v}'; changed = True
    break
for (g, a), v in sorted(chosen.items()):
    t = 'aar' if packs.get((g, a)) == 'aar' else 'jar'
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency><!-- via {via.get((g,a),"root")} -->')
for (g, a), v in sorted(ext.items()):
    print(f'    <!-- ext --><dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>')
