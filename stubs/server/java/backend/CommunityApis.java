// Stand-in for the app's HTTP backend: a work's or question's detail page (its author, follow, coins, teacher's score, report, delete) and its comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * A comment is a row of the comments table (objectId and type: the work it is on; parentId: the comment it
 * answers, 0 for a top-level one). A coin is a row of the coins table, paid from the user's coinAccounts row.
 */
class CommunityApis {
    private final BackendServer server;
    private final Store store;
    private final DynamicApis dynamic;

    CommunityApis(BackendServer server, DynamicApis dynamic) {
        this.server = server;
        this.store = server.store;
        this.dynamic = dynamic;
    }

    void register() {
        // a user's profile page: the user with the classes of their works, their works and those classes
        server.route("/appv2/user/info", request -> {
            JsonObject user = store.byId("users", request.longParam("id", 0));
            if (user == null) throw new BackendServer.Refusal(1, "用户不存在");
            JsonObject account = UserApis.account(user);
            account.add("groupClasses", classesOf(user.get("id").getAsLong()));
            return account;
        });
        server.route("/appv2/user/home/dynamic", request -> worksOf(request, 0));
        server.route("/appv2/user/home/publish_page", request -> worksOf(request, 0));
        // a user's profile: their works (resourceType 4) and their questions (5)
        server.route("/appv2/user/userwork/user_page", request -> worksOf(request, 4));
        server.route("/appv2/coach/user/questions", request -> worksOf(request, 5));
        // the web page that posts a work, which the app opens from the community tab's add button: its form, and the work it sends
        server.page("/user/center/work/create", this::postWork);
        server.route("/appv2/user/home/classes", request -> classesOf(request.longParam("userId", 0)));
        // the work boards (ranks table: name, value, excellentOnly) and each board's works, most liked first
        server.route("/appv2/dynamic/ranks", request -> {
            JsonArray ranks = new JsonArray();
            for (JsonElement rank : store.table("ranks")) {
                JsonObject named = new JsonObject();
                named.add("name", rank.getAsJsonObject().get("name"));
                named.add("value", rank.getAsJsonObject().get("value"));
                ranks.add(named);
            }
            return ranks;
        });
        server.route("/appv2/dynamic/rank/list", request -> {
            JsonObject rank = store.find("ranks", r -> r.get("value").getAsString().equals(request.param("type", "")));
            if (rank == null) throw new BackendServer.Refusal(1, "榜单不存在");
            java.util.List<JsonObject> works = new java.util.ArrayList<>();
            for (JsonElement work : dynamic.newestOf(store.filter("works", w -> !rank.get("excellentOnly").getAsBoolean() || w.get("isExcellent").getAsBoolean()), request)) {
                works.add(work.getAsJsonObject());
            }
            works.sort((a, b) -> b.get("likeNum").getAsInt() - a.get("likeNum").getAsInt());
            JsonArray list = new JsonArray();
            works.stream().limit(10).forEach(list::add);
            return list;
        });
        server.route("/appv2/userwork/detail", request -> detail(request, 4));
        server.route("/appv2/coach/question/detail", request -> detail(request, 5));
        server.route("/appv2/coach/question/get_evaluation", request -> {
            JsonObject evaluation = store.find("evaluations", e -> e.get("workId").getAsLong() == request.longParam("id", 0));
            return evaluation == null ? null : evaluation.deepCopy();
        });
        server.route("/appv2/coach/question/delete", request -> {
            long me = request.requireUser().get("id").getAsLong();
            long id = request.longParam("id", 0);
            if (!store.remove("works", w -> w.get("resourceType").getAsInt() == 5 && w.get("id").getAsLong() == id && w.get("userId").getAsLong() == me)) {
                throw new BackendServer.Refusal(1, "只能删除自己的作业");
            }
            return new JsonObject();
        });
        server.route("/appv2/social/user/checkFollow", request -> {
            long me = request.requireUser().get("id").getAsLong();
            long other = request.longParam("userId", 0);
            JsonObject answer = new JsonObject();
            answer.addProperty("followed", store.find("follows", f -> f.get("userId").getAsLong() == me && f.get("followUserId").getAsLong() == other) != null);
            return answer;
        });
        server.route("/appv2/user/coin/info", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("balanceCoin", account(request.requireUser()).get("balanceCoin").getAsInt());
            return answer;
        });
        server.route("/appv2/resource/coin/is_coin", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("coined", request.user() != null && store.find("coins", c -> c.get("userId").getAsLong() == request.user().get("id").getAsLong()
                    && c.get("objectId").getAsLong() == request.longParam("objectId", 0) && c.get("type").getAsLong() == request.longParam("type", 0)) != null);
            return answer;
        });
        server.route("/appv2/resource/coin", this::coin);
        server.route("/appv2/resource/inform", request -> {
            JsonObject inform = new JsonObject();
            inform.addProperty("userId", request.requireUser().get("id").getAsLong());
            inform.addProperty("resourceId", request.longParam("resourceId", 0));
            inform.addProperty("resourceType", request.longParam("resourceType", 0));
            inform.addProperty("content", request.param("content", ""));
            store.insert("informs", inform);
            return new JsonObject();
        });
        // a user who has written as many comments as the setting says passes a captcha before the next one
        server.route("/appv2/common/riskControl", request -> risky(request.requireUser()));
        server.route("/appv2/resource/reply/page", request -> BackendServer.page(comments(request, 0, false), request));
        server.route("/appv2/resource/reply/hottest_page", request -> BackendServer.page(comments(request, 0, true), request));
        server.route("/appv2/resource/reply/under_reply_page", request -> BackendServer.page(comments(request, request.longParam("id", 0), false), request));
        server.route("/appv2/resource/reply/count", request -> store.filter("comments", c -> c.get("parentId").getAsLong() == 0
                && c.get("objectId").getAsLong() == request.longParam("objectId", 0) && c.get("type").getAsLong() == request.longParam("type", 0)).size());
        server.route("/appv2/resource/reply/get_top_detail", request -> {
            JsonObject comment = store.byId("comments", request.longParam("id", 0));
            if (comment == null) throw new BackendServer.Refusal(1, "评论已删除");
            return shown(comment, request.user());
        });
        server.route("/appv2/resource/reply/create", this::create);
        server.route("/appv2/resource/reply/delete", request -> {
            long me = request.requireUser().get("id").getAsLong();
            long id = request.longParam("id", 0);
            if (!store.remove("comments", c -> c.get("id").getAsLong() == id && c.get("userId").getAsLong() == me)) {
                throw new BackendServer.Refusal(1, "只能删除自己的评论");
            }
            while (store.remove("comments", c -> c.get("parentId").getAsLong() == id)) { }
            return new JsonObject();
        });
    }

    /** A page of the works of userId, newest first: of the resourceType, or of every type for 0. */
    private JsonObject worksOf(BackendServer.Request request, int resourceType) {
        long userId = request.longParam("userId", 0);
        return BackendServer.page(dynamic.newestOf(store.filter("works", w -> w.get("userId").getAsLong() == userId
                && (resourceType == 0 || w.get("resourceType").getAsInt() == resourceType)), request), request);
    }

    /** The classes that the user's works were handed in to. */
    private JsonArray classesOf(long userId) {
        JsonArray classes = new JsonArray();
        for (JsonElement row : store.table("classes")) {
            long classId = row.getAsJsonObject().get("id").getAsLong();
            if (store.find("works", w -> w.get("userId").getAsLong() == userId && w.get("classId").getAsLong() == classId) != null) {
                JsonObject schoolClass = row.getAsJsonObject().deepCopy();
                schoolClass.add("groupClassName", schoolClass.get("simpleName"));
                classes.add(schoolClass);
            }
        }
        return classes;
    }

    /** The work or question with its author, its classes, its coins and whether it is the signed-in user's. */
    private JsonObject detail(BackendServer.Request request, int resourceType) throws BackendServer.Refusal {
        long id = request.longParam("id", 0);
        JsonObject row = store.find("works", w -> w.get("resourceType").getAsInt() == resourceType && w.get("id").getAsLong() == id);
        if (row == null) throw new BackendServer.Refusal(1, "内容不存在或已删除");
        JsonObject work = row.deepCopy();
        work.add("user", UserApis.account(store.byId("users", work.get("userId").getAsLong())));
        JsonArray classes = new JsonArray();
        JsonObject schoolClass = store.byId("classes", work.get("classId").getAsLong());
        if (schoolClass != null) classes.add(schoolClass);
        work.add("groupClasses", classes);
        boolean own = request.user() != null && request.user().get("id").getAsLong() == work.get("userId").getAsLong();
        work.addProperty("own", own);
        work.addProperty("modifiable", own);
        work.addProperty("coinNum", coinsOn(id, resourceType));
        return work;
    }

    private int coinsOn(long objectId, long type) {
        int sum = 0;
        for (JsonElement coin : store.filter("coins", c -> c.get("objectId").getAsLong() == objectId && c.get("type").getAsLong() == type)) {
            sum += coin.getAsJsonObject().get("coin").getAsInt();
        }
        return sum;
    }

    private JsonObject account(JsonObject user) {
        JsonObject account = store.find("coinAccounts", a -> a.get("userId").getAsLong() == user.get("id").getAsLong());
        if (account == null) {
            account = new JsonObject();
            account.addProperty("userId", user.get("id").getAsLong());
            account.addProperty("balanceCoin", 0);
            store.insert("coinAccounts", account);
        }
        return account;
    }

    private Object coin(BackendServer.Request request) throws BackendServer.Refusal {
        JsonObject user = request.requireUser();
        int coin = (int) request.longParam("coin", 0);
        JsonObject account = account(user);
        if (coin <= 0 || account.get("balanceCoin").getAsInt() < coin) throw new BackendServer.Refusal(1, "当前剩余投币数不足");
        account.addProperty("balanceCoin", account.get("balanceCoin").getAsInt() - coin);
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("id").getAsLong());
        row.addProperty("objectId", request.longParam("objectId", 0));
        row.addProperty("type", request.longParam("type", 0));
        row.addProperty("coin", coin);
        store.insert("coins", row);
        JsonObject answer = new JsonObject();
        answer.addProperty("count", coinsOn(row.get("objectId").getAsLong(), row.get("type").getAsLong()));
        return answer;
    }

    private boolean risky(JsonObject user) {
        int limit = store.settings().get("commentsBeforeCaptcha").getAsInt();
        return store.filter("comments", c -> c.get("userId").getAsLong() == user.get("id").getAsLong()).size() >= limit;
    }

    /** The comments on the request's object (parentId 0), or the answers to one comment, newest or most liked first. */
    private JsonArray comments(BackendServer.Request request, long parentId, boolean hottest) {
        long objectId = request.longParam("objectId", 0);
        long type = request.longParam("type", 0);
        JsonArray rows = store.filter("comments", c -> c.get("parentId").getAsLong() == parentId
                && (parentId != 0 || c.get("objectId").getAsLong() == objectId && c.get("type").getAsLong() == type));
        java.util.List<JsonObject> shown = new java.util.ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) shown.add(shown(rows.get(i).getAsJsonObject(), request.user()));
        if (hottest) shown.sort((a, b) -> b.get("likeNum").getAsInt() - a.get("likeNum").getAsInt());
        JsonArray out = new JsonArray();
        shown.forEach(out::add);
        return out;
    }

    /** A comment as the app shows it: its author, likes and its newest answers. */
    private JsonObject shown(JsonObject row, JsonObject viewer) {
        JsonObject comment = row.deepCopy();
        JsonObject author = store.byId("users", row.get("userId").getAsLong());
        JsonObject user = new JsonObject();
        for (String field : new String[]{"id", "name", "faceUrl"}) user.add(field, author.get(field));
        comment.add("user", user);
        comment.addProperty("likeNum", dynamic.likeNum(6, row.get("id").getAsLong()));
        comment.addProperty("like", dynamic.liked(viewer, 6, row.get("id").getAsLong()));
        comment.addProperty("delete", viewer != null && viewer.get("id").getAsLong() == row.get("userId").getAsLong());
        JsonArray replies = new JsonArray();
        JsonArray answers = store.filter("comments", c -> c.get("parentId").getAsLong() == row.get("id").getAsLong());
        for (int i = answers.size() - 1; i >= 0; i--) {
            if (row.get("parentId").getAsLong() == 0) replies.add(shown(answers.get(i).getAsJsonObject(), viewer));
        }
        comment.add("replies", replies);
        comment.addProperty("replyCount", answers.size());
        return comment;
    }

    private Object create(BackendServer.Request request) throws BackendServer.Refusal {
        JsonObject user = request.requireUser();
        String content = request.param("content", "").trim();
        if (content.isEmpty()) throw new BackendServer.Refusal(1, "内容不能为空！");
        if (risky(user) && request.param("ticket", "").isEmpty()) throw new BackendServer.Refusal(1, "请先完成验证");
        JsonObject comment = new JsonObject();
        long parentId = request.longParam("id", 0);
        JsonObject parent = parentId > 0 ? store.byId("comments", parentId) : null;
        if (parentId > 0 && parent == null) throw new BackendServer.Refusal(1, "评论已删除");
        comment.addProperty("objectId", parent != null ? parent.get("objectId").getAsLong() : request.longParam("objectId", 0));
        comment.addProperty("type", parent != null ? parent.get("type").getAsLong() : request.longParam("type", 0));
        comment.addProperty("parentId", parentId);
        comment.addProperty("replyToUserId", request.longParam("replyToUserId", 0));
        comment.addProperty("userId", user.get("id").getAsLong());
        comment.addProperty("content", content);
        comment.addProperty("createAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return shown(store.insert("comments", comment), user);
    }

    /** The work page's form, or the work that it sent: a picture and its words, by the signed-in user, newest of the works. */
    private Object postWork(BackendServer.Request request) throws BackendServer.Refusal {
        JsonObject page = new JsonObject();
        page.addProperty("title", "发布作品");
        page.addProperty("body", "<form method=\"post\" enctype=\"multipart/form-data\"><input type=\"file\" name=\"image\" accept=\"image/*\">"
                + "<textarea name=\"content\"></textarea><button>发布</button></form>");
        if (request.parts.isEmpty()) return page;
        JsonObject user = request.requireUser();
        byte[] file = request.parts.getOrDefault("image", new byte[0]);
        String content = new String(request.parts.getOrDefault("content", new byte[0]), java.nio.charset.StandardCharsets.UTF_8).trim();
        java.awt.image.BufferedImage image;
        try {
            image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file));
        } catch (java.io.IOException e) {
            image = null;
        }
        if (image == null) throw new BackendServer.Refusal(1, "请选择作品的图片");
        if (content.isEmpty()) throw new BackendServer.Refusal(1, "请写下作品的介绍");
        JsonObject upload = new JsonObject();
        upload.addProperty("key", "work/" + java.util.UUID.randomUUID());
        upload.addProperty("data", java.util.Base64.getEncoder().encodeToString(file));
        store.insert("uploads", upload);
        JsonObject picture = new JsonObject();
        picture.addProperty("url", "http://test-rt.lesson-app.example/static/upload/" + upload.get("key").getAsString());
        picture.addProperty("width", image.getWidth());
        picture.addProperty("height", image.getHeight());
        picture.add("original", picture.get("url"));
        JsonObject work = new JsonObject();
        for (String field : new String[]{"title", "content", "pureContent"}) work.addProperty(field, content);
        work.addProperty("resourceType", 4);
        work.addProperty("type", 4);
        work.addProperty("userId", user.get("id").getAsLong());
        work.addProperty("classId", 0);
        work.addProperty("groupClassId", 0);
        work.addProperty("description", "");
        JsonArray images = new JsonArray();
        images.add(picture.get("url"));
        work.add("images", images);
        JsonArray appImages = new JsonArray();
        appImages.add(picture);
        work.add("appImages", appImages);
        for (String field : new String[]{"likeNum", "replyCount", "teacherAvgScore", "teacherEvaCount", "totalEvaCount"}) work.addProperty(field, 0);
        work.addProperty("status", 1);
        work.addProperty("isRecommend", false);
        work.addProperty("isExcellent", false);
        work.addProperty("createAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        work.addProperty("width", image.getWidth());
        work.addProperty("height", image.getHeight());
        store.insert("works", work).addProperty("resourceId", work.get("id").getAsLong());
        page.addProperty("body", "<p>发布成功</p>");
        return page;
    }
}
