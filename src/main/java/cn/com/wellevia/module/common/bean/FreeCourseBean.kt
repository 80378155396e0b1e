package cn.com.wellevia.module.common.bean

import java.io.Serializable

/**
 * 免费课程: a free course of the list, with its teacher, length (seconds) and buyer count.
 */
class FreeCourseBean : Serializable {
    var id: Long = 0
    var name: String? = null
    var coverImageUrl: String? = null
    var teacherName: String? = null
    var teacherFaceUrl: String? = null
    var videoLength: Int = 0
    var buyCount: Int = 0
}
