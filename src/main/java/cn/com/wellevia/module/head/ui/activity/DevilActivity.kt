/*
 * Shows a list of training classes. initView wires the back button and title and attaches an
 * adapter backed by devilData. initData asks HeadApi for the class list as JSON, and
 * handleClassList parses it with Gson into ClassModel items and passes any non-empty result to the
 * adapter.
 */
package cn.com.wellevia.module.head.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ActivityDevilBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.head.api.HeadApi
import cn.com.wellevia.module.head.bean.ClassModel
import cn.com.wellevia.module.head.ui.adapter.DevilClassAdapter
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.extend.delayClick

/**
 * Des  魔鬼训练营
 */
class DevilActivity : BasesActivity<ActivityDevilBinding, BaseViewModel<*>>() {
    /**
     * This list is handed to the adapter when it is built; later data goes in through updateData.
     */
    private val devilData = ArrayList<ClassModel>()
    /**
     * Built lazily, so it is created the first time initView reads it.
     */
    private val devilClassAdapter by lazy { DevilClassAdapter(this, devilData, true) }

    override fun initView() {
        binding?.let {
            it.root.findViewById<View>(R.id.iv_app_com_back).delayClick { finish() }
            (it.root.findViewById<View>(R.id.tv_app_com_title) as TextView).text = "魔鬼特训班"

            it.devilList.adapter = devilClassAdapter
        }
    }

    override fun initData() {
        HeadApi.getInstance().getDevilClasses(object : BaseResponseListener<String> {
            override fun onSuccess(data: String) {
                handleClassList(data)
            }
        })

    }

    /**
     * The anonymous TypeToken subclass keeps the full ArrayList<ClassModel> type, so Gson builds
     * ClassModel elements instead of generic maps.
     */
    private fun handleClassList(json: String) {
        val data: ArrayList<ClassModel> =
            GsonUtils.jsonToBean(json, object : TypeToken<ArrayList<ClassModel>>() {}.type)
        // An empty result leaves the adapter's current items unchanged instead of clearing the
        // list.
        if (data?.isNotEmpty() == true)
            devilClassAdapter.updateData(data)
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_devil
}
