/*
 * Fixes the entity name, the entity id and the five properties as static constants, and the
 * instance getters just return those constants. CourseEntityCursor reads the property ids and the
 * id getter from this class, and ObjectBox reaches the cursor through __CURSOR_FACTORY.
 */
package cn.com.wellevia.box.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata ObjectBox uses to map CourseEntity: its names, entity id, properties, id
 * getter and cursor factory.
 */
public final class CourseEntity_ implements EntityInfo<CourseEntity> {
    public static final String __DB_NAME = "CourseEntity";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "CourseEntity";
    public static final Class<CourseEntity> __ENTITY_CLASS = CourseEntity.class;
    public static final CursorFactory<CourseEntity> __CURSOR_FACTORY = new CourseEntityCursor.Factory();
    static final CourseEntityIdGetter __ID_GETTER = new CourseEntityIdGetter();
    /**
     * Must be created before the Property fields below: static initializers run in order and each
     * property takes __INSTANCE, so if this were moved lower they would receive null.
     */
    public static final CourseEntity_ __INSTANCE = new CourseEntity_();
    /**
     * The first number is each property's place in __ALL_PROPERTIES (id 0 through state 4). Only
     * id carries the extra true flag and database name, and it is also the one exposed as
     * __ID_PROPERTY.
     */
    public static final Property<CourseEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<CourseEntity> courseId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "courseId");
    public static final Property<CourseEntity> coverImageUrl = new Property<>(__INSTANCE, 2, 3, String.class, "coverImageUrl");
    public static final Property<CourseEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
    public static final Property<CourseEntity> state = new Property<>(__INSTANCE, 4, 5, Integer.TYPE, "state");
    /**
     * Listed in the same order as the first numbers above, and built after those fields so that no
     * entry is null.
     */
    public static final Property<CourseEntity>[] __ALL_PROPERTIES = new Property[]{id, courseId, coverImageUrl, name, state};
    public static final Property<CourseEntity> __ID_PROPERTY = id;

    public Class<CourseEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        // Returns a literal rather than __ENTITY_NAME, so a rename must change both; getEntityId
        // with 1 and getDbName follow the same pattern.
        return "CourseEntity";
    }

    public int getEntityId() {
        return 1;
    }

    public Property<CourseEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<CourseEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<CourseEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<CourseEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return "CourseEntity";
    }

    static final class CourseEntityIdGetter implements IdGetter<CourseEntity> {
        CourseEntityIdGetter() {
        }

        public long getId(CourseEntity object) {
            return object.getId();
        }
    }
}
