/*
 * Serves paged lists of works for Jetpack Paging, backed by a local cache of first pages and a
 * network request. Each load writes the page number into the caller's parameter object and derives
 * a cache key from the URL and those parameters. It then starts a background request that rewrites
 * the first-page cache entry, returning cached data at once when present and otherwise awaiting
 * the request. When the user is logged in, the page's works are grouped by resource type and a
 * second request marks which ones are liked.
 */
package cn.com.wellevia.module.dynamics.api

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.com.wellevia.module.dynamics.bean.WorkModel
import cn.com.wellevia.module.login.LoginManager
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.box.ApiCacheEntity
import com.norrivio.baselib.box.ApiCacheEntity_
import com.norrivio.baselib.box.BoxManager
import com.norrivio.baselib.net.BaseListModel
import com.norrivio.baselib.net.exception.EmptyException
import com.norrivio.baselib.net.syncRequest
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.extend.containerOr
import com.norrivio.baselib.util.extend.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import java.net.URLEncoder

class DynamicRepositoryImpl(val api: DynamicService) {

    /**
     * The request always asks for 20 items, so these sizes only steer when Paging asks for another
     * page.
     */
    private val pagingConfig = PagingConfig(
        pageSize = 10, prefetchDistance = 50, initialLoadSize = 30, enablePlaceholders = true
    )

    fun workList(url: String, param: JSONObject): Flow<PagingData<WorkModel>> = Pager(
        config = pagingConfig, pagingSourceFactory = {
            object : PagingSource<Int, WorkModel>() {
                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WorkModel> {
                    // Paging passes a null key on the first load, so numbering starts at 1; later
                    // keys come from nextKey below.
                    val page = params.key ?: 1
                    // This is the caller's object, mutated on every load, so the cache key built
                    // next includes the current page.
                    param.put("index", page)
                    param.put("size", 20)

                    val cacheKey = getCacheKey(param, url)
                    val box = BoxManager.apiCacheBox
                    // The key is empty only when the url is empty and there are no params; the
                    // cache lookup is skipped then.
                    val cacheDataEntity = if (cacheKey.isEmpty()) null else box.query()
                        .equal(ApiCacheEntity_.cacheKey, cacheKey)
                        .build()
                        .findFirst()
                    val cacheData = cacheDataEntity?.data
                    // Network request; the first page is written back to the cache
                    val requestParam = JSONObject(param.toString())
                    // GlobalScope lets the request and its cache write finish even if this load is
                    // cancelled; any exception yields null.
                    val deferred = GlobalScope.async(Dispatchers.IO) {
                        try {
                            val model = workList(url, page, 20, requestParam)

                            // Only page 1 is cached, wrapped under a "data" field that the
                            // cached-read branch below unwraps.
                            if (page == 1) {
                                val entity = box.query()
                                    .equal(ApiCacheEntity_.cacheKey, cacheKey)
                                    .build()
                                    .findFirst() ?: ApiCacheEntity()
                                entity.data =
                                    "{\"data\":${GsonUtils.toJson(model)}}"
                                entity.contentType = "application/json;charset=UTF-8"
                                entity.cacheKey = cacheKey
                                box.put(entity)
                            }
                            model
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // Serve cached data if present while the request refreshes it in the background
                    val model: BaseListModel<WorkModel>? = if (cacheData.isNullOrEmpty()) {
                        deferred.await()
                    } else {
                        // With a cached page, the cached list is returned without waiting, so
                        // fresh data appears only on a later load.
                        deferred.start()
                        GsonUtils.jsonToBean<BaseListModel<WorkModel>>(
                            JSONObject(cacheData).optString("data"),
                            object : TypeToken<BaseListModel<WorkModel>>() {}.type
                        )
                    }
                    // Mark the works the user has liked, queried per resource type
                    if (!LoginManager.needLogin() && model != null && !model.datas.isNullOrEmpty()) {
                        // Works are grouped by resource type, e.g. types 1 and 2 give a body like
                        // {"1":[ids…],"2":[ids…]} for the like query.
                        val typeWorks = mutableMapOf<String, MutableList<WorkModel>>()
                        for (workModel in model.datas) {
                            val type = workModel.resourceType.toString()
                            var tmpWorks = typeWorks[type]
                            if (tmpWorks == null) {
                                tmpWorks = arrayListOf<WorkModel>()
                                typeWorks[type] = tmpWorks
                            }
                            tmpWorks.add(workModel)
                        }

                        val idMap = mutableMapOf<String, List<Long>>()
                        for ((type, works) in typeWorks) {
                            idMap[type] = works.map { it.resourceId }
                        }
                        // The reply is read as type to array of liked ids; a null reply leaves
                        // every work unliked.
                        val likes =
                            syncRequest { isLike(JSONObject(idMap).toString().toJsonRequestBody()) }

                        for (type in typeWorks.keys) {
                            val typeLikes = likes?.get(type)?.asJsonArray
                            typeLikes?.forEach { element ->
                                typeWorks[type]?.find { it.resourceId == element.asLong }?.let {
                                    it.isLike = true
                                }
                            }
                        }
                    }

                    // No data at all is an error; an empty first page becomes EmptyException,
                    // while an empty later page is still returned as a Page.
                    return if (model == null) {
                        LoadResult.Error(Error())
                    } else if (params.key == null && model.datas.isNullOrEmpty()) {
                        LoadResult.Error(EmptyException())
                    } else LoadResult.Page(
                        data = model.datas,
                        prevKey = params.key,
                        nextKey = if (hasMorePages(model, url)) page + 1 else null
                    )
                }

                /**
                 * A null refresh key makes every refresh restart from page 1.
                 */
                override fun getRefreshKey(state: PagingState<Int, WorkModel>) = null
            }
        }).flow

    private fun hasMorePages(model: BaseListModel<WorkModel>, url: String): Boolean {
        // For example pageCount 5 and index 3 gives more pages; the two recommendation paths
        // always report more.
        return model.pageCount > model.index || url.containerOr(
            "/appv2/recommendResource/list",
            "/appv2/index/recommendResource/list"
        )
    }

    /**
     * Builds url?k=v&k=v with URL-encoded values, e.g. "/a" with index 1 and size 20 gives
     * "/a?index=1&size=20".
     */
    fun getCacheKey(param: JSONObject, url: String): String {
        var cacheKey = url
        val jsonNames = param.names()
        if (jsonNames != null) {
            val keyBuilder = StringBuilder()
            keyBuilder.append(url)
            // A url that already has a query after its first character gets "&" instead of a
            // second "?".
            if (url.indexOf('&') > 0 || url.indexOf('?') > 0) keyBuilder.append("&") else keyBuilder.append(
                "?"
            )
            for (index in 0 until jsonNames.length()) {
                val key = jsonNames[index] as String
                val value = URLEncoder.encode(param.getString(key), "UTF-8")
                keyBuilder.append(key).append("=").append(value).append("&")
            }
            // Drops the trailing "&" left by the loop.
            keyBuilder.deleteCharAt(keyBuilder.length - 1)
            cacheKey = keyBuilder.toString()
        }
        return cacheKey
    }

    /**
     * Puts index and size into the given object itself before sending it as a JSON body.
     */
    suspend fun workList(url: String, index: Int, size: Int, param: JSONObject) =
        api.workList(url, param.apply {
            put("index", index)
            put("size", size)
        }.toString().toJsonRequestBody())

    suspend fun isLike(requestBody: RequestBody): JsonObject = api.isLike(requestBody)
    /**
     * Returns a Call instead of suspending, so the caller chooses whether to enqueue or execute
     * it.
     */
    fun like(objectId: Long, objectType: Int, isLike: Boolean): Call<JsonObject> =
        api.like(objectId, objectType, isLike)
}
