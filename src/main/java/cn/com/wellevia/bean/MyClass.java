/*
 * Records one class assignment for the user: when it was assigned and when it expires, the ids and
 * names of a group class and a learn class, a status code and two image addresses. Times are kept
 * as strings and are neither parsed nor compared here, so this class does no expiry check itself.
 * Getters and setters pass values through unchanged, and toString prints every field.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form is tied to the current set of fields.
 */
public class MyClass implements Serializable {
    private String assignAt;//分班时间
    private String expiryAt;
    private int groupClassId;
    private String groupClassName;
    private String imageUrl;
    private int learnClassId;
    private String learnClassName;
    /**
     * status is a raw int code, and no constants or checks limit its values here.
     */
    private int status;
    /**
     * This second image address is independent of imageUrl, and neither falls back to the other.
     */
    private String wapImageUrl;

    public String getAssignAt() {
        return assignAt;
    }

    public String getExpiryAt() {
        return expiryAt;
    }

    public int getGroupClassId() {
        return groupClassId;
    }

    public String getGroupClassName() {
        return groupClassName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLearnClassId() {
        return learnClassId;
    }

    public String getLearnClassName() {
        return learnClassName;
    }

    public int getStatus() {
        return status;
    }

    public String getWapImageUrl() {
        return wapImageUrl;
    }

    public void setAssignAt(String assignAt) {
        this.assignAt = assignAt;
    }

    public void setExpiryAt(String expiryAt) {
        this.expiryAt = expiryAt;
    }

    public void setGroupClassId(int groupClassId) {
        this.groupClassId = groupClassId;
    }

    public void setGroupClassName(String groupClassName) {
        this.groupClassName = groupClassName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLearnClassId(int learnClassId) {
        this.learnClassId = learnClassId;
    }

    public void setLearnClassName(String learnClassName) {
        this.learnClassName = learnClassName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWapImageUrl(String wapImageUrl) {
        this.wapImageUrl = wapImageUrl;
    }

    @Override
    public String toString() {
        return "MyClass{" +
                "assignAt='" + assignAt + '\'' +
                ", expiryAt='" + expiryAt + '\'' +
                ", groupClassId=" + groupClassId +
                ", groupClassName='" + groupClassName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", learnClassId=" + learnClassId +
                ", learnClassName='" + learnClassName + '\'' +
                ", status=" + status +
                ", wapImageUrl='" + wapImageUrl + '\'' +
                '}';
    }
}
