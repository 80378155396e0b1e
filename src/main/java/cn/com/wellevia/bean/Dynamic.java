/*
 * Holds one feed entry: text, a creation time string, author data and two separate image
 * collections. Setters store what they are given, including list references, so later changes the
 * caller makes to a list show through here, and getters return those same references. The class is
 * Serializable, so each Person and AppImages it points to must be serializable too for the whole
 * object to be written. HomeWork reuses the nested AppImages pair for its own image list.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing fields makes instances serialized earlier unreadable.
 */
public class Dynamic implements Serializable {
    private List<AppImages> appImages;
    private String content;
    private String createAt;
    private int id;
    /**
     * The plain string images list sits beside appImages, and nothing here keeps the two in step.
     * Either list is null if it was never set.
     */
    private List<String> images;
    private int objectId;
    private int type;
    private Person user;
    private int userId;

    public List<AppImages> getAppImages() {
        return appImages;
    }

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getType() {
        return type;
    }

    public Person getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public void setAppImages(List<AppImages> appImages) {
        this.appImages = appImages;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(Person user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Leaves out appImages, so logged output shows none of the structured image entries. The user
     * field prints through Person.toString.
     */
    @Override
    public String toString() {
        return "Dynamic{" +
                "content='" + content + '\'' +
                ", createAt='" + createAt + '\'' +
                ", id=" + id +
                ", images=" + images +
                ", objectId=" + objectId +
                ", type=" + type +
                ", user=" + user +
                ", userId=" + userId +
                '}';
    }

    public static class AppImages implements Serializable{
        private String original;
        private String url;

        public String getOriginal() {
            return original;
        }

        public String getUrl() {
            return url;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
