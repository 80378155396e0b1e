// Stand-in for ObjectBox 2.9.1 (no Arm native library is served)
package io.objectbox.model;

public final class PropertyFlags {
    public static final int ID = 1;
    public static final int NOT_NULL = 4;
}
