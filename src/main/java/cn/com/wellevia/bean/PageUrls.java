/*
 * Groups twelve page address strings, one per kind of page, each stored and returned unchanged by
 * its own getter and setter. SysConfigVo holds an instance in its pageUrls field. PageUrls has no
 * toString of its own, so printing that config shows only the default class name and hash for it.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;

/**
 * @Description: URL说明
 */
public class PageUrls implements Serializable {

    /**
     * Declared explicitly, so the serialized form stays readable after changes Java serialization
     * treats as compatible, such as added fields. Changing this number makes instances stored
     * earlier unreadable.
     */
    private static final long serialVersionUID = 14724218234234L;

    /**
     * 文章详情
     */
    private String articleDetail;

    /**
     * 班级详情
     */
    private String classDetail;

    /**
     * 课程介绍
     */
    private String courseInfo;

    /**
     * 课程专题
     */
    private String courseSubject;

    /**
     * 分组说明
     */
    private String groupExplain;

    /**
     * 分组简介
     */
    private String groupInfo;

    /**
     * 订单详情
     */
    private String orderDetail;

    /**
     * 答疑详情
     */
    private String questionDetail;

    /**
     * 答疑提交
     */
    private String questionSubmit;

    /**
     * 消息详情
     */
    private String userMessage;

    /**
     * 订单
     */
    private String userOrder;

    /**
     * vip
     */
    private String vip;

    /**
     * Every getter returns null for a field never set, since no field has a default value.
     */
    public String getArticleDetail() {
        return articleDetail;
    }

    public String getClassDetail() {
        return classDetail;
    }

    public String getCourseInfo() {
        return courseInfo;
    }

    public String getCourseSubject() {
        return courseSubject;
    }

    public String getGroupExplain() {
        return groupExplain;
    }

    public String getGroupInfo() {
        return groupInfo;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public String getQuestionDetail() {
        return questionDetail;
    }

    public String getQuestionSubmit() {
        return questionSubmit;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public String getUserOrder() {
        return userOrder;
    }

    public String getVip() {
        return vip;
    }

    public void setArticleDetail(String articleDetail) {
        this.articleDetail = articleDetail;
    }

    public void setClassDetail(String classDetail) {
        this.classDetail = classDetail;
    }

    public void setCourseInfo(String courseInfo) {
        this.courseInfo = courseInfo;
    }

    public void setCourseSubject(String courseSubject) {
        this.courseSubject = courseSubject;
    }

    public void setGroupExplain(String groupExplain) {
        this.groupExplain = groupExplain;
    }

    public void setGroupInfo(String groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setQuestionDetail(String questionDetail) {
        this.questionDetail = questionDetail;
    }

    public void setQuestionSubmit(String questionSubmit) {
        this.questionSubmit = questionSubmit;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public void setUserOrder(String userOrder) {
        this.userOrder = userOrder;
    }

    /**
     * Like the other setters, this accepts any string, including null or empty, without checking
     * that it is an address.
     */
    public void setVip(String vip) {
        this.vip = vip;
    }
}
