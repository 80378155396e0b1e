// Stand-in for ObjectBox 2.9.1 (no Arm native library is served)
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {
    Class<T> getEntityClass();

    String getDbName();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
