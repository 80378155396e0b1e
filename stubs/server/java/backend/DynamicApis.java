// Stand-in for the app's HTTP backend: the community tab (works, questions, likes), computed from the works table.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * A work is a row of the works table (resourceType 4 a user's work, 5 a question to a teacher); its
 * author is read from the users table when it is answered. Likes are rows of the likes table.
 */
class DynamicApis {
    private final BackendServer server;
    private final Store store;

    DynamicApis(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/appv2/dynamic/recommend/layout", request -> store.settings().get("recommendLayout"));
        server.route("/appv2/recommendResource/list", this::recommended);
        server.route("/appv2/index/recommendResource/list", this::recommended);
        server.route("/appv2/userwork/query_page", request -> listOf(store.filter("works", w -> matches(w, request)), request));
        server.route("/appv2/coach/query_class_questions", request -> listOf(store.filter("works", w -> w.get("resourceType").getAsInt() == 5 && matches(w, request)), request));
        server.route("/appv2/dynamic/follow/list", request -> {
            long me = request.requireUser().get("id").getAsLong();
            return listOf(store.filter("works", w -> store.find("follows", f -> f.get("userId").getAsLong() == me
                    && f.get("followUserId").getAsLong() == w.get("userId").getAsLong()) != null), request);
        });
        // the signed-in user's own works (resourceType 4) and questions (5), and deleting own works by ids
        server.route("/appv2/user/userwork/page", request -> own(request, 4));
        server.route("/appv2/user/questions", request -> own(request, 5));
        server.route("/appv2/user/userwork/delete", request -> {
            long me = request.requireUser().get("id").getAsLong();
            for (String id : request.param("ids", "").replaceAll("[\\[\\] ]", "").split(",")) {
                store.remove("works", w -> w.get("userId").getAsLong() == me && w.get("id").getAsString().equals(id.trim()));
            }
            return new JsonObject();
        });
        server.route("/appv2/school/class/list", request -> store.table("classes"));
        server.route("/appv2/resource/like", this::like);
        server.route("/appv2/resource/get_is_likes", this::isLikes);
        // one object's like count and whether the signed-in user likes it
        server.route("/appv2/resource/get_like", request -> {
            int type = (int) request.longParam("type", 0);
            long id = request.longParam("objectId", 0);
            JsonObject answer = new JsonObject();
            answer.addProperty("likeNum", likeNum(type, id));
            answer.addProperty("liked", liked(request.user(), type, id));
            return answer;
        });
    }

    private JsonObject own(BackendServer.Request request, int resourceType) throws BackendServer.Refusal {
        long me = request.requireUser().get("id").getAsLong();
        return listOf(store.filter("works", w -> w.get("userId").getAsLong() == me && w.get("resourceType").getAsInt() == resourceType), request);
    }

    /** userId, classId and type narrow the list when the request gives them. */
    private static boolean matches(JsonObject work, BackendServer.Request request) {
        for (String key : new String[]{"userId", "classId", "resourceType"}) {
            String value = request.param(key);
            if (value != null && !value.isEmpty() && !value.equals("0") && !work.get(key).getAsString().equals(value)) {
                return false;
            }
        }
        return true;
    }

    /** A page of works, newest first, each with its author and whether the signed-in user likes it. */
    private JsonObject listOf(JsonArray works, BackendServer.Request request) {
        return BackendServer.page(newestOf(works, request), request);
    }

    JsonArray newestOf(JsonArray works, BackendServer.Request request) {
        JsonArray newest = new JsonArray();
        for (int i = works.size() - 1; i >= 0; i--) {
            JsonObject work = works.get(i).getAsJsonObject().deepCopy();
            JsonObject author = store.byId("users", work.get("userId").getAsLong());
            if (author != null) {
                work.add("user", UserApis.account(author));
                work.add("author", UserApis.account(author));
            }
            work.addProperty("isLike", liked(request.user(), work.get("resourceType").getAsInt(), work.get("resourceId").getAsLong()));
            newest.add(work);
        }
        return newest;
    }

    /** The recommendations are a feed with no end: each page goes on round the recommended works. */
    private JsonObject recommended(BackendServer.Request request) {
        JsonArray all = newestOf(store.filter("works", w -> w.get("isRecommend").getAsBoolean()), request);
        JsonArray round = new JsonArray();
        long end = request.longParam("index", 1) * request.longParam("size", 10);
        for (int i = 0; i < end && all.size() > 0; i++) {
            round.add(all.get(i % all.size()));
        }
        JsonObject page = BackendServer.page(round, request);
        page.addProperty("pageCount", page.get("index").getAsInt() + 1);
        return page;
    }

    /** A work's like count, or the likes of any other object (a comment). */
    int likeNum(int type, long id) {
        JsonObject work = store.find("works", w -> w.get("resourceType").getAsInt() == type && w.get("resourceId").getAsLong() == id);
        return work != null ? work.get("likeNum").getAsInt()
                : store.filter("likes", l -> l.get("type").getAsInt() == type && l.get("objectId").getAsLong() == id).size();
    }

    boolean liked(JsonObject user, int type, long id) {
        return user != null && store.find("likes", l -> l.get("userId").getAsLong() == user.get("id").getAsLong()
                && l.get("type").getAsInt() == type && l.get("objectId").getAsLong() == id) != null;
    }

    private Object like(BackendServer.Request request) throws BackendServer.Refusal {
        JsonObject user = request.requireUser();
        int type = (int) request.longParam("type", 0);
        long id = request.longParam("objectId", 0);
        boolean like = Boolean.parseBoolean(request.param("like", "true"));
        boolean was = liked(user, type, id);
        if (like && !was) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.get("id").getAsLong());
            row.addProperty("type", type);
            row.addProperty("objectId", id);
            store.insert("likes", row);
        } else if (!like && was) {
            store.remove("likes", l -> l.get("userId").getAsLong() == user.get("id").getAsLong()
                    && l.get("type").getAsInt() == type && l.get("objectId").getAsLong() == id);
        }
        JsonObject work = store.find("works", w -> w.get("resourceType").getAsInt() == type && w.get("resourceId").getAsLong() == id);
        if (work != null) {
            work.addProperty("likeNum", work.get("likeNum").getAsInt() + (like == was ? 0 : like ? 1 : -1));
        }
        int likeNum = likeNum(type, id);
        JsonObject answer = new JsonObject();
        answer.addProperty("liked", like);
        answer.addProperty("likeNum", likeNum);
        return answer;
    }

    /** {type: [ids]} -> {type: [the ids the signed-in user likes]}. */
    private Object isLikes(BackendServer.Request request) {
        JsonObject answer = new JsonObject();
        if (request.json == null) return answer;
        for (Map.Entry<String, JsonElement> entry : request.json.entrySet()) {
            if (!entry.getValue().isJsonArray()) continue;
            JsonArray likedIds = new JsonArray();
            for (JsonElement id : entry.getValue().getAsJsonArray()) {
                if (liked(request.user(), Integer.parseInt(entry.getKey()), id.getAsLong())) {
                    likedIds.add(id);
                }
            }
            answer.add(entry.getKey(), likedIds);
        }
        return answer;
    }
}
