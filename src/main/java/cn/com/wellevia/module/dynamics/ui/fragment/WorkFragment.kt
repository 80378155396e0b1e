/*
 * Shows a paged list of works in `listView`, fed by `WorkAdapter` and controlled by the
 * pull-to-refresh and load-more widget `load`. In `initData`, the arguments from `newInstance` set
 * `url` and the view model's `param` JSON. `fetchData` then observes the view model's paging data
 * and submits each emission to the adapter, while the adapter's `loadStateFlow` closes the header
 * and footer and shows the empty view. Scroll events switch the adapter's scrolling flag and
 * resume paused Glide requests. `param` is written into the last saved bundle, so that a restore
 * can reset the view model, put `param` back and fetch again.
 */
package cn.com.wellevia.module.dynamics.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.databinding.FramentDynamicWorkBinding
import cn.com.wellevia.module.dynamics.api.DynamicApi
import cn.com.wellevia.module.dynamics.ui.adapter.WorkAdapter
import cn.com.wellevia.module.dynamics.ui.viewmodel.WorkViewModel
import com.bumptech.glide.Glide
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.net.exception.EmptyException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import org.json.JSONObject

@AndroidEntryPoint
class WorkFragment : Hilt_WorkFragment<FramentDynamicWorkBinding, WorkViewModel>() {

    /**
     * Starts as the API's works address; `readArguments` replaces it with the "url" argument,
     * which is null when that key is absent.
     */
    private var url = DynamicApi.getInstance().works
    /**
     * The lazy caches its first result, including null when there is no activity, so later calls
     * return that same value.
     */
    private val adapterLazy by lazy { activity?.let {
        WorkAdapter(
            it,
            getWorkViewModel()
        )
    } }

    private fun workAdapter(): WorkAdapter? {
        return adapterLazy
    }

    private fun getWorkViewModel(): WorkViewModel {
        return viewModelLazy
    }

    private val viewModelLazy by viewModels<WorkViewModel>()
    /**
     * `getLong` gives 0 for a missing key, so `classId` is only put when positive. For example,
     * `newInstance("u", "", 5)` adds only classId 5 to `param`.
     */
    private fun readArguments() {
        arguments?.let {
            url =   it.getString("url")
            val userId = it.getString("userId")
            val classId = it.getLong("classId")
            viewModel?.apply {
                if (!userId.isNullOrEmpty()) {
                    param.put("userId", userId)
                }
                if (classId > 0) {
                    param.put("classId", classId)
                }
            }
        }
    }

    override fun initViewModel(): WorkViewModel? =  getWorkViewModel()

    override fun initView() {
        binding?.listView?.setAdapter(workAdapter())
    }


    /**
     * 加载状态监听
     */
    private var loadError = false
    /**
     * `readArguments` must run before `fetchData`, so the request uses the argument `url` and
     * `param`. If the adapter is null, nothing is fetched or collected.
     */
    override fun initData() {
        readArguments()
        binding?.apply {
            lifecycleScope.launchWhenCreated {
                val adapter = workAdapter() ?: return@launchWhenCreated
                fetchData()
                adapter.loadStateFlow.collectLatest {
                    val state = load.state
                    val endOfPaging = it.append.endOfPaginationReached
                    // Footer no-more state follows `endOfPaginationReached` on every emission.
                    load.setNoMoreData(endOfPaging)
                    if (it.refresh is LoadState.Error || it.append is LoadState.Error) {
                        // Makes the next load-more call `retry()` instead of only closing the
                        // footer.
                        loadError = true
                        if (it.refresh is LoadState.Error) {
                            // An `EmptyException` on refresh shows the no-more view over
                            // `container`; other errors only set the flag.
                            if ((it.refresh as LoadState.Error).error  is EmptyException) {
                                showNoMore(container)
                                exceptionView?.setBgColor(R.color.color_f8f9f9)
                            }
                        }
                    }

                    /**
                     * 处理 footer 状态
                     */
                    if (state.isOpening) {
                        // Only acts while the header or footer is open. A footer is closed 500 ms
                        // later with success and the end-of-paging flag; a header is closed at
                        // once.
                        when {
                            state.isFooter && it.append is LoadState.NotLoading -> {
                                load.finishLoadMore(500, true, endOfPaging)
                            }
                            state.isHeader && it.refresh is LoadState.NotLoading -> {
                                load.finishRefresh()
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * One-shot flag, so only the first emission after each `fetchData` scrolls to the top.
     */
    var shouldScroll = false
    private fun fetchData() {
        shouldScroll = true
        // Observed with `viewLifecycleOwner` but submitted with the fragment `lifecycle`; each
        // emission replaces the adapter's paging data.
        getWorkViewModel().fetchData(url).observe(viewLifecycleOwner) {
           workAdapter()
            ?.submitData(lifecycle, it)
            if (shouldScroll){
                shouldScroll = false
                binding?.apply {
                    // Scrolls 300 ms after submission rather than at once.
                    listView.postDelayed({
                        listView.layoutManager?.scrollToPosition(0)
                    }, 300)
                }
            }
        }
    }

    override fun initEvent() {
        binding?.apply {
            listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Idle or dragging counts as not scrolling and resumes Glide; settling marks
                    // the adapter as scrolling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        workAdapter()?.apply {
                            setScrolling(false)
                        }
                        //重新加载图片
                        activity?.apply {
                            // Returns from `onScrollStateChanged` without resuming when the loader
                            // reports the activity as invalid.
                            if (GlideImageLoader.isInvalid(this)) return
                            val manager = Glide.with(this)
                            if (manager.isPaused) Glide.with(this).resumeRequests()
                        }
                    } else {
                        workAdapter()?.apply {
                            setScrolling(true)
                        }
                    }
                }
            })

            //刷新事件
            load.setOnLoadMoreListener {
                hideErrorView()
                // Retries only after an error, clearing the flag first; the footer is closed after
                // 500 ms either way.
                if (loadError) {
                    loadError = false
                    workAdapter()?.apply {
                        retry()
                    }
                }
                load.finishLoadMore(500)
            }
            load.setOnRefreshListener {
                hideErrorView()
                // `refresh()` reloads paging from the first page.
                workAdapter()?.apply {
                    refresh()
                }
                load.finishRefresh(500)
            }
        }
    }

    /**
     * Unlike `readArguments`, puts any `classId`, including 0, and then reloads from the start.
     */
    fun putClassId(classId: Long) {
        hideErrorView()
        viewModel?.param?.put("classId",classId)
        workAdapter()?.apply {
            refresh()
        }
    }

    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): Int {
        return R.layout.frament_dynamic_work
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.listView?.apply {
            // Detaches the adapter from the list if the binding still exists.
            workAdapter()?.onDetachedFromRecyclerView(this)
        }
    }

    /**
     * 页面被回收之后 恢复数据
     */
    var bundle: Bundle? = null
    /**
     * `bundle` is the `outState` from the last `onSaveInstanceState`. Writing to it after the save
     * adds the recover flag and the `param` JSON text, and does nothing if no state was saved.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bundle?.apply {
            putBoolean("recover", true)
            putString("param", getWorkViewModel().param.toString())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bundle = outState
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            // The flag is cleared first, so this bundle triggers the reset once.
            if (getBoolean("recover")) {
                putBoolean("recover", false)
                getWorkViewModel().apply {
                    // Goes three superclasses up from the view model's runtime class, sets its
                    // `mCleared` field to false and empties its `mBagOfTags` map.
                    javaClass.superclass?.superclass?.superclass?.apply {
                        getDeclaredField("mCleared").apply {
                            isAccessible = true
                            set(getWorkViewModel(), false)
                        }
                        getDeclaredField("mBagOfTags").apply {
                            isAccessible = true
                            val hashMap = get(getWorkViewModel()) as HashMap<*, *>
                            hashMap.clear()
                        }
                    }
                }
                // An empty default leaves `param` unchanged when no text was saved.
                val jsonStr: String = getString("param", "")

                if (jsonStr.isNotEmpty()) {
                    getWorkViewModel().param = JSONObject(jsonStr)
                }
                // Sets `shouldScroll` again, so the restored list also returns to the top.
                fetchData()
            }
        }

        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Scrolls the list at once, unlike the 300 ms delayed scroll in `fetchData`.
     */
    fun goTop() {
        binding?.apply {
            listView.scrollToPosition(0)
        }
    }

    companion object {
        /**
         * Omits an empty `userId` and a non-positive `classId`, matching the checks in
         * `readArguments`.
         */
        fun newInstance(url: String, userId: String = "", classId: Long = 0): WorkFragment {
            val args = Bundle()
            args.putString("url", url)
            if (userId.isNotEmpty()) {
                args.putString("userId", userId)
            }
            if (classId > 0) {
                args.putLong("classId", classId)
            }

            val fragment = WorkFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
