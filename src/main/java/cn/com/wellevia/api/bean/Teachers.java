/*
 * Serializable teacher record with an int id and string name, face image link, qq and role fields.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 班级老师: role is manager (班主任), lecturer (讲师) or companion (陪跑讲师).
 */
public class Teachers implements Serializable {
    private int id;
    private String name;
    private String faceUrl;
    private String qq;
    /**
     * A free string, not an enum, so a value outside the three listed roles is stored without
     * complaint.
     */
    private String role;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
