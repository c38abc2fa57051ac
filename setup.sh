#!/bin/sh
# Debian packages the build and the translation stand-in run: aapt v1 and the API 29 framework-res.apk
# it links against, unzip, and apertium with its English-Spanish pair.
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
  || ! command -v unzip >/dev/null || ! command -v apertium >/dev/null || [ ! -d /usr/share/apertium/apertium-eng-spa ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip apertium apertium-eng-spa >/dev/null
fi
