/*
 * Migrates locally stored encrypted videos to the storage form used from v2.19, one run at a time
 * on a background coroutine. The public entry point launches a job on Dispatchers.Default and
 * ignores calls while that job is still active. The job delegates to the suspend migration
 * routine. migrateKeyFile handles a single key file by asking the native player library for a
 * playlist and writing it beside the key as a checksums file.
 */
package com.easefun.polyvsdk.migrate

import com.easefun.polyv.mediasdk.jni.PLVPlayerNative
import java.io.File
import java.nio.charset.Charset
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okio.buffer
import okio.sink

/**
 * @describe: 本地视频存储迁移
 */
object PLVLocalVideoMigrate {
    internal val TAG = PLVLocalVideoMigrate::class.java.simpleName
    internal val migratedFlag2_19 = MigratedFlag2_19("plv_local_video_migrate_flag_2_19")

    private var migrateJob: Job? = null

    /**
     * 迁移本地视频到 v2.19 的保存方式
     * @param secretKey 视频保存时使用到的加密密钥
     * @param callback 迁移回调
     */
    @JvmStatic
    @JvmOverloads
    fun migrateLocalVideoToVersion2_19(secretKey: String, callback: MigrateCallback? = null) {
        // A second call while migration is running returns at once, so its callback is never
        // invoked.
        if (migrateJob?.isActive == true) {
            return
        }
        // Failures inside the job are only printed, and SupervisorJob keeps them from cancelling
        // the scope.
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
            }
        }
        // A fresh scope is built on each call; only its job is kept, for the active check above.
        val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + exceptionHandler)
        migrateJob = scope.launch {
            migrateLocalVideo(secretKey, callback = callback)
        }
    }

    /**
     * 迁移本地视频
     * @param secretKey 视频保存时使用到的加密密钥
     * @param videoId 指定要迁移的 videoId
     * @param callback 迁移回调，传出迁移成功的视频 videoId
     */
    internal suspend fun migrateLocalVideo(secretKey: String, videoId: String? = null, callback: MigrateCallback? = null) {
        // coroutineScope returns only after all work launched inside it has finished.
        coroutineScope {
            suspendMigrateLocalVideoToVersion2_19(videoId = videoId, secretKey = secretKey, callback = callback)
        }
    }

    /**
     * 迁移单个 key 文件
     * @param secretKey 视频保存时使用到的加密密钥
     * @param keyFile 传入的 key 文件实例
     * @return 是否迁移成功
     */
    internal fun migrateKeyFile(secretKey: String, keyFile: File): Boolean {
        // The video id is the name up to the first underscore, so abc_1.key gives abc; a name
        // without an underscore is used whole.
        val videoId = keyFile.name.substringBefore("_")
        // For example, /x/abc_1.key becomes /x/abc_1.checksums.
        val checksumPath = keyFile.absolutePath.replace(".key", ".checksums")
        val checksumFile = File(checksumPath).apply {
            // If a non-empty checksums file already exists, this key is skipped and reported as
            // not migrated.
            if (exists() && length() > 0) return false
        }
        // A null playlist from native code counts as failure, and nothing is written.
        val playlist = PLVPlayerNative.migrateLocalVideoPlaylist(
            keyFile.absolutePath,
            secretKey,
            videoId
        ) ?: return false
        // Any exception while creating or writing the file becomes false, and use closes the sink
        // after the flush.
        return runCatching {
            checksumFile.createNewFile()
            val sink = checksumFile.sink().buffer()
            sink.use { it.writeString(playlist, Charset.forName("UTF-8")).flush() }
        }.isSuccess
    }

    interface MigrateCallback {
        fun onFinish(migratedVideoIds: List<String>)
    }
}
