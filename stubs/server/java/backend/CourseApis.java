// Stand-in for the app's HTTP backend: the course page (a course with its periods), its purchase and licence checks (one period's, or the downloads' at a start)
// (from the user's purchases, their expiry dates and the periods' locks), its homework, danmaku, favourites, the course's state in the user's class, and the play records
// the player reports, the course packages that hold a topic course and the user's archive in one, the periods' notes (the user's own, favourite and everyone's, written, edited and deleted by their author), and the
// classes' explanation videos with the homework that they explain.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
            JsonObject period = period(course.get("id").getAsLong(), request.longParam("periodId", 0));
            if (period == null) throw new BackendServer.Refusal(1, "课时不存在");
            return encrypt(licence(request.requireUser(), course, period).toString(), request,
                    course.get("id").getAsString() + period.get("id").getAsString());
        });
        // the downloads' licences renewed at a start: checkAvailable's answer for each of the course's periods that the user may play now, by period id
        server.route("/appv2/course/batchCheckAvailable", request -> {
            JsonObject user = request.requireUser(), course = course(request.longParam("courseId", 0)), licences = new JsonObject();
            for (JsonElement id : request.json != null && request.json.has("periodIds") ? request.json.getAsJsonArray("periodIds") : new JsonArray()) {
                JsonObject period = period(course.get("id").getAsLong(), id.getAsLong());
                JsonObject licence = period == null ? null : licence(user, course, period);
                if (licence != null && licence.get("available").getAsBoolean()) {
                    licences.addProperty(period.get("id").getAsString(), encrypt(licence.toString(), request,
                            course.get("id").getAsString() + period.get("id").getAsString()));
                }
            }
            return licences;
        });
        server.route("/appv2/course/getCourseExpiryAt", request -> {
            long userId = request.requireUser().get("id").getAsLong(), courseId = request.longParam("id", 0);
            JsonObject bought = store.find("userCourses", row -> row.get("userId").getAsLong() == userId && row.get("courseId").getAsLong() == courseId);
            JsonObject expiry = new JsonObject();
            if (bought != null) expiry.add("expiryAt", bought.get("expiryAt"));
            return expiry;
        });
        server.route("/appv2/course/package/getIdByCourse", request -> {
            JsonArray packages = packagesOf(request.longParam("id", 0));
            if (packages.size() == 0) throw new BackendServer.Refusal(1, "该课程不在专题包中");
            return packages.get(0).getAsJsonObject().get("id");
        });
        server.route("/appv2/course/package/queryByCourse", request -> packagesOf(request.longParam("id", 0)).toString());
        server.route("/appv2/topic/user/archive", request -> {
            long userId = request.requireUser().get("id").getAsLong();
            JsonObject archive = new JsonObject();
            archive.add("courseArchives", store.filter("topicArchives", a -> a.get("userId").getAsLong() == userId
                    && a.get("packageId").getAsLong() == request.longParam("packageId", 0)));
            return archive;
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
        server.route("/appv2/resource/get_is_favorites", request -> {
            JsonObject user = request.requireUser(), answer = new JsonObject();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> entry : request.json == null ? new JsonObject().entrySet() : request.json.entrySet()) {
                if (!entry.getValue().isJsonArray()) continue;
                JsonArray ids = new JsonArray();
                entry.getValue().getAsJsonArray().forEach(id -> {
                    if (store.find("favorites", f -> f.get("userId").getAsLong() == user.get("id").getAsLong() && f.get("type").getAsString().equals(entry.getKey())
                            && f.get("objectId").getAsLong() == id.getAsLong()) != null) ids.add(id);
                });
                answer.add(entry.getKey(), ids);
            }
            return answer;
        });
        server.route("/appv2/course/note/page", request -> notes(request, (n, userId) -> n.get("userId").getAsLong() == userId));
        server.route("/appv2/course/note/favorite_page", request -> notes(request, (n, userId) -> store.find("favorites", f -> f.get("userId").getAsLong() == userId
                && f.get("type").getAsInt() == NOTE && f.get("objectId").getAsLong() == n.get("id").getAsLong()) != null));
        server.route("/appv2/course/note/user_page", request -> notes(request, (n, userId) -> true));
        server.route("/appv2/course/note/detail", request -> note(ownNote(request, false)));
        server.route("/appv2/course/note/add", request -> {
            JsonObject user = request.requireUser();
            JsonObject period = store.byId("periods", request.longParam("periodId", 0));
            if (period == null) throw new BackendServer.Refusal(1, "课时不存在");
            JsonObject note = new JsonObject();
            note.addProperty("userId", user.get("id").getAsLong());
            note.add("courseId", period.get("courseId"));
            note.add("periodId", period.get("id"));
            note.addProperty("createAt", LocalDateTime.now().format(TIME));
            return store.insert("notes", written(note, request)).get("id");
        });
        server.route("/appv2/course/note/edit", request -> {
            return written(ownNote(request, true), request).get("id").getAsString();
        });
        server.route("/appv2/course/note/delete", request -> {
            JsonObject note = ownNote(request, true);
            store.remove("notes", n -> n == note);
            return note.get("id").getAsString();
        });
        server.route("/appv2/school/group/explain/list", request -> {
            request.requireUser();
            String date = request.param("date", ""), title = request.param("title", ""), type = request.param("type", "");
            JsonArray found = new JsonArray(), all = store.filter("explains", e -> e.get("groupClassId").getAsLong() == request.longParam("groupId", 0)
                    && e.get("title").getAsString().contains(title) && (type.isEmpty() || e.get("type").getAsString().equals(type))
                    && (date.isEmpty() || e.getAsJsonArray("positions").toString().contains("\"coachDate\":\"" + date)));
            for (int i = all.size() - 1; i >= 0; i--) found.add(all.get(i));
            return BackendServer.page(found, request);
        });
        server.route("/appv2/school/group/explain/detail", request -> explain(request));
        server.route("/appv2/school/group/explain/questions", request -> {
            JsonArray questions = new JsonArray();
            for (com.google.gson.JsonElement row : explain(request).getAsJsonArray("homeworks")) {
                JsonObject homework = row.getAsJsonObject().deepCopy(), work = store.byId("works", homework.get("questionId").getAsLong());
                JsonObject question = new JsonObject();
                question.add("title", work.get("title"));
                question.add("subjectId", homework.remove("subjectId"));
                question.add("userId", work.get("userId"));
                question.add("user", UserApis.account(store.byId("users", work.get("userId").getAsLong())));
                homework.add("question", question);
                questions.add(homework);
            }
            return questions;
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

    /** The course packages that hold the course. */
    private JsonArray packagesOf(long courseId) {
        return store.filter("coursePackages", p -> p.getAsJsonArray("courseIds").contains(new com.google.gson.JsonPrimitive(courseId)));
    }

    /** The explanation video of the request's explainId, for a signed-in user. */
    private JsonObject explain(BackendServer.Request request) throws BackendServer.Refusal {
        request.requireUser();
        JsonObject explain = store.byId("explains", request.longParam("explainId", 0));
        if (explain == null) throw new BackendServer.Refusal(1, "讲解不存在");
        return explain;
    }

    private static final int NOTE = 3;

    /** A page of the period's notes that pass the test, newest first, each with its author and likes. */
    private JsonObject notes(BackendServer.Request request, java.util.function.BiPredicate<JsonObject, Long> test) throws BackendServer.Refusal {
        long userId = request.requireUser().get("id").getAsLong();
        JsonArray newest = new JsonArray();
        JsonArray all = store.filter("notes", n -> n.get("periodId").getAsLong() == request.longParam("periodId", 0) && test.test(n, userId));
        for (int i = all.size() - 1; i >= 0; i--) newest.add(note(all.get(i).getAsJsonObject()));
        return BackendServer.page(newest, request);
    }

    private JsonObject note(JsonObject row) {
        JsonObject note = row.deepCopy();
        note.add("user", UserApis.account(store.byId("users", row.get("userId").getAsLong())));
        note.addProperty("likeNum", store.filter("likes", l -> l.get("type").getAsInt() == NOTE && l.get("objectId").getAsLong() == row.get("id").getAsLong()).size());
        return note;
    }

    /** The note of the request's id; one to change must be the signed-in user's own. */
    private JsonObject ownNote(BackendServer.Request request, boolean own) throws BackendServer.Refusal {
        long userId = request.requireUser().get("id").getAsLong();
        JsonObject note = store.byId("notes", request.longParam("id", 0));
        if (note == null) throw new BackendServer.Refusal(1, "笔记不存在");
        if (own && note.get("userId").getAsLong() != userId) throw new BackendServer.Refusal(1, "只能修改自己的笔记");
        return note;
    }

    /** The note's content, image and time in the video from the request. */
    private static JsonObject written(JsonObject note, BackendServer.Request request) throws BackendServer.Refusal {
        if (request.param("content", "").isBlank()) throw new BackendServer.Refusal(1, "笔记内容不能为空");
        note.addProperty("content", request.param("content"));
        note.addProperty("imageUrl", request.param("imageUrl") == null ? "" : request.param("imageUrl"));
        note.addProperty("position", request.longParam("position", 0));
        return note;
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
                    && period(id, periodId) != null) {
                last = periodId;
            }
        }
        course.addProperty("lastLearnPeriodId", last);
        return course;
    }

    /** The period of this id in the course, or null. */
    private JsonObject period(long courseId, long periodId) {
        return store.find("periods", p -> p.get("id").getAsLong() == periodId && p.get("courseId").getAsLong() == courseId);
    }

    /** Whether a purchase (a userCourses row) is past its expiry. */
    static boolean expired(JsonObject bought) {
        return LocalDateTime.parse(bought.get("expiryAt").getAsString(), TIME).isBefore(LocalDateTime.now());
    }

    /** "" when the user may watch the course; else notBuy, expired or locked. */
    private String courseStatus(JsonObject user, JsonObject course) {
        JsonObject bought = user == null ? null : store.find("userCourses", row -> row.get("userId").getAsLong() == user.get("id").getAsLong()
                && row.get("courseId").getAsLong() == course.get("id").getAsLong());
        if (bought == null) return "notBuy";
        if (expired(bought)) return "expired";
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
