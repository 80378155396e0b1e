/*
 * Shows a list of ranking categories, each with its own works. It first fetches the category
 * titles and gives every title an empty entry in a title-to-works map. It then requests each
 * category's works in turn, 500 ms apart, and redraws only that category's row when its works
 * arrive. Pull-to-refresh clears the titles and runs the whole sequence again. The pending timer
 * is disposed when the fragment is destroyed.
 */
package cn.com.wellevia.module.dynamics.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.FramentDynamicRangBinding
import cn.com.wellevia.module.dynamics.api.DynamicApi
import cn.com.wellevia.module.dynamics.bean.RangBean
import cn.com.wellevia.module.dynamics.bean.WorksBean
import cn.com.wellevia.module.dynamics.ui.adapter.RangAdapter
import cn.com.wellevia.utils.CustomLinearLayoutManager
import cn.com.wellevia.utils.QwkUtils
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.GsonUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.json.JSONArray

class QuestionRangFragment : BaseFragments<FramentDynamicRangBinding,BaseViewModel<*>>() {

    override fun loadViewLayout(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.frament_dynamic_rang
    }


    private var adapter: RangAdapter? = null
    private val rangList= ArrayList<RangBean>()
    /**
     * Keyed by each RangBean's value. Refresh never clears it, so a returning title keeps its
     * earlier works until its new request succeeds.
     */
    private val worksMap = mutableMapOf<String, List<WorksBean>>()
    /**
     * Kept so that a new run, or onDestroy, can cancel timer ticks that have not yet fired.
     */
    private var worksDisposable: Disposable? = null

    override fun onDestroy() {
        worksDisposable?.dispose()
        super.onDestroy()
    }

    override fun initView() {
        adapter= RangAdapter(context,rangList,worksMap)
        binding!!.listView.layoutManager = CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.listView.adapter = adapter
        QwkUtils.closeDefaultAnimator(binding!!.listView)
        // The shimmer placeholder stays until the title request succeeds and hides it.
        binding.listView.showShimmerAdapter()
    }

    override fun initData() {
        binding.load.setEnableLoadMore(false)
        // Skips the request when titles are already held, for example when initData runs again on
        // a fragment that was kept.
        if (rangList.isEmpty()) {
            loadRangTitles()
        }
    }

    override fun initEvent() {
        binding.load.setOnMultiPurposeListener(object : SimpleMultiPurposeListener(){
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                binding.listView.showShimmerAdapter()
                // Cleared before the request so that addAll in onSuccess replaces the titles
                // instead of appending to them.
                rangList.clear()
                loadRangTitles()
            }
        })
    }

    private fun loadRangTitles() {
        // When offline, shows the no-network view, whose retry calls this method again, and closes
        // the refresh header.
        if (!AppUtils.isNetworkAvailable(context)) {
            showNoNet(binding.container) {
                loadRangTitles()
            }
            QwkUtils.closeHeadOrFooter(binding!!.load, true)
            return
        }
        DynamicApi.getInstance().rangTitle(object : BaseResponseListener<JSONArray?> {
                override fun onSuccess(data: JSONArray?) {
                    val list: List<RangBean> = GsonUtils.jsonToBean<List<RangBean>>(
                        data.toString(),
                        object : TypeToken<ArrayList<RangBean>>() {}.type
                    )
                    binding!!.listView.hideShimmerAdapter()
                    rangList.addAll(list)
                    // 初始化每个主题的结果列表
                    rangList.forEach { rang ->
                        val title = rang.value
                        // Fills only missing keys, so works already loaded for a title survive a
                        // refresh.
                        if (worksMap[title] == null) {
                            worksMap[title] = ArrayList()
                        }
                    }
                    adapter?.notifyDataSetChanged()

                    // A non-empty list starts the staggered works loading; an empty one shows the
                    // no-more view.
                    if (rangList.size > 0) {
                        loadWorksSequentially()
                        hideErrorView()
                    } else {
                        showNoMore(binding.container)
                    }
                    binding!!.load.finishRefresh()
                }

                override fun onFail(msg: String) {
                    // The error view appears only when nothing is on screen; rows already loaded
                    // stay visible.
                    if (rangList.isEmpty()) {
                        showNoNet(binding.container) {
                            loadRangTitles()
                        }
                    }
                    QwkUtils.closeHeadOrFooter(binding!!.load,
                        true)
                }
            })
    }
    private fun loadWorksSequentially() {
        if (rangList.size == 0) return
        worksDisposable?.dispose()
        // Emits 0 to size-1, the first at once and then every 500 ms. For example, 3 titles give
        // ticks 0, 1 and 2 at 0, 500 and 1000 ms. Ticks arrive off the main thread, so each one is
        // posted to the list view.
        worksDisposable = Observable.intervalRange(
            0,
            rangList.size.toLong(),
            0,
            500,
            TimeUnit.MILLISECONDS
        )
            .subscribe { index ->
                binding.listView.post { loadWorksAt(index) }
            }
    }
    private fun loadWorksAt(index: Long) {
        // Guards against a tick that was posted before a refresh shrank or cleared rangList.
        if (index >= rangList.size) return
        val rang = rangList[index.toInt()]
        val title = rang.value
        DynamicApi.getInstance().rangs(title, object : BaseResponseListener<JSONArray> {
                override fun onSuccess(data: JSONArray) {
                    val worksList: List<WorksBean> = GsonUtils.jsonToBean<List<WorksBean>>(
                        data.toString(),
                        object : TypeToken<ArrayList<WorksBean>>() {}.type
                    )
                    // An empty result leaves the existing entry and skips the redraw.
                    if (worksList.isNotEmpty()) {
                        worksMap[title] = worksList
                        // Assumes the adapter position equals the index in rangList.
                        adapter?.notifyItemChanged(index.toInt()) // 单条更新
                    }
                }
            })
    }
}
