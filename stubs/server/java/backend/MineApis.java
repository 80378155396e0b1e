// Stand-in for the app's HTTP backend: the mine tab's lists (a user's fans and follows, following and unfollowing), from the follows table;
// the upload token of an avatar; my collections (the favorites table); coupons (their templates, codes and the users' coupons);
// the web pages of my orders (the purchases of the userCourses table); the shares that the app reports after a share succeeds (the shares table).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A follow is a row of the follows table: userId follows followUserId. */
class MineApis {
    private final BackendServer server;
    private final Store store;

    MineApis(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        collections();
        coupons();
        // the signed-in user's orders, each linking to its detail; an order that isn't theirs is the web host's 404
        server.page("/user/center/order", request -> {
            long me = request.requireUser().get("id").getAsLong();
            StringBuilder body = new StringBuilder();
            for (JsonElement row : store.filter("userCourses", c -> c.get("userId").getAsLong() == me)) {
                body.append("<p><a href=\"/order/detail?id=").append(row.getAsJsonObject().get("id").getAsLong()).append("\">").append(order(row.getAsJsonObject())).append("</a></p>");
            }
            return LearnApis.webPage("我的订单", body.length() == 0 ? new StringBuilder("<p>暂无订单</p>") : body);
        });
        server.page("/order/detail", request -> {
            long me = request.requireUser().get("id").getAsLong();
            JsonObject row = store.find("userCourses", c -> c.get("userId").getAsLong() == me && c.get("id").getAsLong() == request.longParam("id", 0));
            if (row == null) throw new BackendServer.Refusal(404, "订单不存在");
            return LearnApis.webPage("订单详情", new StringBuilder("<p>订单号 " + row.get("id").getAsLong() + "</p><p>" + order(row) + "</p><p>有效期至 " + row.get("expiryAt").getAsString() + "</p>"));
        });
        // the QQ of the first of the user's classes that has one, "" without (the app then opens the service chat)
        server.route("/appv2/user/getReceiveQq", request -> {
            long me = request.requireUser().get("id").getAsLong();
            for (JsonElement archive : store.filter("archives", a -> a.get("userId").getAsLong() == me)) {
                JsonObject group = store.byId("groupClasses", archive.getAsJsonObject().get("groupClassId").getAsLong());
                if (group != null && !group.get("qq").getAsString().isEmpty()) return group.get("qq").getAsString();
            }
            return "";
        });
        // the courses the user watched, the one watched last first: each with its last period and where it was left
        server.route("/appv2/user/learnHistory", request -> {
            long me = request.requireUser().get("id").getAsLong();
            JsonArray records = store.filter("playRecords", r -> r.get("userId").getAsLong() == me);
            JsonArray history = new JsonArray();
            java.util.Set<Long> seen = new java.util.HashSet<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i).getAsJsonObject();
                JsonObject period = store.byId("periods", record.get("periodId").getAsLong());
                if (period == null || !seen.add(period.get("courseId").getAsLong())) continue;
                JsonObject course = new JsonObject();
                JsonObject row = store.byId("courses", period.get("courseId").getAsLong());
                for (String field : new String[]{"id", "name", "coverImageUrl"}) course.add(field, row.get(field));
                course.addProperty("periodCount", store.filter("periods", p -> p.get("courseId").getAsLong() == row.get("id").getAsLong()).size());
                JsonObject footprint = new JsonObject();
                footprint.add("course", course);
                footprint.add("lastLearnPeriodId", period.get("id"));
                footprint.add("lastLearnPeriodName", period.get("name"));
                footprint.add("lastPeriodWatchTo", record.get("position"));
                history.add(footprint);
            }
            return BackendServer.page(history, request);
        });
        server.route("/appv2/social/user/fans_page", request -> users(request, "followUserId", "userId"));
        server.route("/appv2/social/user/follow_page", request -> users(request, "userId", "followUserId"));
        // the ids the signed-in user follows, among userIds when they are given as numbers
        server.route("/appv2/social/user/get_is_follows", request -> {
            long me = request.requireUser().get("id").getAsLong();
            String asked = "," + request.param("userIds", "").replaceAll("[\\[\\] ]", "") + ",";
            boolean numbers = asked.matches(",[\\d,]*,");
            JsonArray ids = new JsonArray();
            for (JsonElement follow : store.filter("follows", f -> f.get("userId").getAsLong() == me)) {
                long id = follow.getAsJsonObject().get("followUserId").getAsLong();
                if (!numbers || asked.contains("," + id + ",")) ids.add(id);
            }
            return ids;
        });
        server.route("/appv2/social/user/follow", request -> {
            long me = request.requireUser().get("id").getAsLong();
            long other = request.longParam("userId", 0);
            if (store.byId("users", other) == null) throw new BackendServer.Refusal(1, "用户不存在");
            if (following(me, other) == null) {
                JsonObject follow = new JsonObject();
                follow.addProperty("userId", me);
                follow.addProperty("followUserId", other);
                store.insert("follows", follow);
            }
            return new JsonObject();
        });
        server.route("/appv2/social/user/unfollow", request -> {
            long me = request.requireUser().get("id").getAsLong();
            long other = request.longParam("userId", 0);
            store.remove("follows", f -> f.get("userId").getAsLong() == me && f.get("followUserId").getAsLong() == other);
            return new JsonObject();
        });
        // a share the app reports once it succeeded: check_in (the check-in card, a web page) or question_works (one's own work), kept with its user and time
        for (String type : new String[]{"check_in", "question_works"}) {
            server.route("/appv2/user/share/" + type, request -> {
                JsonObject share = new JsonObject();
                share.addProperty("userId", request.requireUser().get("id").getAsLong());
                share.addProperty("type", type);
                share.addProperty("createAt", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                return store.insert("shares", share);
            });
        }
        // a Qiniu token for one file of the signed-in user, under a key of its own: tokenType/uuid/fileName
        server.route("/appv2/common/uploadToken", request -> {
            request.requireUser();
            JsonObject token = new JsonObject();
            token.addProperty("token", QiniuApis.token(request.param("tokenType", "file") + "/" + java.util.UUID.randomUUID() + "/" + request.param("fileName", "")));
            return token;
        });
    }

    /** The favourites' types: 1 a course, 4 an article or a user's work (by the table its id stands in), 5 a homework question. */
    private void collections() {
        // no type (or 1) lists every course, 4 the special classes (course type 4), 0 the others
        server.route("/appv2/user/favorite", request -> {
            String type = request.param("type", "1");
            JsonArray courses = new JsonArray();
            for (JsonElement course : favorites(request, 1, "courses")) {
                if (type.equals("1") || type.equals("4") == (course.getAsJsonObject().get("type").getAsInt() == 4)) courses.add(course);
            }
            return BackendServer.page(courses, request);
        });
        server.route("/appv2/user/favorite/article", request -> BackendServer.page(favorites(request, 4, "articles"), request));
        server.route("/appv2/user/favorite/work", request -> BackendServer.page(favorites(request, 4, "works"), request));
        server.route("/appv2/user/favorite/question", request -> BackendServer.page(favorites(request, 5, "works"), request));
    }

    /** The rows of table that the signed-in user's favourites of that type name, newest favourite first; works with their author. */
    private JsonArray favorites(BackendServer.Request request, int type, String table) throws BackendServer.Refusal {
        long me = request.requireUser().get("id").getAsLong();
        JsonArray favorites = store.filter("favorites", f -> f.get("userId").getAsLong() == me && f.get("type").getAsInt() == type);
        JsonArray rows = new JsonArray();
        for (int i = favorites.size() - 1; i >= 0; i--) {
            JsonObject row = store.byId(table, favorites.get(i).getAsJsonObject().get("objectId").getAsLong());
            if (row == null || table.equals("works") && row.get("resourceType").getAsInt() != type) continue;
            row = row.deepCopy();
            if (table.equals("works")) row.add("user", UserApis.account(store.byId("users", row.get("userId").getAsLong())));
            rows.add(row);
        }
        return rows;
    }

    /**
     * A coupon is a row of coupons (userId, templateId, status activated/used, activateAt, expiryAt) shown with its template's
     * name, worth, remark and objectType; an activated one past its expiryAt is "expiry". A code of couponCodes gives one coupon
     * once; two activated coupons of templates that name each other (mergeWith) merge into one of mergeInto.
     */
    private void coupons() {
        server.route("/appv2/user/coupon/list", request -> {
            long me = request.requireUser().get("id").getAsLong();
            String status = request.param("status", "activated");
            JsonArray coupons = new JsonArray();
            for (JsonElement row : store.filter("coupons", c -> c.get("userId").getAsLong() == me)) {
                JsonObject coupon = coupon(row.getAsJsonObject());
                if (coupon.get("status").getAsString().equals(status)) coupons.add(coupon);
            }
            return BackendServer.page(coupons, request);
        });
        server.route("/appv2/user/coupon/activate", request -> {
            long me = request.requireUser().get("id").getAsLong();
            JsonObject code = store.find("couponCodes", c -> c.get("code").getAsString().equalsIgnoreCase(request.param("code", "").trim()));
            if (code == null) throw new BackendServer.Refusal(1, "兑换码不存在");
            if (code.get("userId").getAsLong() != 0) throw new BackendServer.Refusal(1, "兑换码已被使用");
            code.addProperty("userId", me);
            JsonObject coupon = coupon(give(me, code.get("templateId").getAsLong()));
            JsonObject partner = activated(me, store.byId("couponTemplates", code.get("templateId").getAsLong()).get("mergeWith").getAsLong());
            coupon.addProperty("merge", partner != null);
            if (partner != null) coupon.add("relationCoupon", coupon(partner));
            return coupon;
        });
        server.route("/appv2/user/coupon/merge", request -> {
            long me = request.requireUser().get("id").getAsLong();
            JsonObject template = store.byId("couponTemplates", request.longParam("templateId", 0));
            JsonObject one = template == null ? null : activated(me, template.get("id").getAsLong());
            JsonObject other = template == null ? null : activated(me, template.get("mergeWith").getAsLong());
            if (one == null || other == null) throw new BackendServer.Refusal(1, "没有可以合并的优惠券");
            one.addProperty("status", "used");
            other.addProperty("status", "used");
            return coupon(give(me, template.get("mergeInto").getAsLong()));
        });
        // the template's courses, as the coupon's scope lists them
        server.route("/appv2/user/coupon/template/products", request -> {
            JsonObject template = store.byId("couponTemplates", request.longParam("templateId", 0));
            JsonArray products = new JsonArray();
            for (JsonElement id : template == null ? new JsonArray() : template.getAsJsonArray("products")) {
                JsonObject course = store.byId("courses", id.getAsLong());
                JsonObject product = new JsonObject();
                for (String field : new String[]{"id", "type", "name", "price"}) product.add(field, course.get(field));
                product.add("imageUrl", course.get("coverImageUrl"));
                products.add(product);
            }
            return products;
        });
    }

    /** A new activated coupon of the template for the user, from now for the template's validDays (0: no end). */
    private JsonObject give(long userId, long templateId) {
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        int days = store.byId("couponTemplates", templateId).get("validDays").getAsInt();
        JsonObject coupon = new JsonObject();
        coupon.addProperty("userId", userId);
        coupon.addProperty("templateId", templateId);
        coupon.addProperty("code", "");
        coupon.addProperty("status", "activated");
        coupon.addProperty("activateAt", now.format(format));
        coupon.addProperty("expiryAt", days == 0 ? "" : now.plusDays(days).format(format));
        coupon.addProperty("createAt", now.format(format));
        return store.insert("coupons", coupon);
    }

    private JsonObject activated(long userId, long templateId) {
        return store.find("coupons", c -> c.get("userId").getAsLong() == userId && c.get("templateId").getAsLong() == templateId
                && coupon(c).get("status").getAsString().equals("activated"));
    }

    private JsonObject coupon(JsonObject row) {
        JsonObject coupon = row.deepCopy();
        JsonObject template = store.byId("couponTemplates", row.get("templateId").getAsLong());
        for (String field : new String[]{"name", "worthDesc", "remark", "objectType"}) coupon.add(field, template.get(field));
        String expiry = row.get("expiryAt").getAsString();
        if (row.get("status").getAsString().equals("activated") && !expiry.isEmpty()
                && expiry.compareTo(java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))) < 0) {
            coupon.addProperty("status", "expiry");
        }
        coupon.addProperty("startAt", row.get("activateAt").getAsString());
        return coupon;
    }

    /** An order's course, its price when the course has one, and its status: 已支付 until the purchase's expiry, 已过期 after. */
    private String order(JsonObject row) {
        JsonObject course = store.byId("courses", row.get("courseId").getAsLong());
        return course.get("name").getAsString() + (course.has("price") ? " ¥" + course.get("price").getAsString() : "") + (CourseApis.expired(row) ? " 已过期" : " 已支付");
    }

    private JsonObject following(long me, long other) {
        return store.find("follows", f -> f.get("userId").getAsLong() == me && f.get("followUserId").getAsLong() == other);
    }

    /** A page of the users on the other side of userId's follows: its fans (by: followUserId) or the ones it follows (by: userId). */
    private Object users(BackendServer.Request request, String by, String other) {
        long userId = request.longParam("userId", 0);
        JsonArray users = new JsonArray();
        for (JsonElement follow : store.filter("follows", f -> f.get(by).getAsLong() == userId)) {
            JsonObject user = store.byId("users", follow.getAsJsonObject().get(other).getAsLong());
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "name", "faceUrl", "followNum", "fansNum", "likeNum"}) row.add(field, user.get(field));
            users.add(row);
        }
        return BackendServer.page(users, request);
    }
}
