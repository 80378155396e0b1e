/*
 * Declares the calls the app makes on the chat module. These cover setting it up with an SDK app
 * ID and configuration, logging in and out, and opening a conversation in a ChatLayout. They also
 * cover sending greetings and pictures into it, styling it with three drawable resources, marking
 * messages read, and fetching or creating data through IBaseResponseListener callbacks.
 */
package com.tencent.qcloud

import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.util.Consumer
import com.tencent.qcloud.base.IUIKitCallBack
import com.tencent.qcloud.config.TUIKitConfigs
import com.tencent.qcloud.modules.chat.ChatLayout
import com.tencent.qcloud.modules.chat.base.interfaces.IBaseResponseListener
import com.tencent.qcloud.net.model.ListAllModel
import com.tencent.qcloud.net.model.ServiceModel

/**
 * What the chat module offers the app; ImKit implements it.
 */
interface IMFunction {
    fun init(context: Context, sdkAppID: Int, configs: TUIKitConfigs?, teamId: Int, environment: Int, projectName: String)

    fun login(ueid: String, callback: IUIKitCallBack?)

    fun logout(callback: IUIKitCallBack?)

    fun getLoginStatus(): Int

    /**
     * The outcome arrives as a ServiceModel through consumer rather than as a return value.
     */
    fun startConversation(
        chatLayout: ChatLayout,
        userAvatarUrl: String,
        sourceUrl: String, identity: String,
        extraData: String,
        isLogin: Boolean,
        consumer: Consumer<ServiceModel>
    )

    fun closeConversation(callback: IUIKitCallBack?)

    fun sendGreeting(chatLayout: ChatLayout, greeting: String)

    fun registerHandler(handlerListener: IHandlerFunction)

    fun sendPicture(chatLayout: ChatLayout, uri: Uri)

    fun setChatBg(@DrawableRes lResId: Int, @DrawableRes rResId: Int, @DrawableRes bgResId: Int, chatLayout: ChatLayout)

    fun setMsgRead()

    fun getWindowContent(listener: IBaseResponseListener<List<ListAllModel>>)

    fun createContact(listener: IBaseResponseListener<Boolean>, conversationId: String, mobileNo: String, qq: String, wechat: String)
}
