package cn.com.wellevia.module.common.bean

import java.io.Serializable

/**
 * 免费课程分类: a tab of the free-course page; type is what the list is asked for by.
 */
class FreeClassCategoryBean : Serializable {
    var name: String? = null
    var type: String? = null
}
