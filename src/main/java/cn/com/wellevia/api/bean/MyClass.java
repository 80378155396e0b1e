/*
 * Describes one class a user belongs to, as a serializable bean: assignment and expiry times,
 * group and learning-class ids and names, status and two image URLs. The times are kept as raw
 * strings and are never parsed or compared here.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

public class MyClass implements Serializable {
    /**
     * Stored exactly as received. The format is not checked, so comparing or formatting these
     * values is up to the caller.
     */
    private String assignAt; //分配时间
    private String expiryAt; //失效时间
    private int groupClassId; //班级ID
    private String groupClassName; //班级名
    private String imageUrl; //图片
    private int learnClassId; //学习班级
    private String learnClassName; //学习班名
    /**
     * A plain int with no set of allowed values enforced here. Any value is stored as given, and 0
     * is the default.
     */
    private int status; //状态
    private String wapImageUrl; //Wap图片

    public String getAssignAt() {
        return assignAt;
    }

    public void setAssignAt(String assignAt) {
        this.assignAt = assignAt;
    }

    public String getExpiryAt() {
        return expiryAt;
    }

    public void setExpiryAt(String expiryAt) {
        this.expiryAt = expiryAt;
    }

    public int getGroupClassId() {
        return groupClassId;
    }

    public void setGroupClassId(int groupClassId) {
        this.groupClassId = groupClassId;
    }

    public String getGroupClassName() {
        return groupClassName;
    }

    public void setGroupClassName(String groupClassName) {
        this.groupClassName = groupClassName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getLearnClassId() {
        return learnClassId;
    }

    public void setLearnClassId(int learnClassId) {
        this.learnClassId = learnClassId;
    }

    public String getLearnClassName() {
        return learnClassName;
    }

    public void setLearnClassName(String learnClassName) {
        this.learnClassName = learnClassName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWapImageUrl() {
        return wapImageUrl;
    }

    public void setWapImageUrl(String wapImageUrl) {
        this.wapImageUrl = wapImageUrl;
    }

    /**
     * Includes all nine fields, and null strings print as 'null' inside quotes.
     */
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
