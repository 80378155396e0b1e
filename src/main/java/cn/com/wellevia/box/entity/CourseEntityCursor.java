/*
 * Turns a CourseEntity into one native write. The property ids from CourseEntity_ are cached once
 * in static fields, and put pairs each id with its value.
 */
package cn.com.wellevia.box.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes CourseEntity rows through the native cursor. ObjectBox obtains this cursor from
 * Factory.
 */
public final class CourseEntityCursor extends Cursor<CourseEntity> {
    private static final CourseEntity_.CourseEntityIdGetter idGetter = CourseEntity_.__ID_GETTER;
    private static final int courseIdIndex = CourseEntity_.courseId.id;
    private static final int coverImageUrlIndex = CourseEntity_.coverImageUrl.id;
    private static final int nameIndex = CourseEntity_.name.id;
    private static final int stateIndex = CourseEntity_.state.id;

    public CourseEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CourseEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CourseEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(CourseEntity entity) {
        String coverImageUrl = entity.getCoverImageUrl();
        // A null string is sent with id 0 instead of its property id, which leaves that slot
        // empty; name follows the same rule.
        int __id3 = coverImageUrl != null ? coverImageUrlIndex : 0;
        String name = entity.getName();
        int __id4 = name != null ? nameIndex : 0;
        // One call carries all four stored properties; its unused slots are filled with 0 or null
        // pairs.
        long id = collect313311(this.cursor, entity.getId(), 3, __id3, coverImageUrl, __id4, name, 0, null, 0, null, courseIdIndex, entity.getCourseId(), 0, 0, 0, 0, stateIndex, entity.getState(), 0, 0, 0, 0, 0, 0, 0, 0);
        // The store returns the id it used. Writing it back means an entity put with id 0 now
        // holds its assigned id, so a later put updates the same row instead of adding one.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<CourseEntity> {
        @Override
        public Cursor<CourseEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CourseEntityCursor(tx, cursor, boxStore);
        }
    }
}
