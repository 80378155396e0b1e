/*
 * Hosts six dynamics tabs in a ViewPager linked to a tab layout, opening on the second tab. A
 * floating animated add button opens a CommitWorkWindow, and a guide image appears for 48 hours
 * after the first launch. Reselecting certain tabs scrolls that page back to the top. The guide's
 * first-seen time persists in SPUtils under "dynamic_add_guide".
 */
package cn.com.wellevia.module.dynamics.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.wellevia.R
import cn.com.wellevia.databinding.FragmentDynamicsBinding
import cn.com.wellevia.framework.common.MyStatePagerAdapter
import cn.com.wellevia.module.dynamics.ui.window.CommitWorkWindow

import com.blankj.utilcode.util.SPUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.extend.addMany
import com.norrivio.baselib.util.extend.delayClick

/**
 * 动态主界面
 */
class DynamicsFragment :
    BaseFragments<FragmentDynamicsBinding, BaseViewModel<*>>() {

    /**
     * Created lazily on the first tap of the add button, reused afterwards, and dismissed and
     * dropped in onDestroy.
     */
    var window: CommitWorkWindow?=null

    /**
     * Each time the fragment becomes visible, the add animation replays after 500 ms at 1.3x
     * speed; nothing happens while binding is null.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            binding?.apply {
                lottieAdd.postDelayed({
                    lottieAdd.speed = 1.3f
                    lottieAdd.playAnimation()
                }, 500)
            }

        }
    }

    companion object {
        fun newInstance(): DynamicsFragment {
            val fragment = DynamicsFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_dynamics
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Kept in the same order as fragments, since both lists go to the pager adapter together and
     * onTabReselect casts fragments by tab index.
     */
    private val tabTitles: ArrayList<String> = arrayListOf<String>().apply {
        addMany(
            "关注",
            "推荐",
            "作业",
            "摸鱼",
            "作业榜",
            "学霸榜"
        )
    }

    private val fragments: ArrayList<BaseFragment> = arrayListOf<BaseFragment>().apply {
        addMany(
            MyObserveFragment(),
            RecommendFragment(),
            QuestionFragment(),
            WorkFragment(),
            QuestionRangFragment(),
            MasterRangFragment()
        )
    }


    override fun initView() {
        initPager()
        binding?.apply {
            // Opens on index 1, the "推荐" tab.
            vp.currentItem = 1
            // The first-run timestamp is stored once; later launches reuse it.
            var firstGuideTime = SPUtils.getInstance().getLong("dynamic_add_guide", 0)
            if (firstGuideTime == 0L) {
                firstGuideTime = System.currentTimeMillis()
                SPUtils.getInstance().put("dynamic_add_guide", firstGuideTime)
            }
            // The window is 1000*60*60*48 = 172,800,000 ms; for example, a launch 47 hours after
            // the stored time still shows the guide.
            ivGuide.visibility =
                if (System.currentTimeMillis() - firstGuideTime < 1000 * 60 * 60 * 48) View.VISIBLE else View.GONE
            lottieAdd.playAnimation()
        }
    }


    private fun initPager() {
        val pagerAdapter = MyStatePagerAdapter(childFragmentManager, fragments, tabTitles)
        binding?.apply {
            vp.adapter = pagerAdapter

            tabLayout.setViewPager(vp)
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {

                override fun onTabSelect(position: Int) {

                }

                // Only tabs 1 to 3 react to a reselect; as? yields null when the fragment at that
                // index has another type, so nothing is called.
                override fun onTabReselect(position: Int) {
                    when (position) {
                        1 -> {
                            //推荐
                            (fragments[position] as? RecommendFragment)?.goTop()
                        }
                        2 -> {
                            (fragments[position] as? QuestionFragment)?.goTop()
                        }
                        3 -> {
                            (fragments[position] as? WorkFragment)?.goTop()
                        }

                    }

                }
            })
        }
    }

    override fun initEvent() {
        binding?.apply {
            lottieAdd.delayClick {
                if (window==null){
                    window= CommitWorkWindow(context)
                }
                window?.showAtLocation(vp, Gravity.CENTER,0,0)
            }

            ivGuide.delayClick {
                ivGuide.visibility = View.GONE
                // Storing 1L puts the timestamp near the epoch, so the current time minus it
                // always exceeds 48 hours and initView hides the guide on later starts.
                SPUtils.getInstance().put("dynamic_add_guide", 1L)
            }
        }
    }

    /**
     * Switches the visible tab; this does nothing while binding is null.
     */
    fun setPosition(position: Int) {
        binding?.vp?.currentItem = position
    }

    /**
     * Dismisses the popup so it does not outlive the fragment, and clears the reference so a later
     * tap would build a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        window?.let {
            it.dismiss()
            window = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
