// Local stand-in for the app's API servers: one request to the backend, and JSON helpers.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

final class Call {

    static final Gson GSON = new Gson();

    /** An error answer: HTTP code plus the {"data":{"status","errorCode","message"}} the app parses. */
    static final class Fail extends RuntimeException {
        final int code;
        final String errorCode;

        Fail(int code, String errorCode, String message) {
            super(message);
            this.code = code;
            this.errorCode = errorCode;
        }

        String status() {
            return switch (code) {
                case 400 -> "BAD_REQUEST";
                case 401 -> "UNAUTHORIZED";
                case 403 -> "FORBIDDEN";
                case 404 -> "NOT_FOUND";
                default -> "ERROR";
            };
        }
    }

    final State state;
    final State.Member member;
    final String host;
    final String pageName;
    private final Matcher path;
    private final Map<String, String> query = new HashMap<>();
    private final byte[] raw;
    private JsonElement json;

    Call(State state, HttpExchange ex, Matcher path) throws IOException {
        this.state = state;
        this.path = path;
        this.host = ex.getRequestHeaders().getFirst("Host");
        this.pageName = ex.getRequestHeaders().getFirst("X-Page-Name");
        this.member = state.memberByToken(ex.getRequestHeaders().getFirst("Authorization"));
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
        }
        raw = ex.getRequestBody().readAllBytes();
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    State.Member m() {
        return member;
    }

    String p(int i) {
        return dec(path.group(i));
    }

    int pi(int i) {
        try {
            return Integer.parseInt(p(i));
        } catch (NumberFormatException e) {
            throw new Fail(404, "NOT_FOUND", "Not found: " + p(i));
        }
    }

    String q(String k) {
        return query.get(k);
    }

    String q(String k, String def) {
        String v = query.get(k);
        return v == null || v.isEmpty() ? def : v;
    }

    int qi(String k, int def) {
        String v = query.get(k);
        return v == null || v.isEmpty() || v.equals("null") ? def : Integer.parseInt(v);
    }

    Double qd(String k) {
        String v = query.get(k);
        return v == null || v.isEmpty() ? null : Double.valueOf(v);
    }

    int rawLength() {
        return raw.length;
    }

    JsonElement json() {
        if (json == null) {
            json = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        }
        return json;
    }

    JsonObject b() {
        return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
    }

    // ---- reading JSON -------------------------------------------------------------------------

    static JsonElement get(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k, double def) {
        JsonElement e = get(o, k);
        return e == null ? def : e.getAsDouble();
    }

    static Integer i(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e == null ? null : (int) e.getAsDouble();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return objs(e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray());
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        });
        return out;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = get(o, k);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        }
        return out;
    }

    static Map<String, Object> map(JsonObject o) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (o != null) {
            o.entrySet().forEach(e -> out.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue()));
        }
        return out;
    }

    // ---- writing JSON -------------------------------------------------------------------------

    /** An object from key/value pairs; null values are left out of the JSON. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** One page of a list in the paged shape the app reads ("metadata" plus "data"). */
    static Map<String, Object> page(List<?> all, int page, int size, Object... extraMeta) {
        size = size <= 0 ? Math.max(all.size(), 1) : size;
        int total = all.size();
        int pages = (total + size - 1) / size;
        int from = Math.min(page * size, total);
        Map<String, Object> meta = o("first", page == 0, "last", page >= pages - 1, "page", page, "size", size,
                "totalPages", pages, "totalElements", total);
        meta.putAll(o(extraMeta));
        return o("metadata", meta, "data", new ArrayList<>(all.subList(from, Math.min(from + size, total))));
    }

    static Map<String, Object> ok() {
        return o("status", "OK", "message", "OK");
    }

    static String iso(Instant t) {
        return t == null ? null : t.truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString();
    }

    /** The same instant with a numeric offset ("+0000"), the form the app's payment screens parse. */
    static String isoOffset(Instant t) {
        return t == null ? null : java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx").format(t.atOffset(ZoneOffset.UTC));
    }

    static String date(Instant t) {
        return t == null ? null : LocalDate.ofInstant(t, ZoneOffset.UTC).toString();
    }

    static Fail bad(String errorCode, String message) {
        return new Fail(400, errorCode, message);
    }

    static Fail notFound(String what) {
        return new Fail(404, "NOT_FOUND", what + " not found.");
    }
}
