/*
 * Serializable entry record with string title, imageUrl and url fields, an int resImg and a
 * needLogin flag, all plain fields with accessors.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 功能入口 (学习区/其他区): title, image (URL or bundled drawable), link and whether it needs sign-in.
 */
public class TabInfo implements Serializable {
    private String title;
    private String imageUrl;
    /**
     * An int that defaults to 0 when unset. This class does not choose between it and imageUrl, so
     * callers decide which one wins when both are present.
     */
    private int resImg;
    private String url;
    private boolean needLogin;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getResImg() {
        return resImg;
    }

    public void setResImg(int resImg) {
        this.resImg = resImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }
}
