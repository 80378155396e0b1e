package com.tencent.qcloud.net.model

/**
 * 开始的客服会话: its id.
 */
class ServiceModel {
    var conversationId: String = ""
}
