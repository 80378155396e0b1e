package cn.com.wellevia.module.myclass.ui.bean

import java.io.Serializable

/**
 * Serializable, so it can be passed in a Bundle or Intent extra.
 */
data class StudentBean(
        /**
         * classNo : string
         * faceUrl : string
         * id : 0
         * largeFaceUrl : string
         * name : string
         */
        var classNo: String = "",
        var faceUrl: String = "",
        var id: Long = 0,
        var largeFaceUrl: String = "",
        var name: String = ""
):Serializable
