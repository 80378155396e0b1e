/*
 * Uploads a byte array through one lazily built, shared upload manager, then reports to a caller's
 * listener either the response's "url" field or a failure code of -1.
 */
package com.tencent.qcloud.utils

import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import org.json.JSONObject

object QnService {
    /**
     * Built on first upload and reused afterwards, so these connection settings apply to every
     * upload.
     */
    private val manager: UploadManager by lazy {
        UploadManager(
            Configuration.Builder()
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .zone(FixedZone.zone2)
                .build()
        )
    }

    fun uploadPicture(fileBytes: ByteArray?, token: String?, callBack:OnQnUploadListener){
        manager.put(fileBytes, null, token, object : UpCompletionHandler {
            override fun complete(key: String?, info: ResponseInfo, response: JSONObject) {
                if(info.isOK){
                    callBack.onSuccess(response.optString("url"),info,response)
                    return
                }else{
                    // Every failure reports the same -1, so callers cannot tell causes apart.
                    callBack.onFail(-1)
                }
            }

        }, null)
    }

    interface OnQnUploadListener{
        fun onSuccess(url:String?,info: ResponseInfo?,response: JSONObject?)
        /**
         * The empty default body lets listeners implement only onSuccess.
         */
        fun onFail(status:Int) {}
    }

}
