// Backend stand-in for the app's tests and start (not part of the app).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on the loopback address that answers every call of the app's backend
 * interface (POST /&lt;methodName&gt;, form or JSON body, JSON reply keyed like the app's models),
 * and serves the files it makes under /files/ (covers, EPUB books, WAV chapters, previews) and a
 * stand-in payment page under /pay/.
 * Start: {@code java backend.BackendServer <port> [catalog.json]}; port 0 takes any free port.
 */
public final class BackendServer {

    /**
     * Payment gateways (bkash, nagad, portwallet, stripe, card, gp-dob, giap, giap-sub) that a test
     * has set to paid. Empty unless a test adds to it: every payment and store purchase answers
     * unpaid.
     */
    public static final Set<String> paidGateways = ConcurrentHashMap.newKeySet();

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    /** The fields of one call: form or query fields, the JSON body's plain members, and the body itself. */
    static final class Req {
        final Map<String, String> fields = new HashMap<>();
        final JsonObject body;
        final String base;

        Req(JsonObject body, String base) {
            this.body = body;
            this.base = base;
        }

        /** The field's value, trimmed; "" when it was not sent. */
        String s(String key) {
            String value = fields.get(key);
            return value == null ? "" : value.trim();
        }
    }

    private BackendServer(int port, Path catalog) throws IOException {
        store = new Store(catalog);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1 with stubs/backend/catalog.json (relative to the working directory). */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/backend/catalog.json"));
    }

    public static BackendServer start(int port, Path catalog) throws IOException {
        return new BackendServer(port, catalog);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS the server "sent" to a number (sign-up PIN, new PIN, verification code), or null. */
    public String lastSms(String msisdn) {
        return store.lastSms(msisdn);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            Map<String, String> query = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            if (path.startsWith("/files/")) {
                serve(ex, store.file(path, query));
            } else if (path.startsWith("/pay/")) {
                serve(ex, store.pay(path, query, base));
            } else {
                byte[] raw = ex.getRequestBody().readAllBytes();
                String text = new String(raw, StandardCharsets.UTF_8);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                JsonObject body = new JsonObject();
                Req q;
                if (type != null && type.contains("json") && !text.isBlank()) {
                    body = JsonParser.parseString(text).getAsJsonObject();
                    q = new Req(body, base);
                    for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) q.fields.put(e.getKey(), e.getValue().getAsString());
                    }
                } else {
                    q = new Req(body, base);
                    parseForm(text, q.fields);
                }
                query.forEach(q.fields::putIfAbsent);
                String method = path.substring(1);
                Store.log(ex.getRequestMethod() + " " + path + (q.s("msisdn").isEmpty() ? "" : " msisdn=" + q.s("msisdn")));
                Object reply = store.call(method, q);
                if (reply == null) {
                    send(ex, 404, "application/json", GSON.toJson(Store.m("status", Store.m("responsecode", "0",
                            "responsemessage", "Unknown call " + method))).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            Store.log("error: " + e);
            e.printStackTrace();
            send(ex, 500, "text/plain", ("Server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Sends a served file, honouring a single "Range: bytes=a-b" request; 404 for null. */
    private static void serve(HttpExchange ex, Store.Served served) throws IOException {
        if (served == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (served.location() != null) {
            ex.getResponseHeaders().set("Location", served.location());
            send(ex, served.code(), served.type(), served.body());
            return;
        }
        byte[] body = served.body();
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (served.code() == 200 && range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ends = range.substring(6).split("-", -1);
            int from = Integer.parseInt(ends[0]);
            int to = ends[1].isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(ends[1]));
            if (from < body.length && from <= to) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                byte[] part = new byte[to - from + 1];
                System.arraycopy(body, from, part, 0, part.length);
                send(ex, 206, served.type(), part);
                return;
            }
        }
        send(ex, served.code(), served.type(), body);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
