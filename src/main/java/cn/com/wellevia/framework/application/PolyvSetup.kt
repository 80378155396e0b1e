package cn.com.wellevia.framework.application

import cn.com.wellevia.box.DataManager
import com.blankj.utilcode.util.ToastUtils
import com.easefun.polyvsdk.PolyvSDKClient
import com.norrivio.baselib.util.AppUtils
import org.apache.commons.codec.digest.DigestUtils

/** 保存的播放器密钥超过30天则失效 */
private const val SECRET_EXPIRY_MILLIS = 2592000000L

/**
 * 初始化播放器sdk
 * Without fresh config (polyvData is empty when the config request failed), the key saved by the
 * last successful request is used while it is under 30 days old, so cached videos still play.
 */
internal fun setupPolyv(sign: String, polyvData: String) {
    val context = QwkApplication.context ?: return
    var data = polyvData
    var iv = sign
    if (data.isEmpty()) {
        val entity = DataManager.getInstance().secretBox.query().build().findFirst() ?: return
        if (entity.data.isEmpty()) return
        if (System.currentTimeMillis() - entity.timestamp > SECRET_EXPIRY_MILLIS) {
            ToastUtils.showShort("由于太长时间未连接网络，播放器将无法正常播放，请尝试连接网络后重启APP")
            return
        }
        data = entity.data
        iv = QwkApplication.computeSign(entity.nonce, entity.timestamp.toString())
    }
    val deviceKey = DigestUtils.md5Hex(AppUtils.getDeviceId() ?: "").substring(0, 16)
    val client = PolyvSDKClient.getInstance()
    client.setConfig(data, deviceKey, iv, context)
    client.initSetting(context)
    client.initCrashReport(context)
}
