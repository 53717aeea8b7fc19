/*
 * Stand-in for the app's two servers: the main API (form posts to APIURLBase + "api/...", see the
 * app's tools/Api.java) and the gateway (Retrofit JSON services on SKSSGatewayBase, served here
 * under "/gateway/"). One plain HTTP server on localhost; its port comes from the APIURLBase of
 * src/main/assets/app.properties. Each start reloads stubs/backend/seed.json into a fresh store.
 * The answers are built from that store by the path groups (AuthApi, LockboxApi, ClientsApi, ...).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One answer to a route: a JSON body (object or array) and the HTTP status. */
    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /** What a route sees of a request: form fields and query values in one map, a JSON body, path values. */
    public static class Req {
        public String method, path, host;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<String>> multi = new LinkedHashMap<>();
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonElement body;
        public byte[] raw = new byte[0];
        public String bearer;
        public JsonObject user;

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    /** A route's answer with a status other than 200. */
    public static class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private final HttpServer http;
    public final Store store;
    ListingsApi listings;
    ClientsApi clients;
    /** Uploaded files (photos), served back under /files/. */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<String[]> patterns = new ArrayList<>();

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        new AuthApi(this);
        new LockboxApi(this);
        clients = new ClientsApi(this);
        listings = new ListingsApi(this);
        ScheduleApi schedule = new ScheduleApi(this);
        new MessagesApi(this);
        new Gateway(this, schedule);
        route("GET", "files/{name}", r -> files.containsKey(r.vars.get("name")) ? files.get(r.vars.get("name")) : new Status(404, Handlers.fail(404, "Not Found")));
        route("PUT", "files/{name}", r -> {
            files.put(r.vars.get("name"), r.raw);
            return Handlers.ok();
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        // one request at a time, in the order they come, so a write and a read sent together stay in that order
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.start();
    }

    /** Registers a route, e.g. ("POST", "api/lb/listv2") or ("GET", "gateway/agents/{agentID}"). */
    void route(String method, String pattern, Route r) {
        routes.put(method + " " + pattern, r);
        patterns.add(new String[]{method, pattern});
    }

    /** Main API paths are form posts. */
    void post(String path, Route r) {
        route("POST", path, r);
    }

    public static BackendServer start() throws IOException {
        return new BackendServer(portFromProperties(), new Store(seedFile()));
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start();
        System.out.println("Backend stand-in listening on http://localhost:" + s.port() + "/ (gateway under /gateway/)");
        Thread.currentThread().join();
    }

    private static Path firstExisting(String... names) {
        for (String n : names) {
            if (Files.exists(Paths.get(n))) return Paths.get(n);
        }
        throw new IllegalStateException("Not found from " + Paths.get("").toAbsolutePath() + ": " + names[0]);
    }

    static Path seedFile() {
        return firstExisting("stubs/backend/seed.json", "../stubs/backend/seed.json");
    }

    static int portFromProperties() throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(firstExisting("src/main/assets/app.properties", "../src/main/assets/app.properties").toFile())) {
            p.load(in);
        }
        String base = System.getProperty("APIURLBase", p.getProperty("APIURLBase"));
        int port = URI.create(base).getPort();
        return port > 0 ? port : 80;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = read(ex);
            Route route = match(r);
            if (route == null) {
                status = 404;
                out = Handlers.fail(404, "Not Found");
            } else {
                // one request at a time: the handlers change the stored objects in place
                synchronized (store) {
                    out = route.handle(r);
                }
                if (out instanceof Status) {
                    status = ((Status) out).code;
                    out = ((Status) out).body;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Handlers.fail(500, "Server error: " + e);
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : String.valueOf(out).getBytes(StandardCharsets.UTF_8);
        String fileType = java.net.URLConnection.guessContentTypeFromName(ex.getRequestURI().getPath());
        ex.getResponseHeaders().set("Content-Type", !(out instanceof byte[]) ? "application/json; charset=utf-8" : fileType != null ? fileType : "application/octet-stream");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The registered pattern that fits the path, literal segments beating {variables}. */
    private Route match(Req r) {
        String[] segs = r.path.split("/");
        String[] best = null;
        Map<String, String> bestVars = null;
        for (String[] mp : patterns) {
            if (!mp[0].equals(r.method)) continue;
            String[] ps = mp[1].split("/");
            if (ps.length != segs.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < ps.length && ok; i++) {
                if (ps[i].startsWith("{")) vars.put(ps[i].substring(1, ps[i].length() - 1), segs[i]);
                else ok = ps[i].equalsIgnoreCase(segs[i]);
            }
            if (ok && (best == null || vars.size() < bestVars.size())) {
                best = mp;
                bestVars = vars;
            }
        }
        if (best == null) return null;
        r.vars.putAll(bestVars);
        return routes.get(best[0] + " " + best[1]);
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.host = ex.getRequestHeaders().getFirst("Host");
        URI uri = ex.getRequestURI();
        r.path = uri.getPath().replaceAll("^/+|/+$", "");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) r.bearer = auth.substring(7).trim();
        if (uri.getRawQuery() != null) parseForm(uri.getRawQuery(), r);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        r.raw = buf.toByteArray();
        String body = buf.toString(StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, r);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(buf.toString(StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), r);
        } else if (!body.isBlank() && (type.contains("json") || body.trim().startsWith("{") || body.trim().startsWith("["))) {
            try {
                r.body = JsonParser.parseString(body);
            } catch (Exception e) {
                r.params.put("body", body);
            }
        }
        return r;
    }

    private static void put(Req r, String k, String v) {
        r.params.put(k, v);
        r.multi.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private static void parseForm(String s, Req r) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            put(r, k, v);
        }
    }

    /** Text parts become params; a file part's bytes go to files and its file name to params (body read as ISO-8859-1, byte for byte). */
    private static void parseMultipart(String body, String boundary, Req r) {
        for (String part : body.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = part.substring(head + 4).replaceAll("\r\n$", "");
            if (file.find()) {
                r.files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                put(r, name.group(1), file.group(1));
            } else {
                put(r, name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
