/*
 * Shows three WorkFragment pages in a pager and switches between them with three text tabs. Each
 * page uses a different MineApi endpoint but the same userId. newInstance puts userId in the
 * arguments. loadViewLayout reads it into the field before initView builds the pages, so the pages
 * only get the id if that order holds. Tab clicks go through onClick into selectTab, which moves
 * the pager and recolours the tabs from a single index.
 */
package cn.com.wellevia.module.mine.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.wellevia.R
import cn.com.wellevia.databinding.FragmentReleaseBinding
import cn.com.wellevia.framework.common.MyStatePagerAdapter
import cn.com.wellevia.module.dynamics.ui.fragment.WorkFragment
import cn.com.wellevia.module.mine.api.MineApi
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.extend.build
import com.norrivio.baselib.util.extend.delayClick

class ReleaseFragment :
    BaseFragments<FragmentReleaseBinding, BaseViewModel<*>>() {
    /**
     * Tab indices: each must equal the position of its TextView in tabViews and of its page in
     * fragments, because selectTab uses the same number for both.
     */
    val all = 0
    val work = 1
    val question = 2

    private val tabViews = ArrayList<TextView>()

    private var userId = ""
    var fragments = ArrayList<WorkFragment>()

    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        // Falls back to an empty string when there are no arguments or no "userId" entry, so the
        // pages are still created, with an empty id.
        userId = arguments?.getString("userId", "") ?: ""
        return R.layout.fragment_release
    }

    override fun initView() {
        // Cleared first so that a repeated initView does not append the same three views again and
        // shift the indices.
        tabViews.clear()
        tabViews.add(binding.tvAll)
        tabViews.add(binding.tvWork)
        tabViews.add(binding.tvQuestion)
        // Page order here must match tabViews and the all/work/question constants.
        fragments.build {
            add(WorkFragment.newInstance(MineApi.getReleaseWork, userId))
            add(WorkFragment.newInstance(MineApi.workOtherList, userId))
            add(WorkFragment.newInstance(MineApi.getOuterUserHomeWork, userId))
        }
        binding.vp.adapter = MyStatePagerAdapter(childFragmentManager, fragments as List<BaseFragment>)
        binding.vp.setNoScroll(true)
    }

    override fun initEvent() {
        binding.tvAll.delayClick {
            onClick(binding.tvAll)
        }
        binding.tvWork.delayClick {
            onClick(binding.tvWork)
        }
        binding.tvQuestion.delayClick {
            onClick(binding.tvQuestion)
        }
    }

    /**
     * Ids other than the three tabs fall through the when and change nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_all -> selectTab(all)
            R.id.tv_work -> selectTab(work)
            R.id.tv_question -> selectTab(question)
        }
    }

    /**
     * For example, tab 1 shows the second page (MineApi.workOtherList), colours tvWork with
     * color_0bdcd9 and resets the other two to color_666666.
     */
    private fun selectTab(tab: Int) {
        binding.vp.currentItem = tab
        for (v in tabViews.indices) {
            val tv = tabViews.get(v)
            tv.setTextColor(
                resources.getColor(
                    if (v == tab) R.color.color_0bdcd9 else R.color.color_666666
                )
            )
        }
    }

    companion object {
        fun newInstance(userId: String): ReleaseFragment {
            val fragment = ReleaseFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
