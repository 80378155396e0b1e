/*
 * Wraps the ImApi chat endpoints in callback methods: each one starts a request with asyncRequest
 * on GlobalScope and, on success, turns the JSON "data" field into a model, JSONObject, string or
 * boolean for the caller's Consumer or IBaseResponseListener. The api field is filled by a Dagger
 * component in the constructor, so every method relies on that having run. GlobalScope ties no
 * request to a screen lifecycle. When a success response lacks "data", no callback runs.
 */
package com.tencent.qcloud

import androidx.core.util.Consumer
import com.tencent.qcloud.modules.chat.base.interfaces.IBaseResponseListener
import com.tencent.qcloud.net.DaggerLoginManagerComponent
import com.tencent.qcloud.net.ImApi
import com.tencent.qcloud.net.asyncRequest
import com.tencent.qcloud.net.model.ChatModel
import com.tencent.qcloud.net.model.ListAllModel
import com.tencent.qcloud.net.model.ServiceModel
import com.tencent.qcloud.net.model.UserModel
import com.norrivio.baselib.util.GsonUtils
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import org.json.JSONObject

class IMManager {

    @Inject
    lateinit var api: ImApi

    init {
        // Injection runs in the constructor, so api is set before any method can read it; reading
        // a lateinit field that was never injected throws UninitializedPropertyAccessException.
        DaggerLoginManagerComponent.builder().build().inject(this)
    }

    // Creates the user first, then loads the account data for it
    fun login(ueid: String, consumer: Consumer<UserModel>) {
        GlobalScope.asyncRequest(api.createUser(clientId = ueid)) {
            onSuccess {
                // getAccount is only requested inside createUser's success block, so a failed
                // createUser, or an account reply without a "data" object, leaves the consumer
                // uncalled.
                GlobalScope.asyncRequest(api.getAccount()) {
                    onSuccess {
                        it?.getAsJsonObject("data")?.let { data ->
                            val bean = GsonUtils.jsonToBean(data.toString(), UserModel::class.java)
                            consumer.accept(bean)
                        }
                    }
                }
            }
        }
    }

    fun closeConversation(conversationId: String, consumer: Consumer<Int>) {
        GlobalScope.asyncRequest(api.closeConversation(conversationId = conversationId)) {
            onSuccess { consumer.accept(0) }
            // The caller gets 0 for success and 1 for any failure; the failure message and code
            // are dropped.
            onFailed { _, _ -> consumer.accept(1) }
        }
    }

    fun startConversation(sourceUrl: String, identity: String, extraData: String, isLogin: Boolean, consumer: Consumer<ServiceModel>) {
        // There is no onFailed handler, so a failed start never reaches the consumer.
        GlobalScope.asyncRequest(api.startConversation(sourceUrl, identity, extraData, isLogin)) {
            onSuccess {
                it?.getAsJsonObject("data")?.let { data ->
                    val bean = GsonUtils.jsonToBean(data.toString(), ServiceModel::class.java)
                    consumer.accept(bean)
                }
            }
        }
    }

    fun sendMsg(conversationId: String, content: String, type: Int, recordMsg: Boolean, inputMsg: Boolean, listener: IBaseResponseListener<ChatModel>) {
        GlobalScope.asyncRequest(api.sendMsg(type, content, conversationId, recordMsg = recordMsg, inputMsg = inputMsg)) {
            onSuccess {
                it?.getAsJsonObject("data")?.let { data ->
                    val bean = GsonUtils.jsonToBean(data.toString(), ChatModel::class.java)
                    listener.onSuccess(bean)
                }
            }
            onFailed { msg, _ -> listener.onFail(msg) }
        }
    }

    fun getMsgHistory(firstPage: Boolean, conversationId: String, frontId: String, listener: IBaseResponseListener<JSONObject>) {
        GlobalScope.asyncRequest(api.getMsgHistory(frontId, firstPage, conversationId)) {
            onSuccess {
                // The Gson element is serialized to text and parsed again as an org.json
                // JSONObject for the listener.
                it?.get("data")?.let { data -> listener.onSuccess(JSONObject(data.toString())) }
            }
            onFailed { msg, _ -> listener.onFail(msg) }
        }
    }

    fun getQnToken(listener: IBaseResponseListener<String>) {
        // The requested file name is the current time in milliseconds plus ".jpg", for example
        // "12345.jpg".
        GlobalScope.asyncRequest(api.getQnToken(System.currentTimeMillis().toString() + ".jpg")) {
            onSuccess {
                // A "data" object without a "token" gives the listener an empty string.
                it?.get("data")?.let { data -> listener.onSuccess(data.asJsonObject.get("token")?.asString ?: "") }
            }
            // The message and code are joined with no separator, so "timeout" with code 500
            // becomes "timeout500".
            onFailed { msg, code -> listener.onFail(msg + code) }
        }
    }

    fun setMsgRead(conversationId: String) {
        // The empty block registers no handlers, so both success and failure are ignored.
        GlobalScope.asyncRequest(api.setMsgRead(conversationId)) {}
    }

    fun getWindowContent(listener: IBaseResponseListener<List<ListAllModel>>) {
        GlobalScope.asyncRequest(api.getWindowContent()) {
            onSuccess {
                it?.get("data")?.let { data ->
                    val list = GsonUtils.jsonToList(data.toString(), ListAllModel::class.java)
                    listener.onSuccess(list)
                }
            }
            onFailed { msg, code -> listener.onFail(msg + code) }
        }
    }

    fun createContact(listener: IBaseResponseListener<Boolean>, conversationId: String, mobileNo: String, qq: String, wechat: String) {
        // The ImApi companion's TEAM_ID constant is sent with every contact.
        GlobalScope.asyncRequest(api.createContact(conversationId, mobileNo, qq, wechat, ImApi.Companion.TEAM_ID)) {
            onSuccess {
                it?.get("data")?.let { data -> listener.onSuccess(data.asBoolean) }
            }
            onFailed { msg, code -> listener.onFail(msg + code) }
        }
    }
}
