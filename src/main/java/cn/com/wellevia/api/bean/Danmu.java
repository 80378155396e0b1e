/*
 * Serializable record of one on-screen comment, tied to its period through periodId and carrying
 * its own long id, text and creation-time string.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 弹幕: a comment shown over the period's video at timeAt (seconds).
 */
public class Danmu implements Serializable {
    private long id;
    private long periodId;
    private String content;
    /**
     * Kept as a long with no range check, so a value past the video's end is stored as given.
     */
    private long timeAt;
    private String createAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimeAt() {
        return timeAt;
    }

    public void setTimeAt(long timeAt) {
        this.timeAt = timeAt;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }
}
