/*
 * Handles the login result. On success, it styles the chat title bar and background on the main
 * thread, then starts an ImKit conversation with a callback that sends the greeting. The extra
 * JSON and display name given to the conversation depend on login state. For a logged-in user, the
 * identity is fetched first. A missing or failed identity falls back to a start with an empty name
 * and only the login flag set. Once the conversation setup is begun, the title is updated with the
 * login data. A failed login only shows its message as a toast.
 */
package cn.com.wellevia.module.im

import android.graphics.Color
import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.module.im.bean.IdentityBean
import cn.com.wellevia.module.im.bean.StartConversationBean
import cn.com.wellevia.module.login.LoginManager
import com.blankj.utilcode.util.ToastUtils
import com.norrivio.baselib.util.GsonUtils
import com.tencent.qcloud.ImKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImLoginListener(val activity: ImActivity) : BaseResponseListener<String> {
    override fun onSuccess(data: String) {
        // The title bar and background are views, so this block runs on Dispatchers.Main whatever
        // thread calls onSuccess.
        GlobalScope.launch(Dispatchers.Main) {
            with(activity.binding.chatLayout) {
                titleBar.middleTitle.text = "对方正在输入中..."
                titleBar.leftIcon.setImageResource(R.mipmap.return_left)
                titleBar.setBackgroundColor(Color.WHITE)
                //设置背景色
                ImKit.setChatBg(R.drawable.chat_left_bg, R.drawable.chat_right_bg, R.color.color_fafafa, this)
                var faceUrl = LoginManager.getAccountInfo()?.faceUrl
                // A missing face URL becomes the empty string, so the later faceUrl!! calls cannot
                // throw.
                faceUrl = faceUrl ?: ""
                // Only a logged-in user's identity is fetched; the else branch starts the
                // conversation at once with isLogin false.
                if (!LoginManager.needLogin()) {
                    LoginManager.getIdentity(object : BaseResponseListener<String> {

                        override fun onSuccess(data: String?) {
                            // If parsing yields null, the check below routes it to onFail.
                            val identityBean = GsonUtils.jsonToBean(data, IdentityBean::class.java)
                            // An identity without a client id or user starts the same way as a
                            // failed fetch.
                            if (identityBean?.clientId == null || identityBean.user == null) {
                                // Calls this identity listener's own onFail, which starts the
                                // conversation with only the login flag set.
                                onFail(null)
                                return
                            }
                            // The bean is turned into JSON with Gson and passed to ImKit as the
                            // conversation's extra data.
                            val startConversationBean = StartConversationBean().apply {
                                // The bean, clientId and user are known to be present here.
                                clientId = identityBean?.clientId!!
                                qq = identityBean.user?.qq
                                phone = identityBean.user?.mobileNo
                                groupClassName = identityBean.userGroupClass?.groupClassName
                                groupClassNum = identityBean.userGroupClass?.no
                                vip = identityBean.user!!.isVip()
                                isLogin = !LoginManager.needLogin()
                                learnClassName = identityBean.userGroupClass?.learnClassName
                            }
                            with(activity.binding.chatLayout) {
                                // The display name is "name-learnClassName" when a group class
                                // exists, for example user A in class B gives "A-B"; otherwise it
                                // is just the user name, or empty if that is missing.
                                ImKit.startConversation(
                                    this,
                                    faceUrl!!,
                                    activity.sourceUrl,
                                    identityBean.userGroupClass?.let { "${identityBean.user?.name.orEmpty()}-${identityBean.userGroupClass?.learnClassName}" } ?: identityBean.user?.name.orEmpty(),
                                    GsonUtils.toJson(startConversationBean),
                                    !LoginManager.needLogin()
                                ) {
                                    // The greeting is sent from the callback handed to ImKit, not
                                    // directly after this call.
                                    activity.sendGreeting()
                                }
                            }

                        }

                        // Fallback start: only isLogin is set in the bean, and the display name is
                        // empty.
                        override fun onFail(msg: String?) {
                            super.onFail(msg)
                            val startConversationBean = StartConversationBean().apply {
                                isLogin = !LoginManager.needLogin()
                            }
                            ImKit.startConversation(
                                activity.binding.chatLayout,
                                faceUrl!!,
                                activity.sourceUrl,
                                "",
                                GsonUtils.toJson(startConversationBean),
                                !LoginManager.needLogin()
                            ) {
                                activity.sendGreeting()
                            }
                        }
                    })
                }
                else{
                    // Logged-out start: isLogin false both in the bean and in the last argument.
                    val startConversationBean = StartConversationBean().apply {
                        isLogin = false
                    }
                    ImKit.startConversation(
                        this,
                        faceUrl!!,
                        activity.sourceUrl,
                        "",
                        GsonUtils.toJson(startConversationBean),
                        false
                    ) {
                        activity.sendGreeting()
                    }
                }
            }
            // Called after the branch above, still on the main thread.
            activity.updateTitle(data)
        }
    }

    /**
     * A null message is ignored; nothing else happens on login failure, so no conversation is
     * started.
     */
    override fun onFail(msg: String?) {
        msg?.let {
            ToastUtils.showShort(msg)
        }
    }
}
