// Stand-in for ObjectBox 2.9.1 (no Arm native library is served)
package io.objectbox.query;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.function.Predicate;

/** Conditions on the stored values of the properties; all of them must hold. */
public class QueryBuilder<T> {
    private final Box<T> box;
    private Predicate<JsonObject> condition = row -> true;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    private static boolean isLong(JsonObject row, Property<?> property, long value) {
        JsonElement stored = row.get(property.name);
        return stored != null && stored.isJsonPrimitive() && stored.getAsJsonPrimitive().isNumber() && stored.getAsLong() == value;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        condition = condition.and(row -> isLong(row, property, value));
        return this;
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        condition = condition.and(row -> !isLong(row, property, value));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        condition = condition.and(row -> {
            JsonElement stored = row.get(property.name);
            // Compares case-sensitively, whereas ObjectBox 2's plain string equal ignores case by
            // default.
            return stored != null && stored.isJsonPrimitive() && stored.getAsString().equals(value);
        });
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, condition);
    }
}
