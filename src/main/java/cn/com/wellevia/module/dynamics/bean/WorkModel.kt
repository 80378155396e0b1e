/*
 * Holds one work item from the dynamics API together with view-side state, and is Serializable
 * like its nested SubjectBean and SchoolClass. dealImgSize scales an image's height once and
 * records the result in dealImg and longImg. diffCallback lets list adapters match items by
 * resourceId.
 */
package cn.com.wellevia.module.dynamics.bean

import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import cn.com.wellevia.bean.AccountVo
import cn.com.wellevia.api.bean.AppImages
import cn.com.wellevia.api.bean.Tag
import com.norrivio.baselib.util.PreciseComputeUtil
import java.io.Serializable

class WorkModel : Serializable {
    var appImages: List<AppImages>? = null
    var author: AccountVo? = null
    var classId = 0
    val coinNum = 0
    var content: String? = null
    var contentTags: List<Tag>? = null
    var courseId = 0
    var createAt: String? = null
    var description: String? = null
    var fromType = 0
    var id: Long = 0
    var images: List<String>? = null
    var isExcellent = false
    var isLike = false
    var isRecommend = false
    var isSubjectModifiable = false
    var isTeacherEvaluated = false
    var likeNum = 0
    var loaded = false
    var no = 0
    var objectId = 0
    var pureContent: String? = null
    var replyCount: Long = 0
    var resourceId: Long = 0
        get() = if (field == 0L) id else field
    var resourceType = 0
    var subjectId = 0
    var teacherAvgScore = 0f
    var teacherEvaCount = 0
    var title: String? = null
    var totalEvaCount = 0
    var user: AccountVo? = null
    var userId = 0
    var type = 0
    var isModifiable = false //是否能编辑了

    //老师总打分
    var sumTotalScore = 0
    /** 老师评分 */
    var sumTeacherScore = 0

    var dealImg = false
    var longImg = false
    /**
     * Grades teacherAvgScore: 4.2 gives A分, 3.0 gives B分, 0.5 gives D分, and 0 or below gives an
     * empty string.
     */
    val scoreStr: String
        get() = if (teacherAvgScore >= 4) "A分" else if (teacherAvgScore >= 3) "B分" else if (teacherAvgScore >= 2) "C分" else if (teacherAvgScore > 0) "D分" else ""

    /**
     * Rewrites appImages.height in place to fit itemWidth at the same aspect ratio, then clamps it
     * to between 0.5 and 2 times itemWidth. The dealImg flag stops a second call from scaling an
     * already scaled height.
     */
    fun dealImgSize(itemWidth: Int, appImages: AppImages) {
        if (dealImg) return
        // A zero height returns before dealImg is set, so a later call can still scale the image.
        if (appImages.height == 0) return
        appImages.height = PreciseComputeUtil.div(appImages.height.toDouble(), appImages.width.toDouble(), 2).toDouble().times(itemWidth).toInt()
        // For example, a 1000x3000 image at itemWidth 300 scales to 900, is clamped to 600 and is
        // marked long. A 1000x100 image scales to 30 and is raised to 150.
        if (appImages.height > 2 * itemWidth) {
            appImages.height = 2 * itemWidth
            dealImg = true
            longImg = true
            Log.i("dealImg", "2 " + appImages.width + " " + appImages.height)
        } else {
            if (appImages.height * 2 < itemWidth) {
                appImages.height = (0.5 * itemWidth).toInt()
            }
            dealImg = true
            longImg = false
        }
    }

    var subject: SubjectBean? = null//分类
    var image: String? = null
    var stageId = 0
    var status = 0
    var width = 0
    var height = 0 // 高度

    //课程标签
    var groupClasses: List<SchoolClass>? = null

    var schoolClass: SchoolClass? = null
    var groupClassName: String? = null
    var groupClassId: Int = 0

    var showAnimation = true

    class SubjectBean : Serializable {
        var description: String? = null
        var id = 0
        var name: String? = null
        var summary: String? = null
        var title: String? = null
        var type = 0
    }

    companion object {
        /**
         * Items match by resourceId, and their contents count as unchanged whenever the titles are
         * equal, so a change to other fields alone does not mark an item as changed.
         */
        val diffCallback: DiffUtil.ItemCallback<WorkModel> = object : DiffUtil.ItemCallback<WorkModel>() {
            override fun areItemsTheSame(oldItem: WorkModel, newItem: WorkModel): Boolean {
                Log.i("areItemsTheSamdae", oldItem.resourceId.toString() + " " + newItem.resourceId)
                return oldItem.resourceId == newItem.resourceId
            }

            override fun areContentsTheSame(oldItem: WorkModel, newItem: WorkModel): Boolean {
                return oldItem.title == newItem.title
            }
        }
    }

    class SchoolClass : Serializable {
        var name: String? = null
        var id: Long = 0
    }
}
