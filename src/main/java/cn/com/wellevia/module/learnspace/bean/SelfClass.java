/*
 * Holds one owned course: its id, the full CourseVo, and the expiry kept as a raw string with no
 * parsing or checks.
 */
package cn.com.wellevia.module.learnspace.bean;

import cn.com.wellevia.bean.CourseVo;
import java.io.Serializable;

/**
 * 自选课程: a course the user has, with its validity.
 */
public class SelfClass implements Serializable {
    /**
     * A primitive long that reads 0 when unset, kept apart from any id inside course.
     */
    private long courseId;
    private String expiryAt;
    private CourseVo course;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getExpiryAt() {
        return expiryAt;
    }

    public void setExpiryAt(String expiryAt) {
        this.expiryAt = expiryAt;
    }

    public CourseVo getCourse() {
        return course;
    }

    public void setCourse(CourseVo course) {
        this.course = course;
    }
}
