// Stand-in for the app's HTTP backend: the common endpoints (remote config, launch layouts, emojis, patch and version checks, advert and consult popups).
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * common/config answers only a request signed as the app signs it: sign is the first 16 hex
 * digits of the MD5 of (nonce + timestamp) with each byte masked by 0x5D.
 */
class CommonApis {
    private final BackendServer server;

    CommonApis(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("/appv2/common/config", this::config);
        server.route("/appv2/common/launchLayouts", request -> server.store.table("launchLayouts").toString());
        server.route("/appv2/common/emojiList", request -> server.store.settings().get("emojiList"));
        server.route("/appv2/common/has_new", request -> server.store.settings().get("hasNewPatch"));
        server.route("/appv2/common/checkVersion", request -> server.store.settings().get("appVersion"));
        server.route("/appv2/common/adConfig", request -> server.store.settings().get("adConfig"));
        server.route("/appv2/common/getConstantConfig", request -> server.store.settings().get("constantConfig"));
        server.route("/appv2/user/getFollowAdmin", request -> server.store.settings().get("followAdmin"));
        server.route("/app/im/optionMsgSetting/listAll", request -> server.store.settings().get("consultOptions"));
    }

    private Object config(BackendServer.Request request) throws BackendServer.Refusal {
        String nonce = request.param("nonce", "");
        String timestamp = request.param("timestamp", "");
        if (nonce.isEmpty() || timestamp.isEmpty() || !sign(nonce, timestamp).equals(request.param("sign"))) {
            throw new BackendServer.Refusal(1, "签名错误");
        }
        JsonObject config = server.store.settings().getAsJsonObject("config").deepCopy();
        config.addProperty("polyvData", PolyvApis.config(server.store, request.headers.getOrDefault("x-device-id", ""), request.param("sign")));
        return config;
    }

    static String sign(String nonce, String timestamp) {
        byte[] plain = (nonce + timestamp).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) (plain[i] & 0x5D);
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(plain)) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
