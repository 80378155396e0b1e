/*
 * Persists UnreadEntity objects, which hold only a key, so each put sends nothing but the current
 * id through the native collect call.
 */
package cn.com.wellevia.box.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes UnreadEntity rows through the native cursor. ObjectBox obtains this cursor from
 * Factory.
 */
public final class UnreadEntityCursor extends Cursor<UnreadEntity> {
    private static final UnreadEntity_.UnreadEntityIdGetter idGetter = UnreadEntity_.__ID_GETTER;

    public UnreadEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UnreadEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UnreadEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(UnreadEntity entity) {
        // Every value slot gets id 0 because there is no field besides the key; the returned id is
        // stored on the entity before it is returned.
        long id = collect004000(this.cursor, entity.getId(), 3, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<UnreadEntity> {
        @Override
        public Cursor<UnreadEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UnreadEntityCursor(tx, cursor, boxStore);
        }
    }
}
