/*
 * Carries one home-page advertisement as three strings: an image address, a type and a target.
 * They are filled and read through plain accessors. type is kept as a String rather than a number,
 * and toString prints all three fields.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;

public class HomePageAd implements Serializable {
    private String imageUrl;
    private String type;
    private String target;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "HomePageAd{" +
                "imageUrl='" + imageUrl + '\'' +
                ", type='" + type + '\'' +
                ", target='" + target + '\'' +
                '}';
    }
}
