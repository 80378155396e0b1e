/*
 * Holds integer codes for the kinds of item a coupon can apply to.
 */
package cn.com.wellevia.module.mine.coupons.bean;

public class CouponCourseType {
    public static final int course = 0;//课程
    public static final int special_class = 10;
    public static final int vip = 5;//VIP
    public static final int course_package = 12;

}
