/*
 * Drives the study-space page, which shows the learner's selected class, its schedule ticker, a
 * study-days ring, a question-progress ring and the current course. Data flows from loadClass to
 * updateClassNames, then loadClassDetail, then updateSchedule and loadStudentArchives, and finally
 * updateArchiveView. Each step runs in the previous request's callback. Pop-up windows (a
 * first-visit guide, an open-class poster and a teacher-evaluation prompt) are queued through
 * executeWindow and a set of showing/pending flags; each window's close handler calls
 * executeWindow again so that the next one can appear. A separate timer shows a queue of manager
 * QR-code dialogs one after another while the page is visible.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.AnswerQuestion
import cn.com.wellevia.api.bean.CourseStates
import cn.com.wellevia.api.bean.Courses
import cn.com.wellevia.api.bean.MyClass
import cn.com.wellevia.api.bean.MyClassDetail
import cn.com.wellevia.api.bean.StudentArchives
import cn.com.wellevia.api.bean.Teachers
import cn.com.wellevia.api.bean.event.AccountChangeEvent
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.FragmentStudySpaceBinding
import cn.com.wellevia.module.common.api.CommonApi
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi
import cn.com.wellevia.module.learnspace.bean.ManagerQrCodeBean
import cn.com.wellevia.module.learnspace.dialog.ManagerQrCodeDialog
import cn.com.wellevia.module.learnspace.ui.activity.ClassInformActivity
import cn.com.wellevia.module.learnspace.ui.activity.LeaveManagerActivity
import cn.com.wellevia.module.learnspace.ui.activity.RelearnManagerActivity
import cn.com.wellevia.module.learnspace.ui.activity.StudyDetailActivity
import cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainPreviewActivity
import cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity
import cn.com.wellevia.module.learnspace.ui.adapter.QuestionAnswerAdapter
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.player.ui.PlayerActivity
import cn.com.wellevia.ui.dialog.EvaluationDialog
import cn.com.wellevia.utils.CircularProgressView
import cn.com.wellevia.utils.DayUtil
import cn.com.wellevia.utils.QwkProtocol
import cn.com.wellevia.widget.guideview.Component
import cn.com.wellevia.widget.guideview.Guide
import cn.com.wellevia.widget.guideview.GuideBuilder
import cn.com.wellevia.window.OpenClassWindow
import com.baidu.mobstat.StatService
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.PreciseComputeUtil
import com.norrivio.baselib.util.RxTimer
import com.norrivio.baselib.util.SPUtils
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.widget.NormalDialog
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The selected class is held as groupClassId, courseId and teacherId. The click handlers and
 * openWeb read these fields when a click happens, so they use whatever the last loaded detail and
 * archive set.
 */
class StudySpaceFragment : BaseFragments<FragmentStudySpaceBinding, BaseViewModel<*>>() {

    /**
     * Besides returning the layout, this reports a page-view event to both the Umeng and Baidu
     * analytics SDKs each time the layout is requested.
     */
    override fun loadViewLayout(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        MobclickAgent.onEvent(activity, "study_space_new")
        StatService.onEvent(activity, "study_space_new", "新版学习空间")
        return R.layout.fragment_study_space
    }

    /**
     * These flags form the pop-up queue. The "Showing" flags block executeWindow while a window is
     * open; showOpenClass marks a poster waiting to be shown; checkShowWindow defers the next
     * executeWindow to onResume.
     */
    var evaShowing = false
    var guideShowing = false
    var showOpenClass = false
    var openClassShowing = false
    var checkShowWindow = false//自动检查窗口
    /**
     * Holds only the last guide step, which is the one not dismissed automatically, so that its
     * own click handler can close it.
     */
    var guide: Guide? = null

    /**
     * Index into marqueeList of the ticker entry to show at the next fade. The animator listeners
     * advance it and wrap it to 0.
     */
    var marqueePos = 0
    /**
     * Index into classList and classNameList of the selected class. It is saved under
     * "userSelectClass" so the choice survives restarts.
     */
    internal var classPos = 0

    private var groupClassId: Int = 0//班级ID
    private var courseId: Int = 0//课程ID
    private var teacherId: Int = 0//老师ID
    /**
     * Set when the page is reached while logged out or when an AccountChangeEvent arrives.
     */
    private var needRefresh = false

    private var visibleToUser = false

    /**
     * When the page becomes visible it either shows the intro web view (not logged in) or reloads
     * everything and starts the QR-code queue. When hidden, it closes the app-evaluation dialog
     * and stops any pending QR-code timer, so no dialog appears over another tab.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        this.visibleToUser = isVisibleToUser
        if (!isVisibleToUser) {
            evaDialog?.dismiss()
            // Stopping marqueeTimer here stops the QR-code queue (this timer does not drive the
            // ticker), so a queued dialog does not open while another page is in front.
            marqueeTimer.cancel()
        } else {
            if (LoginManager.needLogin()) binding?.web?.visibility = View.VISIBLE
            else {
                initData()
                showManagerQrCode()
            }
        }
    }

    /**
     * The guide sequence sets checkShowWindow when it ends. It is consumed here, once, so the
     * remaining pop-ups run only after the user returns to this page.
     */
    override fun onResume() {
        super.onResume()
        if (checkShowWindow) {
            checkShowWindow = false
            executeWindow()
        }
    }

    override fun onDestroy() {
        rxTimer?.cancel()
        rxTimer = null
        super.onDestroy()
    }

    override fun initView() {
        val binding = this.binding
        val params = binding.progressQuestion.layoutParams
        //第一块卡片的宽度
        val dp10 = DisplayUtils.dp2px(context, 10f)

        // The ring height is a quarter of the width left after 106dp of margins, plus 10dp. For
        // example, on a 1080px screen at density 3: (1080 - 318) / 2 / 2 = 190 by integer
        // division, plus 30 gives 220px.
        val width = (ScreenUtils.getScreenWidth() - DisplayUtils.dp2px(context, 106f)) / 2 / 2
        params.height = width + dp10
        binding.progressQuestion.layoutParams = params

        val paramsStudy = binding.progressStudy.layoutParams
        paramsStudy.height = width + dp10
        binding.progressStudy.layoutParams = paramsStudy

        initScheduleAnimator()

        binding.load.setEnableLoadMore(false)
        binding.load.setEnableOverScrollDrag(true)
        binding.load.setEnableOverScrollBounce(true)

        // Picking a class updates the label and groupClassId, loads that class's detail, and saves
        // the position so updateClassNames restores it next time.
        classPicker = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, v ->
            classPos = options1
            showClassName(classNameList[options1])
            groupClassId = classList[options1].groupClassId
            // Re-arms the evaluation check, so executeWindow asks about teacher evaluation once
            // for each class the user switches to.
            checkEva = true
            loadClassDetail(groupClassId.toString())
            SPUtils.put("userSelectClass", classPos)
        }).setSubmitText("确定").setSubmitColor(resources.getColor(R.color.color_2EB8D0))
            .setCancelText("取消").setCancelColor(resources.getColor(R.color.color_cccccc))
            .setLineSpacingMultiplier(2.5f).build<String>()

        // The intro page is loaded up front so it is ready when loadClass or a logged-out visit
        // makes the web view visible.
        binding.web.loadUrl(WebUrl.learnZoneIntroduction)
    }

    private lateinit var animator: ObjectAnimator

    /**
     * The ticker is an alpha fade of 1 to 0 to 1 over 1s. The text is swapped while it is nearly
     * invisible and the index advances when the fade ends. rxTimer starts a new fade every 4s.
     */
    private fun initScheduleAnimator() {
        animator = ObjectAnimator.ofFloat(binding.tvSchedule, "alpha", 1f, 0f, 1f)
        animator.duration = 1000
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            // Runs after the text has already been swapped for this cycle, so the next fade shows
            // the following entry. With 3 entries the position goes 0, 1, 2, 0.
            override fun onAnimationEnd(animation: Animator?) {
                if (marqueeList.isNullOrEmpty()) return
                marqueePos++
                if (marqueePos >= marqueeList.size) {
                    marqueePos = 0
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {

            }
        })
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            if (marqueeList.isNullOrEmpty()) return@AnimatorUpdateListener
            val value = animation.animatedValue as Float
            // Alpha drops below 0.1 only around the middle of the fade, so the text changes while
            // it is almost invisible. The red dot follows the unRead flag of the entry.
            if (value < 0.1f) {
                // updateSchedule can shrink marqueeList without resetting marqueePos, so the index
                // is re-clamped before use.
                if (marqueePos > marqueeList.size - 1) {
                    marqueePos = 0
                }
                val data = marqueeList[marqueePos]
                binding.point.visibility = if (data.unRead) View.VISIBLE else View.GONE
                binding.tvSchedule.text = data.message
            }
        })
        rxTimer = RxTimer()
        // Each tick skips while a fade is still running, so fades never overlap.
        rxTimer?.interval(4000) {
            if (marqueeList.isNullOrEmpty() || animator.isRunning) {
                return@interval
            }
            // With a single entry, or the empty-schedule placeholder, refreshMarqueeText has
            // already set the text and there is nothing to rotate.
            if (marqueeList.size == 1 || marqueeList[0].message == "暂无日程安排") {
                return@interval
            }
            animator.start()
        }
    }

    override fun initEvent() {
        // initEvent can run again on the same instance, and registering twice with EventBus
        // throws, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.apply {
            cardOne.delayClick {
                ActivityUtils.startActivity(Bundle().apply {
                    putString("classId", groupClassId.toString())
                }, StudyDetailActivity::class.java)
            }
            cardTwo.delayClick {
                ActivityUtils.startActivity(Bundle().apply {
                    putString("id", courseId.toString())
                    putString("classId", groupClassId.toString())
                }, PlayerActivity::class.java)
            }
            explainAll.delayClick {
                ActivityUtils.startActivity(Bundle().apply {
                    putString("class_id", groupClassId.toString())
                    // createAt is read at click time, so it is null until the class detail has
                    // loaded.
                    putString("createDate", classDetail?.createAt)
                }, ExplainPreviewActivity::class.java)
            }
            cardThree.delayClick {
                // Does nothing when the class has no work explanation.
                classDetail?.workExplain?.apply {
                    ActivityUtils.startActivity(Bundle().apply {
                        putString("explainId", id.toString())
                    }, ExplainVideoActivity::class.java)
                }
            }
            cardFour.delayClick { openWeb(WebUrl.solution) }
            // Returning true consumes every touch, so the question list neither scrolls nor passes
            // clicks to its items; any finger lift over it opens the solution page.
            listQuestion.setOnTouchListener { _: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_UP) {
                    openWeb(WebUrl.solution)
                }
                true
            }
            lnCommitQuestion.delayClick { openWeb(WebUrl.homeWorkList) }
            // Scrolls to the top and reloads both the class list and the layout blocks. Only
            // loadZone's success callback ends the refresh indicator.
            load.setOnRefreshListener {
                scroll.scrollTo(0, 0)
                loadClass()
                loadZone()
            }
            viewSwitchClass.delayClick {
                if (classNameList.isNullOrEmpty()) {
                    return@delayClick
                }
                openPicker(classNameList, viewSwitchClass, classPos)
            }
            tvAskQuestion.delayClick { openWeb(WebUrl.editSolution) }//我要提问
            progressBg.delayClick {
                // Needs both a class and a loaded archive, because ClassInformActivity receives
                // the archive id.
                if (groupClassId == 0 || archives == null) {
                    return@delayClick
                }
                // Clearing the flags here hides the red dot the next time the ticker redraws an
                // entry.
                for (item in marqueeList) {
                    item.unRead = false
                }
                ActivityUtils.startActivity(Bundle().apply {
                    putInt("classId", groupClassId)
                    putInt("archiveId", archives?.id ?: 0)
                }, ClassInformActivity::class.java)
            }
            guideQuestionAll.delayClick { openWeb(WebUrl.course) }
            ivSignature.delayClick { openSignature() }
            ivHint.delayClick { showLearningDays() }
        }
    }

    /**
     * The same picker instance is reused, so the list is reset on every open and the current
     * selection is preselected.
     */
    internal fun openPicker(list: List<String>, view: View, pos: Int) {
        classPicker?.apply {
            setPicker(list)
            setSelectOptions(pos)
            show(view)
        }
    }

    /**
     * For logged-out users it shows the intro and stops. Otherwise it starts the class chain and
     * the layout request in parallel.
     */
    override fun initData() {
        if (LoginManager.needLogin()) {
            binding?.web?.visibility = View.VISIBLE
            binding?.web?.loadUrl(WebUrl.learnZoneIntroduction)
            needRefresh = true
            return
        }
        loadClass()
        loadZone()
    }

    private fun loadClass() {
        // The web view doubles as the empty state: it is shown when the user has no class and
        // hidden once a class exists. Only a non-empty list reaches updateClassNames, which relies
        // on that.
        LearnSpaceApi.getInstance().getMyClass(object : BaseResponseListener<JSONArray> {
            override fun onSuccess(data: JSONArray) {
                classList = GsonUtils.jsonToBean(
                    data.toString(),
                    object : TypeToken<List<MyClass>>() {}.type
                )
                if (classList.isEmpty()) {
                    binding?.web?.visibility = View.VISIBLE
                } else {
                    binding?.web?.visibility = View.GONE
                    updateClassNames(classList)
                }
            }
        })
    }

    private fun loadZone() {
        // Requests two named layout blocks and hands the result to ZoneListResponseListener with
        // this fragment, so that listener can call back into functionJump and the public fields.
        binding?.let {
            CommonApi.getInstance().commonLayout(
                arrayOf("LEARN_ZONE_CLASS_V2.7.64", "LEARN_ZONE_MINE"),
                object : BaseResponseListener<JSONObject> {
                    override fun onSuccess(data: JSONObject) {
                        // The pull-to-refresh indicator is ended here and not in loadClass.
                        it.load.finishRefresh()
                        ZoneListResponseListener(it, this@StudySpaceFragment).onSuccess(data)
                    }
                }
            )
        }
    }

    //处理功能跳转链接
    fun functionJump(url: String?) {
        // Fills ":id" in a function link with the group class id. Note links instead get the learn
        // class id, or the literal text "null" when the detail has none.
        url?.run {
            var id = groupClassId.toString()
            if (url.contains(noteUrl)) {
                id = if (classDetail?.learnClassId != null) classDetail?.learnClassId.toString() else "null"
            }
            val newUrl = this.replace(":id".toRegex(), id)

            // The leave and re-study links open native screens with the current archive; every
            // other link goes to QwkProtocol with the substituted URL.
            if (url.contains(restManagerUrl)) {//休学
                openLeaveManager(archives)
            } else if (url.contains(resetManagerUrl)) {//重修
                openRelearnManager(archives)
            } else
                QwkProtocol.handleUrl(context, newUrl)
        }
    }

    /**
     * Read once when the fragment is created. The dialog's handlers persist false, so the guide is
     * offered only on the first visit.
     */
    var showGuide = SPUtils.get("firstEnterDevilClass", true) as Boolean

    /**
     * Shows at most one pop-up per call. Nothing is shown without a class detail, while the page
     * is hidden, or while any window is open. Otherwise the priority is the first-visit guide,
     * then the open-class poster, then the teacher-evaluation check. Each window's close path
     * calls this again, which chains them.
     */
    fun executeWindow() {
        if (classDetail == null)
            return
        when {
            !visibleToUser -> return
            guideShowing -> return
            openClassShowing -> return
            evaShowing -> return
            // guideShowing stays true through the whole multi-step guide. Only the last step
            // clears it, which keeps the other pop-ups blocked until the guide ends.
            showGuide && !guideShowing -> {
                showGuide = false
                guideShowing = true
                NormalDialog.Builder(context)
                    .setTitle("欢迎加入魔鬼班！")
                    .setMessage("立即了解一下魔鬼班的功能吧")
                    .setListener(object : OnDialogClickListener {
                        // Starts the guide chain. Here guideShowing is left set, and
                        // showGuideProgress's dismiss clears it.
                        override fun confirm(v: View?) {
                            SPUtils.put("firstEnterDevilClass", false)
                            //引导展示
                            showProgressGuide()
                        }

                        // Declining ends the guide at once, so the flag is cleared and the next
                        // pop-up in the queue is tried.
                        override fun cancel(v: View?) {
                            SPUtils.put("firstEnterDevilClass", false)
                            guideShowing = false
                            executeWindow()
                        }
                    })
                    .setComfirmColor(R.color.color_2EB8D0)
                    .setCancelColor(R.color.color_999990)
                    .setCancelText("不用了")
                    .setComfirmText("立即开始")
                    .warm()
                    .create()
                    .show()
            }
            //开班弹窗
            showOpenClass && !openClassShowing -> {
                // showOpenClassWindow clears showOpenClass only when it really shows the poster.
                // If the poster data is missing the flag stays set, and later calls keep choosing
                // this branch.
                showOpenClassWindow()
            }
            (checkEva && !evaShowing) && classStatus != 2 && !showEva -> {
                // checkEva is consumed before the request, so each class selection asks only once.
                // evaShowing blocks the queue until the answer arrives. Classes with status 2, or
                // a session that already showed the dialog, skip this step.
                checkEva = false
                evaShowing = true
                checkTeacherEvaluation(groupClassId)
            }
        }
    }

    /**
     * Parallel to classNameList: the same index in both refers to the same class, and classPos
     * indexes both.
     */
    private var classList: List<MyClass> = emptyList()//我的班级列表
    internal var classNameList = listOf<String>()//班级名称
    private var classDetail: MyClassDetail? = null//班级详情对象

    /**
     * A ticker entry: the text to show and whether the red unread dot appears with it.
     */
    data class MarQueeData(
        var unRead: Boolean = false,//消息红点标记，true展示
        var message: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the unread flag as 1 or 0 and then the message; createFromParcel must read them
         * in this same order.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(if (unRead) 1 else 0)
            parcel.writeString(message)
        }

        class Creator : Parcelable.Creator<MarQueeData> {
            override fun createFromParcel(parcel: Parcel): MarQueeData {
                // Any non-zero int counts as unread, and a null message becomes an empty string.
                return MarQueeData(parcel.readInt() != 0, parcel.readString() ?: "")
            }

            override fun newArray(i: Int): Array<MarQueeData?> {
                return arrayOfNulls(i)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MarQueeData> = Creator()
        }
    }

    /**
     * Builds "learnClassName-groupClassName" labels, restores the saved selection, and starts
     * loading that class's detail. Callers pass a non-empty list, because classNameList[classPos]
     * is read directly.
     */
    private fun updateClassNames(list: List<MyClass>) {
        val names = mutableListOf<String>()
        list.forEach {
            names.add("${it.learnClassName}-${it.groupClassName}")
        }
        classNameList = names
        binding?.apply {
            // The "more" arrow appears only when there is more than one class to switch between.
            val scale = if (classNameList.size > 1) View.VISIBLE else View.GONE
            ivClassMore.visibility = scale
            //获取上次记录的班级
            classPos = SPUtils.get("userSelectClass", 0) as Int
            // A saved position can be out of range after classes are removed. For example, saved 3
            // with only 2 classes falls back to 0.
            if (classPos > classNameList.size - 1) classPos = 0
            showClassName(classNameList[classPos])//展示选中班级
            groupClassId = list[classPos].groupClassId
            checkEva = true
            loadClassDetail(groupClassId.toString())
        }
    }

    /**
     * Asks the server whether to prompt for teacher evaluation. Every path clears evaShowing,
     * either at once or when the prompt closes; otherwise executeWindow would stay blocked.
     */
    private fun checkTeacherEvaluation(groupClassId: Int) {
        LearnSpaceApi.getInstance()
            .check_teacher_evaluation(groupClassId.toString(), object : BaseResponseListener<Boolean> {
                override fun onSuccess(data: Boolean) {
                    handleEvaluation(data)
                }

                // On failure the queue is unblocked without retrying; checkEva is already false,
                // so the check waits for the next class selection.
                override fun onFail(msg: String?) {
                    evaShowing = false
                }

                private fun handleEvaluation(showDetail: Boolean) {
                    if (showDetail) {
                        showTeacherEvaluationDialog()
                    } else {
                        // The queue is released before the optional app-rating dialog. That dialog
                        // is not tracked by evaShowing, so another pop-up may open alongside it.
                        evaShowing = false
                        executeWindow()
                        // The rating dialog is offered once per install. The flag is persisted
                        // only when the dialog is actually delivered to the consumer.
                        if (SPUtils.get("APP_ANDROID_LEARN_ZONE", false) as Boolean) return
                        EvaluationDialog.evaluation(
                            "APP_ANDROID_LEARN_ZONE",
                            requireActivity(),
                            object : Consumer<Dialog> {
                                override fun accept(dialog: Dialog) {
                                    handleDialog(dialog)
                                }

                                private fun handleDialog(dialog: Dialog?) {
                                    // Kept so that setUserVisibleHint can close it when the page
                                    // is hidden.
                                    evaDialog = dialog
                                    SPUtils.put("APP_ANDROID_LEARN_ZONE", true)
                                }
                            }
                        )
                    }
                }
            })
    }

    private var evaDialog: Dialog? = null
    /**
     * Once the teacher-evaluation prompt has been shown, this stays true for the fragment's
     * lifetime, so executeWindow never prompts again in this session.
     */
    var showEva = false

    private fun showTeacherEvaluationDialog() {
        // The flag is set before the dialog opens, so a reload of the class detail cannot queue a
        // second prompt.
        showEva = true
        NormalDialog.Builder(context)
            .setMessage("你对本月的教学是否满意呢？")
            .setDetail("你的意见对我们很重要，快点评价吧！")
            .setComfirmColor(R.color.color_2EB8D0)
            .setCancelText("晚点再说")
            .setComfirmText("立即评价")
            .warm()
            .setListener(object : OnDialogClickListener {
                override fun confirm(view: View?) {
                    evaShowing = false
                    openWeb(WebUrl.teacherEvaluation)
                    executeWindow()
                }

                override fun cancel(v: View?) {
                    evaShowing = false
                    executeWindow()
                }
            })
            .create()
            .show()
    }

    private var classStatus = 0

    /**
     * Shows only the part after the last "-", cut to 5 characters plus "...". For example,
     * "Math-Evening Group" becomes "Evening Group" and then "Eveni...".
     */
    private fun showClassName(newName: String) {
        var className = newName
        val split = className.split("-")
        if (split.size > 1) {
            className = split[split.size - 1]
        }
        if (className.length > 5) {
            className = className.substring(0, 5) + "..."
        }
        binding.tvClass.text = className
    }

    private var rxTimer: RxTimer? = null
    private var archives: StudentArchives? = null
    /**
     * Stores the detail and its status, lets executeWindow react, redraws the schedule, and then
     * loads the student archive. The archive request needs the detail already stored, because
     * updateArchiveView and showOpenClassWindow read classDetail.
     */
    private fun loadClassDetail(classId: String) {
        if (StringUtils.isEmpty(classId)) {
            return
        }
        LearnSpaceApi.getInstance()
            .getMyClassDetail(classId, object : BaseResponseListener<String> {
                override fun onSuccess(data: String) {
                    handleDetail(data)
                }

                private fun handleDetail(data: String) {
                    // classDetail must be set before executeWindow, which returns early while it
                    // is null.
                    val detail = GsonUtils.jsonToBean(data, MyClassDetail::class.java)
                    classDetail = detail
                    classStatus = detail.status
                    executeWindow()
                    updateSchedule(detail)
                    loadStudentArchives(classId)
                }
            })
    }

    /**
     * Rebuilds the ticker from the upcoming schedules and the latest group message, fills the
     * explanation card and the question list, and picks the teacher whose id fills ":teacher_id"
     * in web links.
     */
    private fun updateSchedule(classDetail: MyClassDetail) {
        marqueeList.clear()
        for (futureSchedule in classDetail.futureSchedules) {
            val schedule = futureSchedule
            marqueeList.add(
                MarQueeData(
                    false,
                    "${schedule.alias} ${schedule.startTime} ${if (StringUtils.isEmpty(schedule.title)) "" else schedule.title}"
                )
            )
        }
        // The group message is appended after the schedules; its red dot shows when the server
        // marks it unread.
        if (classDetail.groupClassMessage != null) {
            val message = classDetail.groupClassMessage!!
            marqueeList.add(MarQueeData(!message.isHasRead, message.title))
        }
        // The placeholder keeps the ticker non-empty; the timer recognises its text and never
        // animates it.
        if (marqueeList.isEmpty()) {
            marqueeList.add(MarQueeData(false, "暂无日程安排"))
            binding.tvSchedule.setTextColor(context?.resources?.getColor(R.color.color_666666) ?: 0)
        } else {
            binding.tvSchedule.setTextColor(context?.resources?.getColor(R.color.color_333333) ?: 0)
        }
        refreshMarqueeText()
        binding.apply {
            val detail = classDetail.workExplain
            tvExplainEmpty.visibility = if (detail == null) View.VISIBLE else View.GONE
            detail?.apply {
                tvExplainName.text = title
                GlideImageLoader.getInstance()
                    .loadRoundImage(ivExplainFace.context, ivExplainFace, coverImageUrl)
            }
            // An empty question list gets a single prompt item, written into the detail object
            // itself.
            if (classDetail.groupSolutions.isNullOrEmpty()) {
                classDetail.groupSolutions = arrayListOf()
                classDetail.groupSolutions.add(AnswerQuestion().apply { title = "快来做第一个提问的人吧！" })
            }
            // Classes with status 3 use the companion teacher and others the lecturer. If none
            // matches, a default Teachers() supplies the id.
            val filterTeachers = classDetail.teachers.filter {
                if (classStatus == 3) {
                    it.role == "companion"
                } else {
                    it.role == "lecturer"
                }
            }
            val teacher = if (filterTeachers.isNotEmpty())
                filterTeachers[0]
            else
                Teachers()
            teacherId = teacher.id
            listQuestion.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            listQuestion.adapter = QuestionAnswerAdapter(classDetail.groupSolutions)
        }
    }

    /**
     * Shared by updateSchedule (writer), the animator listeners and the ticker timer (readers),
     * and the progressBg click, which clears the unread flags.
     */
    private var marqueeList: ArrayList<MarQueeData> = ArrayList()

    /**
     * Only a single entry is written directly; longer lists get their text from the fade
     * animation's update listener.
     */
    private fun refreshMarqueeText() {
        if (marqueeList.isEmpty()) {
            return
        }
        if (marqueeList.size == 1) {
            binding.tvSchedule.text = marqueeList[0].message
        }
    }

    /**
     * Built by updateArchiveView; while it is empty the hint icon does nothing.
     */
    private var learningDaysText = ""

    /**
     * A null archive is ignored, so the previous archive and study views stay as they were.
     */
    private fun loadStudentArchives(groupClassId: String) {
        LearnSpaceApi.getInstance()
            .getStudentArchives(groupClassId, object : BaseResponseListener<StudentArchives?> {
                override fun onSuccess(data: StudentArchives?) {
                    handleLoaded(data)
                }

                private fun handleLoaded(archive: StudentArchives?) {
                    archive?.let { handleArchives(it) }
                }
            })
    }

    /**
     * The archive is stored before any pop-up is queued, because showOpenClassWindow needs it.
     */
    private fun handleArchives(archive: StudentArchives) {
        archives = archive
        archive.run {
            if (archive.isShouldShowPoster) {//是否处进入班级首次弹窗
                showOpenClass = true
                executeWindow()
            }
            updateArchiveView(archive)
        }
    }

    /**
     * Shows the first poster image as a centered window. It gives up quietly when the archive,
     * detail, images or host activity are missing. Its dismiss listener restarts the pop-up queue.
     */
    fun showOpenClassWindow() {
        val archive = archives ?: return
        val classDetail = classDetail ?: return
        val posterImages = classDetail.posterImages ?: return
        val imgUrl = posterImages.firstOrNull() ?: return
        val activity = activity ?: return
        val mPicWindow = OpenClassWindow(
            activity,
            imgUrl,
            archive.id,
            classDetail.name ?: ""
        )
        mPicWindow.showAtLocation(binding.cardFive, Gravity.CENTER, 0, 0)
        // The pending flag is cleared only once the window is really showing.
        showOpenClass = false
        openClassShowing = true
        //设置popupWindow消失监听
        mPicWindow.setOnDismissListener {
            openClassShowing = false
            executeWindow()
        }
    }

    /**
     * Computes the start date, end date and remaining days of the archive, draws the study ring
     * and the day count, then finds the current course and totals the question progress. A null
     * archive only shows the first required course.
     */
    private fun updateArchiveView(archive: StudentArchives?) {
        val bd = binding ?: return
        //档案为空,展示首门必修课
        if (archive == null) {
            // Walks the stages in order and stops at the first non-elective course through
            // return@let.
            classDetail?.let {
                it.learnClass?.stages?.forEach { stage ->
                    stage.courses?.forEach { course ->
                        if (!course.isElective) {
                            courseId = course.courseId
                            bd.tvCourseName.text = course.courseName
                            GlideImageLoader.getInstance()
                                .loadRoundImage(context, bd.ivCourseFace, course.courseImageUrl)
                            return@let
                        }
                    }
                }
            }
            return
        }
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        var startDate: Date? = Date()//学习开始时间
        var endDate: Date? = Date()//档案结束时间
        var companionDate: Date? = null//陪跑开始时间
        var reviewStarts = 0

        try {
            classDetail?.apply {
                if (!classDetail!!.startAt.isNullOrEmpty()) {
                    val start = format.parse(classDetail!!.startAt)
                    val assign = format.parse(archive.assignAt)
                    // Study starts at whichever is later, the class start or the archive
                    // assignment. Both dates default to now when not set, and a parse error keeps
                    // whatever was assigned so far.
                    startDate = if (start?.after(assign) == true) start else assign
                }
                if (!archive.expiryAt.isNullOrEmpty()) {
                    endDate = format.parse(archive.expiryAt)
                }
                if (!archive.companionStartAt.isNullOrEmpty()) {
                    companionDate = format.parse(archive.companionStartAt)
                    // Companion days run from the companion start to the archive expiry.
                    reviewStarts = DayUtil.differDays(companionDate!!, endDate!!)
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // count is the total usable days from start to end, and rest is the days from now to the
        // end, both as DayUtil.differDays reports them.
        var count = DayUtil.differDays(startDate!!, endDate!!) //可用学习天数
        var rest = DayUtil.differDays(Date(), endDate!!)
        //剩余天数
        val endSpan = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        //档案时间
        learningDaysText = if (reviewStarts > 0) {
            "开始时间" + endSpan.format(startDate) + "\n到期时间" + endSpan.format(endDate) + "\n含陪跑时间$reviewStarts 天"
        } else {
            "开始时间" + endSpan.format(startDate) + "\n到期时间" + endSpan.format(endDate)
        }
        // A range shorter than a day, or status 5, uses the learn class's validDays as the total,
        // or 0 when none is known.
        if (count < 1 || archive.status == 5) {
            count = classDetail?.let { it.learnClass?.validDays ?: 0 } ?: 0
        }
        // For status 5 with no time left, the full total is shown as remaining.
        if (archive.status == 5 && rest < 1) {
            rest = count
        }
        if (rest < 0) {
            rest = 0
        }
        reviewStarts = if (reviewStarts < 0) 0 else reviewStarts
        //更新学习进展
        bd.tvDailyProgress.text = "可用学习天数"

        // progress is the share of remaining days beyond the companion period. For example, count
        // 100, rest 40 and companion 10 give (40 - 10) / 100 = 0.30; a negative difference counts
        // as 0.
        val progress = PreciseComputeUtil.div(
            (rest - reviewStarts.toDouble()).takeIf {
                it > 0
            } ?: 0.0,
            count.toDouble(), 2
        )

        // Status 5 shows a full first ring and no day count.
        if (archive.status == 5) {
            bd.tvStudyNum.text = ""
            bd.tvStudyPercent.text = ""
            bd.tvDailyProgress.text = "未开班"
            bd.progressStudy.setProgress(100)
            bd.progressStudy.setProgress2((progress * 100).toInt())
        } else if (archive.status == 4) {
            // Status 4 blanks the numbers, empties both rings and hides the hint icon.
            bd.tvStudyNum.text = ""
            bd.tvStudyPercent.text = ""
            binding.tvDailyProgress.text = "课程冻结"
            binding.progressStudy.setProgress(0)
            binding.progressStudy.setProgress2(0)
            binding.ivHint.visibility = View.GONE
        } else {
            // The first ring shows rest over count. With 40 of 100 days it animates from 100 down
            // to 40, and the second ring down to 30 as in the example above.
            val normalProgress = PreciseComputeUtil.div(rest.toDouble(), count.toDouble(), 2)
            animateStudyProgress(binding.progressStudy, (normalProgress * 100).toInt(), (progress * 100).toInt())
            if (rest > 0) {
                // Counts the number down from the total to the remaining days over 500ms.
                val animator = ValueAnimator.ofInt(count, rest).setDuration(500)
                animator.addUpdateListener { binding.tvStudyNum.text = it.animatedValue.toString() }
                animator.start()
            } else {
                binding.tvStudyNum.text = rest.toString()
            }
            binding.tvStudyPercent.text = "天"
            // On the last day, when the end is still ahead, the remaining hours replace the day
            // count.
            if (archive.status != 5 && rest < 1 && endDate?.after(Date()) == true) {
                val hour = DayUtil.sumHour(Date(), endDate!!)
                if (hour > 0) {
                    binding.tvStudyNum.text = hour.toString()
                    binding.tvStudyPercent.text = "小时"
                }
            }
        }

        //统计已答合格问题以及所有课程的问题总量，取已答合格与问题总量的最小值
        val courseQuestionNumMap = SparseBooleanArray()
        // Question progress compares qualified answers, capped per course at its required count,
        // with the sum of required counts over every course in the class.
        var allCourseQuestion = 0
        val courseMap = SparseArray<Courses>()
        var courseIds: Courses? = null//当前符合条件的courses
        var firstCourse: Courses? = null//首门课程
        var courseId = 0//最后一门必修课ID
        var users: CourseStates? = null
        var expireDate: String? = null

        //初始化courseQuestionNumMap以及firstCourse,courseMap
        classDetail?.learnClass?.stages?.forEach {
            it.courses?.forEach {
                // The sum covers elective courses too.
                allCourseQuestion += it.unlockQualifiedQuestionCount
                if (firstCourse == null) firstCourse = it
                courseMap.put(it.courseId, it)
                courseQuestionNumMap.put(it.courseId, it.isElective)
            }
        }

        var tempContent = ""
        var courseQuestionNum = 0

        // Each course state adds its capped qualified answers plus its qualified created
        // questions. Separately, non-elective states take part in picking the current course.
        archive.courseStates.forEach {
            courseMap[it.courseId]?.let { course ->
                val currentNum = minOf(it.qualifiedQuestionCount, course.unlockQualifiedQuestionCount)
                // For example, a course requiring 10 with 12 qualified answers and 2 created
                // questions adds 10 + 2 = 12.
                courseQuestionNum += (currentNum + it.qualifiedCreationQuestionCount)
            }

            //选修课不展示进行中的状态，什么时候都要避免选修课的数据
            if (!courseQuestionNumMap[it.courseId]) {
                // SparseBooleanArray returns false for unknown ids, so states whose course is not
                // in this class are treated as required.
                val temp = it.unlockAt
                run check@{
                    if (!StringUtils.isEmpty(temp)) {
                        if (StringUtils.isEmpty(tempContent)) {
                            tempContent = temp
                        } else {
                            try {
                                // Each state is compared with the first unlockAt recorded. A state
                                // unlocked earlier is skipped; otherwise it replaces the
                                // selection, so the last qualifying state wins. A parse error also
                                // falls through to replacing the selection.
                                if (format.parse(temp).before(format.parse(tempContent))) {
                                    return@check
                                }
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }
                        courseIds = courseMap[it.courseId]
                        expireDate = it.expiryAt
                        users = it
                    }
                }
                // The local courseId always ends as the id of the last non-elective state, whether
                // or not it had an unlock time.
                courseId = it.courseId
            }
        }

        if (courseIds == null) {
            // With no unlocked state, the fallback is the last required course seen, or else the
            // first course in the class.
            courseIds = if (courseMap[courseId] != null) courseMap[courseId] else firstCourse
        }
        if (allCourseQuestion != 0) {
            // For example, 12 of 40 gives 0.30 and a ring at 30. A class with no required
            // questions shows 0 without animating.
            val questionProgress = (PreciseComputeUtil.div(courseQuestionNum.toDouble(), allCourseQuestion.toDouble(), 2) * 100).toInt()
            animateQuestionProgress(binding.tvQuestionNum, binding.progressQuestion, questionProgress)
        } else {
            binding.tvQuestionNum.text = "0"
        }

        //当前正在参与的课程信息
        val currentState = users
        if (currentState != null) {
            // Status 2 and 4 get fixed labels. Status 1 and 3 show days left, or days overdue,
            // from the state's expiry when a course was chosen. Any parse failure shows an empty
            // label.
            val learnText = when (currentState.status) {
                2 -> "已过期"
                4 -> "已完成"
                1, 3 -> if (courseIds != null && !currentState.expiryAt.isNullOrEmpty() && expireDate != null && courseId > 0) {
                    try {
                        val expiry = format.parse(expireDate)
                        if (expiry != null && expiry.after(Date())) {
                            "剩余天数" + DayUtil.differDays(Date(), expiry) + "天"
                        } else {
                            "已超出计划完成天数" + DayUtil.differDays(expiry!!, Date()) + "天"
                        }
                    } catch (e: Exception) {
                        ""
                    }
                } else {
                    ""
                }
                else -> ""
            }
            binding.tvCourseTime.text = SpannableString(learnText)
        }
        // Status 5 overrides the course-time label set just above.
        if (archive.status == 5) {
            binding.tvCourseTime.text = "未开班，不可播放"
        }

        binding.tvCourseQuestion.text = ""
        //设置课程和答题情况
        courseIds?.let { course ->
            for (state in archive.courseStates) {
                // Shows this course's qualified answers over its required count, taken from the
                // first matching state.
                if (state.courseId == course.courseId) {
                    binding.tvCourseQuestion.text =
                        "作业合格率：" + state.qualifiedQuestionCount.toString() + "/" + course.unlockQualifiedQuestionCount
                    break
                }
            }
            // Elective courses replace the time label with a long-term-valid notice.
            if (course.isElective) {
                binding.tvCourseTime.text = "选修课程，长期有效"
            }
            // Writes the field, not the local of the same name, so cardTwo and the ":courseId" web
            // links use the course shown here.
            this@StudySpaceFragment.courseId = course.courseId
            binding.tvCourseName.text = course.courseName
            GlideImageLoader.getInstance()
                .loadRoundImage(context, binding.ivCourseFace, course.courseImageUrl)
        }
    }

    /**
     * Passes the summed leave days, for example records of 3 and 5 days give 8, along with the
     * remaining leave days.
     */
    private fun openLeaveManager(archives: StudentArchives?) {
        if (archives == null) return
        var total = 0
        for (i in archives.leaveRecords) {
            total += i.dayCount
        }
        val intent = Intent(context, LeaveManagerActivity::class.java)
        val bundle = Bundle()
        bundle.putString("groupId", groupClassId.toString())
        bundle.putString("archiveId", archives.id.toString())
        bundle.putInt("remainLeaveDays", archives.remainLeaveDays)
        bundle.putInt("totalLeaveDay", total)
        intent.putExtras(bundle)
        // onActivityResult reloads the archive for request code 88, which both manager screens
        // use.
        startActivityForResult(intent, 88)
    }

    private fun openRelearnManager(archives: StudentArchives?) {
        if (archives == null) return
        var total = 0
        for (i in archives.rebuildRecords) {
            total += i.dayCount
        }
        val intent = Intent(context, RelearnManagerActivity::class.java)
        val bundle = Bundle()
        bundle.putString("groupId", groupClassId.toString())
        bundle.putString("archiveId", archives.id.toString())
        bundle.putInt("reLearnTime", archives.remainRebuildDays)
        bundle.putInt("totalRelearnDay", total)
        intent.putExtras(bundle)
        startActivityForResult(intent, 88)
    }

    /**
     * Fills the placeholders in the template with the current class, course and teacher ids; the
     * URL is also passed as the page title.
     */
    private fun openWeb(url: String) {
        val newUrl = url.replace(":id".toRegex(), groupClassId.toString())
            .replace(":isShow", "true")
            .replace(":courseId".toRegex(), courseId.toString())
            .replace(":teacher_id".toRegex(), teacherId.toString())
        ActivityUtils.startActivity(Bundle().apply {
            putString("web_url", newUrl)
            putString("web_title", newUrl)
        }, WebActivity::class.java)
    }

    private fun openSignature() {
        openWeb(WebUrl.signature)
    }

    fun getPos(): Int {
        return classPos
    }

    /**
     * Only raises the flag; this handler does not reload anything itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountChange(event: AccountChangeEvent) {
        needRefresh = true
    }

    /**
     * Counts the ring and its label up from 0 to num together over 500ms.
     */
    private fun animateQuestionProgress(textView: TextView, view: CircularProgressView, num: Int) {
        val animator = ValueAnimator.ofInt(0, num).setDuration(500)
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            view.setProgress(value)
            textView.text = value.toString()
        }
        animator.start()
    }

    /**
     * Both rings start full and animate down to their targets. A non-positive second target is set
     * to 0 without animating.
     */
    private fun animateStudyProgress(view: CircularProgressView, usageProgress: Int, restProgress: Int) {
        val animator = ValueAnimator.ofInt(100, usageProgress).setDuration(500)
        animator.addUpdateListener { view.setProgress(it.animatedValue as Int) }
        animator.start()
        if (restProgress > 0) {
            val animator2 = ValueAnimator.ofInt(100, restProgress).setDuration(500)
            animator2.addUpdateListener { view.setProgress2(it.animatedValue as Int) }
            animator2.start()
        } else {
            view.setProgress2(0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from either manager screen reloads the archive, because leave and re-study
        // days may have changed.
        if (requestCode == 88)
            loadStudentArchives(groupClassId.toString())
    }

    /**
     * First of five guide steps, each started from the previous step's onDismiss: progress area,
     * question entry, question list, solution card, then study-progress card.
     */
    private fun showProgressGuide() {
        val builder = GuideBuilder()
        builder.setTargetView(binding.progressBg)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}

            override fun onDismiss() {
                showQuestionGuide()
            }
        })
        builder.addComponent(object : Component {
            override fun getView(inflater: LayoutInflater?): View? {
                val view = inflater?.inflate(R.layout.item_guide, null)
                view?.run {
                    val guide = findViewById<View>(R.id.iv_guide) as ImageView
                    guide.setImageResource(R.mipmap.study_pic_guide01)
                }
                return view
            }

            override fun getYOffset(): Int {
                return DisplayUtils.dp2px(context, -5f)
            }

            override fun getAnchor(): Int {
                return 2
            }

            override fun getFitPosition(): Int {
                return 32
            }
        })
        val guide = builder.createGuide()
        guide.show(activity)
    }

    private fun showQuestionGuide() {
        val builder = GuideBuilder()
        builder.setTargetView(binding.guideQuestionAll)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}

            override fun onDismiss() {
                showCourseGuide()
            }
        })
        builder.addComponent(object : Component {
            override fun getView(inflater: LayoutInflater?): View? {
                val view = inflater?.inflate(R.layout.item_guide, null)
                view?.run {
                    val guide = findViewById<View>(R.id.iv_guide) as ImageView
                    guide.setImageResource(R.mipmap.study_pic_guide02)
                }
                return view
            }

            override fun getYOffset(): Int {
                return DisplayUtils.dp2px(context, -5f)
            }

            override fun getXOffset(): Int {
                return DisplayUtils.dp2px(context, -30f)
            }

            override fun getAnchor(): Int {
                return 2
            }

            override fun getFitPosition(): Int {
                return 48
            }
        })
        val guide = builder.createGuide()
        guide.show(activity)
    }

    private fun showCourseGuide() {
        val builder = GuideBuilder()
        builder.setTargetView(binding.guideQuestion)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}

            override fun onDismiss() {
                // The solution card is further down the page, so the page scrolls to the bottom
                // and the next step waits 400ms for the scroll to settle.
                binding.scroll.fullScroll(View.FOCUS_DOWN)
                binding.scroll.postDelayed({ showCardFourGuide() }, 400L)
            }
        })
        builder.addComponent(object : Component {
            override fun getView(inflater: LayoutInflater?): View? {
                val view = inflater?.inflate(R.layout.item_guide, null)
                view?.run {
                    val guide = findViewById<View>(R.id.iv_guide) as ImageView
                    guide.setImageResource(R.mipmap.study_pic_guide03)
                }
                return view
            }

            override fun getYOffset(): Int {
                return DisplayUtils.dp2px(context, -5f)
            }

            override fun getAnchor(): Int {
                return 2
            }

            override fun getFitPosition(): Int {
                return 32
            }
        })
        val guide = builder.createGuide()
        guide.show(activity)
    }

    private fun showCardFourGuide() {
        val builder = GuideBuilder()
        builder.setTargetView(binding.cardFour)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}

            override fun onDismiss() {
                // The page scrolls back to the top, with a 500ms wait, before the last step is
                // placed on the study-progress card.
                binding.scroll.smoothScrollTo(0, 0)
                binding.scroll.postDelayed({ showGuideProgress() }, 500L)
            }
        })
        builder.addComponent(object : Component {
            override fun getView(inflater: LayoutInflater?): View? {
                val view = inflater?.inflate(R.layout.item_guide, null)
                view?.run {
                    val guide = findViewById<View>(R.id.iv_guide) as ImageView
                    guide.setImageResource(R.mipmap.study_pic_guide04)
                }
                return view
            }

            override fun getYOffset(): Int {
                return DisplayUtils.dp2px(context, -5f)
            }

            override fun getAnchor(): Int {
                return 2
            }

            override fun getFitPosition(): Int {
                return 32
            }
        })
        val guide = builder.createGuide()
        guide.show(activity)
    }

    /**
     * The last step is kept open until its own layout is tapped. That tap closes it through the
     * guide field and opens the study detail for the current class.
     */
    private fun showGuideProgress() {
        val builder = GuideBuilder()
        builder.setTargetView(binding.guideProgress)
            .setAlpha(150)
            .setAutoDismiss(false)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}

            // Ends the guide. The remaining pop-ups wait until onResume, which runs when the user
            // comes back from the screen opened by the tap.
            override fun onDismiss() {
                guideShowing = false
                checkShowWindow = true
            }
        })
        builder.addComponent(object : Component {
            override fun getView(inflater: LayoutInflater?): View? {
                val view = inflater?.inflate(R.layout.item_guide, null)
                view?.run {
                    val layout = findViewById<View>(R.id.ln_five) as LinearLayout
                    layout.visibility = View.VISIBLE
                    val finger = findViewById<ImageView>(R.id.iv_finger)
                    Glide.with(context).asGif().load(R.drawable.finger).into(finger)
                    val target = findViewById<View>(R.id.target_view)
                    target.visibility = View.VISIBLE
                    val params = target.layoutParams as LinearLayout.LayoutParams
                    params.width = binding.guideProgress.width
                    params.height = binding.guideProgress.height
                    target.layoutParams = params
                    layout.setOnClickListener {
                        guide?.dismiss()
                        guide = null
                        ActivityUtils.startActivity(Bundle().apply { putString("classId", groupClassId.toString()) }, StudyDetailActivity::class.java)
                    }
                }
                return view

            }

            override fun getYOffset(): Int {
                // Moves the component up by half the card's height, so it overlaps the card.
                return -binding.guideProgress.height / 2
            }

            override fun getAnchor(): Int {
                return 4
            }

            override fun getFitPosition(): Int {
                return 32
            }
        })
        // Kept in the field so the tap handler above can dismiss this step.
        guide = builder.createGuide()
        guide?.show(activity)
    }

    /**
     * Shows the start date, end date and companion days built by updateArchiveView in a plain
     * dialog.
     */
    private fun showLearningDays() {
        if (learningDaysText.isEmpty()) return
        val view = LayoutInflater.from(context)
            .inflate(R.layout.learning_days_dialog, null)
        NormalDialog.Builder(context)
            .setLayout(view)
            .setMessage(learningDaysText)
            .setComfirmColor(R.color.color_2EB8D0)
            .create().show()
    }

    /**
     * Queue of QR-code pop-ups from the server; qrCodeIndex is the next one to show.
     */
    private var qrCodeList = arrayListOf<ManagerQrCodeBean>()
    private var qrCodeIndex = 0

    /**
     * Waits 1s after the page becomes visible, then fetches the queue and shows the first dialog.
     * Visibility is checked again at each step because the user may have left in the meantime.
     */
    private fun showManagerQrCode() {
        marqueeTimer.cancel()
        marqueeTimer.timer(1000) {
            if (!visibleToUser) return@timer
            CommonApi.getInstance().managerQrCodePopUps(object : BaseResponseListener<JSONArray> {
                override fun onSuccess(data: JSONArray) {
                    handlePopUps(data)
                }

                private fun handlePopUps(data: JSONArray) {
                    // The response can arrive after the page is hidden; a hidden page keeps its
                    // old queue.
                    if (!visibleToUser) return
                    qrCodeList =
                        GsonUtils.jsonToBean(data.toString(), object : TypeToken<ArrayList<ManagerQrCodeBean>>() {}.type)
                    qrCodeIndex = 0
                    if (qrCodeList.isEmpty()) return
                    showManagerQrCodeDialog()
                }
            })
        }
    }

    private fun showManagerQrCodeDialog() {
        //非当前可见fragment、不在qrCodeList范围内则不需要进入
        if (!visibleToUser || qrCodeList.isEmpty() || qrCodeIndex >= qrCodeList.size) return
        //规定当前扫码弹框的上下文对象
        val contextMain: Context = context ?: return
        //实例化扫码弹框对象
        val managerQrCodeDialog = ManagerQrCodeDialog(contextMain, R.style.dialog, qrCodeList[qrCodeIndex], object : ManagerQrCodeDialog.ClickGoClass {
            // Records the scan, moves to the next queued dialog after 800ms, and switches to the
            // named class if the user belongs to it.
            override fun onClickGoClass(classId: Int, id: Long) {
                CommonApi.getInstance().managerQrCodeRecord(id, object : BaseResponseListener<String> {
                    override fun onSuccess(data: String?) {
                        //无需处理返回
                    }
                })
                //position最终等于列表长度时表示未找到对应班级
                var position = 0
                // A match skips the increment. For example, with 3 classes and a match at index 1,
                // position ends at 2; only with no match does it reach 3.
                for (i in classList) {
                    if (i.groupClassId == classId) {
                        classPos = position
                        continue
                    }
                    position++
                }
                // The index advances before the check below returns, so the queue moves on even
                // when the class is not found.
                qrCodeIndex++
                marqueeTimer.cancel()
                marqueeTimer.timer(800) {
                    //判断是否当前dialog为定义队列中的最后一个
                    if (qrCodeIndex < qrCodeList.size) showManagerQrCodeDialog()
                }

                // The class is not in the user's list, so the selection is left unchanged.
                if (position == classList.size) return
                showClassName(classNameList[classPos])
                groupClassId = classList[classPos].groupClassId
                checkEva = true
                loadClassDetail(groupClassId.toString())
                SPUtils.put("userSelectClass", classPos)
            }

            // Dismissing also advances the queue, so each entry is shown at most once per fetch.
            override fun onCancel() {
                qrCodeIndex++
                marqueeTimer.cancel()
                marqueeTimer.timer(800) {
                    //判断是否当前dialog为定义队列中的最后一个
                    if (qrCodeIndex < qrCodeList.size) showManagerQrCodeDialog()
                }
            }
        })
        managerQrCodeDialog.show()
    }

    /**
     * Set on every class selection and consumed by executeWindow's evaluation branch.
     */
    var checkEva = false
    private var classPicker: OptionsPickerView<String>? = null
    /**
     * Drives only the QR-code queue; the ticker uses rxTimer. Each restart cancels any step still
     * pending.
     */
    private var marqueeTimer: RxTimer = RxTimer()

    //内置链接
    private val restManagerUrl = "mqingwk://common/restManager"
    /**
     * functionJump matches these prefixes with contains, so links with extra path or query text
     * still open the native leave, re-study or note handling.
     */
    private val resetManagerUrl = "mqingwk://common/resetManager"
    private val noteUrl = "mqingwk://common/note"
}
