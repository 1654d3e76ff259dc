#!/bin/sh
# Makes (once) a self-signed server key for the hosts the apps name, a truststore holding its cert,
# and a hosts file mapping those hosts to 127.0.0.1. Used by surefire's argLine.
set -e
d="$1"; mkdir -p "$d"; cd "$d"
if [ ! -f truststore.p12 ] || [ "$0" -nt truststore.p12 ]; then
  rm -f server.p12 server.crt truststore.p12
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=api.station.example" -ext "SAN=dns:api.station.example,dns:geo.service.example,dns:api.example,dns:station.example,dns:yandex.ru,dns:localhost,ip:127.0.0.1" \
    -keystore server.p12 -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias server -keystore server.p12 -storepass changeit -file server.crt >/dev/null 2>&1
  keytool -importcert -noprompt -alias server -file server.crt -keystore truststore.p12 -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
printf '127.0.0.1 localhost api.station.example geo.service.example api.example station.example yandex.ru\n::1 localhost\n' > hosts
