/*
 * Persists SecretEntity objects by flattening their fields into one native collect call per put,
 * addressed by the property ids read once from SecretEntity_.
 */
package cn.com.wellevia.box.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes SecretEntity rows through the native cursor. ObjectBox obtains this cursor from
 * Factory.
 */
public final class SecretEntityCursor extends Cursor<SecretEntity> {
    private static final SecretEntity_.SecretEntityIdGetter idGetter = SecretEntity_.__ID_GETTER;
    private static final int dataIndex = SecretEntity_.data.id;
    private static final int nonceIndex = SecretEntity_.nonce.id;
    private static final int timestampIndex = SecretEntity_.timestamp.id;

    public SecretEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SecretEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SecretEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(SecretEntity entity) {
        String data = entity.getData();
        // A null data string is sent with id 0, the same way the unused slots are sent.
        int __id2 = data != null ? dataIndex : 0;
        String nonce = entity.getNonce();
        int __id3 = nonce != null ? nonceIndex : 0;
        // Data and nonce fill the first two string slots and timestamp the first long slot, with
        // zeros and nulls elsewhere; the entity's current id goes in as the key.
        long id = collect313311(this.cursor, entity.getId(), 3, __id2, data, __id3, nonce, 0, null, 0, null, timestampIndex, entity.getTimestamp(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back lets later puts of this object use the same key.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<SecretEntity> {
        @Override
        public Cursor<SecretEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SecretEntityCursor(tx, cursor, boxStore);
        }
    }
}
