/*
 * Serializable course summary holding counts, category, cover, description, discount period and
 * price, expiry length, free flag, keywords, targeting, teacher details, type and total video
 * length. Most numbers are boxed as Integer, Long or Double and may be null. teacherId, type and
 * videoLength are ints that default to 0. Discount dates are kept as Strings, and videoLength has
 * a getter but no setter in this class.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;

/**
 * Description:课程信息
 */
public class CourseVo implements Serializable {
    /**
     * Boxed, so a fresh instance reads null here, and unboxing it to an int needs a null check
     * first.
     */
    private Integer buyCount;
    private Long categoryId;
    private Integer commentNum;
    private String coverImageUrl;
    private String description;
    /**
     * Both discount dates stay as Strings; nothing in this class parses them or checks that the
     * start comes before the end.
     */
    private String discountEndDate;
    /**
     * Prices are Doubles here, unlike the int price in CourseDetailVo. free is a separate flag, so
     * a course can be marked free whatever price holds.
     */
    private Double discountPrice;
    private String discountStartDate;
    private Integer expiryDayCount;
    private Long id;
    private boolean free;
    private String keywords;
    private String name;
    private Integer periodCount;
    private Double price;
    private String targeting;
    private int teacherId;
    private String teacherName;
    private int type;
    private String teacherFaceUrl;
    /**
     * For example, 5400 here means 90 minutes.
     */
    private int videoLength;    //视频总时长(秒)

    public Integer getBuyCount() {
        return buyCount;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountEndDate() {
        return discountEndDate;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountStartDate() {
        return discountStartDate;
    }

    public Integer getExpiryDayCount() {
        return expiryDayCount;
    }

    public Long getId() {
        return id;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getName() {
        return name;
    }

    public Integer getPeriodCount() {
        return periodCount;
    }

    public Double getPrice() {
        return price;
    }

    public String getTargeting() {
        return targeting;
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

    public String getTeacherFaceUrl() {
        return teacherFaceUrl;
    }

    /**
     * Reads the primitive flag, which is false on a fresh instance.
     */
    public boolean isFree() {
        return free;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountEndDate(String discountEndDate) {
        this.discountEndDate = discountEndDate;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountStartDate(String discountStartDate) {
        this.discountStartDate = discountStartDate;
    }

    public void setExpiryDayCount(Integer expiryDayCount) {
        this.expiryDayCount = expiryDayCount;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriodCount(Integer periodCount) {
        this.periodCount = periodCount;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setTargeting(String targeting) {
        this.targeting = targeting;
    }

    public void setTeacherFaceUrl(String teacherFaceUrl) {
        this.teacherFaceUrl = teacherFaceUrl;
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

    @Override
    public String toString() {
        // Prints every field except videoLength. teacherId is wrapped in quotes although it is an
        // int.
        return "CourseVo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", categoryId=" + categoryId +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", targeting='" + targeting + '\'' +
                ", buyCount=" + buyCount +
                ", price=" + price +
                ", expiryDayCount=" + expiryDayCount +
                ", discountPrice=" + discountPrice +
                ", discountStartDate='" + discountStartDate + '\'' +
                ", discountEndDate='" + discountEndDate + '\'' +
                ", keywords='" + keywords + '\'' +
                ", description='" + description + '\'' +
                ", periodCount=" + periodCount +
                ", commentNum=" + commentNum +
                ", type=" + type +
                ", free=" + free +
                ", teacherName='" + teacherName + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ",teacherFaceUrl=" + teacherFaceUrl + '\'' +
                '}';
    }

    /**
     * A fresh instance returns 0. Dividing by 60 gives minutes, so 125 is 2 minutes and 5 seconds.
     */
    public int getVideoLength() {
        return videoLength;
    }
}
