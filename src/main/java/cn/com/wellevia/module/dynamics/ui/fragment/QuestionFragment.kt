/*
 * Shows a row of question-class labels above one child WorkFragment that lists the questions of
 * the selected class. loadTitle first replays a class list cached in the local API cache box on
 * the main thread, then requests it from the network. Both results go through one success
 * listener, which refills titles, makes the first class current, fills the labels and attaches the
 * child. Label taps pass through a throttling intercept that updates classId; the selection
 * listener then forwards it to the child. The child is found under the tag in tags, so it is added
 * at most once per child fragment manager.
 */
package cn.com.wellevia.module.dynamics.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cn.com.wellevia.R
import cn.com.wellevia.module.dynamics.bean.QuestionTitleModel
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionViewModel
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.utils.OkLogger
import com.norrivio.baselib.box.ApiCacheEntity
import com.norrivio.baselib.box.ApiCacheEntity_
import com.norrivio.baselib.box.BoxManager
import com.norrivio.baselib.net.ApiListener
import com.norrivio.baselib.net.asyncRequest
import com.norrivio.baselib.util.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class QuestionFragment : Hilt_QuestionFragment<cn.com.wellevia.databinding.FragmentDynamicQuestionBinding, QuestionViewModel>() {

    /**
     * Stays 0 until a class list arrives, so a child created earlier starts with class 0 and is
     * corrected later through putClassId.
     */
    private var classId: Long = 0
    private var workFragment: WorkFragment? = null
    private var titles = ArrayList<QuestionTitleModel>()
    val tags = "workFragment"
    /**
     * The first selected callback only changes the label background; only later selections call
     * putClassId.
     */
    private var isInitialSelection=true
    private val questionViewModel: QuestionViewModel by viewModels()

    override fun initViewModel(): QuestionViewModel {
        return questionViewModel
    }

    /**
     * Attaches the child on becoming visible, which can happen before any class list has loaded.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            addWorkFragment()
        }
    }

    override fun initData() {
        loadTitle()
    }

    private fun loadTitle() {
        if (binding != null) {
            val req = viewModel.api.getQuestionClasses()
            // Shared by the cache replay and the network result, so a list can be applied twice;
            // the second pass leaves classId alone if the first entry is unchanged, and
            // addWorkFragment does nothing once the tag exists.
            val listener = ApiListener<ArrayList<QuestionTitleModel?>>().apply {
                onSuccess {
                    if (it != null) {
                        titles.clear()
                        titles.addAll(it as ArrayList<QuestionTitleModel>)
                        // The first class becomes the default, and a child created earlier is
                        // switched to it once. An empty list keeps the current classId.
                        titles.firstOrNull()?.let {
                            if (classId != it.id) {
                                classId = it.id
                                workFragment?.putClassId(classId)
                            }
                        }
                        val mutList: MutableList<String> = mutableListOf()
                        titles.forEach {
                            mutList.add(it.simpleName )
                        }
                        binding.labels.setLabels(mutList as List<Any>?)
                        addWorkFragment()
                    }
                }
            }
            val box = BoxManager.apiCacheBox
            // Show the cached class list first, if there is one
            val cacheEntity: ApiCacheEntity? =
                if ("/appv2/school/class/list".isEmpty()) null else box.query()
                    .equal(ApiCacheEntity_.cacheKey, "/appv2/school/class/list").build().findFirst()
            val data = cacheEntity?.data
            var noCache = true
            var cache = ""
            // Only a body that starts like a JSON object is read, and its "data" field holds the
            // list; anything else leaves cache empty, so only the network result is shown.
            if (data != null && data.isNotEmpty() && data.startsWith("{")) {
                cache = JSONObject(data).optString("data")
            }
            if (cache.isNotEmpty()) {
                noCache = false
                GlobalScope.launch(Dispatchers.Main) {
                    listener.onSuccess
                        ?.invoke(GsonUtils.jsonToBean(cache, object : TypeToken<ArrayList<QuestionTitleModel?>?>() {}.type))
                }
            }
            GlobalScope.asyncRequest(req, noCache) {
                onSuccess { listener.onSuccess?.invoke(it as ArrayList<QuestionTitleModel?>) }
            }
        }
    }

    /**
     * Time of the last accepted class switch, set when the fragment is constructed, so a switch
     * within a second of creation is refused too.
     */
    var time: Long = System.currentTimeMillis()
    private fun addWorkFragment() {
        try {
            // The tag check keeps repeated calls, from visibility changes and each list load, from
            // adding a second child.
            if (childFragmentManager.findFragmentByTag(tags) == null) {
                val ft = childFragmentManager.beginTransaction()
                if (workFragment == null) {
                    workFragment =
                        WorkFragment.newInstance("/appv2/coach/query_class_questions", classId = classId)
                    Log.i("adasqedsaaad", "创建")
                }
                workFragment?.let {
                    ft.add(binding.container.id, it, tags)
                    Log.i("adasqedsaaad", "添加")
                }
                // The synchronous commit lets the next findFragmentByTag see the child at once,
                // and allowing state loss avoids the exception a commit after the state is saved
                // would raise.
                ft.commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            OkLogger.e(e.toString())
        }
    }

    override fun initEvent() {
        // Returning true blocks the change. A position past titles is blocked, as is the current
        // class or a switch within 1000 ms of the last accepted one. For example, after a switch
        // accepted at 5000 ms, a tap at 5600 is blocked (600 < 1000) and one at 6200 is accepted,
        // updating classId and time.
        binding.labels.setOnSelectChangeIntercept { label, data, isSelect, isSingleSelected, position ->
            if (titles.size <= position) {
                return@setOnSelectChangeIntercept true
            }
            val selectClassId = titles[position].id
            if (selectClassId != classId) {
                val timeNow = System.currentTimeMillis()
                if (timeNow - time < 1000) {
                    true
                } else {
                    classId = selectClassId
                    time = System.currentTimeMillis()
                    false
                }
            } else {
                true
            }
        }
        binding.labels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if (isSelect) {
                label.setBackgroundResource(R.drawable.gradient_06d_15)
                if (isInitialSelection){
                    isInitialSelection=false
                    return@setOnLabelSelectChangeListener
                }
                // classId was already updated by the intercept, so this passes the newly accepted
                // class to the child.
                workFragment?.putClassId(classId)
            } else {
                label.setBackgroundResource(R.drawable.white_15)
            }
        }
    }

    fun goTop() {
        // Does nothing if no child has been created.
        workFragment?.goTop()
    }

    /**
     * If the tagged child is the same object as the field, the field is cleared and the child
     * replaced with a fresh one built from the current classId; another WorkFragment found under
     * the tag is adopted instead.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Log.i("adasqedsaaad", "viewRestore")
        val find = childFragmentManager.findFragmentByTag(tags)
        find?.let {
            if (workFragment == it) {
                workFragment = null
                removeWorkFragment()
            } else {
                if (it is WorkFragment) {
                    workFragment = it
                }
            }
        }
    }

    /**
     * The caller clears workFragment first, so the addWorkFragment call after the removal creates
     * a new instance rather than re-adding the old one.
     */
    private fun removeWorkFragment() {
        try {
            val find = childFragmentManager.findFragmentByTag(tags)
            find?.let {
                val ft = childFragmentManager.beginTransaction()
                ft.remove(find);
                ft.commitNowAllowingStateLoss()
                addWorkFragment()
            }
        } catch (e: Exception) {
            OkLogger.e(e.toString())
        }

    }

    override fun loadViewLayout(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_dynamic_question
    }

}
