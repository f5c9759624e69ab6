#!/usr/bin/env python3
"""Stand-in for the app's backend (the api3 endpoint): a small HTTP server on localhost.

Every api3 Worker request is a POST of {"tag", "payload", "length", "contentType", "params"};
the answer is the JSON root the worker's typed response reads. Answers come from catalog.json
beside this file: lists page, searches filter, ids are looked up, config values are read.
GET /img/<name> answers the catalog's pictures from img/ beside this file (404 for a name it does
not hold); "$SERVER" in the catalog stands for this server's own address, filled in on load.

    python3 stubs/server/server.py [--port 8080] [--catalog path]

It prints "listening on http://127.0.0.1:<port>/api" once ready; point the app's
api3.endpoint setting (a system property) at that URL.
"""
import argparse
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class NotFound(Exception):
    pass


class Catalog:
    def __init__(self, path, base):
        with open(path, encoding="utf-8") as f:
            self.data = json.loads(f.read().replace("$SERVER", base))

    def item(self, item_id):
        raw = self.data["items"].get(item_id)
        if raw is None:
            raise NotFound("no item " + str(item_id))
        out = {k: v for k, v in raw.items() if k != "episodes"}
        out["id"] = item_id
        return out

    def episodes(self, item_id):
        if item_id not in self.data["items"]:
            raise NotFound("no item " + str(item_id))
        return [dict(self.data["episodes"][e], id=e, parent=item_id)
                for e in self.data["items"][item_id].get("episodes", [])]

    def category(self, cat_id):
        raw = self.data["categories"][cat_id]
        return {"id": cat_id, "type": "PL", "title": raw["title"], "ratio": raw.get("ratio"),
                "items": [self.item(i) for i in raw["items"]]}

    def page(self, items, params):
        size = self.data.get("pageSize", 10)
        page = int(params.get("page") or 0)
        chunk = items[page * size:(page + 1) * size]
        return {"items": chunk, "page": page, "next": (page + 1) * size < len(items), "columns": 1}

    def answer(self, tag, params):
        d = self.data
        if tag in ("FORU", "HOME_TAB"):
            return {"items": [self.category(c) for c in d["forYou"]]}
        if tag == "TAB1":
            return {"items": [self.category(c) for c in d["trending"]]}
        if tag == "CSJ_PLAYLIST":
            if params.get("type") == "search":
                query = str(params.get("id") or "").lower()
                found = [self.item(i) for i, raw in d["items"].items()
                         if query and (query in raw["title"].lower() or query in raw.get("subtitle", "").lower())]
                return self.page(found, params)
            cat_id = params.get("id")
            if cat_id not in d["categories"]:
                raise NotFound("no playlist " + str(cat_id))
            return self.page(self.category(cat_id)["items"], params)
        if tag == "TRACK":
            item = self.item(params.get("id"))
            return dict(item, items=self.episodes(item["id"]), columns=item.get("columns", 1))
        if tag == "EPISODE":
            ep_id = params.get("id")
            # An episode (tapped in a track's grid) answers its track's episodes from that one on.
            parent = next((i for i, raw in d["items"].items() if ep_id in raw.get("episodes", [])), ep_id)
            item = self.item(parent)
            eps = self.episodes(item["id"])
            eps = eps[[e["id"] for e in eps].index(ep_id):] if parent != ep_id else eps
            return {"title": item["title"], "subtitle": item.get("subtitle"), "columns": item.get("columns", 1),
                    "items": eps}
        if tag == "SOURCE":
            ep = d["episodes"].get(params.get("id"))
            if ep is None:
                raise NotFound("no episode " + str(params.get("id")))
            out = {"url": ep["page"], "sources": [ep["url"]], "mimeType": "text/html", "encoding": "utf-8"}
            for key in ("ua", "headers"):
                if key in ep:
                    out[key] = ep[key]
            return out
        if tag == "CSJ_NEXT":
            item_id = params.get("id")
            self.item(item_id)
            for cat in d["categories"].values():
                if item_id in cat["items"]:
                    after = cat["items"][cat["items"].index(item_id) + 1:]
                    return {"items": [self.item(i) for i in after], "columns": 1}
            return {"items": [], "columns": 1}
        if tag == "SUGGEST":
            query = str(params.get("query") or params.get("id") or "").lower()
            return {"items": [raw["title"] for raw in d["items"].values() if query and query in raw["title"].lower()]}
        if tag == "R_CONFIG":
            return dict(d["config"])
        if tag == "NOTICE":
            return dict(d["notice"])
        if tag == "liquid":
            return dict(d["ads"])
        if tag == "SUPERVISOR":
            return {"supervisor": bool(d["supervisor"])}
        if tag == "LAZY_URL":
            key = (params.get("extra") or {}).get("id")
            if key not in d["lazy"]:
                raise NotFound("no lazy url " + str(params.get("url")))
            return dict(d["lazy"][key])
        if tag == "GET_Z_IMAGE_2":
            url = params.get("url")
            if not url:
                raise NotFound("no image url")
            # Catalog images are served as they are: fetch the same URL with GET.
            return {"url": url, "method": "GET"}
        raise NotFound("unknown tag " + str(tag))


IMAGES = os.path.join(os.path.dirname(os.path.abspath(__file__)), "img")


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        try:
            request = json.loads(self.rfile.read(length) or b"{}")
            body, code = self.server.catalog.answer(request.get("tag"), request.get("params") or {}), 200
        except NotFound as e:
            body, code = {"error": str(e)}, 404
        except (ValueError, KeyError, TypeError) as e:
            body, code = {"error": "bad request: " + str(e)}, 400
        self.reply(code, "application/json", json.dumps(body).encode("utf-8"))

    def do_GET(self):
        folder, _, name = self.path.split("?")[0].rpartition("/")
        path = os.path.join(IMAGES, name)
        if folder != "/img" or not os.path.isfile(path):
            self.reply(404, "text/plain", b"not found")
            return
        with open(path, "rb") as f:
            self.reply(200, "image/png", f.read())

    def reply(self, code, content_type, data):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        sys.stderr.write("stub-server: " + (fmt % args) + "\n")


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8080, help="0 picks a free port")
    parser.add_argument("--catalog", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "catalog.json"))
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    base = "http://127.0.0.1:%d" % server.server_address[1]
    server.catalog = Catalog(args.catalog, base)
    print("listening on %s/api" % base, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
