/*
 * Gson type token so a JSON array can be read as a list of Long values.
 */
package cn.com.wellevia.module.dynamics.ui.adapter

import com.google.gson.reflect.TypeToken

private class HomeWorksTypeToken : TypeToken<ArrayList<Long>?>()
