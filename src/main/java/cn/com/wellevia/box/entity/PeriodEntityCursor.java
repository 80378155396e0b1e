/*
 * Turns a PeriodEntity into native writes using property ids cached from PeriodEntity_, and splits
 * its nine stored properties across two calls. The first call sends the two string, three long and
 * three int properties. The second call sends speed and returns the id, which put then writes back
 * into the entity.
 */
package cn.com.wellevia.box.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes PeriodEntity rows through the native cursor. ObjectBox obtains this cursor from
 * Factory.
 */
public final class PeriodEntityCursor extends Cursor<PeriodEntity> {
    private static final PeriodEntity_.PeriodEntityIdGetter idGetter = PeriodEntity_.__ID_GETTER;
    private static final int periodIdIndex = PeriodEntity_.periodId.id;
    private static final int nameIndex = PeriodEntity_.name.id;
    private static final int vidIndex = PeriodEntity_.vid.id;
    private static final int bitrateIndex = PeriodEntity_.bitrate.id;
    private static final int progressIndex = PeriodEntity_.progress.id;
    private static final int sizeIndex = PeriodEntity_.size.id;
    private static final int courseIdIndex = PeriodEntity_.courseId.id;
    private static final int stateIndex = PeriodEntity_.state.id;
    private static final int speedIndex = PeriodEntity_.speed.id;

    public PeriodEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PeriodEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PeriodEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(PeriodEntity entity) {
        String name = entity.getName();
        // A null name or vid is sent with id 0 instead of its property id, which leaves that slot
        // empty.
        int __id3 = name != null ? nameIndex : 0;
        String vid = entity.getVid();
        int __id4 = vid != null ? vidIndex : 0;
        // Passes 0 where the entity id goes and discards the result; its three int pairs are all
        // taken by bitrate, progress and state.
        collect313311(this.cursor, 0, 1, __id3, name, __id4, vid, 0, null, 0, null, periodIdIndex, entity.getPeriodId(), sizeIndex, entity.getSize(), courseIdIndex, entity.getCourseId(), bitrateIndex, entity.getBitrate(), progressIndex, entity.getProgress(), stateIndex, entity.getState(), 0, 0, 0, 0);
        // Carries speed together with the real entity id, and only this call's result is kept as
        // the id.
        long id = collect004000(this.cursor, entity.getId(), 2, speedIndex, entity.getSpeed(), 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<PeriodEntity> {
        @Override
        public Cursor<PeriodEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PeriodEntityCursor(tx, cursor, boxStore);
        }
    }
}
