/*
 * Retrofit service with two suspend POST calls returning raw Gson JsonObject; the layout path is a
 * public constant.
 */
package cn.com.wellevia.module.common.api

import com.google.gson.JsonObject

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface CommonService {

    @POST(commonLayout)
    suspend fun commonLayout(@Body queryParamsMap: RequestBody): JsonObject

    @POST("/appv2/index/message/unread")
    suspend fun unreadSys():JsonObject

    companion object{
        const val commonLayout = "/appv2/common/layouts"
    }
}
