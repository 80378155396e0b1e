/*
 * Settings screen that fills its switches from local preferences and the server, then wires each
 * row to a navigation, preference write or server call. When the view is built, two switches read
 * stored flags, and initData asks the server for the do-not-disturb state. Turning do-not-disturb
 * on passes through a warning dialog and needs a login first; turning it off is sent at once
 * through updateDisturb. Logout asks for confirmation, calls the injected service, and only after
 * success clears the session cookie, push tags and alias and IM login, then closes the screen.
 */
package cn.com.wellevia.module.mine.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ActivitySettingBinding
import cn.com.wellevia.module.common.ui.activity.SelfCourseActivity
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.api.MineApi
import cn.com.wellevia.module.mine.api.MineService
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.lzy.okgo.OkGo
import com.norrivio.baselib.BuildConfig
import com.norrivio.baselib.api.ServiceUrl
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.net.asyncRequest
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.widget.NormalDialog
import com.tencent.qcloud.ImKit
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.GlobalScope
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding, com.norrivio.baselib.base.BaseViewModel<*>>() {
    /**
     * Injected by Hilt and used only for the logout request; do-not-disturb calls go through the
     * MineApi singleton instead.
     */
    @Inject
    lateinit var service: MineService

    override fun initView() {
        binding?.let {
            // The title and back button come from the shared title bar, so they are found by id
            // rather than through the binding.
            findViewById<TextView>(cn.com.wellevia.R.id.tv_app_com_title).text = "我的设置"

            if (LoginManager.isVip()) {
                it.tvVip.text = "VIP用户"
            }

            // The environment row shows only when BuildConfig.test equals 4; otherwise it is
            // removed from layout with GONE.
            it.environment.visibility =
                if (BuildConfig.test == 4) View.VISIBLE else View.GONE
            // An env of 2 shows the test label, and every other value shows the production label.
            it.tvEnviroment.text = if (BuildConfig.env == 2) "测试" else "正式"

            // Both switches default to checked when their key has never been stored; the click
            // handlers below write to these same keys.
            it.swPersonalizedService.isChecked =
                SPUtils.getInstance()
                    .getBoolean("personalized_service", true)
            it.swRecommendContent.isChecked =
                SPUtils.getInstance()
                    .getBoolean("recommend_content", true)

        }
    }

    override fun initData() {
        binding?.let {
            // The switch starts in its layout state and takes the server value only when this
            // callback succeeds.
            MineApi.getInstance().isDisturb(object : BaseResponseListener<Boolean> {
                override fun onSuccess(o: Boolean?) {
                    setDisturbChecked(o as Boolean)
                }

                private fun setDisturbChecked(isChecked: Boolean) {
                    it.ivDisturb.isChecked = isChecked
                }
            })
        }
    }

    override fun initEvent() {
        binding?.let { bind ->
            bind.frMaterial.delayClick {
                startActivity(PersonalInfoActivity::class.java)
            }

            bind.frModifyPassword.delayClick {
                val bundle = Bundle()
                // The PASSWORD type tells MyChangeInfoActivity which field to edit.
                bundle.putInt("type", MyChangeInfoActivity.PASSWORD)
                ActivityUtils.startActivity(bundle, MyChangeInfoActivity::class.java)
            }

            bind.frVip.delayClick {
                val bundle = Bundle()
                // VIP users go to course position 0, while other users get the VIP purchase web
                // page.
                if (LoginManager.isVip()) {
                    bundle.putInt("position", 0)
                    ActivityUtils.startActivity(bundle, SelfCourseActivity::class.java)
                } else {
                    bundle.putString("web_url", WebUrl.vipPage)
                    bundle.putString("web_title", "VIP")
                    ActivityUtils.startActivity(bundle, WebActivity::class.java)
                }
            }

            bind.tvLoginPut.delayClick {
                showDialog();
            }

            bind.frAccountManager.delayClick {
                val bundle = Bundle()
                bundle.putString("web_url", WebUrl.accountManager)
                bundle.putString("web_title", "账号管理")
                ActivityUtils.startActivity(bundle, WebActivity::class.java)
            }

            bind.frPersonalInfoList.delayClick {
                startActivity(PersonalInfoCollectionActivity::class.java)
            }

            bind.frThirdPartyShareList.delayClick {
                val bundle = Bundle()
                // This list is a fixed page address rather than a WebUrl constant like the other
                // web rows.
                bundle.putString("web_url", "https://img1.learning.example/user_thirdInfoList.html")
                bundle.putString("web_title", "第三方共享信息清单")
                ActivityUtils.startActivity(bundle, WebActivity::class.java)
            }

            bind.ivDisturb.delayClick {
                // An unchecked switch is sent straight to the server, so turning the mode off
                // needs no confirmation.
                if (!bind.ivDisturb.isChecked) {
                    updateDisturb()
                } else {
                    // Turning the mode on stops here with no dialog when a login is required.
                    if (LoginManager.needLogin()) return@delayClick

                    val builder = NormalDialog.Builder(this@SettingActivity)
                    builder.setMessage("提醒")
                    builder.setDetail("开启勿扰模式后，你将不会收到晨光学堂的推广及学习提醒的电话与短信。建议在经过考虑后再开启。")
                    builder.warm()
                    // The button labels are swapped against their callbacks, so the cancel
                    // callback is the one that enables the mode.
                    builder.setCancelText("确认开启")
                    builder.setCancelColor(R.color.color_999990)
                    builder.setComfirmText("考虑一下")
                    builder.setComfirmColor(R.color.color_08dce9)
                    showNormalDialog(builder, object : OnDialogClickListener {
                        override fun confirm(v: View) {
                            // Choosing to reconsider resets the switch locally, and nothing is
                            // sent to the server.
                            bind.ivDisturb.isChecked = false
                        }

                        override fun cancel(v: View) {
                            updateDisturb()
                        }
                    })
                }

            }
            // The switch's checked state after the click is saved under the key that initView
            // reads.
            bind.swPersonalizedService.delayClick {
                SPUtils.getInstance().put(
                    "personalized_service",
                    bind.swPersonalizedService.isChecked
                )
            }

            bind.swRecommendContent.delayClick {
                SPUtils.getInstance().put(
                    "recommend_content",
                    bind.swRecommendContent.isChecked
                )
            }
            findViewById<View>(cn.com.wellevia.R.id.iv_app_com_back)
                .delayClick { finish() }
        }
    }

    /**
     * Sends the switch's current checked state to the server. A successful reply can still carry
     * errorType "learning"; in that case an error dialog explains the refusal, and confirming it
     * resets the switch to off.
     */
    fun updateDisturb() {
        binding?.let {
            MineApi.getInstance().updateDisturb(it.ivDisturb.isChecked, object : BaseResponseListener<JSONObject> {
                override fun onSuccess(o: JSONObject?) {
                    handleUpdateError(o as JSONObject)
                }

                private fun handleUpdateError(data: JSONObject) {
                    val code = data.optString("errorType")
                    // optString gives an empty string for a missing key, so only the exact value
                    // "learning" opens the dialog.
                    if (code != null && code.isNotEmpty() && "learning" == code) {
                        val builder =
                            NormalDialog.Builder(this@SettingActivity).setTitle("开启失败")
                                .setMessage("由于你正处于魔鬼班的学习中，开启失败！\n如有需要，请联系你的班主任为你处理")
                                .error()
                        showNormalDialog(builder, object : OnDialogClickListener {
                            override fun confirm(view: View) {
                                it.ivDisturb.isChecked = false
                            }
                        })
                    }
                }
            });
        }
    }

    private fun showDialog() {
        showNormalDialog(
            NormalDialog.Builder(this).setMessage("是否退出登录？"),
            object : OnDialogClickListener {
                override fun confirm(v: View) {
                    loginOut()
                }
            })
    }

    private fun loginOut() {
        // The request runs in GlobalScope, so it is not cancelled when this activity finishes.
        GlobalScope.asyncRequest(service.logout()) {
            // Every cleanup step sits inside onSuccess, so a failed logout leaves the cookie, push
            // registration and IM session as they were.
            onSuccess {
                //移除cookie
                removeUeid()

                // 清除所有标签
                JPushInterface.cleanTags(this@SettingActivity, 1)
                //删除别名
                JPushInterface.deleteAlias(this@SettingActivity, 1)

                //退出IM
                ImKit.logout(null)

                LoginManager.inviteCode(true)
                LoginManager.updateLoginStatus(true)

                // 退出登录后，需要检查广告
                LoginManager.checkAdv()
                // The activity closes only after the cleanup above has run.
                finish()
            }
        }
    }

    /**
     * 移除cookie
     */
    internal fun removeUeid() {
        // Scans every stored OkGo cookie for the first one named ueid and removes it under the
        // host URL from ServiceUrl; the loop breaks after that one match.
        val myCookieJar = OkGo.getInstance().getCookieJar()
        val cookieStore = myCookieJar.getCookieStore()
        for (cookie in cookieStore.allCookie) {
            if ("ueid" == cookie.name) {
                cookieStore.removeCookie(ServiceUrl.hostUrl.toHttpUrl(), cookie)
                break
            }
        }
    }

    /**
     * Supplies the layout that the base activity inflates for the binding.
     */
    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return cn.com.wellevia.R.layout.activity_setting
    }
}
