/*
 * Decides whether a course period may be played by getting an encrypted server verdict, decrypting
 * it with a key tied to this device and an IV tied to the course and period, and checking the
 * decrypted userId, courseId and periodId against the request. checkAvailable takes the network
 * path when connected and the cache path otherwise, and a failed request also falls back to the
 * cache. Verdicts are stored in the validateBox as the still-encrypted response text, so every
 * cache read decrypts again through decodeData. Results reach callers through the consumer or
 * onError callbacks, called from a coroutine on the IO dispatcher.
 */
package cn.com.wellevia.player.ui

import android.util.Base64
import cn.com.wellevia.api.API
import cn.com.wellevia.box.DataManager
import cn.com.wellevia.box.entity.ValidateEntity
import cn.com.wellevia.box.entity.ValidateEntity_
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.utils.Md5Utils
import com.blankj.utilcode.util.NetworkUtils
import com.norrivio.baselib.api.ServiceUrl
import com.norrivio.baselib.util.AppUtils
import io.reactivex.functions.Consumer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object CourseValidateUtil {
    /**
     * Used only as the algorithm name of the SecretKeySpec in decryptAes; the cipher mode and
     * padding are named separately there.
     */
    private var algorithm = "AES"

    /**
     * 判断该课程是否可用
     * @param courseId courseId
     * @param periodId 手机课件id
     */
    fun checkAvailable(
        courseId: Long,
        periodId: Long,
        consumer: Consumer<JSONObject>,
        onError: Consumer<String>
    ) {
        // Without a logged-in account the id is 0, so a verdict with a nonzero userId fails the
        // match in both checks.
        val userId = LoginManager.getAccountInfo()?.id ?: 0L
        //有网络时请求服务器，否则使用本地缓存
        GlobalScope.launch(Dispatchers.IO) {
            // Checked inside the coroutine so the network probe runs off the caller's thread.
            if (NetworkUtils.isAvailable()) {
                checkByNetwork(courseId, periodId, userId, consumer, onError)
            } else {
                checkByCache(courseId, periodId, userId, consumer, onError)
            }
        }
    }

    internal fun checkByNetwork(
        courseId: Long,
        periodId: Long,
        userId: Long,
        consumer: Consumer<JSONObject>,
        onError: Consumer<String>
    ) {
        // The response is Base64 cipher text; it is decrypted here and, when available, stored
        // unchanged so checkByCache can decrypt it again later.
        API.newReq<String>(ServiceUrl.getAvailable)
            .param("courseId", courseId).param("periodId", periodId)
            .onSuccess(Consumer<String> {
                var decodeData = decodeData(courseId, periodId, it)
                // optLong yields 0 for a missing field, so a verdict lacking userId passes only
                // for a logged-out user with id 0.
                if (decodeData.optLong("userId") != userId || decodeData.optLong("courseId") != courseId || decodeData.optLong(
                        "periodId"
                    ) != periodId
                ) {
                    onError.accept("无权限播放")
                    return@Consumer
                }
                if (!decodeData.optBoolean("available")) {
                    onError.accept(decodeData.toString())
                } else {
                    val validateBox = DataManager.getInstance().validateBox
                    // Reuses the stored row for this course and period and overwrites its data;
                    // only a new row takes the current userId.
                    var entity = validateBox.query().equal(ValidateEntity_.courseId, courseId)
                        .equal(ValidateEntity_.periodId, periodId)
                        .build()
                        .findFirst()
                    if (entity == null) {
                        entity = ValidateEntity(
                            courseId = courseId,
                            periodId = periodId,
                            userId = userId
                        )
                    }
                    entity.data = it ?: ""
                    validateBox.put(entity)
                    //通过
                    consumer.accept(decodeData)
                }
            })
            .onError(Consumer<Throwable> {
                // Any request failure falls back to the cached verdict rather than reporting the
                // error.
                checkByCache(courseId, periodId, userId, consumer, onError)
            })
            .send(String::class.java);
    }

    internal fun checkByCache(
        courseId: Long,
        periodId: Long,
        userId: Long,
        consumer: Consumer<JSONObject>,
        onError: Consumer<String>
    ) {
        val validateBox = DataManager.getInstance().validateBox
        val find =
            validateBox.query().equal(ValidateEntity_.courseId, courseId)
                .equal(ValidateEntity_.periodId, periodId).build().find()
        // Rows are tried in query order: expired, undecryptable, clock-skewed or mismatched rows
        // are deleted and skipped, the first matching available verdict is accepted, and the first
        // verdict that is not available ends the search with its reason.
        for (entity in find) {
            // 30L forces Long math, since 30 days is 2,592,000,000 ms and exceeds Int range; abs
            // also drops rows whose createTime lies more than 30 days in the future.
            if (Math.abs(entity.createTime - System.currentTimeMillis()) > 30L * 24 * 3600 * 1000) {
                //缓存一个月，删除
                validateBox.remove(entity)
                continue
            }
            var decodeData =
                try {
                    // decodeData throws when decryption fails, because the null plaintext becomes
                    // JSONObject(""), so a corrupt row is removed here.
                    decodeData(courseId, periodId, entity.data)
                } catch (e: Exception) {
                    e.printStackTrace()
                    validateBox.remove(entity)
                    continue
                }
            if (!decodeData.optBoolean("available")) {
                //无权限
                onError.accept(decodeData.optString("reason"))
                return
            }
            val ts = decodeData.optLong("ts", 0L)
            //系统时间不对，删除
            if (System.currentTimeMillis() - ts < -3600 * 1000) {
                validateBox.remove(entity)
                continue
            }
            // expires is read as days: seconds to ms here, then times 86400 below, so expires = 7
            // gives 7000 * 86400 = 604,800,000 ms, seven days after ts.
            val expires = decodeData.optInt("expires", 0) * 1000L
            //可缓存时间过期，删除
            if (ts + (expires * 60 * 60 * 24) < System.currentTimeMillis()) {
                validateBox.remove(entity)
                continue
            }
            //验证userId，courseId，periodId
            if (decodeData.optLong("userId") != userId || decodeData.optLong("courseId") != courseId || decodeData.optLong(
                    "periodId"
                ) != periodId
            ) {
                validateBox.remove(entity)
                continue
            }
            // Exceptions from the caller's callback are printed, not propagated, so they neither
            // delete the row nor fall through to onError.
            try {
                consumer.accept(decodeData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        // Reached when no row survives, including an empty query result.
        try {
            onError.accept("无权限播放")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 批量检查课程是否可用，请求后存储缓存, API=batchAvailable
     */
    fun updateBatchValidate(courseId: Long, periodIds: ArrayList<Long>) {
        // The response is read as a JSON object keyed by period id, each value an encrypted
        // verdict string; blank values are skipped.
        API.newReq<JSONObject>(ServiceUrl.batchAvailable)
            .param("courseId", courseId).param("periodIds", periodIds)
            .onSuccess(Consumer<JSONObject> {
                GlobalScope.launch(Dispatchers.IO) {
                    //缓存
                    val keys = it.keys()
                    val validateBox = DataManager.getInstance().validateBox
                    // Loads every stored row, updates them in memory and saves the whole list with
                    // one put at the end.
                    val validateEntity = validateBox.all
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = it.optString(key)
                        if (!value.isNullOrBlank()) {
                            var option: ValidateEntity? = null
                            for (entity in validateEntity) {
                                // Matches on periodId alone, across all courses; key.toLong()
                                // throws for a non-numeric key, ending the coroutine before the
                                // final put.
                                if (entity.periodId == key.toLong()) {
                                    option = entity
                                    break
                                }
                            }
                            if (option == null) {
                                val userId = LoginManager.getAccountInfo()?.id ?: 0L
                                option = ValidateEntity(
                                    courseId = courseId,
                                    periodId = key.toLong(),
                                    userId = userId,
                                    data = value
                                )
                                // Added to the loaded list so the single put below inserts it
                                // together with the updated rows.
                                validateEntity.add(option)
                            } else {
                                option.data = value
                            }
                        }
                    }
                    DataManager.getInstance().validateBox.put(validateEntity)
                }
            })
            .send(JSONObject::class.java);
    }

    /**
     * A non-empty periods list selects batch mode, which changes only the IV; key and cipher stay
     * the same as in single mode.
     */
    fun decodeData(
        courseId: Long,
        periodId: Long,
        data: String?,
        periods: ArrayList<Long> = arrayListOf()
    ): JSONObject {
        // The key is bound to this device's id and model: the last 16 hex characters of the MD5 of
        // the SHA-256 hex, giving a 16-byte AES key.
        val userKey = sha256Hex(AppUtils.getDeviceId() + AppUtils.getSystemModel()+ "/course/checkAvailable")
        val md5Key = Md5Utils.getStringMD5(userKey)
        val key = md5Key.substring((md5Key.length-16))
        var iv = sha256Hex(courseId.toString() + periodId+ "/course/checkAvailable")
        //批量模式
        if (periods.isNotEmpty()) {
            // periods [12, 34] becomes "12,34" before the path suffix is appended.
            iv = sha256Hex(
                courseId.toString() + periods.toString()
                    .replace("[", "").replace("]", "")
                    .replace(" ", "")+ "/course/checkAvailable"
            )
        }
        val ivMd5 = Md5Utils.getStringMD5(iv)
        // The last 16 hex characters give the 16 bytes CBC needs for its IV.
        iv = ivMd5.substring((ivMd5.length-16))

        val decryptAes = decryptAes(data, key, iv)
        return JSONObject(decryptAes ?: "")
    }

    private fun sha256Hex(content: String): String? {
        val bytes = content.toByteArray()
        try {
            val md = MessageDigest.getInstance("SHA-256")
            md.update(bytes)
            return toHex(md.digest())
        } catch (e: NoSuchAlgorithmException) {
        }
        // Returns null only if the platform lacks SHA-256.
        return null
    }

    private fun toHex(md: ByteArray): String {
        val sb = StringBuilder()
        var t: String
        for (b in md) {
            // Masking with 0xff turns a negative byte such as -1 into 255, "ff"; a value below 16
            // such as 10 gives "a", padded to "0a", so each byte yields two characters and a
            // 32-byte digest yields 64.
            t = Integer.toHexString((b.toInt() and 0xff))
            if (t.length == 1) {
                sb.append("0")
            }
            sb.append(t)
        }
        return sb.toString()
    }

    /**
     * AES解密算法
     *
     * @param content 需解密的内容，加密后的内容
     * @param key     解密秘钥
     * @param iv      初始向量
     * @return 解密后的数据
     */
    private fun decryptAes(content: String?, key: String?, iv: String?): String? {
        return try {
            // The key string's ASCII bytes are the AES key, so its length sets the key size;
            // decodeData passes 16 characters.
            val secretKeySpec = SecretKeySpec(key!!.toByteArray(charset("US-ASCII")), algorithm)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val ivParams = IvParameterSpec(iv!!.toByteArray())
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKeySpec,
                ivParams
            )
            val byteContent = Base64.decode(content, Base64.DEFAULT)
            // Any failure, such as a wrong key, bad padding, a null key or IV, or bad Base64,
            // returns null instead of throwing.
            String(cipher.doFinal(byteContent))
        } catch (e: Exception) {
            null
        }
    }
}
