/*
 * On click, hands the teacher's qq value and the stored context to AppUtils.goToQQ.
 */
package cn.com.wellevia.module.learnspace.ui.activity

import android.content.Context
import android.view.View
import cn.com.wellevia.api.bean.Teachers
import com.norrivio.baselib.util.AppUtils

internal class TeacherQqClickListener(private val teacher: Teachers, private val context: Context) : View.OnClickListener {

    override fun onClick(view: View) {
        AppUtils.goToQQ(context, teacher.qq)
    }
}
