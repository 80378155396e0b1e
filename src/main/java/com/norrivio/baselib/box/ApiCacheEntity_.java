/*
 * Describes ApiCacheEntity to ObjectBox: the entity's name and id, its five properties with their
 * ordinals, ids and types, the long id property, how to read an object's id, and the factory for
 * its cursors. ObjectBox reads these through the EntityInfo getters, each of which returns a
 * static field or the same literal, and queries name the property constants.
 */
package com.norrivio.baselib.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Static metadata ObjectBox uses to map ApiCacheEntity: its names, entity id, properties, id
 * getter and cursor factory.
 */
public final class ApiCacheEntity_ implements EntityInfo<ApiCacheEntity> {
    public static final String __DB_NAME = "ApiCacheEntity";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "ApiCacheEntity";
    public static final Class<ApiCacheEntity> __ENTITY_CLASS = ApiCacheEntity.class;
    public static final CursorFactory<ApiCacheEntity> __CURSOR_FACTORY = new ApiCacheEntityCursor.Factory();
    static final ApiCacheEntityIdGetter __ID_GETTER = new ApiCacheEntityIdGetter();
    /**
     * Created before the properties below because each Property is built with this instance;
     * static fields initialise in textual order, so moving this line down would hand them null.
     */
    public static final ApiCacheEntity_ __INSTANCE = new ApiCacheEntity_();
    /**
     * Arguments are the entity info, the ordinal (0 to 4, the position in __ALL_PROPERTIES), the
     * property id (1 to 5), the Java type and the name; the true flag and the trailing db name
     * mark id as the id property.
     */
    public static final Property<ApiCacheEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<ApiCacheEntity> cacheKey = new Property<>(__INSTANCE, 1, 2, String.class, "cacheKey");
    public static final Property<ApiCacheEntity> data = new Property<>(__INSTANCE, 2, 3, String.class, "data");
    public static final Property<ApiCacheEntity> contentType = new Property<>(__INSTANCE, 3, 4, String.class, "contentType");
    public static final Property<ApiCacheEntity> cacheAt = new Property<>(__INSTANCE, 4, 5, Long.TYPE, "cacheAt");
    public static final Property<ApiCacheEntity>[] __ALL_PROPERTIES = new Property[]{id, cacheKey, data, contentType, cacheAt};
    public static final Property<ApiCacheEntity> __ID_PROPERTY = id;

    public Class<ApiCacheEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "ApiCacheEntity";
    }

    public int getEntityId() {
        return 1;
    }

    public Property<ApiCacheEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<ApiCacheEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<ApiCacheEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<ApiCacheEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return "ApiCacheEntity";
    }

    static final class ApiCacheEntityIdGetter implements IdGetter<ApiCacheEntity> {
        ApiCacheEntityIdGetter() {
        }

        public long getId(ApiCacheEntity object) {
            return object.getId();
        }
    }
}
