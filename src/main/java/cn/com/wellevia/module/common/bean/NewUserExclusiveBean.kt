/*
 * Serializable id and source pair, typed like NewUserRegisterManager's fields.
 */
package cn.com.wellevia.module.common.bean

import java.io.Serializable

data class NewUserExclusiveBean(
    val id: Long,
    val source: Int
):Serializable
