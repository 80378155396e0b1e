/*
 * Process-wide singleton that hands out ObjectBox boxes for five entity types from one shared
 * BoxStore. init must run with a store first: it saves the store and eagerly opens every box. Each
 * getter lazily opens its box if it is still null and a store is present, and otherwise returns
 * null. getScheduleUnreadTime runs its query through the unread box.
 */
package cn.com.wellevia.box;

import cn.com.wellevia.box.entity.CourseEntity;
import cn.com.wellevia.box.entity.PeriodEntity;
import cn.com.wellevia.box.entity.SecretEntity;
import cn.com.wellevia.box.entity.UnreadEntity;
import cn.com.wellevia.box.entity.UnreadEntity_;
import cn.com.wellevia.box.entity.ValidateEntity;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

/**
 * 数据库DAO操作
 */
public class DataManager {
    private static DataManager instance;
    /**
     * Public and mutable; assigning it directly skips initBoxes, so boxes already cached keep
     * pointing at the earlier store.
     */
    public BoxStore boxStore;
    private Box<CourseEntity> courseBox;
    private Box<PeriodEntity> periodBox;
    private Box<ValidateEntity> validateBox;
    private Box<SecretEntity> secretBox;
    private Box<UnreadEntity> unreadBox;

    /**
     * Synchronized so that concurrent first calls create a single instance; the other methods are
     * not synchronized.
     */
    public synchronized static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Calling init again replaces the store and reopens all boxes; passing null stores null but
     * leaves any previously opened boxes in place.
     */
    public void init(BoxStore boxStore) {
        this.boxStore = boxStore;
        initBoxes();
    }

    private void initBoxes() {
        if (boxStore != null) {
            this.periodBox = boxStore.boxFor(PeriodEntity.class);
            this.courseBox = boxStore.boxFor(CourseEntity.class);
            this.secretBox = boxStore.boxFor(SecretEntity.class);
            this.validateBox = boxStore.boxFor(ValidateEntity.class);
            this.unreadBox = boxStore.boxFor(UnreadEntity.class);
        }
    }

    public Box<SecretEntity> getSecretBox() {
        if (secretBox == null) {
            if (boxStore != null)
                secretBox = boxStore.boxFor(SecretEntity.class);
        }
        return secretBox;
    }

    /**
     * 获取Course存储
     */
    public Box<CourseEntity> getCourseBox() {
        if (courseBox == null) {
            if (boxStore != null)
                courseBox = boxStore.boxFor(CourseEntity.class);
        }
        return courseBox;
    }

    /**
     * 获取Period存储
     */
    public Box<PeriodEntity> getPeriodBox() {
        if (periodBox == null) {
            if (boxStore != null)
                periodBox = boxStore.boxFor(PeriodEntity.class);
        }
        return periodBox;
    }

    /**
     * 获取Validate存储
     */
    public Box<ValidateEntity> getValidateBox() {
        if (validateBox == null) {
            if (boxStore != null)
                validateBox = boxStore.boxFor(ValidateEntity.class);
        }
        return validateBox;
    }

    /**
     * 获取Unread存储
     */
    public Box<UnreadEntity> getUnreadBox() {
        if (unreadBox == null) {
            if (boxStore != null) unreadBox = boxStore.boxFor(UnreadEntity.class);
        }
        return unreadBox;
    }

    public List<UnreadEntity> getScheduleUnreadTime(long uid) {
        if (unreadBox == null) {
            if (boxStore != null)
                unreadBox = boxStore.boxFor(UnreadEntity.class);
        }
        // Needs a non-null store from init; otherwise unreadBox stays null and this line throws
        // NullPointerException. Returns every entity whose id property equals uid, or an empty
        // list.
        return unreadBox.query().equal(UnreadEntity_.id, uid).build().find();
    }
}
