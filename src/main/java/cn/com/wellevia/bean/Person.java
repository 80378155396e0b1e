/*
 * Holds a user's profile: contact strings, name, face image addresses, an int sex code and two
 * flags. Values pass through the getters and setters unchanged. Dynamic and HomeWork embed it as
 * their user, so this toString is what those classes print for that field.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the stream identifier is computed from the
 * class and any field change alters it. This matters because Dynamic and HomeWork can be
 * serialized with a Person inside.
 */
@SuppressWarnings("unused")
public class Person implements Serializable  {
    private String email;
    private String faceUrl;
    private int id;
    private String largeFaceUrl;
    private String mobileNo;
    private String name;
    private boolean noAttention;
    private String qq;
    private String remark;
    /**
     * sex is a raw int code with no constants or range check here.
     */
    private int sex;
    private boolean vip;

    public String getEmail() {
        return email;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getId() {
        return id;
    }

    public String getLargeFaceUrl() {
        return largeFaceUrl;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getQq() {
        return qq;
    }

    public String getRemark() {
        return remark;
    }

    public int getSex() {
        return sex;
    }

    public boolean isNoAttention() {
        return noAttention;
    }

    public boolean isVip() {
        return vip;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLargeFaceUrl(String largeFaceUrl) {
        this.largeFaceUrl = largeFaceUrl;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoAttention(boolean noAttention) {
        this.noAttention = noAttention;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * Leaves out largeFaceUrl and noAttention but includes email and mobileNo, so those contact
     * values appear wherever this object is printed.
     */
    @Override
    public String toString() {
        return "Person{" +
                "faceUrl='" + faceUrl + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", qq='" + qq + '\'' +
                ", remark='" + remark + '\'' +
                ", sex=" + sex +
                ", vip=" + vip +
                ", email='" + email + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                '}';
    }
}
