/*
 * Declares the callback for download progress reports and the status codes whose integer values
 * are compared with stored period states elsewhere.
 */
package cn.com.wellevia.player.event

interface DownLoadListener {
    fun download(
        courseId: Long = 0,
        videoId: String = "0",
        progress: Int = 0,
        status: DownloadStatus = DownloadStatus.WAIT,
        speed: Int = 0
    )

    enum class DownloadStatus(var value: Int) {
        UN_DEFINED(0),//缺省值
        WAIT(1),//就绪（等待下载）
        DOWNLOADING(2),//下载中
        FAILED(3),// 下载失败
        PAUSE(4),// 暂停
        SUCCESS(5),// 下载成功
        DAMAGE(6),//损坏
        DELETE(7),//删除
        SPEED(8),//速度变化
    }
}
