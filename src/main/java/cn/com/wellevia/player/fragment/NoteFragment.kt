/*
 * Shows three note lists in a pager and switches between them with three tab labels. initView
 * fills tabViews and fragments in the same order, so that index 0, 1 and 2 name the same tab in
 * both. initEvent routes each label's click through onClick, which turns the view id into that
 * index, and selectTab then moves the pager and recolors the labels.
 */
package cn.com.wellevia.player.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.wellevia.R
import cn.com.wellevia.databinding.FragmentNoteBinding
import cn.com.wellevia.framework.common.MyStatePagerAdapter
import cn.com.wellevia.player.api.PlayerApi
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.extend.build
import com.norrivio.baselib.util.extend.delayClick

class NoteFragment : BaseFragments<FragmentNoteBinding, BaseViewModel<*>>() {
    private var currentTab = 0
    /**
     * Position in this list must equal the pager page index, because selectTab uses one index for
     * both.
     */
    private val tabViews: ArrayList<TextView> = ArrayList()

    var fragments:ArrayList<NoteChildFragment> = arrayListOf()   //Fragment的数组
    override fun initView() {
        tabViews.clear()
        tabViews.add(binding.tvMineNote)
        tabViews.add(binding.tvColNote)
        tabViews.add(binding.tvClassMateNote)

        // Adding order sets the page order: mine, col, then classmate notes.
        fragments.build {
            add(NoteChildFragment.newInstance(PlayerApi.mineNote))
            add(NoteChildFragment.newInstance(PlayerApi.colNote))
            add(NoteChildFragment.newInstance(PlayerApi.classMateNote))
        }

        //给ViewPager设置适配器
        binding .vp.adapter = MyStatePagerAdapter(childFragmentManager, fragments as List<BaseFragment>)
        binding. vp.setNoScroll(true)
        //设置缓存的页面数为3
        binding. vp.offscreenPageLimit = 3
    }

    override fun initEvent() {
        binding.tvMineNote.delayClick {
            onClick(binding.tvMineNote)
        }
        binding.tvColNote.delayClick {
            onClick(binding.tvColNote)
        }
        binding.tvClassMateNote.delayClick {
            onClick(binding.tvClassMateNote)
        }
    }

    /**
     * Ids other than the three tabs match no branch and are ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_classMateNote -> selectTab(2)
            R.id.tv_colNote -> selectTab(1)
            R.id.tv_mineNote -> selectTab(0)
        }
    }


    /**
     * For example, index 1 shows page 1, colors tvColNote with color_0bdcd9 and the other two
     * labels with color_666666.
     */
    private fun selectTab(index: Int) {
        currentTab = index
        binding.vp.currentItem = index
        for (i in tabViews.indices) {
            tabViews[i].setTextColor(
                resources.getColor(if (i == index) R.color.color_0bdcd9 else R.color.color_666666))
        }
    }


    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_note
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
