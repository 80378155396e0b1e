package cn.com.wellevia.module.mine.bean;

import java.io.Serializable;

/**
 * 注册渠道/学历选项: its name and its images (normal and selected).
 */
public class ChannelModel implements Serializable {
    private String name;
    private String imgUrl;
    private String hoverImgUrl;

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
}
