/*
 * Plain holder for one favorited article, with its long id, title and cover image URL, through
 * getters and setters only; Serializable, so it can go into a Bundle.
 */
package cn.com.wellevia.module.mine.collection.bean;

import java.io.Serializable;

/**
 * 收藏的文章.
 */
public class MyFavoriteArticleBean implements Serializable {
    private long id;
    private String title;
    private String coverImageUrl;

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
}
