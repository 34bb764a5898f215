#!/usr/bin/env bash
# Starts a local XMPP server (Debian's prosody) for the XMPP plugin's tests (src/test/java/org/veldazo/xmpp):
# domain localhost, MUC service muc.localhost, legacy (jabber:iq:auth) login allowed without TLS, and the
# test accounts alice, bob and carol. Idempotent: a running server is restarted with a fresh data dir.
# Env: XMPP_PORT (default 5222), XMPP_DIR (default /tmp/xmpp-prosody). The tests read XMPP_HOST/XMPP_PORT
# (defaults localhost/5222).
set -euo pipefail
PORT=${XMPP_PORT:-5222}
DIR=${XMPP_DIR:-/tmp/xmpp-prosody}
if ! command -v prosodyctl >/dev/null; then
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q prosody >/dev/null
fi
CFG=$DIR/prosody.cfg.lua
if [ -f "$DIR/prosody.pid" ]; then
  prosodyctl --config "$CFG" stop >/dev/null 2>&1 || true
fi
rm -rf "$DIR"; mkdir -p "$DIR/data" "$DIR/certs"
cat > "$CFG" <<CFG
pidfile = "$DIR/prosody.pid"
data_path = "$DIR/data"
certificates = "$DIR/certs"
daemonize = true
log = { info = "$DIR/prosody.log" }
interfaces = { "127.0.0.1" }
c2s_ports = { $PORT }
s2s_ports = { }
admin_socket = "$DIR/admin.sock"
modules_enabled = { "roster", "saslauth", "legacyauth", "disco", "ping", "presence", "message", "iq", "private", "vcard", "version", "time" }
modules_disabled = { "s2s", "tls", "offline", "c2s_limits", "limits", "posix_", "admin_shell" }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "internal"
VirtualHost "localhost"
Component "muc.localhost" "muc"
    restrict_room_creation = false
    muc_room_locking = false
CFG
chown -R prosody:prosody "$DIR"
for user in alice bob carol; do
  prosodyctl --config "$CFG" register "$user" localhost "${user}-secret"
done
prosodyctl --config "$CFG" start
for _ in $(seq 1 50); do
  if (exec 3<>/dev/tcp/127.0.0.1/"$PORT") 2>/dev/null; then echo "xmpp-server: prosody on 127.0.0.1:$PORT"; exit 0; fi
  sleep 0.2
done
echo "xmpp-server: prosody did not start; log:" >&2; cat "$DIR/prosody.log" >&2 || true; exit 1
