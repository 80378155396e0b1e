/*
 * Serializable course detail holding buy and comment counts, category, cover, expiry length,
 * keywords, price, teacher, type, name, user phone, chapter list and the last period learned. The
 * full constructor fills every field except chapters, which stays null until setChapters is
 * called. The empty constructor leaves all fields at their defaults. Most numbers are ints, but id
 * and lastLearnPeriodId are boxed Longs and can be null.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:课程信息详情
 */
public class CourseDetailVo implements Serializable {
    /**
     * Checked only against this class during deserialization, so sharing its number with
     * CourseValidateResultVo has no effect.
     */
    private static final long serialVersionUID = 1875423425L;
    private Long id;
    private int buyCount;//购买人数
    private int categoryId;
    private String categoryName;
    /**
     * Each ChaptersVo holds its periods, so this list is the top of the chapter-period tree.
     * Neither constructor sets it.
     */
    private List<ChaptersVo> chapters;
    private int commentNum;
    private String coverImageUrl;
    private int expiryDayCount;
    private String keywords;
    private int periodCount;
    /**
     * An int here, while CourseVo keeps its price as a Double.
     */
    private int price;
    private int teacherId;
    private String teacherName;
    private int type;
    private String name;
    private String userPhoneNum;
    /**
     * Boxed, so it can be null, unlike the int fields, which default to 0.
     */
    private Long lastLearnPeriodId;//最后学习periodId

    public CourseDetailVo() {
    }

    /**
     * Parameters follow the field order, leaving out chapters. Several int parameters sit side by
     * side, such as categoryId and commentNum, and swapping them still compiles, so call sites
     * must keep this order.
     */
    public CourseDetailVo(Long id, int buyCount, int categoryId, String categoryName, int commentNum,
                          String coverImageUrl, int expiryDayCount, String keywords, int periodCount,
                          int price, int teacherId, String teacherName, int type, String name,
                          String userPhoneNum, Long lastLearnPeriodId) {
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
        this.type = type;
        this.name = name;
        this.userPhoneNum = userPhoneNum;
        this.lastLearnPeriodId = lastLearnPeriodId;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ChaptersVo> getChapters() {
        return chapters;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public int getExpiryDayCount() {
        return expiryDayCount;
    }

    /**
     * Returns the boxed id, which may be null; unboxing it to a long then throws.
     */
    public Long getId() {
        return id;
    }

    public String getKeywords() {
        return keywords;
    }

    public Long getLastLearnPeriodId() {
        return lastLearnPeriodId;
    }

    public String getName() {
        return name;
    }

    public int getPeriodCount() {
        return periodCount;
    }

    public int getPrice() {
        return price;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getType() {
        return type;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChapters(List<ChaptersVo> chapters) {
        this.chapters = chapters;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setExpiryDayCount(int expiryDayCount) {
        this.expiryDayCount = expiryDayCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLastLearnPeriodId(Long lastLearnPeriodId) {
        this.lastLearnPeriodId = lastLearnPeriodId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriodCount(int periodCount) {
        this.periodCount = periodCount;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    @Override
    public String toString() {
        // Lists every field except userPhoneNum and lastLearnPeriodId. chapters prints through
        // ChaptersVo.toString, which in turn prints its periods.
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
}
