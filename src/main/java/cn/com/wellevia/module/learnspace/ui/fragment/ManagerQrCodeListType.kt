/*
 * Gson type token that keeps the ArrayList<ManagerQrCodeBean> element type for deserializing.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import cn.com.wellevia.module.learnspace.bean.ManagerQrCodeBean
import com.google.gson.reflect.TypeToken

class ManagerQrCodeListType: TypeToken<ArrayList<ManagerQrCodeBean>>()
