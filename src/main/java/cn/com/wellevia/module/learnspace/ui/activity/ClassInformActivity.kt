/*
 * Shows a class notice screen: it reads a class id and an archive id from the launching intent,
 * requests the class detail once, and fills a notice block and a short schedule list from the
 * parsed response. initView sets up the back button and title, initData reads the ids and starts
 * the request, and initEvent uses the same ids to open either the schedule web page or the notice
 * history screen. The notice text is cut to 200 characters and its links are made clickable. The
 * nested adapter shows at most two schedule rows joined by connector lines.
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
import cn.com.wellevia.api.bean.FutureSchedules
import cn.com.wellevia.api.bean.MyClassDetail
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ActivityClassInformBinding
import cn.com.wellevia.databinding.ItemClassDailyBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi
import cn.com.wellevia.utils.CustomMovementMethod
import cn.com.wellevia.utils.QwkProtocol
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.GsonUtils

/**
 *描述: 班级通知
 */
class ClassInformActivity : BasesActivity<ActivityClassInformBinding, BaseViewModel<*>>() {
    /**
     * Set from the intent in initData and read later by the click handlers; it stays 0 when the
     * extra is absent.
     */
    var classId=0
    var archiveId=0
    override fun initView() {
        binding.root.findViewById<View>(R.id.iv_app_com_back).setOnClickListener {
            finish()
        }
        binding.root.findViewById<View>(R.id.tv_app_com_title).let {
            (it as TextView).text="班级通知"
        }
    }

    override fun initData() {
        // A missing extra gives 0, and "0" is still sent as the class id.
        classId=intent.getIntExtra("classId",0)
        archiveId=intent.getIntExtra("archiveId",0)
        loadClassDetail(classId.toString())
    }

    override fun initEvent() {
        binding.run {
            lnDaily.setOnClickListener {
                // The ":id" placeholder in the schedule template is replaced by the class id, and
                // the same URL string is also passed as the page title.
                val webUrl = WebUrl.schedule.replace(":id", classId.toString())
                ActivityUtils.startActivity(Bundle().apply { putString("web_url", webUrl)
                    putString("web_title", webUrl) }, WebActivity::class.java)
            }
            lnInform.setOnClickListener {
                ActivityUtils.startActivity(Bundle().apply { putInt("archiveId",archiveId) }, ClassInformHistoryActivity::class.java)
            }
        }
    }

    private fun loadClassDetail(classId:String){
        // The id comes from an Int, so this string is never empty here; the guard only matters for
        // other string inputs.
        if (StringUtils.isEmpty(classId)) {
            return
        }
        LearnSpaceApi.getInstance().getMyClassDetail(classId, object : BaseResponseListener<String> {
            override fun onSuccess(data: String?) {
                // The response is cast to a non-null String before parsing, so a null body throws
                // at this cast.
                val result = GsonUtils.jsonToBean(data as String, MyClassDetail::class.java)
                binding?.run {
                    // The empty-notice view is shown first and hidden only after a non-null notice
                    // has been rendered.
                    tvMessageEmpty.visibility = View.VISIBLE
                    result.groupClassMessage?.let {
                        tvInformTitle.text=it.title
                        var content: String = it.message
                        // For example, a 250-character message keeps its first 200 characters plus
                        // "...", which gives 203 characters in all.
                        if (content.length>200){
                            content=content.substring(0,200)+"..."
                        }
                        val spanContent = SpannableStringBuilder(content)
                        // handleUrl adds link spans to spanContent, and each clicked non-null URL
                        // is forwarded to QwkProtocol; its boolean result decides whether a
                        // movement method is attached.
                        var isEmpty= AppUtils.handleUrl(spanContent,object :AppUtils.OnUrlClickListener{
                            override fun click(url: String?) {
                                if (url != null) {
                                    QwkProtocol.handleUrl(tvInformContent.context, url)
                                }
                            }
                        })

                        tvInformContent.apply {
                            movementMethod = if (isEmpty) LinkMovementMethod.getInstance() else null
                            text = spanContent
                        }
                        tvMessageEmpty.visibility = View.GONE
                    }
                    listDaily.run {
                        // The empty label is reset to hidden on each response and shown again when
                        // the schedule list is null or empty; otherwise a fresh layout manager and
                        // adapter are set.
                        tvDailyEmpty.visibility = View.GONE
                        if (result.futureSchedules.isNullOrEmpty()){ tvDailyEmpty.visibility = View.VISIBLE
                        }else{
                            layoutManager = LinearLayoutManager(this@ClassInformActivity,
                                RecyclerView.VERTICAL, false)
                            adapter=DailyAdapter(result.futureSchedules as ArrayList<FutureSchedules>)
                        }
                    }
                }

            }
        })
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
      return R.layout.activity_class_inform
    }

    class DailyAdapter(var data: ArrayList<FutureSchedules> = arrayListOf()) :
        RecyclerView.Adapter<DailyAdapter.Holder>() {
        override fun onCreateViewHolder(view: ViewGroup, viewType: Int): Holder {
            return Holder(LayoutInflater.from(view.context)
                .inflate(R.layout.item_class_daily, view, false))
        }

        /**
         * The count is capped at two: with five schedules it returns 2, and with one it returns 1.
         */
        override fun getItemCount(): Int = if (data.size>2) 2 else data.size //最多显示两条日程

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = data[position]
            holder.binding?.apply {
                // The lines join rows: a lone row shows neither line, the first of two shows only
                // its bottom line, and the second shows only its top line.
                if (data.size==1) {
                    topLine.visibility = View.GONE
                    bottomLine.visibility = View.GONE
                } else if (position==0){
                    topLine.visibility = View.GONE
                    bottomLine.visibility = View.VISIBLE
                } else if (position==1){
                    topLine.visibility = View.VISIBLE
                    bottomLine.visibility = View.GONE
                }

                tvDaily.text=bean.alias
                tvTime.text=bean.startTime
                tvTitle.text=bean.title
                // Links in the description become clickable through CustomMovementMethod, not the
                // LinkMovementMethod used for the notice.
                val spanContent = SpannableStringBuilder(bean.description)
                var isEmpty= AppUtils.handleUrl(spanContent,object :AppUtils.OnUrlClickListener{
                    override fun click(url: String?) {
                        if (url != null) {
                            QwkProtocol.handleUrl(tvAddress.context, url)
                        }
                    }
                })

                tvAddress.apply {
                    movementMethod = if (isEmpty) CustomMovementMethod.getInstance() else null
                    text = spanContent
                }
            }

        }

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The binding is nullable, so onBindViewHolder skips all setup when bind returns null.
             */
            var binding: ItemClassDailyBinding? = DataBindingUtil.bind(itemView)
        }
    }
}
