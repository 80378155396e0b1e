/*
 * Shows the after-class consolidation screen: a list of AnswerQuestion items and a two-tab pager
 * holding a lecturer recording fragment and a class note fragment. It shares ClassViewModel with
 * its parent fragment. When the view model's classDetail changes, a callback passes class ids to
 * both child fragments, refills the list in place and switches between the list and an empty view.
 * Pull-to-refresh reloads the class and both children. The callback is registered in initEvent and
 * removed in onDestroy.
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
import cn.com.wellevia.api.bean.AnswerQuestion
import cn.com.wellevia.databinding.FragmentConsolidationAfterClassBinding
import cn.com.wellevia.framework.common.MyStatePagerAdapter
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.myclass.ui.adapter.AnswerQuestionsAdapter
import cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.util.extend.addMany
import com.norrivio.baselib.util.extend.delayClick
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

/**
 * 课后巩固
 */
class ConsolidationAfterClassFragment :
    BaseFragments<FragmentConsolidationAfterClassBinding, ClassViewModel>() {

    /**
     * Lazy, so the adapter takes the groupSolutions list object the first time initView reads it,
     * and later content changes must mutate that same list.
     */
    val adapter: AnswerQuestionsAdapter by lazy { AnswerQuestionsAdapter(requireContext(), groupSolutions) }

    /**
     * Reassigning this property would leave the adapter holding the old list, so the callback uses
     * clear and addAll instead.
     */
    var groupSolutions = mutableListOf<AnswerQuestion>()
    /**
     * Tab titles match fragments by index, in the order initView adds them: recording first, then
     * note.
     */
    private val titles = arrayListOf<String>().apply { addMany("讲师录屏", "笔记") }
    private val fragments = arrayListOf<BaseFragment>()
    private var classDetailCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Before the view exists, only the field is stored; initView then moves the pager.
     */
    var pagePosition: Int = 0
        set(value) {
            field = value
            // Before the view is created binding is null, so only the field is stored here.
            binding?.vp?.currentItem = value
        }

    private val lecturerRecordingFragment: LecturerRecordingFragment by lazy {
        // Each child fragment is created once per parent instance; its classId is filled in later
        // by the classDetail callback.
        LecturerRecordingFragment.getInstance(-1)
    }

    private val classNoteFragment: ClassNoteFragment by lazy { ClassNoteFragment.getInstance(-1) }

    override fun initView() {
        super.initView()
        // The order must match titles, since the pager adapter pairs them by position.
        fragments.addMany(lecturerRecordingFragment,classNoteFragment)
        val adapter = MyStatePagerAdapter(childFragmentManager, fragments, titles)
        binding?.run {
            // Only pull-to-refresh is used; load-more is turned off here.
            load.setEnableLoadMore(false)
            vp.apply { this.adapter = adapter }
            tabLayout.apply { this.setViewPager(vp) }
            vp.currentItem = pagePosition
            rv.apply {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = this@ConsolidationAfterClassFragment.adapter
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        viewModel.classDetail.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Inside apply, bare names such as groupSolutions refer to the class detail, not
                // this fragment.
                viewModel?.classDetail?.get()?.apply {
                    // The recording fragment gets the view model's classId, while the note
                    // fragment gets the detail's learnClassId.
                    lecturerRecordingFragment.classId = viewModel.classId
                    classNoteFragment.classId =this.learnClassId
                    this@ConsolidationAfterClassFragment.groupSolutions.clear()
                    this@ConsolidationAfterClassFragment.groupSolutions.addAll(this.groupSolutions)
                    adapter.notifyDataSetChanged()
                    // For example, a detail with zero solutions hides rv and shows tvEmpty.
                    if (groupSolutions.size == 0) {
                        binding.rv.visibility = View.GONE
                        binding.tvEmpty.visibility = View.VISIBLE
                    } else {
                        binding.rv.visibility = View.VISIBLE
                        binding.tvEmpty.visibility = View.GONE
                    }
                }
            }
        }.also { classDetailCallback = it })

        binding?.run {

            tvExplainAll.delayClick {
                openUrl(WebUrl.solution)
            }

            load.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    super.onRefresh(refreshLayout)
                    // Reloads the class through the view model and asks both child fragments to
                    // refresh their own data.
                    viewModel?.loadClass()
                    lecturerRecordingFragment.refresh()
                    classNoteFragment.refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    super.onLoadMore(refreshLayout)
                }
            })
        }
    }

    /**
     * 答案解析
     */
    private fun openUrl(url: String) {
        // Fills the URL placeholders: with classId 5, a template ending in ":id?show=:isShow"
        // becomes "5?show=true".
        val filledUrl = url.replace(Regex(":id"), "${viewModel.classId}")
            .replace(":isShow", "true")
            .replace(Regex(":courseId"), "${viewModel.courseId}")
            .replace(Regex(":teacher_id"), "${viewModel.lecturesId}")
        val bundle = Bundle()
        bundle.putString("web_url", filledUrl)
        // The filled URL is also passed as the page title.
        bundle.putString("web_title", filledUrl)
        ActivityUtils.startActivity(bundle, WebActivity::class.java)
    }

    override fun initVariableId() = BR.viewModel

    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_consolidation_after_class

    /**
     * Scoping to the parent fragment lets sibling fragments share one ClassViewModel, and
     * requireParentFragment throws if this fragment is not nested.
     */
    override fun initViewModel() =
        ViewModelProviders.of(requireParentFragment())[ClassViewModel::class.java]

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The view model lives with the parent fragment, so removing the callback stops it from
        // keeping a reference to this fragment.
        classDetailCallback?.let { viewModel.classDetail.removeOnPropertyChangedCallback(it) }
        classDetailCallback = null
        super.onDestroy()
    }

}
