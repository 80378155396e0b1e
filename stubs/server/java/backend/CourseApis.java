// Stand-in for the app's HTTP backend: the course page (a course with its periods), its purchase and licence checks
// (from the user's purchases, their expiry dates and the periods' locks), its homework, danmaku, favourites, the course's state in the user's class, and the play records
// the player reports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class CourseApis {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Days that the app may keep a licence answer for offline play. */
    private static final int CACHE_DAYS = 7;
    private final BackendServer server;
    private final Store store;

    CourseApis(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/appv2/course/detail", request -> detail(request.longParam("id", 0), request.user()));
        server.route("/appv2/course/checkCourseAvailable", request -> {
            JsonObject status = new JsonObject();
            status.addProperty("status", courseStatus(request.requireUser(), course(request.longParam("courseId", 0))));
            return status;
        });
        server.route("/appv2/course/checkAvailable", request -> {
            JsonObject course = course(request.longParam("courseId", 0));
            JsonObject period = store.find("periods", p -> p.get("id").getAsLong() == request.longParam("periodId", 0)
                    && p.get("courseId").getAsLong() == course.get("id").getAsLong());
            if (period == null) throw new BackendServer.Refusal(1, "课时不存在");
            return encrypt(licence(request.requireUser(), course, period).toString(), request,
                    course.get("id").getAsString() + period.get("id").getAsString());
        });
        server.route("/appv2/course/danmu/list", request -> danmus(request.longParam("periodId", 0)));
        server.route("/appv2/course/danmu/send", request -> {
            JsonObject danmu = new JsonObject();
            danmu.addProperty("periodId", request.longParam("periodId", 0));
            danmu.addProperty("userId", request.requireUser().get("id").getAsLong());
            danmu.addProperty("content", request.param("content", ""));
            danmu.addProperty("timeAt", request.longParam("timeAt", 0));
            danmu.addProperty("createAt", LocalDateTime.now().format(TIME));
            store.insert("danmus", danmu);
            return danmus(danmu.get("periodId").getAsLong());
        });
        server.route("/appv2/user/favorite/is_favorite", request -> favorite(request, request.requireUser()) != null);
        server.route("/appv2/user/favorite/change", request -> {
            JsonObject user = request.requireUser();
            JsonObject favorite = favorite(request, user);
            boolean collect = Boolean.parseBoolean(request.param("collect", "false"));
            if (collect && favorite == null) {
                favorite = new JsonObject();
                favorite.addProperty("userId", user.get("id").getAsLong());
                favorite.addProperty("type", request.longParam("type", 1));
                favorite.addProperty("objectId", request.longParam("objectId", request.longParam("courseId", 0)));
                store.insert("favorites", favorite);
            } else if (!collect && favorite != null) {
                JsonObject gone = favorite;
                store.remove("favorites", row -> row == gone);
            }
            return new JsonObject();
        });
        server.route("/appv2/coach/subject/list", request -> subjects(request.longParam("courseId", 0)));
        server.route("/appv2/school/learnclass/state", request -> classState(request.requireUser(), request.longParam("courseId", 0)));
        server.route("/appv2/common/view", request -> {
            JsonObject view = new JsonObject();
            view.addProperty("type", request.param("type", ""));
            view.addProperty("objectId", request.longParam("id", 0));
            return store.insert("views", view).get("id");
        });
        server.route("/logstores/course_period_record/track_ua.gif", request -> {
            JsonObject record = new JsonObject();
            record.addProperty("userId", request.longParam("userId", 0));
            record.addProperty("periodId", request.longParam("periodId", 0));
            record.addProperty("position", request.longParam("position", 0));
            record.addProperty("finish", Boolean.parseBoolean(request.param("finish", "false")));
            return store.insert("playRecords", record).get("id");
        });
    }

    /** A period's danmaku, by their time in the video. */
    private JsonArray danmus(long periodId) {
        java.util.List<com.google.gson.JsonElement> sorted = new java.util.ArrayList<>();
        store.filter("danmus", d -> d.get("periodId").getAsLong() == periodId).forEach(sorted::add);
        sorted.sort(java.util.Comparator.comparingLong(d -> d.getAsJsonObject().get("timeAt").getAsLong()));
        JsonArray danmus = new JsonArray();
        sorted.forEach(danmus::add);
        return danmus;
    }

    /** The user's favourite named by the request: objectId and type (1, a course, when only courseId is given or type is 0). */
    private JsonObject favorite(BackendServer.Request request, JsonObject user) {
        long objectId = request.longParam("objectId", request.longParam("courseId", 0));
        // a course is 1 (the player sends no type), 0 as the collections' course list sends it
        long type = Math.max(1, request.longParam("type", 1));
        return store.find("favorites", row -> row.get("userId").getAsLong() == user.get("id").getAsLong()
                && row.get("objectId").getAsLong() == objectId && row.get("type").getAsLong() == type);
    }

    /** The course's homework subjects, each with the homework that students of the course's classes handed in. */
    private JsonArray subjects(long courseId) {
        JsonArray subjects = new JsonArray();
        for (com.google.gson.JsonElement row : store.filter("subjects", s -> s.get("courseId").getAsLong() == courseId)) {
            JsonObject subject = row.getAsJsonObject().deepCopy();
            subject.add("questions", store.filter("works", w -> w.get("type").getAsInt() == 4 && store.find("classes",
                    c -> c.get("id").getAsLong() == w.get("classId").getAsLong() && c.get("courseId").getAsLong() == courseId) != null));
            subjects.add(subject);
        }
        return subjects;
    }

    /** The course's state in the user's class (status 1 or 3 lets the student ask the teacher); status 0 outside any class. */
    private JsonObject classState(JsonObject user, long courseId) {
        JsonObject state = new JsonObject();
        state.addProperty("status", 0);
        state.addProperty("elective", false);
        for (com.google.gson.JsonElement archive : store.filter("archives", a -> a.get("userId").getAsLong() == user.get("id").getAsLong())) {
            for (com.google.gson.JsonElement course : archive.getAsJsonObject().getAsJsonArray("courseStates")) {
                if (course.getAsJsonObject().get("courseId").getAsLong() == courseId) {
                    state.add("status", course.getAsJsonObject().get("status"));
                    state.add("expiryAt", course.getAsJsonObject().get("expiryAt"));
                }
            }
        }
        return state;
    }

    private JsonObject course(long id) throws BackendServer.Refusal {
        JsonObject course = store.byId("courses", id);
        if (course == null) throw new BackendServer.Refusal(1, "课程不存在");
        return course;
    }

    /** The course with its periods as one chapter, and the period that the user last played. */
    private JsonObject detail(long id, JsonObject user) throws BackendServer.Refusal {
        JsonObject course = course(id).deepCopy();
        JsonArray periods = store.filter("periods", p -> p.get("courseId").getAsLong() == id);
        JsonObject chapter = new JsonObject();
        chapter.addProperty("id", id);
        chapter.addProperty("name", course.get("name").getAsString());
        chapter.add("periods", periods);
        JsonArray chapters = new JsonArray();
        chapters.add(chapter);
        course.add("chapters", chapters);
        course.addProperty("periodCount", periods.size());
        long last = 0;
        for (int i = 0; user != null && i < store.table("playRecords").size(); i++) {
            JsonObject record = store.table("playRecords").get(i).getAsJsonObject();
            long periodId = record.get("periodId").getAsLong();
            if (record.get("userId").getAsLong() == user.get("id").getAsLong()
                    && store.find("periods", p -> p.get("id").getAsLong() == periodId && p.get("courseId").getAsLong() == id) != null) {
                last = periodId;
            }
        }
        course.addProperty("lastLearnPeriodId", last);
        return course;
    }

    /** "" when the user may watch the course; else notBuy, expired or locked. */
    private String courseStatus(JsonObject user, JsonObject course) {
        JsonObject bought = user == null ? null : store.find("userCourses", row -> row.get("userId").getAsLong() == user.get("id").getAsLong()
                && row.get("courseId").getAsLong() == course.get("id").getAsLong());
        if (bought == null) return "notBuy";
        if (LocalDateTime.parse(bought.get("expiryAt").getAsString(), TIME).isBefore(LocalDateTime.now())) return "expired";
        return "";
    }

    /** What checkAvailable tells: whether this user may play the period now, and why not. */
    private JsonObject licence(JsonObject user, JsonObject course, JsonObject period) {
        String status = period.get("free").getAsBoolean() ? "" : courseStatus(user, course);
        if (status.isEmpty() && period.has("unlockAt") && LocalDateTime.parse(period.get("unlockAt").getAsString(), TIME).isAfter(LocalDateTime.now())) {
            status = "locked";
        }
        JsonObject licence = new JsonObject();
        licence.addProperty("userId", user.get("id").getAsLong());
        licence.addProperty("courseId", course.get("id").getAsLong());
        licence.addProperty("periodId", period.get("id").getAsLong());
        licence.addProperty("available", status.isEmpty());
        if (!status.isEmpty()) {
            licence.addProperty("code", status);
            licence.addProperty("reason", status.equals("notBuy") ? "购买课程后才能观看" : status.equals("expired") ? "课程已过期" : "该课时将于" + period.get("unlockAt").getAsString() + "解锁");
        }
        licence.addProperty("ts", System.currentTimeMillis());
        licence.addProperty("expires", CACHE_DAYS);
        return licence;
    }

    /**
     * The answer encrypted as the app decrypts it: AES/CBC, key from the device id and model that the request's
     * headers carry, iv from the course and periods.
     */
    private static String encrypt(String plain, BackendServer.Request request, String ids) throws BackendServer.Refusal {
        String device = request.headers.getOrDefault("x-device-id", "null") + request.headers.getOrDefault("x-device-name", "null");
        String key = lastSixteen(md5(sha256(device + "/course/checkAvailable")));
        String iv = lastSixteen(md5(sha256(ids + "/course/checkAvailable")));
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new BackendServer.Refusal(1, e.getMessage());
        }
    }

    private static String lastSixteen(String hex) {
        return hex.substring(hex.length() - 16);
    }

    private static String sha256(String text) {
        return hex("SHA-256", text);
    }

    private static String md5(String text) {
        return hex("MD5", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
