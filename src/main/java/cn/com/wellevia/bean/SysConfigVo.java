/*
 * Holds system settings: a launch image and its link, a consult QQ number, a PageUrls group and a
 * polyvData string. Instances are Serializable with a fixed serialVersionUID, and a static key
 * string is shared by all instances.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;

@SuppressWarnings("unused")
public class SysConfigVo  implements Serializable {

    private static final long serialVersionUID = 1612804324L;

    /**
     * Public, static and not final, so it can be assigned directly or through setSysconfigKey.
     * Either change is seen by every later caller of getSysconfigKey, and static fields are not
     * written when an instance is serialized.
     */
    public static String SYSCONFIG_KEY = "SysConfigVo";

    /**
     * 启动屏
     */
    private String launchImg;

    /**
     * 启动屏LInk
     */
    private String launchImgUrl;

    /**
     * 客服QQ
     */
    private String consultQq;

    /**
     * URL 说明
     */
    private PageUrls pageUrls;

    /**
     * 保利威基础数据
     */
    private String polyvData;

    public static String getSysconfigKey() {
        return SYSCONFIG_KEY;
    }

    public static void setSysconfigKey(String key) {
        SysConfigVo.SYSCONFIG_KEY = key;
    }

    public String getConsultQq() {
        return consultQq;
    }

    public String getLaunchImg() {
        return launchImg;
    }

    public String getLaunchImgUrl() {
        return launchImgUrl;
    }

    public PageUrls getPageUrls() {
        return pageUrls;
    }

    public String getPolyvData() {
        return polyvData;
    }

    public void setConsultQq(String consultQq) {
        this.consultQq = consultQq;
    }

    public void setLaunchImg(String launchImg) {
        this.launchImg = launchImg;
    }

    public void setLaunchImgUrl(String launchImgUrl) {
        this.launchImgUrl = launchImgUrl;
    }

    public void setPageUrls(PageUrls pageUrls) {
        this.pageUrls = pageUrls;
    }

    public void setPolyvData(String polyvData) {
        this.polyvData = polyvData;
    }

    /**
     * Leaves out polyvData. pageUrls prints through Object's default toString, because PageUrls
     * defines none.
     */
    @Override
    public String toString() {
        return "SysConfigVo{" +
                "launchImg='" + launchImg + '\'' +
                ", launchImgUrl='" + launchImgUrl + '\'' +
                ", consultQq='" + consultQq + '\'' +
                ", pageUrls=" + pageUrls +
                '}';
    }
}
