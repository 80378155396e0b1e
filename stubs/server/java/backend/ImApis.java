// Stand-in for the customer-service chat backend (com.tencent.qcloud.net.ImApi's /app/im/... paths) and for the IM
// cloud that carries an agent's reply to the signed-in IM user (polled by the TIMManager stand-in).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

/**
 * The chat server knows its customers by the KF_USER cookie that getOrCreateUser sets; a customer
 * gets one IM account (account and userSig) for the IM SDK's sign-in. A conversation is served by
 * an agent of the imAgents table; its messages are kept in imMessages (fromType 1 system notice, 2
 * customer, 3 agent; type 1 text, 3 options, 4 image). History pages go back from the newest, across the
 * customer's conversations.
 */
class ImApis {
    static final String COOKIE = "KF_USER";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final BackendServer server;
    private final Store store;

    ImApis(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/appv2/user/identity", this::identity);
        server.route("/app/im/getOrCreateUser", this::user);
        server.route("/app/im/getOrCreateAccount", request -> {
            JsonObject customer = customer(request);
            JsonObject account = new JsonObject();
            account.add("account", customer.get("account"));
            account.add("userSig", customer.get("userSig"));
            return account;
        });
        server.route("/app/im/startConversation", this::startConversation);
        server.route("/app/im/queryMsgHistory", this::history);
        server.route("/app/im/sendMsg", request -> {
            JsonObject conversation = openConversation(request);
            JsonObject msg = new JsonObject();
            msg.addProperty("conversationId", conversation.get("id").getAsLong());
            msg.addProperty("fromType", 2);
            msg.addProperty("type", (int) request.longParam("type", 1));
            msg.addProperty("content", request.param("content", ""));
            msg.addProperty("record", !"false".equals(request.param("recordMsg")));
            msg.addProperty("inputMsg", "true".equals(request.param("inputMsg")));
            msg.addProperty("read", false);
            msg.addProperty("sendAt", LocalDateTime.now().format(TIME));
            return chatModel(store.insert("imMessages", msg));
        });
        server.route("/app/im/updateAllMsgRead", request -> {
            JsonObject conversation = conversation(request);
            for (JsonElement row : store.filter("imMessages", m -> m.get("conversationId").getAsLong() == conversation.get("id").getAsLong())) {
                row.getAsJsonObject().addProperty("read", true);
            }
            return true;
        });
        server.route("/app/im/endConversation", request -> {
            JsonObject conversation = openConversation(request);
            conversation.addProperty("status", "ended");
            conversation.addProperty("endAt", LocalDateTime.now().format(TIME));
            return true;
        });
        server.route("/app/im/createContact", request -> {
            JsonObject conversation = conversation(request);
            for (String key : new String[]{"mobileNo", "qq", "wechat"}) {
                conversation.addProperty(key, request.param(key, ""));
            }
            return true;
        });
        server.route("/app/im/uploadImgToken", request -> {
            customer(request);
            JsonObject token = new JsonObject();
            token.addProperty("token", QiniuApis.token(request.param("fileName", "")));
            return token;
        });
        server.route("/tim/messages", this::cloudMessages);
    }

    /** The signed-in app user's identity for the chat: the client id, the user and their class. */
    private Object identity(BackendServer.Request request) throws BackendServer.Refusal {
        JsonObject user = request.requireUser();
        JsonObject identity = new JsonObject();
        identity.add("clientId", user.get("id"));
        JsonObject vo = new JsonObject();
        for (String key : new String[]{"id", "name", "mobileNo", "qq", "faceUrl", "vip"}) {
            vo.add(key, user.get(key));
        }
        identity.add("user", vo);
        return identity;
    }

    /** The customer of the app user's ueid (clientId), or of the request's cookie, or a new visitor. */
    private Object user(BackendServer.Request request) throws BackendServer.Refusal {
        String clientId = request.param("clientId", "");
        JsonObject customer = clientId.isEmpty() ? cookieCustomer(request)
                : store.find("imUsers", row -> clientId.equals(row.get("clientId").getAsString()));
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("clientId", clientId);
            customer = store.insert("imUsers", customer);
            customer.addProperty("account", "kf_" + customer.get("id").getAsLong());
            // In this stub the userSig is a random string that cloudMessages checks only by
            // equality with the stored one. A Tencent Cloud IM userSig is instead a signed ticket
            // made from the app's secret key, and it carries an expiry time.
            customer.addProperty("userSig", UUID.randomUUID().toString().replace("-", ""));
        }
        if (!customer.has("session")) customer.addProperty("session", UUID.randomUUID().toString());
        request.setCookies.add(COOKIE + "=" + customer.get("session").getAsString() + "; Path=/");
        JsonObject answer = new JsonObject();
        answer.add("id", customer.get("id"));
        answer.add("clientId", customer.get("clientId"));
        return answer;
    }

    private JsonObject cookieCustomer(BackendServer.Request request) {
        for (String part : request.headers.getOrDefault("cookie", "").split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(COOKIE)) {
                return store.find("imUsers", row -> row.has("session") && kv[1].equals(row.get("session").getAsString()));
            }
        }
        return null;
    }

    private JsonObject customer(BackendServer.Request request) throws BackendServer.Refusal {
        JsonObject customer = cookieCustomer(request);
        if (customer == null) throw new BackendServer.Refusal(401, "未知的访客");
        return customer;
    }

    /** The customer's open conversation goes on; else a new one with the agent who has the fewest open ones. */
    private Object startConversation(BackendServer.Request request) throws BackendServer.Refusal {
        JsonObject customer = customer(request);
        long customerId = customer.get("id").getAsLong();
        JsonObject conversation = store.find("imConversations", c -> c.get("imUserId").getAsLong() == customerId && "open".equals(c.get("status").getAsString()));
        if (conversation == null) {
            JsonObject agent = null;
            int fewest = Integer.MAX_VALUE;
            for (JsonElement row : store.table("imAgents")) {
                long agentId = row.getAsJsonObject().get("id").getAsLong();
                int open = store.filter("imConversations", c -> c.get("agentId").getAsLong() == agentId && "open".equals(c.get("status").getAsString())).size();
                if (open < fewest) {
                    fewest = open;
                    agent = row.getAsJsonObject();
                }
            }
            conversation = new JsonObject();
            conversation.addProperty("imUserId", customerId);
            conversation.add("agentId", agent.get("id"));
            conversation.addProperty("status", "open");
            for (String key : new String[]{"sourceUrl", "clientIdentity", "extraData", "isLogin", "sourcePlatform"}) {
                conversation.addProperty(key, request.param(key, ""));
            }
            conversation.addProperty("startAt", LocalDateTime.now().format(TIME));
            conversation = store.insert("imConversations", conversation);
        }
        long agentId = conversation.get("agentId").getAsLong();
        JsonObject answer = new JsonObject();
        answer.addProperty("conversationId", conversation.get("id").getAsString());
        answer.add("name", store.byId("imAgents", agentId).get("name"));
        return answer;
    }

    /** The customer's conversation of the request's conversationId. */
    private JsonObject conversation(BackendServer.Request request) throws BackendServer.Refusal {
        long customerId = customer(request).get("id").getAsLong();
        JsonObject conversation = store.byId("imConversations", request.longParam("conversationId", -1));
        if (conversation == null || conversation.get("imUserId").getAsLong() != customerId) {
            throw new BackendServer.Refusal(404, "会话不存在");
        }
        return conversation;
    }

    private JsonObject openConversation(BackendServer.Request request) throws BackendServer.Refusal {
        JsonObject conversation = conversation(request);
        if (!"open".equals(conversation.get("status").getAsString())) throw new BackendServer.Refusal(400, "会话已结束");
        return conversation;
    }

    /** Ten messages a page, newest first, older than msgId when it is given. */
    private Object history(BackendServer.Request request) throws BackendServer.Refusal {
        long customerId = conversation(request).get("imUserId").getAsLong();
        long before = request.longParam("msgId", Long.MAX_VALUE);
        JsonArray older = new JsonArray();
        JsonArray all = store.table("imMessages");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject msg = all.get(i).getAsJsonObject();
            JsonObject conversation = store.byId("imConversations", msg.get("conversationId").getAsLong());
            if (conversation.get("imUserId").getAsLong() == customerId && msg.get("record").getAsBoolean() && msg.get("id").getAsLong() < before) {
                older.add(chatModel(msg));
            }
        }
        JsonArray page = new JsonArray();
        for (int i = 0; i < Math.min(10, older.size()); i++) page.add(older.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("hasNext", older.size() > 10);
        answer.add("msgList", page);
        return answer;
    }

    private JsonObject chatModel(JsonObject msg) {
        JsonObject chat = new JsonObject();
        chat.addProperty("id", msg.get("id").getAsString());
        for (String key : new String[]{"content", "type", "fromType", "sendAt"}) {
            chat.add(key, msg.get(key));
        }
        if (msg.get("fromType").getAsInt() == 3) {
            JsonObject conversation = store.byId("imConversations", msg.get("conversationId").getAsLong());
            JsonObject agent = store.byId("imAgents", conversation.get("agentId").getAsLong());
            chat.add("fromUser", agent);
        }
        return chat;
    }

    /**
     * The IM cloud: the agents' messages to the IM account (identifier, with its userSig) after the
     * sequence number "after"; without it, only the newest sequence number, where a new sign-in
     * starts.
     */
    private Object cloudMessages(BackendServer.Request request) throws BackendServer.Refusal {
        String identifier = request.param("identifier", "");
        JsonObject customer = store.find("imUsers", row -> row.has("account") && identifier.equals(row.get("account").getAsString()));
        if (customer == null || !customer.get("userSig").getAsString().equals(request.param("userSig"))) {
            throw new BackendServer.Refusal(70001, "userSig 无效");
        }
        long after = request.longParam("after", -1);
        JsonArray messages = new JsonArray();
        long seq = after;
        for (JsonElement row : store.table("imMessages")) {
            JsonObject msg = row.getAsJsonObject();
            long id = msg.get("id").getAsLong();
            JsonObject conversation = store.byId("imConversations", msg.get("conversationId").getAsLong());
            if (after >= 0 && id > after && msg.get("fromType").getAsInt() == 3 && conversation.get("imUserId").equals(customer.get("id"))) {
                messages.add(chatModel(msg));
            }
            seq = Math.max(seq, id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("seq", seq);
        answer.add("messages", messages);
        return answer;
    }
}
