/*
 * Shows one ranking list. The factory packs group id, title and ranking kind into the arguments,
 * and initView copies the id and kind into the view model before the adapter is first used.
 * Results arrive through dataObserve, and a callback set in initEvent swaps the adapter's rows and
 * toggles the empty view. The week/cumulative switch and setGroupId both change view model state
 * and then call request to reload. Tapping the title opens the detail activity for the same group
 * and kind.
 */
package cn.com.wellevia.module.myclass.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.wellevia.BR
import cn.com.wellevia.R
import cn.com.wellevia.databinding.FragmentLeaderboardBinding
import cn.com.wellevia.module.dynamics.bean.RangKing
import cn.com.wellevia.module.dynamics.ui.activity.RangKingDetailActivity
import cn.com.wellevia.module.myclass.ui.adapter.LeaderboardAdapter
import cn.com.wellevia.module.myclass.ui.viewmodel.LeaderboardViewModel
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.util.ActivityJumpUtils
import com.norrivio.baselib.util.extend.delayClick

/**
 * 排行榜
 */
class LeaderboardFragment : BaseFragments<FragmentLeaderboardBinding, LeaderboardViewModel>() {

    /**
     * These are the values accepted as type; RANG_GROUP also hides the week/cumulative switch in
     * initView.
     */
    companion object {
        const val RANG_BEST = 0x0//优秀
        const val RANG_HARD = 0x1//进步
        const val RANG_GROUP = 0x2//学习小组

        /**
         * Stores each value under the key that initView and leaderboardName read back.
         */
        fun getInstance(groupId: Int, leaderboardName: String, type: Int): LeaderboardFragment {
            val args = Bundle()
            args.putInt("groupId", groupId)
            args.putString("leaderboardName", leaderboardName)
            args.putInt("type", type)
            val fragment = LeaderboardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    //排行榜名称
    val leaderboardName: String by lazy { arguments?.getString("leaderboardName", "") ?: "" }

    /**
     * 适配器
     */
    val adapter by lazy { LeaderboardAdapter(requireContext(), ArrayList<RangKing>(), viewModel.type) }

    override fun initView() {
        super.initView()
        viewModel.groupId = arguments?.getInt("groupId", 0) ?: 0
        // This must run before the adapter below is first used, because the lazy adapter captures
        // viewModel.type once; a missing argument falls back to RANG_BEST.
        viewModel.type = arguments?.getInt("type", RANG_BEST) ?: RANG_BEST
        if (viewModel.type == RANG_GROUP) binding?.rgLearning?.visibility = View.GONE
        binding?.run {
            tvLeaderboardName.text = leaderboardName
            rvList.layoutManager = LinearLayoutManager(requireContext())
            adapter.apply {
                rvList.adapter = this
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        //监听数据发生改变
        viewModel?.dataObserve?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Rows are replaced wholesale on each change. For a null value the list stays
                // empty, but because null is not isEmpty() == true, the error view is hidden
                // instead of the notice being shown.
                adapter.data.clear()
                viewModel?.dataObserve?.get()?.let {
                    adapter.data.addAll(it)
                }
                if (viewModel?.dataObserve?.get()?.isEmpty() == true) showNoMore(binding?.exception, "暂无数据") else hideErrorView()
                adapter.notifyDataSetChanged()
            }

        })
        binding?.run {
            rgLearning.setOnCheckedChangeListener { group, i ->
                when (i) {
                    R.id.rb_week -> {
                        viewModel.lastWeek.set(true)
                    }
                    R.id.rb_add_up -> {
                        viewModel.lastWeek.set(false)
                    }
                }
                // This runs for any checked id, so other ids reload without changing lastWeek.
                viewModel.request()
            }
            tvLeaderboardName.delayClick { _ ->
                Bundle().also {
                    // The detail activity receives groupId as a string, while type stays an int.
                    it.putString("groupId", viewModel.groupId.toString())
                    it.putInt("type", viewModel.type)
                }.run {
                    ActivityJumpUtils.toActivity(requireActivity(), RangKingDetailActivity::class.java, false, this)
                }
            }
        }

    }

    override fun initViewModel(): LeaderboardViewModel {
        return ViewModelProviders.of(this).get(LeaderboardViewModel::class.java)
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fragment_leaderboard

    /**
     * 设置groupId
     */
    fun setGroupId(groupId: Int) {
        // Reloads at once; the list updates later through the dataObserve callback.
        viewModel?.groupId = groupId
        viewModel.request()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
