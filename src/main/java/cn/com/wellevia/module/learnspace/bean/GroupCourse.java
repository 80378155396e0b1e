/*
 * Serializable holder for one course entry: its name, a numeric state id, a short name and a
 * lastUnlock flag. Each value has a plain getter and setter with no checks, so whatever the caller
 * stores is returned unchanged.
 */
package cn.com.wellevia.module.learnspace.bean;

import java.io.Serializable;

public class GroupCourse implements Serializable {
    private String courseName;
    private int courseStateId;
    private String simpleName;

    public boolean isLastUnlock() {
        return lastUnlock;
    }

    public void setLastUnlock(boolean lastUnlock) {
        this.lastUnlock = lastUnlock;
    }

    /**
     * Declared after its accessors, but it is an ordinary field that stays false until
     * setLastUnlock is called.
     */
    private boolean lastUnlock;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseStateId() {
        return courseStateId;
    }

    public void setCourseStateId(int courseStateId) {
        this.courseStateId = courseStateId;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }
}
