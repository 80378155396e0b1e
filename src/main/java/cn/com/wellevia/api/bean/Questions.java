/*
 * Serializable work record with a long id and a list of its own nested AppImages type. That nested
 * AppImages keeps only url and original. It is a different class from the top-level AppImages
 * bean, which also has width and height, so the two cannot be used in place of each other.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作业下提交的作品: its id and images.
 */
public class Questions implements Serializable {
    private long id;
    private List<AppImages> appImages;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<AppImages> getAppImages() {
        return appImages;
    }

    public void setAppImages(List<AppImages> appImages) {
        this.appImages = appImages;
    }

    public static class AppImages implements Serializable {
        private String url;
        private String original;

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
    }
}
