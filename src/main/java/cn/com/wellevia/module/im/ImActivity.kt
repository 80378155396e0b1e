/*
 * Runs a chat screen on top of ImKit's chat layout. initView registers for EventBus, IM events and
 * keyboard changes and starts the IM login, while initEvent routes ImKit's image, option, link and
 * photo callbacks to local methods. Each incoming message sets a typing notice in the title and
 * pushes a token into a conflated channel, and the throttled liveData built from it later restores
 * the service name. finish and onDestroy undo what initView registered.
 */
package cn.com.wellevia.module.im

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.asLiveData
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.AppImages
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ActivityImBinding
import cn.com.wellevia.framework.application.QwkApplication
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.manage.ReadAndWritePermissionManage
import cn.com.wellevia.module.common.ui.activity.BigImageActivity
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.tencentim.event.ShowMsgEvent
import cn.com.wellevia.utils.SoftKeyBoardListener
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.SPUtils
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.util.extend.equalOr
import com.norrivio.baselib.widget.NormalDialog
import com.tencent.imsdk.TIMMessage
import com.tencent.qcloud.IHandlerFunction
import com.tencent.qcloud.ImKit
import com.tencent.qcloud.base.IMEventListener
import com.tencent.qcloud.base.IUIKitCallBack
import com.tencent.qcloud.modules.message.EventSoftKey
import com.tencent.qcloud.modules.message.MessageInfoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImActivity : BasesActivity<ActivityImBinding, BaseViewModel<*>>() {

    companion object {
        const val SOURCE_URL = "SOURCE_URL"
    }

    /**
     * Set in initView by calling toString on a nullable extra, so a missing SOURCE_URL becomes the
     * text "null" rather than null.
     */
    var sourceUrl = "test" //来源地址

    private val msgEvent: IMEventListener = object : IMEventListener() {
        override fun onNewMessages(msgs: MutableList<TIMMessage>?) {
            super.onNewMessages(msgs)
            // The notice stays until the liveData observer in initEvent replaces it, and it is
            // replaced only when ImKit.serviceModel is non-null.
            binding.chatLayout.titleBar.middleTitle.text = "对方正在输入中..."
            try {
                // After finish() closes the channel, trySend fails and getOrThrow throws; the empty catch keeps messages
                // that arrive before the listener is removed from crashing this callback.
                channel.trySend(0).getOrThrow()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * With CONFLATED only the newest value is kept, so trySend never waits and a burst of messages
     * collapses into one pending token; sending fails only after close.
     */
    val channel = Channel<Int>(Channel.CONFLATED)

    // emits at most once every 5 seconds after new messages arrive
    val liveData = channel.receiveAsFlow()
        .sample(5000)
        .flatMapLatest { flow { emit(0) } }
        .catch { onLiveDataError(it) }
        .asLiveData()

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_im

    override fun initView() {
        EventBus.getDefault().register(this)
        sourceUrl = intent?.getStringExtra(SOURCE_URL).toString()
        QwkApplication.enterIm = true
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).transparentStatusBar()
            .statusBarDarkFont(true).init()
        ImKit.addIMEventListener(msgEvent)
        // Conversation setup waits for IM login; on failure the message is shown.
        LoginManager.loginIm(ImLoginListener(this))
        // Works together with notifyComment: an EventSoftKey event hides the input layout, and the
        // layout returns only when the soft keyboard hides.
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardHide(height: Int) {
                binding.chatLayout.inputLayout.visibility = View.VISIBLE
            }

            override fun keyBoardShow(height: Int) {
            }
        })
    }

    /**
     * Sends the "greeting" extra as a custom message, with isRecordMsg cleared; a null or empty
     * greeting sends nothing.
     */
    fun sendGreeting() {
        val greeting = intent.getStringExtra("greeting")
        if (!greeting.isNullOrEmpty()) {
            val msgInfo = MessageInfoUtil.buildCustomMessage(greeting)
            msgInfo.isRecordMsg = false
            binding.chatLayout.sendMessage(msgInfo, false)
        }
    }

    /**
     * The runnable is posted before any check, so it runs after 5000 ms even on the early return.
     * The end-conversation action is withheld only when equalOr matches groupId against the two
     * labels and open_times is below 2. For example, open_times 1 with a matching label hides it,
     * and open_times 2 shows it.
     */
    fun updateTitle(groupId: String?) {
        val titleBar = binding.chatLayout.titleBar
        titleBar.postDelayed(ServiceTitleRunnable(titleBar), 5000)
        // If the key is unset, the default 0 counts as zero opens; the cast expects an Int to be
        // stored.
        val openTimes = SPUtils.get("open_times", 0) as Int
        if (groupId.equalOr(arrayOf("未登录-APP", "已登录-未购买")) && openTimes < 2) {
            return
        }
        titleBar.rightTitle.run {
            text = "结束对话"
            textSize = 14f
            setTextColor(ResourcesCompat.getColor(resources, R.color.color_999999, null))
            delayClick {
                closeConversationWarm()
            }
        }
    }

    /**
     * If the user confirms, the activity finishes whether closeConversation fails or succeeds;
     * only success posts ShowMsgEvent with empty text.
     */
    private fun closeConversationWarm() {
        showNormalDialog(NormalDialog.Builder(this).apply {
            setMessage("提醒")
            setDetail("如你还在等客服回复，请不要关闭！关闭后，你将会收不到本次对话任何客服回复的消息。")
            warm()
            setCancelText("取消")
            setCancelColor(R.color.color_333333)
            setComfirmText("结束对话")
            setComfirmColor(R.color.color_0bdcd9)
        }, object : OnDialogClickListener {
            override fun confirm(dialog: View?) {
                val groupId: String = ImKit.conversationId
                val callBack: IUIKitCallBack = object : IUIKitCallBack {
                    override fun onError(module: String, errCode: Int, errMsg: String) {
                        finish()
                    }

                    override fun onSuccess(data: Any?) {
                        finish()
                        EventBus.getDefault().post(ShowMsgEvent(""))
                    }
                }
                ImKit.closeConversation(callBack)
            }
        })
    }

    /**
     * Both extras are required. The previous choice is looked up under optionHead plus the
     * question, so choosing content "A" again after "A" sends nothing, while "B" goes through.
     */
    private fun handleOption(intent: Intent) {
        val content = intent.getStringExtra("content")
        val question = intent.getStringExtra("question")
        if (content.isNullOrEmpty() || question.isNullOrEmpty()) {
            return
        }
        val key: String = ImKit.optionHead + question
        val preContent: String? = ImKit.optionMap.get(key)
        if (!preContent.isNullOrEmpty() && preContent == content) { //若跟上次选择的选项内容相同则不发送消息
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            sendOption(content, question)
        }
    }

    /**
     * Opens WebActivity with the link under "web_url"; a null or empty link is ignored.
     */
    private fun handleLink(intent: Intent) {
        val link = intent.getStringExtra("link")
        if (link.isNullOrEmpty()) {
            return
        }
        val args = Bundle().apply {
            putString("web_url", link)
        }
        ActivityUtils.startActivity(args, WebActivity::class.java)
    }

    /**
     * The picker opens only when the permission callback reports true, and it is filtered to image
     * MIME types.
     */
    private fun sendPicture() {
        ReadAndWritePermissionManage.checkPermission(
            this,
            "该功能需要读写存储权限用于获取图片，请在稍后的权限请求中允许"
        )
        {
            if (it) {
                docRegister.launch(arrayOf("image/*"))
            }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity starts; a cancelled pick yields null and sends nothing.
     */
    private val docRegister =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            it?.also {
                uploadToQn(it)
            }
        }

    private val pemRegister =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback.instance)

    private fun uploadToQn(uri: Uri) {
        ImKit.sendPicture(binding.chatLayout, uri)
    }

    /**
     * Builds a one-element list whose url and original both come from the "url" extra, using 0 for
     * missing sizes. The list is passed as a Serializable along with a scene transition bundle.
     */
    private fun showBigImg(intent: Intent) {
        val width = intent.getIntExtra("width", 0)
        val height = intent.getIntExtra("height", 0)
        val url = intent.getStringExtra("url")
        val compat = ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
        ArrayList<AppImages>().run {
            add(AppImages().apply {
                this.width = width
                this.height = height
                this.url = url
                original = url
            })
            val args = Bundle().apply {
                putSerializable("images", this@run)
            }
            ActivityUtils.startActivity(args, BigImageActivity::class.java, compat)
        }
    }

    /**
     * Each liveData emission puts the service model's name back in the title after a message has
     * arrived.
     */
    override fun initEvent() {
        liveData.observe(this, {
            val titleBar = binding.chatLayout.titleBar
            val model = ImKit.serviceModel
            if (model != null) {
                titleBar.middleTitle.text = model.name
            }
        })
        // resendPic sends the parsed path straight away, without the permission step that
        // clickSendPhoto passes through.
        ImKit.registerHandler(object : IHandlerFunction {
            override fun singleClickImg(intent: Intent) {
                showBigImg(intent)
            }

            override fun selectOption(intent: Intent) {
                handleOption(intent)
            }

            override fun singleClickLink(intent: Intent) {
                handleLink(intent)
            }

            override fun clickSendPhoto() {
                sendPicture()
            }

            override fun resendPic(path: String?) {
                if (!path.isNullOrEmpty()) {
                    val uri = Uri.parse(path)
                    ImKit.sendPicture(binding.chatLayout, uri)
                }
            }
        })
    }

    /**
     * The keyboard is hidden only while the input layout still has a window token. The channel is
     * closed before msgEvent is removed, so a message arriving in between hits the closed channel
     * and is absorbed by the catch in onNewMessages.
     */
    override fun finish() {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (binding.chatLayout.inputLayout.windowToken != null) {
            manager.hideSoftInputFromWindow(binding.chatLayout.inputLayout.windowToken, 0)
        }
        ImKit.closeBroadCast(this)
        try {
            channel.close()
            liveData.removeObservers(this)
        } catch (e: Exception) {
        }
        ImKit.removeIMEventListener(msgEvent)
        super.finish()
    }

    /**
     * Marks messages read every time the screen leaves the foreground.
     */
    override fun onPause() {
        ImKit.setMsgRead()
        super.onPause()
    }

    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyComment(event: EventSoftKey) {
        binding.chatLayout.inputLayout.visibility = View.GONE
    }

    /**
     * Removing msgEvent again covers a destruction that did not go through finish; the unregister
     * call pairs with the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImKit.removeIMEventListener(msgEvent)
        EventBus.getDefault().unregister(this)
    }

}
