/*
 * Serializable holder of names, an avatar and a QR image value.
 */
package cn.com.wellevia.module.common.bean

import java.io.Serializable

data class FollowAdminBean(
    val avatar: String,
    val nickName: String,
    val name: String,
    val wxQrCodeImage: String
):Serializable
