// Stand-in for ObjectBox 2.9.1 (no Arm native library is served)
package io.objectbox;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps one Box per entity class; each box persists to &lt;directory&gt;/&lt;entity&gt;.json. */
public class BoxStore {
    final File directory;
    private final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    private final Map<String, List<String>> modelProperties = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private boolean closed;

    BoxStore(BoxStoreBuilder builder, File directory) {
        this.directory = directory;
        if (!directory.isDirectory() && !directory.mkdirs())
            throw new IllegalStateException("Could not create directory: " + directory);
        // Reads the model as ModelBuilder's text lines, not ObjectBox's binary model.
        for (String line : new String(builder.model, StandardCharsets.UTF_8).split("\n")) {
            List<String> words = Arrays.asList(line.trim().split(" "));
            modelProperties.put(words.get(0), words.subList(1, words.size()));
        }
        for (EntityInfo<?> info : builder.entities) infos.put(info.getEntityClass(), info);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (closed) throw new IllegalStateException("Store is closed");
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) infos.get(entityClass);
            if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
            box = new Box<>(this, info, modelProperties.get(info.getDbName()));
            boxes.put(entityClass, box);
        }
        return box;
    }

    /**
     * Only marks the store closed, unlike ObjectBox, which also releases the native store.
     */
    public synchronized void close() {
        closed = true;
    }
}
