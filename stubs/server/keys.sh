#!/usr/bin/env bash
# Stand-in server's route: keys.sh DIR [ADDR]. Writes, into DIR, a hosts file that points every host the
# app's code names at ADDR (default 127.0.0.1, the address the server listens on), and a fresh self-signed key pair for them (server.jks) with its
# certificate in a trust store (truststore.jks). Nothing here is committed; it is made at each build.
set -e
out=${1:-target/stub}
addr=${2:-127.0.0.1}
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out"
hosts=$( (grep -rhoE 'https?://[a-zA-Z0-9.-]+' "$here/../../src/main/java" | sed -E 's|https?://||'
  grep -rhoE '([a-zA-Z0-9-]+\.)+example\b' "$here/../../src/main/java") | sort -u)
{ echo "127.0.0.1 localhost"; for h in $hosts; do echo "$addr $h"; done; } > "$out/hosts.new"
cmp -s "$out/hosts.new" "$out/hosts" || mv "$out/hosts.new" "$out/hosts"; rm -f "$out/hosts.new"
[ -f "$out/truststore.jks" ] && [ "$out/truststore.jks" -nt "$out/hosts" ] && exit 0
san="dns:localhost,ip:$addr"; for h in $hosts; do san="$san,dns:$h"; done
rm -f "$out/server.jks" "$out/truststore.jks" "$out/server.cer"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 30 -dname CN=localhost \
  -ext "san=$san" -keystore "$out/server.jks" -storepass changeit -keypass changeit >/dev/null 2>&1
keytool -exportcert -alias stub -keystore "$out/server.jks" -storepass changeit -file "$out/server.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias stub -file "$out/server.cer" -keystore "$out/truststore.jks" -storepass changeit >/dev/null 2>&1
touch "$out/truststore.jks"
