/*
 * Looks for an older download folder named qvkdownload once the mount info has loaded. It prefers
 * the external card's app data path over the internal card, and hands the path to the consumer
 * only if that folder exists.
 */
package cn.com.wellevia.player.cache

import android.text.TextUtils

import cn.com.wellevia.framework.application.QwkApplication

import com.easefun.polyvsdk.PolyvDevMountInfo

import io.reactivex.rxjava3.functions.Consumer

import java.io.File

/**
 * 在这里面获取到全路径
 */
internal class OlderDirCallback(private val consumer: Consumer<String>) : PolyvDevMountInfo.OnLoadCallback {
    override fun callback() {
        var dirPath = ""
        // With no card available nothing is reported, so the consumer may never be called.
        if (!PolyvDevMountInfo.getInstance().isSDCardAvaiable) {
            return
        }
        val externalPath = PolyvDevMountInfo.getInstance().externalSDCardPath
        if (!TextUtils.isEmpty(externalPath)) {
            dirPath = (externalPath + File.separator + "Android" + File.separator + "data" + File.separator +
                    QwkApplication.appInstance?.packageName + File.separator + "qvkdownload")
            if (File(dirPath).exists()) {
                consumer.accept(dirPath)
            }
            // An external path that is set never falls back to internal storage, even when its
            // folder is missing.
            return
        }
        dirPath = PolyvDevMountInfo.getInstance().internalSDCardPath + File.separator + "qvkdownload"
        if (File(dirPath).exists()) {
            consumer.accept(dirPath)
        }
    }
}
