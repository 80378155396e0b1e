/*
 * Holds one coupon record as a mutable, Java-serializable data class, keeping its date fields as
 * unparsed strings.
 */
package cn.com.wellevia.module.mine.coupons.bean

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Java
 * serialization also needs the RelationCoupon value to be Serializable, else writing throws
 * NotSerializableException.
 */
data class CouponModel(
    var activateAt: String = "",
    var code: String = "",
    var createAt: String = "",
    var enabled: Boolean = false,
    var expiryAt: String = "",
    var id: Int = 0,
    var merge: Boolean = false,
    var name: String = "",
    var objectType: Int = 0,
    var relationCoupon: RelationCoupon = RelationCoupon(),
    var remark: String = "",
    var ruleMsgs: List<String> = listOf(),
    var status: String = "",
    var templateId: Long = 0,
    var userId: Int = 0,
    var startAt: String = "",

    var worthDesc: String = ""
) : Serializable
