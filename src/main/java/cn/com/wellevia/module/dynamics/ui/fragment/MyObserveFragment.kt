/*
 * Shows the user's paged list of works from DynamicApi.getMyObserve, with pull-to-refresh,
 * load-more, a login prompt and a no-network view. First load, refresh, load-more, account changes
 * and view re-creation all go through loadMyObserve. It either stops early for the login or
 * no-network case, or requests the current page. The callback filters the results and replaces or
 * extends works before handing them to the adapter. The fragment keeps the state page, works,
 * adapter and disposable; onDestroyView resets it and flags onViewStateRestored to rebuild the
 * list and reload.
 */
package cn.com.wellevia.module.dynamics.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.wellevia.R
import cn.com.wellevia.api.bean.event.AccountChangeEvent
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.FramentDynamicObserveBinding
import cn.com.wellevia.module.dynamics.api.DynamicApi
import cn.com.wellevia.module.dynamics.bean.WorksBean
import cn.com.wellevia.module.dynamics.ui.adapter.MyObserveAdapter
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.utils.QwkUtils

import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.GsonUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MyObserveFragment : BaseFragments<FramentDynamicObserveBinding, BaseViewModel<*>>() {
    private var adapter: MyObserveAdapter? = null
    private var works: MutableList<WorksBean> = ArrayList()
    /**
     * 1-based page sent to getMyObserve; load-more increments it first, and the failure paths roll
     * it back so a retry asks for the same page.
     */
    private var page = 1
    /**
     * Keeps only the latest request's subscription, which onDestroyView disposes.
     */
    private var disposable: Disposable? = null

    override fun initView() {
        // Guarded because onViewStateRestored calls initView again, and EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.let {
            it.listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter starts over this works list; once page 1 loads, works is replaced and
            // handed over through setData.
            adapter = MyObserveAdapter(works)
            it.listView.adapter = adapter
            QwkUtils.closeDefaultAnimator(it.listView)
            it.listView.showShimmerAdapter()
        }
    }

    override fun initData() {
        loadMyObserve()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountChange(change: AccountChangeEvent) {
        // Back to page 1 so the response replaces the previous account's list.
        page = 1
        loadMyObserve()
    }

    override fun initEvent() {
        binding?.let { binder ->
            binder.load.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    // Incremented before the request; onFail and the no-network branch decrement
                    // it again.
                    page++
                    loadMyObserve()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    super.onRefresh(refreshLayout)
                    binder.listView.showShimmerAdapter()
                    page = 1
                    loadMyObserve()
                }
            })
            binder.login.setOnClickListener(MyObserveLoginClickListener)
            binder.register.setOnClickListener(MyObserveLoginClickListener)
        }
    }

    private fun loadMyObserve() {
        val binder = binding ?: return
        context ?: return
        // When login is required, load-more is disabled and the login container replaces the list,
        // with no request made.
        if (LoginManager.needLogin()) {
            hideErrorView()
            binding!!.load.setEnableLoadMore(false)
            binding!!.loginContainer.visibility = View.VISIBLE
            QwkUtils.closeHeadOrFooter(binding!!.load, true)
            return
        }
        binding!!.loginContainer.visibility = View.GONE
        binding!!.load.setEnableLoadMore(true)
        // 判断是否有网，没网显示无网布局
        if (!AppUtils.isNetworkAvailable(context)) {
            // The no-network view is shown only when nothing is listed yet; an existing list stays
            // visible.
            if (works.isEmpty()) {
                showNoNet(binding!!.exception, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        loadMyObserve()
                    }
                })
            }
            binding!!.load.setEnableLoadMore(false)
            binding!!.listView.hideShimmerAdapter()
            // Undoes the load-more increment, so the next load-more retries the same page.
            if (page > 1) page--
            QwkUtils.closeHeadOrFooter(binding!!.load, true)
            return
        }

        DynamicApi.getInstance().getMyObserve(page, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(t: JSONObject) {
                val data = ArrayList<WorksBean>()
                val type = object : TypeToken<ArrayList<WorksBean?>?>() {}.type
                // A null parse result throws here because of the non-null assertion.
                val worksBeans = GsonUtils.jsonToBean<List<WorksBean>>(t.optString("datas"), type)!!
                // Passes whether more pages remain; for example, pageCount 3 and index 2 give
                // true.
                QwkUtils.closeHeadOrFooter(binder.load, t.optInt("pageCount") > t.optInt("index"))
                for (i in worksBeans.indices) {
                    // Drops works whose status is 0; for example, statuses 1, 0, 2 keep two items.
                    if (worksBeans[i].status != 0) {
                        data.add(worksBeans[i])
                    }
                }
                if (page == 1) {
                    binder.listView.hideShimmerAdapter()
                    // A first page that is also the last one marks the list as having no more
                    // data.
                    if (t.optInt("pageCount") == t.optInt("index")) {
                        binder.load.setNoMoreData(true)
                    }
                    works = data
                    if (adapter != null) adapter!!.setData(works)
                } else {
                    works.addAll(data)
                    if (adapter != null) {
                        // The start index is taken after addAll; for example, 10 existing plus 5
                        // new gives start 10 and count 5.
                        adapter!!.notifyItemRangeInserted(
                            works.size - data.size,
                            data.size
                        )
                    }
                }
                if (works.isEmpty()) {
                    binder.load.setEnableLoadMore(false)
                    showNoMore(binder.exception)
                } else {
                    hideErrorView()
                }
                // Only the newly loaded items are passed to getIsLike.
                if (adapter != null) adapter!!.getIsLike(data)
            }

            override fun onFail(msg: String) {
                QwkUtils.closeHeadOrFooter(binder.load, true)
                // A failed later page only rolls back the page number, while a failed first page
                // clears the shimmer.
                if (page > 1) {
                    page--
                } else {
                    binder.listView.hideShimmerAdapter()
                    if (works.isEmpty()) {
                        showNoNet(binder.exception, object : View.OnClickListener {
                            override fun onClick(v: View) {
                                loadMyObserve()
                            }
                        })
                    }
                }
            }

            override fun onDisposed(d: Disposable) {
                disposable = d
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.frament_dynamic_observe
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        // Marks that the view was torn down, so that onViewStateRestored rebuilds it.
        shouldRestore = true
        works.clear()
        adapter = null
        page = 1
    }

    private var shouldRestore = false
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Set only by onDestroyView, so this rebuild runs only when the view is re-created.
        if (shouldRestore) {
            shouldRestore = false
            initView()
            loadMyObserve()
        }
    }
}
