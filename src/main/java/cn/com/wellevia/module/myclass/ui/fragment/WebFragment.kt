/*
 * Shows a course page in a CommonWebView whose address comes from the arguments and can later be
 * replaced through url. Each new value goes through the setter, which calls refresh to reset the
 * inner web view's height to wrap content and load the address; the load-finish listener applies
 * the same reset after a page loads.
 */
package cn.com.wellevia.module.myclass.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.wellevia.R
import cn.com.wellevia.databinding.FragmentWebBinding
import cn.com.wellevia.module.common.widget.CommonWebView
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel

/**
 * 课程webView
 */

class WebFragment : BaseFragments<FragmentWebBinding, BaseViewModel<*>>() {


    companion object {
        fun getInstance(url: String): WebFragment {
            val args = Bundle()
            args.putString("url", url)
            val fragment = WebFragment()
            fragment.arguments = args
            return fragment
        }
    }

    public var url: String = ""
        set(value) {
            // Equal values return early, so assigning the current address does not reload.
            if (field == value) return
            else field = value
            refresh()
        }

    override fun initView() {
        super.initView()
        // This passes through the setter, so a non-empty argument already triggers refresh before
        // the loadUrl below.
        url = arguments?.getString("url", "") ?: ""
        binding?.run {
            webView.loadUrl(url)
            webView.isNestedScrollingEnabled = true
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.run {
                webView.loadListener = object : CommonWebView.OnLoadFinishListener {
                    override fun loadFinish() {
                        webView.webView?.layoutParams = webView.webView?.layoutParams?.apply {
                            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the
                            // loaded content.
                            height = -2
                        }
                    }
                }
        }
    }

    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_web

    fun refresh() {
        binding?.webView?.webView?.let {
            it.layoutParams = it.layoutParams.apply {
                height = -2
            }
        }
        binding?.webView?.loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
