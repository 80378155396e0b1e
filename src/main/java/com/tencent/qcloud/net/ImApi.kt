/*
 * Retrofit interface for the IM backend's form-encoded POST endpoints: account and user lookup,
 * starting and ending conversations, sending messages, message history, marking messages read,
 * contact details, image upload tokens and popup settings. Each method returns a Call<JsonObject>,
 * so the caller must execute or enqueue it and read the raw JSON itself. Every method has a teamId
 * parameter whose default is TEAM_ID, read each time a method is called without an explicit
 * teamId. TEAM_ID should therefore be set before such calls.
 */
package com.tencent.qcloud.net

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * IM服务聊天接口
 */
interface ImApi {
    /**
     * 获取或创建账号信息
     */
    @FormUrlEncoded
    @POST("/app/im/getOrCreateAccount")
    fun getAccount(@Field("teamId") teamId: Int = TEAM_ID): Call<JsonObject>

    /**
     * 开始会话
     */
    @FormUrlEncoded
    @POST("/app/im/startConversation")
    fun startConversation(
        @Field("sourceUrl") sourceUrl: String,
        @Field("clientIdentity") clientIdentity: String,
        @Field("extraData") extraData: String,
        @Field("isLogin") isLogin: Boolean,
        @Field("sourcePlatform") sourcePlatform: String = "Android_SDK",
        @Field("teamId") teamId: Int = TEAM_ID,
        @Field("sourceType") sourceType: Int = 1
    ): Call<JsonObject>

    /**
     * 获取/创建用户信息
     */
    @FormUrlEncoded
    @POST("/app/im/getOrCreateUser")
    fun createUser(
        @Field("teamId") teamId: Int = TEAM_ID,
        @Field("clientId") clientId: String = ""
    ): Call<JsonObject>

    /**
     * 提交联系方式
     */
    @FormUrlEncoded
    @POST("/app/im/createContact")
    fun createContact(
        @Field("conversationId") conversationId: String,
        @Field("mobileNo") mobileNo: String,
        @Field("qq") qq: String,
        @Field("wechat") wechat: String,
        @Field("teamId") teamId: Int = TEAM_ID
    ): Call<JsonObject>

    /**
     * 查询更多消息历史
     */
    @FormUrlEncoded
    @POST("/app/im/queryMsgHistory")
    fun getMsgHistory(
        @Field("msgId") msgId: String,
        @Field("firstPage") firstPage: Boolean,
        @Field("conversationId") conversationId: String,
        @Field("teamId") teamId: Int = TEAM_ID
    ): Call<JsonObject>

    /**
     * 获取七牛云token
     */
    @FormUrlEncoded
    @POST("/app/im/uploadImgToken")
    fun getQnToken(
        @Field("fileName") fileName: String,
        @Field("teamId") teamId: Int = TEAM_ID
    ): Call<JsonObject>

    /**
     * 获取弹窗配置
     */
    @FormUrlEncoded
    @POST("/app/im/optionMsgSetting/listAll")
    fun getWindowContent(@Field("teamId") teamId: Int = TEAM_ID): Call<JsonObject>

    /**
     * 关闭会话
     */
    @FormUrlEncoded
    @POST("/app/im/endConversation")
    fun closeConversation(
        @Field("teamId") teamId: Int = TEAM_ID,
        @Field("conversationId") conversationId: String
    ): Call<JsonObject>

    /**
     * 发送消息
     * @param recordMsg 默认true
     * @param inputMsg 默认false
     */
    @FormUrlEncoded
    @POST("/app/im/sendMsg")
    fun sendMsg(
        @Field("type") type: Int,
        @Field("content") content: String,
        @Field("conversationId") conversationId: String,
        @Field("teamId") teamId: Int = TEAM_ID,
        @Field("recordMsg") recordMsg: Boolean = true,
        @Field("inputMsg") inputMsg: Boolean = false
    ): Call<JsonObject>

    /**
     * 设置消息已读
     */
    @FormUrlEncoded
    @POST("/app/im/updateAllMsgRead")
    fun setMsgRead(
        @Field("conversationId") conversationId: String,
        @Field("teamId") teamId: Int = TEAM_ID
    ): Call<JsonObject>

    /**
     * Shared mutable default for all teamId fields, starting at 0. A call made before it is set
     * sends teamId=0. Because the default is read at call time, a later change affects only calls
     * created after it, not Call objects already built. Requests that pass teamId explicitly
     * ignore it. When these requests go through ParamDealInterceptor, teamId is sent as a string
     * in the JSON body, for example "0".
     */
    companion object {
        var TEAM_ID = 0
    }
}
