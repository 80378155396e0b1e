/*
 * Gson type token for the personal study-zone tab list, ArrayList<TabInfo>.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import cn.com.wellevia.api.bean.TabInfo
import com.google.gson.reflect.TypeToken

class ZoneStudyListType: TypeToken<ArrayList<TabInfo>>()
