/*
 * Serializable record of one validation result that links a user to a course and a period, with a
 * data string and a creation time. Every field is a boxed Long or a String, so any of them may be
 * null. The empty constructor leaves them all null.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;

/**
 * Description:课程验证结果信息
 */
public class CourseValidateResultVo implements Serializable {
    private static final long serialVersionUID = 1875423425L;
    private Long id;
    private Long courseId;
    private Long periodId;
    private Long userId;
    private String data;
    /**
     * A Long, not a formatted date; this class does not fix its unit.
     */
    private Long createTime;

    public CourseValidateResultVo() {
    }

    /**
     * Fills all six fields with no defaults or checks, so nulls pass straight through.
     */
    public CourseValidateResultVo(Long id, Long courseId, Long periodId, Long userId, String data, Long createTime) {
        this.id = id;
        this.courseId = courseId;
        this.periodId = periodId;
        this.userId = userId;
        this.data = data;
        this.createTime = createTime;
    }

    public Long getCourseId() {
        return courseId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getData() {
        return data;
    }

    public Long getId() {
        return id;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
