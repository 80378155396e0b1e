/*
 * Serializable leave record with an int id, start and end date strings, a day count, and a
 * validity flag read through isValid.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 请假记录.
 */
public class LeaveRecords implements Serializable {
    private int id;
    private String startDate;
    private String endDate;
    /**
     * Stored on its own rather than computed from startDate and endDate, so the three values can
     * disagree.
     */
    private int dayCount;
    private boolean valid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
