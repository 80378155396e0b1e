/*
 * Shows a mobile-data warning dialog on the current activity. Confirming sets
 * DownLoadUtil.agreeNet to true and passes true to the supplied consumer.
 */
package cn.com.wellevia.player.cache

import android.view.View

import cn.com.wellevia.R

import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.widget.NormalDialog

import io.reactivex.rxjava3.functions.Consumer

/**
 * Description：显示网络弹框
 */
class ShowNetDialogTask constructor(private val consumer: Consumer<Boolean>) {

    fun run() {
        NormalDialog.Builder(AppManager.getAppManager().currentActivity()).setMessage("你正在使用移动网络，是否继续缓存视频？").setComfirmColor(R.color.color_2EB8D0).setCancelText("取消缓存").setComfirmText("我有流量继续").warm().setListener(object : OnDialogClickListener {
            // This listener overrides only confirm, so the consumer is called only when the user
            // chooses to continue.
            override fun confirm(v: View?) {
                DownLoadUtil.agreeNet = true
                consumer.accept(true)
            }
        }).create().show()
    }
}
