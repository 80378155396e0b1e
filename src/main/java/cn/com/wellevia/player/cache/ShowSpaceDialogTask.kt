/*
 * Shows an error dialog on the current activity saying caching failed because free space ran out;
 * it has only an acknowledge button and no listener.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.R

import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.widget.NormalDialog

/**
 * Description：空间不足弹框
 */
class ShowSpaceDialogTask {

    fun run() {
        NormalDialog.Builder(AppManager.getAppManager().currentActivity()).setTitle("缓存失败").setMessage("可用空间不足，缓存失败！").setComfirmColor(R.color.color_2EB8D0).setComfirmText("知道了").error().create().show()
    }
}
