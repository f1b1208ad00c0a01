// Part of the stand-in backend (stubs/): one request and its answer. Parses the query string, form
// bodies (application/x-www-form-urlencoded, multipart/form-data and JSON objects) and headers, and writes JSON
// answers {"meta":{"message":...},"data":...}; every error body is {"meta":{"message":...}}.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Http {

    static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Thrown by a handler to answer an error: {"meta":{"message":message}} with the status. */
    public static final class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One file of a multipart body. */
    public static final class Part {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final HttpExchange exchange;
    private final String path;
    private final Map<String, String> vars;
    private Map<String, String> query;
    private Map<String, String> form;
    private Map<String, Part> files;

    Http(HttpExchange exchange, String path, Map<String, String> vars) {
        this.exchange = exchange;
        this.path = path;
        this.vars = vars;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** The path after the area's prefix, e.g. "settings/tiles". */
    public String path() {
        return path;
    }

    /** A {name} segment of the route pattern. */
    public String var(String name) {
        return vars.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String query(String name) {
        if (query == null) {
            query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        }
        return query.get(name);
    }

    /** The whole query string, decoded, or null. */
    public String queryString() {
        return exchange.getRequestURI().getQuery();
    }

    /** The request body as text (for JSON bodies). */
    public String body() {
        try {
            return new String(readAll(exchange.getRequestBody()), UTF8);
        } catch (IOException e) {
            throw new Fail(400, "بدنه درخواست خوانده نشد");
        }
    }

    public String form(String name) {
        readBody();
        return form.get(name);
    }

    public Part file(String name) {
        readBody();
        return files.get(name);
    }

    /** A form field, else a query parameter. */
    public String param(String name) {
        String value = form(name);
        return value != null ? value : query(name);
    }

    /** A non-blank parameter, else a 422 answer naming it. */
    public String required(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(422, "فیلد " + name + " الزامی است");
        }
        return value.trim();
    }

    public int requiredInt(String name) {
        return toInt(name, required(name));
    }

    public int optionalInt(String name, int fallback) {
        String value = param(name);
        return value == null || value.trim().isEmpty() ? fallback : toInt(name, value.trim());
    }

    private static int toInt(String name, String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Fail(422, "مقدار " + name + " باید عدد باشد");
        }
    }

    /** "http://host:port" as the client reached this server, for absolute links in answers. */
    public String base() {
        String host = header("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
    }

    /** Answers 200 {"meta":{"message":message},"data":data} (data left out when null). */
    public void ok(String message, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("meta", meta(message));
        if (data != null) {
            body.put("data", data);
        }
        json(200, body);
    }

    public void json(int status, Object body) throws IOException {
        send(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF8));
    }

    public void error(int status, String message) throws IOException {
        json(status, map("meta", meta(message)));
    }

    public void send(int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    static Map<String, Object> meta(String message) {
        return map("message", message);
    }

    /** An ordered map from alternating keys and values: map("id", 1, "name", "x"). */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!map.containsKey(key)) {
                map.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void readBody() {
        if (form != null) {
            return;
        }
        form = new HashMap<>();
        files = new HashMap<>();
        byte[] body;
        try {
            body = readAll(exchange.getRequestBody());
        } catch (IOException e) {
            throw new Fail(400, "بدنه درخواست خوانده نشد");
        }
        String type = header("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            form = parseUrlEncoded(new String(body, UTF8));
        } else if (type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(type, body);
        } else if (type.toLowerCase().startsWith("application/json")) {
            // a JSON object body: its top-level values are read like form fields
            try {
                for (Map.Entry<String, com.google.gson.JsonElement> e : new com.google.gson.JsonParser()
                        .parse(new String(body, UTF8)).getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        form.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } catch (RuntimeException e) {
                throw new Fail(400, "بدنه JSON درخواست خوانا نیست");
            }
        }
    }

    /** Splits a multipart body: text parts go to the form, parts with a filename to files. */
    private void parseMultipart(String type, byte[] body) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw new Fail(400, "مرز بخش‌های فرم مشخص نیست");
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, LATIN1); // one char per byte, so offsets are byte offsets
        int start = all.indexOf(boundary);
        while (start >= 0) {
            int partStart = start + boundary.length();
            if (all.startsWith("--", partStart)) {
                break;
            }
            int next = all.indexOf("\r\n" + boundary, partStart);
            if (next < 0) {
                break;
            }
            String part = all.substring(partStart + 2, next); // skip the CRLF after the boundary
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                byte[] content = part.substring(split + 4).getBytes(LATIN1);
                String name = headerParam(headers, "name");
                String fileName = headerParam(headers, "filename");
                if (name != null && fileName != null) {
                    files.put(name, new Part(fileName, partType(headers), content));
                } else if (name != null) {
                    form.put(name, new String(content, UTF8));
                }
            }
            start = next + 2;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String piece : headers.split(";|\r\n")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return new String(p.substring(key.length() + 1).replace("\"", "").getBytes(LATIN1), UTF8);
            }
        }
        return null;
    }

    private static String partType(String headers) {
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) {
                return line.substring(13).trim();
            }
        }
        return "application/octet-stream";
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
