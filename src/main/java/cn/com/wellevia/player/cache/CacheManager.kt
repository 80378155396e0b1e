/*
 * Gives callers one entry point to the download cache by forwarding every call to DownLoadUtil. It
 * covers listener registration, downloading, deleting, starting and pausing periods and sections,
 * syncing, and the file-move progress. CacheManager keeps no state of its own; every getter reads
 * DownLoadUtil's current value at the moment it is called.
 */
package cn.com.wellevia.player.cache

import androidx.fragment.app.FragmentActivity
import cn.com.wellevia.api.bean.CourseDetailVo
import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.player.event.DownLoadListener

object CacheManager {

    fun agreeNet():Boolean = DownLoadUtil.agreeNet

    /**
     * The consumer is nullable and is passed through unchecked, so any null handling is up to
     * DownLoadUtil.
     */
    fun registerListener(consumer: DownLoadListener?){
        DownLoadUtil.registerListener(consumer)
    }

    fun dismissListener(consumer: DownLoadListener?){
        DownLoadUtil.dismissListener(consumer)
    }

    fun getCourseEntity():ArrayList<CourseEntity> = DownLoadUtil.courses

    /**
     * 根据课程id获取课程对象
     */
    fun getCourseEntity(courseId:Long):CourseEntity? {
        // find does a linear scan and returns the first course whose courseId matches. It returns
        // null when no course matches, and if ids repeat, later matches are never returned.
        return DownLoadUtil.courses.find {
            it.courseId == courseId
        }
    }

    fun downloadPeriod(courseVo: CourseDetailVo?, period: PeriodEntity){
        DownLoadUtil.downloadPeriod(courseVo, period)
    }

    fun downloadSection(courseVo: CourseDetailVo?, periods: ArrayList<PeriodEntity>){
        DownLoadUtil.downloadSection(courseVo, periods)
    }

    /**
     * Unlike deleteSection, this delete also needs the owning CourseEntity besides the ids.
     */
    fun deletePeriod(ids: ArrayList<Long>, courseEntity: CourseEntity){
        DownLoadUtil.deletePeriod(ids, courseEntity)
    }

    fun deleteSection(ids: ArrayList<Long>){
        DownLoadUtil.deleteSection(ids)
    }


    fun startPeriod(courseEntity: CourseEntity, periodEntity: PeriodEntity){
        DownLoadUtil.startPeriod(courseEntity, periodEntity)
    }


    fun pausePeriod(courseEntity: CourseEntity, periodEntity: PeriodEntity){
        DownLoadUtil.pausePeriod(courseEntity, periodEntity)
    }


    fun startAll(courseEntity: CourseEntity){
        DownLoadUtil.startAll(courseEntity)
    }

    fun pauseAll(courseEntity: CourseEntity){
        DownLoadUtil.pauseAll(courseEntity)
    }

    fun delAndDownPeriod(courseEntity: CourseEntity, periodEntity: PeriodEntity){
        DownLoadUtil.delAndDownPeriod(courseEntity, periodEntity)
    }


    fun syncCache(activity: FragmentActivity){
        DownLoadUtil.syncCache(activity)
    }

    /**
     * The counter is turned into text for display, so a count of 3 comes back as "3".
     */
    fun getMoveFileNum(): String  = DownLoadUtil.allMoveFileNum.toString()

    fun getCurrentMoveFileNum(): String = DownLoadUtil.currentMoveFileNum.toString()

    fun isMove(): Boolean = DownLoadUtil.moveState

    fun initCacheDir(activity: FragmentActivity){
        DownLoadUtil.initCacheDir(activity)
    }
    /**
     * Reports DownLoadUtil's initCacheFinish flag, which sits alongside initCacheDir.
     */
    fun initCacheFinish():Boolean = DownLoadUtil.initCacheFinish

}
