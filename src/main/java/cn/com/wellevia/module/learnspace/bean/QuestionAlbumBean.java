/*
 * Serializable record of a coaching date string, a long id, a next set id and a work count, stored
 * and returned through plain accessors with no checks.
 */
package cn.com.wellevia.module.learnspace.bean;

import java.io.Serializable;

public class QuestionAlbumBean implements Serializable {
    private String coachDate;
    private long id;
    private int nextSetId;
    private int workNum;

    public int getWorkNum() {
        return workNum;
    }

    public void setWorkNum(int workNum) {
        this.workNum = workNum;
    }

    public String getCoachDate() {
        return coachDate;
    }

    public void setCoachDate(String coachDate) {
        this.coachDate = coachDate;
    }

    public long getId() {
        return id;
    }

    /**
     * The parameter is an int and is widened into the long id field, so ids set here stay within
     * int range.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getNextSetId() {
        return nextSetId;
    }

    public void setNextSetId(int nextSetId) {
        this.nextSetId = nextSetId;
    }
}
