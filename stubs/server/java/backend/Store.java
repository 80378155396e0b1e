// Stand-in for the app's HTTP backend: its data, loaded from the seed file and changed by the requests.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Tables of JSON rows (users, courses, periods, classes, works, comments...) kept in memory: what
 * a request writes, later requests read.
 */
public class Store {
    static final String SESSION_COOKIE = "QWK_SESSION";
    private final JsonObject data;
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> endedSessions = new ConcurrentHashMap<>();

    public Store(JsonObject data) {
        this.data = data;
    }

    /** The seed data that ships beside this class. */
    public static Store seeded() {
        return new Store(JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    public synchronized JsonObject find(String table, Predicate<JsonObject> test) {
        for (JsonElement row : table(table)) {
            if (test.test(row.getAsJsonObject())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized JsonObject byId(String table, long id) {
        return find(table, row -> row.has("id") && row.get("id").getAsLong() == id);
    }

    public synchronized JsonArray filter(String table, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement row : table(table)) {
            if (test.test(row.getAsJsonObject())) {
                out.add(row);
            }
        }
        return out;
    }

    /** Adds the row with the next free id and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonElement existing : table(table)) {
            max = Math.max(max, existing.getAsJsonObject().get("id").getAsLong());
        }
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, Predicate<JsonObject> test) {
        JsonArray rows = table(table);
        for (int i = 0; i < rows.size(); i++) {
            if (test.test(rows.get(i).getAsJsonObject())) {
                rows.remove(i);
                return true;
            }
        }
        return false;
    }

    String newSession(JsonObject user) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, user.get("id").getAsLong());
        return session;
    }

    void endSession(String session) {
        sessions.remove(session);
    }

    /** Ends the user's other sessions; their next request is refused with the reason (code 3). */
    void endOtherSessions(long userId, String keep, String reason) {
        sessions.entrySet().removeIf(entry -> {
            boolean other = entry.getValue() == userId && !entry.getKey().equals(keep);
            if (other) endedSessions.put(entry.getKey(), reason);
            return other;
        });
    }

    String endReason(String session) {
        return session == null ? null : endedSessions.get(session);
    }

    JsonObject userOfSession(String session) {
        Long id = sessions.get(session);
        return id == null ? null : byId("users", id);
    }
}
