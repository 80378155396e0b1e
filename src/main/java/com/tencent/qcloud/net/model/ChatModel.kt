package com.tencent.qcloud.net.model

/**
 * One message of the chat server. type: 1 text, 3 option, 4 image, 5 contact form, 6 html;
 * fromType 2 is the customer (this app's user).
 */
class ChatModel {
    var id: String = ""
    var content: String = ""
    var type: Int = 1
    var fromType: Int = 0
    var sendAt: String = ""
    var fromUser: FromUser? = null

    class FromUser {
        var name: String? = null
        var faceUrl: String? = null
    }
}
