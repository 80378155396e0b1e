/*
 * A screen whose main button logs a click, checks that WeChat is installed and asks the user to
 * confirm. It then fetches a mini program path from CommonApi and opens that mini program through
 * the shared ThirdSdk.wxApi. The back button just finishes the activity.
 */
package cn.com.wellevia.module.head.ui.activity

import android.os.Bundle
import android.view.View
import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ActivityAddExclusiveTeacherBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.common.api.CommonApi
import cn.com.wellevia.utils.ThirdSdk
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.widget.NormalDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

/**
 * Des  ：添加专属老师页面
 */

class AddExclusiveTeacherActivity : BasesActivity<ActivityAddExclusiveTeacherBinding, BaseViewModel<*>>() {


    /**
     * The status bar is made transparent with light icons, and fitsSystemWindows(false) lets the
     * layout draw under it.
     */
    override fun initData() {
        super.initData()
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
    }

    override fun initEvent() {
        super.initEvent()

        binding.goWx.delayClick {
            // The click is counted before the install check, so it is logged even when WeChat is
            // missing.
            CommonApi.getInstance().counterClick("留资页添加按钮", "app留资页", "留资页")

            // A null wxApi gets the same toast as a missing WeChat app; because of the
            // short-circuit, the !! only runs when the api is non-null.
            if (ThirdSdk.wxApi == null || !ThirdSdk.wxApi!!.isWXAppInstalled)
                ToastUtils.showShort("未安装微信")
            else showNormalDialog(
                NormalDialog.Builder(this)
                    .setMessage("即将离开示例课堂，前往微信")
                    .setCancelText("取消")
                    .setComfirmText("前往")
                    .warm(),
                object : OnDialogClickListener {
                    override fun confirm(view: View?) {
                        // The path arrives asynchronously, and the launch happens only in
                        // onSuccess; nothing here reacts to a failed request.
                        CommonApi.getInstance().getMiniCode(object : BaseResponseListener<String> {
                            override fun onSuccess(data: String) {
                                launchMiniProgram(data)
                            }

                            private fun launchMiniProgram(path: String) {
                                // An empty path shows a failure toast and sends no request.
                                if (path.isEmpty()) {
                                    ToastUtils.showShort("唤起失败")
                                    return
                                }
                                // 微信小程序原始id
                                val req = WXLaunchMiniProgram.Req().apply {
                                    userName = "YOUR_MINI_PROGRAM_USERNAME"
                                    this.path = path
                                    miniprogramType = 0
                                }
                                // The safe call sends nothing if wxApi is null by the time the
                                // response arrives.
                                ThirdSdk.wxApi?.sendReq(req)
                            }
                        })
                    }
                })
        }

        binding.ivBack.delayClick { finish() }

    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_add_exclusive_teacher
}
