#!/usr/bin/env bash
# Starts and stops the backend replacement (server.py), which stands in for every server the app
# calls. usage: stubs/server/run.sh start|stop|status|opts
#   start  makes (once) a CA, whose certificates the server gives the code's https hosts, a trust
#          store holding it and a hosts file, then starts the server in the background; does
#          nothing if it already runs
#   stop   stops the server this directory started
#   opts   prints the JVM options that point the app at it (for HB_JAVA_OPTS)
# SERVER_DIR (default: target/server of this checkout) holds the files, the log and the pid;
# SERVER_PORT (default 18080) is the one local port it serves (plain, proxy and CONNECT).
set -uo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$HERE/../.." && pwd)
DIR=${SERVER_DIR:-$ROOT/target/server}
PORT=${SERVER_PORT:-18080}
mkdir -p "$DIR"
DIR=$(cd "$DIR" && pwd)

opts() {
    echo "-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=$PORT -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=$PORT -Djdk.net.hosts.file=$DIR/hosts -Djavax.net.ssl.trustStore=$DIR/truststore.jks -Djavax.net.ssl.trustStorePassword=changeit"
}

answering() {  # prints the directory of the server answering on PORT, if any
    python3 - "$PORT" <<'PY' 2>/dev/null
import sys, urllib.request
h = urllib.request.ProxyHandler({})
try:
    print(urllib.request.build_opener(h).open('http://127.0.0.1:%s/__server/dir' % sys.argv[1], timeout=2).read().decode())
except Exception:
    sys.exit(1)
PY
}

make_files() {
    # a CA of this machine (the trust store holds it); server.py signs a certificate for each
    # https host with it, the host as the certificate's name
    if [ ! -f "$DIR/truststore.jks" ] || [ ! -f "$DIR/leaf.key" ]; then
        rm -rf "$DIR/certs" "$DIR/truststore.jks"
        openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=backend replacement CA" \
            -addext "basicConstraints=critical,CA:TRUE" -addext "keyUsage=critical,keyCertSign,cRLSign" \
            -keyout "$DIR/ca.key" -out "$DIR/ca.pem" >/dev/null 2>&1 || { echo "openssl failed"; exit 1; }
        openssl genrsa -out "$DIR/leaf.key" 2048 >/dev/null 2>&1 || { echo "openssl failed"; exit 1; }
        keytool -importcert -noprompt -alias backend-ca -file "$DIR/ca.pem" -keystore "$DIR/truststore.jks" \
            -storepass changeit -storetype JKS >/dev/null 2>&1 || { echo "keytool failed"; exit 1; }
    fi
    # every host name the code names resolves to this machine, and no other name resolves
    hosts=$( (grep -rhoE 'https?://[A-Za-z0-9.-]+' "$ROOT/src/main/java" "$ROOT/stubs/java" 2>/dev/null;
              grep -hoE 'https?://[A-Za-z0-9.-]+' "$HERE/catalogue.json") \
             | sed -E 's#^https?://##' | grep -vE '^[0-9.]+$' | grep '\.' | sort -u)
    { echo "127.0.0.1 localhost $(hostname)"; echo "$hosts" | sed 's/^/127.0.0.1 /'; } > "$DIR/hosts"
}

case "${1:-}" in
start)
    if other=$(answering); then
        if [ "$other" != "$DIR" ]; then
            # another checkout's server holds the port: use its CA, trust store and hosts file
            rm -rf "$DIR/certs"; cp -r "$other"/{ca.key,ca.pem,leaf.key,certs,truststore.jks,hosts} "$DIR/"
            echo "server already running on port $PORT (files in $other, copied to $DIR)"
        else
            echo "server already running on port $PORT"
        fi
        exit 0
    fi
    make_files
    nohup python3 -B -u "$HERE/server.py" --port "$PORT" --dir "$DIR" \
        >> "$DIR/server.log" 2>&1 &
    echo $! > "$DIR/server.pid"
    for i in $(seq 1 50); do
        answering >/dev/null && { echo "server started on port $PORT (log: $DIR/server.log)"; exit 0; }
        kill -0 "$(cat "$DIR/server.pid")" 2>/dev/null || break
        sleep 0.2
    done
    echo "server failed to start:"; tail -20 "$DIR/server.log"; exit 1
    ;;
stop)
    if [ -f "$DIR/server.pid" ]; then
        kill "$(cat "$DIR/server.pid")" 2>/dev/null && echo "server stopped"
        rm -f "$DIR/server.pid"
    fi
    exit 0
    ;;
status)
    answering >/dev/null && { echo "running on port $PORT"; exit 0; } || { echo "not running"; exit 1; }
    ;;
opts)
    opts
    ;;
*)
    echo "usage: $0 start|stop|status|opts"; exit 2
    ;;
esac
