#!/usr/bin/env python3
"""usage: tools/restage.py [ROOT] [--fresh]
Fixpoint: puts on ROOT/staged.txt every file of src/main/java that fails to compile (Kotlin, then javac), until
the rest compiles. --fresh starts from an empty list (use it after fixing files, to take them off the list).
Needs ROOT/target from one `mvn -q generate-sources`."""
import os, re, subprocess, sys, shutil
ROOT=os.path.abspath(next((a for a in sys.argv[1:] if not a.startswith('--')), '.')); SRC=ROOT+'/src/main/java'; T=ROOT+'/target/fix'; STAGE=T+'/src'
os.makedirs(T, exist_ok=True)
if not os.path.exists(ROOT+'/target/cp.txt'):
    subprocess.run(['mvn','-q','-B','dependency:build-classpath','-Dmdep.outputFile='+ROOT+'/target/cp.txt','-DincludeScope=compile'], cwd=ROOT, capture_output=True)
CP=ROOT+'/target/classes:'+open(ROOT+'/target/cp.txt').read().strip()
staged=set() if '--fresh' in sys.argv else set(l.strip() for l in open(ROOT+'/staged.txt') if l.strip())
def write(): open(ROOT+'/staged.txt','w').write(''.join(s+'\n' for s in sorted(staged)))
def sync():
    shutil.rmtree(STAGE, ignore_errors=True)
    for dp, dn, fn in os.walk(SRC):
        for f in fn:
            p=os.path.relpath(os.path.join(dp,f), SRC)
            if p in staged: continue
            os.makedirs(os.path.join(STAGE, os.path.dirname(p)), exist_ok=True)
            shutil.copy2(os.path.join(SRC,p), os.path.join(STAGE,p))
def kotlin():
    out=subprocess.run(['bash',os.path.join(os.path.dirname(os.path.abspath(__file__)), 'kotlinc.sh'),T+'/kout',CP,STAGE,ROOT+'/stubs',ROOT+'/target/generated-sources/r'], capture_output=True, text=True).stdout
    return out, set(re.findall(r'target/fix/src/(\S+?\.kt):\d+:\d+: error', out))
def javac():
    files=[os.path.join(dp,f) for d in (STAGE, ROOT+'/stubs', ROOT+'/target/generated-sources/r') for dp,dn,fn in os.walk(d) for f in fn if f.endswith('.java')]
    open(T+'/jfiles','w').write('\n'.join(files))
    shutil.rmtree(T+'/jout', ignore_errors=True); os.makedirs(T+'/jout')
    r=subprocess.run(['javac','-nowarn','-Xmaxerrs','100000','-proc:none','--release','17','-cp',T+'/kout:'+CP,'-d',T+'/jout','@'+T+'/jfiles'], capture_output=True, text=True)
    out=r.stdout+r.stderr
    return out, set(re.findall(r'target/fix/src/(\S+?\.java):\d+: error', out))
it=0
while True:
    it+=1; sync()
    out, bad = kotlin(); open(T+'/kotlin.txt','w').write(out)
    if not bad:
        out, bad = javac(); open(T+'/javac.txt','w').write(out)
        if not bad and ': error' in out: print(out[-3000:]); sys.exit('errors outside src/main/java (stubs?)')
    if not bad and ': error' in open(T+'/kotlin.txt').read(): print(open(T+'/kotlin.txt').read()[-3000:]); sys.exit('errors outside src/main/java (stubs?)')
    if not bad: break
    print(f'iter {it}: stages {len(bad)}', flush=True); staged|=bad; write()
write(); print('staged', len(staged), 'of', sum(len(fn) for dp,dn,fn in os.walk(SRC)))
