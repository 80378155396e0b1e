// Stand-in for ObjectBox 2.9.1 (no Arm native library is served)
package io.objectbox.model;

public final class PropertyType {
    public static final short Int = 5;
    public static final short Long = 6;
    public static final short String = 9;
}
