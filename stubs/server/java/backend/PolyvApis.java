// Stand-in for the Polyv video cloud that the player and downloader fetch from, which can't be had (HTTPS on port 443 with
// the certificate of backend/qiniu.p12, which also names player.polyv.net): the account config, the video info and the mp4 files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The videos are the periods' (vid: the account's userId, 22 more letters or digits, "_" and one more). A video's
 * info (secure/VID.json: code 200, the info as the body) names one mp4 a bitrate (1 to 3), each of
 * duration * 100 * bitrate bytes made from the vid; the files are sent at the account's bytesPerSecond, from the
 * Range that the downloader asks for.
 */
class PolyvApis {
    private static final String HOST = "https://player.polyv.net";
    private final Store store;

    PolyvApis(Store store) {
        this.store = store;
    }

    /** The app's player config: "userId,secretKey,readToken,writeToken" by AES/CBC, key from the device id, iv the request's sign. */
    static String config(Store store, String deviceId, String sign) {
        JsonObject account = store.table("polyvAccounts").get(0).getAsJsonObject();
        String plain = String.join(",", account.get("userId").getAsString(), account.get("secretKey").getAsString(),
                account.get("readToken").getAsString(), account.get("writeToken").getAsString());
        try {
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(deviceId.getBytes(StandardCharsets.UTF_8))) {
                md5.append(String.format("%02x", b & 0xff));
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5.substring(0, 16).getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(sign.getBytes(StandardCharsets.US_ASCII)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            return "";
        }
    }

    /** secure/VID.json: the video's info, or code 404 for a vid of no period. */
    void videoJson(HttpExchange exchange) throws IOException {
        String vid = exchange.getRequestURI().getPath().replaceAll("^/secure/|\\.json$", "");
        JsonObject period = store.find("periods", row -> row.get("vid").getAsString().equals(vid));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", period == null ? 404 : 200);
        if (period != null) {
            long seconds = period.get("duration").getAsLong();
            JsonObject info = new JsonObject();
            info.addProperty("status", 60);
            info.addProperty("seed", 0);
            info.addProperty("fullmp4", 0);
            info.addProperty("df_num", 3);
            info.addProperty("title", period.get("name").getAsString());
            info.addProperty("duration", String.valueOf(seconds));
            JsonArray mp4 = new JsonArray();
            JsonArray sizes = new JsonArray();
            for (int bitrate = 1; bitrate <= 3; bitrate++) {
                mp4.add(HOST + "/mp4/" + vid.substring(0, vid.indexOf('_')) + "_" + bitrate + ".mp4");
                sizes.add(seconds * 100 * bitrate);
            }
            info.add("mp4", mp4);
            info.add("filesize", sizes);
            answer.addProperty("body", info.toString());
        }
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), 0, 0);
    }

    /** mp4/VIDBASE_BITRATE.mp4: the file from the asked Range on, or 404. */
    void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/mp4/".length());
        JsonObject period = !name.matches("[a-z0-9]{32}_[1-3]\\.mp4") ? null
                : store.find("periods", row -> row.get("vid").getAsString().startsWith(name.substring(0, 33)));
        if (period == null) {
            send(exchange, 404, new byte[0], 0, 0);
            return;
        }
        int size = (int) (period.get("duration").getAsLong() * 100 * (name.charAt(33) - '0'));
        byte[] line = (period.get("vid").getAsString() + " " + name.charAt(33) + "\n").getBytes(StandardCharsets.US_ASCII);
        byte[] body = new byte[size];
        for (int i = 0; i < size; i++) {
            body[i] = line[i % line.length];
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        if (from > 0) {
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        }
        send(exchange, from > 0 ? 206 : 200, body, from, store.table("polyvAccounts").get(0).getAsJsonObject().get("bytesPerSecond").getAsInt());
    }

    /** The body from an offset, at most perSecond bytes a second when that is set. */
    private static void send(HttpExchange exchange, int status, byte[] body, int from, int perSecond) throws IOException {
        exchange.getResponseHeaders().add("Connection", "close");
        exchange.sendResponseHeaders(status, body.length - from == 0 ? -1 : body.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int at = from; at < body.length; at += 8192) {
                out.write(body, at, Math.min(8192, body.length - at));
                out.flush();
                if (perSecond > 0) {
                    Thread.sleep(8192L * 1000 / perSecond);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
