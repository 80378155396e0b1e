/*
 * Records a user's learning progress on one course: the course and its id, whether and when it was
 * finished, when it was last studied, and the last period's id, name and watch-to value. Times and
 * positions are kept as strings and are not parsed here. The class is Serializable without a
 * declared serialVersionUID.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;

public class UserCourseLearnVo implements Serializable{
    private CourseVo course;
    private long courseId;
    /**
     * finish is a Boolean wrapper and stays null until set. Assigning getFinish() to a boolean
     * then throws NullPointerException, so check for null before unboxing.
     */
    private Boolean finish;
    private String finishAt;
    private long id;
    private String lastLearnAt;
    /**
     * This is a String, unlike the numeric ids here and in PeriodsVo, so comparing it with a
     * period id needs a conversion.
     */
    private String lastLearnPeriodId;
    private String lastLearnPeriodName;
    private String lastPeriodWatchTo;


    public CourseVo getCourse() {
        return course;
    }

    public long getCourseId() {
        return courseId;
    }

    public Boolean getFinish() {
        return finish;
    }

    public String getFinishAt() {
        return finishAt;
    }

    public long getId() {
        return id;
    }

    public String getLastLearnAt() {
        return lastLearnAt;
    }

    public String getLastLearnPeriodId() {
        return lastLearnPeriodId;
    }

    public String getLastLearnPeriodName() {
        return lastLearnPeriodName;
    }

    public String getLastPeriodWatchTo() {
        return lastPeriodWatchTo;
    }

    public void setCourse(CourseVo course) {
        this.course = course;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setFinish(Boolean finish) {
        this.finish = finish;
    }

    public void setFinishAt(String finishAt) {
        this.finishAt = finishAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastLearnAt(String lastLearnAt) {
        this.lastLearnAt = lastLearnAt;
    }

    public void setLastLearnPeriodId(String lastLearnPeriodId) {
        this.lastLearnPeriodId = lastLearnPeriodId;
    }

    public void setLastLearnPeriodName(String lastLearnPeriodName) {
        this.lastLearnPeriodName = lastLearnPeriodName;
    }

    public void setLastPeriodWatchTo(String lastPeriodWatchTo) {
        this.lastPeriodWatchTo = lastPeriodWatchTo;
    }



}
