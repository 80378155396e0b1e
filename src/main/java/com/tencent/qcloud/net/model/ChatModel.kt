package com.tencent.qcloud.net.model

/**
 * 客服会话的一条消息: fromType 1 = customer service, 2 = the user; type 3 = system message;
 * content is text or an image JSON; sendAt is "yyyy-MM-dd HH:mm:ss".
 */
class ChatModel {
    var id: String = ""
    var type: Int = 0
    var fromType: Int = 0
    var content: String = ""
    var sendAt: String = ""
    var fromUser: FromUser? = null

    class FromUser {
        var faceUrl: String? = null
    }
}
