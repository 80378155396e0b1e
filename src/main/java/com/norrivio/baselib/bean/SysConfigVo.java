/*
 * Serializable configuration object holding strings for a launch image, a contact number, search
 * words, video data and several pages. It also has two int fields, a boolean, a list of channel
 * strings, and a nested PageUrls with further per-page values. Most fields have a getter and
 * setter that pass values through unchanged, while domainWhiteList and verifyCode have only a
 * getter. Two public static strings sit beside the instance fields, are shared by every instance
 * and are never serialized.
 */
package com.norrivio.baselib.bean;

import java.io.Serializable;
import java.util.List;

public class SysConfigVo implements Serializable
{
    /**
     * Changing this number makes SysConfigVo instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1612804324L;

    /**
     * An int that defaults to 0, so an unset value cannot be told apart from an explicit 0.
     */
    private int published;

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this object's configuration.
     */
    public List<String> getJVerifyChannel()
    {
        return jVerifyChannel;
    }

    public void setJVerifyChannel(List<String> jVerifyChannel)
    {
        this.jVerifyChannel = jVerifyChannel;
    }

    private List<String> jVerifyChannel;

    //Video的link url
    private String polyvData;

    private String appSysMessageFaceUrl;

    public String getSearchWords()
    {
        return searchWords;
    }

    public void setSearchWords(String searchWords)
    {
        this.searchWords = searchWords;
    }

    private String searchWords;

    /**
     * No setter exists, so this field can only be filled by direct field access, such as
     * reflection or deserialization. Otherwise it stays null.
     */
    public String getDomainWhiteList()
    {
        return domainWhiteList;
    }

    private String domainWhiteList;

    /**
     * Has only this getter and no setter. The boolean defaults to false unless it is filled by
     * field access or deserialization.
     */
    public boolean isVerifyCode()
    {
        return verifyCode;
    }

    public String getVoiceNumber()
    {
        return voiceNumber;
    }

    public void setVoiceNumber(String voiceNumber)
    {
        this.voiceNumber = voiceNumber;
    }

    private String voiceNumber;

    /**
     * 环信验证码校验
     * */
    private boolean verifyCode;

    /**
     * Static and not final, so one shared value exists across all instances and any code can
     * reassign it. Static fields are not written during serialization.
     */
    public static String SYSCONFIG_KEY = "SysConfigVo";

    //课件录播 salt
    public static String courseRecordSalt = "YOUR_COURSE_RECORD_SALT";

    public String getAppSysMessageFaceUrl()
    {
        return appSysMessageFaceUrl;
    }

    public void setAppSysMessageFaceUrl(String appSysMessageFaceUrl)
    {
        this.appSysMessageFaceUrl = appSysMessageFaceUrl;
    }

    /**
     * Includes only four fields. Because PageUrls does not override toString, pageUrls prints as
     * its class name and hash code, and null fields print as the word null.
     */
    @Override
    public String toString()
    {
        return "SysConfigVo{" +
                "launchImg='" + launchImg + '\'' +
                ", launchImgUrl='" + launchImgUrl + '\'' +
                ", consultQq='" + consultQq + '\'' +
                ", pageUrls=" + pageUrls +
                '}';
    }

    /**
     * 聊天页--点击咨询
     */
    private String consultQq;
    private PageUrls pageUrls;

    /**
     * Sets nothing, so strings, the list and pageUrls start null, the ints start at 0 and
     * verifyCode starts false.
     */
    public SysConfigVo()
    {
    }

    public String getLaunchImg()
    {
        return launchImg;
    }

    public void setLaunchImg(String launchImg)
    {
        this.launchImg = launchImg;
    }

    public String getLaunchImgUrl()
    {
        return launchImgUrl;
    }

    public void setLaunchImgUrl(String launchImgUrl)
    {
        this.launchImgUrl = launchImgUrl;
    }

    public String getConsultQq()
    {
        return consultQq;
    }

    public void setConsultQq(String consultQq)
    {
        this.consultQq = consultQq;
    }

    public String getPolyvData()
    {
        return polyvData;
    }

    public void setPolyvData(String polyvData)
    {
        this.polyvData = polyvData;
    }

    private String launchImg;
    private String launchImgUrl;

    private String classmates;
    private String course;
    private String explain;
    private String feedback;
    private String homework;
    private String noVipNoSchool;
    private String note;
    private String rank;
    private String ratting;
    private String schedule;
    /**
     * Defaults to 0 like published, so 0 is also the value seen when the setter was never called.
     */
    private int showDiamond;
    private String signature;
    private String solution;
    /**
     * Independent of noVipNoSchool above. Each has its own accessors, and nothing here keeps the
     * two consistent.
     */
    private String vipNoSchool;

    public String getVipNoSchool()
    {
        return vipNoSchool;
    }

    public void setVipNoSchool(String vipNoSchool)
    {
        this.vipNoSchool = vipNoSchool;
    }

    public String getClassmates()
    {
        return classmates;
    }

    public void setClassmates(String classmates)
    {
        this.classmates = classmates;
    }

    public String getCourse()
    {
        return course;
    }

    public void setCourse(String course)
    {
        this.course = course;
    }

    public String getExplain()
    {
        return explain;
    }

    public void setExplain(String explain)
    {
        this.explain = explain;
    }

    public String getFeedback()
    {
        return feedback;
    }

    public void setFeedback(String feedback)
    {
        this.feedback = feedback;
    }

    public String getHomework()
    {
        return homework;
    }

    public void setHomework(String homework)
    {
        this.homework = homework;
    }

    public String getNoVipNoSchool()
    {
        return noVipNoSchool;
    }

    public void setNoVipNoSchool(String noVipNoSchool)
    {
        this.noVipNoSchool = noVipNoSchool;
    }

    public String getNote()
    {
        return note;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public PageUrls getPageUrls()
    {
        return pageUrls;
    }

    public void setPageUrls(PageUrls pageUrls)
    {
        this.pageUrls = pageUrls;
    }

    public int getPublished()
    {
        return published;
    }

    public void setPublished(int published)
    {
        this.published = published;
    }

    public String getRank()
    {
        return rank;
    }

    public void setRank(String rank)
    {
        this.rank = rank;
    }

    public String getRatting()
    {
        return ratting;
    }

    public void setRatting(String ratting)
    {
        this.ratting = ratting;
    }

    public String getSchedule()
    {
        return schedule;
    }

    public void setSchedule(String schedule)
    {
        this.schedule = schedule;
    }

    public int getShowDiamond()
    {
        return showDiamond;
    }

    public void setShowDiamond(int showDiamond)
    {
        this.showDiamond = showDiamond;
    }

    public String getSignature()
    {
        return signature;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    public String getSolution()
    {
        return solution;
    }

    public void setSolution(String solution)
    {
        this.solution = solution;
    }

}
