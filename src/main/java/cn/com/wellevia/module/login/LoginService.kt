/*
 * Declares the Retrofit login endpoints; only the current-user call is parsed into
 * AccountInfoModel, and the others return a raw JsonObject.
 */
package cn.com.wellevia.module.login

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginService {

    /**
     * The path is a compile-time constant so it can be used in the annotation; only this call
     * sends the cache_key header.
     */
    @POST(userInfoPath)
    @Headers("cache_key:error_use_cache")
    fun loadUserInfo(): Call<AccountInfoModel>

    @POST("/appv2/user/invite/code")
    fun loadInviteCode(): Call<JsonObject>

    @POST("/appv2/user/profile")
    fun getDevilInfo(): Call<JsonObject>

    @POST("/appv2/user/identity")
    fun getIdentity(): Call<JsonObject>

    companion object {
        /**
         * 当前用户信息
         */
        const val userInfoPath = "/appv2/user/current"
    }
}
