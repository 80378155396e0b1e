/*
 * Shows a recommendation tab made of an auto-playing banner carousel, a list of recommended
 * content and a child WorkFragment placed in a container view. initView sets up the banner and
 * list, then adds the child under the tag held in tags. setUserVisibleHint repeats that add when
 * the tab becomes visible, and the tag lookup keeps the child from being added twice.
 * loadRecommendData feeds one success listener from two sources: a cached response read by a fixed
 * key, delivered on the main thread, and then the network request. The banners and contents lists
 * are refilled in place, so the carousel and adapter that hold them see each update.
 */
package cn.com.wellevia.module.dynamics.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import cn.com.wellevia.R
import cn.com.wellevia.module.dynamics.api.DynamicService
import cn.com.wellevia.module.dynamics.bean.BannerAndRecommBean
import cn.com.wellevia.module.dynamics.ui.adapter.RecomContentAdapter
import cn.com.wellevia.utils.QwkProtocol
import cn.com.wellevia.widget.ScaleInOutTransformer
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.utils.OkLogger
import com.norrivio.baselib.box.ApiCacheEntity
import com.norrivio.baselib.box.ApiCacheEntity_
import com.norrivio.baselib.box.BoxManager
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.net.ApiListener
import com.norrivio.baselib.net.asyncRequest
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.extend.delayClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class RecommendFragment : Hilt_RecommendFragment<cn.com.wellevia.databinding.FramentDynamicRecommendBinding, com.norrivio.baselib.base.BaseViewModel<*>>() {
    @Inject
    lateinit var api: DynamicService

    /**
     * Built in initView around the contents list, so clearing and refilling that list and then
     * calling notifyDataSetChanged refreshes it.
     */
    private var contentAdapter: RecomContentAdapter? = null
    /**
     * Created in initView, or replaced in onViewStateRestored by the instance the child fragment
     * manager already holds.
     */
    private var workFragment: WorkFragment? = null
    /**
     * Holds the bundle last passed to onSaveInstanceState; onDestroyView sets "recover" on it.
     */
    var bundle: Bundle? = null
    private val pageTransformer = ScaleInOutTransformer()
    /**
     * Refilled from responses; the banner click handler indexes into it by position.
     */
    private val banners = arrayListOf<BannerAndRecommBean.BannersBean>()
    private val contents = arrayListOf<BannerAndRecommBean.ContentsBean>()
    /**
     * The tag the child is added under and later looked up by.
     */
    val tags = "workFragment"


    override fun initView() {
        initBanner()
        binding?.apply {

            contentAdapter = RecomContentAdapter(context, contents)
            listRecommend.adapter = contentAdapter
            // A new child is built on each initView, but addWorkFragment only adds it when no
            // fragment carries the tag yet.
            workFragment = WorkFragment.newInstance("/appv2/index/recommendResource/list")
            addWorkFragment()
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            addWorkFragment()
        }
    }

    @SuppressLint("CommitTransaction")
    private fun addWorkFragment() {

        try {
            // Looking up by tag means repeated calls from initView and setUserVisibleHint add the
            // child at most once.
            val fragment: Fragment? = childFragmentManager.findFragmentByTag(tags)
            if (fragment == null) {
                val ft = childFragmentManager.beginTransaction()
                val workFragment = workFragment
                // When workFragment is null, the transaction is committed with nothing in it.
                if (workFragment != null) {
                    ft.add(
                        binding!!.frContainer.id,
                        workFragment,
                        tags
                    )
                }
                // Commits synchronously, so a later findFragmentByTag call sees the child, and
                // allows state loss, so it does not throw once state is saved.
                ft.commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            // Any exception, including a null binding hit by the !! above, is logged and dropped.
            OkLogger.e(e.toString())
        }

    }


    private fun updateBanners() {
        binding?.apply {

            // Re-sends the current banners and reapplies the page transformer on each update.
            banner.setBannerData(banners)
            banner.setCustomPageTransformer(pageTransformer)
        }
    }


    private fun initBanner() {
        binding!!.apply {
            banner.setAutoPalyTime(2000)
            banner.setHandLoop(true)
            banner.loadImage { _, model, view, _ ->
                model as BannerAndRecommBean.BannersBean
                // Items with a null or empty imageUrl get a placeholder colour instead of an image
                // load.
                if (model.imageUrl.isNullOrEmpty()) {
                    view.setBackgroundResource(R.color.color_placeholder)
                } else {
                    GlideImageLoader.getInstance()
                        .loadRoundImage(
                            context,
                            view as ImageView,
                            model.imageUrl
                        )
                }
            }
            banner.setOnItemClickListener { _, _, _, position ->
                if (banners.isNotEmpty()) {
                    val bannersBean = banners[position]
                    val url = bannersBean.url
                    QwkProtocol.handleUrl(context, url)
                }


            }
        }
    }


    override fun onResume() {
        super.onResume()
        binding?.apply {
        }
    }

    override fun initEvent() {
        binding?.apply {
            tvMore.delayClick {
                (parentFragment as DynamicsFragment?)?.setPosition(position = 4)
            }
        }
    }


    override fun initData() {
        loadRecommendData()
    }

    private fun loadRecommendData() {

        val call = api.getRecommendLayout()
        val apiCacheBox = BoxManager.apiCacheBox
        val listener = ApiListener<BannerAndRecommBean>()
        // Used by both the cache path and the network path. Null data or an empty list leaves the
        // items already shown unchanged, so an empty response never clears the screen.
        listener.onSuccess { data ->
            if (null != data) {
                if (!data.banners.isNullOrEmpty()) {
                    banners.clear()
                    banners.addAll(data.banners)
                    updateBanners()
                }
                if (!data.contents.isNullOrEmpty()) {
                    contents.clear()
                    contents.addAll(data.contents)
                    contentAdapter?.notifyDataSetChanged()

                }

            }

        }

        //获取缓存数据
        val cacheKey = "/appv2/dynamic/recommend/layout"
        var requestNetwork = true
        val bean: ApiCacheEntity? = if (cacheKey.isEmpty()) {
            null
        } else {
            apiCacheBox.query().equal(ApiCacheEntity_.cacheKey, cacheKey).build().findFirst()
        }
        val json = bean?.data
        var data = ""
        // Only text starting with "{" is parsed. optString returns an empty string when "data" is
        // absent, which skips the cache path.
        if (!json.isNullOrEmpty() && json.startsWith("{")) {
            data = JSONObject(json.toString()).optString("data")
        }
        //加载缓存数据
        if (data.isNotEmpty()) {
            // The cached bean is delivered asynchronously on the main dispatcher, so it may arrive
            // after this method returns.
            GlobalScope.launch(Dispatchers.Main) {
                listener.onSuccess?.invoke(
                    GsonUtils.jsonToBean(
                        data, object : TypeToken<BannerAndRecommBean>() {}.type
                    )
                )
            }
            // A cache hit is recorded here, and the flag is handed to asyncRequest below.
            requestNetwork = false
        }
        // A successful network response goes through the same listener, so lists are updated the
        // same way as on the cache path.
        GlobalScope.asyncRequest(call, requestNetwork) {
            onSuccess {
                listener.onSuccess?.invoke(it)
            }
        }

    }


    /**
     * Does nothing when the view is gone, because binding is null then.
     */
    fun goTop() {
        binding?.apply {
            listRecommend.scrollToPosition(0)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        bundle?.putBoolean("recover", true)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        this.bundle = bundle
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {

        if (savedInstanceState != null) {
            // When the restored state carries "recover" set to true, it is reset to false.
            if (savedInstanceState.getBoolean("recover")) {
                savedInstanceState.putBoolean("recover", false)
            }
            // Adopts the child that the fragment manager restored, so workFragment refers to the
            // instance that is actually attached.
            val fragment = childFragmentManager.findFragmentByTag(tags)
            if (fragment != null && fragment is WorkFragment) {
                workFragment = fragment as WorkFragment?
            }
        }
        super.onViewStateRestored(savedInstanceState)
    }


    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): Int = R.layout.frament_dynamic_recommend
}
