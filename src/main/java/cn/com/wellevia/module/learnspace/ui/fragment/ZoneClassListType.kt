/*
 * Gson type token for the class-zone tab list, ArrayList<TabInfo>.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import cn.com.wellevia.api.bean.TabInfo
import com.google.gson.reflect.TypeToken

class ZoneClassListType: TypeToken<ArrayList<TabInfo>>()
