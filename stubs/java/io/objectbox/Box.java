// Stand-in for ObjectBox 2.9.1 (no Arm native library is served)
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The objects of one entity class, kept by id as JSON objects of the model's properties (so every
 * read hands out a fresh copy) and written to &lt;store directory&gt;/&lt;entity&gt;.json (an object of rows by id) on each change.
 */
public class Box<T> {
    private static final Gson GSON = new Gson();

    private final BoxStore store;
    private final EntityInfo<T> info;
    private final List<String> properties;
    private final File file;
    private final TreeMap<Long, JsonObject> rows = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info, List<String> properties) {
        this.store = store;
        this.info = info;
        this.properties = properties;
        this.file = new File(store.directory, info.getDbName() + ".json");
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> row : GSON.fromJson(reader, JsonObject.class).entrySet()) {
                    rows.put(Long.parseLong(row.getKey()), row.getValue().getAsJsonObject());
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
            if (!rows.isEmpty()) lastId = rows.lastKey();
        }
    }

    /** Id for a put: a new one for 0, else the given one. */
    synchronized long assignId(long id) {
        if (id == 0) return ++lastId;
        lastId = Math.max(lastId, id);
        return id;
    }

    /** Stores the object; a 0 id gets a new id, written back into the object. Returns the id. */
    public synchronized long put(T entity) {
        long id = putRow(entity);
        save();
        return id;
    }

    public synchronized void put(Collection<T> entities) {
        for (T entity : entities) putRow(entity);
        save();
    }

    private long putRow(T entity) {
        long id = info.getCursorFactory().createCursor(new Transaction(store), 0, store).put(entity);
        JsonObject all = GSON.toJsonTree(entity).getAsJsonObject();
        JsonObject row = new JsonObject();
        for (String name : properties) {
            if (all.has(name)) row.add(name, all.get(name));
        }
        rows.put(id, row);
        return id;
    }

    public synchronized T get(long id) {
        JsonObject row = rows.get(id);
        return row == null ? null : GSON.fromJson(row, info.getEntityClass());
    }

    public List<T> getAll() {
        return find(row -> true, Integer.MAX_VALUE);
    }

    public synchronized long count() {
        return rows.size();
    }

    public synchronized boolean remove(long id) {
        boolean removed = rows.remove(id) != null;
        if (removed) save();
        return removed;
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Up to limit objects, in id order, whose stored row matches. */
    public synchronized List<T> find(Predicate<JsonObject> condition, int limit) {
        List<T> found = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> row : rows.entrySet()) {
            if (found.size() >= limit) break;
            if (condition.test(row.getValue())) found.add(GSON.fromJson(row.getValue(), info.getEntityClass()));
        }
        return found;
    }

    private void save() {
        JsonObject all = new JsonObject();
        for (Map.Entry<Long, JsonObject> row : rows.entrySet()) all.add(String.valueOf(row.getKey()), row.getValue());
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(all, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }
}
