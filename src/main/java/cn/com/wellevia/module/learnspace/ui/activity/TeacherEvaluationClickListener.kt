/*
 * On click, builds a teacher evaluation URL and opens it in WebActivity with a fixed title. The
 * URL comes from WebUrl.teacherEvaluation, with ":teacher_id" replaced by the teacher's id and
 * ":id" by the adapter's classId. Both placeholders contain only literal characters, so the regex
 * replace works like a plain text replace.
 */
package cn.com.wellevia.module.learnspace.ui.activity

import android.os.Bundle
import android.view.View
import cn.com.wellevia.api.bean.Teachers
import cn.com.wellevia.databinding.ItemClassTeacherBinding
import cn.com.wellevia.module.common.ui.activity.WebActivity
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.api.WebUrl

internal class TeacherEvaluationClickListener(teacher: Teachers, private val binding: ItemClassTeacherBinding, private val adapter: StudyDetailActivity.TeacherAdapter, otherTeacher: Teachers?) :
    View.OnClickListener {
    private val teacher: Teachers

    init {
        this.teacher = teacher
    }

    override fun onClick(view: View) {
        val teacher_url = WebUrl.teacherEvaluation
            .replace(":teacher_id".toRegex(), teacher.id.toString())
            .replace(":id".toRegex(), adapter.classId)
        val bundle = Bundle()
        bundle.putString("web_url", teacher_url)
        bundle.putString("web_title", "讲师评分")
        ActivityUtils.startActivity(bundle, WebActivity::class.java)
    }
}
