/*
 * Pairs a purchased course with its purchase time, its latest learning history and a long-term
 * validity flag, all set and read through plain accessors.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;

/**
 * Because the class is Serializable, course and history must each be serializable or null when an
 * instance is written.
 */
public class MyCourseVo implements Serializable {

    /**
     * 购买时间
     */
    private String buyAt;

    /**
     * 课程详情
     */
    private CourseVo course;

    /**
     * courseId is an int here, while UserCourseLearnVo keeps courseId as a long. Nothing ties this
     * value to the course or history objects.
     */
    private int courseId;

    /**
     * 最后学习的历史
     */
    private UserCourseLearnVo history;

    /**
     * 是否是长期有效课程
     */
    private boolean longExpiry;

    public String getBuyAt() {
        return buyAt;
    }

    public CourseVo getCourse() {
        return course;
    }

    public int getCourseId() {
        return courseId;
    }

    public UserCourseLearnVo getHistory() {
        return history;
    }

    public boolean isLongExpiry() {
        return longExpiry;
    }

    public void setBuyAt(String buyAt) {
        this.buyAt = buyAt;
    }

    public void setCourse(CourseVo course) {
        this.course = course;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setHistory(UserCourseLearnVo history) {
        this.history = history;
    }

    public void setLongExpiry(boolean longExpiry) {
        this.longExpiry = longExpiry;
    }
}
