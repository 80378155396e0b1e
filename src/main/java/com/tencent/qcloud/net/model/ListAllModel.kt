package com.tencent.qcloud.net.model

/**
 * 咨询弹窗内容: content holds the options as a JSON list text.
 */
class ListAllModel {
    var content: String? = null
}
