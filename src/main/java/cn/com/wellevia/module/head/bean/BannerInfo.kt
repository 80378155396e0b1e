package cn.com.wellevia.module.head.bean

import com.stx.xhb.androidx.entity.SimpleBannerInfo

/**
 * 轮播图/推荐位: image, link, title and the image's average colour (ave, hex without '#').
 */
class BannerInfo : SimpleBannerInfo() {
    var imageUrl: String? = null
    var url: String? = null
    var title: String? = null
    var ave: String? = null

    override fun getXBannerUrl(): Any? {
        return imageUrl
    }
}
