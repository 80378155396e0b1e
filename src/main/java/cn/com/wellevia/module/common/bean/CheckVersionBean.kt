/*
 * Serializable version-check result; every field has a default, so it can be built without
 * arguments.
 */
package cn.com.wellevia.module.common.bean

import java.io.Serializable

data class CheckVersionBean(
        var description: String="",
        var force: Boolean = false,
        var title: String="",
        var url: String="",
        var version: String=""
):Serializable
