// Stand-in for the Qiniu cloud storage that the chat's pictures are uploaded to: its upload tokens and its form upload
// (HTTPS on port 443, with the certificate of backend/qiniu.p12 for the zone's upload hosts).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * An upload token is Qiniu's "accessKey:sign:policy": the put policy (bucket and key, deadline,
 * the answer's body) as URL-safe Base64, signed by HMAC-SHA1 with the secret key. An upload with a
 * valid token is kept in the uploads table and served at /static/upload/KEY; the answer is the
 * policy's returnBody with its $(key).
 */
class QiniuApis {
    private final Store store;

    QiniuApis(Store store) {
        this.store = store;
    }

    /** The multipart form of an upload: token, key (optional) and file. */
    void upload(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Map<String, byte[]> form = multipart(body, exchange.getRequestHeaders().getFirst("Content-Type"));
        int status = 401;
        String answer = "{\"error\":\"bad token\"}";
        String[] token = new String(form.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8).split(":");
        if (token.length == 3 && token[0].equals(ACCESS_KEY) && token[1].equals(sign(token[2])) && form.containsKey("file")) {
            JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            String[] scope = policy.get("scope").getAsString().split(":", 2);
            String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : scope.length > 1 ? scope[1] : UUID.randomUUID().toString();
            JsonObject upload = new JsonObject();
            upload.addProperty("bucket", scope[0]);
            upload.addProperty("key", key);
            upload.addProperty("data", Base64.getEncoder().encodeToString(form.get("file")));
            store.insert("uploads", upload);
            status = 200;
            answer = policy.get("returnBody").getAsString().replace("$(key)", key);
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.getResponseHeaders().add("X-Reqid", UUID.randomUUID().toString());
        exchange.getResponseHeaders().add("Connection", "close");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(out);
        }
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                byte[] value = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                parts.put(headers.substring(name + 6, headers.indexOf('"', name + 6)), value);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static final String ACCESS_KEY = "kf-test-ak";
    private static final String SECRET_KEY = "kf-test-sk";
    static final String BUCKET = "kf-chat";

    static String token(String fileName) {
        String policy = "{\"scope\":\"" + BUCKET + ":" + fileName + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600)
                + ",\"returnBody\":\"{\\\"url\\\":\\\"http://test-rt.lesson-app.example/static/upload/$(key)\\\"}\"}";
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
