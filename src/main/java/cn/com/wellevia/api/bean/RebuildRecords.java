/*
 * Records one entry with a course-state id, a creation time kept as a raw string, a day count and
 * an id, as a serializable bean of plain getters and setters.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

public class RebuildRecords  implements Serializable {
    private int courseStateId;
    /**
     * Kept as an unparsed string. This class does no date parsing or validation.
     */
    private String createAt;
    private int dayCount;
    private int id;

    public int getCourseStateId() {
        return courseStateId;
    }

    public void setCourseStateId(int courseStateId) {
        this.courseStateId = courseStateId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
