/*
 * Shows the detail screen for one question or work. A single vlayout list stacks the work item,
 * its comments and a two-column recommendation grid, and a top author bar, action icons and
 * dialogs sit around it. initView copies the intent extras into QuestionInfoModel and builds the
 * adapters, initData starts the loads, and initEvent wires LiveData observers that refresh the
 * header, the work item, the comments and the coin dialog. Comment changes made on other screens
 * arrive through EventBus and are applied to the comment adapter's list in place. Comment adapter
 * positions are the data index plus one. Observable callbacks and the EventBus registration made
 * here are undone in onDestroy.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.util.LruCache
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.wellevia.BR
import cn.com.wellevia.R
import cn.com.wellevia.api.PointApi
import cn.com.wellevia.databinding.ActivityQuestionInfoBinding
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.dynamics.api.DynamicApi
import cn.com.wellevia.module.dynamics.api.DynamicService
import cn.com.wellevia.module.dynamics.bean.CommentBean
import cn.com.wellevia.module.dynamics.bean.WorkModel
import cn.com.wellevia.module.dynamics.event.CommentUpdateEvent
import cn.com.wellevia.module.dynamics.ui.adapter.GuessLikeAdapter
import cn.com.wellevia.module.dynamics.ui.adapter.QuestionInfoAdapter
import cn.com.wellevia.module.dynamics.ui.adapter.SectionCommentAdapter
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel
import cn.com.wellevia.module.dynamics.ui.window.CommentWindow
import cn.com.wellevia.module.dynamics.ui.window.InformListWindow
import cn.com.wellevia.module.dynamics.ui.window.InformWindow
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.api.MineApi
import cn.com.wellevia.module.mine.event.FollowChangeEvent
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import cn.com.wellevia.player.activity.aliplayer.OnClickListener
import cn.com.wellevia.utils.QwkUtils
import cn.com.wellevia.utils.share.Share
import cn.com.wellevia.widget.CustomAliLayoutManager
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.qiniu.android.utils.StringUtils
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.config.BaseConstant.ResType
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.ActivityJumpUtils
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.PreciseComputeUtil
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.widget.NormalDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.Channel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.LinkedList
import javax.inject.Inject

/**
 * Besides the screen itself, the class receives the comment adapter's menu callbacks (more,
 * answer, comment, edit, delete), the inform windows' callbacks and the share status callback, and
 * routes each one to a window, a web edit page or a view model call.
 */
@AndroidEntryPoint
class QuestionInfoActivity : Hilt_QuestionInfoActivity<ActivityQuestionInfoBinding, QuestionInfoModel>(),
    SectionCommentAdapter.OnSelectListener, InformListWindow.OnInformListener, InformWindow.OnSelectListener, Share.OnShareStatusListener {

    /**
     * Injected by Hilt before initView runs. It is handed to GuessLikeAdapter in initAdapter, so
     * it must be set by then.
     */
    @Inject
    lateinit var api: DynamicService


    /**
     * Created on first access, which is in initAdapter after initView has stored the intent's
     * resType. That order is what gives the adapter the real type. If viewModel is null, the type
     * falls back to COACH_QUESTION.
     */
    internal val commentAdapter: SectionCommentAdapter by lazy {
        SectionCommentAdapter(this, LinearLayoutHelper(), viewModel?.resType ?: ResType.COACH_QUESTION)
    }
    /**
     * Single-item adapter for the work itself. It reads from the view model it captures on first
     * access, and the flushView observer calls notifyDataSetChanged on it.
     */
    val questionInfoAdapter: QuestionInfoAdapter by lazy { QuestionInfoAdapter(this, SingleLayoutHelper(), viewModel) }

    /**
     * Built on first use by showCoinDialog and reused after that. onDestroy dismisses it and
     * clears the field.
     */
    private var coinDialog: Dialog? = null

    /**
     * Every property callback registered in initEvent is recorded here as a source/callback pair,
     * so that onDestroy can detach each one from its source.
     */
    private val propertyCallbacks = ArrayList<Pair<Observable, Observable.OnPropertyChangedCallback>>()

    /**
     * Returns the same callback it records, so a registration can be wrapped inline as
     * addOnPropertyChangedCallback(track(source, callback)).
     */
    private fun track(source: Observable, callback: Observable.OnPropertyChangedCallback): Observable.OnPropertyChangedCallback {
        propertyCallbacks.add(source to callback)
        return callback
    }

    /**
     * Stays null until initAdapter runs, so initData reaches it through a null-checked call.
     */
    private var likeAdapter: GuessLikeAdapter? = null
    val likeData = ArrayList<WorkModel>()

    val channel = Channel<Int>(Channel.CONFLATED)
    var sx = 0f
    var sy = 0f
    /**
     * Collects every touch event on the list. ACTION_UP reads a velocity from it and then clears
     * it, and onDestroy recycles it.
     */
    val vt = VelocityTracker.obtain()
    var informWindow: InformListWindow? = null

    companion object {
        /**
         * Static LRU cache with room for 5 drawables, keyed by path and shared by all instances. A
         * caller stores a drawable here through getBundle so the next screen can show it as a
         * placeholder at once. A sixth entry evicts the least recently used one.
         */
        var massiveThumbs = LruCache<String, Drawable>(5)
        @JvmStatic
        fun getBundle(massive: Drawable?, path: String): Bundle {
            val bundle = Bundle()
            if (!StringUtils.isBlank(path)) {
                if (massive != null) massiveThumbs.put(path, massive)
                bundle.putString("path", path)
            }
            return bundle
        }
    }


    /**
     * The model is scoped to this activity, so it is kept across configuration changes.
     */
    override fun initViewModel(): QuestionInfoModel = ViewModelProviders.of(this).get(QuestionInfoModel::class.java)

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_question_info


    override fun initVariableId(): Int = BR.viewModel

    /**
     * Order matters here. EventBus is registered first so that no comment events are missed. The
     * extras go into the model before initAdapter, because the lazy comment adapter reads resType
     * when it is created.
     */
    override fun initView() {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        viewModel?.let {
            it.showHead.set(0f)
            // Extras that are absent default to 0 for workId and to COACH_QUESTION for resType.
            it.workId = intent.getLongExtra("workId", 0L)
            it.resType = intent.getIntExtra("resType", ResType.COACH_QUESTION)
            val commentId = intent.getLongExtra("mainCommentId", 0L)
            // A positive mainCommentId opens the comment detail on top straight away, while this
            // screen keeps loading underneath.
            if(commentId > 0){
                goCommentDetail(it.resType, it.workId, commentId)
            }
            PointApi.getInstance().point(it.resType.toString(), it.workId)
        }
        initAdapter()
        binding?.let {
            // One 100 ms transition animates ivHolderWork's bounds and transform, and it is used
            // for both the shared-element enter and the exit.
            val setTransition = TransitionSet()
            setTransition.addTransition(ChangeBounds())
            setTransition.addTransition(ChangeTransform())
            setTransition.addTarget(it.ivHolderWork)
            setTransition.duration = 100
            setTransition.interpolator = AccelerateInterpolator()
            window.sharedElementEnterTransition = setTransition
            window.sharedElementExitTransition = setTransition

            // The path comes from getBundle. It is only a key into massiveThumbs, used to find the
            // placeholder drawable.
            path = intent.getStringExtra("path")
            if (!StringUtils.isBlank(path)) {
                massiveThumbs[path]?.let { holder ->
                    val h = PreciseComputeUtil.div(holder.minimumHeight.toDouble(), holder.minimumWidth.toDouble(), 2) * ScreenUtils.getScreenWidth()
                    val layoutParams = it.ivHolderWork.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = h.toInt()
                    it.ivHolderWork.layoutParams = layoutParams
                    it.ivHolderWork.setImageDrawable(holder)
                }
            }
            // The like guide defaults to visible. Tapping it writes false under this key, so it
            // stays hidden on later visits.
            val remind = SPUtils.getInstance().getBoolean("remind_like_guide", true)
            it.ivLikeRemind.visibility = if (remind) View.VISIBLE else View.GONE
            // Load-more is turned off, so the list only reloads through pull-to-refresh.
            it.load.setEnableLoadMore(false)
        }
    }

    private var path: String? = null

    /**
     * Does nothing unless the binding already holds a view model. The order in which adapters are
     * added fixes the order on screen: the work item, then the comments, then the recommendations.
     */
    private fun initAdapter() {
        binding?.let {
            it.viewModel?.let { model ->
                //设置布局layoutManger
                val layoutManager = CustomAliLayoutManager(this)
                it.listView.layoutManager = layoutManager
                //创建适配器
                val delegateAdapter = DelegateAdapter(layoutManager, false)
                it.listView.adapter = delegateAdapter
                QwkUtils.closeDefaultAnimator(it.listView)
                //添加子适配器
                val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
                adapters.add(questionInfoAdapter)
                commentAdapter.emojsMap = commentAdapter.emojsMap
                commentAdapter.setViewModel(model)
                commentAdapter.setFunctionListener(this)
                adapters.add(commentAdapter)
                // The recommendations use a two-column staggered grid with 6 dp padding on every
                // side and its own background colour.
                val helper = StaggeredGridLayoutHelper(2).apply {
                    val dp2px = DisplayUtils.dp2px(this@QuestionInfoActivity, 6f)
                    setPadding(dp2px, dp2px, dp2px, dp2px)
                    setBgColor(Color.parseColor("#f8f9f9"))
                }
                likeAdapter = GuessLikeAdapter(this, helper, api)
                likeAdapter?.let { adapter -> adapters.add(adapter) }
                delegateAdapter.addAdapters(adapters)
            }
        }
    }

    /**
     * 刷新班级名称和作者信息
     */
    internal fun flushView() {
        // Each class name is followed by three spaces, so classes "A" and "B" give "A   B   ",
        // trailing spaces included. If the work has no classes, the text is empty.
        viewModel?.let { viewModel ->
            viewModel.work?.let { work ->
                var classNames = ""
                work.groupClasses?.forEach {
                    classNames = classNames + it.name + "   "
                }
                binding?.tvClassName?.text = classNames
                work.user?.let { user ->
                    binding?.let {
                        GlideImageLoader.getInstance().loadAvatar(this, it.imTitleHead, user.faceUrl)
                        it.tvTitleName.text = user.name
                    }
                }
            }
        }
    }

    /**
     * Three loads are started independently: emojis and the main request through the model, and
     * recommendations through likeAdapter if it exists.
     */
    override fun initData() {
        viewModel?.let {
            it.getEmojs()
            it.request()
            likeAdapter?.requestData()
        }
    }

    override fun initEvent() {
        // Everything below is wired only when both the view model and the binding exist.
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                binding.viewTop.delayClick { binding.listView.scrollToPosition(0) }
                // Mirrors the like, coin and collect flags onto their icons whenever the flags change.
                viewModel.isLike.addOnPropertyChangedCallback(track(viewModel.isLike, LikeStateCallback(binding, viewModel, this@QuestionInfoActivity)))
                // The coin and collect icons follow their flags in the same way the like callback
                // does.
                viewModel.isCoin.addOnPropertyChangedCallback(track(viewModel.isCoin, object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        binding.ivCoin.isSelected = binding.viewModel?.isCoin?.get() == true
                    }
                }))
                viewModel.isCollect.addOnPropertyChangedCallback(track(viewModel.isCollect, object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        binding.ivCollect.isSelected = binding.viewModel?.isCollect?.get() == true
                    }
                }))
                // Runs on every emission. It refreshes the header and the work item, ends the
                // pull-to-refresh spinner, and hides the placeholder once a work is present.
                viewModel.flushView.observe(this, Observer {
                    flushView()
                    // the work's item shows what came (the teacher's score arrives after the work)
                    questionInfoAdapter.notifyDataSetChanged()
                    binding.load.finishRefresh()
                    if (viewModel.work != null) hideHolder()
                })
                // Opens the menu for the work itself, with ischild set to false and the answer
                // entry allowed.
                binding.imTitleMores.delayClick {
                    viewModel.work?.let { work ->
                        showMoreWindow(binding.viewTop, work.resourceId, viewModel.resType, work.isOwn, false)
                    }
                }
                // The comment, emoji and share actions do nothing until the work has loaded,
                // because they need its resourceId or its images.
                binding.ivComment.delayClick {
                    if (viewModel.work != null) commentWindow(0, 0)
                }
                binding.tvComments.delayClick {
                    if (viewModel.work != null) commentWindow(0, 0)
                }
                binding.ivEmoj.delayClick {
                    if (viewModel.work != null) commentWindow(0, 0, true)
                }
                binding.imShare.delayClick {
                    if (viewModel.work != null) share(null)
                }
                binding.imTitleHead.delayClick {
                    viewModel.work?.let { work ->
                        work.user?.let { it -> goUserInfo(it.id.toString()) }
                    }
                }
                // Any emission shows the coin dialog, but only once a work is loaded.
                viewModel.baseEvent.observe(this, Observer {
                    if (viewModel.work != null) showCoinDialog()
                })
                binding.ivBack.delayClick {
                    onBackPressed()
                }
                binding.ivLikeRemind.delayClick {
                    SPUtils.getInstance().put("remind_like_guide", false)
                    binding.ivLikeRemind.visibility = View.GONE
                }
                // Each emission hands the list it carries to the comment adapter.
                viewModel.commentEvent.observe(this, Observer {
                    commentAdapter.updateData(it)
                })
                binding.load.setOnRefreshListener {
                    viewModel.request()
                }
                // Returns false so the list still scrolls normally. The listener only watches the
                // gesture.
                binding.listView.setOnTouchListener { v, event ->
                    vt.addMovement(event)
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            sx = event.rawX
                            sy = event.rawY
                        }
                        MotionEvent.ACTION_UP -> {
                            // 按抬手时的纵向速度显示或隐藏顶部作者栏
                            vt.computeCurrentVelocity(1000)
                            if (vt.yVelocity <= -500) {
                                viewModel.showHead.set(1f)
                            } else if (vt.yVelocity > 500) {
                                viewModel.showHead.set(0f)
                            }
                            // Clearing here keeps the next gesture's velocity from including this
                            // gesture's movements.
                            vt.clear()
                        }
                        else -> {
                        }
                    }
                    false
                }
            }
        }
    }


    internal fun showCoinDialog() {
        // produceCoinDialog already calls show(), so on the first call isShowing is true and the
        // early return skips a second show. Later calls re-show the same dialog once it has been
        // hidden.
        if (coinDialog == null) coinDialog = produceCoinDialog()
        coinDialog?.let {
            if (it.isShowing) return
            it.show()
        }
    }

    private fun produceCoinDialog(): Dialog {
        // The din.ttf asset font is applied only to the two amount labels, and an empty
        // BitmapDrawable is set as the window background.
        val dialog = Dialog(this)
        val inflate = dialog.layoutInflater.inflate(R.layout.dialog_coin, null)
        val typeface = Typeface.createFromAsset(assets, "din.ttf")
        inflate?.findViewById<TextView>(R.id.tv_ten)?.let { it.typeface = typeface }
        inflate?.findViewById<TextView>(R.id.tv_fifty)?.let { it.typeface = typeface }
        val window = dialog.window
        window?.setBackgroundDrawable(BitmapDrawable())
        dialog.setContentView(inflate)
        dialog.show()

        inflate.findViewById<View>(R.id.tv_more).setOnClickListener(CoinRuleClickListener)
        // The button listeners read the coinDialog field when clicked, not when built. The field
        // is still null at this point but has been assigned by the time a click can happen.
        inflate.findViewById<View>(R.id.tv_insert_ten).setOnClickListener(object : OnClickListener() {

            override fun onClick(v: View) {
                viewModel?.startCoin(10, coinDialog)
            }
        })
        inflate.findViewById<View>(R.id.tv_insert_fifty).setOnClickListener(object : OnClickListener() {

            override fun onClick(v: View) {
                viewModel?.startCoin(50, coinDialog)
            }
        })
        return dialog
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followChange(event: FollowChangeEvent){
        viewModel?.work?.user?:return
        if(event.userId== viewModel?.work?.user?.id.toString()){
            viewModel?.isObservable?.set(event.isFollow)
        }
    }

    /**
     * 评论有更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyComment(event: CommentUpdateEvent){
        // Passes the event's three fields to dealComment.
        dealComment(event.commentId, event.replyId, event.json)
    }
    /**
     * 分享
     */
    fun share(platName: String?) {
        // Nothing happens unless a work is loaded and has at least one app image. The first image
        // supplies the thumbnail URL and its size.
        viewModel?.let { viewModel ->
            viewModel.work?.let { work ->
                work.appImages.let {
                    if(it.isNullOrEmpty()){
                        return
                    }
                }
                val images = work.appImages.get(0)
                // The share link is the question detail page for COACH_QUESTION and the work
                // detail page otherwise, with the work's resourceId put in place of {id}.
                val url = if (viewModel.resType == ResType.COACH_QUESTION) WebUrl.questionDetail.replace("\\{id\\}".toRegex(), work.resourceId.toString()) else WebUrl.workDetail.replace("\\{id\\}".toRegex(), work.resourceId.toString())
                val share = Share.builder(this)
                    .setResType(1)
                    .setTitle(work.title)
                    .setCopy(true)
                    .setInform(true)
                    .setDescription(work.description)
                    .setUrl(url)
                    .setImgUrl(images.url)
                    .setWidth(images.width)
                    .setHeight(images.height)
                    .setFunctionListener(QuestionInfoShareListener(viewModel, this, ""))
                    .build()
                // Share success calls back to shareSuccess on this activity.
                share.setShareListener(this)
                /**
                 * 分享点击
                 */
                if (platName.isNullOrEmpty()) {
                    share.showShareWindow()
                } else {
                    share.toShare(platName)
                }
            }
        }
    }




    /**
     * 更多评论
     */
    override fun more(resourceId: Long, type: Int, isOwn: Boolean) {
        // The window is anchored on tvTitleAttention with ischild true, so it is the comment-level
        // variant.
        binding?.run {
            showMoreWindow(this.tvTitleAttention, resourceId, type, isOwn, true)
        }
    }
    //答复
    override fun answer(commentId: Long) {
        // Both answer and comment open the comment window with the given id as commentId and no
        // reply user.
        commentWindow(commentId, 0)
    }
    //评论
    override fun comment(id: Long) {
        commentWindow(id, 0)
    }
    /**
     * 编辑作业或作品
     */
    override fun edit(commentId: Long, resType: Int) {
        // When the loaded work is not modifiable, a toast matching resType is shown and nothing
        // opens. If there is no view model or work yet, the check is skipped and the edit page
        // opens.
        viewModel?.let { viewModel ->
            viewModel.work?.let { work ->
                if (!work.isModifiable) {
                    if (resType == ResType.COACH_QUESTION) {
                        ToastUtils.showShort("当前作业状态不可编辑")
                    } else {
                        ToastUtils.showShort("当前作品状态不可编辑")
                    }
                    return
                }
            }
        }
        if (resType == ResType.COACH_QUESTION) {
            // The homework edit URL uses a {id} placeholder, while the work edit URL below uses
            // :id.
            val url = WebUrl.editHomeWork.replace("\\{id\\}".toRegex(), commentId.toString())
            val args = Bundle().apply {
                this.putString("web_url", url)
                this.putString("web_title", "编辑作业")
            }
            ActivityUtils.startActivity(args, WebActivity::class.java)
        } else {
            val url = WebUrl.userWorkEdit.replace(":id".toRegex(), commentId.toString())
            val args = Bundle().apply {
                this.putString("web_url", url)
                this.putString("web_title", "编辑作品")
            }
            ActivityUtils.startActivity(args, WebActivity::class.java)
        }
    }

    override fun shareSuccess() {
        // Only counts the share when someone is logged in and is the work's author. The account id
        // is compared with the author id as a string.
        viewModel ?: return
        viewModel?.work ?: return
        if (LoginManager.needLogin()) return
        if (viewModel!!.work?.user?.id == LoginManager.getAccountInfo()?.id.toString()) {
            MineApi.getInstance().shareWorks { }
        }
    }

    override fun inform(content: String) {

        // Reports the loaded work using its resourceId and resourceType together with the chosen
        // content. It returns early if no work is loaded.
        viewModel?.work ?: return
        viewModel?.let { viewModel ->
            viewModel.work?.let { work ->
                DynamicApi.getInstance()?.inform(work.resourceId, work.resourceType, content, InformSuccessListener)
            }
        }
    }


    private fun showMoreWindow(v: View, resourceId: Long, type: Int, isOwn: Boolean, ischild: Boolean) {
        // Overload that always allows the answer entry.
        showMoreWindow(v, resourceId, type, isOwn, ischild, true)
    }

    fun showMoreWindow(v: View, resourceId: Long, type: Int, isOwn: Boolean, ischild: Boolean, isNeedAnswer: Boolean) {
        // Menu entries depend on who owns the item. For anything but COACH_REPLY, the owner gets
        // edit and delete, and others get reply (when isNeedAnswer is true) and report. For
        // COACH_REPLY, the owner gets reply and delete, and others get reply and report. The
        // window is shown centred.
        val builder = InformWindow.Builder()
        builder.setContext(this)
        builder.setInformId(resourceId)
        builder.setResType(type)
        builder.setIsChild(ischild)
        builder.setListener(this)
        builder.addList(mutableListOf<String>().apply {
            if (type != ResType.COACH_REPLY) {
                //作品，作业，问答
                if (isOwn) {
                    this.add("编辑")
                    this.add("删除")
                } else {
                    //别人的作品没回复
                    if (isNeedAnswer) this.add("回复")
                    this.add("举报")
                }
            } else {
                //针对评论
                if (isOwn) {
                    this.add("回复")
                    this.add("删除")
                } else {
                    this.add("回复")
                    this.add("举报")
                }
            }
        })
        builder.build().showAtLocation(v, Gravity.CENTER, 0, 0)
    }

    /**
     * Needs a loaded work for its resourceId. A commentId of 0 targets the work itself, which
     * matches dealComment treating 0 as a new top-level comment. ivEmoj is the only caller here
     * that passes true for showFace.
     */
    internal fun commentWindow(commentId: Long, replyUserId: Long, showFace: Boolean = false) {
        //显示评论弹出框
        viewModel?.let { viewModel ->
            viewModel.work?.let {
                binding?.run {
                    CommentWindow(this@QuestionInfoActivity, viewModel.resType, it.resourceId, commentId, replyUserId, showFace).showAtLocation(this.tvTitleAttention, Gravity.BOTTOM, 0, 0)
                }
            }
        }
    }


    /**
     * 对数据添加或者删除评论或者答复
     */
    private fun dealComment(commentId: Long, replyId: Long, json: String) {
        val list = commentAdapter.getData()
        if (json.isNullOrEmpty()) {
            //供删除使用
            if (commentId > 0) {
                list.forEachIndexed { index, commentBean ->
                    if (commentBean.id == commentId) {
                        //是该条你评论的评论
                        if (replyId > 0) {
                            val replies = commentBean.replies
                            replies.forEachIndexed { i, replie ->
                                if (replie.id == replyId) {
                                    replies.removeAt(i)
                                    commentAdapter.notifyItemChanged(index + 1)
                                    return
                                }
                            }
                        } else {
                            list.removeAt(index)
                            commentAdapter.notifyItemRemoved(index + 1)
                            commentAdapter.notifyItemRangeChanged(index + 1, list.size - index)
                        }
                        return
                    }
                }
            }
            return
        }
        val bean = GsonUtils.jsonToBean(json, CommentBean::class.java)
        // A commentId of 0 puts the new comment first, at adapter position 1. The string count is
        // parsed and incremented, so "12" becomes "13".
        if (commentId == 0L) {
            list.add(0, bean)

            commentAdapter.notifyItemInserted(1)
            commentAdapter.notifyItemRangeChanged(1, list.size)
            viewModel?.let {
                it.count.get()?.let { count ->
                    val num = Integer.parseInt(count)
                    it.count.set((num + 1).toString())
                }
            }
        } else {
            list.forEachIndexed { index, commentBean ->
                if (commentBean.id == commentId) {
                    //是你评论的答复
                    commentBean.replies.add(0, bean)
                    commentAdapter.notifyItemChanged(index + 1)
                    return
                }
            }
        }
        binding?.let {

            // The 500 ms delay leaves time for the insertion to settle before the list scrolls to
            // the first comment.
            it.listView.postDelayed(Runnable {
                it.listView.scrollToPosition(1)
            }, 500)
        }
        supportFragmentManager.beginTransaction()
    }

    override fun delete(commentId: Long, resType: Int) {
        /*回复 */
        if (resType == ResType.COACH_REPLY) {
            DynamicApi.getInstance().deleteComment(commentId) {
                viewModel?.let {
                    it.getCommentCount()
                    val data = commentAdapter.getData()
                    for (index in 0 until data.size) {
                        val comment = data[index]
                        if (comment.id == commentId) {
                            data.removeAt(index)
                            commentAdapter.notifyItemRemoved(index + 1)
                            commentAdapter.notifyItemRangeChanged(index + 1, data.size - index)
                            break
                        }
                    }
                    ToastUtils.showShort("删除成功")
                }
            }
        } else {
            showDialog(resType, commentId.toInt())
        }
    }

    /**
     * 删除作业或作品
     */
    private fun showDialog(resType:Int,commentId:Int) {
        // Confirming deletes a homework for COACH_QUESTION and a work otherwise, through the view
        // model. Cancelling does nothing here.
        val builder = NormalDialog.Builder(this).setComfirmColor(R.color.color_2EB8D0).setCancelText("取消").setComfirmText("确认").warm()
        if (resType == ResType.COACH_QUESTION) {
            builder.setMessage("你正在删除作业，你确定要删除嘛？")
        } else {
            builder.setMessage("你正在删除作品，你确定要删除嘛？")
        }
        showNormalDialog(builder,object : OnDialogClickListener{
            override fun confirm(view: View?) {
                if (resType == ResType.COACH_QUESTION) {
                    viewModel?.deleteHomwWork(commentId.toLong())
                } else {
                    viewModel?.deleteWork(commentId.toLong())
                }
            }
        })
    }
    /**
     * 跳转到用户主页
     */
    fun goUserInfo(userId: String) {
        // The id travels as a string under "userId".
        val bundle = Bundle()
        bundle.putString("userId", userId)
        ActivityJumpUtils.toActivity(this, UserInfoActivity::class.java, false, bundle)
    }

    override fun onDestroy() {
        // Cleanup undoes what this class set up: it dismisses the coin dialog, unregisters from
        // EventBus, recycles the velocity tracker and detaches every callback recorded by track.
        super.onDestroy()
        coinDialog?.let {
            it.dismiss()
            coinDialog = null
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        vt?.recycle()
        propertyCallbacks.forEach { (source, callback) -> source.removeOnPropertyChangedCallback(callback) }
        propertyCallbacks.clear()
    }

    private fun goCommentDetail(resType: Int,workId: Long,commentId: Long) {
        val bundle = Bundle()
        bundle.putInt("resType", resType) //判断是作业还是作品的表示
        // The work id is sent under the key "workUserId", together with the type and the main
        // comment id.
        bundle.putLong("workUserId", workId)
        bundle.putLong("mainCommentId", commentId)
        val intent = Intent(this, CommentDetailActivity::class.java)
        intent.putExtras(bundle)
        ActivityUtils.startActivity(intent)
    }
    /**
     * Called on every flushView emission that has a work. Both hide steps are posted with the same
     * 100 ms delay.
     */
    fun hideHolder(){
        binding?.let {
            it.ivHolderWork.postDelayed(Runnable {
                it.ivHolderWork.visibility = View.GONE
            }, 100)
            // The placeholder's white background goes with it, or it would hide the work.
            it.ivHolderWork.postDelayed(HolderHideRunnable(it), 100)
        }
    }
}
