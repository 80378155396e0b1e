package com.tencent.qcloud.net.model

/**
 * A started conversation and the service agent who answers it.
 */
class ServiceModel {
    var conversationId: String = ""
    var name: String = ""
}
