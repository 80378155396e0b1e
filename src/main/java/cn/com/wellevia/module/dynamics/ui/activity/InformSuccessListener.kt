/*
 * Singleton response listener that shows a short toast when a report request succeeds, ignoring
 * the returned JSON.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import cn.com.wellevia.api.listener.BaseResponseListener

import com.blankj.utilcode.util.ToastUtils

import org.json.JSONObject

object InformSuccessListener : BaseResponseListener<JSONObject> {
    override fun onSuccess(data: JSONObject?) {
        ToastUtils.showShort("举报成功")
    }

}
