/*
 * Declares the Retrofit endpoints for the user's own account: a form-encoded info update, identity
 * switching and logout.
 */
package cn.com.wellevia.module.mine.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * In setInfo only qq is required; the other fields default to empty strings, which are still sent
 * as empty form fields.
 */
interface MineService {
    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("/appv2/user/setInfo")
    fun setInfo(
            @Field("qq") qq: String,
            @Field("inviteCode") inviteCode: String = "",
            @Field("channelName") channelName: String = "",
            @Field("identityId") identityId: String = ""
    ): Call<JsonObject>

    // 更换分身
    @POST("/appv2/user/identityKeys")
    fun identityKeys(): Call<Any>

    /**
     * 登出
     */
    @POST("/appv2/user/logout")
    fun logout(): Call<JsonObject>

    /**
     * No method in this interface uses this path; it is only exposed as a constant.
     */
    companion object {
        /*** 发表作品页面信息*/
        const val userReleaseWork = "/appv2/user/home/publish_page"
    }
}
