/*
 * Shows a leaderboard page that lists either individual rankings or group rankings, chosen by the
 * arguments built in newInstance and written into RangViewModel in initView. initData asks the
 * view model to load, and results come back through observables. dataObserve feeds RangKingAdapter
 * directly, and updateEvent makes updateEmptyState toggle the empty view and hand groupData to
 * RangGroupAdapter. userKing or userGroup fill a pinned self row from one of two lazily inflated
 * view stubs, and pull-to-refresh or any change of lastWeek re-runs initData. Both adapters are
 * lazy inner classes, so they read viewModel on first use and must not be touched before it
 * exists.
 */
package cn.com.wellevia.module.dynamics.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.wellevia.BR
import cn.com.wellevia.R
import cn.com.wellevia.databinding.FragmentRangKingBinding
import cn.com.wellevia.databinding.ItemRangDetailBinding
import cn.com.wellevia.databinding.ItemRangGroupDetailBinding
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.dynamics.bean.RangGroup
import cn.com.wellevia.module.dynamics.bean.RangKing
import cn.com.wellevia.module.dynamics.ui.viewmodel.RangViewModel
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.ActivityJumpUtils
import com.norrivio.baselib.util.DisplayUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

/**
 * The generic parameters tie the base fragment to the fragment_rang_king binding and
 * RangViewModel; initViewModel, loadViewLayout and initVariableId supply the matching instances.
 */
class RangKingFragment : BaseFragments<FragmentRangKingBinding, RangViewModel>() {

    companion object {
        /**
         * Packs the three flags into arguments under the keys "best", "group" and "groupId", which
         * initView reads back with the same keys, so renaming one means changing both places. For
         * example newInstance("12", false, true) opens the group board with groupId "12".
         */
        fun newInstance(groupId: String, best: Boolean, group: Boolean): RangKingFragment {
            val arg = Bundle()
            arg.putBoolean("best", best)
            arg.putBoolean("group", group)
            arg.putString("groupId", groupId)
            val frg = RangKingFragment()
            frg.arguments = arg
            return frg
        }
    }

    /**
     * Built on first access in initView; construction subscribes to viewModel.dataObserve, so the
     * list refreshes itself whenever that field is set.
     */
    private val rangAdapter: RangKingAdapter by lazy {
        RangKingAdapter(requireActivity(), viewModel.dataObserve)
    }
    /**
     * Starts with whatever viewModel.groupData holds at first access; later lists arrive only
     * through setRangGroups, called from updateEmptyState.
     */
    private val groupAdapter: RangGroupAdapter by lazy {
        RangGroupAdapter(requireActivity(), viewModel.groupData)
    }

    // Inflates the stub on first access; null if it was already inflated
    private val stubRangBinding: ItemRangDetailBinding? by lazy {
        binding?.let {
            if (it.stubRang.isInflated) {
                null
            } else {
                it.stubRang.viewStub?.inflate()
                it.stubRang.binding as ItemRangDetailBinding
            }
        }
    }

    /**
     * Same one-shot rule as stubRangBinding: lazy caches its first result, so a null from a
     * missing binding or an already inflated stub stays null, and the userGroup callback then
     * never fills the self row.
     */
    private val stubGroupBinding: ItemRangGroupDetailBinding? by lazy {
        binding?.let {
            if (it.stubGroup.isInflated) {
                null
            } else {
                it.stubGroup.viewStub?.inflate()
                it.stubGroup.binding as ItemRangGroupDetailBinding
            }
        }
    }

    /**
     * Chooses which list to check from groupObserver: group mode tests groupData and personal mode
     * tests rangs. Null or empty shows the placeholder in binding.exception, while a non-empty
     * list hides it. Only group mode pushes data into an adapter here, because RangKingAdapter
     * already receives its list through the dataObserve callback.
     */
    internal fun updateEmptyState() {
        viewModel?.let {
            binding?.let { binding ->
                if (it.groupObserver.get()) {
                    if (it.groupData == null || it.groupData.isEmpty()) {
                        showNoMore(binding.exception, "榜单积极更新中~")
                    } else {
                        hideErrorView()
                    }
                    // Runs even when the list is empty, so an empty result also clears rows left
                    // from an earlier load.
                    groupAdapter.setRangGroups(it.groupData)
                } else {
                    if (it.rangs == null || it.rangs.isEmpty()) {
                        showNoMore(binding.exception, "榜单积极更新中~")
                    } else {
                        hideErrorView()
                    }
                }
            }
        }

    }

    /**
     * Scoped to this fragment, so each RangKingFragment instance has its own RangViewModel with
     * its own best, group and groupId state.
     */
    override fun initViewModel(): RangViewModel {
        return ViewModelProviders.of(this).get(RangViewModel::class.java)
    }

    override fun loadViewLayout(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_rang_king
    }

    /**
     * The layout's data binding receives the view model under the viewModel variable.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Forces lastWeek to true each time the view is built, then copies the newInstance flags into
     * the view model. With no arguments the view model keeps its own values, and a missing groupId
     * becomes an empty string.
     */
    override fun initView() {
        viewModel.lastWeek.set(true)
        arguments?.let {
            viewModel.groupId = it.getString("groupId") ?: ""
            val best = it.getBoolean("best", false)
            viewModel.best.set(best)
            val group = it.getBoolean("group", false)
            viewModel.groupObserver.set(group)
        }
        viewModel?.let {
            binding?.let {
                // Both adapters are attached whatever the mode; this first access is what creates
                // them.
                it.rangList.adapter = rangAdapter
                it.groupList.adapter = groupAdapter
            }
        }
    }

    /**
     * Delegates the load to RangViewModel.request; the fragment reacts to results through the
     * callbacks registered in initEvent, not through a return value.
     */
    override fun initData() {
        viewModel?.let { it.request() }

    }

    override fun initEvent() {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                binding.fresh.setEnableLoadMore(false)
                binding.fresh.setEnableOverScrollDrag(true)
                binding.fresh.setEnableOverScrollBounce(true)
                binding.fresh.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                    // Calls initData and closes the refresh indicator right away, so the indicator
                    // does not wait for the new data.
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        super.onRefresh(refreshLayout)
                        initData()
                        binding.fresh.finishRefresh()
                    }
                })
                // Any change of lastWeek reloads the board through initData.
                viewModel.lastWeek.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        initData()
                    }
                })

                // Fills the pinned self row for personal rankings. Null hides it; otherwise the
                // row is resized to 66dp and shown, but only if stubRangBinding could be inflated.
                // A RangKing without user still gets its rank text, while name, score and avatar
                // keep their previous values.
                viewModel.userKing.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        val rangKing = viewModel.userKing.get()
                        if (rangKing == null) {
                            binding.self.visibility = View.GONE
                        } else {
                            // Reading stubRangBinding here is what inflates the stub the first
                            // time a non-null userKing arrives.
                            if (stubRangBinding != null) {
                                val lp = binding.self.layoutParams as ConstraintLayout.LayoutParams
                                lp.height = DisplayUtils.dp2px(binding.self.context, 66.0f)
                                binding.self.layoutParams = lp
                                binding.self.visibility = View.VISIBLE
                                stubRangBinding!!.tvCount.text = rangKing.rank.toString()
                                rangKing.user?.let {
                                    stubRangBinding!!.tvName.text = it.name
                                    val tvValue = stubRangBinding!!.tvValue
                                    val bestObserver = binding.viewModel?.best
                                    val builder = StringBuilder()
                                    // In best mode the score gets the first label and a trailing
                                    // unit, e.g. score 5 gives "获A：5个"; otherwise it reads
                                    // "爆肝值：5".
                                    if (bestObserver != null && bestObserver.get()) {
                                        builder.append("获A：").append(rangKing.score).append("个")
                                    } else {
                                        builder.append("爆肝值：").append(rangKing.score)
                                    }
                                    tvValue.text = builder.toString()
                                    GlideImageLoader.getInstance().loadAvatar(context, stubRangBinding!!.ivAvatar, it.faceUrl)
                                }
                            }
                        }
                    }

                })

                // Group version of the self row: 93dp tall and drawn from stubGroupBinding. Medal
                // styling follows the rank field of the record, whereas RangGroupAdapter styles
                // rows by list position.
                viewModel.userGroup.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        val rangGroup = viewModel.userGroup.get()
                        if (rangGroup == null) {
                            binding.self.visibility = View.GONE
                        } else if (stubGroupBinding != null) {
                            val lp = binding.self.layoutParams as ConstraintLayout.LayoutParams
                            lp.height = DisplayUtils.dp2px(binding.self.context, 93.0f)
                            binding.self.layoutParams = lp
                            binding.self.visibility = View.VISIBLE
                            rangGroup?.let {rangGroup->
                                val tvRangking = stubGroupBinding!!.tvRangking
                                tvRangking.text = rangGroup.rank.toString()
                                when (rangGroup.rank) {
                                    1 -> {
                                        stubGroupBinding!!.ivBox.setBackgroundResource(R.drawable.rang_tangle_first)
                                        stubGroupBinding!!.tvRangking.setBackgroundResource(R.drawable.app_rangking_first)
                                        tvRangking.setTextColor(ContextCompat.getColor(tvRangking.context, R.color.white))
                                    }
                                    2 -> {
                                        stubGroupBinding!!.ivBox.setBackgroundResource(R.drawable.rang_tangle_second)
                                        stubGroupBinding!!.tvRangking.setBackgroundResource(R.drawable.app_rangking_second)
                                        tvRangking.setTextColor(ContextCompat.getColor(tvRangking.context, R.color.white))
                                    }
                                    3 -> {
                                        stubGroupBinding!!.ivBox.setBackgroundResource(R.drawable.rang_tangle_third)
                                        stubGroupBinding!!.tvRangking.setBackgroundResource(R.drawable.app_rangking_third)
                                        tvRangking.setTextColor(ContextCompat.getColor(tvRangking.context, R.color.white))
                                    }
                                    else -> {
                                        // Resource id 0 removes the background, so ranks beyond
                                        // three lose any medal drawn earlier.
                                        stubGroupBinding!!.ivBox.setBackgroundResource(0)
                                        stubGroupBinding!!.tvRangking.setBackgroundResource(0)
                                        tvRangking.setTextColor(ContextCompat.getColor(tvRangking.context, R.color.color_999999))
                                    }
                                }
                                rangGroup.group?.let {
                                    stubGroupBinding!!.tvName.text = it.name
                                    stubGroupBinding!!.tvValue.text = "爆肝值：" + rangGroup.score
                                    GlideImageLoader.getInstance().loadImage(context, stubGroupBinding!!.ivBg, it.wapCoverImageUrl)

                                }

                            }
                        }
                    }
                })
                // updateEvent is LiveData observed with the fragment as owner; each emission
                // re-evaluates the empty state.
                viewModel.updateEvent.observe(this, Observer<String> { updateEmptyState() })
            }
        }

    }


    /**
     * Lists personal rankings starting from the fourth entry of dataObserve's list; the top three
     * are not rows here.
     */
    inner class RangKingAdapter(private val context: Context, dataObserver: ObservableField<ArrayList<RangKing>>?) : AbsAdapter<ItemRangDetailBinding>(context) {

        private var rangs: ArrayList<RangKing> = ArrayList()

        init {
            dataObserver?.let {
                it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        // A null list empties the current one. Otherwise the adapter keeps a
                        // reference to the field's own list, not a copy.
                        val data = (sender as ObservableField<*>?)?.get() as ArrayList<RangKing>?
                        if (data == null) {
                            rangs.clear()
                        } else {
                            rangs = data
                        }
                        this@RangKingAdapter.notifyDataSetChanged()
                    }
                })
            }
        }

        @LayoutRes
        override fun getLayoutId(): Int = R.layout.item_rang_detail

        // The first three entries are not listed here
        override fun getItemCount(): Int {
            // For example 10 entries give 7 rows, and 3 or fewer entries give none.
            return if (rangs.size - 3 <= 0) return 0 else rangs.size - 3
        }

        /**
         * The click handler reads tvName.tag only when tapped, so it follows whichever entry
         * initData last bound. The tag already holds the index into rangs including the offset of
         * three.
         */
        override fun registerEvent(binding: ItemRangDetailBinding?) {
            binding?.let {
                binding.ivAvatar.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("userId",rangs[binding.tvName.tag as Int].userId.toString())
                    ActivityJumpUtils.toActivity(context,UserInfoActivity::class.java,false,bundle)
                }
            }
        }

        override fun initData(binding: ItemRangDetailBinding?, position: Int) {
            binding?.let {
                // Guards the offset read below: with fewer than four entries there is no fourth
                // element to show.
                if (rangs.size<4)return
                // Row position 0 maps to rangs[3], the fourth entry.
                binding.tvName.tag = position + 3
                val rangKing = rangs[position + 3]
                binding.tvCount.text = rangKing.rank.toString()
                rangKing.user?.let {
                    binding.tvName.text = it.name
                    val tvValue = binding.tvValue
                    val bestObserver = viewModel?.best
                    val builder = StringBuilder()
                    if (bestObserver != null && bestObserver.get()) {
                        builder.append("获A：").append(rangKing.score).append("个")
                    } else {
                        builder.append("爆肝值：").append(rangKing.score)
                    }
                    tvValue.text = builder.toString()
                    GlideImageLoader.getInstance().loadAvatar(context, binding.ivAvatar, it.faceUrl)
                }

            }
        }
    }

    /**
     * Lists group rankings, numbering rows by position and opening a class page when a row is
     * tapped.
     */
    inner class RangGroupAdapter(private val context: Context, data: List<RangGroup>) : AbsAdapter<ItemRangGroupDetailBinding>(context) {

        var groups: List<RangGroup>


        init {
            groups = data
        }

        /**
         * Replaces the whole list by reference and redraws every row.
         */
        fun setRangGroups(rangGroups: List<RangGroup>) {
            groups = rangGroups
            notifyDataSetChanged()
        }


        @LayoutRes
        override fun getLayoutId(): Int = R.layout.item_rang_group_detail

        override fun getItemCount(): Int {
            return groups.size
        }

        override fun registerEvent(binding: ItemRangGroupDetailBinding?) {
            binding?.let {
                binding.container.setOnClickListener {
                    // container.tag is set at the end of initData, so a tap resolves to the group
                    // bound there at that moment; entries without group data ignore the tap.
                    groups[binding.container.tag as Int].group?.let {
                            val bundle = Bundle()
                            // The regex matches the literal placeholder {id} in WebUrl.classDetail
                            // and substitutes learnClassId; the page title comes from the group
                            // name.
                            bundle.putString("web_url", WebUrl.classDetail.replace("\\{id\\}".toRegex(), it.learnClassId.toString()))
                            bundle.putString("web_title", it.name)
                            ActivityUtils.startActivity(bundle, WebActivity::class.java)
                    }
                }
            }
        }

        override fun initData(binding: ItemRangGroupDetailBinding?, position: Int) {
            binding?.let {
                val tvRangking = binding.tvRangking
                // The displayed rank is position + 1, so the first row reads 1 whatever the
                // record's rank field says.
                tvRangking.text = (position + 1).toString()
                // Positions 0 to 2 get medal drawables and white text. Every other position clears
                // both backgrounds and uses grey, resetting any medal styling left from an earlier
                // binding of the same views.
                when (position) {
                    0 -> {
                        binding.ivBox.setBackgroundResource(R.drawable.rang_tangle_first)
                        binding.tvRangking.setBackgroundResource(R.drawable.app_rangking_first)
                        binding.tvRangking.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    1 -> {
                        binding.ivBox.setBackgroundResource(R.drawable.rang_tangle_second)
                        binding.tvRangking.setBackgroundResource(R.drawable.app_rangking_second)
                        binding.tvRangking.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    2 -> {
                        binding.ivBox.setBackgroundResource(R.drawable.rang_tangle_third)
                        binding.tvRangking.setBackgroundResource(R.drawable.app_rangking_third)
                        binding.tvRangking.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    else -> {
                        binding.ivBox.setBackgroundResource(0)
                        binding.tvRangking.setBackgroundResource(0)
                        binding.tvRangking.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                    }
                }
                val rangGroup = groups[position]
                // Without group data, name, score and cover keep whatever they showed before.
                rangGroup.group?.let {
                    binding.tvName.text = it.name
                    binding.tvValue.text = "爆肝值：" + rangGroup.score
                    GlideImageLoader.getInstance().loadImage(context, binding.ivBg, it.wapCoverImageUrl)

                }
                binding.container.tag = position
            }
        }


    }

    /**
     * Adds no teardown beyond the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
