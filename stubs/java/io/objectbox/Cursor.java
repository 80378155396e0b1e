// Stand-in for ObjectBox 2.9.1 (no Arm native library is served)
package io.objectbox;

/**
 * Base of the generated cursors. Their put() hands the values to collectNNNNNN and writes the
 * returned id back into the entity; the values themselves are stored by the Box from the entity.
 */
public abstract class Cursor<T> {
    /** Flag of the last collect call of one put: it answers the entity's id. */
    static final int PUT_FLAG_COMPLETE = 2;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    private long collect(long key, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        return boxStore.boxFor(entityInfo.getEntityClass()).assignId(key);
    }

    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBytes, byte[] valueBytes,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idInt1, int valueInt1,
                                 int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat, float valueFloat, int idDouble, double valueDouble) {
        return collect(keyIfComplete, flags);
    }

    protected long collect004000(long cursor, long keyIfComplete, int flags,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collect(keyIfComplete, flags);
    }
}
