/*
 * Holds one pending launch target as process-wide state and opens the matching screen when
 * skipPage runs. Callers set source and id first; skipPage reads them, starts at most one
 * activity, then cleanData resets everything, so a second call does nothing until new values are
 * set. Sources 3 and 8 open WebActivity with different URLs, 5 and 7 pass id along, and 6 opens a
 * fixed page. newUser is only logged and reset here.
 */
package cn.com.wellevia.manage

import android.os.Bundle

import cn.com.wellevia.module.common.ui.activity.FreeCourseActivity
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity
import cn.com.wellevia.player.ui.PlayerActivity

import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.config.BaseConstant
import com.norrivio.baselib.util.LogUtil

/**
 * description ：新用户打开来源管理
 */
object NewUserRegisterManager {

    var source: Int = 0     //打开来源
    var id: Long = 0       //打开来源的具体id
    var newUser: Boolean = false

    /**
     * 跳转路由
     */
    fun skipPage() {
        LogUtil.d("skipPage id=$id  newUser=$newUser source=$source")
        // Any value without a branch, such as 0 after a reset or 4, starts nothing, but the state
        // is still cleared below.
        when (source) {
            3 -> {
                val bundle = Bundle()
                bundle.putString("web_url", WebUrl.newUserAct)
                ActivityUtils.startActivity(bundle, WebActivity::class.java)
            }
            5 -> {
                val bundle = Bundle()
                // PlayerActivity gets the id as a String under "id", while the question screen
                // below takes it as a Long under "workId".
                bundle.putString("id", id.toString())
                ActivityUtils.startActivity(bundle, PlayerActivity::class.java)
            }
            6 -> {
                val bundle = Bundle()
                bundle.putString("title", "免费小课")
                ActivityUtils.startActivity(bundle, FreeCourseActivity::class.java)
            }
            7 -> {
                val bundle = Bundle()
                bundle.putLong("workId", id)
                bundle.putInt("resType", BaseConstant.ResType.COACH_QUESTION)
                ActivityUtils.startActivity(bundle, QuestionInfoActivity::class.java)
            }
            8 -> {
                val bundle = Bundle()
                bundle.putString("web_url", WebUrl.newUserCoach)
                ActivityUtils.startActivity(bundle, WebActivity::class.java)
            }
        }

        // Runs after whichever branch was taken, so a stored target is used at most once.
        cleanData()
    }

    fun cleanData() {
        source = 0
        id = 0
        newUser = false
    }
}
