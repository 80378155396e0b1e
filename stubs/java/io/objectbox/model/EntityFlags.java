// Stand-in for ObjectBox 2.9.1 (no Arm native library is served)
package io.objectbox.model;

public final class EntityFlags {
    public static final int USE_NO_ARG_CONSTRUCTOR = 1;
}
