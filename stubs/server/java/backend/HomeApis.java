// Stand-in for the app's HTTP backend: the Home tab's lists, computed from the course and article tables.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Course types: 1 free, 2 training course, 4 trial (devil) class, 32 special topic.
 */
class HomeApis {
    private final BackendServer server;
    private final Store store;

    HomeApis(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/appv2/index/layout", request -> store.settings().get("homeLayout"));
        server.route("/appv2/index/train/list", request -> coursesOfType(2));
        server.route("/appv2/index/class/list", request -> coursesOfType(4));
        server.route("/appv2/index/topic/list", request -> coursesOfType(32));
        server.route("/appv2/index/question/count", request -> store.table("questions").size());
        server.route("/appv2/index/normal/list", request -> courseTabs());
        server.route("/appv2/index/article/list", request -> articleTabs());
        server.route("/appv2/index/ad/inc_click", request -> {
            JsonObject ad = store.find("adClicks", row -> row.get("adId").getAsLong() == request.longParam("id", 0));
            if (ad == null) {
                ad = new JsonObject();
                ad.addProperty("adId", request.longParam("id", 0));
                ad.addProperty("clicks", 0);
                store.insert("adClicks", ad);
            }
            ad.addProperty("clicks", ad.get("clicks").getAsInt() + 1);
            return ad.get("clicks");
        });
        server.route("/appv2/course/search", request -> BackendServer.page(named("courses", "name", request.param("word", "")), request));
        server.route("/appv2/article/search", request -> BackendServer.page(named("articles", "title", request.param("word", "")), request));
        server.route("/appv2/course/tags", request -> store.table("courseTags"));
        server.route("/appv2/course/list", request -> BackendServer.page(store.filter("courses",
                c -> c.get("tagId").getAsString().equals(request.param("tagId", ""))), request));
        server.route("/appv2/course/free/categories", request -> store.table("freeCategories"));
        server.route("/appv2/course/free/page", request -> BackendServer.page(store.filter("courses",
                c -> c.get("type").getAsInt() == 1 && c.get("tagId").getAsString().equals(request.param("type", ""))), request));
        server.route("/appv2/article/categories", request -> store.table("articleCategories"));
        server.route("/appv2/article/list", request -> BackendServer.page(store.filter("articles",
                a -> a.get("categoryId").getAsString().equals(request.param("categoryId", ""))), request));
        server.route("/appv2/course/layout/banner", request -> store.filter("layoutBanners", b -> b.get("place").getAsString().equals("course")));
        server.route("/appv2/article/layout/banner", request -> store.filter("layoutBanners", b -> b.get("place").getAsString().equals("article")));
    }

    /** The rows of a table whose field holds the word, as a search finds them. */
    private JsonArray named(String table, String field, String word) {
        return store.filter(table, row -> row.get(field).getAsString().contains(word));
    }

    private JsonArray coursesOfType(int type) {
        return store.filter("courses", course -> course.get("type").getAsInt() == type);
    }

    /** One tab per course tag, in tag order, each with its courses and their period counts. */
    private JsonArray courseTabs() {
        JsonArray tabs = new JsonArray();
        for (JsonElement element : store.table("courseTags")) {
            JsonObject tag = element.getAsJsonObject().deepCopy();
            JsonArray courses = new JsonArray();
            for (JsonElement course : store.filter("courses", c -> c.get("tagId").getAsLong() == tag.get("id").getAsLong())) {
                JsonObject copy = course.getAsJsonObject().deepCopy();
                copy.addProperty("periodCount", store.filter("periods", p -> p.get("courseId").getAsLong() == copy.get("id").getAsLong()).size());
                courses.add(copy);
            }
            tag.add("courses", courses);
            tabs.add(tag);
        }
        return tabs;
    }

    /** One tab per article category with its articles, newest first. */
    private JsonArray articleTabs() {
        JsonArray tabs = new JsonArray();
        for (JsonElement element : store.table("articleCategories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            JsonArray articles = store.filter("articles", a -> a.get("categoryId").getAsLong() == category.get("id").getAsLong());
            JsonArray newest = new JsonArray();
            for (int i = articles.size() - 1; i >= 0; i--) {
                newest.add(articles.get(i));
            }
            category.add("articles", newest);
            tabs.add(category);
        }
        return tabs;
    }
}
