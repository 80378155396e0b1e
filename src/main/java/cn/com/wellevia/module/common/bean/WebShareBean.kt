/*
 * Serializable data holder for the share text, image, link, platform and title.
 */
package cn.com.wellevia.module.common.bean

import java.io.Serializable

data class WebShareBean(
    val desc: String,
    val img: String,
    val link: String,
    val platform: String,
    val title: String
) : Serializable
