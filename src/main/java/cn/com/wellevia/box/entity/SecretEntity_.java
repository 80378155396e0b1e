/*
 * Describes the SecretEntity box to ObjectBox: its names, entity id 4, four properties, and the
 * helpers for ids and cursors. SecretEntityCursor reads the id of data, nonce and timestamp from
 * here as its write indices and takes __ID_GETTER as well, so any property id changed here also
 * changes what the cursor writes.
 */
package cn.com.wellevia.box.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata ObjectBox uses to map SecretEntity: its names, entity id, properties, id
 * getter and cursor factory.
 */
public final class SecretEntity_ implements EntityInfo<SecretEntity> {
    public static final String __DB_NAME = "SecretEntity";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "SecretEntity";
    public static final Class<SecretEntity> __ENTITY_CLASS = SecretEntity.class;
    public static final CursorFactory<SecretEntity> __CURSOR_FACTORY = new SecretEntityCursor.Factory();
    static final SecretEntityIdGetter __ID_GETTER = new SecretEntityIdGetter();
    /**
     * Created above the properties that capture it; reordering them would leave those properties
     * holding null.
     */
    public static final SecretEntity_ __INSTANCE = new SecretEntity_();
    /**
     * The only property given the isId flag and a db name; data, nonce and timestamp use ordinals
     * 1 to 3 and ids 2 to 4.
     */
    public static final Property<SecretEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<SecretEntity> data = new Property<>(__INSTANCE, 1, 2, String.class, "data");
    public static final Property<SecretEntity> nonce = new Property<>(__INSTANCE, 2, 3, String.class, "nonce");
    public static final Property<SecretEntity> timestamp = new Property<>(__INSTANCE, 3, 4, Long.TYPE, "timestamp");
    /**
     * Kept in ordinal order, matching the ordinal each Property was built with.
     */
    public static final Property<SecretEntity>[] __ALL_PROPERTIES = new Property[]{id, data, nonce, timestamp};
    public static final Property<SecretEntity> __ID_PROPERTY = id;

    public Class<SecretEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "SecretEntity";
    }

    public int getEntityId() {
        return 4;
    }

    public Property<SecretEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<SecretEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<SecretEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<SecretEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return "SecretEntity";
    }

    static final class SecretEntityIdGetter implements IdGetter<SecretEntity> {
        SecretEntityIdGetter() {
        }

        /**
         * Backs SecretEntityCursor.getId through the shared __ID_GETTER.
         */
        public long getId(SecretEntity object) {
            return object.getId();
        }
    }
}
