#!/usr/bin/env python3
"""Stand-in for the app's server, which can't be had here: a small working replacement that listens on
this machine only and computes every answer from its own data (data.json) and the request.

    python3 stubs/server/server.py [ADDRESS [HTTP_PORT [TCP_PORT]]]     (default 127.0.0.1 8080 8081)

HTTP: GET / answers that the server is online; POST / takes the app's JSON request and answers its
command (get_ebika, get_database_updates); GET /download?id=N serves a clan's picture; POST /upload
takes a file in parts (Files.Upload). TCP: one JSON request a line, one JSON answer a line, as
ServerRequestInternalDialog speaks it. Uploaded files are kept under a folder of the system's temp dir.
"""
import hashlib
import json
import os
import socketserver
import struct
import sys
import tempfile
import threading
import zlib
from email.parser import BytesParser
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, "data.json"), encoding="utf-8"))
BATCH_SIZE = 4
UPLOADS = os.path.join(tempfile.gettempdir(), "kika-kyo-uploads")
upload_lock = threading.Lock()


def png(width, height, rgb):
    """A picture of one solid circle in the clan's colour."""
    rows = b""
    for y in range(height):
        row = b"\0"
        for x in range(width):
            inside = (x - width / 2 + .5) ** 2 + (y - height / 2 + .5) ** 2 <= (width / 2) ** 2
            row += bytes(rgb) + (b"\xff" if inside else b"\0")
        rows += row

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def picture(clan_id):
    n = int(clan_id)
    return png(64, 64, ((n * 67) % 200 + 40, (n * 131) % 200 + 40, (n * 29) % 200 + 40))


def sql_value(value):
    return "'" + str(value).replace("'", "''") + "'"


def sql_command(update):
    row = dict(update["row"], timestamp=update["timestamp"])
    return "INSERT OR REPLACE INTO %s (%s) VALUES (%s)" % (
        update["table"], ", ".join(row), ", ".join(sql_value(v) for v in row.values()))


def reply(command, success="yes", title="", message="", **fields):
    return dict(fields, command=command, success=success, title=title, message=message)


def get_ebika(request, base_url):
    ebika = []
    for clan in DATA["clans"]:
        pic = picture(clan["id"])
        ebika.append(dict(clan, timestamp="0", cloud_files=[{"clan_pic": {
            "id_download": clan["id"], "size": str(len(pic)), "file_name": clan["name"] + ".png",
            "file_hash": hashlib.sha256(pic).hexdigest(), "file_server_download_url": base_url + "download",
            "expiry": "0"}}]))
    return reply("get_ebika", ebika=ebika)


def get_database_updates(request, base_url):
    """Batch n of the updates newer than the request's timestamp; past the last one, an empty batch
    with the timestamp of the newest update."""
    since = int(request.get("timestamp") or 0)
    batch = int(request.get("batch") or 1)
    newer = sorted((u for u in DATA["updates"] if u["timestamp"] > since), key=lambda u: u["timestamp"])
    part = newer[(batch - 1) * BATCH_SIZE: batch * BATCH_SIZE]
    newest = max([since] + [u["timestamp"] for u in DATA["updates"]])
    return reply("get_database_updates", batch=str(batch), timestamp=str(since if part else newest),
                 database_updates=[{"sql_command": sql_command(u)} for u in part])


COMMANDS = {"get_ebika": get_ebika, "get_database_updates": get_database_updates}


def answer(request, base_url):
    command = request.get("command", "")
    if "payload" in request:
        return reply(command, "no", "Not served", "This server takes no encrypted requests")
    if command not in COMMANDS:
        return reply(command, "no", "Unknown command", "This server does not know " + command)
    return COMMANDS[command](request, base_url)


def upload(fields):
    """Keeps the parts of one upload (named by its id_upload) and joins them after the last one;
    the joined file must have the hash the upload names."""
    name = os.path.basename(fields.get("id_upload") or fields.get("uuid"))
    file_hash = fields.get("file_hash", "")
    part, total = int(fields["part"]), int(fields["total_parts"])
    folder = os.path.join(UPLOADS, name)
    with upload_lock:
        os.makedirs(UPLOADS, exist_ok=True)
        if file_hash and os.path.exists(os.path.join(UPLOADS, file_hash)):
            return 200, "duplicate upload"
        if part != 1 and not os.path.isdir(folder):
            return 400, "chunk has to be first chunk for new uploads"
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "%d.part" % part), "wb") as f:
            f.write(fields["file"])
        received = len([p for p in os.listdir(folder) if p.endswith(".part")])
        if received < total:
            return 200, "part %d of %d received" % (part, total)
        whole = b"".join(open(os.path.join(folder, "%d.part" % i), "rb").read() for i in range(1, total + 1))
        for p in os.listdir(folder):
            os.remove(os.path.join(folder, p))
        os.rmdir(folder)
        if hashlib.sha256(whole).hexdigest() != file_hash:
            return 400, "file hash mismatch after upload"
        with open(os.path.join(UPLOADS, file_hash), "wb") as f:
            f.write(whole)
        return 200, "upload complete"


class Http(BaseHTTPRequestHandler):
    def send(self, status, body, content_type="application/json"):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path == "/download":
            clan_id = parse_qs(url.query).get("id", [""])[0]
            if any(c["id"] == clan_id for c in DATA["clans"]):
                return self.send(200, picture(clan_id), "image/png")
            return self.send(404, b"no such file", "text/plain")
        self.send(200, b"online", "text/plain")

    do_HEAD = do_GET

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if urlparse(self.path).path == "/upload":
            message = BytesParser().parsebytes(b"Content-Type: " + self.headers["Content-Type"].encode() + b"\r\n\r\n" + body)
            fields = {}
            for item in message.get_payload():
                value = item.get_payload(decode=True)
                fields[item.get_param("name", header="content-disposition")] = value if item.get_filename() else value.decode()
            status, text = upload(fields)
            return self.send(status, text.encode(), "text/plain")
        try:
            request = json.loads(body or b"{}")
        except ValueError:
            return self.send(400, json.dumps(reply("", "no", "Bad request", "The request is not JSON")).encode())
        base_url = "http://%s/" % self.headers.get("Host", "%s:%d" % self.server.server_address)
        self.send(200, json.dumps(answer(request, base_url)).encode())


class Tcp(socketserver.StreamRequestHandler):
    def handle(self):
        line = self.rfile.readline()
        try:
            request = json.loads(line)
        except ValueError:
            request = {}
        base_url = "http://%s:%d/" % (self.server.server_address[0], self.server.http_port)
        self.wfile.write((json.dumps(answer(request, base_url)) + "\n").encode())


def main():
    address = sys.argv[1] if len(sys.argv) > 1 else "127.0.0.1"
    http_port = int(sys.argv[2]) if len(sys.argv) > 2 else 8080
    tcp_port = int(sys.argv[3]) if len(sys.argv) > 3 else 8081
    socketserver.ThreadingTCPServer.allow_reuse_address = True
    tcp = socketserver.ThreadingTCPServer((address, tcp_port), Tcp)
    tcp.http_port = http_port
    threading.Thread(target=tcp.serve_forever, daemon=True).start()
    http = ThreadingHTTPServer((address, http_port), Http)
    print("serving HTTP on %s:%d and TCP on %s:%d" % (address, http_port, address, tcp_port), flush=True)
    http.serve_forever()


if __name__ == "__main__":
    main()
