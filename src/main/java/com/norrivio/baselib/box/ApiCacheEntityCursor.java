/*
 * Writes ApiCacheEntity objects to ObjectBox through a native cursor, which ObjectBox creates by
 * way of Factory. put gathers the entity's cacheKey, data, contentType and cacheAt values with
 * their property ids into one native collect call. It then stores the id it gets back on the
 * entity.
 */
package com.norrivio.baselib.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes ApiCacheEntity rows through the native cursor. ObjectBox obtains this cursor from
 * Factory.
 */
public final class ApiCacheEntityCursor extends Cursor<ApiCacheEntity> {
    /**
     * The property ids are looked up once from the ApiCacheEntity_ metadata and shared by all
     * cursors.
     */
    private static final ApiCacheEntity_.ApiCacheEntityIdGetter idGetter = ApiCacheEntity_.__ID_GETTER;
    private static final int cacheKeyIndex = ApiCacheEntity_.cacheKey.id;
    private static final int dataIndex = ApiCacheEntity_.data.id;
    private static final int contentTypeIndex = ApiCacheEntity_.contentType.id;
    private static final int cacheAtIndex = ApiCacheEntity_.cacheAt.id;

    public ApiCacheEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ApiCacheEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ApiCacheEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ApiCacheEntity entity) {
        String cacheKey = entity.getCacheKey();
        // Each string property's id is passed only when its value is non-null, and 0 otherwise, so
        // a null field goes without a property id.
        int __id2 = cacheKey != null ? cacheKeyIndex : 0;
        String data = entity.getData();
        int __id3 = data != null ? dataIndex : 0;
        String contentType = entity.getContentType();
        int __id4 = contentType != null ? contentTypeIndex : 0;
        // entity.getId() is passed as the existing id, and the returned id is the one the row was
        // stored under.
        long id = collect313311(this.cursor, entity.getId(), 3, __id2, cacheKey, __id3, data, __id4, contentType, 0, null, cacheAtIndex, entity.getCacheAt(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets a later put of the same object update that row rather than add
        // another.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<ApiCacheEntity> {
        @Override
        public Cursor<ApiCacheEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Wraps the native cursor handle for the given transaction and store.
            return new ApiCacheEntityCursor(tx, cursor, boxStore);
        }
    }
}
