/*
 * Shows results for one search word in two pager tabs, course and material, each backed by a
 * fragment created with the word. initView(true) runs once at creation to build the fragments,
 * titles and adapter; onNewIntent swaps in the new intent and calls initView(false), which reuses
 * the existing fragments and hands them the new word. A blank or missing word closes the page.
 * Tapping the search box reopens SearchActivity with the current word, and selecting a page
 * enlarges its tab title.
 */
package cn.com.wellevia.module.common.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ActivitySearchResultBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.framework.common.MyStatePagerAdapter
import cn.com.wellevia.module.common.ui.fragment.SearchArticleFragment
import cn.com.wellevia.module.common.ui.fragment.SearchCourseFragment
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.base.BaseViewModel

class SearchResultActivity : BasesActivity<ActivitySearchResultBinding, BaseViewModel<*>>(),
    ViewPager.OnPageChangeListener{

    /**
     * tab_name and fragments are parallel lists: index i of each belongs to the same pager page.
     */
    private val tab_name = ArrayList<String>()

    private val fragments = ArrayList<BaseFragment>()

    private var word :String = ""

    override fun initView() {
        initView(true)
    }

    fun initView(init:Boolean) {

        word = intent?.getStringExtra("word")?:""
        // Checked on first load and on every new intent, so a blank word from onNewIntent also
        // finishes the page.
        if (word.trim().isEmpty()){
            finish()
            return
        }

        binding.tvWord.text = word

        if (init) {
            fragments.add(SearchCourseFragment.getInstance(word)) //课程
            fragments.add(SearchArticleFragment.getInstance(word)) //素材

            tab_name.add("课程")
            tab_name.add("素材")
            initPage()
        }else{ //搜索词更新
            if (fragments.size > 0) {
                // Jumps back to the first tab before each fragment reruns its search.
                binding.vp.currentItem = 0
            }

            for (fragment in fragments) {
                if (fragment is SearchCourseFragment){
                    fragment.search(word)
                }else if (fragment is SearchArticleFragment){
                    fragment.search(word)
                }
            }

        }


    }

    override fun onNewIntent(intent: Intent?) {
        // setIntent comes first so initView reads the new "word" extra instead of the one the
        // activity was created with.
        setIntent(intent)

        //用新的搜索词刷新页面
        initView(false)
    }

    override fun initEvent() {
        binding.ivClose.setOnClickListener { finish() }
        binding.searchBox.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("word",word)
            ActivityUtils.startActivity(bundle,SearchActivity::class.java)
        }
    }

    /**
     * 初始化
     */
    private fun initPage() {
        val pagerAdapter = MyStatePagerAdapter(supportFragmentManager, fragments, tab_name)
        binding.vp.adapter = pagerAdapter
        binding.vp.addOnPageChangeListener(this)
        binding.tabLayout.setViewPager(binding.vp)

        // ViewPager does not call onPageSelected for the initial page, so the first title is
        // styled here; it is the only one set to bold.
        val titleView = binding.tabLayout.getTitleView(0)
        if (titleView != null) {
            titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)//粗体
            titleView.textSize = 19f
        }

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {

        // Selected title gets 19sp and every other 14sp; a null title view is skipped.
        val size: Int = tab_name.size
        for (i in 0 until size) {
            val titleView: TextView? = binding.tabLayout.getTitleView(i)
            if (titleView != null) {
                if (i == position) {
                    titleView.textSize = 19f
                } else {
                    titleView.textSize = 14f
                }
            }
        }
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_search_result

}
