/*
 * Shows the class notice history as a paged list with pull-to-refresh and load-more. initView
 * reads archiveId from the intent and attaches HistoryAdapter to the shared data list. initEvent
 * maps refresh to page 1 and load-more to the next page, and both call initData. initData requests
 * that page from MineApi.getMessage, then either replaces the list (page 1) or appends to it. When
 * a load cannot finish, the page counter steps back so the next load-more asks for the same page
 * again.
 */
package cn.com.wellevia.module.learnspace.ui.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ActivityClassInformHistoryBinding
import cn.com.wellevia.databinding.ItemClassInformBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.mine.api.MineApi
import cn.com.wellevia.module.mine.bean.MessageBean
import cn.com.wellevia.utils.QwkProtocol
import cn.com.wellevia.utils.QwkUtils
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.GsonUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import org.json.JSONObject

class ClassInformHistoryActivity : BasesActivity<ActivityClassInformHistoryBinding, BaseViewModel<*>>() {
    private val ClASS_MESSAGE = "9"
    /**
     * The adapter holds this same list, so appended pages show up after a range notify. A first
     * page instead assigns a new list and hands it over through setData.
     */
    private var data = arrayListOf<MessageBean>()
    /**
     * A 1-based page number sent to getMessage. It is raised before a load-more and reset to 1 on
     * refresh.
     */
    private var index = 1
    private var historyAdapter: HistoryAdapter? = null
    /**
     * Defaults to 0 when the intent has no extra, and is sent with every request.
     */
    private var archiveId = 0
    override fun initView() {
        binding.root.findViewById<View>(R.id.iv_app_com_back).setOnClickListener { finish() }
        (binding.root.findViewById<View>(R.id.tv_app_com_title) as TextView).text = "班级通知历史"
        archiveId = intent.getIntExtra("archiveId", 0)
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@ClassInformHistoryActivity, LinearLayoutManager.VERTICAL, false)
            adapter = HistoryAdapter(data).also {
                historyAdapter = it
            }
        }
    }

    override fun initEvent() {
        binding?.load?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                index++
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                index = 1
                initData()
            }
        })
    }

    override fun initData() {
        // Load-more is switched back on at each fetch because the offline and empty paths switch
        // it off.
        binding.load.setEnableLoadMore(true)
        if (!AppUtils.isNetworkAvailable(this)) {
            // The no-network view appears only when nothing is shown yet, and its retry calls
            // initData again with the same index.
            if (data.isEmpty()) {
                showNoNet(binding!!.frContainer) { initData() }
            }
            binding.load.setEnableLoadMore(false)
            QwkUtils.closeHeadOrFooter(binding!!.load, true)
            // Example: a load-more from page 2 raises index to 3, and offline it drops back to 2.
            if (index > 1) index--
            return
        }
        MineApi.getInstance().getMessage(index, ClASS_MESSAGE, archiveId, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(json: JSONObject) {
                val list = GsonUtils.jsonToBean<ArrayList<MessageBean>>(
                    json.optString("datas"),
                    object : TypeToken<ArrayList<MessageBean?>?>() {}.type
                )
                // Passes whether pageCount exceeds the returned index, so pageCount 3 with index 2
                // gives true and 3 with 3 gives false.
                QwkUtils.closeHeadOrFooter(binding!!.load, json.optInt("pageCount") > json.optInt("index"))
                if (index == 1) {
                    // If the first page is also the last one, the footer is marked as having no
                    // more data.
                    if (json.optInt("pageCount") == json.optInt("index")) binding!!.load.setNoMoreData(true)
                    data = list
                    historyAdapter?.setData(data)
                } else {
                    data.addAll(list)
                    // The inserted range starts at the old size, so 20 shown plus 10 new notifies
                    // start 20, count 10.
                    historyAdapter?.notifyItemRangeInserted(data.size - list.size, list.size)
                }
                // An empty list after the merge disables load-more and shows the no-more view;
                // otherwise any error view is cleared.
                if (data.isEmpty()) {
                    binding.load.setEnableLoadMore(false)
                    showNoMore(binding.frContainer)
                } else {
                    hideErrorView()
                }
            }

            // On failure the header or footer closes and a load-more page number steps back. The
            // list stays as it was.
            override fun onFail(msg: String) {
                if (index > 1) index--
                QwkUtils.closeHeadOrFooter(binding.load, true)
            }
        })
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_class_inform_history
    }

    class HistoryAdapter @JvmOverloads constructor(data: ArrayList<MessageBean> = arrayListOf()) :
        RecyclerView.Adapter<HistoryAdapter.Holder>() {
        /**
         * setData may replace this reference and then redraws every row with notifyDataSetChanged.
         */
        private var messages: ArrayList<MessageBean> = data
        fun setData(data: ArrayList<MessageBean>) {
            this.messages = data
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_class_inform, parent, false))
        }

        override fun getItemCount(): Int {
            return messages.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = messages[position]
            holder.binding?.run {
                tvTitle.text = bean.title
                tvTime.text = bean.publishAt
                val spannable = SpannableStringBuilder(bean.message)
                // handleUrl turns links in the spannable into click spans and reports whether any
                // were found. Each click goes to QwkProtocol.handleUrl, and a null url is ignored.
                val handleUrl = AppUtils.handleUrl(spannable, object : AppUtils.OnUrlClickListener {
                    override fun click(url: String?) {
                        url?.let { QwkProtocol.handleUrl(tvDesc.context, it) }
                    }
                })
                // The movement method is set to null when there are no links, which clears one
                // left over from a recycled row.
                tvDesc.movementMethod = if (handleUrl) LinkMovementMethod.getInstance() else null
                tvDesc.text = spannable
            }
        }

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * If binding is null, onBindViewHolder leaves the row untouched.
             */
            var binding: ItemClassInformBinding? = DataBindingUtil.bind(itemView)
        }
    }
}
