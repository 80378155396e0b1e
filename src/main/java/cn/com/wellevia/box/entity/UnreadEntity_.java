/*
 * Describes the UnreadEntity box to ObjectBox, with entity id 5, a single key property, an id
 * getter and a cursor factory. UnreadEntityCursor takes __ID_GETTER and __INSTANCE from here. The
 * getters return the same statics, with the entity id and names repeated as literals.
 */
package cn.com.wellevia.box.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata ObjectBox uses to map UnreadEntity: its names, entity id, properties, id
 * getter and cursor factory.
 */
public final class UnreadEntity_ implements EntityInfo<UnreadEntity> {
    public static final String __DB_NAME = "UnreadEntity";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "UnreadEntity";
    public static final Class<UnreadEntity> __ENTITY_CLASS = UnreadEntity.class;
    public static final CursorFactory<UnreadEntity> __CURSOR_FACTORY = new UnreadEntityCursor.Factory();
    static final UnreadEntityIdGetter __ID_GETTER = new UnreadEntityIdGetter();
    /**
     * Must stay above id, which captures this instance when it is built.
     */
    public static final UnreadEntity_ __INSTANCE = new UnreadEntity_();
    public static final Property<UnreadEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    /**
     * One-element array: the key is both the only property and __ID_PROPERTY.
     */
    public static final Property<UnreadEntity>[] __ALL_PROPERTIES = new Property[]{id};
    public static final Property<UnreadEntity> __ID_PROPERTY = id;

    public Class<UnreadEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "UnreadEntity";
    }

    public int getEntityId() {
        return 5;
    }

    public Property<UnreadEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<UnreadEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<UnreadEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<UnreadEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return "UnreadEntity";
    }

    static final class UnreadEntityIdGetter implements IdGetter<UnreadEntity> {
        UnreadEntityIdGetter() {
        }

        /**
         * Backs UnreadEntityCursor.getId, which reads the key through the shared __ID_GETTER.
         */
        public long getId(UnreadEntity object) {
            return object.getId();
        }
    }
}
