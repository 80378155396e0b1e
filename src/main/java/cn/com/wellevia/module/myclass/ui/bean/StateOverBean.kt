/*
 * Holds one state record as plain mutable fields: ids, counters, remaining and total day counts, a
 * coin balance, and timestamps kept as raw strings. Every property has a default, so a no-argument
 * construction yields empty strings, zeros and false.
 */
package cn.com.wellevia.module.myclass.ui.bean

import java.io.Serializable

/**
 * Equality, hashCode and copy cover every constructor property, and Serializable lets instances go
 * through Java serialization.
 */
data class StateOverBean(
    var assignAt: String = "",
    var buyRebuildDay: Int = 0,
    var classId: Long = 0,
    var continueCount: Int = 0,
    var createAt: String = "",
    var excellentQuestionCount: Int = 0,
    var expiryAt: String = "",
    var fromChannel: String = "",
    var graduateModeAt: String = "",
    var graduateModeStatus: Int = 0,
    var groupClassId: Long = 0,
    var id: Long = 0,
    var level: Int = 0,
    var maxBuyRebuildDay: Int = 0,
    var no: String = "",
    var remainExchangeRebuild: Int = 0,
    var remainLeaveDays: Int = 0,
    var remainRebuildDays: Int = 0,
    var remainUnlockCount: Int = 0,
    var reviewAt: String = "",
    var reviewNotice: Boolean = false,
    var stageId: Long = 0,
    var startAt: String = "",
    var status: Int = 0,
    var submitQuestionCount: Int = 0,
    var totalLeaveDays: Int = 0,
    var totalQuestionCount: Int = 0,
    var totalRebuildDays: Int = 0,
    var updateAt: String = "",
    var upgradeVersion: Int = 0,
    var userCoin: Double = 0.0,
    var userId: Long = 0,
    var lastPublishScheduleDate:String=""
):Serializable
