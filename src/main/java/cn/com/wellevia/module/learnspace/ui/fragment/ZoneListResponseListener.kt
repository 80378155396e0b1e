/*
 * Handles a zone-config response by parsing two JSON-encoded tab lists and binding each one to its
 * own four-column grid. The class-zone key fills classList and the personal study key fills
 * studyList, each through a StudyFunctionAdapter tied to the fragment. A list that parses to empty
 * leaves its RecyclerView's existing layout and adapter untouched.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import cn.com.wellevia.api.bean.TabInfo
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.FragmentStudySpaceBinding
import cn.com.wellevia.module.learnspace.ui.adapter.StudyFunctionAdapter
import com.norrivio.baselib.util.GsonUtils
import androidx.recyclerview.widget.GridLayoutManager
import org.json.JSONObject

class ZoneListResponseListener(private val binding: FragmentStudySpaceBinding,
                               private val fragment: StudySpaceFragment): BaseResponseListener<JSONObject> {
    override fun onSuccess(jsonObject: JSONObject?) {
        bindZoneLists(jsonObject as JSONObject)
    }

    private fun bindZoneLists(jsonObject: JSONObject) {
        val zone_study = jsonObject.optString("LEARN_ZONE_MINE")
        val zone_class_v2764 = jsonObject.optString("LEARN_ZONE_CLASS_V2.7.64")
        binding.classList.apply {
            val tabs = GsonUtils.jsonToBean(zone_class_v2764, ZoneClassListType().type) as ArrayList<TabInfo>
            if (tabs.isNotEmpty()) {
                // Four columns per row, so e.g. six tabs lay out as one full row of four and a
                // second row of two.
                layoutManager = GridLayoutManager(context, 4)
                adapter = StudyFunctionAdapter(fragment, tabs)
            }
        }
        binding.studyList.apply {
            val tabs = GsonUtils.jsonToBean(zone_study, ZoneStudyListType().type) as ArrayList<TabInfo>
            if (tabs.isNotEmpty()) {
                layoutManager = GridLayoutManager(context, 4)
                adapter = StudyFunctionAdapter(fragment, tabs)
            }
        }
    }
}
