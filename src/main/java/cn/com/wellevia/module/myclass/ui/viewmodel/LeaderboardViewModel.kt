/*
 * Loads the class leaderboard of the kind chosen by type for groupId and publishes the parsed list
 * to dataObserve. The hard and best boards pass lastWeek to pick weekly or cumulative ranking, and
 * the class board ignores it. Any type other than RANG_HARD or RANG_GROUP falls back to the best
 * board. Only success is handled, so a failed request leaves dataObserve unchanged.
 */
package cn.com.wellevia.module.myclass.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.module.dynamics.api.DynamicApi
import cn.com.wellevia.module.dynamics.bean.RangKing
import cn.com.wellevia.module.myclass.ui.fragment.LeaderboardFragment
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.base.BaseModel
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.GsonUtils
import org.json.JSONObject

/**
 * 班级排行榜：学霸榜、肝帝榜、班级榜
 */
class LeaderboardViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    var groupId = 0//班级id
    var type = LeaderboardFragment.RANG_BEST
    val lastWeek = ObservableBoolean(true)//true 为周排行，false 为累计排行
    val dataObserve = ObservableField<ArrayList<RangKing>>()

    fun request() {
        val listener = object : BaseResponseListener<String> {
            override fun onSuccess(data: String) {
                dealData(data)
            }
        }
        when (type) {
            LeaderboardFragment.RANG_HARD -> DynamicApi.getInstance().hardRang(lastWeek.get(), "$groupId", listener)
            LeaderboardFragment.RANG_GROUP -> DynamicApi.getInstance().userClassRang("$groupId", listener)
            else -> DynamicApi.getInstance().bestRang(lastWeek.get(), "$groupId", listener)
        }
    }

    /**
     * A class board answers {"self":..,"rank":[..]}; a plain list is taken as it is.
     */
    private fun dealData(data: String) {
        // Example: {"self":{..},"rank":[..]} yields the rank array text, while [..] passes through
        // as it is.
        val json = if (data.trimStart().startsWith("{")) JSONObject(data).optString("rank") else data
        val beans = GsonUtils.jsonToBean<ArrayList<RangKing>>(json, object : TypeToken<ArrayList<RangKing>>() {}.type)
        // A result that does not parse publishes an empty list rather than null.
        dataObserve.set(beans ?: arrayListOf())
    }
}
