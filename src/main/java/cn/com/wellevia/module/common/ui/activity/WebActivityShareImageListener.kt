/*
 * After a successful image share, a logged-in user triggers MineApi.shareSignIn; the response is
 * ignored, and when login is needed no call is made.
 */
package cn.com.wellevia.module.common.ui.activity

import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.api.MineApi
import cn.com.wellevia.utils.share.Share
import org.json.JSONObject

class WebActivityShareImageListener() : Share.OnShareStatusListener {

    override  fun shareSuccess() {
        if(!LoginManager.needLogin()) {
            MineApi.getInstance()
                .shareSignIn(object : BaseResponseListener<JSONObject> {
                    override fun onSuccess(any: JSONObject?) {
                    }
                })
        }

    }

}
