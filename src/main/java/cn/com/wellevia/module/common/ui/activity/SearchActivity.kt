/*
 * Lets the user type or pick a search word, keeps typed words as a history list in shared
 * preferences, and opens SearchResultActivity with the chosen word. initView fills the box from
 * the "word" extra, loads the history labels and shows hot words from BaseConstant.searchWords,
 * while initEvent wires the buttons, the keyboard search key and both label lists. Typed searches
 * go through save, which writes the history before reporting the word; label taps report and
 * navigate without touching the stored history. Every path ends in finishPage. The activity stays
 * registered with EventBus from initView until onDestroy so that SysConfigVo events can rebuild
 * the input hint.
 */
package cn.com.wellevia.module.common.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ActivitySearchesBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.common.api.CommonApi
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.bean.SysConfigVo
import com.norrivio.baselib.config.BaseConstant
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

class SearchActivity : BasesActivity<ActivitySearchesBinding, BaseViewModel<*>>() {

    private val historys = ArrayList<String>()

    override fun initView() {
        // Guarded because registering the same subscriber twice makes EventBus throw; onDestroy
        // undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.etSearch.requestFocus()

        val word = intent?.getStringExtra("word")
        binding.etSearch.setText(word)
        // Puts the cursor after the prefilled word; a missing extra gives position 0.
        binding.etSearch.setSelection(word?.length ?: 0)

        //加载历史记录
        loadHistory()

        // Hot words arrive as one comma-separated string; when it is empty the hot label list is
        // hidden and no hint is set.
        if (BaseConstant.searchWords.isNotEmpty()) {
            val words = BaseConstant.searchWords?.split(",")
            if (words != null && words.isEmpty()) return

            //设置输入框提示
            searchHint()
            binding.labelHots.setLabels(words)
        } else {
            binding.labelHots.visibility = View.GONE
        }

    }

    /**
     * 提示词搜索
     */
    fun searchHint() {
        // Builds the hint from the first hot word plus at most the next two, joined with a
        // full-width comma; for example "a,b,c,d" gives "a，b，c" and "a" alone gives just "a".
        val words = BaseConstant.searchWords
        var hint = ""
        if (words.isNotEmpty()) {
            val split = words.split(",").toMutableList()
            if (split.isEmpty()) return

            hint = split[0]
            if (split.size == 1) {
                binding.etSearch.hint = hint
                return
            }
            split.removeAt(0)

            // index counts the appended words, so after two of them the loop goes on but adds
            // nothing more.
            var index = 1
            for (str in split) {
                if (index < 3) {
                    if (index <= split.size) {
                        hint += ("，$str")
                    }
                    index++
                }
            }

            binding.etSearch.hint = hint
        }
    }

    override fun initEvent() {
        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.tvSearch.setOnClickListener {
            save(binding.etSearch.text.toString())
        }

        // Treats the keyboard's search key like the search button; other actions return false so
        // their default handling still runs.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                save(binding.etSearch.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the clear icon only while the box holds text, including after the setText
                // calls in initView and the clear button.
                binding.ivClear.visibility =
                    if (binding.etSearch.length() > 0) View.VISIBLE else View.GONE
            }
        })

        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
            binding.etSearch.setSelection(0)
        }

        // Tapping a history label reports it with the plain search source, opens results and
        // closes this page without reordering the stored history.
        binding.labels.setOnLabelClickListener { _, data, _ ->
            run {
                val string = data as String
                CommonApi.getInstance().couterSearch(string, "安卓搜索")

                val bundle = Bundle()
                bundle.putString("word", string)
                ActivityUtils.startActivity(bundle, SearchResultActivity::class.java)

                finishPage()
            }
        }

        binding.labelHots.setOnLabelClickListener { _, data, _ ->
            run {
                val string = data as String
                // Same flow as history labels, but reported with a different source string.
                CommonApi.getInstance().couterSearch(string, "安卓热门搜索词")
                val bundle = Bundle()
                bundle.putString("word", string)
                ActivityUtils.startActivity(bundle, SearchResultActivity::class.java)
                finishPage()
            }
        }

        // Clearing stores an empty string, which both loadHistory and save treat as having no
        // history.
        binding.ivDel.setOnClickListener {
            binding.historyContainer.visibility = View.GONE
            SPUtils.put("searchHistory", "")
        }

    }

    private fun finishPage() {
        // Finishes a SearchResultActivity that AppManager still tracks, then this page; callers
        // start the new result page before calling this.
        var resultAct = AppManager.getAppManager().getActivity(SearchResultActivity::class.java)
        resultAct?.finish()
        finish()
    }

    /**
     * 加载历史记录
     */
    private fun loadHistory() {
        // History is a JSON array of strings, newest first, under the "searchHistory" key; an
        // empty value hides the whole history block.
        val history = SPUtils.get("searchHistory", "") as String
        if (history.isEmpty()) {
            binding.historyContainer.visibility = View.GONE
            return
        }
        val stringToHashMap: ArrayList<String> =
            GsonUtils.jsonToBean(history, object : TypeToken<ArrayList<String>>() {}.type)
        historys.addAll(stringToHashMap)
        binding.labels.setLabels(stringToHashMap)
    }

    /**
     * Rejects blank input; otherwise the word is put first in the stored list unless already
     * present, in which case the order is kept, e.g. ["b","a"] with "c" becomes ["c","b","a"] and
     * with "a" stays ["b","a"].
     */
    private fun save(content: String) {
        if (content.trim().isEmpty()) {
            ToastUtils.showShort("搜索词不能为空哦~")
            return
        }

        val history = SPUtils.get("searchHistory", "") as String
        //保存到本地
        var arrays = JSONArray()
        if (!StringUtils.isEmpty(history)) {
            //不存在时，把最新的放在第一位置
            val jsonToList = GsonUtils.jsonToList(history, String::class.java)
            // When jsonToList gives null, arrays stays empty and "[]" is saved.
            jsonToList?.let {
                if (!it.contains(content)) {
                    it.add(0, content)
                }
                arrays = JSONArray(it)
            }
        } else {
            arrays.put(content)
        }

        // Saved before navigating so the next SearchActivity instance shows this word in its
        // history.
        SPUtils.put("searchHistory", arrays.toString())

        // The untrimmed content is what gets reported and passed to the result page.
        CommonApi.getInstance().couterSearch(content, "安卓搜索")
        val bundle = Bundle()
        bundle.putString("word", content)
        ActivityUtils.startActivity(bundle, SearchResultActivity::class.java)
        finishPage()

    }

    /**
     * Runs on the main thread whenever a SysConfigVo is posted; the event itself is not read, only
     * BaseConstant.searchWords.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchHint(config: SysConfigVo) {
        searchHint()
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_searches

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no further event reaches this page's views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
