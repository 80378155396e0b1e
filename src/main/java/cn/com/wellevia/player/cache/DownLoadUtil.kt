/*
 * Manages cached downloads of course videos through the Polyv SDK, keeping the in-memory course
 * list, the local database boxes and the registered listeners in step. Download, pause and delete
 * requests go through network checks or availability checks whose consumers then call back into
 * startDownloader, saveLocal or executeDelete. Deletions are queued in delPerQueue and drained by
 * one shared RxTimer polling every DELETE_INTERVAL. initCacheDir must run first: it points the SDK
 * at the cache folder and then, once storage permission is granted, moves any older cache there.
 */
package cn.com.wellevia.player.cache

import android.Manifest
import android.util.Log

import androidx.fragment.app.FragmentActivity

import cn.com.wellevia.api.bean.CourseDetailVo
import cn.com.wellevia.box.DataManager
import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.CourseEntity_
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.box.entity.PeriodEntity_
import cn.com.wellevia.framework.application.QwkApplication
import cn.com.wellevia.player.event.DownLoadListener
import cn.com.wellevia.player.ui.CourseValidateUtil

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.easefun.polyvsdk.PolyvBitRate
import com.easefun.polyvsdk.PolyvDevMountInfo
import com.easefun.polyvsdk.PolyvDownloader
import com.easefun.polyvsdk.PolyvDownloaderManager
import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.log.PolyvCommonLog
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.FileUtil
import com.norrivio.baselib.util.RxTimer
import com.norrivio.baselib.util.extend.equalOr
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.schedulers.IoScheduler
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 *<p>
 * 下载工具类
 *</p>
 *
 */
object DownLoadUtil {

    /**轮询待删除视频队列的间隔（毫秒）*/
    private const val DELETE_INTERVAL = 100L

    /**所有需要下载的课程*/
    val courses = ArrayList<CourseEntity>()

    /**下载回调监听器集合*/
    internal val listeners = ArrayList<DownLoadListener>()

    /**存放待下载的视频，存放排在当前下载视频之后的视频*/
    internal val cachePerQueue: ConcurrentLinkedQueue<PeriodEntity> = ConcurrentLinkedQueue()

    /**
     * 轮询待删除视频队列的定时器
     */
    internal var rxTimer: RxTimer? = null

    /**
     * 轮询待下载视频队列的定时器
     */
    internal var cacheTimer: RxTimer? = null

    /**存放待删除的视频，需要在Queue中排队*/
    internal val delPerQueue = ConcurrentLinkedQueue<PeriodEntity>()

    /**视频是否初始化缓存路劲*/
    var initCacheFinish = false

    /**是否允许网络下载*/
    var agreeNet = false

    /**
     * While this is non-null, executeDelete starts no new two-second timer.
     */
    var delDisposable: Disposable? = null

    /**正在移动视频*/
    var moveState = false

    /**移动视频的总共数量*/
    var allMoveFileNum = 0

    /**移动当前的视频的状态*/
    var currentMoveFileNum = 0

    /**
     * Linear search of the in-memory list; returns the first course with a matching courseId, or
     * null when none is loaded.
     */
    fun getCourseEntity(courseId: Long): CourseEntity? {
        return courses.find {
            it.courseId == courseId
        }
    }

    /**注册回调监听器*/
    fun registerListener(consumer: DownLoadListener?) {
        // A null listener is ignored, and one already registered (by equals) is not added twice,
        // so each listener is notified once per event.
        consumer?.let {
            if (!listeners.contains(it)) {
                listeners.add(it)
            }
        }
    }

    /**注销回调监听器*/
    fun dismissListener(consumer: DownLoadListener?) {
        consumer?.let {
            // Removes a single occurrence, which is enough because registerListener never stores
            // duplicates.
            listeners.remove(it)
        }
    }

    /**处理单个课时下载*/
    fun downloadPeriod(courseVo: CourseDetailVo?, period: PeriodEntity) {
        // A null course is dropped silently, before any network check or dialog.
        if (courseVo == null)return
        checkNetworkThen(DownloadPeriodConsumer(courseVo, period))
    }

    /**处理章节下载*/
    fun downloadSection(courseVo: CourseDetailVo?, periods: ArrayList<PeriodEntity>) {
        if (courseVo == null)return
        // Runs the package-level downloadSection on the IO dispatcher; the full name is needed
        // because this member has the same name.
        GlobalScope.launch(Dispatchers.IO) {
            cn.com.wellevia.player.cache.downloadSection(courseVo, periods)
        }
    }

    /**
     *网络状况检查
     *@param course 视频本地实体
     */
    internal fun downloadCourseEntity(course: CourseEntity) {
        // DownloadCourseEntityConsumer receives true when downloading may proceed and false when
        // there is no network.
        checkNetworkThen(DownloadCourseEntityConsumer(course))
    }

    /**
     *检查课时是否可用后下载
     *@param period 视频本地实体
     */
    internal fun downloadPeriodEntity(course: CourseEntity, period: PeriodEntity) {
        // AddPeriodToCourseConsumer runs when the period passes the availability check; otherwise
        // ShowErrorConsumer handles the failure.
        CourseValidateUtil.checkAvailable(
            course.courseId,
            period.periodId,
            AddPeriodToCourseConsumer(period, course),
            ShowErrorConsumer
        )
    }

    /**
     * 保存课程到本地
     *@param course 课程信息
     */
    internal fun saveLocal(course: CourseEntity) {
        val box = DataManager.getInstance().courseBox
        // Inserts only when no row has this courseId; an existing row is left as stored and is not
        // updated from the argument.
        val list = box.query().equal(CourseEntity_.courseId, course.courseId).build().find()
        if (list.isEmpty()) {
            box.put(course)
        }
    }

    /**
     *保存课时到本地
     *@param period 课时信息
     */
    internal fun saveLocal(period: PeriodEntity) {
        val box = DataManager.getInstance().periodBox
        // When a period is stored more than once, the first row is kept and the rest are removed.
        // For example, rows with ids 7, 9 and 12 become one: period.id is set to 7 so put
        // overwrites that row, and rows 9 and 12 are deleted.
        val list = box.query().equal(PeriodEntity_.periodId, period.periodId).build().find()
        if (list.isEmpty()) {
            DataManager.getInstance().periodBox.put(period)
        }
        list.forEachIndexed { index, it ->
            if (index > 0) {
                box.remove(it)
            } else {
                period.id = it.id
                box.put(period)
            }
        }
    }

    /**获取下载器并设置监听*/
    private fun getDownLoader(course: CourseEntity, period: PeriodEntity): PolyvDownloader {
        // A bitrate of 0 means none was chosen; chaoQing is written onto the entity so later calls
        // look up the same downloader.
        if (period.bitrate == 0) {
            period.bitrate = PolyvBitRate.chaoQing.num
        }
        // The downloader is looked up by vid and bitrate, and each call attaches new progress,
        // stop, speed and waiting listeners bound to this period and course.
        val polyvDownloader =
            PolyvDownloaderManager.getPolyvDownloader(period.vid, period.bitrate)
        polyvDownloader.setPolyvDownloadProressListener2(
            PolyvDownloadListener(
                period,
                course
            )
        )
        polyvDownloader.setPolyvDownloadStopListener(
            PolyvStopListener(
                period,
                course
            )
        )
        polyvDownloader.setPolyvDownloadSpeedListener(
            PolyvSpeedListener(
                period,
                course
            )
        )
        polyvDownloader.setPolyvDownloadWaitingListener(
            PolyvWaitingListener(
                period,
                course
            )
        )
        return polyvDownloader
    }

    /**开始下载*/
    internal fun startDownloader(course: CourseEntity, period: PeriodEntity) {
        val polyvDownloader = getDownLoader(course, period)
        // Calling start again on a running downloader is skipped.
        if (polyvDownloader.isDownloading) return
        polyvDownloader.start(QwkApplication.context)
    }

    /**删除课时缓存*/
    fun deletePeriod(ids: ArrayList<Long>, courseEntity: CourseEntity) {
        // Selects the course's periods whose periodId appears in ids; ids that match nothing are
        // ignored.
        deletePeriods(courseEntity.periods.filter { it.periodId in ids } as ArrayList<PeriodEntity>)
    }

    /**处理删除多个课时*/
    private fun deletePeriods(list: ArrayList<PeriodEntity>) {
        // Periods are only queued here; the deletion itself happens when DeletePeriodsAction polls
        // the queue. A second timer is started only if rxTimer is null.
        list.forEach { delPerQueue.offer(it) }
        if (rxTimer == null) {
            val timer = RxTimer()
            rxTimer = timer
            timer.interval(DELETE_INTERVAL, DeletePeriodsAction)
        }
    }

    /**删除课程缓存*/
    fun deleteSection(ids: ArrayList<Long>) {
        deleteCourses(courses.filter { it.courseId in ids } as ArrayList<CourseEntity>)
    }

    /**处理删除课程缓存*/
    private fun deleteCourses(list: ArrayList<CourseEntity>) {
        // Gathers the periods of every selected course so the whole course goes through the same
        // queued per-period deletion.
        val arrayList: ArrayList<PeriodEntity> = ArrayList()
        list.forEach {
            arrayList.addAll(it.periods)
        }
        deletePeriods(arrayList)
    }

    /**
     *执行删除
     */
    internal fun executeDelete(period: PeriodEntity, course: CourseEntity) {
        // Removes the downloader for this vid and bitrate. Any exception from deleting its files
        // is swallowed, so the state change and notifications below still happen.
        val downloader =
            PolyvDownloaderManager.clearPolyvDownload(period.vid, period.bitrate)
        try {
            downloader.delete()
        } catch (ignore: Exception) {
        }
        // The row is kept and marked DELETE, not removed from periodBox.
        period.state = DownLoadListener.DownloadStatus.DELETE.value
        DataManager.getInstance().periodBox.put(period)
        val periods = course.periods
        // Only the first period with this periodId is removed; the break stops the loop right
        // after the removal.
        for (p in periods) {
            if (p.periodId == period.periodId) {
                periods.remove(p)
                break
            }
        }
        // Listeners receive the course's local database id, not its courseId.
        listeners.forEach {
            it.download(
                course.id,
                period.vid,
                status = DownLoadListener.DownloadStatus.DELETE
            )
        }
        // Once a course has no periods left, it is dropped from the in-memory list and its row is
        // removed from courseBox by local id.
        if (periods.isEmpty()) {
            courses.find { it.courseId == course.courseId }?.let {
                courses.remove(it)
                DataManager.getInstance().courseBox.remove(course.id)
            }
        }
        // Only one two-second timer is pending while delDisposable is set, so deleting many
        // periods in a row schedules ExecuteDeleteConsumer once rather than per period.
        if (delDisposable == null) {
            delDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(ExecuteDeleteConsumer)
        }
    }

    /**下载全部*/
    fun startAll(courseEntity: CourseEntity) {
        downloadCourseEntity(courseEntity)
    }

    /**暂停所有课程*/
    fun pauseAll(courseEntity: CourseEntity) {
        pauseCourseEntity(courseEntity)
    }

    /**开始下载单个课时*/
    fun startPeriod(courseEntity: CourseEntity, periodEntity: PeriodEntity) {
        // Same path as startDownloader: a downloader that is already running is left alone.
        val polyvDownloader = getDownLoader(courseEntity, periodEntity)
        if (polyvDownloader.isDownloading) {
            return
        }
        polyvDownloader.start(QwkApplication.context)
    }

    /**删除该课时并重新下载*/
    fun delAndDownPeriod(courseEntity: CourseEntity, periodEntity: PeriodEntity) {
        // Runs the package-level delAndDownPeriod on the IO dispatcher; that function takes the
        // period first and the course second.
        GlobalScope.launch(Dispatchers.IO) {
            cn.com.wellevia.player.cache.delAndDownPeriod(periodEntity, courseEntity)
        }
    }

    /**暂停所有*/
    private fun pauseCourseEntity(course: CourseEntity) {
        checkNetworkThen(PauseCourseEntityConsumer(course))
    }

    /**
     * 暂停单个课时
     */
    fun pausePeriod(courseEntity: CourseEntity, periodEntity: PeriodEntity) {
        val polyvDownloader = getDownLoader(courseEntity, periodEntity)
        // A running download is stopped through the SDK, so the stop listener attached in
        // getDownLoader reports it.
        if (polyvDownloader.isDownloading) {
            polyvDownloader.stop()
        } else {
            // When the download is not running but the period is marked WAIT or DOWNLOADING, it is
            // set to PAUSE in memory only and listeners are told. No database write is made here.
            if (periodEntity.state.equalOr(
                    DownLoadListener.DownloadStatus.WAIT.value,
                    DownLoadListener.DownloadStatus.DOWNLOADING.value
                )
            ) {
                periodEntity.state = DownLoadListener.DownloadStatus.PAUSE.value
                listeners.forEach {
                    it.download(
                        courseEntity.id,
                        periodEntity.vid,
                        status = DownLoadListener.DownloadStatus.PAUSE
                    )
                }
            }
        }
    }

    /**
     * Shows a short toast. A message starting with "{" is parsed as JSON and replaced by its
     * non-empty "reason" field, so {"reason":"x"} shows x. If parsing fails or the reason is
     * empty, the raw text is shown, and null shows an empty toast.
     */
    internal fun errorShow(msg: String?) {
        var errorMsg = msg
        if (errorMsg != null && errorMsg.startsWith("{")) {
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(errorMsg)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val reason = jsonObject?.optString("reason") ?: ""
            if (!StringUtils.isEmpty(reason)) {
                errorMsg = reason
            }
        }
        ToastUtils.showShort(errorMsg ?: "")
    }

    /**
     * 检查网络是否可以用
     */
    private fun checkNetworkThen(consumer: Consumer<Boolean>) {
        val context = QwkApplication.context
        val network = AppUtils.isNetworkAvailable(context)
        val wifi = AppUtils.isWifiConnected(context)
        // The cases cover every combination. Wi-Fi, or mobile data that the user has allowed,
        // passes true. No connection at all passes false. Mobile data without that permission asks
        // the user in a dialog first.
        if (wifi || (network && agreeNet)) {
            consumer.accept(true)
        } else if (!network && !wifi) {
            consumer.accept(false)
        } else if (network && !wifi && !agreeNet) {
            showNetDialog(consumer)
        }
    }

    /**同步缓存目录中的数据*/
    fun syncCache(activity: FragmentActivity) {
        // Asks for storage permissions; SyncCacheConsumer receives whether they were granted.
        val rx = RxPermissions(activity)
        rx.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(SyncCacheConsumer.instance)
    }

    /**遍历下载的课程文件夹*/
    internal fun executeSyncCache() {
        GlobalScope.launch(Dispatchers.IO) {
            syncCacheData()
        }
    }

    /**加载本地数据*/
    internal fun loadLocalData() {
        GlobalScope.launch(Dispatchers.IO) {
            LoadLocalDataTask().run()
        }
    }

    /**设置缓存目录，必须在做操作视频缓存前初始化目录*/
    fun initCacheDir(activity: FragmentActivity) {
        // setupDownloadDir returns "" when there is no storage, and moveToNewDir is still called
        // with that value.
        val path = setupDownloadDir(activity)
        moveToNewDir(activity, path ?: "")

    }

    /**
     *<p>
     *  设置缓存视频的位置，获取多路径中的第一个路径
     *@param activity 上下文
     *</p>
     */
    private fun setupDownloadDir(activity: FragmentActivity): String? {
        // Uses the first external files directory, with a cacheVideo subfolder inside it. With no
        // directories, the SDK path is not set and initCacheFinish is left unchanged.
        val rootDirs = FileUtil.getExternalFilesDirs(activity)
        if (rootDirs.size == 0) {
            Log.e("qwk", "没有可用的存储设备,后续不能使用视频缓存功能")
            return ""
        }
        val firstDir = File(rootDirs[0], "cacheVideo")
        PolyvSDKClient.getInstance()
            .setDownloadDir(firstDir)
        initCacheFinish = true
        return firstDir.absolutePath
    }

    /**
     *移动到新的目录中去
     */
    fun moveToNewDir(activity: FragmentActivity, cacheDir: String) {
        // The permission request is subscribed on an IO scheduler; MoveToNewDirConsumer receives
        // the grant result along with the target path.
        val rx = RxPermissions(activity)
        rx.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribeOn(IoScheduler()).subscribe(MoveToNewDirConsumer(cacheDir))
    }

    /**
     * moveState guards against a second move starting; an exception while looking up the old
     * directory resets it so a later call can try again.
     */
    internal fun moveOldToNewer(path: String) {
        //如果已有任务在进行则直接返回
        if (moveState) return
        try {
            getOlderDir(MoveOldToNewerConsumer(path))
        } catch (e: Exception) {
            moveState = false
            PolyvCommonLog.exception(e)
        }
    }

    fun getOlderDir(consumer: Consumer<String>) {
        // PolyvDevMountInfo is initialised with OlderDirCallback, which wraps the consumer that
        // receives the old directory path.
        PolyvDevMountInfo.getInstance()
            .init(QwkApplication.appInstance, OlderDirCallback(consumer), true)
    }

    /**复制文件*/
    internal fun copyFiles(oldFile: File, targetDir: String, isTop: Boolean) {
        // Copies a directory tree recursively, reusing target folders that already exist. A null
        // listing copies nothing.
        val files = oldFile.listFiles()
        files?.apply {
            val size = this.size
            // Progress is tracked only at the top level: allMoveFileNum holds the number of
            // top-level entries and currentMoveFileNum holds the index of the entry just finished.
            // With 5 entries it ends at 4, not 5.
            if (isTop) {
                allMoveFileNum = size
            }
            var i = 0
            while (i < size) {
                if (this[i].isFile) {
                    val newFileName = this[i].name
                    val finalFile = File(targetDir, newFileName)     // 新的文件名
                    FileUtils.copy(this[i], finalFile)
                } else {
                    val newFileName = this[i].name
                    val finalFile = File(targetDir, newFileName)     // 新的文件名
                    if (!finalFile.exists()) {
                        finalFile.mkdir()
                    }
                    copyFiles(this[i], finalFile.absolutePath, false)
                }
                if (isTop) {
                    currentMoveFileNum = i
                }
                i++
            }
        }
    }

    /**
     *存储空间不足提示弹窗
     */
    internal fun spaceDialog() {
        // The dialog is created on the main dispatcher, so this can be called from a background
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            ShowSpaceDialogTask().run()
        }
    }

    /**提示是否允许网络下载的弹窗*/
    private fun showNetDialog(consumer: Consumer<Boolean>) {
        // Runs on the main dispatcher because checkNetworkThen may be called from any thread;
        // ShowNetDialogTask then hands the user's answer to the consumer.
        GlobalScope.launch(Dispatchers.Main) {
            ShowNetDialogTask(consumer).run()
        }
    }

}
