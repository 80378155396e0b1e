/*
 * Serializable image record with two links and integer dimensions, filled and read only through
 * plain getters and setters.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 作品图片: its url, the original-size url and its size in pixels.
 */
public class AppImages implements Serializable {
    private String url;
    private String original;
    /**
     * Width and height stay 0 when unset, so a caller sizing a view or computing a ratio from them
     * must allow for 0.
     */
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
