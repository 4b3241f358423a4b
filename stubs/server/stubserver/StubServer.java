/*
 * Stand-in for the app's outside servers: its backend (IdiscountApi), the VK API methods it calls
 * (VkApi) and the OCR.space endpoint (OcrApi), all on one loopback HTTP server. State is kept in
 * memory (see Store); the partner data comes from stubs/server/seed.json. A refusal is HTTP 200 with
 * {"status":"error",...}, save on the four endpoints in BARE, which answer it with HTTP 400 (same body).
 *
 *   StubServer s = StubServer.start(0);   // 0 = any free port
 *   System.setProperty("idiscount.api.url", s.apiUrl());   // http://127.0.0.1:PORT (no slash)
 *   System.setProperty("idiscount.vk.url", s.url());        // http://127.0.0.1:PORT/
 *   System.setProperty("idiscount.ocr.url", s.url());
 *   ...; s.stop();
 *
 * Seed file: -Dstubserver.seed=<path>, else stubs/server/seed.json relative to the working directory
 * (or to -Dstubserver.home). Alone: java -cp <classes>:<gson> stubserver.StubServer [port, default
 * -Dstubserver.port or 8080].
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Endpoints the app reads without Retrofit's Response wrapper: it learns of a refusal only from the HTTP status. */
    private static final Set<String> BARE = Set.of("/api/client/purchase/payment", "/api/client/purchase/cancel",
            "/api/client/business/card/show", "/api/client/custom/card/create");

    private final HttpServer http;
    private final Store store;
    private final Backend backend;
    private final Vk vk;
    private final Ocr ocr;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.backend = new Backend(store);
        this.vk = new Vk(store);
        this.ocr = new Ocr();
    }

    public static StubServer start(int port) throws IOException {
        Store store = new Store(Store.loadSeed());
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, store);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    /** Base URL with a trailing slash (for the VK and OCR clients). */
    public String url() {
        return apiUrl() + "/";
    }

    /** Base URL without a trailing slash, like the backend URL the app names ("base + path"). */
    public String apiUrl() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        try {
            store.deleteFiles();
        } catch (IOException ignored) {
            // temp files only
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.port", "8080")));
        System.out.println("stub server listening on " + s.url());
    }

    /** One HTTP request, already read. */
    static final class Req {
        String method;
        String path;
        String base;
        String token;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            String p = r.path;
            if (p.startsWith("/files/") && r.method.equals("GET")) {
                Path f = store.file(p);
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(f), Files.readAllBytes(f));
                }
            } else if (p.startsWith("/preview/")) {
                String html = backend.preview(p.substring("/preview/".length()), r.base);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
            } else if (p.startsWith("/method/")) {
                sendJson(ex, vk.handle(p.substring("/method/".length()), r));
            } else if (p.startsWith("/parse/image")) {
                sendJson(ex, ocr.handle(r));
            } else if (p.startsWith("/admin/")) {
                sendJson(ex, backend.admin(p.substring("/admin/".length()), r));
            } else if (p.startsWith("/api/")) {
                JsonObject out = backend.handle(r);
                if (out == null) {
                    send(ex, 404, "application/json", "{\"status\":\"error\",\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
                } else if (BARE.contains(p) && "error".equals(Backend.s(out, "status"))) {
                    send(ex, 400, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
                } else {
                    sendJson(ex, out);
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String raw = ex.getRequestURI().toString();   // "//x" would parse as an authority: cut by hand
        raw = raw.startsWith("http") ? raw.replaceFirst("^https?://[^/]*", "") : raw;
        int q = raw.indexOf('?');
        r.path = URLDecoder.decode(q < 0 ? raw : raw.substring(0, q), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
        if (r.path.length() > 1 && r.path.endsWith("/")) {
            r.path = r.path.substring(0, r.path.length() - 1);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        r.token = ex.getRequestHeaders().getFirst("User-Token");
        parseForm(q < 0 ? null : raw.substring(q + 1), r.query);
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, r.form);
        } else if (!text.isBlank()) {
            try {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) {
                    r.json = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: leave the body empty
            }
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String contentType(Path f) {
        String n = f.getFileName().toString();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif" : "image/jpeg";
    }

    private static void sendJson(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
