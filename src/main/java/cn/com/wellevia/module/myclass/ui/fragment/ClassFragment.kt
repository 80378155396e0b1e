/*
 * Builds the study tab for the logged-in user: a pager with three child pages, a class switcher,
 * and shortcuts to class notices and study news. initData fetches the user's classes, or shows the
 * introduction web page while login is needed. showClasses picks the saved class, and selectClass
 * writes that class's id into ClassViewModel and calls loadClass. Changes to the view model's
 * archives trigger loadUnread, which sets the notice badge.
 */
package cn.com.wellevia.module.myclass.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProviders
import cn.com.wellevia.BR
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.MyClass
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.FragmentClassHomeBinding
import cn.com.wellevia.framework.common.MyStatePagerAdapter
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi
import cn.com.wellevia.module.learnspace.ui.activity.ClassInformActivity
import cn.com.wellevia.module.learnspace.ui.activity.StudyDetailActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.SPUtils
import com.norrivio.baselib.util.extend.addMany
import com.norrivio.baselib.util.extend.delayClick
import org.json.JSONArray

/**
 * 学习tab：班级切换 + 学习档案、课程作业、课后巩固
 */
class ClassFragment : BaseFragments<FragmentClassHomeBinding, ClassViewModel>() {

    /**
     * Each child is created once with this fragment; setPagePosition writes into these same
     * instances.
     */
    private val learningProfile = LearningProfileFragment()
    private val coursesAndAssignments = CoursesAndAssignmentsFragment()
    private val consolidation = ConsolidationAfterClassFragment()
    private val fragments = arrayListOf<BaseFragment>()
    /**
     * The titles must line up index by index with fragments, which are added in the same order in
     * initView.
     */
    private val titles = arrayListOf<String>().apply { addMany("学习档案", "课程作业", "课后巩固") }

    /**
     * classList and classNameList are rebuilt together in showClasses, so the same index gives a
     * class and its label.
     */
    private var classList: List<MyClass> = emptyList()//我的班级列表
    private var classNameList = listOf<String>()//班级名称
    /**
     * Index of the selected class, used to preselect the picker row.
     */
    private var classPos = 0
    private var classPicker: OptionsPickerView<String>? = null

    override fun initVariableId() = BR.viewModel

    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            R.layout.fragment_class_home

    /**
     * The children take this ViewModel through requireParentFragment(), so it is scoped here.
     */
    override fun initViewModel(): ClassViewModel = ViewModelProviders.of(this).get(ClassViewModel::class.java)

    override fun initView() {
        super.initView()
        fragments.addMany(learningProfile, coursesAndAssignments, consolidation)
        binding?.apply {
            // A limit equal to the page count (3) keeps every child page alive while tabs are
            // switched.
            vp.offscreenPageLimit = fragments.size
            vp.adapter = MyStatePagerAdapter(childFragmentManager, fragments, titles)
            tabLayout.setViewPager(vp)
            web.loadUrl(WebUrl.learnZoneIntroduction)
        }
        // The chosen index is saved as userSelectClass and restored in showClasses.
        classPicker = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, _, _, _ ->
            SPUtils.put("userSelectClass", options1)
            // options1 is the chosen row, which is an index into classNameList.
            selectClass(options1)
        }).setSubmitText("确定").setSubmitColor(resources.getColor(R.color.color_2EB8D0))
                .setCancelText("取消").setCancelColor(resources.getColor(R.color.color_cccccc))
                .setLineSpacingMultiplier(2.5f).build<String>()
    }

    override fun initEvent() {
        super.initEvent()
        viewModel.archives.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                loadUnread()
            }
        })
        binding?.apply {
            viewSwitchClass.delayClick {
                // With fewer than two classes there is nothing to switch to, so the tap is
                // ignored.
                if (classNameList.size < 2) return@delayClick
                classPicker?.apply {
                    setPicker(classNameList)
                    setSelectOptions(classPos)
                    show(viewSwitchClass)
                }
            }
            ivSchedule.delayClick {
                // Without a loaded archive there is nothing to open; otherwise the badge is
                // cleared before the notice screen starts.
                val archive = viewModel.archives.get() ?: return@delayClick
                tvScheduleUnread.visibility = View.GONE
                ActivityUtils.startActivity(Bundle().apply {
                    putInt("classId", viewModel.classId)
                    putInt("archiveId", archive.id)
                }, ClassInformActivity::class.java)
            }
            ivStudyNews.delayClick {
                // A classId of 0 means no class has been selected yet.
                if (viewModel.classId == 0) return@delayClick
                ActivityUtils.startActivity(Bundle().apply {
                    // The class id is sent here as a string, while the notice screen receives it
                    // as an int.
                    putString("classId", viewModel.classId.toString())
                }, StudyDetailActivity::class.java)
            }
        }
    }

    /**
     * Hidden: nothing. Visible: the introduction page while login is needed, else the classes.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // binding is null before the view exists, so a visibility change that early loads nothing.
        if (isVisibleToUser && binding != null) initData()
    }

    override fun initData() {
        super.initData()
        if (LoginManager.needLogin()) {
            // The introduction page is shown and no class request is made.
            binding?.web?.visibility = View.VISIBLE
            return
        }
        LearnSpaceApi.getInstance().getMyClass(object : BaseResponseListener<JSONArray> {
            override fun onSuccess(data: JSONArray) {
                // A null parse result becomes an empty list, which leaves the introduction page
                // showing.
                showClasses(GsonUtils.jsonToBean(data.toString(), object : TypeToken<List<MyClass>>() {}.type) ?: emptyList())
            }
        })
    }

    private fun showClasses(list: List<MyClass>) {
        classList = list
        classNameList = list.map { "${it.learnClassName}-${it.groupClassName}" }
        // No classes means the introduction page covers the tab.
        binding?.web?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        if (list.isEmpty()) return
        // The more-classes arrow follows the same two-class minimum as the picker.
        binding?.ivClassMore?.visibility = if (list.size > 1) View.VISIBLE else View.GONE
        var pos = SPUtils.get("userSelectClass", 0) as Int
        // A saved index past the end falls back to the first class: a saved 3 with two classes
        // gives 0.
        if (pos > list.size - 1) pos = 0
        selectClass(pos)
    }

    /**
     * pos must be a valid index into both lists; showClasses and the picker only pass positions
     * from the current list.
     */
    private fun selectClass(pos: Int) {
        classPos = pos
        binding?.tvClass?.text = classNameList[pos]
        viewModel.classId = classList[pos].groupClassId
        // If loadClass updates archives, the callback set up in initEvent reloads the badge.
        viewModel.loadClass()
    }

    private fun loadUnread() {
        val archive = viewModel.archives.get() ?: return
        LearnSpaceApi.getInstance().unread(archive.id.toLong(), object : BaseResponseListener<Int> {
            override fun onSuccess(data: Int) {
                binding?.tvScheduleUnread?.apply {
                    // Counts above 99 read as 99+: 150 shows 99+, 7 shows 7, and 0 hides the
                    // badge.
                    visibility = if (data > 0) View.VISIBLE else View.GONE
                    text = if (data > 99) "99+" else "$data"
                }
            }
        })
    }

    /**
     * MainActivity.jumpToPage: pagePosition picks the tab, childPosition the page inside it.
     */
    fun setPagePosition(pagePosition: Int, childPosition: Int) {
        binding?.vp?.currentItem = pagePosition
        // Values outside 0 to 2 only move the pager and set no child page position.
        when (pagePosition) {
            0 -> learningProfile.pagePosition = childPosition
            1 -> coursesAndAssignments.pagePosition = childPosition
            2 -> consolidation.pagePosition = childPosition
        }
    }
}
