/*
 * Loads the home screen's sections by pairing each Retrofit call from HomeService with a cached
 * copy of the response read from BoxManager's apiCacheBox. Each loader builds the call and lets
 * the caller configure an ApiListener through the dsl block. It then looks up the cached entity by
 * a fixed path key, and if that entity holds a usable data field, parses it on the main dispatcher
 * and passes it to onSuccess. The network request runs next through asyncRequest, with needQue set
 * to false when cached data was found, and its result goes to the same onSuccess. questionCount
 * and uploadClickAds do not touch the cache.
 */
package cn.com.wellevia.module.head.api

import cn.com.wellevia.module.head.bean.ArticleTabModel
import cn.com.wellevia.module.head.bean.ClassModel
import cn.com.wellevia.module.head.bean.CourseTabModel
import cn.com.wellevia.module.head.bean.HeadDataModel
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.box.ApiCacheEntity
import com.norrivio.baselib.box.ApiCacheEntity_
import com.norrivio.baselib.box.BoxManager
import com.norrivio.baselib.net.ApiListener
import com.norrivio.baselib.net.asyncRequest
import com.norrivio.baselib.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import java.lang.reflect.Type

/**
 * Holds no state beyond api; every loader reads the shared cache box and launches work on
 * GlobalScope, so nothing started here is tied to a screen's lifecycle or cancelled with it.
 */
class HomeRepositoryImpl(val api: HomeService) {

    /**
     * 加载首页布局信息
     */
    fun loadHomeLayout(dsl: ApiListener<HeadDataModel>.() -> Unit) {
        val getLayout: Call<HeadDataModel> = api.loadHomeLayout()
        val apiCacheBox = BoxManager.apiCacheBox
        val listener = ApiListener<HeadDataModel>();
        // Running the caller's dsl before any lookup or request means the callbacks are already
        // set when either the cached or the network result arrives.
        dsl(listener);
        // 读取本地接口缓存，有缓存时先回调缓存数据
        val cacheKey = "/appv2/index/layout"
        // The lookup matches only entries whose cacheKey equals this exact path; findFirst yields
        // null when none exists, so entity, cached and then data all fall through to the empty
        // string.
        val entity: ApiCacheEntity? = if (cacheKey.isEmpty()) null
        else apiCacheBox.query().equal(ApiCacheEntity_.cacheKey, cacheKey).build().findFirst()
        val cached: String? = entity?.data
        // Only text beginning with { is parsed as an envelope object; optString returns its data
        // member as text, e.g. {"data":{"x":1}} yields {"x":1}, and a missing data member yields
        // an empty string. Text that starts with { but is not valid JSON makes the JSONObject
        // constructor throw out of this method before the request is sent.
        val data: String = if (!cached.isNullOrEmpty() && cached.startsWith("{"))
            JSONObject(cached).optString("data") else ""
        // Starts true and turns false only when cached data is about to be delivered; the value is
        // passed on to asyncRequest.
        var needQue = true;
        if (data.isNotEmpty()) {
            needQue = false
            // Parsing and the cached callback run in a separate coroutine on the main dispatcher,
            // so this method returns before the cached bean is delivered.
            GlobalScope.launch(Dispatchers.Main) {
                val type: Type = object : TypeToken<HeadDataModel>() {}.type
                val bean = GsonUtils.jsonToBean<HeadDataModel>(data, type)
                listener.onSuccess?.invoke(bean)
            }
        }
        // The network request is issued whether or not the cache had data, and its success goes to
        // the same listener, so a caller may get onSuccess twice, first with cached data and then
        // with fresh data.
        GlobalScope.asyncRequest(getLayout, needQue) {
            // Only onSuccess is relayed; this block registers no other handler, so other callbacks
            // set in dsl are not invoked from here.
            onSuccess {
                listener.onSuccess?.invoke(it)
            }
        }
    }

    /**
     * @return Int 基础问答数据的统计
     */
    fun questionCount(): Call<Int> = api.questionCount()


    /**
     * 魔鬼训练营列表
     */
    fun loadDevilList(dsl: ApiListener<ArrayList<ClassModel>>.() -> Unit) {
        // Same cache-then-network flow as loadHomeLayout; here the data member is a JSON array,
        // e.g. {"data":[{...}]} gives [{...}], which is parsed into ArrayList<ClassModel>.
        val getLayout: Call<ArrayList<ClassModel>> = api.loadDevilList()
        val apiCacheBox = BoxManager.apiCacheBox
        val listener = ApiListener<ArrayList<ClassModel>>();
        dsl(listener);
        val cacheKey = "/appv2/index/class/list"
        val entity: ApiCacheEntity? = if (cacheKey.isEmpty()) null
        else apiCacheBox.query().equal(ApiCacheEntity_.cacheKey, cacheKey).build().findFirst()
        val cached: String? = entity?.data
        val data: String = if (!cached.isNullOrEmpty() && cached.startsWith("{"))
            JSONObject(cached).optString("data") else ""
        var needQue = true;
        if (data.isNotEmpty()) {
            needQue = false
            GlobalScope.launch(Dispatchers.Main) {
                val type: Type = object : TypeToken<ArrayList<ClassModel>>() {}.type
                val bean = GsonUtils.jsonToBean<ArrayList<ClassModel>>(data, type)
                listener.onSuccess?.invoke(bean)
            }
        }
        GlobalScope.asyncRequest(getLayout, needQue) {
            onSuccess {
                listener.onSuccess?.invoke(it)
            }
        }
    }

    /**
     * 精英训练营
     */
    fun loadExcellentList(dsl: ApiListener<ArrayList<ClassModel>>.() -> Unit) {
        val getLayout: Call<ArrayList<ClassModel>> = api.loadExcellentList()
        val apiCacheBox = BoxManager.apiCacheBox
        val listener = ApiListener<ArrayList<ClassModel>>();
        dsl(listener);
        // Its own key keeps this cached list separate from the other two ClassModel lists.
        val cacheKey = "/appv2/index/train/list"
        val entity: ApiCacheEntity? = if (cacheKey.isEmpty()) null
        else apiCacheBox.query().equal(ApiCacheEntity_.cacheKey, cacheKey).build().findFirst()
        val cached: String? = entity?.data
        val data: String = if (!cached.isNullOrEmpty() && cached.startsWith("{"))
            JSONObject(cached).optString("data") else ""
        var needQue = true;
        if (data.isNotEmpty()) {
            needQue = false
            GlobalScope.launch(Dispatchers.Main) {
                val type: Type = object : TypeToken<ArrayList<ClassModel>>() {}.type
                val bean = GsonUtils.jsonToBean<ArrayList<ClassModel>>(data, type)
                listener.onSuccess?.invoke(bean)
            }
        }
        GlobalScope.asyncRequest(getLayout, needQue) {
            onSuccess {
                listener.onSuccess?.invoke(it)
            }
        }
    }

    /**
     * 专精训练营
     */
    fun loadProfessionalList(dsl: ApiListener<ArrayList<ClassModel>>.() -> Unit) {
        val getLayout: Call<ArrayList<ClassModel>> = api.loadProfessionalList()
        val apiCacheBox = BoxManager.apiCacheBox
        val listener = ApiListener<ArrayList<ClassModel>>();
        dsl(listener);
        // Same flow under the topic list key, again delivering ArrayList<ClassModel>.
        val cacheKey = "/appv2/index/topic/list"
        val entity: ApiCacheEntity? = if (cacheKey.isEmpty()) null
        else apiCacheBox.query().equal(ApiCacheEntity_.cacheKey, cacheKey).build().findFirst()
        val cached: String? = entity?.data
        val data: String = if (!cached.isNullOrEmpty() && cached.startsWith("{"))
            JSONObject(cached).optString("data") else ""
        var needQue = true;
        if (data.isNotEmpty()) {
            needQue = false
            GlobalScope.launch(Dispatchers.Main) {
                val type: Type = object : TypeToken<ArrayList<ClassModel>>() {}.type
                val bean = GsonUtils.jsonToBean<ArrayList<ClassModel>>(data, type)
                listener.onSuccess?.invoke(bean)
            }
        }
        GlobalScope.asyncRequest(getLayout, needQue) {
            onSuccess {
                listener.onSuccess?.invoke(it)
            }
        }
    }

    /**
     * 日常精修
     */
    fun loadSelfCourseList(dsl: ApiListener<ArrayList<CourseTabModel>>.() -> Unit) {
        val getLayout: Call<ArrayList<CourseTabModel>> = api.loadSelfCourseList()
        val apiCacheBox = BoxManager.apiCacheBox
        val listener = ApiListener<ArrayList<CourseTabModel>>();
        dsl(listener);
        // Same flow for CourseTabModel items under the normal list key.
        val cacheKey = "/appv2/index/normal/list"
        val entity: ApiCacheEntity? = if (cacheKey.isEmpty()) null
        else apiCacheBox.query().equal(ApiCacheEntity_.cacheKey, cacheKey).build().findFirst()
        val cached: String? = entity?.data
        val data: String = if (!cached.isNullOrEmpty() && cached.startsWith("{"))
            JSONObject(cached).optString("data") else ""
        var needQue = true;
        if (data.isNotEmpty()) {
            needQue = false
            GlobalScope.launch(Dispatchers.Main) {
                val type: Type = object : TypeToken<ArrayList<CourseTabModel>>() {}.type
                val bean = GsonUtils.jsonToBean<ArrayList<CourseTabModel>>(data, type)
                listener.onSuccess?.invoke(bean)
            }
        }
        GlobalScope.asyncRequest(getLayout, needQue) {
            onSuccess {
                listener.onSuccess?.invoke(it)
            }
        }
    }


    /**
     * 风采表达
     */
    fun loadArticleList(dsl: ApiListener<ArrayList<ArticleTabModel>>.() -> Unit) {
        val getLayout: Call<ArrayList<ArticleTabModel>> = api.loadArticleList()
        val apiCacheBox = BoxManager.apiCacheBox
        val listener = ApiListener<ArrayList<ArticleTabModel>>();
        dsl(listener);
        // Same flow for ArticleTabModel items under the article list key.
        val cacheKey = "/appv2/index/article/list"
        val entity: ApiCacheEntity? = if (cacheKey.isEmpty()) null
        else apiCacheBox.query().equal(ApiCacheEntity_.cacheKey, cacheKey).build().findFirst()
        val cached: String? = entity?.data
        val data: String = if (!cached.isNullOrEmpty() && cached.startsWith("{"))
            JSONObject(cached).optString("data") else ""
        var needQue = true;
        if (data.isNotEmpty()) {
            needQue = false
            GlobalScope.launch(Dispatchers.Main) {
                val type: Type = object : TypeToken<ArrayList<ArticleTabModel>>() {}.type
                val bean = GsonUtils.jsonToBean<ArrayList<ArticleTabModel>>(data, type)
                listener.onSuccess?.invoke(bean)
            }
        }
        GlobalScope.asyncRequest(getLayout, needQue) {
            onSuccess {
                listener.onSuccess?.invoke(it)
            }
        }
    }

    /**
     * 上传广告统计
     */
    fun uploadClickAds(id: Long): Unit {
        // Sent without a cache lookup and with an empty listener block, so the caller receives no
        // result or error and the method returns at once.
        GlobalScope.asyncRequest(api.uploadClickAds(id)) {
        }
    }

}
