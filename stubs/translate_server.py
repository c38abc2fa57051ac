#!/usr/bin/env python3
"""Stand-in for the translation web service the app calls (R.string.str + sl&tl&dt=t&q=).

A small HTTP server on 127.0.0.1 that hands the text to Debian's apertium and answers in the JSON
shape TextTranslation parses: an array whose first element lists segments, each starting with its
translated text. Language codes are the app's two-letter codes, mapped to apertium's three-letter
ones through Debian's iso-codes. Source "auto" takes the installed pair that ends in the target.
A pair no installed apertium package translates, or an empty text, gets HTTP 400.

Usage: python3 stubs/translate_server.py [port]   (default 8795, the build's translator.port)
"""
import glob
import json
import os
import re
import subprocess
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

ISO_639_3 = "/usr/share/iso-codes/json/iso_639-3.json"
MODES = "/usr/share/apertium/modes"


def three_letter_codes():
    with open(ISO_639_3, encoding="utf-8") as f:
        return {e["alpha_2"]: e["alpha_3"] for e in json.load(f)["639-3"] if "alpha_2" in e}


def installed_pairs():
    """Apertium modes of the form src-tgt, by (src, tgt)."""
    pairs = {}
    for path in glob.glob(os.path.join(MODES, "*.mode")):
        mode = os.path.basename(path)[:-5]
        m = re.fullmatch(r"([a-z]{2,3})-([a-z]{2,3})", mode)
        if m:
            pairs[(m.group(1), m.group(2))] = mode
    return pairs


CODES = three_letter_codes()


def find_mode(source, target):
    pairs = installed_pairs()
    tgt = CODES.get(target.split("-")[0], target)
    if source == "auto":
        modes = sorted(mode for (s, t), mode in pairs.items() if t == tgt)
        return modes[0] if modes else None
    return pairs.get((CODES.get(source.split("-")[0], source), tgt))


def translate(mode, text):
    done = subprocess.run(["apertium", "-u", mode], input=text, capture_output=True, text=True, timeout=60)
    if done.returncode != 0:
        raise RuntimeError(done.stderr.strip())
    return done.stdout.strip()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        query = parse_qs(urlparse(self.path).query)
        source = query.get("sl", [""])[0]
        target = query.get("tl", [""])[0]
        text = query.get("q", [""])[0]
        mode = find_mode(source, target) if source and target else None
        if not text.strip():
            return self.send_error(400, "empty text")
        if mode is None:
            return self.send_error(400, "no installed pair translates %s to %s" % (source, target))
        try:
            translated = translate(mode, text)
        except Exception as e:
            return self.send_error(500, str(e))
        # One segment per sentence, each [translation, original]; joined they give the translation.
        segments = [[s, None] for s in re.findall(r"[^.!?]*[.!?]+\s*|[^.!?]+$", translated)] or [[translated, None]]
        body = json.dumps([segments, None, mode.split("-")[0]], ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8795
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
