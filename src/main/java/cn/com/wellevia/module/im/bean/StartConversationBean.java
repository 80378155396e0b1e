/*
 * Serializable holder for the student details sent when starting a conversation: contact handles,
 * class names and number, a vip flag, the client id and the login state. Each field has a plain
 * getter and setter.
 */
package cn.com.wellevia.module.im.bean;

import java.io.Serializable;

/**
 * Unset fields keep Java defaults: the strings stay null, vip and isLogin stay false, and clientId
 * stays 0. A reader cannot tell an unset value from a real false or 0.
 */
public class StartConversationBean implements Serializable {

    /**
     * 用户QQ 或者微信号
     */
    private String qq;

    /**
     * 用户手机号码
     */
    private String phone;


    /**
     * 当前用户的组班信息
     */
    private String groupClassName;
    /**
     * 当前用户的学习班级信息
     */
    private String learnClassName;


    /**
     * 当前用户的组班编号
     */
    private String groupClassNum;

    /**
     * 当前用户是否是班委
     */
    private boolean vip;

    /**
     * 当前学生的 id
     */
    private long clientId;

    /**
     * 是否登录
     */
    private boolean isLogin;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGroupClassName() {
        return groupClassName;
    }

    public void setGroupClassName(String groupClassName) {
        this.groupClassName = groupClassName;
    }

    public String getLearnClassName() {
        return learnClassName;
    }

    public void setLearnClassName(String learnClassName) {
        this.learnClassName = learnClassName;
    }

    public String getGroupClassNum() {
        return groupClassNum;
    }

    public void setGroupClassNum(String groupClassNum) {
        this.groupClassNum = groupClassNum;
    }

    public boolean getVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * clientId is a long, so ids beyond the int range are kept intact.
     */
    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean login) {
        isLogin = login;
    }
}
