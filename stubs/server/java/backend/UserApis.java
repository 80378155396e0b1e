// Stand-in for the app's HTTP backend: sign-in by SMS code or password, registration, the current user, profile, invite code, daily check-in, unread counts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Random;

/**
 * An SMS code "sent" by verifyV2 is kept in the smsCodes table, where a test reads it as a person
 * reads the phone. verifyByToken answers retCode 6 (signed in) for a known number and 8 (register)
 * for a new one.
 */
class UserApis {
    private final BackendServer server;
    private final Store store;
    private final Random random = new Random();

    UserApis(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/appv2/common/verifyV2", this::sendCode);
        server.route("/appv2/user/voice", request -> {
            sendCode(request);
            JsonObject answer = new JsonObject();
            answer.addProperty("mobileNo", request.param("mobileNo"));
            return answer;
        });
        server.route("/appv2/common/login/verify/check", request -> {
            JsonObject record = new JsonObject();
            record.addProperty("mobileNo", request.param("mobileNo", ""));
            record.addProperty("oldMobileNo", request.param("oldMobileNo", ""));
            store.insert("crmRecords", record);
            return "";
        });
        server.route("/appv2/user/verifyByToken", this::verifyByCode);
        server.route("/appv2/user/register", this::registerUser);
        server.route("/appv2/user/loginv2", this::passwordLogin);
        server.route("/appv2/user/current", request -> account(request.requireUser()));
        server.route("/appv2/user/logout", request -> {
            request.requireUser();
            store.endSession(request.session);
            return new JsonObject();
        });
        server.route("/appv2/user/startReset", request -> {
            checkCode(request.param("mobileNo"), request.param("verify"));
            return request.param("verify");
        });
        server.route("/appv2/user/reset", request -> {
            checkCode(request.param("mobileNo"), request.param("token"));
            JsonObject user = userOf(request.param("mobileNo"));
            if (user == null) throw new BackendServer.Refusal(1, "该手机号未注册");
            user.addProperty("password", request.param("newPwd"));
            return "密码已重置";
        });
        server.route("/appv2/user/profile", this::profile);
        server.route("/appv2/user/invite/code", request -> {
            JsonObject code = new JsonObject();
            code.addProperty("code", "QW" + request.requireUser().get("id").getAsLong());
            return code;
        });
        server.route("/appv2/user/check_in/auto", this::checkIn);
        server.route("/appv2/user/check_in/detail", request -> {
            long userId = request.requireUser().get("id").getAsLong();
            JsonObject detail = new JsonObject();
            detail.addProperty("totalCount", store.filter("checkIns", row -> row.get("userId").getAsLong() == userId).size());
            JsonObject answer = new JsonObject();
            answer.add("detail", detail);
            answer.add("setting", store.settings().get("checkIn"));
            return answer;
        });
        server.route("/appv2/user/message", request -> {
            long userId = request.requireUser().get("id").getAsLong();
            String type = request.param("type", "");
            if (type.equals("9")) {
                // class notices: the group messages of the user's archive (targetObjectId), newest first
                long stateId = request.longParam("targetObjectId", 0);
                if (store.find("archives", a -> a.get("id").getAsLong() == stateId && a.get("userId").getAsLong() == userId) == null) {
                    throw new BackendServer.Refusal(1, "不是该班级的学员");
                }
                JsonArray notices = store.filter("groupMessages", m -> m.get("stateId").getAsLong() == stateId);
                java.util.List<JsonElement> newestFirst = new java.util.ArrayList<>();
                notices.forEach(newestFirst::add);
                newestFirst.sort((a, b) -> b.getAsJsonObject().get("publishAt").getAsString().compareTo(a.getAsJsonObject().get("publishAt").getAsString()));
                JsonArray sorted = new JsonArray();
                newestFirst.forEach(sorted::add);
                return BackendServer.page(sorted, request);
            }
            // the user's messages of the type (all without one), newest first, each with its sender (fromUserId) when it has one
            java.util.List<JsonObject> mine = new java.util.ArrayList<>();
            for (JsonElement row : store.filter("messages", m -> m.get("userId").getAsLong() == userId && (type.isEmpty() || m.get("type").getAsString().equals(type)))) {
                JsonObject message = row.getAsJsonObject().deepCopy();
                if (message.has("fromUserId")) message.add("fromUser", account(store.byId("users", message.get("fromUserId").getAsLong())));
                mine.add(message);
            }
            mine.sort((a, b) -> b.get("publishAt").getAsString().compareTo(a.get("publishAt").getAsString()));
            JsonArray page = new JsonArray();
            mine.forEach(page::add);
            return BackendServer.page(page, request);
        });
        server.route("/appv2/user/message/readAll", request -> {
            long userId = request.requireUser().get("id").getAsLong();
            store.filter("messages", row -> row.get("userId").getAsLong() == userId).forEach(row -> row.getAsJsonObject().addProperty("hasRead", true));
            return "";
        });
        // a JSON text, which the app reads as a string (Call<Any>, then toString)
        server.route("/appv2/user/identityKeys", request -> store.settings().get("identityKeys").toString());
        server.route("/appv2/user/setInfo", request -> {
            JsonObject user = request.requireUser();
            for (String field : new String[]{"qq", "inviteCode", "channelName", "identityId"}) {
                if (request.param(field) != null) user.addProperty(field, request.param(field));
            }
            return new JsonObject();
        });
        // the profile's fields that the request gives; an empty name is refused
        server.route("/appv2/user/update", request -> {
            JsonObject user = request.requireUser();
            if (request.param("name") != null && request.param("name").trim().isEmpty()) throw new BackendServer.Refusal(1, "昵称不能为空");
            for (String field : new String[]{"name", "remark", "faceUrl"}) {
                if (request.param(field) != null) user.addProperty(field, request.param(field));
            }
            if (request.param("sex") != null) user.addProperty("sex", request.longParam("sex", 0));
            return new JsonObject();
        });
        server.route("/appv2/user/isDoNotDisturb", request -> request.requireUser().has("doNotDisturb") && request.requireUser().get("doNotDisturb").getAsBoolean());
        // a student of a group class can't turn it on: errorType "learning", nothing saved
        server.route("/appv2/user/updateDoNotDisturb", request -> {
            JsonObject user = request.requireUser();
            boolean on = Boolean.parseBoolean(request.param("doNotDisturb"));
            JsonObject answer = new JsonObject();
            if (on && user.has("groupClasses") && user.getAsJsonArray("groupClasses").size() > 0) {
                answer.addProperty("errorType", "learning");
            } else {
                user.addProperty("doNotDisturb", on);
            }
            return answer;
        });
        server.route("/appv2/user/changePwd", request -> {
            JsonObject user = request.requireUser();
            String password = user.get("password").getAsString();
            if (!password.isEmpty() && !password.equals(request.param("oldPwd"))) throw new BackendServer.Refusal(1, "原密码错误");
            if (request.param("pwd", "").isEmpty()) throw new BackendServer.Refusal(1, "请输入新密码");
            user.addProperty("password", request.param("pwd"));
            store.endOtherSessions(user.get("id").getAsLong(), request.session, "changePwdForceLogout");
            return "密码已修改";
        });
        server.route("/appv2/index/message/unread", request -> count("messages", request));
        server.route("/appv2/index/dynamic/unread", request -> count("dynamicNotices", request));
    }

    private JsonObject userOf(String mobileNo) {
        return store.find("users", u -> u.get("mobileNo").getAsString().equals(mobileNo));
    }

    /** The user as the app reads it: everything but the password. */
    static JsonObject account(JsonObject user) {
        JsonObject account = user.deepCopy();
        account.remove("password");
        return account;
    }

    private Object sendCode(BackendServer.Request request) throws BackendServer.Refusal {
        String mobileNo = request.param("mobileNo", "");
        if (!mobileNo.matches("1\\d{10}")) throw new BackendServer.Refusal(1, "手机号格式不正确");
        if ("3".equals(request.param("type")) && userOf(mobileNo) == null) throw new BackendServer.Refusal(1, "该手机号未注册");
        store.remove("smsCodes", c -> c.get("mobileNo").getAsString().equals(mobileNo));
        JsonObject code = new JsonObject();
        code.addProperty("mobileNo", mobileNo);
        code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        store.insert("smsCodes", code);
        return "验证码已发送";
    }

    private void checkCode(String mobileNo, String verify) throws BackendServer.Refusal {
        JsonObject code = store.find("smsCodes", c -> c.get("mobileNo").getAsString().equals(mobileNo));
        if (code == null || !code.get("code").getAsString().equals(verify)) throw new BackendServer.Refusal(1, "验证码错误");
    }

    private Object verifyByCode(BackendServer.Request request) throws BackendServer.Refusal {
        String mobileNo = request.param("mobileNo", "");
        checkCode(mobileNo, request.param("verify"));
        JsonObject answer = new JsonObject();
        JsonObject user = userOf(mobileNo);
        if (user == null) {
            answer.addProperty("retCode", 8);
        } else {
            store.remove("smsCodes", c -> c.get("mobileNo").getAsString().equals(mobileNo));
            request.signIn(user);
            answer.addProperty("retCode", 6);
        }
        return answer;
    }

    private Object registerUser(BackendServer.Request request) throws BackendServer.Refusal {
        String mobileNo = request.param("mobileNo", "");
        checkCode(mobileNo, request.param("verify"));
        if (userOf(mobileNo) != null) throw new BackendServer.Refusal(1, "该手机号已注册");
        store.remove("smsCodes", c -> c.get("mobileNo").getAsString().equals(mobileNo));
        JsonObject user = new JsonObject();
        user.addProperty("name", "用户" + mobileNo.substring(7));
        user.addProperty("mobileNo", mobileNo);
        user.addProperty("password", "");
        user.addProperty("channel", request.param("channel", ""));
        user.addProperty("faceUrl", "");
        user.addProperty("vip", false);
        store.insert("users", user);
        request.signIn(user);
        return account(user);
    }

    private Object passwordLogin(BackendServer.Request request) throws BackendServer.Refusal {
        JsonObject user = userOf(request.param("mobileNo", ""));
        if (user == null || user.get("password").getAsString().isEmpty()
                || !user.get("password").getAsString().equals(request.param("password"))) {
            throw new BackendServer.Refusal(1, "手机号或密码错误");
        }
        request.signIn(user);
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", 6);
        return answer;
    }

    /** What the user has: purchases (userCourses), VIP, a class (archives); "anonymous" for a visitor. */
    private Object profile(BackendServer.Request request) {
        JsonObject user = request.user();
        long userId = user == null ? 0 : user.get("id").getAsLong();
        JsonObject answer = new JsonObject();
        answer.addProperty("type", user == null ? "anonymous" : "user");
        answer.addProperty("hasTransaction", store.filter("userCourses", row -> row.get("userId").getAsLong() == userId).size() > 0);
        answer.addProperty("vip", user != null && user.get("vip").getAsBoolean());
        answer.addProperty("classStudent", store.filter("archives", row -> row.get("userId").getAsLong() == userId).size() > 0);
        return answer;
    }

    /** The day's check-in, once a day: showDetail is true for the first of the day. */
    private Object checkIn(BackendServer.Request request) throws BackendServer.Refusal {
        long userId = request.requireUser().get("id").getAsLong();
        String today = LocalDate.now().toString();
        boolean first = store.find("checkIns", row -> row.get("userId").getAsLong() == userId && row.get("date").getAsString().equals(today)) == null;
        if (first) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("date", today);
            store.insert("checkIns", row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("showDetail", first);
        return answer;
    }

    /** {count}: the signed-in user's unread rows of the table; 0 for a visitor. */
    private Object count(String table, BackendServer.Request request) {
        JsonObject user = request.user();
        JsonObject answer = new JsonObject();
        answer.addProperty("count", user == null ? 0 : store.filter(table, row -> row.get("userId").getAsLong() == user.get("id").getAsLong()
                && !row.get("hasRead").getAsBoolean()).size());
        return answer;
    }
}
