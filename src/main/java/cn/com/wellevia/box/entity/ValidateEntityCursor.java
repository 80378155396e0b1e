/*
 * Writes ValidateEntity objects into an ObjectBox store. The cursor reads each property's numeric
 * id once from ValidateEntity_. Then put passes the field values to the native cursor in two
 * collect calls and stores the returned id back on the entity. The nested Factory is what
 * ValidateEntity_ exposes so that the store can create this cursor for a transaction.
 */
package cn.com.wellevia.box.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ValidateEntityCursor extends Cursor<ValidateEntity> {
    /**
     * Cached from ValidateEntity_ so that each put reads plain ints instead of Property objects:
     * courseId is 2, periodId 3, userId 4, data 5 and createTime 6.
     */
    private static final ValidateEntity_.ValidateEntityIdGetter idGetter = ValidateEntity_.__ID_GETTER;
    private static final int courseIdIndex = ValidateEntity_.courseId.id;
    private static final int periodIdIndex = ValidateEntity_.periodId.id;
    private static final int userIdIndex = ValidateEntity_.userId.id;
    private static final int dataIndex = ValidateEntity_.data.id;
    private static final int createTimeIndex = ValidateEntity_.createTime.id;

    public ValidateEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ValidateEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ValidateEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ValidateEntity entity) {
        String data = entity.getData();
        // A null data string is sent with property id 0, the same 0/null pair the call uses for
        // its unused string slots, so no value is written for it.
        int __id5 = data != null ? dataIndex : 0;

        collect313311(this.cursor, 0, 1, __id5, data, 0, null, 0, null, 0, null, courseIdIndex, entity.getCourseId(), periodIdIndex, entity.getPeriodId(), userIdIndex, entity.getUserId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        long createTime = entity.getCreateTime();
        // Only this second call returns the id; it takes the entity's current id together with
        // createTime.
        long id = collect004000(this.cursor, entity.getId(), 2, createTimeIndex, createTime, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets the caller see the id the store assigned to the entity.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<ValidateEntity> {
        @Override
        public Cursor<ValidateEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ValidateEntityCursor(tx, cursor, boxStore);
        }
    }
}
