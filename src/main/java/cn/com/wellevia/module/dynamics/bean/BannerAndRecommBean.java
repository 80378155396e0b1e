/*
 * Holds the two lists of the community recommendation page: banners, each able to feed an XBanner
 * carousel, and content cards with title, description, image and link. Both lists start null and
 * are stored and returned as given, without copies.
 */
package cn.com.wellevia.module.dynamics.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 社区推荐页: its banners and its recommended contents.
 */
public class BannerAndRecommBean implements Serializable {
    private List<BannersBean> banners;
    private List<ContentsBean> contents;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    public void setContents(List<ContentsBean> contents) {
        this.contents = contents;
    }

    /**
     * Extends the XBanner library's SimpleBannerInfo so a banner list can be handed to that
     * carousel directly; the carousel takes its image from getXBannerUrl.
     */
    public static class BannersBean extends SimpleBannerInfo {
        private String imageUrl;
        private String url;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The carousel gets imageUrl; url, the link target, is never returned here, so a click
         * handler has to read getUrl itself.
         */
        @Override
        public Object getXBannerUrl() {
            return imageUrl;
        }
    }

    /**
     * A recommended content card; unlike BannersBean it carries its own title and description.
     */
    public static class ContentsBean implements Serializable {
        private String title;
        private String description;
        private String imageUrl;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
