/*
 * Shows a list of course models in a RecyclerView built from fragment_head_self_course, with
 * vertical spacing between rows. updateData passes the list straight to the adapter when the
 * fragment has a context. Before that, it keeps the list and raises shouldUpdate, and initView
 * applies it once the list view and its decoration are set up.
 */
package cn.com.wellevia.module.head.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.databinding.FragmentHeadSelfCourseBinding
import cn.com.wellevia.module.head.bean.CourseTabModel
import cn.com.wellevia.module.head.ui.adapter.HeadCourseAdapter
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.DisplayUtils

class HeadSelfCourseFragment : BaseFragments<FragmentHeadSelfCourseBinding, BaseViewModel<*>>() {

    /**
     * Lazily created with requireContext, which is why updateData checks context before it reaches
     * the adapter.
     */
    val adapter by lazy {
        HeadCourseAdapter(requireContext())
    }
    var data: ArrayList<CourseTabModel.CoursesModel>? = null
    var shouldUpdate: Boolean = false
    override fun initView() {
        binding?.let {
            it.listCourse.adapter = adapter
            it.listCourse.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    // The default gap is 25dp under each row. Position 0 adds 15dp on top, and the
                    // last position (itemCount minus one) replaces the bottom gap with 16dp.
                    outRect.bottom = DisplayUtils.dp2px(view.context, 25f)
                    if (position == 0) {
                        outRect.top = DisplayUtils.dp2px(view.context, 15f)
                    }
                    if (position == adapter.itemCount - 1) {
                        outRect.bottom = DisplayUtils.dp2px(view.context, 16f)
                    }
                }
            })
        }
        // This runs after the adapter is set on the list, so the pending data shows up directly in
        // the visible list. The flag is reset first so that the same data is not pushed again.
        if (shouldUpdate) {
            shouldUpdate = false
            adapter.updateData(data)
        }
    }

    fun updateData(modelData: ArrayList<CourseTabModel.CoursesModel>) {
        // Not attached yet: keep the data and apply it in initView
        if (context == null) {
            this.shouldUpdate = true
            data = modelData
            return
        }
        adapter.updateData(modelData)
    }

    override fun loadViewLayout(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_head_self_course
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
