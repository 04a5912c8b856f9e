#!/usr/bin/env python3
"""Stand-in for the company's ERP service, which can't be had here.

It answers the calls that the app's ApiService makes through RestInterface:
  POST {baseurl}default    a RequestBody whose "istek" is urunlist or urungruplist: that list from
                           the catalogue
  POST {baseurl}logcreate  a RequestBody whose "content" is a TartimLogModel as JSON: the weighing
                           is kept and printed, one line each
Usage: python3 stubs/erp_stub.py PORT CATALOGUE.json   (listens on 127.0.0.1:PORT)
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

port, katalog_path = int(sys.argv[1]), sys.argv[2]
with open(katalog_path, encoding="utf-8") as f:
    katalog = json.load(f)
tartim_loglari = []


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        if self.path.endswith("/default") and body.get("istek") in ("urunlist", "urungruplist"):
            self.answer(200, katalog[body["istek"]])
        elif self.path.endswith("/logcreate"):
            log = json.loads(body["content"])
            tartim_loglari.append(log)
            print("tartimlog", len(tartim_loglari), "firma", body.get("firmaid"),
                  json.dumps(log, ensure_ascii=False), flush=True)
            self.answer(200, {"kayit": len(tartim_loglari)})
        else:
            self.answer(404, {"hata": "bilinmeyen istek"})

    def answer(self, code, value):
        data = json.dumps(value, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, *args):
        pass


ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
