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
        // the class's web pages: its courses, its homework (the subjects of its courses, filtered by the signed-in student's submissions and a keyword) and its answers
        server.page("/school/group/(\\d+)/course", request -> {
            StringBuilder body = new StringBuilder();
            for (JsonObject course : courses(group(request))) {
                body.append("<p><a href=\"mqingwk://course/detail?id=").append(course.get("courseId").getAsLong()).append("\">")
                        .append(course.get("courseName").getAsString()).append("</a></p>");
            }
            return webPage("课程", body);
        });
        server.page("/school/group/(\\d+)/homeworks", request -> {
            JsonObject user = request.user();
            String status = request.param("status", "");
            String keyword = request.param("keyword", "");
            StringBuilder body = new StringBuilder();
            for (JsonObject course : courses(group(request))) {
                for (JsonElement element : store.filter("subjects", s -> s.get("courseId").getAsLong() == course.get("courseId").getAsLong())) {
                    JsonObject subject = element.getAsJsonObject();
                    boolean submitted = user != null && store.find("works", w -> w.has("subjectId") && w.get("subjectId").getAsLong() == subject.get("id").getAsLong()
                            && w.get("userId").getAsLong() == user.get("id").getAsLong()) != null;
                    if (!subject.get("name").getAsString().contains(keyword) || (submitted ? "unsubmitted" : "submitted").equals(status)) continue;
                    body.append("<p><a href=\"mqingwk://common/classQuestionArea?id=").append(request.param("1")).append("&subjectId=").append(subject.get("id").getAsLong())
                            .append("\">").append(subject.get("name").getAsString()).append(" · ").append(course.get("courseName").getAsString())
                            .append(submitted ? " · 已提交" : " · 未提交").append("</a></p>");
                }
            }
            return webPage("作业", body.length() == 0 ? new StringBuilder("<p>暂无作业</p>") : body);
        });
        server.page("/school/group/(\\d+)/solution", request -> {
            StringBuilder body = new StringBuilder();
            for (JsonElement solution : group(request).getAsJsonArray("groupSolutions")) {
                body.append("<p><a href=\"/group/").append(request.param("1")).append("/solution?id=").append(solution.getAsJsonObject().get("id").getAsLong())
                        .append("\">").append(solution.getAsJsonObject().get("title").getAsString()).append("</a></p>");
            }
            return webPage("答案解析", body);
        });
        server.page("/group/(\\d+)/solution", request -> {
            for (JsonElement solution : group(request).getAsJsonArray("groupSolutions")) {
                if (solution.getAsJsonObject().get("id").getAsLong() == request.longParam("id", 0)) {
                    return webPage(solution.getAsJsonObject().get("title").getAsString(), new StringBuilder("<p>" + solution.getAsJsonObject().get("content").getAsString() + "</p>"));
                }
            }
            throw new BackendServer.Refusal(1, "解析不存在");
        });
        server.route("/appv2/school/group/leave", request -> {
            JsonObject archive = ownArchive(request);
            LocalDate start;
            LocalDate end;
            try {
                start = LocalDate.parse(request.param("startDate", ""));
                end = LocalDate.parse(request.param("endDate", ""));
            } catch (java.time.format.DateTimeParseException e) {
                throw new BackendServer.Refusal(1, "请选择请假日期");
            }
            long days = java.time.temporal.ChronoUnit.DAYS.between(start, end) + 1;
            if (days < 1 || start.isBefore(LocalDate.now())) {
                throw new BackendServer.Refusal(1, "请假日期有误");
            }
            if (days > archive.get("remainLeaveDays").getAsLong()) {
                throw new BackendServer.Refusal(1, "剩余请假时长不足");
            }
            archive.addProperty("remainLeaveDays", archive.get("remainLeaveDays").getAsLong() - days);
            JsonObject record = new JsonObject();
            record.addProperty("id", archive.getAsJsonArray("leaveRecords").size() + 1);
            record.addProperty("startDate", start + " 00:00:00");
            record.addProperty("endDate", end + " 23:59:59");
            record.addProperty("dayCount", days);
            record.addProperty("valid", true);
            archive.getAsJsonArray("leaveRecords").add(record);
            return new JsonArray();
        });
        server.route("/appv2/school/group/leaveRecords", request -> ownArchive(request).getAsJsonArray("leaveRecords").deepCopy());
        server.route("/appv2/school/group/invalid_leave", request -> {
            long id = request.longParam("id", 0);
            for (JsonElement record : ownArchive(request).getAsJsonArray("leaveRecords")) {
                if (record.getAsJsonObject().get("id").getAsLong() == id && record.getAsJsonObject().get("valid").getAsBoolean()) {
                    record.getAsJsonObject().addProperty("valid", false);
                    return new JsonArray();
                }
            }
            throw new BackendServer.Refusal(1, "请假记录不存在或已取消");
        });
        // the signed-in user's own courses, and the normal courses that they don't have, most bought first
        server.route("/appv2/user/courses", request -> {
            long userId = request.requireUser().get("id").getAsLong();
            JsonArray mine = new JsonArray();
            for (JsonElement row : store.filter("userCourses", c -> c.get("userId").getAsLong() == userId)) {
                JsonObject course = row.getAsJsonObject().deepCopy();
                course.add("course", store.byId("courses", course.get("courseId").getAsLong()));
                mine.add(course);
            }
            return BackendServer.page(mine, request);
        });
        server.route("/appv2/course/queryRecommendNormalCourse", request -> {
            JsonObject user = request.user();
            java.util.List<JsonObject> courses = new java.util.ArrayList<>();
            store.filter("courses", c -> c.get("type").getAsInt() == 1 && (user == null || store.find("userCourses", mine -> mine.get("userId").getAsLong() == user.get("id").getAsLong()
                    && mine.get("courseId").getAsLong() == c.get("id").getAsLong()) == null)).forEach(c -> courses.add(c.getAsJsonObject()));
            courses.sort((a, b) -> b.get("buyCount").getAsInt() - a.get("buyCount").getAsInt());
            JsonArray recommended = new JsonArray();
            for (JsonObject course : courses.subList(0, Math.min(4, courses.size()))) {
                JsonObject row = new JsonObject();
                row.add("courseId", course.get("id"));
                row.add("course", course);
                recommended.add(row);
            }
            return recommended;
        });
        // notes on the courses of a learn class (all of them without one): everyone's, the signed-in user's, and those that the user keeps as favourites (type 3)
        server.route("/appv2/user/note/all", request -> notes(request, null));
        server.route("/appv2/user/note/mine", request -> {
            long userId = request.requireUser().get("id").getAsLong();
            return notes(request, note -> note.get("userId").getAsLong() == userId);
        });
        server.route("/appv2/user/note/favorite", request -> {
            long userId = request.requireUser().get("id").getAsLong();
            return notes(request, note -> store.find("favorites", f -> f.get("userId").getAsLong() == userId && f.get("type").getAsInt() == 3
                    && f.get("objectId").getAsLong() == note.get("id").getAsLong()) != null);
        });
        server.route("/appv2/user/note/courses", request -> {
            JsonArray courses = new JsonArray();
            for (long id : learnClassCourses(request)) {
                JsonObject course = new JsonObject();
                course.addProperty("id", id);
                course.add("name", store.byId("courses", id).get("name"));
                courses.add(course);
            }
            return courses;
        });
        // the class's homework: the courses with their subjects, the homework sets by date (newest first) and the homework handed in, by set, subject and mark
        server.route("/appv2/coach/question/query_course_and_subject", request -> {
            JsonObject group = store.byId("groupClasses", request.longParam("id", 0));
            JsonArray courses = new JsonArray();
            for (JsonObject course : group == null ? java.util.List.<JsonObject>of() : courses(group)) {
                JsonObject named = new JsonObject();
                named.add("name", course.get("courseName"));
                named.add("coachSubjects", store.filter("subjects", subject -> subject.get("courseId").getAsLong() == course.get("courseId").getAsLong()));
                courses.add(named);
            }
            return courses;
        });
        // the newest set (of the coachDate, if given) older than the set of id; nextSetId names it, for the set after it
        server.route("/appv2/coach/set/get", request -> {
            JsonObject after = store.byId("coachSets", request.longParam("id", 0));
            String date = request.param("coachDate", "");
            JsonObject newest = null;
            for (JsonElement element : store.table("coachSets")) {
                JsonObject set = element.getAsJsonObject();
                String at = set.get("coachDate").getAsString();
                if (at.startsWith(date) && (after == null || at.compareTo(after.get("coachDate").getAsString()) < 0)
                        && (newest == null || at.compareTo(newest.get("coachDate").getAsString()) > 0)) newest = set;
            }
            if (newest == null) return null;
            JsonObject set = newest.deepCopy();
            set.add("nextSetId", set.get("id"));
            return set;
        });
        server.route("/appv2/coach/question/group_class_question_list", request -> {
            long set = request.longParam("coachSetId", 0);
            long group = request.longParam("groupClassId", 0);
            long subject = request.longParam("subjectId", 0);
            String mark = request.param("mark", "");
            JsonArray works = new JsonArray();
            for (JsonElement element : store.filter("works", w -> w.has("coachSetId") && (set == 0 || w.get("coachSetId").getAsLong() == set)
                    && (group == 0 || w.get("groupClassId").getAsLong() == group) && (subject == 0 || w.get("subjectId").getAsLong() == subject))) {
                JsonObject work = element.getAsJsonObject().deepCopy();
                double score = work.get("teacherAvgScore").getAsDouble();
                if (mark.equals("likegood") && work.get("likeNum").getAsInt() == 0 || mark.equals("good") && score < 4
                        || mark.equals("pass") && (score < 3 || score >= 4) || mark.equals("other") && score >= 3) continue;
                work.add("user", UserApis.account(store.byId("users", work.get("userId").getAsLong())));
                works.add(work);
            }
            JsonObject page = BackendServer.page(works, request);
            page.add("rowCount", page.get("total"));
            return page;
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
        store.filter("explains", e -> e.get("groupClassId").getAsLong() == id && e.get("videoStatus").getAsString().equals("normal")).forEach(explain -> detail.add("workExplain", explain));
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

    /** The ids of the courses of the request's learnClassId, or of all courses without one. */
    private java.util.Set<Long> learnClassCourses(BackendServer.Request request) {
        long learnClassId = request.longParam("learnClassId", 0);
        java.util.Set<Long> ids = new java.util.LinkedHashSet<>();
        for (JsonElement group : store.filter("groupClasses", g -> learnClassId <= 0 || g.get("learnClassId").getAsLong() == learnClassId)) {
            courses(group.getAsJsonObject()).forEach(course -> ids.add(course.get("courseId").getAsLong()));
        }
        if (learnClassId <= 0) store.table("courses").forEach(course -> ids.add(course.getAsJsonObject().get("id").getAsLong()));
        return ids;
    }

    /** A page of the notes on those courses, newest first, that pass the test, hold the search words and are of the courseId if one is given; with their author, course and period. */
    private JsonObject notes(BackendServer.Request request, java.util.function.Predicate<JsonObject> test) {
        java.util.Set<Long> courses = learnClassCourses(request);
        long courseId = request.longParam("courseId", 0);
        String search = request.param("search", "");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement element : store.filter("notes", n -> courses.contains(n.get("courseId").getAsLong()) && (courseId == 0 || n.get("courseId").getAsLong() == courseId)
                && n.get("content").getAsString().contains(search) && (test == null || test.test(n)))) {
            JsonObject note = element.getAsJsonObject().deepCopy();
            note.add("user", UserApis.account(store.byId("users", note.get("userId").getAsLong())));
            for (String part : new String[]{"course", "period"}) {
                JsonObject named = store.byId(part + "s", note.get(part + "Id").getAsLong());
                JsonObject brief = new JsonObject();
                brief.add("id", named.get("id"));
                brief.add("name", named.get("name"));
                note.add(part, brief);
            }
            found.add(note);
        }
        found.sort((a, b) -> b.get("createAt").getAsString().compareTo(a.get("createAt").getAsString()));
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        return BackendServer.page(all, request);
    }

    /** The class of a web page's path. */
    private JsonObject group(BackendServer.Request request) throws BackendServer.Refusal {
        JsonObject group = store.byId("groupClasses", request.longParam("1", 0));
        if (group == null) {
            throw new BackendServer.Refusal(1, "班级不存在");
        }
        return group;
    }

    /** The courses of the class's learn class, stage by stage. */
    private static java.util.List<JsonObject> courses(JsonObject group) {
        java.util.List<JsonObject> courses = new java.util.ArrayList<>();
        for (JsonElement stage : group.getAsJsonObject("learnClass").getAsJsonArray("stages")) {
            stage.getAsJsonObject().getAsJsonArray("courses").forEach(course -> courses.add(course.getAsJsonObject()));
        }
        return courses;
    }

    static JsonObject webPage(String title, StringBuilder body) {
        JsonObject page = new JsonObject();
        page.addProperty("title", title);
        page.addProperty("body", body.toString());
        return page;
    }

    /** The signed-in user's archive in the class of groupId. */
    private JsonObject archive(BackendServer.Request request) throws BackendServer.Refusal {
        return archive(request, "groupId", "groupClassId");
    }

    /** The signed-in user's archive of the stateId. */
    private JsonObject ownArchive(BackendServer.Request request) throws BackendServer.Refusal {
        return archive(request, "stateId", "id");
    }

    /** The signed-in user's archive whose field is the request's param, else refused. */
    private JsonObject archive(BackendServer.Request request, String param, String field) throws BackendServer.Refusal {
        long userId = request.requireUser().get("id").getAsLong();
        long value = request.longParam(param, 0);
        JsonObject archive = store.find("archives", a -> a.get("userId").getAsLong() == userId && a.get(field).getAsLong() == value);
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
