/*
 * Holds class data shared by a class screen and its subpages. loadClass() starts two independent
 * requests: the class detail and the check-in and coin overview. A parsed detail sets the lecturer
 * id and chains into the archive request, and either archive outcome sets courseId and archives
 * before the detail is published and closeHeadOrFooter is raised. loadZone() fills learnTabs
 * separately from a common layout entry.
 */
package cn.com.wellevia.module.myclass.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import cn.com.wellevia.api.bean.MyClassDetail
import cn.com.wellevia.api.bean.StudentArchives
import cn.com.wellevia.api.bean.TabInfo
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.module.common.api.CommonApi
import cn.com.wellevia.module.common.databinding.FoObservableBoolean
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi
import cn.com.wellevia.module.learnspace.ui.fragment.ZoneClassListType
import cn.com.wellevia.module.myclass.ui.bean.StateOverBean
import com.norrivio.baselib.base.BaseModel
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.GsonUtils
import org.json.JSONObject

/**
 * 学习tab 班级数据：ClassFragment 与其子页面（学习档案、课程作业、课后巩固）共用
 */
class ClassViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    var classId = 0//班级ID
    var courseId = 0//当前必修课ID
    var lecturesId = 0//讲师ID
    val classDetail = ObservableField<MyClassDetail>()//班级详情
    val archives = ObservableField<StudentArchives?>()//学员档案
    val stateOverBean = ObservableField<StateOverBean>()//签到、金币
    val learnTabs = ObservableField<MutableList<TabInfo>>()//功能入口
    val closeHeadOrFooter = FoObservableBoolean()

    /**
     * 加载班级详情，再加载学员档案与学习状态
     */
    fun loadClass() {
        // With no class chosen, nothing is requested and only closeHeadOrFooter is raised.
        if (classId == 0) {
            closeHeadOrFooter.set(true)
            return
        }
        LearnSpaceApi.getInstance().getMyClassDetail("$classId", object : BaseResponseListener<String> {
            override fun onSuccess(data: String) {
                // A detail that does not parse ends the chain here, so neither the detail nor
                // closeHeadOrFooter is set.
                val detail = GsonUtils.jsonToBean(data, MyClassDetail::class.java) ?: return
                // The lecturer gives ":teacher_id"; status 3 classes are led by the companion.
                val role = if (detail.status == 3) "companion" else "lecturer"
                // Example: a status 3 class with teachers [lecturer 5, companion 8] gives 8. A
                // missing teacher list or role gives 0.
                lecturesId = detail.teachers?.firstOrNull { it.role == role }?.id ?: 0
                loadArchives(detail)
            }

            override fun onFail(msg: String?) {
                closeHeadOrFooter.set(true)
            }
        })
        // Runs alongside the detail chain in no fixed order, and only a success sets
        // stateOverBean.
        LearnSpaceApi.getInstance().stateOverview(classId, object : BaseResponseListener<StateOverBean> {
            override fun onSuccess(data: StateOverBean) {
                stateOverBean.set(data)
            }
        })
    }

    /**
     * The archive is set before the detail, so detail observers read the archive of the same class.
     */
    private fun loadArchives(detail: MyClassDetail) {
        LearnSpaceApi.getInstance().getStudentArchives("$classId", object : BaseResponseListener<StudentArchives?> {
            override fun onSuccess(data: StudentArchives?) {
                // courseId is set before archives and detail are published, so their observers
                // already see it.
                courseId = currentCourse(detail, data)
                archives.set(data)
                publish(detail)
            }

            override fun onFail(msg: String?) {
                // On failure the archive is treated as absent: courseId falls back to the first
                // course, and archives is cleared so an earlier class's archive does not linger.
                courseId = currentCourse(detail, null)
                archives.set(null)
                publish(detail)
            }
        })
    }

    private fun publish(detail: MyClassDetail) {
        // set() only notifies on a new instance; every load parses a new one.
        classDetail.set(detail)
        // Raised only after the detail is set, on both archive outcomes.
        closeHeadOrFooter.set(true)
    }

    /**
     * The last required course the student has unlocked, else the first course of the class.
     */
    private fun currentCourse(detail: MyClassDetail, archive: StudentArchives?): Int {
        // Flattens the courses of every stage in stage order, treating missing stages or course
        // lists as empty.
        val courses = detail.learnClass?.stages?.flatMap { it.courses ?: emptyList() } ?: emptyList()
        var id = courses.firstOrNull()?.courseId ?: 0
        archive?.courseStates?.forEach { state ->
            val course = courses.firstOrNull { it.courseId == state.courseId }
            // The last qualifying state in courseStates order wins. Example: courses [10, 11
            // elective, 12] with 10 and 11 unlocked and 12 not gives 10.
            if (course != null && !course.isElective && !state.unlockAt.isNullOrEmpty()) id = course.courseId
        }
        return id
    }

    /**
     * 学习档案功能入口
     */
    fun loadZone() {
        CommonApi.getInstance().commonLayout(arrayOf(ZONE_CLASS), object : BaseResponseListener<JSONObject> {
            override fun onSuccess(data: JSONObject) {
                // The value under ZONE_CLASS is itself a JSON string, parsed as a TabInfo list.
                val list = GsonUtils.jsonToBean<ArrayList<TabInfo>>(data.optString(ZONE_CLASS), ZoneClassListType().type)
                // A result that does not parse publishes an empty list instead of null.
                learnTabs.set(list ?: arrayListOf())
            }
        })
    }

    companion object {
        /**
         * Used both as the requested layout key and as the field read back from the response.
         */
        const val ZONE_CLASS = "LEARN_ZONE_CLASS_V2.7.64"
    }
}
