// Stand-in for ObjectBox 2.9.1 (no Arm native library is served)
package io.objectbox.query;

import com.google.gson.JsonObject;

import io.objectbox.Box;

import java.util.List;
import java.util.function.Predicate;

public class Query<T> {
    private final Box<T> box;
    /**
     * Rows are matched by a Java predicate over JSON, not natively as in ObjectBox.
     */
    private final Predicate<JsonObject> condition;

    Query(Box<T> box, Predicate<JsonObject> condition) {
        this.box = box;
        this.condition = condition;
    }

    public List<T> find() {
        return box.find(condition, Integer.MAX_VALUE);
    }

    public T findFirst() {
        List<T> first = box.find(condition, 1);
        return first.isEmpty() ? null : first.get(0);
    }
}
