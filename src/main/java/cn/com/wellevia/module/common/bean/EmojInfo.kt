package cn.com.wellevia.module.common.bean

import java.io.Serializable

/**
 * 表情包: a group of emojis with its cover picture, each with its picture (url) and cover picture.
 */
class EmojInfo : Serializable {
    var coverImgUrl: String? = null
    var emojis: List<Emoj>? = null

    class Emoj : Serializable {
        var name: String? = null
        var url: String? = null
        var coverImgUrl: String? = null
    }
}
