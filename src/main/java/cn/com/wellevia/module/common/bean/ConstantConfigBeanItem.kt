/*
 * Serializable named config entry whose mutable select flag starts false.
 */
package cn.com.wellevia.module.common.bean

import java.io.Serializable

data class ConstantConfigBeanItem(
      val displayName: String,
      val id: Long,
      val name: String,
      var select:Boolean=false
):Serializable
