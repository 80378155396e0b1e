/*
 * Holds one coupon record in mutable properties, each defaulted so an instance can be built with
 * no arguments and passed through Java serialization.
 */
package cn.com.wellevia.module.mine.coupons.bean

import java.io.Serializable

/**
 * Dates stay unparsed strings; the generated equals compares all fourteen properties.
 */
data class RelationCoupon(
        var activateAt: String = "",
        var code: String = "",
        var createAt: String = "",
        var enabled: Boolean = false,
        var expiryAt: String = "",
        var id: Int = 0,
        var name: String = "",
        var objectType: Int = 0,
        var remark: String = "",
        var ruleMsgs: List<String> = listOf(),
        var status: String = "",
        var templateId: Int = 0,
        var userId: Int = 0,
        var worthDesc: String = ""
) : Serializable
