#!/usr/bin/env python3
"""Stands in for the app's backend servers (all the hosts its code names), on this machine.

One port serves plain HTTP, HTTP proxy requests (absolute URLs, for the code's http:// hosts and
fixed IPs) and CONNECT tunnels (for its https:// hosts, answered with TLS under a certificate for
that host, signed by this machine's own CA). The JVM reaches it through http(s).proxyHost; run.sh
makes the CA, the trust store holding it and the hosts file, and prints the JVM options.

Routes live in api_huijia.py, api_service.py and api_app.py (the newest program),
api_lejia.py (the older one) and api_hjb.py (the older one's wallet); the state they read and change lives in store.py; catalogue data
comes from catalogue.json.
"""
import json
import os
import re
import socketserver
import ssl
import subprocess
import sys
import threading
import time
import traceback
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
sys.dont_write_bytecode = True   # no __pycache__ in the source tree
if __name__ == '__main__':
    # the route modules import this module as "server": let them find this one
    sys.modules['server'] = sys.modules[__name__]

import store  # noqa: E402

LOCK = threading.RLock()
ROUTES = []  # (method, family, regex, names, func)


def log(msg):
    sys.stdout.write(time.strftime('%H:%M:%S ') + msg + '\n')
    sys.stdout.flush()


store.log = log


class Reply(Exception):
    """Raised by a handler to answer at once (errors, login required)."""

    def __init__(self, status, body, headers=None):
        Exception.__init__(self, status)
        self.status = status
        self.body = body
        self.headers = headers or {}


def fail(code, message, status=400):
    """A business error: the CodeMessage body that ApiCallback and the parsers read."""
    raise Reply(status, {'code': str(code), 'message': message})


def route(method, family, pattern):
    """Registers a handler. pattern is the path after the family's prefix, with {name} parts."""
    names = re.findall(r'{(\w+)}', pattern)
    rx = '^' + re.sub(r'{\w+}', '([^/]*)', re.escape(pattern).replace(r'\{', '{').replace(r'\}', '}')) + '/?$'

    def deco(func):
        for m in method.split('|'):
            ROUTES.append((m, family, re.compile(rx), names, func))
        return func
    return deco


# path prefixes, longest first: (prefix, family)
FAMILIES = [
    ('/api/v3/app/rest/', 'app'),
    ('/api/v3/fuser/rest/', 'fuser'),
    ('/api/v3/', 'v3'),
    ('/user/v1/rest/', 'rest'),
    ('/user/rest/', 'urest'),
    ('/portal/', 'portal'),
    ('/halo/protected/', 'hjb'),
    ('/', 'root'),
]


class Req(object):
    """One request as the handlers see it."""

    def __init__(self, method, scheme, host, path, query, headers, body):
        self.method = method
        self.scheme = scheme
        self.host = host
        self.path = path
        self.query = query
        self.headers = headers
        self.raw = body
        self.cookies = {}
        for part in (headers.get('Cookie') or '').split(';'):
            if '=' in part:
                k, v = part.split('=', 1)
                self.cookies[k.strip()] = v.strip()
        self.json = None
        self.form = {}
        self.files = {}
        ctype = headers.get('Content-Type') or ''
        if body:
            if 'multipart/form-data' in ctype:
                self.files = parse_multipart(ctype, body)
                for k, v in self.files.items():
                    if v.get('filename') is None:
                        self.form[k] = v['data'].decode('utf-8', 'replace')
            elif 'x-www-form-urlencoded' in ctype:
                self.form = dict(urllib.parse.parse_qsl(body.decode('utf-8', 'replace'), keep_blank_values=True))
            else:
                try:
                    self.json = json.loads(body.decode('utf-8'))
                except ValueError:
                    try:
                        self.form = dict(urllib.parse.parse_qsl(body.decode('utf-8', 'replace'), keep_blank_values=True))
                    except Exception:
                        pass
        self._session = None

    def arg(self, *names, default=None):
        """First non-empty value among query, form and JSON body for any of the names."""
        for n in names:
            for src in (self.query, self.form, self.json if isinstance(self.json, dict) else {}):
                v = src.get(n)
                if v is not None and v != '':
                    return v
        return default

    def int_arg(self, name, default=0):
        try:
            return int(float(self.arg(name, default=default)))
        except (TypeError, ValueError):
            return default

    def body(self):
        return self.json if isinstance(self.json, dict) else dict(self.form)

    @property
    def session(self):
        """The session that any cookie value or header value of this request names."""
        if self._session is None:
            self._session = store.find_session(list(self.cookies.values()) + list(self.headers.values()))
        return self._session

    def user(self):
        s = self.session
        return store.USERS.get(s['userId']) if s else None

    def login_user(self):
        u = self.user()
        if u is None:
            raise Reply(401, {'code': '010006', 'message': '登录已失效，请重新登录'})
        return u


def parse_multipart(ctype, body):
    m = re.search(r'boundary="?([^";]+)"?', ctype)
    out = {}
    if not m:
        return out
    boundary = b'--' + m.group(1).encode()
    for part in body.split(boundary)[1:]:
        if part.startswith(b'--'):
            break
        head, _, data = part.partition(b'\r\n\r\n')
        if data.endswith(b'\r\n'):
            data = data[:-2]
        disp = re.search(rb'name="([^"]*)"(?:; filename="([^"]*)")?', head)
        if disp:
            name = disp.group(1).decode('utf-8', 'replace')
            fn = disp.group(2).decode('utf-8', 'replace') if disp.group(2) is not None else None
            out[name] = {'filename': fn, 'data': data}
    return out


def dispatch(req):
    fam, rest = 'root', req.path
    for prefix, f in FAMILIES:
        if req.path.startswith(prefix):
            fam, rest = f, req.path[len(prefix):]
            break
    # the code's URLs hold stray spaces and doubled slashes ("terminals/check /", "obds//")
    rest = re.sub(r'\s*/+\s*', '/', urllib.parse.unquote(rest)).strip()
    if fam == 'v3' and rest.startswith('portal/'):
        # the newest program reaches the portal under its API base
        fam, rest = 'portal', rest[len('portal/'):]
    allowed = False
    for method, family, rx, names, func in ROUTES:
        if family != fam:
            continue
        m = rx.match(rest)
        if not m:
            continue
        allowed = True
        if method != req.method:
            continue
        try:
            return func(req, **dict(zip(names, m.groups())))
        except Reply as r:
            # the newest program (under /api/v3/) reads a business error's code and message from 400 only
            if r.status == 404 and req.path.startswith('/api/v3/'):
                r.status = 400
            raise
    if req.path.lower().endswith(('.png', '.jpg', '.jpeg', '.gif', '.webp')):
        return Raw(store.png_for(req.path), 'image/png')
    if allowed:
        raise Reply(405, {'code': '405', 'message': '请求方式不支持'})
    raise Reply(404, {'code': '404', 'message': '接口不存在: ' + req.path})


class Raw(object):
    """A non-JSON answer (images, plain text)."""

    def __init__(self, data, ctype='text/plain; charset=UTF-8', status=200, headers=None):
        self.data = data if isinstance(data, bytes) else data.encode('utf-8')
        self.ctype = ctype
        self.status = status
        self.headers = headers or {}


def html_page(title, *paras):
    """A plain web page: the title as its heading, then one paragraph each."""
    return Raw('<html><head><meta charset="utf-8"><title>%s</title></head><body><h3>%s</h3>%s</body></html>'
               % (title, title, ''.join('<p>%s</p>' % p for p in paras)), 'text/html; charset=UTF-8')


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'
    tunnel_host = None

    def log_message(self, fmt, *args):
        pass

    def parse_request(self):
        # a path with a raw space ("terminals/check /A1") arrives as more than three words
        words = self.raw_requestline.decode('iso-8859-1').rstrip('\r\n').split(' ')
        if len(words) > 3 and words[-1].startswith('HTTP/'):
            self.raw_requestline = ' '.join([words[0], '%20'.join(words[1:-1]), words[-1]]).encode('iso-8859-1') + b'\r\n'
        return BaseHTTPRequestHandler.parse_request(self)

    def do_CONNECT(self):
        # an https:// host through the proxy: answer the tunnel with TLS ourselves
        host = self.path.rsplit(':', 1)[0]
        self.send_response(200, 'Connection established')
        self.end_headers()
        self.wfile.flush()
        try:
            conn = tls_for(host).wrap_socket(self.connection, server_side=True)
        except (ssl.SSLError, OSError, subprocess.CalledProcessError) as e:
            log('TLS handshake with client for %s failed: %s' % (host, e))
            self.close_connection = True
            return
        self.connection = conn
        self.rfile = conn.makefile('rb', -1)
        self.wfile = socketserver._SocketWriter(conn)
        self.tunnel_host = host
        self.close_connection = False

    def handle_any(self):
        raw_path = self.path
        if raw_path.startswith(('http://', 'https://')):
            u = urllib.parse.urlsplit(raw_path)
            scheme, host = u.scheme, u.hostname or ''
            path, qs = u.path or '/', u.query
        else:
            scheme = 'https' if self.tunnel_host else 'http'
            host = self.tunnel_host or (self.headers.get('Host') or '').split(':')[0]
            path, _, qs = raw_path.partition('?')
        n = int(self.headers.get('Content-Length') or 0)
        body = self.rfile.read(n) if n > 0 else b''
        if 'chunked' in (self.headers.get('Transfer-Encoding') or '').lower():
            body = self.read_chunked()
        query = {}
        for k, v in urllib.parse.parse_qsl(qs, keep_blank_values=True):
            # a repeated key (an array parameter such as bcIds) joins its values with commas
            query[k] = query[k] + ',' + v if k in query else v
        headers = {k: v for k, v in self.headers.items()}
        status, out, ctype, extra = 500, b'', 'application/json; charset=UTF-8', {}
        with LOCK:
            try:
                req = Req(self.command, scheme, host, path, query, headers, body)
                res = dispatch(req)
                if isinstance(res, Raw):
                    status, out, ctype, extra = res.status, res.data, res.ctype, res.headers
                else:
                    status, out = 200, json.dumps(res, ensure_ascii=False).encode('utf-8')
                extra = dict(extra)
                if req.session and req.session.get('new'):
                    # a session begun by this call: hand its cookie to the client
                    extra['Set-Cookie'] = 'JSESSIONID=%s; Path=/' % req.session['token']
                    req.session['new'] = False
            except Reply as r:
                status, extra = r.status, r.headers
                out = r.body if isinstance(r.body, bytes) else json.dumps(r.body, ensure_ascii=False).encode('utf-8')
            except Exception:
                traceback.print_exc()
                status, out = 500, json.dumps({'code': '500', 'message': '服务器内部错误'}, ensure_ascii=False).encode('utf-8')
        log('%s %s://%s%s%s -> %d' % (self.command, scheme, host, path, ('?' + qs) if qs else '', status))
        if status >= 400 and out:
            log('    ' + out[:300].decode('utf-8', 'replace'))
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(out)))
        for k, v in extra.items():
            self.send_header(k, v)
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(out)

    def read_chunked(self):
        out = b''
        while True:
            size = int(self.rfile.readline().split(b';')[0].strip() or b'0', 16)
            if size == 0:
                while self.rfile.readline() not in (b'\r\n', b'\n', b''):
                    pass
                return out
            out += self.rfile.read(size)
            self.rfile.readline()

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = do_HEAD = do_OPTIONS = handle_any


class Server(ThreadingHTTPServer):
    daemon_threads = True
    allow_reuse_address = True


CERTS = {}
CERT_LOCK = threading.Lock()
CA_DIR = ''


def tls_for(host):
    """A TLS context whose certificate names this host (made once, signed by the CA)."""
    with CERT_LOCK:
        if host not in CERTS:
            d = os.path.join(CA_DIR, 'certs')
            os.makedirs(d, exist_ok=True)
            pem = os.path.join(d, re.sub(r'[^A-Za-z0-9.-]', '_', host) + '.pem')
            if not os.path.exists(pem):
                kind = 'IP' if re.match(r'^[0-9.]+$', host) else 'DNS'
                ext = os.path.join(d, 'ext.cnf')
                with open(ext, 'w') as f:
                    f.write('subjectAltName=%s:%s\nbasicConstraints=CA:FALSE\n'
                            'keyUsage=digitalSignature,keyEncipherment\nextendedKeyUsage=serverAuth\n' % (kind, host))
                key = os.path.join(CA_DIR, 'leaf.key')
                csr = subprocess.run(['openssl', 'req', '-new', '-key', key, '-subj', '/CN=' + host],
                                     check=True, capture_output=True).stdout
                cert = subprocess.run(['openssl', 'x509', '-req', '-CA', os.path.join(CA_DIR, 'ca.pem'),
                                       '-CAkey', os.path.join(CA_DIR, 'ca.key'), '-set_serial', str(int(time.time() * 1000)),
                                       '-days', '3650', '-sha256', '-extfile', ext], input=csr,
                                      check=True, capture_output=True).stdout
                with open(pem, 'wb') as f:
                    f.write(cert + open(os.path.join(CA_DIR, 'ca.pem'), 'rb').read())
            ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
            ctx.load_cert_chain(pem, os.path.join(CA_DIR, 'leaf.key'))
            CERTS[host] = ctx
        return CERTS[host]


def main():
    global CA_DIR
    import argparse
    p = argparse.ArgumentParser()
    p.add_argument('--port', type=int, default=18080)
    p.add_argument('--dir', required=True, help='holds ca.pem, ca.key and leaf.key (run.sh makes them)')
    a = p.parse_args()
    CA_DIR = a.dir
    import api_huijia  # noqa: F401  (the route modules register their routes)
    import api_service  # noqa: F401
    import api_app  # noqa: F401
    import api_lejia  # noqa: F401
    import api_hjb  # noqa: F401
    store.SERVER_DIR = a.dir
    srv = Server(('127.0.0.1', a.port), Handler)
    log('backend replacement listening on 127.0.0.1:%d (%d routes)' % (a.port, len(ROUTES)))
    srv.serve_forever()


if __name__ == '__main__':
    main()
