package cn.com.wellevia.module.dynamics.ui.adapter

import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps the ArrayList<Long> type at runtime for Gson.
 */
private class WorksTypeToken : TypeToken<ArrayList<Long>?>()
