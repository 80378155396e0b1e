/*
 * Loads a web list of class coursework into the WebView, filtered by submission status and a
 * search keyword. The classId setter, the radio group, the search key and the clear button all
 * funnel into refresh(), which builds the URL from the current classId, status and search text.
 * initView() makes the first attempt, but nothing loads until both the binding exists and classId
 * is non-zero.
 */
package cn.com.wellevia.module.myclass.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import cn.com.wellevia.R
import cn.com.wellevia.databinding.FragmentWorkWebBinding
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.extend.delayClick
import java.net.URLEncoder

/**
 * 班级作业webView：全部/已提交/未提交 + 搜索
 */
class WorkWebFragment : BaseFragments<FragmentWorkWebBinding, BaseViewModel<*>>() {

    companion object {
        fun getInstance(): WorkWebFragment = WorkWebFragment()
    }

    /**
     * A new class reloads the list.
     */
    var classId: Int = 0
        set(value) {
            // Assigning the same id again returns here without reloading the page.
            if (field == value) return
            field = value
            // Before the view is built, refresh() returns early, and initView() later loads with
            // the stored id.
            refresh()
        }

    /**
     * Sent verbatim as the status query parameter and changed only by the radio group.
     */
    private var status = ""//"" 全部, submitted, unsubmitted

    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_work_web

    override fun initView() {
        super.initView()
        binding?.webView?.isNestedScrollingEnabled = true
        refresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding?.run {
            rg.setOnCheckedChangeListener { _, checkedId ->
                status = when (checkedId) {
                    R.id.rb_submitted -> "submitted"
                    R.id.rb_unsubmitted -> "unsubmitted"
                    else -> ""
                }
                refresh()
            }
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refresh()
                    AppUtils.hideKeyBoard(requireContext(), etSearch)
                    // Returning true marks the search action as handled, while other IME actions
                    // fall through with false.
                    return@setOnEditorActionListener true
                }
                false
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The clear icon is shown only while the field holds text.
                    ivClear.visibility = if (etSearch.length() > 0) View.VISIBLE else View.GONE
                }
            })
            ivClear.delayClick {
                etSearch.setText("")
                // The TextWatcher only toggles the icon, so emptying the field does not reload by
                // itself and this call is needed.
                refresh()
            }
        }
    }

    /**
     * Does nothing before the view exists or while no class is chosen.
     */
    fun refresh() {
        val binding = binding ?: return
        if (classId == 0) return
        // URL-encodes the keyword so spaces and non-ASCII text survive in the query; for example,
        // "a b" becomes "a+b".
        val key = URLEncoder.encode(binding.etSearch.text.toString(), "UTF-8")
        // Example: classId 12 and status "submitted" replace ":id" with "12" and append
        // "?status=submitted&keyword=" plus the encoded text.
        binding.webView.loadUrl(WebUrl.course_list.replace(":id", "$classId") + "?status=$status&keyword=$key")
    }
}
