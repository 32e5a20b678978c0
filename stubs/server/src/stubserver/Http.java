// Replacement server (a stand-in for the app's back ends, which can't be had here): request and response helpers.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {}

    /** One request: method, path, parameters from query, form, JSON body and multipart text parts. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        Object json;
        byte[] body = new byte[0];
        byte[] file;
        String fileName;
        final Map<String, String> headers = new LinkedHashMap<>();
        String origin = "";
        /** Path variables filled by the router ({name} segments). */
        final Map<String, String> vars = new LinkedHashMap<>();

        /** A parameter from the query, then the form / multipart fields, then the top level of a JSON body. */
        String p(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json instanceof Map) return Json.s(json, name);
            return null;
        }

        String p(String name, String def) {
            String v = p(name);
            return v == null ? def : v;
        }

        boolean has(String name) { return p(name) != null; }

        int pi(String name, int def) {
            try { return Integer.parseInt(p(name).trim()); } catch (Exception e) { return def; }
        }

        String v(String name) { return vars.get(name); }

        String header(String name) { return headers.get(name.toLowerCase()); }

        @SuppressWarnings("unchecked")
        Map<String, Object> jsonObj() { return json instanceof Map ? (Map<String, Object>) json : new LinkedHashMap<>(); }

        static Req of(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            // From the raw request target: a path starting with "//" must not be read as an authority.
            String target = ex.getRequestURI().toString();
            if (target.startsWith("http://") || target.startsWith("https://")) target = target.substring(target.indexOf('/', 8) < 0 ? target.length() : target.indexOf('/', 8));
            int q = target.indexOf('?');
            r.path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) parseQuery(target.substring(q + 1), r.query);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
                if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            String host = r.header("host");
            r.origin = "http://" + (host == null ? "127.0.0.1" : host);
            r.body = readAll(ex.getRequestBody());
            String ct = r.header("content-type");
            ct = ct == null ? "" : ct.toLowerCase();
            String text = new String(r.body, StandardCharsets.UTF_8).trim();
            if (ct.startsWith("multipart/")) {
                r.multipart(ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (ct.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                if (!text.isEmpty()) {
                    try { r.json = Json.parse(text); } catch (RuntimeException e) { throw new Fail(err(400, "E0001")); }
                }
            } else if (!text.isEmpty()) {
                parseQuery(text, r.form);
            }
            return r;
        }

        private void multipart(String contentType) {
            int bi = contentType.toLowerCase().indexOf("boundary=");
            if (bi < 0) return;
            String boundary = contentType.substring(bi + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) boundary = boundary.substring(0, semi);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, delim, headEnd + 4);
                if (next < 0) break;
                int end = next - 2; // the CRLF before the delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                String name = attr(head, "name");
                String fname = attr(head, "filename");
                if (fname != null) { file = data; fileName = fname; }
                else if (name != null) form.put(name, new String(data, StandardCharsets.UTF_8));
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            int k = head.indexOf(" " + key + "=\"");
            if (k < 0) k = head.indexOf(";" + key + "=\"");
            if (k < 0) return null;
            int s = k + key.length() + 3;
            int e = head.indexOf('"', s);
            return e < 0 ? null : head.substring(s, e);
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            into.putIfAbsent(k, v);
        }
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One response. */
    static final class Res {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        Res header(String k, String v) { headers.put(k, v); return this; }
    }

    static Res json(Object v) { return json(200, v); }

    static Res json(int status, Object v) {
        Res r = new Res();
        r.status = status;
        r.body = Json.write(v).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Res text(int status, String type, String body) {
        Res r = new Res();
        r.status = status;
        r.type = type;
        r.body = body.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Res xml(int status, String body) { return text(status, "application/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body); }

    static Res empty(int status) { return text(status, "application/json; charset=utf-8", ""); }

    static Res ok() { return empty(200); }

    static Res bytes(String type, byte[] data) {
        Res r = new Res();
        r.type = type;
        r.body = data;
        return r;
    }

    /** A small HTML page for the web-page URLs the app opens. */
    static Res page(String title, String bodyHtml) {
        return text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + bodyHtml + "</body></html>");
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The JSON error body the app reads: {"code":"E0xxx","message":...}. Codes come from Constant.ErrorServer. */
    static Res err(int status, String code) {
        return json(status, Json.o("code", code, "message", Messages.of(code)));
    }

    /** XML error of the account API (URL_YOURGOLF). */
    static Res xmlErr(int status, String code) {
        return xml(status, "<error><code>" + code + "</code><message>" + esc(Messages.of(code)) + "</message></error>");
    }

    /** Thrown by handlers to answer at once. */
    static final class Fail extends RuntimeException {
        final Res res;

        Fail(Res res) {
            super(null, null, false, false);
            this.res = res;
        }
    }

    static Fail fail(int status, String code) { return new Fail(err(status, code)); }

    static Fail status(int status) { return new Fail(empty(status)); }

    /** Short English texts for the error codes this server sends. */
    static final class Messages {
        static String of(String code) {
            switch (code) {
                case "E0001": return "Internal server error";
                case "E0101": return "The e-mail address or password cannot be used";
                case "E0102": return "The e-mail address is not registered";
                case "E0103": return "The e-mail address is already registered";
                case "E0104": return "The password is not valid";
                case "E0105": return "The authentication token is invalid";
                case "E0111": return "Not found";
                case "E0112": return "Not modified";
                case "E0116": return "A player with this name already exists";
                case "E0117": return "You may not edit this player";
                case "E0119": return "Only the owner may delete this live";
                case "E0122": return "No score cards from this sender";
                case "E0123": return "The invitation is not valid";
                case "E0124": return "The score card is not found";
                case "E0126": return "The score card was already received";
                case "E0128": return "The score card could not be received";
                case "E0133": return "This player may not be edited";
                case "E0138": return "The club is not found";
                case "E0141": return "The live data are not valid";
                case "E0142": return "The live code is not found";
                case "E0143": return "You may not edit this live";
                case "E0144": return "You may not change this live";
                case "E0145": return "The live is not found";
                case "E0146": return "The score is not valid";
                case "E0149": return "The purchase is not valid";
                case "E0156": return "The request is not found";
                case "E0157": return "A player with this e-mail address already exists";
                case "E0158": return "The monthly request limit is reached";
                case "E0160": return "The upload failed";
                case "E0161": return "The request data are not valid";
                case "E0162": return "The request may not be changed";
                case "E0163": return "Not available from your region";
                case "E0164": return "Already subscribed";
                case "E0165": return "Not allowed to purchase";
                case "E0166": return "The subscription is held by another account";
                case "E0173": return "The campaign code is not valid";
                case "E0174": return "The campaign code was already used";
                case "E0181": return "The purchase data are not valid";
                case "E0182": return "The course was already purchased";
                case "E0191": return "The e-mail address is not valid";
                case "E0192": return "The registration link is not valid";
                default: return "Error";
            }
        }
    }
}
