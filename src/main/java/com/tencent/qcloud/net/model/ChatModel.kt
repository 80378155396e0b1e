package com.tencent.qcloud.net.model

/**
 * One message of the chat server. type: 1 text, 3 option, 4 image, 5 contact form, 6 html;
 * fromType 1 a system notice (shown as a tip), 2 the customer (this app's user), 3 the agent.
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
