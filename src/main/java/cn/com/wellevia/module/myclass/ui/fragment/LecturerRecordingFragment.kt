/*
 * Shows a paged list of Explains for one classId, filtered by a type picked in a radio group and
 * by a search title, in a RecyclerView inside a pull-to-refresh/load-more layout. Every request
 * goes through getData, which reads the shared page, type, title and classId fields and calls
 * CourseApi.getExplainList. refresh() sets page to 1, so the response replaces the list. Load-more
 * increments page first, so the response is appended. A failed request moves page back.
 */
package cn.com.wellevia.module.myclass.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.wellevia.R
import cn.com.wellevia.api.CourseApi
import cn.com.wellevia.api.bean.Explains
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.FragmentLecturerRecordingBinding
import cn.com.wellevia.module.myclass.ui.adapter.LecturerRecordingAdapter
import cn.com.wellevia.utils.QwkUtils
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.extend.delayClick
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import org.json.JSONObject

class LecturerRecordingFragment : BaseFragments<FragmentLecturerRecordingBinding, BaseViewModel<*>>() {
    /**
     * Set from the radio group: 0 all, 1 explain, 2 screen recording, 3 learning; sent as the type
     * argument of getExplainList.
     */
    private var type = 0
    /**
     * Starts at 1; page 1 replaces the list contents and any higher page appends to them.
     */
    private var page = 1
    /**
     * The adapter holds this same list, so it is changed in place and the adapter is then
     * notified.
     */
    private var explains: MutableList<Explains> = mutableListOf()

    var classId: Int = 0
        set(value) {
            if (field == value) return
            field = value
            binding?.etSearch?.setText("")
            binding?.etSearch?.setSelection(0)
            title = ""
            refresh()
        }

    private var title: String = ""

    /**
     * Lazy because requireContext() needs the fragment attached; it is first used in initView.
     */
    val adapter: LecturerRecordingAdapter by lazy {
        LecturerRecordingAdapter(requireContext(), explains)
    }

    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_lecturer_recording
    }

    override fun initView() {
        super.initView()
        // The setter skips equal values. A classId of 5 against the initial 0 clears the search
        // and loads page 1. A missing argument gives 0, which equals the initial value, so nothing
        // loads here.
        classId = arguments?.getInt("classId", 0) ?: 0
        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LecturerRecordingFragment.adapter
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.apply {
            //RadioGroup监听
            rg.setOnCheckedChangeListener { _, i ->
                when (i) {
                    R.id.rb_all -> type = 0
                    R.id.rb_explain -> type = 1
                    R.id.rb_screen_recording -> type = 2
                    R.id.rb_learning -> type = 3
                }
                // Any change of type starts again from page 1.
                refresh()
            }
            //搜索
            etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // title changes only on the keyboard search action, so typing alone does not
                    // filter.
                    title = etSearch.text.toString()
                    refresh()
                    AppUtils.hideKeyBoard(requireContext(), etSearch)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Shows the clear icon only while the field has text.
                    if (etSearch.length() > 0)
                        ivClear.visibility = View.VISIBLE
                    else
                        ivClear.visibility = View.GONE
                }
            })
            ivClear.delayClick {
                etSearch.setText("")
                etSearch.setSelection(0)
                title = ""
                refresh()
            }
            load.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    // page is raised before the request; onFail lowers it again.
                    page++
                    getData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    super.onRefresh(refreshLayout)
                    refresh()
                }
            })
        }
    }

    private fun getData() {
        //是否正常显示布局
        if (classId <= 0) {
            showNoMore(binding?.exception!!)
            return
        }
        if (!AppUtils.isNetworkAvailable(requireContext())) {
            showNoNet(binding?.exception!!, View.OnClickListener {
                getData()
            })
            QwkUtils.closeHeadOrFooter(binding?.load, true)
            return
        }
        CourseApi.getInstance().getExplainList(classId.toString(), type, "", page, title, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(data: JSONObject) {
                // Reads the list from the response's "datas" field.
                val list: ArrayList<Explains> = GsonUtils.jsonToBean<ArrayList<Explains>>(data.optString("datas"), object : TypeToken<ArrayList<Explains>>() {}.type)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    // Items with a null videoStatus are dropped, so a page can end up shorter than
                    // the server sent.
                    if (null == iterator.next().videoStatus) {
                        iterator.remove()
                    }
                }
                if (page == 1) {
                    explains.clear()
                    explains.addAll(list)
                    adapter.notifyDataSetChanged()
                } else {
                    explains.addAll(list)
                    // With 10 items already shown and 4 new ones, the size becomes 14 and the
                    // range inserted starts at 10 with a count of 4.
                    adapter.notifyItemRangeInserted(explains.size - list.size, list.size)
                }
                // This checks the whole list, so an empty later page keeps the earlier items
                // visible.
                if (explains.isEmpty()) {
                    showNoMore(binding?.exception!!)
                } else {
                    hideErrorView()
                }
                // The second argument is false when nothing is left after filtering, including a
                // page whose items were all removed.
                QwkUtils.closeHeadOrFooter(binding?.load, !list.isEmpty(), 500)
            }

            override fun onFail(msg: String) {
                // The next load-more then asks for the same page again; page 1 is never lowered.
                if (page > 1) page--
                QwkUtils.closeHeadOrFooter(binding?.load, true)
            }
        })
    }

    fun refresh() {
        page = 1
        getData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Puts classId into the arguments, which initView reads and passes to the setter.
         */
        fun getInstance(classId: Int): LecturerRecordingFragment {
            val arguments = Bundle()
            arguments.putInt("classId", classId)
            val fragment = LecturerRecordingFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
