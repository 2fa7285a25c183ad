// Stand-in for the shipper API server, which can't be had here: a small in-memory HTTP server on this machine.
package stubserver;

import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Answers the endpoints of http/service/* in the shapes of BaseResponse, ListResponse and
 * AppResponse. What the shipper sends is kept in memory; what other parties make comes from the
 * seed file (stubs/server/seed.json).
 */
public class ShipperServer {

    /** One request: its query, its JSON body (or JsonNull) and the logged-in user, if any. */
    public static class Request {
        public final Map<String, String> query = new HashMap<>();
        public JsonElement body = JsonNull.INSTANCE;
        public JsonObject user;
        /** The HTTP verb, and the last path segment when the route ends in "/{}". */
        public String method;
        public String arg;

        public String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        public int qInt(String name, int def) {
            String v = q(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        public JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    public interface Handler {
        JsonElement handle(Request r);
    }

    /** A failure the handler reports as errorCode / errorMessage. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    final Store store;
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    final Random random = new Random();
    /** Uploaded files by name; seeded pictures lie in stubs/server/files. */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final java.nio.file.Path filesDir;

    private volatile long lastBusy;

    public ShipperServer(int port, String seedPath) throws IOException {
        // "{base}" in the seed stands for this server's address, so seeded pictures load from here.
        String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)
                .replace("{base}", "http://127.0.0.1:" + port + "/");
        store = new Store(JsonParser.parseString(seed).getAsJsonObject());
        filesDir = Paths.get(seedPath).toAbsolutePath().getParent().resolve("files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        java.util.concurrent.ExecutorService pool = Executors.newFixedThreadPool(4);
        http.setExecutor(task -> pool.execute(() -> {
            lastBusy = System.currentTimeMillis();
            try {
                task.run();
            } finally {
                lastBusy = System.currentTimeMillis();
            }
        }));
        http.createContext("/", this::serve);
        http.createContext("/files/", this::file);
        // The pages and pictures the app opens on AppConfig.WEB_URL.
        http.createContext("/privacypolicy/", this::web);
        http.createContext("/upload/", this::web);
        http.createContext("/" + MoreRoutes.BUCKET + "/", ex -> MoreRoutes.oss(this, ex));
        Routes.register(this);
    }

    public static ShipperServer start(int port, String seedPath) throws IOException {
        ShipperServer server = new ShipperServer(port, seedPath);
        server.http.start();
        System.out.println("shipper server on http://127.0.0.1:" + port + "/");
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Whether no request has come in or been answered for this many milliseconds. */
    public boolean quietFor(long millis) {
        return System.currentTimeMillis() - lastBusy > millis;
    }

    /** The last captcha code made for this phone; the server also prints it. */
    public String captcha(String phone) {
        return captchas.get(phone);
    }

    public Store store() {
        return store;
    }

    /** Routes a path that needs a known token. */
    void on(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** Routes a path that answers without login. */
    void onOpen(String path, Handler handler) {
        on(path, handler);
        open.add(path.toLowerCase(Locale.ROOT));
    }

    String newCaptcha(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        System.out.println("captcha for " + phone + ": " + code);
        return code;
    }

    String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonElement out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
            Request r = new Request();
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            byte[] raw = readAll(ex.getRequestBody());
            if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.contains("application/x-www-form-urlencoded")) {
                    parseQuery(text, r.query);
                } else {
                    try {
                        r.body = JsonParser.parseString(text);
                    } catch (RuntimeException notJson) {
                        r.body = JsonNull.INSTANCE;
                    }
                }
            }
            r.user = userOf(ex);
            r.method = ex.getRequestMethod();
            // The same path may answer each verb differently ("PUT shipperuseraddr"), and a
            // route "a/b/{}" takes the last segment as its argument.
            if (routes.containsKey(r.method.toLowerCase(Locale.ROOT) + " " + path)) {
                path = r.method.toLowerCase(Locale.ROOT) + " " + path;
            } else if (!routes.containsKey(path) && path.contains("/")) {
                String full = ex.getRequestURI().getPath().replaceAll("/+$", "");
                r.arg = URLDecoder.decode(full.substring(full.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
                path = path.substring(0, path.lastIndexOf('/')) + "/{}";
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            if (r.user == null && !open.contains(path)) {
                out = fail("10001", "登录已过期");
            } else {
                out = handler.handle(r);
            }
        } catch (Fail f) {
            out = fail(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = fail("500", "服务器错误");
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = uploads.get(name);
        java.nio.file.Path path = filesDir.resolve(name).normalize();
        if (bytes == null && path.startsWith(filesDir) && Files.isRegularFile(path)) {
            bytes = Files.readAllBytes(path);
        }
        send(ex, bytes);
    }

    /** A path of the seed's "webFiles" serves that file here; one of its "webPages" a plain page headed by its title. */
    private void web(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        JsonElement file = seedEntry("webFiles", path), title = seedEntry("webPages", path);
        send(ex, file != null ? Files.readAllBytes(filesDir.resolve(file.getAsString())) : title == null ? null
                : ("<html><head><meta charset=\"utf-8\"><title>" + title.getAsString() + "</title></head><body><h1>"
                + title.getAsString() + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement seedEntry(String map, String key) {
        JsonElement m = store.seed(map);
        return m.isJsonObject() ? m.getAsJsonObject().get(key) : null;
    }

    /** The bytes, or 404 without them. */
    private static void send(HttpExchange ex, byte[] bytes) throws IOException {
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        }
        ex.close();
    }

    private JsonObject userOf(HttpExchange ex) {
        for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
            for (String v : h.getValue()) {
                String token = v.replaceFirst("(?i)^bearer\\s+", "").trim();
                JsonObject user = tokens.get(token);
                if (user != null) return user;
            }
        }
        return null;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** BaseResponse with data. */
    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** AppResponse with no data. */
    static JsonObject done() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    /** BaseResponse of a ListResponse: one page of items and the total. */
    static JsonObject page(JsonArray all, Request r) {
        int skip = r.qInt("skip", 0);
        int count = r.qInt("count", Math.max(all.size(), 1));
        if (count < 0) count = all.size();
        JsonArray part = new JsonArray();
        for (int i = skip; i < Math.min(all.size(), skip + count); i++) part.add(all.get(i));
        JsonObject list = new JsonObject();
        list.add("data", part);
        list.addProperty("total", all.size());
        return ok(list);
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        return o;
    }

    /** Runs the server alone, on the port the app's settings name (AppConfig.SERVER_PORT). */
    public static void main(String[] args) throws IOException {
        start(AppConfig.SERVER_PORT, args.length > 0 ? args[0] : "stubs/server/seed.json");
    }
}
