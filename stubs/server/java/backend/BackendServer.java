// Stand-in for the app's HTTP backend (the /appv2/... API), which can't be had: answers computed from its seed data and the requests.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the /appv2 endpoints on one port of this machine. Each answer is the app's envelope
 * {success, code, msg, data}: code 0 with success true, 1 or 2 a refusal with its message, 4 when
 * the request needs a signed-in user. The user is the one whose session cookie the request sends.
 */
public class BackendServer {
    static final Gson GSON = new Gson();
    static final char[] QINIU_PASSWORD = "stand-in".toCharArray();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<java.util.regex.Pattern, Handler> pages = new LinkedHashMap<>();
    final Store store;
    private HttpServer server;
    private HttpServer uploads;

    public interface Handler {
        Object handle(Request request) throws Refusal;
    }

    /** A refusal that the app shows: code 1/2 (business), 3 (with errorType) or 4 (sign in). */
    public static class Refusal extends Exception {
        final int code;
        final String errorType;

        public Refusal(int code, String message) {
            this(code, message, null);
        }

        public Refusal(int code, String message, String errorType) {
            super(message);
            this.code = code;
            this.errorType = errorType;
        }
    }

    public BackendServer(Store store) {
        this.store = store;
        new CommonApis(this).register();
        new HomeApis(this).register();
        new UserApis(this).register();
        DynamicApis dynamic = new DynamicApis(this);
        dynamic.register();
        new CommunityApis(this, dynamic).register();
        new LearnApis(this).register();
        new CourseApis(this).register();
        new ImApis(this).register();
        new MineApis(this).register();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A web page computed from the data: the handler answers its {title, body}; the path's groups come as the parameters "1", "2"... */
    public void page(String path, Handler handler) {
        pages.put(java.util.regex.Pattern.compile(path), handler);
    }

    public void start(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
        uploads = HttpsServer.create(new InetSocketAddress(host, 443), 0);
        ((HttpsServer) uploads).setHttpsConfigurator(new HttpsConfigurator(qiniuTls()));
        uploads.setExecutor(Executors.newCachedThreadPool());
        uploads.createContext("/", new QiniuApis(store)::upload);
        PolyvApis polyv = new PolyvApis(store);
        uploads.createContext("/secure/", polyv::videoJson);
        uploads.createContext("/mp4/", polyv::file);
        uploads.start();
    }

    /** The TLS of the Qiniu upload hosts: the key and certificate of backend/qiniu.p12. */
    static SSLContext qiniuTls() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/qiniu.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, QINIU_PASSWORD);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, QINIU_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            return tls;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        if (uploads != null) {
            uploads.stop(0);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/static/")) {
            serveFile(exchange);
            return;
        }
        Request request = new Request(exchange, store);
        Handler handler = routes.get(exchange.getRequestURI().getPath());
        JsonObject page = null;
        for (Map.Entry<java.util.regex.Pattern, Handler> computed : pages.entrySet()) {
            java.util.regex.Matcher path = computed.getKey().matcher(exchange.getRequestURI().getPath());
            if (handler != null || !path.matches()) continue;
            for (int i = 1; i <= path.groupCount(); i++) request.params.put(String.valueOf(i), path.group(i));
            try {
                page = (JsonObject) computed.getValue().handle(request);
            } catch (Refusal refusal) {
                page = new JsonObject();
                page.addProperty("title", refusal.getMessage());
                page.addProperty("body", "<p>" + refusal.getMessage() + "</p>");
                // a refusal with an HTTP status (the web host's 404) is served with that status
                if (refusal.code >= 400) page.addProperty("status", refusal.code);
            }
        }
        if (page != null) {
            servePage(exchange, page);
            return;
        }
        JsonObject envelope = new JsonObject();
        int status = 200;
        String plain = null;
        if (handler == null) {
            status = 404;
            envelope.addProperty("success", false);
            envelope.addProperty("code", 2);
            envelope.addProperty("msg", "no such API: " + exchange.getRequestURI().getPath());
        } else {
            try {
                Object data = handler.handle(request);
                envelope.addProperty("success", true);
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "");
                envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (Refusal refusal) {
                // the chat server tells a refusal by its HTTP status, with the message as the body
                if (refusal.code >= 400) {
                    status = refusal.code;
                    plain = refusal.getMessage();
                }
                envelope.addProperty("success", false);
                envelope.addProperty("code", refusal.code);
                envelope.addProperty("msg", refusal.getMessage());
                if (refusal.errorType != null) {
                    JsonObject errorData = new JsonObject();
                    errorData.addProperty("errorType", refusal.errorType);
                    envelope.add("errorData", errorData);
                }
            }
        }
        byte[] body = (plain != null ? plain : envelope.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", plain != null ? "text/plain;charset=UTF-8" : "application/json;charset=UTF-8");
        // One exchange a connection: the app's clients then keep no pooled connection to a server that was stopped.
        exchange.getResponseHeaders().add("Connection", "close");
        for (String cookie : request.setCookies) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A web page of the app's web hosts: its title and body, as a plain HTML page. */
    private void servePage(HttpExchange exchange, JsonObject page) throws IOException {
        byte[] body = ("<html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString() + "</title></head><body>"
                + page.get("body").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html;charset=UTF-8");
        exchange.getResponseHeaders().add("Connection", "close");
        exchange.sendResponseHeaders(page.has("status") ? page.get("status").getAsInt() : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A file of backend/static (a download, an image) or an upload (static/upload/KEY), or 404. */
    private void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject upload = store.find("uploads", row -> path.equals("/static/upload/" + row.get("key").getAsString()));
        try (InputStream in = upload != null ? new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(upload.get("data").getAsString()))
                : BackendServer.class.getResourceAsStream("/backend" + path)) {
            byte[] body = in == null ? new byte[0] : in.readAllBytes();
            exchange.getResponseHeaders().add("Connection", "close");
            exchange.sendResponseHeaders(in == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** One request: its parameters (query, form or JSON body) and the user of its session. */
    public static class Request {
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final java.util.List<String> setCookies = new java.util.ArrayList<>();
        JsonObject json;
        /** The parts of a multipart/form-data body (a web page's form), by name. */
        Map<String, byte[]> parts = new HashMap<>();
        final String session;
        private final Store store;

        Request(HttpExchange exchange, Store store) throws IOException {
            this.store = store;
            parse(exchange.getRequestURI().getRawQuery());
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            byte[] bytes;
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            String body = new String(bytes, StandardCharsets.UTF_8);
            String type = headers.getOrDefault("content-type", "");
            if (type.contains("json") && !body.isEmpty()) {
                JsonElement element = JsonParser.parseString(body);
                if (element.isJsonObject()) {
                    json = element.getAsJsonObject();
                    json.entrySet().forEach(e -> params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                }
            } else if (type.contains("multipart/form-data")) {
                parts = QiniuApis.multipart(bytes, type);
            } else if (!body.isEmpty()) {
                parse(body);
            }
            String found = null;
            for (String part : headers.getOrDefault("cookie", "").split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(Store.SESSION_COOKIE)) {
                    found = kv[1];
                }
            }
            session = found;
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public long longParam(String name, long fallback) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in user, or null. */
        public JsonObject user() {
            return session == null ? null : store.userOfSession(session);
        }

        /** The signed-in user; code 3 with the reason when the server ended the session, else code 4 when there is none. */
        public JsonObject requireUser() throws Refusal {
            JsonObject user = user();
            if (user == null && store.endReason(session) != null) {
                throw new Refusal(3, "登录已失效", store.endReason(session));
            }
            if (user == null) {
                throw new Refusal(4, "请先登录");
            }
            return user;
        }

        /** Starts a session for the user: the app's cookie jar keeps it. */
        public void signIn(JsonObject user) {
            // the user's id for the other services (the chat server's clientId)
            setCookies.add("ueid=ue" + user.get("id").getAsLong() + "; Path=/");
            setCookies.add(Store.SESSION_COOKIE + "=" + store.newSession(user) + "; Path=/");
        }
    }

    /** One page of a list, as the app's list screens read it. */
    public static JsonObject page(JsonArray all, Request request) {
        int index = (int) request.longParam("index", 1);
        int size = (int) request.longParam("size", 10);
        JsonArray datas = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            datas.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("datas", datas);
        page.addProperty("index", index);
        page.addProperty("pageCount", Math.max(1, (all.size() + size - 1) / size));
        page.addProperty("total", all.size());
        return page;
    }
}
