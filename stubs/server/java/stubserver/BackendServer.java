// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 (JDK HttpServer + Gson) whose
// state lives in memory, seeded from seed.json beside it. Replies use code 10000 for success.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final String BASE = "/ganhelife/";
    public static final int OK = 10000;
    public static final int NOT_LOGGED_IN = 10003;
    public static final int FAILED = 10001;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint: returns a JsonElement (sent as JSON), or a String sent as it is. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A parsed request: query, form or JSON body, uploaded parts and the session's user. */
    public static class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonObject body = new JsonObject();
        /** A JSON array body (e.g. a list of channels or user ids); empty otherwise. */
        public JsonArray list = new JsonArray();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public Integer userId;
        public String session;

        public String str(String key) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                JsonElement e = body.get(key);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return params.get(key);
        }

        public String str(String key, String def) {
            String s = str(key);
            return s == null ? def : s;
        }

        public int num(String key, int def) {
            String s = str(key);
            if (s == null || s.isEmpty()) {
                return def;
            }
            return (int) Double.parseDouble(s);
        }

        /** A request whose body is the object given, to read a nested object with str and num. */
        static Req of(JsonObject body) {
            Req req = new Req();
            req.body = body;
            return req;
        }

        /** pageNo / pageSize from the top level or from a nested "page" object. */
        public int pageNo() {
            JsonObject page = body.has("page") && body.get("page").isJsonObject() ? body.getAsJsonObject("page") : null;
            return page != null && page.has("pageNo") ? page.get("pageNo").getAsInt() : num("pageNo", 1);
        }

        public int pageSize() {
            JsonObject page = body.has("page") && body.get("page").isJsonObject() ? body.getAsJsonObject("page") : null;
            return page != null && page.has("pageSize") ? page.get("pageSize").getAsInt() : num("pageSize", 10);
        }
    }

    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    public final JsonObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private HttpServer http;

    private int port;

    private BackendServer(int port) throws IOException {
        db = loadSeed();
        Routes.registerAll(this);
        listen(port);
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(POOL);
        http.createContext("/", this::serve);
        http.start();
        this.port = http.getAddress().getPort();
    }

    /** Listens again on the same port after stop(). */
    public void restart() throws IOException {
        listen(port);
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return port;
    }

    public String url() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Puts the state and the endpoints back to the seed's and ends every session. */
    public void reset() {
        Routes.registerAll(this);
        synchronized (db) {
            for (String key : new java.util.ArrayList<>(db.keySet())) {
                db.remove(key);
            }
            for (Map.Entry<String, JsonElement> e : loadSeed().entrySet()) {
                db.add(e.getKey(), e.getValue());
            }
        }
        synchronized (sessions) {
            sessions.clear();
        }
    }

    public static JsonObject loadSeed() {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts a new session for the user and answers its token. */
    public String login(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (sessions) {
            sessions.put(token, userId);
        }
        return token;
    }

    /** The seeded or stored user with that id, or null. */
    public JsonObject user(String userId) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The entry of the list whose "id" is id, or null. */
    static JsonObject find(JsonArray all, int id) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The short form of a user that lists carry: userId, nickName, profileImageUrl. */
    public JsonObject account(String userId) {
        JsonObject user = user(userId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("nickName", user == null ? "" : user.get("nickName").getAsString());
        o.addProperty("profileImageUrl", user == null ? "" : user.get("profileImageUrl").getAsString());
        return o;
    }

    public static JsonObject notLoggedIn() {
        return fail(NOT_LOGGED_IN, "请先登录");
    }

    public static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    public static JsonObject ok(JsonElement data) {
        return reply(OK, "成功", data);
    }

    public static JsonObject fail(int code, String msg) {
        return reply(code, msg, null);
    }

    /** The pageNo-th page (from 1) of pageSize entries. */
    public static JsonArray page(JsonArray all, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The success reply {data:{results}} with the request's page of all. */
    static JsonObject results(JsonArray all, Req req) {
        JsonObject data = new JsonObject();
        data.add("results", page(all, req.pageNo(), req.pageSize()));
        return ok(data);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Object out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            if (!path.startsWith(BASE)) {
                throw new IllegalArgumentException("no such path");
            }
            Route route = routes.get(path.substring(BASE.length()));
            if (route == null) {
                status = 404;
                out = fail(404, "no such path: " + path);
            } else {
                Req req = parse(ex);
                synchronized (db) {
                    out = route.handle(req);
                }
                if (out instanceof byte[]) {
                    type = "application/octet-stream";
                }
                if (req.session != null && !req.session.equals(cookie(ex))) {
                    ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + req.session + "; Path=/");
                }
            }
        } catch (Exception e) {
            status = 500;
            out = fail(500, String.valueOf(e));
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out
                : (out instanceof String ? (String) out : GSON.toJson((JsonElement) out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String cookie(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("SESSION")) {
                return kv[1];
            }
        }
        return null;
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.session = cookie(ex);
        synchronized (sessions) {
            req.userId = req.session == null ? null : sessions.get(req.session);
        }
        decodeForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] raw = readAll(ex.getRequestBody());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (raw.length > 0) {
            if (contentType.startsWith("multipart/")) {
                Multipart.parse(raw, contentType, req);
            } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
                decodeForm(new String(raw, StandardCharsets.UTF_8), req.params);
            } else {
                JsonElement json = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    req.body = json.getAsJsonObject();
                } else if (json.isJsonArray()) {
                    req.list = json.getAsJsonArray();
                }
            }
        }
        return req;
    }

    private static void decodeForm(String query, Map<String, String> into) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in on the port given (default 8080) until the process is stopped. */
    public static void main(String[] args) throws IOException, InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + server.url());
        Thread.currentThread().join();
    }
}
