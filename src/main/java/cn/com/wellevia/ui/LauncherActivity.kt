/*
 * Routes the app from launch to either the new-user guide or MainActivity, optionally showing a
 * splash image first. initView checks the stored "agreeInfo" consent. Without consent, it shows
 * UseInfoWindow, whose callback calls start() whatever Boolean it receives. start() then shows the
 * splash. Every path ends in toNext(), which the jumped flag limits to one navigation. A shared
 * RxTimer drives the delayed jump, and both toNext and onDestroy cancel it.
 */
package cn.com.wellevia.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.TabInfo
import cn.com.wellevia.databinding.QvkActivityLauncherBinding
import cn.com.wellevia.framework.application.QwkApplication
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.manage.SPManager
import cn.com.wellevia.window.UseInfoWindow
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.config.BaseConstant
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.RxTimer
import com.norrivio.baselib.util.SPUtils
import io.reactivex.rxjava3.functions.Consumer

/**
 * 启动页: 首次启动先征得用户同意(UseInfoWindow)，再显示闪屏广告/启动图，
 * 第一次打开进入新手引导，之后直接进入首页。推送带来的url随intent交给MainActivity。
 */
class LauncherActivity : BasesActivity<QvkActivityLauncherBinding, BaseViewModel<*>>() {
    /**
     * Shared by the 1 s and 3 s delayed jumps. It is cancelled in toNext and onDestroy so a
     * pending jump cannot fire after leaving.
     */
    private val timer = RxTimer()
    /**
     * Set on the first toNext call. A later splash click or timer firing then does nothing.
     */
    private var jumped = false

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.qvk_activity_launcher

    override fun initView() {
        // 应用已在运行(例如点击推送通知)：不再显示启动图，直接交给首页
        if (!isTaskRoot && SPUtils.get("agreeInfo", false) as Boolean) {
            toNext(null)
            return
        }
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init()
        if (SPUtils.get("agreeInfo", false) as Boolean) {
            start()
        } else {
            //用户使用说明，同意后才继续
            binding.root.post {
                if (!isFinishing) {
                    UseInfoWindow(this, Consumer<Boolean> { start() })
                        .showAtLocation(binding.root, Gravity.CENTER, 0, 0)
                }
            }
        }
    }

    private fun start() {
        //获取配置信息
        QwkApplication.refreshInit()
        showLaunch()
    }

    /**
     * 闪屏广告(上次启动时预加载的launchLayouts)，没有时用配置里的启动图
     */
    private fun showLaunch() {
        var launch: TabInfo? = null
        // Holds JSON for a list of TabInfo. A parse failure or an empty value leaves launch null,
        // so the configured LAUNCH_URL is used instead.
        val layouts = SPManager.getInstance().launchAdvertise
        if (!layouts.isNullOrEmpty()) {
            try {
                val list: ArrayList<TabInfo>? =
                    GsonUtils.jsonToBean(layouts, object : TypeToken<ArrayList<TabInfo>>() {}.type)
                launch = list?.firstOrNull { !it.imageUrl.isNullOrEmpty() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Example: cached [{imageUrl:""},{imageUrl:"a.jpg",url:"b"}] picks the second entry; it
        // shows a.jpg, and a tap opens b.
        val imageUrl = launch?.imageUrl ?: BaseConstant.LAUNCH_URL
        // With no ad image and no configured image, the code just waits 1 s before moving on.
        if (imageUrl.isNullOrEmpty()) {
            timer.timer(1000) { toNext(null) }
            return
        }
        val image = ImageView(this)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        (binding.root as ViewGroup).addView(
            image,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // DATA keeps the original downloaded bytes on disk, so an image fetched before can be
        // shown again without the network.
        Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(image)
        val url = launch?.url
        if (!url.isNullOrEmpty()) {
            // The image is clickable only when the ad has a target. A tap passes that url, while
            // the timeout passes null.
            image.setOnClickListener { toNext(url) }
        }
        timer.timer(3000) { toNext(null) }
    }

    /**
     * @param jumpWebUrl 点击闪屏广告时要打开的地址
     */
    private fun toNext(jumpWebUrl: String?) {
        if (jumped) {
            return
        }
        jumped = true
        timer.cancel()
        // A missing key reads as 0, so first launch is when "open_times" has never been stored
        // with a nonzero value. This class only reads it.
        val firstOpen = SPUtils.get("open_times", 0) as Int == 0
        // The guide is shown only when this is the task root, so a launch into an already running
        // task goes straight to MainActivity.
        if (firstOpen && isTaskRoot) {
            //新手引导
            startActivity(Intent(this, NewerGuideActivity::class.java))
        } else {
            val main = Intent(this, MainActivity::class.java)
            // Forwards the launching intent's extras and data URI, so MainActivity receives
            // whatever payload opened the app.
            intent.extras?.let { main.putExtras(it) }
            main.data = intent.data
            if (!jumpWebUrl.isNullOrEmpty()) {
                main.putExtra("jumpWebUrl", jumpWebUrl)
            }
            startActivity(main)
        }
        // Removes the splash from the back stack, so pressing back from the next screen does not
        // return here.
        finish()
    }

    override fun onDestroy() {
        // Cancelling first keeps a pending timer from calling toNext on a destroyed activity.
        timer.cancel()
        super.onDestroy()
    }
}
