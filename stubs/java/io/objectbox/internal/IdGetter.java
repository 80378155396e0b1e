// Stand-in for ObjectBox 2.9.1 (no Arm native library is served)
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
