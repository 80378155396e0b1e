/*
 * Serializable record of one course's state: an int course id and a status code, two
 * qualified-question counts, and two time strings, all stored as given through getters and
 * setters.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 学员在一门课程的学习状态.
 */
public class CourseStates implements Serializable {
    private int courseId;
    /**
     * An int code; this class defines none of its values.
     */
    private int status;
    private int qualifiedQuestionCount;
    /**
     * Counted separately from qualifiedQuestionCount; this class does not relate the two counts.
     */
    private int qualifiedCreationQuestionCount;
    /**
     * unlockAt and expiryAt are raw strings that nothing here parses or compares, so no order
     * between them is enforced.
     */
    private String unlockAt;
    private String expiryAt;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getQualifiedQuestionCount() {
        return qualifiedQuestionCount;
    }

    public void setQualifiedQuestionCount(int qualifiedQuestionCount) {
        this.qualifiedQuestionCount = qualifiedQuestionCount;
    }

    public int getQualifiedCreationQuestionCount() {
        return qualifiedCreationQuestionCount;
    }

    public void setQualifiedCreationQuestionCount(int qualifiedCreationQuestionCount) {
        this.qualifiedCreationQuestionCount = qualifiedCreationQuestionCount;
    }

    public String getUnlockAt() {
        return unlockAt;
    }

    public void setUnlockAt(String unlockAt) {
        this.unlockAt = unlockAt;
    }

    public String getExpiryAt() {
        return expiryAt;
    }

    public void setExpiryAt(String expiryAt) {
        this.expiryAt = expiryAt;
    }
}
