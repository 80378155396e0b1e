/*
 * Function object that, given an ApiListener, reports success to it with a SelfDataResultCallback
 * wrapping this callback.
 */
package cn.com.wellevia.module.head.ui.fragment

import cn.com.wellevia.module.head.bean.CourseTabModel
import com.norrivio.baselib.net.ApiListener

internal class SelfDataLoadedCallback(
    val fragment: HomeFragment
) : ((ApiListener<ArrayList<CourseTabModel>>) -> Unit) {

    override fun invoke(listener: ApiListener<ArrayList<CourseTabModel>>) {
        listener.onSuccess(SelfDataResultCallback(this))
    }
}
