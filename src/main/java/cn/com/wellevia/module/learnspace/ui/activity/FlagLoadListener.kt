/*
 * Parses the flag list returned as a JSONArray into activity.flags and appends a "name(remark)"
 * label per flag to activity.flagNames. Then shows up to three characters of the student's tag
 * name in tvStudyFlag, and stores in activity.flagPosition the first label containing that text.
 * The click handler passes that position to activity.openPicker as the preselected item. All state
 * lives on the StudyDetailActivity passed in.
 */
package cn.com.wellevia.module.learnspace.ui.activity

import android.view.View
import cn.com.wellevia.api.bean.Flag
import cn.com.wellevia.api.bean.StudentArchives
import cn.com.wellevia.api.listener.BaseResponseListener
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.util.GsonUtils
import org.json.JSONArray

internal class FlagLoadListener<T>(private val activity: StudyDetailActivity, private val archives: StudentArchives) :
    BaseResponseListener<JSONArray> {
    override fun onSuccess(jsonArray: JSONArray) {
        applyFlags(jsonArray)
    }

    fun applyFlags(jsonArray: JSONArray) {
        activity.flags = GsonUtils.jsonToBean<ArrayList<Flag>>(
            jsonArray.toString(),
            object : TypeToken<ArrayList<Flag?>?>() {}.type
        )
        for (flag in activity.flags) {
            activity.flagNames.add(flag.name + "(" + flag.remark + ")")
        }
        // With no binding, only flags and flagNames are filled and no view changes.
        if (activity.binding != null) {
            if (!StringUtils.isEmpty(archives.tag?.name)) {
                activity.binding!!.tvStudyFlag.visibility = View.VISIBLE
                // Shows at most the first three characters.
                activity.binding!!.tvStudyFlag.text =
                    archives.tag?.name?.take(3) ?: ""
                if (!activity.flagNames.isEmpty()) {
                    val size = activity.flagNames.size
                    for (i in 0 until size) {
                        // Matching uses contains, so shown text "AB" matches a label "ABC(x)"; the
                        // first hit wins, and with no hit flagPosition keeps its value.
                        if (activity.flagNames[i]
                                .contains(activity.binding!!.tvStudyFlag.text.toString())
                        ) {
                            activity.flagPosition = i
                            break
                        }
                    }
                }
            } else {
                // A missing or empty tag name hides both the tag and its label view.
                activity.binding!!.tvStudyFlag.visibility = View.GONE
                activity.binding!!.tvFlag.visibility = View.GONE
            }

            // The click listener is set in both branches, even when the tag view is hidden.
            activity.binding!!.tvStudyFlag.setOnClickListener(View.OnClickListener {
                activity.openPicker(
                    activity.flagNames,
                    activity.binding!!.tvStudyFlag,
                    activity.flagPosition
                )
            })
        }
    }
}
