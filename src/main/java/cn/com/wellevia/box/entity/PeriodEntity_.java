/*
 * Describes the PeriodEntity box to ObjectBox: its table and entity names, entity id 2, ten
 * properties, and the helpers that read ids and create cursors. Each Property holds the shared
 * __INSTANCE, its ordinal and its property id. The ordinals 0 to 9 match the positions in
 * __ALL_PROPERTIES, and the ids 1 to 10 are what cursor code uses to address each value. The
 * getters hand back these statics, but getEntityId, getEntityName and getDbName repeat the values
 * as literals, so changing an id or name means editing both places.
 */
package cn.com.wellevia.box.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata ObjectBox uses to map PeriodEntity: its names, entity id, properties, id
 * getter and cursor factory.
 */
public final class PeriodEntity_ implements EntityInfo<PeriodEntity> {
    public static final String __DB_NAME = "PeriodEntity";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "PeriodEntity";
    public static final Class<PeriodEntity> __ENTITY_CLASS = PeriodEntity.class;
    public static final CursorFactory<PeriodEntity> __CURSOR_FACTORY = new PeriodEntityCursor.Factory();
    static final PeriodEntityIdGetter __ID_GETTER = new PeriodEntityIdGetter();
    /**
     * Must be initialized above the Property fields, which capture it when built; moved below
     * them, they would hold null.
     */
    public static final PeriodEntity_ __INSTANCE = new PeriodEntity_();
    /**
     * Only the key property passes the isId flag and a db name; every other property follows the
     * plain ordinal, id, type, name pattern.
     */
    public static final Property<PeriodEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<PeriodEntity> periodId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "periodId");
    public static final Property<PeriodEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
    public static final Property<PeriodEntity> vid = new Property<>(__INSTANCE, 3, 4, String.class, "vid");
    public static final Property<PeriodEntity> bitrate = new Property<>(__INSTANCE, 4, 5, Integer.TYPE, "bitrate");
    public static final Property<PeriodEntity> progress = new Property<>(__INSTANCE, 5, 6, Integer.TYPE, "progress");
    public static final Property<PeriodEntity> size = new Property<>(__INSTANCE, 6, 7, Long.TYPE, "size");
    public static final Property<PeriodEntity> courseId = new Property<>(__INSTANCE, 7, 8, Long.TYPE, "courseId");
    public static final Property<PeriodEntity> state = new Property<>(__INSTANCE, 8, 9, Integer.TYPE, "state");
    public static final Property<PeriodEntity> speed = new Property<>(__INSTANCE, 9, 10, Integer.TYPE, "speed");
    /**
     * Array order follows each property's ordinal, from id at 0 to speed at 9.
     */
    public static final Property<PeriodEntity>[] __ALL_PROPERTIES = new Property[]{id, periodId, name, vid, bitrate, progress, size, courseId, state, speed};
    public static final Property<PeriodEntity> __ID_PROPERTY = id;

    public Class<PeriodEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "PeriodEntity";
    }

    public int getEntityId() {
        return 2;
    }

    public Property<PeriodEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<PeriodEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<PeriodEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<PeriodEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return "PeriodEntity";
    }

    static final class PeriodEntityIdGetter implements IdGetter<PeriodEntity> {
        PeriodEntityIdGetter() {
        }

        /**
         * Returns the key held in the entity's own id field.
         */
        public long getId(PeriodEntity object) {
            return object.getId();
        }
    }
}
