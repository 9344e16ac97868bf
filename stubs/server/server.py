#!/usr/bin/env python3
"""Stand-in for the app's server, for running the app locally. Not the real service.

Usage: SERVER_USER=u SERVER_PASS=p python3 stubs/server/server.py PORT
Serves on 127.0.0.1:PORT the form-encoded POST API the app calls (add_device/, get_category/,
get_video_list_page/, search_video/) from data.json, plus generated placeholder files
(thumbnail PNGs, preview "videos", template zips, a policy page) under /files/.
Python 3 standard library only.
"""
import base64, hmac, io, json, os, struct, sys, zipfile, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")))
OK = {"status": "1", "status_code": "200"}


def png(rgb, size=64):
    """A solid-colour RGB PNG made with zlib + struct."""
    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    rows = (b"\x00" + bytes(rgb) * size) * size  # filter byte 0 per row
    ihdr = struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", ihdr) + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b"")


def template_zip(video):
    """A zip held in memory, with a few text files in a folder named after the template."""
    buf, vid = io.BytesIO(), video["vd_id"]
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr(f"{vid}/template.json", json.dumps({"id": vid, "title": video["vd_title"]}, indent=2))
        z.writestr(f"{vid}/readme.txt", f"Placeholder template {vid} ({video['vd_title']}) from the local stand-in server.\n")
        z.writestr(f"{vid}/credits.txt", "No real media: generated for local testing.\n")
    return buf.getvalue()


def find(field, name):
    return next((v for v in DATA["videos"] if v[field] == name), None)


def page(videos, index):
    limit = int(DATA["page_limit"])
    try:
        i = max(int(index), 0)
    except (TypeError, ValueError):
        i = 0
    data = videos[i * limit:(i + 1) * limit]  # empty past the end
    return dict(OK, msg="Videos found" if data else "No more videos", page_limit=str(limit), index=str(i), data=data)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, *args):  # no per-request logging
        pass

    def send(self, code, body, ctype):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.send_header("Connection", "close")
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)
        self.close_connection = True

    def send_json(self, code, obj):
        self.send(code, json.dumps(obj).encode(), "application/json; charset=utf-8")

    def settings(self):
        base = "http://%s:%d" % self.server.server_address[:2]
        return [{"type": k, "value": base + str(v) if str(v).startswith("/") else str(v)}
                for k, v in DATA["settings"].items()]

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode("utf-8", "replace")).items()}
        if not hmac.compare_digest(self.headers.get("Authorization", ""), self.server.auth):
            return self.send_json(401, {"status": "0", "status_code": "401", "msg": "Unauthorized"})
        route = urlsplit(self.path).path.strip("/").split("/")[-1]
        if route == "add_device":
            reply = dict(OK, msg="Device added", android_settings=self.settings())
        elif route == "get_category":
            reply = dict(OK, msg="Categories found", data=DATA["categories"], android_settings=self.settings())
        elif route == "get_video_list_page":
            cat = form.get("category_id", "")
            reply = page([v for v in DATA["videos"] if v["vd_category"] == cat], form.get("index"))
        elif route == "search_video":
            term = form.get("vd_title", "").casefold()
            reply = page([v for v in DATA["videos"] if term in v["vd_title"].casefold()], form.get("index"))
        else:
            return self.send_json(404, {"status": "0", "status_code": "404", "msg": "Unknown endpoint"})
        self.send_json(200, reply)

    def do_GET(self):
        path, s = urlsplit(self.path).path, DATA["settings"]
        name = path.rsplit("/", 1)[-1]
        folder = path[:len(path) - len(name)]
        if path == s["String_P_U"]:
            body = b"<!DOCTYPE html><html><head><meta charset='utf-8'><title>Privacy policy</title></head>" \
                   b"<body><h1>Privacy policy</h1><p>Placeholder page from the local stand-in server.</p></body></html>"
            return self.send(200, body, "text/html; charset=utf-8")
        if folder == s["String_V_I_U"] and (v := find("vd_image", name)):
            h = zlib.crc32(v["vd_id"].encode())
            return self.send(200, png((h & 0xFF, h >> 8 & 0xFF, h >> 16 & 0xFF)), "image/png")
        if folder == s["String_V_O_U"] and (v := find("vd_ourl", name)):
            return self.send(200, f"placeholder preview video {v['vd_id']}\n".encode(), "video/mp4")
        if folder == s["String_V_T_U"] and (v := find("vd_zip", name)):
            return self.send(200, template_zip(v), "application/zip")
        self.send(404, b"Not found\n", "text/plain; charset=utf-8")

    do_HEAD = do_GET


def main():
    user, password = os.environ.get("SERVER_USER"), os.environ.get("SERVER_PASS")
    if not user or not password:
        sys.exit("SERVER_USER and SERVER_PASS must be set")
    if len(sys.argv) != 2 or not sys.argv[1].isdigit():
        sys.exit("usage: server.py PORT")
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    server.auth = "Basic " + base64.b64encode(f"{user}:{password}".encode()).decode()
    print(f"server listening on http://127.0.0.1:{server.server_address[1]}/", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
