/*
 * Loads leaderboard rankings and exposes them to the screen through observable fields and a
 * single-shot update event. request() picks one of three API calls based on the groupObserver,
 * best and lastWeek flags. Every success callback hands the raw JSON string to dealData. dealData
 * parses it into either group rows or personal rows, depending on groupObserver. The week and
 * accumulation commands only flip lastWeek, so request() has to run again before a different
 * ranking loads.
 */
package cn.com.wellevia.module.dynamics.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand
import cn.com.wellevia.module.dynamics.api.DynamicApi
import cn.com.wellevia.module.dynamics.bean.RangGroup
import cn.com.wellevia.module.dynamics.bean.RangKing
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.base.BaseModel
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.base.SingleLiveEvent
import com.norrivio.baselib.util.GsonUtils
import org.json.JSONObject

class RangViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    var groupId = ""//小组id
    var best = ObservableBoolean()//是否精品排行
    var lastWeek = ObservableBoolean()//true 为周排行，false 为累计排行
    val groupObserver = ObservableBoolean()//个人排行/本组排行 监听
    var userKing = ObservableField<RangKing>()
    var userGroup = ObservableField<RangGroup>()
    var dataObserve = ObservableField<ArrayList<RangKing>>()//个人排行数据
    var rangs = arrayListOf<RangKing>()//排行数据
    var groupData = arrayListOf<RangGroup>()
    var updateEvent = SingleLiveEvent<String>()
    /**
     * Only sets the flag. The current list stays until request() is called again.
     */
    var week: BindingCommand<Any> = BindingCommand(BindingAction {
        lastWeek.set(true)
    })
    var accumulation: BindingCommand<Any> = BindingCommand(BindingAction {
        lastWeek.set(false)
    })

    //请求排行数据
    fun request() {
        // The group ranking ignores both best and lastWeek; only groupId is sent.
        if (groupObserver.get()) {
            //小组排行
            DynamicApi.getInstance().groupRang(groupId, object : BaseResponseListener<String> {
                override fun onSuccess(data: String) {
                    dealData(data)
                }
            })
        } else {
            if (best.get()) {
                //精品排行
                DynamicApi.getInstance().bestRang(lastWeek.get(), groupId, object : BaseResponseListener<String> {
                    override fun onSuccess(data: String) {
                        dealData(data)
                    }
                })
            } else {
                //硬核排行
                DynamicApi.getInstance().hardRang(lastWeek.get(), groupId, object : BaseResponseListener<String> {
                    override fun onSuccess(data: String) {
                        dealData(data)
                    }
                })
            }
        }
    }

    /**
     * When groupId is non-empty, the payload is an object: "self" holds the current user's or
     * group's own entry, and "rank" holds the list. Otherwise the payload is the bare list.
     */
    private fun dealData(data: String) {
        var json = data
        if ("" != groupId) {
            //小组排行：返回自身数据和排行列表
            val obj = JSONObject(json)
            if (groupObserver.get()) {
                //本组排行
                userGroup.set(GsonUtils.jsonToBean(obj.optString("self"), RangGroup::class.java))
            } else {
                //个人排行
                userKing.set(GsonUtils.jsonToBean(obj.optString("self"), RangKing::class.java))

            }
            // From here on, json holds only the list, so the parsing below is the same for both
            // payload shapes.
            json = obj.optString("rank")
        }
        if (groupObserver.get()) {
            //本组排行
            val beanS = GsonUtils.jsonToBean<ArrayList<RangGroup>>(json, object : TypeToken<ArrayList<RangGroup>>() {

            }.type) ?: return
            // groupData is not observable, so the view only learns of a new list through
            // updateEvent.
            groupData = beanS
        } else {
            //个人排行
            val beans = GsonUtils.jsonToBean<ArrayList<RangKing>>(json, object : TypeToken<ArrayList<RangKing>>() {

            }.type) ?: return
            rangs = beans
            dataObserve.set(beans)
        }
        // The empty string carries no data; it only signals that a list was replaced.
        updateEvent.setValue("")
    }

    fun toUser(position: Int): BindingCommand<Any> {
        return BindingCommand(BindingAction {
            // Checks against rangs, the personal list, so only personal rows resolve. An
            // out-of-range position does nothing.
            if (rangs.size <= position) return@BindingAction
            val king = rangs[position]
            val userId = king.userId.toString()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            ActivityUtils.startActivity(bundle, UserInfoActivity::class.java)
        })
    }

}
