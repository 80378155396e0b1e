/*
 * Copies rows from three older DAO tables (course details, periods and validation results) into
 * the boxes held by DataManager, then reloads local download data. Each table is copied at most
 * once, guarded by its own preference flag, which is set after its put. A null DAO or list skips
 * that table without setting its flag, so it is tried again on the next call.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.box.DataManager
import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.box.entity.ValidateEntity
import cn.com.wellevia.framework.application.QwkApplication
import cn.com.wellevia.player.event.DownLoadListener

import com.norrivio.baselib.util.SPUtils

import java.util.ArrayList

internal suspend fun syncCacheData() {
    val daoSession = QwkApplication.instance?.daoSession
    val courseVoDao = daoSession?.courseDetailVoDao
    val periodVoDao = QwkApplication.instance?.daoSession?.periodsVoDao
    val validateVoDao = QwkApplication.instance?.daoSession?.courseValidateResultVoDao
    val courseList = courseVoDao?.queryBuilder()?.list()
    val periodList = periodVoDao?.queryBuilder()?.list()
    val validateList = validateVoDao?.queryBuilder()?.list()
    // The flags default to false, so a first run copies every table; once a flag is true, that
    // table is never copied again, even if its old rows change.
    val syncPer = SPUtils.get("syncPer", false) as Boolean
    val syncCor = SPUtils.get("syncCor", false) as Boolean
    val syncValidate = SPUtils.get("syncValidate", false) as Boolean
    if (periodList != null && !syncPer) {
        val newList: MutableList<PeriodEntity> = ArrayList()
        for (periodVo in periodList) {
            val periodEntity = PeriodEntity(
                0,
                periodVo.id,
                periodVo.name,
                periodVo.vid,
                periodVo.bitrate,
                periodVo.downloadProcess,
                periodVo.videoSize,
                periodVo.courseId,
                DownLoadListener.DownloadStatus.WAIT.value
            )
            // An old state of 3 maps to SUCCESS, and any other state becomes PAUSE, replacing the
            // WAIT passed to the constructor.
            if (periodVo.downloadState == 3) {
                periodEntity.state = DownLoadListener.DownloadStatus.SUCCESS.value
            } else {
                periodEntity.state = DownLoadListener.DownloadStatus.PAUSE.value
            }
            newList.add(periodEntity)
        }
        DataManager.getInstance().periodBox.put(newList)
        // If the put throws, this line is not reached, so the flag stays false and the copy is
        // retried later.
        SPUtils.put("syncPer", true)
    }
    if (courseList != null && !syncCor) {
        val newList: MutableList<CourseEntity> = ArrayList()
        for (oldCourse in courseList) {
            // Every migrated course is marked SUCCESS, whatever the states of its periods.
            newList.add(
                CourseEntity(
                    0,
                    oldCourse.id,
                    oldCourse.coverImageUrl,
                    oldCourse.name,
                    DownLoadListener.DownloadStatus.SUCCESS.value
                )
            )
        }
        DataManager.getInstance().courseBox.put(newList)
        SPUtils.put("syncCor", true)
    }

    if (validateList != null && !syncValidate) {
        val newList: MutableList<ValidateEntity> = ArrayList()
        for (oldValidate in validateList) {
            newList.add(
                ValidateEntity(
                    0,
                    oldValidate.courseId,
                    oldValidate.periodId,
                    oldValidate.userId,
                    oldValidate.data,
                    oldValidate.createTime
                )
            )
        }
        DataManager.getInstance().validateBox.put(newList)
        SPUtils.put("syncValidate", true)
    }
    // Runs even when all three tables were skipped, so local data is reloaded on every call.
    DownLoadUtil.loadLocalData()
}
