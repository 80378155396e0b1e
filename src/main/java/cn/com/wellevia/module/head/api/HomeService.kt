/*
 * A Retrofit interface for the home screen's endpoints: the layout, an ad-click counter, several
 * class and course lists, the question count and the article categories. Most calls carry the
 * cache_key header handled by the client's cache setup. Each method returns a Call that the caller
 * must execute or enqueue. The paths shared with annotations are in the companion object.
 */
package cn.com.wellevia.module.head.api

import cn.com.wellevia.module.head.bean.ArticleTabModel
import cn.com.wellevia.module.head.bean.ClassModel
import cn.com.wellevia.module.head.bean.CourseTabModel
import cn.com.wellevia.module.head.bean.HeadDataModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface HomeService {



    /**
     * Sent as a POST with no body or parameters, under the same cache header as the GET lists.
     */
    @POST(headLayoutPath)
    @Headers("cache_key:error_use_cache") //启用默认缓存，当网络出错时，会使用缓存得数据
    fun loadHomeLayout(): Call<HeadDataModel>


    @FormUrlEncoded
    @POST("/appv2/index/ad/inc_click")
    fun uploadClickAds(@Field("id") id: Long): Call<Any>


    /**
     * 拼课榜学生
     */
    @GET(excellentPath)
    @Headers("cache_key:error_use_cache") //启用默认缓存，当网络出错时，会使用缓存得数据
    fun loadExcellentList(): Call<ArrayList<ClassModel>>


    /**
     * 魔鬼训练营
     */
    @GET(devilPath)
    @Headers("cache_key:error_use_cache") //启用默认缓存，当网络出错时，会使用缓存得数据
    fun loadDevilList(): Call<ArrayList<ClassModel>>

    /**
     * 高段专业课
     */
    @GET(professionalPath)
    @Headers("cache_key:error_use_cache") //启用默认缓存，当网络出错时，会使用缓存得数据
    fun loadProfessionalList(): Call<ArrayList<ClassModel>>


    /**
     *  问答
     */
    @POST("/appv2/index/question/count")
    @Headers("cache_key:error_use_cache") //启用默认缓存，当网络出错时，会使用缓存得数据
    fun questionCount(): Call<Int>



    /**
     * 自由创作/学院精品
     */
    @GET(selfCoursePath)
    @Headers("cache_key:error_use_cache") //启用默认缓存，当网络出错时，会使用缓存得数据
    fun loadSelfCourseList(): Call<ArrayList<CourseTabModel>>


    /**
     * 文章分类
     */
    @GET(articlePath)
    @Headers("cache_key:error_use_cache") //启用默认缓存，当网络出错时，会使用缓存得数据
    fun loadArticleList(): Call<ArrayList<ArticleTabModel>>


    /**
     * These must be const vals, because annotation arguments have to be compile-time constants.
     */
    companion object{
         const val headLayoutPath = "/appv2/index/layout"
         const val articlePath = "/appv2/index/article/list"
         const val selfCoursePath = "/appv2/index/normal/list"
         const val excellentPath = "/appv2/index/train/list"
         const val devilPath = "/appv2/index/class/list"
         const val professionalPath = "/appv2/index/topic/list"

    }
}
