/*
 * Shows a list of article models in a RecyclerView that uses the fragment_head_self_course layout,
 * with extra vertical spacing per row. Data arrives through updateData. When the fragment is
 * attached, it hands the list to the adapter at once. Before that, it stores the list with a flag
 * so that initView applies it after the view is built.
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
import cn.com.wellevia.module.head.bean.ArticleTabModel
import cn.com.wellevia.module.head.ui.adapter.ArticleAdapter
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.DisplayUtils

class ArticleFragment : BaseFragments<FragmentHeadSelfCourseBinding, BaseViewModel<*>>() {

    /**
     * Built on first use with requireContext, so it must not be read before the fragment is
     * attached; updateData checks context before touching it for that reason.
     */
    val adapter by lazy {
        ArticleAdapter(requireContext())
    }
    var data: ArrayList<ArticleTabModel.ArticleModel>? = null
    var shouldUpdate: Boolean = false
    override fun initView() {
        binding?.let {
            it.listCourse.adapter = adapter
            // Every row gets 25dp below it. The first row also gets 15dp above, and the last row
            // gets 16dp below instead of 25dp, so a single row ends up with 15dp above and 16dp
            // below.
            it.listCourse.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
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
        // The flag is cleared before the push, so stored data is applied only once per pending
        // update.
        if (shouldUpdate) {
            shouldUpdate = false
            adapter.updateData(data)
        }
    }

    fun updateData(modelData: ArrayList<ArticleTabModel.ArticleModel>) {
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
