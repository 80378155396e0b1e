package com.tencent.qcloud.net.model

/**
 * IM account of the user: the account name and its signature for signing in to the IM SDK.
 */
class UserModel {
    var account: String = ""
    var userSig: String = ""
}
