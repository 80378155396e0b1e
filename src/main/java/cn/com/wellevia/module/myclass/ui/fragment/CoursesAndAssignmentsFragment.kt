/*
 * Shows a class's course and assignment web pages in two tabs, with a list of today's schedules
 * beneath them. The ClassViewModel is scoped to the parent fragment, and its classDetail field
 * drives the updates. Whenever classDetail changes, a callback points both web tabs at the current
 * class id and fetches schedules, which replace the list contents. Pull-to-refresh reloads the
 * class and refreshes both web tabs. The callback is registered in initEvent and removed in
 * onDestroy.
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
import cn.com.wellevia.api.bean.FutureSchedules
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.FragmentCoursesAndAssignmentsBinding
import cn.com.wellevia.framework.common.MyStatePagerAdapter
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi
import cn.com.wellevia.module.myclass.ui.adapter.TodayAgendaAdapter
import cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.extend.addMany
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import org.json.JSONArray

class CoursesAndAssignmentsFragment :
        BaseFragments<FragmentCoursesAndAssignmentsBinding, ClassViewModel>() {

    var pagePosition: Int = 0
        set(value) {
            field = value
            binding?.vp?.setCurrentItem(value)
        }

    /**
     * Starts with an empty URL; the classDetail callback assigns the real course URL once a class
     * id is known.
     */
    private val courseWeb: WebFragment by lazy {
        WebFragment.getInstance("")
    }

    private val workWeb: WorkWebFragment by lazy {
        WorkWebFragment.getInstance()
    }

    /**
     * Order must match fragments: tab 0 is the course page and tab 1 is the assignment page.
     */
    private val titles = arrayListOf<String>().apply { addMany("课程", "作业") }

    private val fragments: ArrayList<BaseFragment> = arrayListOf()

    private var classDetailCallback: Observable.OnPropertyChangedCallback? = null

    override fun initVariableId() = BR.viewModel

    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            R.layout.fragment_courses_and_assignments

    //日程相关
    private val data = mutableListOf<FutureSchedules>()
    /**
     * Holds a reference to data, which is mutated in place, so each change needs
     * notifyDataSetChanged.
     */
    private val _adapter by lazy {
        TodayAgendaAdapter(requireContext(), data)
    }


    override fun initView() {
        super.initView()


        // Adding in this order keeps each page aligned with its title in titles.
        fragments.addMany(courseWeb, workWeb)

        // Seeds the list from a class detail that was already loaded, since the callback only
        // fires on later changes.
        viewModel.classDetail.get()?.apply {
            data.addAll(this.futureSchedules)
        }

        val tabAdapter = MyStatePagerAdapter(childFragmentManager, fragments, titles)
        binding?.apply {
            // Only pull-to-refresh is used; load-more stays off.
            load.setEnableLoadMore(false)
            vp.adapter = tabAdapter
            tabLayout.setViewPager(vp)
            vp.setCurrentItem(pagePosition)

            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = _adapter
        }
    }

    override fun initEvent() {
        super.initEvent()


        val callback = object : Observable.OnPropertyChangedCallback() {
            // Runs on every classDetail change and ignores which property changed.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                courseWeb.url = WebUrl.course.replace(":id", "${viewModel.classId}")
                workWeb.classId = viewModel.classId
                //获取日程
                loadSchedules()
            }
        }
        classDetailCallback = callback
        viewModel.classDetail.addOnPropertyChangedCallback(callback)

        binding?.apply {
            load.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    super.onRefresh(refreshLayout)
                    // If loadClass updates classDetail, the callback above also reloads the
                    // schedules.
                    viewModel?.loadClass()
                    courseWeb.refresh()
                    workWeb.refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    super.onLoadMore(refreshLayout)
                }
            })
        }

    }

    /**
     * 获取日程
     */
    private fun loadSchedules() {
        LearnSpaceApi.getInstance().scheduleToday(
                viewModel.classId, object : BaseResponseListener<JSONArray> {
            // The response replaces the list entirely rather than appending.
            override fun onSuccess(data: JSONArray?) {
                val bean = data as JSONArray
                applySchedules(bean)
            }
        })
    }

    private fun applySchedules(array: JSONArray) {
        // Parses the array into beans; an empty array yields an empty list and the empty view.
        val beanList = GsonUtils.jsonToList(array.toString(), FutureSchedules::class.java)
        data.apply {
            clear()
            addAll(beanList)
        }
        _adapter.notifyDataSetChanged()
        if (beanList.isEmpty()) {
            binding?.tvAgendaCount?.visibility = View.GONE
            binding?.tvEmpty?.visibility = View.VISIBLE
        } else {
            binding?.tvAgendaCount?.visibility = View.VISIBLE
            // For example, three schedules show "共3个日程".
            binding?.tvAgendaCount?.text = "共${beanList.size}个日程"
            binding?.tvEmpty?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The parent-scoped ViewModel outlives this fragment, so leaving the callback attached
        // would keep this fragment referenced.
        classDetailCallback?.let { viewModel.classDetail.removeOnPropertyChangedCallback(it) }
        classDetailCallback = null
        super.onDestroy()
    }

    /**
     * Taken from the parent fragment's scope, so this fragment shares one ClassViewModel with the
     * parent.
     */
    override fun initViewModel(): ClassViewModel = ViewModelProviders.of(requireParentFragment()).get(ClassViewModel::class.java)

}
