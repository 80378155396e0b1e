/*
 * Shows a paged, searchable list of the user's notes for one class in a refreshable RecyclerView,
 * with a picker that narrows the list to a single course. The arguments set by getInstance are
 * read in initView. Pull-to-refresh, load-more, the search key and the course picker all end in
 * getData, which reads the search text and calls loadNotes. Its response goes to dealData, which
 * either replaces or appends to notes, the list that item clicks index into. A host can pass in
 * its own search field and filter label, and these then take part next to the fragment's own
 * views.
 */
package cn.com.wellevia.module.mine.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.FragemntMyNoteBinding
import cn.com.wellevia.module.mine.api.MineApi
import cn.com.wellevia.player.adapter.NoteAdapter
import cn.com.wellevia.player.api.PlayerApi
import cn.com.wellevia.player.bean.Course
import cn.com.wellevia.player.bean.Note
import cn.com.wellevia.player.ui.PlayerActivity
import cn.com.wellevia.player.window.EditNoteWindow
import cn.com.wellevia.utils.CustomLinearLayoutManager
import cn.com.wellevia.utils.QwkUtils

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseModel
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.listener.OnItemClickListener
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.GsonUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

import org.json.JSONObject

class MyNoteFragment : BaseFragments<FragemntMyNoteBinding, BaseViewModel<BaseModel>>() {
    private var noteAdapter: NoteAdapter? = null
    /**
     * A new class resets paging, clears both search fields and reloads notes and courses.
     * Assigning the current value does nothing, so the default 0 paired with a missing or zero
     * argument triggers no load from here.
     */
    var classId = 0
        set(value) {
            if (field==value){
                return
            }
            field = value
            page = 1
            binding?.etSearch?.setText("")
            otherEdtSearch?.setText("")
            binding?.etSearch?.setSelection(0)
            otherEdtSearch?.setSelection(0)
            getData()
            loadCourses()
        }
    /**
     * Stays null until the picker is used, and becomes an empty string after a reset. It is passed
     * to myNote either way.
     */
    private var courseId: String? = null
    private var pvCourse: OptionsPickerView<String>? = null
    /**
     * The host's filter label, stored by clickFilter. Picker callbacks restyle it alongside
     * tvFilter, and dealCourses hides it when there are no courses.
     */
    var otherTvFilter: android.widget.TextView? = null
    var otherEdtSearch: EditText? = null

    private var notes = ArrayList<Note>()
    /**
     * One-based. Load-more increments it before the request, and getData or onFail step it back
     * when the request cannot go out or fails, so a retry asks for the same page: page 3 failing
     * returns to 2.
     */
    private var page = 1

    private var courses = ArrayList<Course>()

    /**
     * An empty url makes loadNotes skip the request. It is also compared with MineApi.myNote to
     * decide whether collect state is fetched.
     */
    var url = ""

    var showSearch = true

    override fun initView() {
        QwkUtils.closeDefaultAnimator(binding?.listView)
        val manager = CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        noteAdapter = NoteAdapter()
        noteAdapter?.run {
            showPeriodName = true
            setHasStableIds(true)
            binding?.run {
                listView.layoutManager = manager
                listView.adapter = noteAdapter
                load.setEnableOverScrollDrag(true)
                load.setEnableOverScrollBounce(true)
            }
        }

        arguments?.run {
            url = getString("url") ?: ""
            // This goes through the classId setter, so when the argument differs from the current
            // value, getData and loadCourses already run here.
            classId = getInt("classId")
            showSearch = getBoolean("showSearch", true)
            if (!showSearch) {
                binding?.clSearch?.visibility = View.GONE
            }
        }
        // options1 indexes courses, which dealCourses keeps in the same order as the names given
        // to setPicker. autoRefresh lands in refresh() through the listener set in initEvent, so
        // page 1 is fetched with the new courseId.
        pvCourse = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, v ->
            if (courses.size == 0) return@OnOptionsSelectListener
            val course = courses[options1]
            courseId = course.id.toString()
            binding?.load?.autoRefresh()
            // The highlighted icon and colour go on both the fragment's label and the host's, so
            // both show that a filter is active.
            val drawable = resources.getDrawable(R.mipmap.icon_screen_h)
            binding?.tvFilter?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            binding?.tvFilter?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_18CAD6))
            otherTvFilter?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            otherTvFilter?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_18CAD6))
        })
                .setSubmitText("确定")
                .setSubmitColor(resources.getColor(R.color.color_2EB8D0))
                .setCancelText("重置")
                .setCancelColor(resources.getColor(R.color.color_cccccc))
                .setLineSpacingMultiplier(2.5f)
                .addOnCancelClickListener {
                    // Resetting clears the course filter, reloads, and restores the grey icon and
                    // text on both labels.
                    courseId = ""
                    binding?.load?.autoRefresh()
                    val drawable = resources.getDrawable(R.mipmap.icon_screen)
                    binding?.tvFilter?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    binding?.tvFilter?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666666))
                    otherTvFilter?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    otherTvFilter?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666666))
                }.build<String>()
    }

    override fun initEvent() {
        binding?.let {
            it.load.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    super.onRefresh(refreshLayout)
                    refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    page++
                    getData()
                }
            })
            // Only the IME search action triggers research. Returning false for other actions
            // leaves them to default handling.
            it.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    research()
                    return@OnEditorActionListener true
                }
                false
            })
            it.etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The text is read from etSearch instead of s. The clear icon and the tvSearch
                    // label switch on whether that text is empty.
                    if (it.etSearch.text.toString().isNotEmpty()) {
                        it.ivClear.visibility = View.VISIBLE
                        it.tvSearch.text = "搜索"
                    } else {
                        it.ivClear.visibility = View.GONE
                        it.tvSearch.text = "返回"
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
            it.ivClear.setOnClickListener { _ ->
                it.etSearch.setText("")
                it.tvSearch.text = "返回"
            }
            it.tvFilter.setOnClickListener {
                // The picker opens only once loadCourses has returned at least one course.
                if (courses.size == 0) return@setOnClickListener
                pvCourse?.show()
            }
        }

        noteAdapter?.clickListener = object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Row clicks are dispatched by the id of the clicked child view. The position-only
                // callback below does nothing.
                when (view.id) {
                    R.id.tv_section -> openSection(position)
                    R.id.iv_delete -> deleteNote(position)
                    R.id.iv_edit -> editNote(position)
                }

            }

            override fun onItemClick(position: Int) {

            }

        }

    }

    private var lastSearchTime = System.currentTimeMillis()
    fun research() {
        // Calls within 1000 ms of lastSearchTime, which is set when the fragment is created, are
        // ignored.
        if (System.currentTimeMillis() - lastSearchTime < 1000) return
        page = 1
        // Clears a previous no-more-data state so load-more works again for the new query.
        binding?.load?.resetNoMoreData()
        getData()
    }

    /**
     * The note is captured at click time, so the success callback can find it even if rows shift
     * while the request is pending.
     */
    private fun deleteNote(position: Int) {
        val note = notes[position]
        PlayerApi.getInstance().delNote(note.id, object : BaseResponseListener<String> {
            override fun onSuccess(data: String?) {
                // The note is removed only after the server confirms, looked up again by its id
                // since the rows may have moved.
                val index = notes.indexOfFirst { it.id == note.id }
                if (index < 0) return
                notes.removeAt(index)
                noteAdapter?.notifyItemRemoved(index)
                // Rows after the removed one are rebound so their positions stay current for click
                // handling. Removing index 2 of 5 leaves 4 rows and rebinds indices 2 and 3.
                noteAdapter?.notifyItemRangeChanged(index, notes.size - index)
                if (notes.isEmpty()) {
                    showNoMore(binding?.exception, "暂无笔记")
                }
            }
        })
    }

    private fun openSection(position: Int) {
        val note = notes[position]
        val bundle = Bundle()
        // PlayerActivity receives the course id as a String and periodId widened to Long.
        bundle.putBoolean("autoPlay", true)
        bundle.putInt("position", note.position)
        bundle.putString("id", note.courseId.toString())
        bundle.putLong("periodId", note.periodId.toLong())
        ActivityUtils.startActivity(bundle, PlayerActivity::class.java)
    }

    private fun editNote(position: Int) {
        val note = notes[position]
        showEditWindow(note)
    }

    private fun showEditWindow(note: Note) {
        EditNoteWindow(requireActivity(), null, 0L, true, 0, note, object : EditNoteWindow.OnNoteChangeListener {
            override fun createNote(id: Long) {
            }

            override fun modifyNote(id: Long) {
                (0 until notes.size).forEach {
                    if (notes[it].id == id) {
                        noteAdapter?.notifyItemChanged(it)
                        return
                    }
                }
            }
        }).showAtLocation(binding?.listView, Gravity.BOTTOM, 0, 0)
    }


    override fun initData() {
        getData()
        loadCourses()

    }

    fun getData() {
        binding?.let {
            // Load-more is enabled up front and disabled again only on the offline path or in
            // dealData for an empty list.
            it.load.setEnableLoadMore(true)
            if (!AppUtils.isNetworkAvailable(context)) {
                // The no-network view with a retry appears only when nothing is shown yet, so a
                // failed load-more keeps the current rows.
                if (notes.isEmpty()) {
                    showNoNet(it.exception) {
                        getData()
                    }
                }
                it.load.setEnableLoadMore(false)
                QwkUtils.closeHeadOrFooter(it.load, true)
                if (page > 1) page--
                return
            }
            // The host's field wins when set. Otherwise the "null" text produced by the first line
            // is replaced with etSearch's text.
            var search = otherEdtSearch?.text.toString()
            search = if (otherEdtSearch != null) search else it.etSearch.text.toString()
            loadNotes(search)
        }

    }

    private fun loadNotes(search: String) {
        // A classId of -1 or an empty url means no request is sent.
        if (StringUtils.isEmpty(url) || classId == -1) {
            return
        }
        MineApi.getInstance().myNote(url, page, classId.toString(), search, courseId, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(data: JSONObject) {
                dealData(data)
            }

            override fun onFail(msg: String?) {
                if (page > 1) page--
                QwkUtils.closeHeadOrFooter(binding?.load, true)
            }
        })
    }

    private fun loadCourses() {
        MineApi.getInstance().coursesNote(classId.toString(), object : BaseResponseListener<String> {
            override fun onSuccess(data: String?) {
                dealCourses(data)
            }
        })
    }

    private fun dealCourses(json: String?) {
        // Courses are parsed from the JSON string and replace the previous list entirely.
        val type = object : TypeToken<ArrayList<Course>>() {
        }.type
        val list: ArrayList<Course> = GsonUtils.jsonToBean<ArrayList<Course>>(json, type)
        courses.clear()
        courses.addAll(list)
        otherTvFilter?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        pvCourse?.setPicker(courses.map { it.name })
    }

    private fun dealData(data: JSONObject) {
        val type = object : TypeToken<ArrayList<Note>>() {
        }.type
        // Notes come from the "datas" string, and the pageCount and index fields drive the paging
        // state.
        val list: ArrayList<Note> = GsonUtils.jsonToBean<ArrayList<Note>>(data.optString("datas"), type)
        binding?.let {
            // The flag passed is whether more pages remain: pageCount 3 with index 1 gives true,
            // and 3 with 3 gives false.
            QwkUtils.closeHeadOrFooter(it.load, data.optInt("pageCount") > data.optInt("index"))
            if (page == 1) {
                // On the first page, pageCount equal to index (for example 1 and 1) marks the list
                // as complete.
                if (data.optInt("pageCount") == data.optInt("index")) {
                    it.load.setNoMoreData(true)
                }
                // Page 1 replaces the list and the adapter's data. Later pages append, and the
                // insert starts at the old size: 20 rows plus 10 new ones gives position 20 and
                // count 10.
                notes = list
                noteAdapter?.update(list)
            } else {
                notes.addAll(list)
                noteAdapter?.notifyItemRangeInserted(notes.size - list.size, list.size)
            }
            if (notes.isEmpty()) {
                it.load.setEnableLoadMore(false)
                showNoMore(it.exception, "暂无笔记")
            } else {
                hideErrorView()
            }
            // Like state is requested only for the rows just loaded. Collect state is requested
            // only when url is not MineApi.myNote.
            noteAdapter?.getIsLike(list)
            if (MineApi.myNote != url) {
                noteAdapter?.getIsCollect(list)
            }
        }
    }

    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragemnt_my_note
    }

    /**
     * Reloads the first page and the course list together, so picker entries follow the current
     * class.
     */
    fun refresh() {
        page = 1
        getData()
        loadCourses()
    }

    /**
     * Stores the host label so picker callbacks style it, then opens the picker through tvFilter's
     * click handler, which does nothing while courses is empty.
     */
    fun clickFilter(otherTvFilter: android.widget.TextView) {
        this.otherTvFilter = otherTvFilter
        binding?.let {
            it.tvFilter.performClick()
        }
    }

    companion object {
        /**
         * The bundle keys here are the ones initView reads back.
         */
        fun getInstance(url: String, classId: Int, showSearch: Boolean): MyNoteFragment {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putInt("classId", classId)
            bundle.putBoolean("showSearch", showSearch)
            val fragment = MyNoteFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
