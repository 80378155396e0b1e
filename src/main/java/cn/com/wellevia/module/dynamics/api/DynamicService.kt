/*
 * Declares Retrofit endpoints for the dynamics feed, likes and a risk check. Methods returning
 * Call must be executed or enqueued by the caller. Suspend methods run inside a coroutine, return
 * the parsed body and throw on HTTP or network failure.
 */
package cn.com.wellevia.module.dynamics.api

import cn.com.wellevia.module.dynamics.bean.BannerAndRecommBean
import cn.com.wellevia.module.dynamics.bean.QuestionTitleModel
import cn.com.wellevia.module.dynamics.bean.WorkModel
import com.google.gson.JsonObject
import com.norrivio.baselib.net.BaseListModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * commentRiskCheck declares no return type, so a caller learns its outcome only from normal
 * completion or a thrown failure.
 */
interface DynamicService {
    /**
     * 推荐页面
     */
    @Headers("cache_key:error_use_cache")
    @POST(dynamicRecommendLayout)
    fun getRecommendLayout(): Call<BannerAndRecommBean>

    /**
     * 猜你喜欢
     */
    @POST(guessLike)
    @FormUrlEncoded
    fun guessLikeData(@Field("size") size: Int = 20): Call<BaseListModel<WorkModel>>

    /**
     * 提问
     */
    @Headers("cache_key:error_use_cache")
    @POST(dynamicQuestionClasses)
    fun getQuestionClasses(): Call<ArrayList<QuestionTitleModel>>

    /**
     * 动态作品
     */
    @POST
    suspend fun workList(@Url path: String? = dynamicWork, @Body requestBody: RequestBody): BaseListModel<WorkModel>

    /**
     * 点赞取消点赞
     */
    @FormUrlEncoded
    @POST("/appv2/resource/like")
    fun like(@Field("objectId") objectId: Long, @Field("type") type: Int, @Field("like") like: Boolean): Call<JsonObject>

    /**
     * 获取是否点赞了
     */
    @POST("/appv2/resource/get_is_likes")
    suspend fun isLike(@Body requestBody: RequestBody): JsonObject

    /**
     * 风控判断
     */
    @POST("/appv2/common/riskControl")
    @FormUrlEncoded
    suspend fun commentRiskCheck(@Field("type") type: Int = 2)

    companion object {
        const val dynamicRecommendLayout = "/appv2/dynamic/recommend/layout"
        const val dynamicRecommend = "/appv2/index/recommendResource/list" //动态页面-推荐作品列表
        const val dynamicQuestion = "/appv2/coach/query_class_questions" //问题列表
        const val dynamicQuestionClasses = "/appv2/school/class/list"
        // This is the default @Url for workList; callers may pass another path and keep the same
        // request body and BaseListModel<WorkModel> parsing.
        const val dynamicWork = "/appv2/userwork/query_page" //作品列表
        const val guessLike = "/appv2/recommendResource/list" //猜你喜欢
    }
}
