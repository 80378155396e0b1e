package cn.com.wellevia.module.head.ui.fragment

import cn.com.wellevia.module.head.bean.CourseTabModel

/**
 * Receives the self-course tabs (cached first, then from the server) and hands them to the home
 * fragment that asked for them.
 */
internal class SelfDataResultCallback(
    private val loadedCallback: SelfDataLoadedCallback
) : ((ArrayList<CourseTabModel>) -> Unit) {

    override fun invoke(data: ArrayList<CourseTabModel>) {
        loadedCallback.fragment.showSelfCourses(data)
    }
}
