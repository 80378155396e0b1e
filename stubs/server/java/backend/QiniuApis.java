// Stand-in for the Qiniu cloud storage that the chat's pictures are uploaded to: its upload tokens.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * An upload token is Qiniu's "accessKey:sign:policy": the put policy (bucket and key, deadline,
 * the answer's body) as URL-safe Base64, signed by HMAC-SHA1 with the secret key.
 */
class QiniuApis {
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
