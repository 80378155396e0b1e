/*
 * Holds the home-page layout answer as one Serializable object: two lists of BannerInfo, one for
 * the banner carousel and one for course and article picks, plus navigation entries, top ads and
 * floating-ad entries, each in its own nested bean type. Every field is set and read through plain
 * accessors with no checks. An absent list stays null, and a getter returns the stored list
 * itself, not a copy. The nested beans also implement Serializable, so their entries can be
 * serialized along with the outer object.
 */
package cn.com.wellevia.module.head.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页布局: banners, course/article recommendations, navigation, top ads and the floating ad.
 */
public class HeadDataModel implements Serializable {
    /**
     * banner and courseArticles use the concrete ArrayList type, unlike the List fields below, so
     * their setters accept only an ArrayList.
     */
    private ArrayList<BannerInfo> banner;
    private ArrayList<BannerInfo> courseArticles;
    private List<NavListBean> navList;
    private List<TopAdsBean> topAds;
    private List<ShowAdBean> showAd;

    public ArrayList<BannerInfo> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<BannerInfo> banner) {
        this.banner = banner;
    }

    public ArrayList<BannerInfo> getCourseArticles() {
        return courseArticles;
    }

    public void setCourseArticles(ArrayList<BannerInfo> courseArticles) {
        this.courseArticles = courseArticles;
    }

    public List<NavListBean> getNavList() {
        return navList;
    }

    public void setNavList(List<NavListBean> navList) {
        this.navList = navList;
    }

    public List<TopAdsBean> getTopAds() {
        return topAds;
    }

    public void setTopAds(List<TopAdsBean> topAds) {
        this.topAds = topAds;
    }

    public List<ShowAdBean> getShowAd() {
        return showAd;
    }

    public void setShowAd(List<ShowAdBean> showAd) {
        this.showAd = showAd;
    }

    /**
     * One navigation entry with a title, an image address and a url. TopAdsBean carries the same
     * three fields but is a separate type, so the two lists cannot hold each other's entries.
     */
    public static class NavListBean implements Serializable {
        private String title;
        private String imageUrl;
        private String url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class TopAdsBean implements Serializable {
        private String title;
        private String imageUrl;
        private String url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One floating-ad entry. id and repeatType are primitives, so an entry whose values were never
     * set reads 0 for both rather than null.
     */
    public static class ShowAdBean implements Serializable {
        private long id;
        private String url;
        private int repeatType;
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getRepeatType() {
            return repeatType;
        }

        public void setRepeatType(int repeatType) {
            this.repeatType = repeatType;
        }
    }
}
