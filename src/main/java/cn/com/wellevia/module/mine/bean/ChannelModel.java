/*
 * Holds one option shown at registration. Every field is a String set and read without checks, so
 * a field absent from the data stays null.
 */
package cn.com.wellevia.module.mine.bean;

import java.io.Serializable;

/**
 * 注册渠道/学历选项: its name, its images (normal and selected), and the value (channel) or id (identity) sent back on register.
 */
public class ChannelModel implements Serializable {
    private String name;
    private String imgUrl;
    private String hoverImgUrl;
    /**
     * value and id are both kept as Strings; neither is checked or converted here.
     */
    private String value;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHoverImgUrl() {
        return hoverImgUrl;
    }

    public void setHoverImgUrl(String hoverImgUrl) {
        this.hoverImgUrl = hoverImgUrl;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
