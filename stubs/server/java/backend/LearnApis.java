// Stand-in for the app's HTTP backend: the Learning tab (the user's classes, their detail, archives and schedules), computed from the class tables.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * A group class (groupClasses) belongs to a learn class and has teachers and weekly schedules; a
 * student's place in it is an archive (archives, the app's stateId), with its coins, check-ins and
 * course states; group messages are read or not per archive.
 */
class LearnApis {
    private final BackendServer server;
    private final Store store;

    LearnApis(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/appv2/school/user/groups", this::groups);
        server.route("/appv2/school/group/info", request -> detail(request.longParam("id", 0), request.user()));
        server.route("/appv2/school/group/state", request -> archive(request).deepCopy());
        server.route("/appv2/school/group/stateOverview", request -> overview(archive(request)));
        server.route("/appv2/school/group/schedule/today", request -> schedules(request.longParam("groupId", 0), LocalDate.now().getDayOfWeek().getValue()));
        server.route("/appv2/school/group/rank/best_students", request -> rank(request, LearnApis::qualified));
        server.route("/appv2/school/group/rank/hard_students", request -> rank(request, a -> a.get("continueCount").getAsInt()));
        server.route("/appv2/school/group/rank/hard_class", this::classRank);
        // the whole school's boards (the community tab's): every student once, at the best of their classes
        server.route("/appv2/coach/rank/best_students", request -> rank(request, LearnApis::qualified).get("rank"));
        server.route("/appv2/coach/rank/hard_students", request -> rank(request, a -> a.get("continueCount").getAsInt()).get("rank"));
        server.route("/appv2/coach/rank/hard_group", request -> classRank(request).get("rank"));
        server.route("/appv2/school/group/rebuild/courses", request -> {
            JsonObject archive = ownArchive(request);
            JsonObject group = store.byId("groupClasses", archive.get("groupClassId").getAsLong());
            JsonArray courses = new JsonArray();
            JsonObject last = null;
            for (JsonElement stage : group.getAsJsonObject("learnClass").getAsJsonArray("stages")) {
                for (JsonElement element : stage.getAsJsonObject().getAsJsonArray("courses")) {
                    JsonObject course = element.getAsJsonObject();
                    JsonObject state = courseState(archive, course.get("courseId").getAsLong());
                    if (state == null) continue;
                    JsonObject row = new JsonObject();
                    row.add("courseStateId", course.get("courseId"));
                    row.add("courseName", course.get("courseName"));
                    row.add("simpleName", course.get("simpleName"));
                    row.addProperty("lastUnlock", false);
                    if (last == null || state.get("unlockAt").getAsString().compareTo(courseState(archive, last.get("courseStateId").getAsLong()).get("unlockAt").getAsString()) > 0) {
                        last = row;
                    }
                    courses.add(row);
                }
            }
            if (last != null) last.addProperty("lastUnlock", true);
            return courses;
        });
        server.route("/appv2/school/group/rebuild", request -> {
            JsonObject archive = ownArchive(request);
            long days = request.longParam("dayCount", 0);
            long course = request.longParam("courseStateId", 0);
            if (days < 1 || days > archive.get("remainRebuildDays").getAsLong()) {
                throw new BackendServer.Refusal(1, "剩余私教直播辅导学时不足");
            }
            if (courseState(archive, course) == null && archive.get("status").getAsInt() != 7) {
                throw new BackendServer.Refusal(1, "请选择使用学时的课程");
            }
            archive.addProperty("remainRebuildDays", archive.get("remainRebuildDays").getAsLong() - days);
            JsonObject record = new JsonObject();
            record.addProperty("id", archive.getAsJsonArray("rebuildRecords").size() + 1);
            record.addProperty("courseStateId", course);
            record.addProperty("dayCount", days);
            record.addProperty("createAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            archive.getAsJsonArray("rebuildRecords").add(record);
            return new JsonArray();
        });
        server.route("/appv2/school/group/rebuildRecords", request -> ownArchive(request).getAsJsonArray("rebuildRecords").deepCopy());
        server.route("/appv2/school/group/student/list", request -> {
            request.requireUser();
            long groupId = request.longParam("groupId", 0);
            JsonArray students = new JsonArray();
            for (JsonElement archive : store.filter("archives", a -> a.get("groupClassId").getAsLong() == groupId)) {
                JsonObject user = store.byId("users", archive.getAsJsonObject().get("userId").getAsLong());
                JsonObject student = new JsonObject();
                student.add("id", user.get("id"));
                student.add("name", user.get("name"));
                student.add("faceUrl", user.get("faceUrl"));
                student.add("largeFaceUrl", user.get("faceUrl"));
                student.add("classNo", archive.getAsJsonObject().get("no"));
                students.add(student);
            }
            return students;
        });
        server.route("/appv2/school/group/student/tags", request -> store.filter("studentTags", t -> true));
        server.route("/appv2/school/group/student/update_tag", request -> {
            JsonObject archive = ownArchive(request);
            JsonObject tag = store.byId("studentTags", request.longParam("tagId", 0));
            if (tag == null) {
                throw new BackendServer.Refusal(1, "标签不存在");
            }
            JsonObject chosen = new JsonObject();
            chosen.add("id", tag.get("id"));
            chosen.add("name", tag.get("name"));
            archive.add("tag", chosen);
            return new JsonArray();
        });
        server.route("/appv2/message/group/unread", request -> {
            request.requireUser();
            long stateId = request.longParam("stateId", 0);
            return store.filter("groupMessages", m -> m.get("stateId").getAsLong() == stateId && !m.get("read").getAsBoolean()).size();
        });
        server.route("/appv2/common/layouts", request -> {
            JsonObject layouts = new JsonObject();
            JsonArray codes = request.json != null && request.json.has("codes") ? request.json.getAsJsonArray("codes") : new JsonArray();
            for (JsonElement code : codes) {
                JsonElement layout = store.settings().getAsJsonObject("layouts").get(code.getAsString());
                layouts.add(code.getAsString(), layout == null ? new JsonArray() : layout);
            }
            return layouts;
        });
    }

    /** The signed-in user's classes, one per archive, with the names of the class and its learn class. */
    private JsonArray groups(BackendServer.Request request) throws BackendServer.Refusal {
        long userId = request.requireUser().get("id").getAsLong();
        JsonArray list = new JsonArray();
        for (JsonElement element : store.filter("archives", a -> a.get("userId").getAsLong() == userId)) {
            JsonObject archive = element.getAsJsonObject();
            JsonObject group = store.byId("groupClasses", archive.get("groupClassId").getAsLong());
            JsonObject mine = new JsonObject();
            mine.addProperty("groupClassId", group.get("id").getAsInt());
            mine.addProperty("groupClassName", group.get("name").getAsString());
            mine.addProperty("learnClassId", group.get("learnClassId").getAsInt());
            mine.addProperty("learnClassName", group.get("learnClassName").getAsString());
            mine.addProperty("imageUrl", group.get("bannerImgUrl").getAsString());
            mine.addProperty("wapImageUrl", group.get("bannerImgUrl").getAsString());
            mine.add("assignAt", archive.get("assignAt"));
            mine.add("expiryAt", archive.get("expiryAt"));
            mine.add("status", archive.get("status"));
            list.add(mine);
        }
        return list;
    }

    /** The class with its student count, all its schedules and the signed-in student's newest notice. */
    private JsonObject detail(long id, JsonObject user) throws BackendServer.Refusal {
        JsonObject group = store.byId("groupClasses", id);
        if (group == null) {
            throw new BackendServer.Refusal(1, "班级不存在");
        }
        JsonObject detail = group.deepCopy();
        detail.addProperty("studentCount", store.filter("archives", a -> a.get("groupClassId").getAsLong() == id).size());
        detail.add("futureSchedules", schedules(id, 0));
        JsonObject archive = user == null ? null : store.find("archives", a -> a.get("userId").getAsLong() == user.get("id").getAsLong() && a.get("groupClassId").getAsLong() == id);
        if (archive != null) {
            for (JsonElement message : store.filter("groupMessages", m -> m.get("stateId").getAsLong() == archive.get("id").getAsLong())) {
                if (!detail.has("groupClassMessage") || message.getAsJsonObject().get("publishAt").getAsString().compareTo(detail.getAsJsonObject("groupClassMessage").get("publishAt").getAsString()) > 0) {
                    detail.add("groupClassMessage", message);
                }
            }
        }
        return detail;
    }

    /** The signed-in user's archive in the class of groupId. */
    private JsonObject archive(BackendServer.Request request) throws BackendServer.Refusal {
        long userId = request.requireUser().get("id").getAsLong();
        long groupId = request.longParam("groupId", 0);
        JsonObject archive = store.find("archives", a -> a.get("userId").getAsLong() == userId && a.get("groupClassId").getAsLong() == groupId);
        if (archive == null) {
            throw new BackendServer.Refusal(1, "不是该班级的学员");
        }
        return archive;
    }

    /** The signed-in user's archive of the stateId. */
    private JsonObject ownArchive(BackendServer.Request request) throws BackendServer.Refusal {
        long userId = request.requireUser().get("id").getAsLong();
        long stateId = request.longParam("stateId", 0);
        JsonObject archive = store.find("archives", a -> a.get("id").getAsLong() == stateId && a.get("userId").getAsLong() == userId);
        if (archive == null) {
            throw new BackendServer.Refusal(1, "不是该班级的学员");
        }
        return archive;
    }

    /** The archive's state of a course, null while the course is locked. */
    private static JsonObject courseState(JsonObject archive, long courseId) {
        for (JsonElement state : archive.getAsJsonArray("courseStates")) {
            if (state.getAsJsonObject().get("courseId").getAsLong() == courseId) return state.getAsJsonObject();
        }
        return null;
    }

    /** The archive with the question counts of its course states. */
    private JsonObject overview(JsonObject archive) {
        JsonObject overview = archive.deepCopy();
        overview.addProperty("submitQuestionCount", qualified(archive));
        overview.remove("courseStates");
        return overview;
    }

    private static int qualified(JsonObject archive) {
        int count = 0;
        for (JsonElement state : archive.getAsJsonArray("courseStates")) {
            count += state.getAsJsonObject().get("qualifiedQuestionCount").getAsInt();
        }
        return count;
    }

    /** The students of the class of groupId (of all classes for none) by score, highest first: {self, rank}. */
    private JsonObject rank(BackendServer.Request request, java.util.function.ToIntFunction<JsonObject> score) throws BackendServer.Refusal {
        long userId = request.requireUser().get("id").getAsLong();
        long groupId = request.longParam("groupId", 0);
        java.util.List<JsonObject> archives = new java.util.ArrayList<>();
        store.filter("archives", a -> groupId == 0 || a.get("groupClassId").getAsLong() == groupId).forEach(a -> archives.add(a.getAsJsonObject()));
        archives.sort((a, b) -> score.applyAsInt(b) - score.applyAsInt(a));
        java.util.Set<Long> ranked = new java.util.HashSet<>();
        archives.removeIf(a -> !ranked.add(a.get("userId").getAsLong()));
        JsonObject answer = new JsonObject();
        JsonArray rank = new JsonArray();
        for (JsonObject archive : archives) {
            JsonObject row = new JsonObject();
            row.add("userId", archive.get("userId"));
            row.addProperty("score", score.applyAsInt(archive));
            row.addProperty("rank", rank.size() + 1);
            row.add("user", UserApis.account(store.byId("users", archive.get("userId").getAsLong())));
            rank.add(row);
            if (archive.get("userId").getAsLong() == userId) {
                answer.add("self", row);
            }
        }
        answer.add("rank", rank);
        return answer;
    }

    /** The classes by their students' check-in streaks together, highest first: {self (the class of groupId), rank}. */
    private JsonObject classRank(BackendServer.Request request) throws BackendServer.Refusal {
        request.requireUser();
        long groupId = request.longParam("groupId", 0);
        java.util.List<JsonObject> groups = new java.util.ArrayList<>();
        store.filter("groupClasses", g -> true).forEach(g -> groups.add(g.getAsJsonObject()));
        java.util.function.ToIntFunction<JsonObject> score = group -> {
            int sum = 0;
            for (JsonElement archive : store.filter("archives", a -> a.get("groupClassId").getAsLong() == group.get("id").getAsLong())) {
                sum += archive.getAsJsonObject().get("continueCount").getAsInt();
            }
            return sum;
        };
        groups.sort((a, b) -> score.applyAsInt(b) - score.applyAsInt(a));
        JsonObject answer = new JsonObject();
        JsonArray rank = new JsonArray();
        for (JsonObject group : groups) {
            JsonObject row = new JsonObject();
            JsonObject named = new JsonObject();
            named.add("id", group.get("id"));
            named.add("learnClassId", group.get("learnClassId"));
            named.add("name", group.get("name"));
            named.add("coverImageUrl", group.get("bannerImgUrl"));
            named.add("wapCoverImageUrl", group.get("bannerImgUrl"));
            row.add("group", named);
            row.addProperty("score", score.applyAsInt(group));
            row.addProperty("rank", rank.size() + 1);
            rank.add(row);
            if (group.get("id").getAsLong() == groupId) {
                answer.add("self", row);
            }
        }
        answer.add("rank", rank);
        return answer;
    }

    /** The schedules of the class on a day of the week (1 Monday .. 7 Sunday), or all of them for 0. */
    private JsonArray schedules(long groupId, int day) {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.filter("schedules", s -> s.get("groupClassId").getAsLong() == groupId)) {
            JsonObject schedule = element.getAsJsonObject();
            for (JsonElement weekday : schedule.getAsJsonArray("days")) {
                if (day == 0 || weekday.getAsInt() == day) {
                    list.add(schedule);
                    break;
                }
            }
        }
        return list;
    }
}
