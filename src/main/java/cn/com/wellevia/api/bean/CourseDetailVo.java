/*
 * Carries the full detail of one course as a mutable, serializable bean whose values arrive
 * through the 18-argument constructor or the setters and are read back through the getters. The
 * constructor never assigns chapters, tags or content, so these stay null until their setters run.
 * lastLearnPeriodId has two setter overloads, one boxed and one primitive, which both write the
 * same primitive field. toString reports only part of the state, so fields it leaves out never
 * show up in logs built from it.
 */
package cn.com.wellevia.api.bean;

import cn.com.wellevia.api.bean.json.Tags;

import java.io.Serializable;
import java.util.List;

public class CourseDetailVo implements Serializable {

    /**
     * Pinning this value keeps earlier serialized instances readable while the fields stay
     * compatible. Changing it makes Java deserialization of those instances fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1875423425L;
    /**
     * A boxed Long, so unlike the primitive numeric fields it is null until set. That covers both
     * an object built with the no-arg constructor and one built with a null argument.
     */
    private Long id;
    private int buyCount;
    private int categoryId;
    private String categoryName;
    private List<ChaptersVo> chapters; //章节
    private int commentNum;  //评论数
    private String coverImageUrl; //课程封面
    private int expiryDayCount;
    private String keywords;
    private int periodCount;
    /**
     * The price is held as a double and passed through unchanged, with no rounding or currency
     * handling here.
     */
    private double price;
    private int teacherId;
    private String teacherName;
    private String teacherFaceUrl;
    private int type; //课程类型
    private String name; //课程名字
    private String userPhoneNum;
    /**
     * A primitive, so it reads as 0 when never set, and a stored 0 cannot be told apart from "no
     * period learned yet".
     */
    private long lastLearnPeriodId;
    private String description;
    private List<Tags> tags;
    private String content;  //课程详情介绍

    /**
     * teacherFaceUrl, userPhoneNum, lastLearnPeriodId, description, tags and content are left out.
     * chapters is printed through the list's own toString, which prints "null" when the list is
     * unset.
     */
    @Override
    public String toString() {
        return "CourseDetailVo{" +
                "id=" + id +
                ", buyCount=" + buyCount +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", chapters=" + chapters +
                ", commentNum=" + commentNum +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", expiryDayCount=" + expiryDayCount +
                ", keywords='" + keywords + '\'' +
                ", periodCount=" + periodCount +
                ", price=" + price +
                ", teacherId=" + teacherId +
                ", teacherName='" + teacherName + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                '}';
    }

    public String getTeacherFaceUrl() {
        return teacherFaceUrl;
    }

    public void setTeacherFaceUrl(String teacherFaceUrl) {
        this.teacherFaceUrl = teacherFaceUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<ChaptersVo> getChapters() {
        return chapters;
    }

    public void setChapters(List<ChaptersVo> chapters) {
        this.chapters = chapters;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public int getExpiryDayCount() {
        return expiryDayCount;
    }

    public void setExpiryDayCount(int expiryDayCount) {
        this.expiryDayCount = expiryDayCount;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getPeriodCount() {
        return periodCount;
    }

    public void setPeriodCount(int periodCount) {
        this.periodCount = periodCount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLastLearnPeriodId() {
        return lastLearnPeriodId;
    }

    /**
     * Unboxes its argument, so passing a null Long throws NullPointerException. A call with a Long
     * object resolves to this overload, while a primitive long argument resolves to the overload
     * below.
     */
    public void setLastLearnPeriodId(Long lastLearnPeriodId) {
        this.lastLearnPeriodId = lastLearnPeriodId;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The primitive overload, chosen for long arguments, so it never has to unbox.
     */
    public void setLastLearnPeriodId(long lastLearnPeriodId) {
        this.lastLearnPeriodId = lastLearnPeriodId;
    }

    /**
     * Assigns 18 fields in declaration order but not chapters, tags or content. Callers must set
     * those afterwards or the getters return null.
     */
    public CourseDetailVo(Long id, int buyCount, int categoryId, String categoryName, int commentNum, String coverImageUrl, int expiryDayCount, String keywords, int periodCount, double price, int teacherId, String teacherName, String teacherFaceUrl, int type, String name, String userPhoneNum, long lastLearnPeriodId, String description) {
        this.id = id;
        this.buyCount = buyCount;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.commentNum = commentNum;
        this.coverImageUrl = coverImageUrl;
        this.expiryDayCount = expiryDayCount;
        this.keywords = keywords;
        this.periodCount = periodCount;
        this.price = price;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.teacherFaceUrl = teacherFaceUrl;
        this.type = type;
        this.name = name;
        this.userPhoneNum = userPhoneNum;
        this.lastLearnPeriodId = lastLearnPeriodId;
        this.description = description;
    }

    /**
     * Leaves every field at its Java default: null for id and all references, 0 or 0.0 for the
     * numbers.
     */
    public CourseDetailVo() {
    }
}
