/*
 * Receives the outcome of a Qiniu upload started for asking a teacher. On success it passes the
 * returned key, the list position and the period id to the activity's goAskTeacher. On failure it
 * shows a short toast that includes the failure code.
 */
package cn.com.wellevia.player.ui

import cn.com.wellevia.api.bean.PeriodsVo
import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.framework.common.QiniuUpService
import com.blankj.utilcode.util.ToastUtils
import com.qiniu.android.http.ResponseInfo
import org.json.JSONObject

class AskTeacherUploadListener(
    private val position: Int,
    private val vo: PeriodsVo,
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : QiniuUpService.OnQiniuUploadListener {
    override fun onSuccess(key: String, info: ResponseInfo, response: JSONObject) {
        activity.goAskTeacher(key, position, vo.id)
    }

    override fun onFail(i: Int) {
        ToastUtils.showShort("打开异常$i")
    }
}
