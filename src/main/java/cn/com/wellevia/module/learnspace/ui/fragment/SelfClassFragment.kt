/*
 * Shows a pull-to-refresh list that holds either the user's paged self-study classes or a single
 * list of recommended courses. If the user is logged in, it loads their classes; if not, it loads
 * recommendations. An empty first page of classes also falls back to recommendations. `initView`
 * builds the list and runs the first load. Refresh resets `page` to 1 and reloads, and load-more
 * bumps `page` and asks for the next page of classes. `selfClasses` and `page` are shared by both
 * loaders, and a failed or offline page load rolls `page` back so that the same page is asked for
 * again.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.FragmentSelfClassBinding
import cn.com.wellevia.module.common.ui.activity.SelfCourseActivity
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi
import cn.com.wellevia.module.learnspace.bean.SelfClass
import cn.com.wellevia.module.learnspace.ui.adapter.SelfClassAdapter
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.utils.QwkUtils
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.db.CookieManager
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.GsonUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import org.json.JSONArray
import org.json.JSONObject

class SelfClassFragment : BaseFragments<FragmentSelfClassBinding, BaseViewModel<*>>() {
    private var adapter: SelfClassAdapter? = null
    /**
     * Replaced whole on a first page or on recommendations and passed to the adapter with
     * `setData`; later pages are appended to it in place.
     */
    private var selfClasses = mutableListOf<SelfClass>()
    /**
     * One-based page number sent to the class list request; load-more raises it before the request
     * runs.
     */
    private var page: Int = 1

    override fun initView() {
        binding?.run {
            selfClassList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = SelfClassAdapter(context, selfClasses)
            selfClassList.adapter = adapter
            load.setEnableOverScrollDrag(true)
            load.setEnableOverScrollBounce(true)
            // Placeholder shimmer stays until a success callback hides it.
            selfClassList.showShimmerAdapter()
        }
        loadByLoginState()
    }

    private fun loadByLoginState() {
        if (binding == null) return
        // When no login is needed the user's own classes and VIP text are shown; otherwise
        // recommendations and the login prompt.
        if (!LoginManager.needLogin()) {
            loadSelfClasses()
            updateVipDesc()
        } else {
            loadRecommendCourses()
            updateUnloginView()
        }
    }

    private fun updateVipDesc() {
        binding?.run {
            if (LoginManager.isVip()) {
                val account = LoginManager.getAccountInfo()
                var endTime = account?.vipExpiryAt
                // Keeps only the text before the first space, so a value with a time part shows
                // just its first word.
                if (!endTime.isNullOrEmpty() && endTime.contains(" ")) {
                    val split = endTime.split(" ").toTypedArray()
                    endTime = split[0]
                }
                tvDesc.text = "已开VIP，有效期至$endTime"
            } else {
                tvDesc.text = "开通VIP，全站自学课免费学"
            }
            tvUnlogin.text = "给你更自由，更丰富的课程体验"
            loginContainer.visibility = View.GONE
        }
    }

    private fun updateUnloginView() {
        binding?.run {
            loginContainer.visibility = View.VISIBLE
            // Logged-out users only see the unpaged recommendations, so load-more is turned off.
            load.setEnableLoadMore(false)
            tvDesc.text = "开通VIP，全站自学课免费学"
            tvUnlogin.text = "登录立即开启你的学习空间吧!"
        }
    }

    override fun initEvent() {
        binding?.run {
            load.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    super.onRefresh(refreshLayout)
                    selfClassList.showShimmerAdapter()
                    page = 1
                    loadByLoginState()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    // Raised before the request; `loadSelfClasses` lowers it again if the request
                    // cannot run or fails.
                    page++
                    loadSelfClasses()
                }
            })
            tvDesc.setOnClickListener {
                CookieManager.getInstance().queryAll()
                // VIP users open their course screen; others get the VIP web page.
                if (LoginManager.isVip()) {
                    ActivityUtils.startActivity(SelfCourseActivity::class.java)
                } else {
                    openWebPage(WebUrl.vipPage)
                }
            }
            // Login and register both open the same login screen.
            val click = View.OnClickListener { ActivityUtils.startActivity(LoginActivity::class.java) }
            login.setOnClickListener(click)
            register.setOnClickListener(click)
        }
    }

    private fun openWebPage(url: String) {
        val bundle = Bundle()
        bundle.putString("web_url", url)
        bundle.putString("web_title", url)
        ActivityUtils.startActivity(bundle, WebActivity::class.java)
    }

    private fun loadSelfClasses() {
        // Stops if the view is gone; the local `binding` is the one the callbacks below use.
        val binding = binding ?: return
        binding?.load?.setEnableLoadMore(true)
        if (!AppUtils.isNetworkAvailable(context)) {
            QwkUtils.closeHeadOrFooter(binding?.load, true)
            // Undoes the load-more increment so the next try asks for the same page.
            if (page > 1) page--
            if (selfClasses.isEmpty()) {
                // The no-network view shows only when nothing is listed yet, and its retry reloads
                // the current page.
                showNoNet(binding!!.container as ViewGroup, View.OnClickListener { loadSelfClasses() })
            }
            binding?.load?.setEnableLoadMore(false)
            return
        }
        // Adapter leaves recommend mode before the class request is sent.
        adapter?.setRecommend(false)
        LearnSpaceApi.getInstance().getSelfClassList(page, "0", object : BaseResponseListener<JSONObject> {
            override fun onSuccess(data: JSONObject) {
                val selfList = GsonUtils.jsonToBean<ArrayList<SelfClass>>(data.optString("datas"), object : TypeToken<ArrayList<SelfClass>>() {}.type)
                // The second argument tells whether more pages remain: `pageCount` 3 with `index`
                // 2 gives true, and `index` 3 gives false.
                QwkUtils.closeHeadOrFooter(binding?.load, data.optInt("pageCount") > data.optInt("index"))
                if (page == 1) {
                    binding?.selfClassList?.hideShimmerAdapter()
                    // A first page with no classes switches to recommendations, which show their
                    // own header texts.
                    if (selfList.isEmpty()) {
                        loadRecommendCourses()
                        return
                    }
                    // A first page that is also the last one marks the list as having no more
                    // data.
                    if (data.optInt("pageCount") == data.optInt("index")) {
                        binding?.load?.setNoMoreData(true)
                    }
                    selfClasses = selfList
                    adapter?.setData(selfClasses)
                } else {
                    selfClasses.addAll(selfList)
                    // The insert starts at the old size: 10 classes plus 10 new gives position 10
                    // and count 10.
                    adapter?.notifyItemRangeInserted(selfClasses.size - selfList.size, selfList.size)
                }
                // Hides the recommendation headers that `loadRecommendCourses` shows.
                binding?.tvUnlogin?.visibility = View.GONE
                binding?.tvRecommend?.visibility = View.GONE
            }

            override fun onFail(msg: String) {
                // Rolls back a load-more page so that it can be asked for again.
                if (page > 1) page--
                QwkUtils.closeHeadOrFooter(binding?.load, true)
            }
        })
    }

    private fun loadRecommendCourses() {
        val binding = binding ?: return
        // Recommendations arrive as one unpaged list, so load-more stays off.
        binding?.load?.setEnableLoadMore(false)
        if (!AppUtils.isNetworkAvailable(context)) {
            if (selfClasses.isEmpty()) {
                showNoNet(binding!!.container as ViewGroup, View.OnClickListener { loadRecommendCourses() })
            }
            binding?.load?.setEnableLoadMore(false)
            QwkUtils.closeHeadOrFooter(binding?.load, true)
            return
        }
        binding?.tvUnlogin?.visibility = View.VISIBLE
        binding?.tvRecommend?.visibility = View.VISIBLE
        // Adapter switches to recommend mode before the data arrives.
        adapter?.setRecommend(true)
        LearnSpaceApi.getInstance().getRecommendSelfCourse(object : BaseResponseListener<JSONArray> {
            override fun onSuccess(data: JSONArray) {
                binding?.selfClassList?.hideShimmerAdapter()
                selfClasses = GsonUtils.jsonToBean<ArrayList<SelfClass>>(
                    data.toString(),
                    object : TypeToken<ArrayList<SelfClass>>() {}.type
                )
                // Most bought courses come first.
                selfClasses.sortByDescending { it.course.buyCount }
                adapter?.setData(selfClasses)
                QwkUtils.closeHeadOrFooter(binding?.load, false)
            }

            override fun onFail(msg: String) {
                QwkUtils.closeHeadOrFooter(binding?.load, true)
            }
        })
    }

    /**
     * Returns the layout resource that the base fragment inflates.
     */
    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_self_class
    }
}
