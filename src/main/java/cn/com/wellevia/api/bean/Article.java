/*
 * Serializable article record, read and written through plain getters and setters, with no logic
 * of its own.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 文章.
 */
public class Article implements Serializable {
    private long id;
    private String title;
    private String coverImageUrl;
    /**
     * An int count that is neither bounded nor checked here.
     */
    private int clickNum;
    /**
     * Kept as raw text; no date format is parsed or enforced.
     */
    private String publishAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }
}
