/*
 * Serializable account profile holding identity, contact details, nickname, signature, vip flag,
 * sex, avatar URLs, follower counts and class memberships. Equality and hashing use the same nine
 * fields, id through sex. The counts, the large avatar and the class list do not affect them.
 */
package cn.com.wellevia.bean;

import cn.com.wellevia.module.dynamics.bean.WorksBean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class AccountVo implements Serializable {
    private String id;
    private String faceUrl;     //头像url
    private String email;       //邮箱
    private String mobileNo;    //手机号码
    private String name;        //昵称
    private String qq;          //qq号
    private String remark;      //个性签名
    private boolean vip;        //是否是vip 默认false
    private int sex;            //性别
    private String largeFaceUrl; //大头像url
    /**
     * Counts are held as Strings, not numbers. The fields from largeFaceUrl through groupClasses
     * have getters but no setters in this class.
     */
    private String fansNum;     //粉丝数
    private String followNum;   //关注数
    private String likeNum;     //获赞数
    private List<WorksBean.SchoolClass> groupClasses; //所在班级

    /**
     * Compares vip and sex first as cheap primitive checks, then the seven reference fields with
     * Objects.equals, which treats two nulls as equal. Two accounts with the same id but different
     * nicknames are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountVo vo = (AccountVo) o;

        if (vip != vo.vip) return false;
        if (sex != vo.sex) return false;
        if (!Objects.equals(id, vo.id)) return false;
        if (!Objects.equals(faceUrl, vo.faceUrl)) return false;
        if (!Objects.equals(email, vo.email)) return false;
        if (!Objects.equals(mobileNo, vo.mobileNo)) return false;
        if (!Objects.equals(name, vo.name)) return false;
        if (!Objects.equals(qq, vo.qq)) return false;
        return Objects.equals(remark, vo.remark);

    }

    public String getEmail() {
        return email;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getId() {
        return id;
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

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal accounts give equal hashes, as
        // HashMap and HashSet require.
        return Objects.hash(id, faceUrl, email, mobileNo, name, qq, remark, isVip(), getSex());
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

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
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

    @Override
    public String toString() {
        // Leaves out the large avatar, the counts and the classes. sex is printed in quotes
        // although it is an int, for example sex='1'.
        return "AccountVo{" +
                "id='" + id + '\'' +
                ", faceUrl='" + faceUrl + '\'' +
                ", email='" + email + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", name='" + name + '\'' +
                ", qq='" + qq + '\'' +
                ", remark='" + remark + '\'' +
                ", vip=" + vip +
                ", sex='" + sex + '\'' +
                '}';
    }

    public String getLargeFaceUrl() {
        return largeFaceUrl;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public List<WorksBean.SchoolClass> getGroupClasses() {
        return groupClasses;
    }
}
