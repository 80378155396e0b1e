package com.tencent.qcloud.net.model

/**
 * One option-window setting; content is the options' JSON array as a string.
 */
class ListAllModel {
    var title: String = ""
    var secondTitle: String = ""
    var content: String = ""
}
