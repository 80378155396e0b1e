/*
 * Describes the ValidateEntity type to ObjectBox. It gives the type's name, entity id, six
 * properties with their ordinals and ids, the id property, how to read an id and which cursor
 * factory to use. ValidateEntityCursor takes its property ids and id getter from the static fields
 * here. The instance methods return those same static values, so the store can work with
 * __INSTANCE through the EntityInfo interface.
 */
package cn.com.wellevia.box.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ValidateEntity_ implements EntityInfo<ValidateEntity> {
    public static final String __DB_NAME = "ValidateEntity";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "ValidateEntity";
    public static final Class<ValidateEntity> __ENTITY_CLASS = ValidateEntity.class;
    public static final CursorFactory<ValidateEntity> __CURSOR_FACTORY = new ValidateEntityCursor.Factory();
    static final ValidateEntityIdGetter __ID_GETTER = new ValidateEntityIdGetter();
    /**
     * Static fields are initialized top to bottom, so __INSTANCE must be assigned before the
     * Property fields below pass it to their constructors.
     */
    public static final ValidateEntity_ __INSTANCE = new ValidateEntity_();
    /**
     * The arguments are entity info, ordinal (position in __ALL_PROPERTIES), property id, type and
     * name; the trailing true and "id" mark this as the id property and give its database name.
     */
    public static final Property<ValidateEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<ValidateEntity> courseId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "courseId");
    public static final Property<ValidateEntity> periodId = new Property<>(__INSTANCE, 2, 3, Long.TYPE, "periodId");
    public static final Property<ValidateEntity> userId = new Property<>(__INSTANCE, 3, 4, Long.TYPE, "userId");
    /**
     * data is the only String property; the others are primitive longs, which is why put
     * null-checks only this one.
     */
    public static final Property<ValidateEntity> data = new Property<>(__INSTANCE, 4, 5, String.class, "data");
    public static final Property<ValidateEntity> createTime = new Property<>(__INSTANCE, 5, 6, Long.TYPE, "createTime");
    /**
     * The order here matches the ordinals 0 to 5 given to the properties above.
     */
    public static final Property<ValidateEntity>[] __ALL_PROPERTIES = new Property[]{id, courseId, periodId, userId, data, createTime};
    public static final Property<ValidateEntity> __ID_PROPERTY = id;

    public Class<ValidateEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        // Returns the same literal as __ENTITY_NAME and getDbName, so renaming the entity means
        // changing all three.
        return "ValidateEntity";
    }

    public int getEntityId() {
        // Must agree with __ENTITY_ID, which holds the same value.
        return 3;
    }

    public Property<ValidateEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<ValidateEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<ValidateEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<ValidateEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return "ValidateEntity";
    }

    static final class ValidateEntityIdGetter implements IdGetter<ValidateEntity> {
        ValidateEntityIdGetter() {
        }

        public long getId(ValidateEntity object) {
            // Reads the id straight from the entity; the cursor uses this getter for its getId.
            return object.getId();
        }
    }
}
