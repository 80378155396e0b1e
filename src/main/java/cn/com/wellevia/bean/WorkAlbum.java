/*
 * Holds a coaching date string, an id and the id of the next set, read and written through plain
 * accessors. The int fields read 0 until set.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;

public class WorkAlbum implements Serializable {

    private String coachDate;
    private int id;
    private int nextSetId;

    public String getCoachDate() {
        return coachDate;
    }

    public int getId() {
        return id;
    }

    public int getNextSetId() {
        return nextSetId;
    }

    public void setCoachDate(String coachDate) {
        this.coachDate = coachDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNextSetId(int nextSetId) {
        this.nextSetId = nextSetId;
    }
}
