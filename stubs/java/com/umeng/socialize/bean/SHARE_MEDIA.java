// Stand-in for Umeng Share's SHARE_MEDIA (com.umeng.socialize, not served): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA;

    public String getName() {
        return name();
    }

    /** The platform of that name, or null when there is none. */
    public static SHARE_MEDIA convertToEmun(String name) {
        for (SHARE_MEDIA media : values()) {
            if (media.getName().equals(name)) {
                return media;
            }
        }
        return null;
    }
}
