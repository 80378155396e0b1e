/*
 * Shows ranking lists as RangKingFragment pages in a ViewPager with a tab strip, configured by
 * intent extras. An empty or missing "groupId" gives a single page built from the "best" and
 * "group" flags, with the tabs hidden. A non-empty id gives three pages for that id, using the
 * flag combinations (best), (neither) and (group), each with its tab title. "type" selects the
 * starting page.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.com.wellevia.R
import cn.com.wellevia.databinding.ActivityRangKingDetailBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.framework.common.MyStatePagerAdapter
import cn.com.wellevia.module.dynamics.ui.fragment.RangKingFragment

import com.blankj.utilcode.util.StringUtils
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.base.BaseViewModel

class RangKingDetailActivity : BasesActivity<ActivityRangKingDetailBinding, BaseViewModel<*>>() {
    /**
     * The same list is handed to the pager adapter, so its order is the page order.
     */
    val fragments: ArrayList<BaseFragment> = ArrayList()
    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_rang_king_detail
    }

    override fun initView() {
        // A missing extra becomes an empty string, which selects the single-page layout below.
        val workId = intent.getStringExtra("groupId") ?: ""
        val best = intent.getBooleanExtra("best", false)
        val group = intent.getBooleanExtra("group", false)
        val type = intent.getIntExtra("type", 0)
        binding?.apply {
            root.findViewById<View>(R.id.iv_app_com_back).setOnClickListener { finish() }
            // A non-empty id always gets the fixed title; otherwise "group" takes precedence over
            // "best".
            root.findViewById<TextView>(R.id.tv_app_com_title).text = if (workId.isNotEmpty()) "学习榜单"
            else if (group) "班级榜" else if (best) "学霸榜" else "肝帝榜"
            val ts: ArrayList<String> = arrayListOf()
            if (StringUtils.isEmpty(workId)) {
                fragments.add(RangKingFragment.newInstance(workId, best, group))
                tabLayout.visibility = View.GONE
            } else {
                fragments.add(RangKingFragment.newInstance(workId, true, false))
                fragments.add(RangKingFragment.newInstance(workId, false, false))
                fragments.add(RangKingFragment.newInstance(workId, false, true))
                ts.add("学霸榜")
                ts.add("肝帝榜")
                ts.add("班级榜")
                tabLayout.visibility = View.VISIBLE
            }
            vp.adapter = MyStatePagerAdapter(supportFragmentManager, fragments, ts)
            // With at most three pages, a limit of 3 keeps every page alive while swiping.
            vp.offscreenPageLimit = 3
            tabLayout.setViewPager(vp)
            // For example, type 2 opens the third tab.
            vp.currentItem = type
        }

    }
}
