package com.tencent.qcloud.net.model

/**
 * The IM account of the chat server's user, for the IM SDK's login.
 */
class UserModel {
    var account: String = ""
    var userSig: String = ""
}
