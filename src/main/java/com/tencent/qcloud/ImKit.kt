/*
 * Connects a ChatLayout to a customer-service backend. init stores the project name, team id and
 * host, then starts TUIKitImpl. login exchanges a ueid for an account and signature.
 * startConversation opens a conversation, prepares the layout and registers a broadcast receiver
 * that forwards image, option, link and photo actions to the registered IHandlerFunction. Outgoing
 * messages go through sendMsg to manager; images are first decoded with Glide, compressed and
 * uploaded by uploadToQn. History is paged by loadHistoryMsg through the shared fields hasMore,
 * isLoad, firstPage and frontId, which resetField restores for each new conversation, while option
 * entries live in optionMap and are persisted as one JSON string in a preferences DataStore.
 */
package com.tencent.qcloud

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.reflect.TypeToken
import com.qiniu.android.http.ResponseInfo
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMImageElem
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.qcloud.base.IMEventListener
import com.tencent.qcloud.base.IUIKitCallBack
import com.tencent.qcloud.config.GeneralConfig
import com.tencent.qcloud.config.TUIKitConfigs
import com.tencent.qcloud.modules.chat.ChatLayout
import com.tencent.qcloud.modules.chat.base.ChatInfo
import com.tencent.qcloud.modules.chat.base.interfaces.IBaseResponseListener
import com.tencent.qcloud.modules.chat.base.interfaces.IHandlerMsgListener
import com.tencent.qcloud.modules.message.MessageInfo
import com.tencent.qcloud.modules.message.MessageInfoUtil
import com.tencent.qcloud.net.ImApi
import com.tencent.qcloud.net.RepositoryModule
import com.tencent.qcloud.net.model.ChatModel
import com.tencent.qcloud.net.model.ListAllModel
import com.tencent.qcloud.net.model.ServiceModel
import com.norrivio.baselib.util.global.AppGlobals
import com.tencent.qcloud.utils.BitmapUtil
import com.norrivio.baselib.util.GsonUtils
import com.tencent.qcloud.utils.QnService
import com.tencent.qcloud.utils.ToastUtil
import com.tencent.qcloud.utils.Util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * As a Kotlin object, every field below is process-wide, so paging, conversation and option state
 * exist once and belong to whichever conversation initChatLayout set last.
 */
object ImKit : IMFunction {

    /**
     * Receives every action the receiver handles; while it is null, matching broadcasts are
     * dropped without any effect. Set by registerHandler.
     */
    var handlerListener: IHandlerFunction? = null
    /**
     * Guards loadHistoryMsg against overlapping requests; set before a fetch and cleared on both
     * success and failure.
     */
    var isLoad = false
    /**
     * Set by initChatLayout; sendMsg does nothing while it is null.
     */
    var serviceModel: ServiceModel? = null
    private val filter: IntentFilter
    /**
     * Each action handled here matches one added to filter in the init block, so a new action
     * needs an entry in both places.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "show_big_image" -> handlerListener?.singleClickImg(intent)
                "send_option_action" -> handlerListener?.selectOption(intent)
                "open_link_action" -> handlerListener?.singleClickLink(intent)
                "send_photo_action" -> handlerListener?.clickSendPhoto()
                "resend_picture" -> {
                    // The extra may be absent, in which case resendPic receives null.
                    val pictureUri = intent.getStringExtra("pic_uri")
                    handlerListener?.resendPic(pictureUri)
                }
            }

        }
    }
    private val ENV_LINE = "https://kf-api.example"
    private val ENV_TEST = "http://kf-test-rt.example"

    /**
     * Runs when the object is first accessed, so filter is filled before startConversation can
     * register the receiver with it.
     */
    init {
        filter = IntentFilter()
        filter.addActionMore(
            "show_big_image",
            "send_option_action",
            "open_link_action",
            "send_photo_action",
            "resend_picture"
        )
    }


    /**
     * Created on first use, so reading appContext or configs alone does not build it.
     */
    internal val manager: IMManager by lazy { IMManager() }

    /**
     * Prefers the context held by TUIKitImpl and falls back to the application from AppGlobals
     * when that is null.
     */
    @JvmStatic
    val appContext: Context
        get() = TUIKitImpl.getAppContext() ?: AppGlobals.getApplication()

    @JvmStatic
    val configs: TUIKitConfigs
        get() = TUIKitImpl.getConfigs()

    /**
     * The project name, team id and host are stored before TUIKitImpl.init, so they are in place
     * for any request made afterwards.
     */
    override fun init(
        context: Context,
        sdkAppID: Int,
        configs: TUIKitConfigs?,
        teamId: Int,
        environment: Int, projectName: String
    ) {
        Util.projectName = projectName
        ImApi.TEAM_ID = teamId
        // environment 2 selects the test host; any other value, including 0, selects the live
        // host.
        RepositoryModule.hostUrl = if (environment == 2) ENV_TEST else ENV_LINE
        TUIKitImpl.init(context, sdkAppID, configs ?: getConfigs(context))
    }

    /**
     * Mutates and returns the instance from TUIKitImpl.getConfigs(), switching on read display and
     * pointing the cache directory at the app files directory.
     */
    private fun getConfigs(context: Context): TUIKitConfigs {
        val generalConfig = GeneralConfig()
        generalConfig.isShowRead = true
        generalConfig.setAppCacheDir(context.filesDir.absolutePath)
        configs.generalConfig = generalConfig
        return configs
    }

    fun unInit() {
        TUIKitImpl.unInit()
    }

    fun addIMEventListener(listener: IMEventListener) {
        TUIKitImpl.addIMEventListener(listener)
    }

    fun removeIMEventListener(listener: IMEventListener) {
        TUIKitImpl.removeIMEventListener(listener)
    }

    /**
     * Two steps: manager.login resolves ueid to an account and user signature, and only then is
     * TUIKitImpl.login called with them; callback reports on that second step.
     */
    override fun login(ueid: String, callback: IUIKitCallBack?) {
        manager.login(ueid) {
            TUIKitImpl.login(it.account, it.userSig, callback)
        }
    }

    override fun logout(callback: IUIKitCallBack?) {
        TUIKitImpl.logout(callback)
    }

    override fun getLoginStatus(): Int {
        return TUIKitImpl.getLoginStatus()
    }

    //    userAvatarUrl 用户头像地址
    //    sourceUrl 来源地址
    //    identity 顾客身份标识
    //    extraData 附带的json数据
    override fun startConversation(
        chatLayout: ChatLayout,
        userAvatarUrl: String,
        sourceUrl: String, identity: String,
        extraData: String,
        isLogin: Boolean,
        consumer: Consumer<ServiceModel>
    ) {
        // Everything in the lambda runs only after the backend returns a ServiceModel; paging is
        // reset before initChatLayout starts the first history load, and the consumer is told
        // last, once the receiver is registered.
        manager.startConversation(sourceUrl, identity, extraData, isLogin)
        { serviceModel: ServiceModel ->
            //重置参数
            this.resetField()

            // 设置头像ICON
            this.setUserAvatar(userAvatarUrl)
            //初始化chatLayout
            this.initChatLayout(chatLayout, serviceModel)
            //初始化广播
            chatLayout.context.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
            consumer.accept(serviceModel)
        }
    }

    /**
     * Updated from the server's hasNext flag; once false, loadHistoryMsg returns at once until
     * resetField runs.
     */
    var hasMore = true

    /**
     * conversationId and optionHead are not reset here because initChatLayout overwrites them
     * right after.
     */
    internal fun resetField() {
        hasMore = true
        isLoad = false
        frontId = ""
        firstPage = true
    }

    /**
     * Success is reported only when the result is exactly 0; null or any other code goes to
     * onError. The id used is the one stored by the last initChatLayout, or "0" before any.
     */
    override fun closeConversation(callback: IUIKitCallBack?) {
        manager.closeConversation(conversationId) {
            if (it != null && it == 0) callback?.onSuccess(null)
            else {
                callback?.onError()
            }
        }
    }

    /**
     * unregisterReceiver throws when the receiver is not registered with this context, so calling
     * this twice or before startConversation only logs.
     */
    fun closeBroadCast(context: Context) {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            Log.i("closeConversation", e.toString())
        }

    }

    /**
     * serviceModel, conversationId and optionHead are set before loadChatMessages, so sends and
     * history requests from that load use the new conversation.
     */
    internal fun initChatLayout(chatLayout: ChatLayout, serviceModel: ServiceModel) {
        // 初始化默认配置
        chatLayout.initDefault()
        //初始化会话id
        ImKit.serviceModel = serviceModel
        val chatInfo = ChatInfo()
        chatInfo.type = TIMConversationType.C2C
        chatInfo.id = serviceModel.conversationId
        conversationId = chatInfo.id
        // For conversation id 88 the prefix becomes qwk_88_, which scopes option keys to that
        // conversation.
        optionHead = "qwk_${conversationId}_"
        // Runs on IO alongside the message load, so options reach optionMap asynchronously;
        // entries added meanwhile are kept over the stored copy.
        GlobalScope.launch(Dispatchers.IO) {
            loadOptionCache(chatLayout.context)
        }
        chatLayout.setChatInfo(chatInfo)
        // Routes the layout's send and history requests to this object's sendMsg and
        // loadHistoryMsg, which in turn call manager.
        chatLayout.chatManager.setHandlerMsgListener(object : IHandlerMsgListener {
            override fun sendMsg(
                msgInfo: MessageInfo?,
                listener: IBaseResponseListener<String>?,
            ) {
                ImKit.sendMsg(msgInfo, listener)
            }

            override fun loadHistoryMsg(listener: IBaseResponseListener<ArrayList<MessageInfo>>?) {
                ImKit.loadHistoryMsg(listener)
            }

        })
        // 加载消息初始化，拉取最新的消息
        chatLayout.loadChatMessages(null)
        val messagingLayout = chatLayout.messageLayout
        val itemAnimator = messagingLayout.itemAnimator
        if (itemAnimator != null) {
            // Zero durations make list inserts, changes, moves and removals apply without
            // animation.
            itemAnimator.addDuration = 0
            itemAnimator.changeDuration = 0
            itemAnimator.moveDuration = 0
            itemAnimator.removeDuration = 0
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations =
                    false //解决item刷新闪烁问题
            }
        }
        // 设置头像显示为圆角
        messagingLayout.avatarRadius = 50
        // -0x1 equals 0xFFFFFFFF and -0xcccccd equals 0xFF333333, so both text colors are fully
        // opaque ARGB values.
        messagingLayout.rightChatContentFontColor = -0x1
        messagingLayout.leftChatContentFontColor = -0xcccccd
        messagingLayout.avatarSize = intArrayOf(40, 40)
    }

    //    发送招呼语
    override fun sendGreeting(chatLayout: ChatLayout, greeting: String) {
        chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(greeting), false)
    }

    override fun registerHandler(handlerListener: IHandlerFunction) {
        this.handlerListener = handlerListener
    }

    /**
     * The message is shown first with its local uri; Glide then decodes the image so uploadToQn
     * can upload the pixels.
     */
    override fun sendPicture(chatLayout: ChatLayout, uri: Uri) {
        val msg = MessageInfoUtil.buildImageMessage(uri, true, true)
        chatLayout.sendMessage(msg, false)
        Glide.with(chatLayout.context).asBitmap().load(uri).addListener(object :
            RequestListener<Bitmap?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Bitmap?>,
                isFirstResource: Boolean,
            ): Boolean {
                // Failure is marked only when Glide supplies an exception.
                e?.let {
                    msg.status = MessageInfo.MSG_STATUS_SEND_FAIL
                    chatLayout.chatManager.getmCurrentProvider().updateMessageInfo(msg)
                    ToastUtil.toastShortMessage("图片发送失败")
                }
                // Returning true tells Glide the event is handled, so the target does not also
                // receive it.
                return true
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any,
                target: Target<Bitmap?>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {

                // A null bitmap leaves the message as it is and nothing is uploaded.
                resource?.let {
                    uploadToQn(chatLayout, msg, it)

                }
                return true
            }
        }).submit()
    }

    /**
     * A resource id of 0 means leave that part unchanged; Android never assigns 0 as a resource
     * id.
     */
    override fun setChatBg(
        @DrawableRes lResId: Int,
        @DrawableRes rResId: Int,
        @DrawableRes bgResId: Int,
        chatLayout: ChatLayout,
    ) {

        val messageLayout = chatLayout.messageLayout
        if (messageLayout != null) {
            if (lResId != 0) {
                messageLayout.leftBubble =
                    ResourcesCompat.getDrawable(chatLayout.context.resources,
                        lResId,
                        null)
            }
            if (rResId != 0) {
                messageLayout.rightBubble =
                    ResourcesCompat.getDrawable(chatLayout.context.resources,
                        rResId,
                        null)
            }
            if (bgResId != 0) {
                messageLayout.setBackgroundResource(bgResId)
            }
        }
    }

    /**
     * 设置消息已读
     */
    override fun setMsgRead() {
        // Uses the conversation stored by the last initChatLayout.
        manager.setMsgRead(conversationId)
    }

    override fun getWindowContent(listener: IBaseResponseListener<List<ListAllModel>>) {
        manager.getWindowContent(listener)
    }

    override fun createContact(
        listener: IBaseResponseListener<Boolean>,
        conversationId: String,
        mobileNo: String,
        qq: String,
        wechat: String,
    ) {
        manager.createContact(listener, conversationId, mobileNo, qq, wechat)
    }

    var conversationId = "0"
    var frontId = ""
    var firstPage = true

    fun setUserAvatar(url: String) {
        ChatLayout.USER_FACE_URL = url
    }

    /**
     * Flow: compress on IO, fetch an upload token, upload the bytes, then resend msg with its
     * image path set to the returned url. Each failure marks msg as failed, refreshes it in the
     * provider and shows a toast; a null token or url ends the flow with no status change.
     */
    internal fun uploadToQn(chatLayout: ChatLayout, msg: MessageInfo, bitmap: Bitmap) {
        GlobalScope.launch(Dispatchers.IO) {
            val bs = BitmapUtil.compressImage(bitmap, 5000)
            manager.getQnToken(object : IBaseResponseListener<String> {
                override fun onSuccess(data: String?) {
                    data?.let { token ->
                        QnService.uploadPicture(bs,
                            token,
                            object : QnService.OnQnUploadListener {
                                override fun onSuccess(
                                    url: String?,
                                    info: ResponseInfo?,
                                    res: JSONObject?,
                                ) {
                                    url?.let { u ->
                                        val element = msg.element
                                        // Only an image element receives the url; for any other
                                        // element the upload result is dropped.
                                        if (element is TIMImageElem) {
                                            element.path = u
                                            msg.status = MessageInfo.MSG_STATUS_SEND_SUCCESS
                                            // The same MessageInfo goes through sendMessage again,
                                            // now with the remote url and success status, so
                                            // sendMsg builds its image JSON from that url.
                                            chatLayout.sendMessage(msg, false)
                                        }
                                    }
                                }

                                override fun onFail(status: Int) {
                                    msg.status = MessageInfo.MSG_STATUS_SEND_FAIL
                                    chatLayout.chatManager.getmCurrentProvider().updateMessageInfo(msg)
                                    ToastUtil.toastShortMessage("图片发送失败")
                                }
                            })
                    }
                }

                override fun onFail(info: String?) {
                    msg.status = MessageInfo.MSG_STATUS_SEND_FAIL
                    chatLayout.chatManager.getmCurrentProvider().updateMessageInfo(msg)
                    ToastUtil.toastShortMessage("图片发送失败")
                }

            })
        }
    }

    //发送消息
    fun sendMsg(info: MessageInfo?, listener: IBaseResponseListener<String>?) {
        // A null info or an empty extra string ends the call without invoking listener.
        if (info == null || info.extra.toString().isEmpty()) return
        val serviceModel = serviceModel
        // Without a ServiceModel nothing is sent and listener is never called.
        if (serviceModel != null) {
            val type: Int
            // Image messages go as type 4 with JSON content, for example path abc gives
            // {"imgUrl":"abc"}; every other message goes as type 1 with its extra text.
            val content: String = if (info.msgType == MessageInfo.MSG_TYPE_IMAGE) {
                type = 4
                var str: String
                // When msgType is image the element must be a TIMImageElem, otherwise this cast
                // throws.
                val element = info.element as TIMImageElem
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("imgUrl", element.path)
                    str = jsonObject.toString()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Falls back to the raw path as content if building the JSON fails.
                    str = element.path
                }
                str
            } else {
                type = 1
                info.extra.toString()
            }
            manager.sendMsg(serviceModel.conversationId,
                content,
                type,
                info.isRecordMsg,
                info.isInputMsg,
                object : IBaseResponseListener<ChatModel> {
                    override fun onSuccess(data: ChatModel) {
                        // The caller's listener gets only the server-assigned id from ChatModel.
                        listener?.onSuccess(data.id)
                    }

                    override fun onFail(msg: String?) {
                        listener?.onFail(msg)
                        msg?.let {
                            ToastUtil.toastShortMessage(it)
                        }
                    }

                })
        }
    }

    //    加载历史消息
    fun loadHistoryMsg(listener: IBaseResponseListener<ArrayList<MessageInfo>>?) {
        // Both guards return without calling listener, so callers get no result when paging has
        // ended or a request is in flight.
        if (!hasMore) return
        if (isLoad) return
        isLoad = true
        manager.getMsgHistory(firstPage,
            conversationId,
            frontId,
            object : IBaseResponseListener<JSONObject> {
                override fun onSuccess(data: JSONObject) {
                    isLoad = false
                    // Only a successful response clears firstPage; after a failure it stays true,
                    // so the retry repeats the first-page request.
                    if (firstPage) firstPage = false
                    // An empty response object keeps the previous hasMore and frontId.
                    if (data.length() == 0) {
                        listener?.onSuccess(ArrayList(), hasMore)
                        return
                    }
                    // An absent hasNext counts as false, which stops further paging.
                    hasMore = data.optBoolean("hasNext", false)
                    val msgList = data.optString("msgList")
                    val chatList: ArrayList<ChatModel> = GsonUtils.jsonToBean(msgList,
                        object : TypeToken<ArrayList<ChatModel>>() {}.type)
                    val messageInfos = ArrayList<MessageInfo>()
                    for (chatModel in chatList) {
                        // Rows of type 4 become image messages and every other type becomes a text
                        // message.
                        val info: MessageInfo =
                            if (chatModel.type == 4) produceImageMsg(
                                chatModel)
                            else
                                produceTxtMsg(chatModel)
                        messageInfos.add(info)
                    }
                    // Reversal puts the response's last row first, and its id becomes frontId for
                    // the next page; rows a, b, c become c, b, a with frontId c. An empty list
                    // leaves frontId unchanged.
                    messageInfos.reverse()
                    if (messageInfos.size > 0) frontId = messageInfos[0].id
                    listener?.onSuccess(messageInfos, hasMore)
                }

                override fun onFail(msg: String?) {
                    msg?.let {
                        ToastUtil.toastShortMessage(it)
                    }
                    isLoad = false
                    listener?.onFail(msg)
                }

            })
    }

    /**
     * Parses sendAt in the device's default time zone; text that does not match the pattern throws
     * ParseException, leaving msgTime unset.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * Builds a MessageInfo with send-success status around a TIMImageElem whose path is the raw
     * content, displayed with the extra text [图片].
     */
    internal fun produceImageMsg(chat: ChatModel): MessageInfo {
        val info = MessageInfo()
        info.id = chat.id
        info.status = MessageInfo.MSG_STATUS_SEND_SUCCESS
        val message = TIMMessage()
        val element = TIMImageElem()
        element.path = chat.content
        message.addElement(element)
        info.element = element
        info.extra = "[图片]"
        try {
            val date = sdf.parse(chat.sendAt)
            date?.let {
                // Milliseconds become seconds by integer division, so 1999 ms gives 1.
                info.msgTime = it.time / 1000
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // fromType 2 marks the row as the user's own; fromType 1 makes it a tips message, and
        // chat.type 3 overrides both with the option type.
        info.isSelf = chat.fromType == 2
        chat.fromUser?.let {
            info.faceUrl = it.faceUrl
        }
        info.setTIMMessage(message)
        info.fromUser = TIMManager.getInstance().loginUser
        val msgType =
            if (chat.fromType == 1) MessageInfo.MSG_TYPE_TIPS else MessageInfo.MSG_TYPE_IMAGE
        var finalType =
            if (chat.type == 3) MessageInfo.MSG_TYPE_OPTION else msgType
        info.dataPath = chat.content
        //修改消息类型
        info.msgType = finalType
        info.type = chat.type
        // Must run after dataPath is set, since dealImg reads it.
        dealImg(info)
        return info
    }

    /**
     * Only content starting with { is parsed; for {"imgUrl":"x"} imgUrl becomes x and coverImgUrl
     * gets optString's empty string, while plain paths or bad JSON leave appImage unset.
     */
    private fun dealImg(msg: MessageInfo) {
        val dataPath = msg.dataPath
        if (dataPath != null && dataPath.isNotEmpty()) {
            if (dataPath.startsWith("{")) {
                try {
                    val obj = JSONObject(dataPath)
                    val image = MessageInfo.AppImage()
                    image.coverImgUrl = obj.optString("coverImgUrl")
                    image.imgUrl = obj.optString("imgUrl")
                    msg.appImage = image
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same mapping as produceImageMsg except that the element is a TIMTextElem, extra holds the
     * raw content and dealImg is not applied.
     */
    internal fun produceTxtMsg(chat: ChatModel): MessageInfo {
        val info = MessageInfo()
        info.id = chat.id
        info.status = MessageInfo.MSG_STATUS_SEND_SUCCESS
        val msg = TIMMessage()
        val element = TIMTextElem()
        element.text = chat.content
        msg.addElement(element)
        info.element = element
        info.extra = chat.content
        try {
            val date = sdf.parse(chat.sendAt)
            date?.let {
                info.msgTime = it.time / 1000
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        info.isSelf = chat.fromType == 2
        chat.fromUser?.let {
            info.faceUrl = it.faceUrl
        }
        info.setTIMMessage(msg)
        info.fromUser = TIMManager.getInstance().loginUser
        val msgType =
            if (chat.fromType == 1) MessageInfo.MSG_TYPE_TIPS else MessageInfo.MSG_TYPE_TEXT
        var finalType =
            if (chat.type == 3) MessageInfo.MSG_TYPE_OPTION else msgType
        //修改消息类型
        info.msgType = finalType
        info.type = chat.type
        return info
    }

    //    ==========以上部分为服务接口====================================

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "im_store")
    /**
     * Every conversation shares this one key; their entries differ only by the optionHead prefix
     * inside the stored JSON.
     */
    internal val optionDataKey by lazy { stringPreferencesKey("option_data") }
    /**
     * Access is synchronized on the map itself because loadOptionCache and addOptionCache can run
     * on different threads.
     */
    var optionMap: HashMap<String, String> = HashMap()
    /**
     * Initialized from the starting conversationId, so it reads qwk_0_ until initChatLayout sets
     * it.
     */
    var optionHead = "qwk_${conversationId}_"
    /**
     * Reads only the first stored value; unparsable JSON or any read error is swallowed by catch,
     * so firstOrNull yields null and nothing is merged. Keys already in optionMap take precedence
     * over stored ones.
     */
    suspend fun loadOptionCache(context: Context) {
        context.dataStore.data.map {
            val string = it[optionDataKey] ?: "{}"
            val jsonObject = JSONObject(string)
            val map: HashMap<String, String> = hashMapOf()
            // Each value is kept in its string form, so a nested JSON value is stored as JSON
            // text.
            for (key in jsonObject.keys()) map[key] = jsonObject[key].toString()
            map
        }.catch { }.firstOrNull()?.let {
            if (it.isNotEmpty())
                synchronized(optionMap) {
                    for ((k, v) in it) if (!optionMap.containsKey(k)) optionMap[k] = v
                }
        }
    }

    suspend fun addOptionCache(context: Context, content: String, question: String) {
        // The key is optionHead plus question, for example "qwk_123_" + "Q" gives "qwk_123_Q".
        // Every call merges the whole map into the entries already in the single option_data
        // preference.
        synchronized(optionMap) { optionMap["$optionHead$question"] = content }
        context.dataStore.edit {
            // A corrupt stored string is replaced by an empty object so the write still succeeds;
            // values from optionMap then overwrite matching keys.
            val stored = try {
                JSONObject(it[optionDataKey] ?: "{}")
            } catch (e: JSONException) {
                JSONObject()
            }
            synchronized(optionMap) { for ((k, v) in optionMap) stored.put(k, v) }
            it[optionDataKey] = stored.toString()
        }
    }
}

/**
 * Adds each action in the given order; an empty argument list leaves the filter unchanged.
 */
fun IntentFilter.addActionMore(vararg actions: String) {
    for (action in actions) addAction(action)
}
