/*
 * Shows the new-user gift page: it reports the page entry, fetches the follow-admin record, shows
 * its QR code and wires up three user actions. Entering the app opens MainActivity. The button row
 * checks for WeChat, asks for confirmation and then launches a mini program whose path carries
 * fields of the fetched record. A long press on the QR image offers to save it to the gallery. The
 * fetched record is kept in bean, which initData fills asynchronously, so the mini-program launch
 * does nothing until that fetch has succeeded.
 */
package cn.com.wellevia.module.common.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.drawToBitmap
import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ActivityNewUserGiftBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.common.api.CommonApi
import cn.com.wellevia.module.common.bean.FollowAdminBean
import cn.com.wellevia.ui.MainActivity
import cn.com.wellevia.utils.ThirdSdk
import cn.com.wellevia.utils.share.ShareUtil
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.widget.NormalDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

/**
 * 新人专享
 */
class NewUserGiftActivity : BasesActivity<ActivityNewUserGiftBinding, BaseViewModel<*>>() {
    /**
     * Set only in the fetch's success callback, so it stays null while the request is pending or
     * if it never succeeds.
     */
    var bean: FollowAdminBean? = null
    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_new_user_gift
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).fitsSystemWindows(false).init()
        CommonApi.getInstance().counterEntry("新人专享", "新用户礼包页", "新用户礼包页")

    }

    override fun initEvent() {
        super.initEvent()

        binding?.let {
            it.tvGoApp.delayClick {
                CommonApi.getInstance().counterClick("新人专享", "进入APP", "新用户礼包页")
                startActivity(MainActivity::class.java)
            }

            it.rlBtn.delayClick {
                CommonApi.getInstance().counterClick("新人专享", "添加老师", "新用户礼包页")
                // A missing WeChat API object and a missing WeChat client both end here with a
                // toast, before any dialog is built.
                if (ThirdSdk.getWxApi() == null || !ThirdSdk.getWxApi()!!.isWXAppInstalled) {
                    ToastUtils.showShort("未安装微信")
                    return@delayClick
                }
                val prompt = "即将离开示例应用，前往微信"

                val dialog = NormalDialog.Builder(this)
                    .setMessage(prompt)
                    .setCancelText("取消")
                    .setComfirmText("前往")
                    .warm()

                showNormalDialog(dialog, object : OnDialogClickListener {
                    override fun confirm(view: View?) {
                        // If the record has not arrived yet, bean is null and the confirm tap is
                        // silently ignored.
                        bean?.let { bean ->
                            val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
                            req.userName = "MINI_PROGRAM_USER_NAME" // 填小程序原始id
                            // The name parameter prefers nickName and falls back to name when
                            // nickName is null or empty; for example, nickName "" and name "Li"
                            // give name=Li.
                            req.path =
                                "/pages/sale/des5?avatar=" + bean.avatar + "&name=" + (if (bean.nickName.isNullOrEmpty()) bean.name else bean.nickName) + "&wxQrCodeImage=${bean.wxQrCodeImage}" // 拉起小程序页面的可带参路径
                            req.miniprogramType =
                                WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                            ThirdSdk.getWxApi()?.sendReq(req)
                        }
                    }
                })
            }

            it.ivQrCode.setOnLongClickListener(object :View.OnLongClickListener{
                override fun onLongClick(v: View?): Boolean {
                    val dialog = NormalDialog.Builder(this@NewUserGiftActivity)
                        .setMessage("是否保存二维码到相册")

                    showNormalDialog(dialog, object : OnDialogClickListener {
                        override fun confirm(view: View?) {
                            // The current epoch milliseconds serve as the file name, so saves made
                            // at different moments get different names.
                            ShareUtil.saveLocal(
                                this@NewUserGiftActivity,
                                System.currentTimeMillis().toString(),
                                it.ivQrCode.drawToBitmap()
                            )
                        }
                    })

                    // Returning true consumes the long press, so no ordinary click is delivered
                    // after it.
                    return true
                }

            })
        }
    }


    override fun initData() {
        super.initData()
        // Starts the asynchronous fetch that fills bean and the QR image.
        getFollowAdmin()
    }

    private fun getFollowAdmin() {
        CommonApi.getInstance()
            .getFollowAdmin(object : BaseResponseListener<FollowAdminBean> {
                override fun onSuccess(data: FollowAdminBean) {


                    loadQrCode(data as FollowAdminBean)
                }

                private fun loadQrCode(data: FollowAdminBean) {
                    // Storing the record here is what enables the mini-program launch from the
                    // button-row dialog.
                    bean = data
                    GlideImageLoader.getInstance().loadImage(
                        this@NewUserGiftActivity, binding?.ivQrCode, bean?.wxQrCodeImage
                    )

                }
            })
    }

}
