/*
 * Plain holder for one course or class that a coupon applies to, with getters and setters and no
 * logic; Serializable, so it can go into a Bundle.
 */
package cn.com.wellevia.module.mine.coupons.bean;

import java.io.Serializable;

/**
 * 优惠券可用的课程/班级: id, type, name, image and price.
 */
public class RangCourseBean implements Serializable {
    private long id;
    /**
     * Integer kind code; nothing here maps it to course or class.
     */
    private int type;
    private String name;
    private String imageUrl;
    /**
     * Stored as a double, so amounts such as 0.1 are binary approximations; no rounding or
     * currency handling happens here.
     */
    private double price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
