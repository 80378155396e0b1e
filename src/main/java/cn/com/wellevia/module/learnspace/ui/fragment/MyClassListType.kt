/*
 * Gson type token that keeps the ArrayList<MyClass> element type for deserializing.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import cn.com.wellevia.api.bean.MyClass
import com.google.gson.reflect.TypeToken

class MyClassListType: TypeToken<ArrayList<MyClass>>()
