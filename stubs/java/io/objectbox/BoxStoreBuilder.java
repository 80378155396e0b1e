// Stand-in for ObjectBox 2.9.1 (no Arm native library is served)
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entities = new ArrayList<>();
    private Context context;
    private String name = "objectbox";
    private File directory;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    /** Opens the store in directory(File), else in the app's files/objectbox/&lt;name&gt;. */
    public BoxStore build() {
        File dir = directory;
        if (dir == null) {
            if (context == null) throw new IllegalStateException("Call androidContext(...) or directory(...) before build()");
            dir = new File(new File(context.getFilesDir(), "objectbox"), name);
        }
        // Opens a store of JSON files, where ObjectBox would open its native database.
        return new BoxStore(this, dir);
    }
}
