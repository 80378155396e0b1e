/*
 * Drives the home screen from HomeViewModel. initView attaches layout managers and adapters to the
 * lists and the banner, initEvent wires clicks, the back-to-top fade and the top-ad image, and
 * initData starts three loads. Layout results come back as keys handled in onDataChanged. The
 * self-course and article lists arrive through the view model's repository and fill two tab
 * pagers, whose pages are kept in fields and built from the first answer only.
 */
package cn.com.wellevia.module.head.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.databinding.DialogHomeAdvBinding
import cn.com.wellevia.databinding.FragmentHomeBinding
import cn.com.wellevia.framework.common.MyStatePagerAdapter
import cn.com.wellevia.module.head.bean.ArticleTabModel
import cn.com.wellevia.module.head.bean.BannerInfo
import cn.com.wellevia.module.head.bean.CourseTabModel
import cn.com.wellevia.module.head.ui.adapter.DevilPortaitAdapter
import cn.com.wellevia.module.head.ui.viewmodel.HomeViewModel
import cn.com.wellevia.utils.QwkProtocol
import com.bumptech.glide.Glide
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.extend.delayClick
import dagger.hilt.android.AndroidEntryPoint

/**
 * 首页: search, top ad, banner, navigation, recommendations, trial classes, course lists, the
 * self-course and article tabs, and the floating ad dialog. Data comes from HomeViewModel.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Pages for the self-course tabs. showSelfCourses builds them only while this list is empty
     * and afterwards only updates them by index.
     */
    private val selfFragments by lazy(SelfFragmentsFactory)
    private val articleFragments = arrayListOf<ArticleFragment>()

    /**
     * Both adapters are created on first use and call requireContext, so they must not be touched
     * before the fragment is attached. They show the view model's lists, which onDataChanged
     * refreshes with notifyDataSetChanged.
     */
    private val excellentAdapter by lazy { DevilPortaitAdapter(requireContext(), viewModel.excellentData) }
    private val professionalAdapter by lazy { DevilPortaitAdapter(requireContext(), viewModel.professionalData) }

    override fun loadViewLayout(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home
    }

    /**
     * The view model of this page (AdsClickListener reports ad clicks through its repository).
     */
    internal fun homeViewModel(): HomeViewModel = viewModel

    override fun initView() {
        binding.apply {
            rvNav.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvNav.adapter = viewModel.navAdapter
            rvRec.layoutManager = GridLayoutManager(context, 2)
            rvRec.adapter = viewModel.recAdapter
            rvDevil.layoutManager = GridLayoutManager(context, 2)
            rvDevil.adapter = viewModel.devilClassAdapter
            rvExcellent.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvExcellent.adapter = excellentAdapter
            rvProfessional.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvProfessional.adapter = professionalAdapter

            // Each banner page is R.layout.layout_banner, set in onDataChanged, so the image view
            // is looked up inside it. The model is cast to BannerInfo, and a model of another type
            // would throw ClassCastException.
            banner.loadImage { _, model, view, _ ->
                GlideImageLoader.getInstance().loadRoundImage(context, view.findViewById<ImageView>(R.id.iv_icon), (model as BannerInfo).imageUrl)
            }
            banner.setOnItemClickListener { _, model, _, _ ->
                QwkProtocol.handleUrl(context, (model as BannerInfo).url, false, "首页")
            }
        }
    }

    override fun initEvent() {
        binding.apply {
            tvSearch.delayClick { viewModel.clickAction(HomeViewModel.CLICK_SEARCH).execute() }
            ivTopAd.delayClick { viewModel.clickAction(HomeViewModel.CLICK_TAD).execute() }
            tvDevilMore.delayClick { viewModel.clickAction(HomeViewModel.CLICK_DEVIL_MORE).execute() }
            ivVipBox.delayClick { viewModel.clickAction(HomeViewModel.CLICK_VIP_BOX).execute() }
            ivHomeUp.setOnClickListener { nsvHome.smoothScrollTo(0, 0) }
            // Past one screen the back-to-top button fades in; back near the top it fades out.
            nsvHome.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                val show = scrollY > v.height
                // Acts only when the wanted state differs from the current one, so scrolling
                // within the same region does not restart the fade. For example, with a view
                // height of 1000, scrollY 1200 shows the button once, and a later scroll to 1500
                // returns here.
                if (show == (ivHomeUp.visibility == View.VISIBLE)) return@OnScrollChangeListener
                ivHomeUp.visibility = if (show) View.VISIBLE else View.GONE
                val animation = if (show) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f)
                animation.duration = 300
                animation.setAnimationListener(AnimationVisibilityListener(binding))
                ivHomeUp.startAnimation(animation)
            })
        }
        // Every change to advBg makes the top-ad view visible and reloads its image from the
        // current value. Nothing in this fragment hides it again.
        viewModel.advBg.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.ivTopAd.visibility = View.VISIBLE
                GlideImageLoader.getInstance().loadImage(context, binding.ivTopAd, viewModel.advBg.get())
            }
        })
    }

    override fun initData() {
        // Layout keys go to onDataChanged. Self courses go through SelfDataLoadedCallback, which
        // holds this fragment. Articles reach showArticles only on success.
        viewModel.loadData { key -> onDataChanged(key) }
        viewModel.repository.loadSelfCourseList(SelfDataLoadedCallback(this))
        viewModel.repository.loadArticleList {
            onSuccess { showArticles(it) }
        }
    }

    private fun onDataChanged(key: String) {
        when (key) {
            HomeViewModel.START_BANNER -> {
                binding.banner.setBannerData(R.layout.layout_banner, viewModel.banners)
                // A colour string that Color.parseColor rejects is caught by runCatching, leaving
                // llTop's background as it was.
                runCatching { Color.parseColor(viewModel.bgColor.get()) }.onSuccess { binding.llTop.setBackgroundColor(it) }
            }
            // For example, a questionCount of 120 shows 题库 120 道.
            HomeViewModel.QUESTION_COUNT -> binding.tvQuestionCount.text = "题库 ${viewModel.questionCount} 道"
            HomeViewModel.EXCELLENT_UPDATE -> excellentAdapter.notifyDataSetChanged()
            HomeViewModel.PROFESSIONAL_UPDATE -> professionalAdapter.notifyDataSetChanged()
            HomeViewModel.SHOW_ADV -> showAdDialog()
        }
    }

    /**
     * One page per tab; the pages are made once, later answers (cache, then server) refresh them.
     */
    internal fun showSelfCourses(tabs: ArrayList<CourseTabModel>) {
        // Page count and titles come from the first answer. If the first answer has 3 tabs and a
        // later one has 4, getOrNull skips the fourth and the titles stay those of the first
        // answer.
        if (selfFragments.isEmpty()) {
            tabs.forEach { _ -> selfFragments.add(HeadSelfCourseFragment()) }
            // The pager adapter gets a new list typed as BaseFragment, with one title per tab in
            // the same order.
            binding.vpSelf.adapter = MyStatePagerAdapter(childFragmentManager, ArrayList<BaseFragment>(selfFragments), tabs.map { it.name })
            binding.tabSelf.setViewPager(binding.vpSelf)
        }
        tabs.forEachIndexed { i, tab -> selfFragments.getOrNull(i)?.updateData(tab.courses) }
    }

    private fun showArticles(tabs: ArrayList<ArticleTabModel>) {
        if (articleFragments.isEmpty()) {
            tabs.forEach { _ -> articleFragments.add(ArticleFragment()) }
            binding.vpArticle.adapter = MyStatePagerAdapter(childFragmentManager, ArrayList<BaseFragment>(articleFragments), tabs.map { it.name })
            binding.tabArticle.setViewPager(binding.vpArticle)
        }
        tabs.forEachIndexed { i, tab -> articleFragments.getOrNull(i)?.updateData(tab.articles) }
    }

    /**
     * 悬浮窗广告: the first showAd entry; its image is sized to the screen when loaded.
     */
    private fun showAdDialog() {
        // Returns without a dialog when the layout is not loaded, has no showAd list, or that list
        // is empty. Entries after the first are never shown.
        val bean = viewModel.layoutData?.showAd?.firstOrNull() ?: return
        val dialog = Dialog(requireContext())
        val adBinding = DialogHomeAdvBinding.inflate(layoutInflater)
        dialog.setContentView(adBinding.root)
        // A transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A tap on the image goes to the ad listener, and a tap elsewhere on the root dismisses
        // the dialog.
        adBinding.ivAdv.setOnClickListener(AdsClickListener(dialog, this, bean))
        adBinding.root.setOnClickListener(DismissClickListener(dialog))
        dialog.setOnDismissListener(UnbindOnDismissListener(adBinding))
        // Glide loads the image asynchronously into AdImageTarget, so show() below runs before the
        // image arrives.
        Glide.with(this).load(bean.imageUrl).into(AdImageTarget(dialog, adBinding))
        dialog.show()
    }
}
