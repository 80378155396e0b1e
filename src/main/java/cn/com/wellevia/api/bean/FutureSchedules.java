/*
 * Serializable schedule entry that holds only strings: an alias, start and end times, a title and
 * a description.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 班级日程: one scheduled item of the class.
 */
public class FutureSchedules implements Serializable {
    /**
     * Kept separate from title and not derived from it.
     */
    private String alias;
    /**
     * startTime and endTime are raw text; this class neither parses them nor checks that the start
     * comes before the end.
     */
    private String startTime;
    private String endTime;
    private String title;
    private String description;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
