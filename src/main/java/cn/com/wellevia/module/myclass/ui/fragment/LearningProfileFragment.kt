/*
 * Shows a student's learning profile for the class held in a ClassViewModel that it takes from the
 * parent fragment: three leaderboard pages in a ViewPager, a grid of study-function icons, sign-in
 * streak and coin counts, and a course-state card. Data moves one way, from observable fields on
 * the view model into callbacks registered in initEvent, which write into the binding. The
 * leaderboard fields stay null until initView, so the classDetail callback reaches them through
 * safe calls. Pull-to-refresh and any return from the leave or relearn screens reload the class
 * through the view model. functionJump routes protocol URLs either to native leave and relearn
 * screens or to QwkProtocol.
 */
package cn.com.wellevia.module.myclass.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.wellevia.BR
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.StudentArchives
import cn.com.wellevia.databinding.FragmentLearningProfileBinding
import cn.com.wellevia.framework.common.MyPageAdapter
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.dynamics.ui.activity.RangKingDetailActivity
import cn.com.wellevia.module.learnspace.ui.activity.LeaveManagerActivity
import cn.com.wellevia.module.learnspace.ui.activity.RelearnManagerActivity
import cn.com.wellevia.module.learnspace.ui.adapter.StudyFunctionAdapter
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel
import cn.com.wellevia.utils.DayUtil
import cn.com.wellevia.utils.QwkProtocol
import com.blankj.utilcode.util.ActivityUtils
import com.qiniu.android.utils.StringUtils
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.ActivityJumpUtils
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.extend.addMany
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.widget.NormalDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @descrip : 学习档案
 */
class LearningProfileFragment : BaseFragments<FragmentLearningProfileBinding?, ClassViewModel>() {
    /**
     * Leaderboard pages, kept as fields so the classDetail callback can push each new class id to
     * them.
     */
    var leaderboard1: LeaderboardFragment? = null
    var leaderboard2: LeaderboardFragment? = null
    var leaderboard3: LeaderboardFragment? = null
    /**
     * Backs the pager adapter, and its order sets the page index: 0 学霸榜, 1 肝帝榜, 2 班级榜.
     */
    private val fragments = ArrayList<BaseFragment>()
    /**
     * The setter stores the value even when binding is null, but the pager only moves if the view
     * exists.
     */
    var pagePosition = 0
        set(value) {
            field = value
            binding?.vp?.setCurrentItem(value)
        }

    /**
     * The boards are built with whatever classId the view model holds right now, and the third
     * argument gives each its board type 0, 1 or 2.
     */
    override fun initView() {
        super.initView()
        //add leaderboard tab
        leaderboard1 = LeaderboardFragment.getInstance(viewModel.classId,"学霸榜",0)
        leaderboard2 = LeaderboardFragment.getInstance(viewModel.classId,"肝帝榜",1)
        leaderboard3 = LeaderboardFragment.getInstance(viewModel.classId,"班级榜",2)
        fragments.addMany(leaderboard1!!, leaderboard2!!, leaderboard3!!)
        binding?.let {
            //禁止加载更多
            it.load.setEnableLoadMore(false)
            // All three boards are made at once, so each hears the class-detail change that loads it.
            it.vp.offscreenPageLimit = fragments.size
            it.vp.adapter = MyPageAdapter(childFragmentManager, fragments)
            // DisplayUtils turns the 10dp gap between pages into pixels before the pager uses it.
            it.vp.pageMargin = DisplayUtils.dp2px(requireContext(), 10f)
        }
        viewModel.loadZone()
    }

    override fun initEvent() {
        super.initEvent()
        // Every change replaces both the layout manager and the adapter, so the grid is rebuilt
        // from scratch in five columns.
        viewModel.learnTabs.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                viewModel.learnTabs.get()?.let { list ->
                    binding?.let { binding ->
                        binding.rvIconList.layoutManager = GridLayoutManager(requireContext(), 5)
                        binding.rvIconList.adapter = StudyFunctionAdapter(this@LearningProfileFragment,list)
                    }
                }
            }
        })

        // The coin count is cut to a whole number by toInt, so 12.9 shows as "12".
        viewModel.stateOverBean.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                viewModel.stateOverBean.get()?.let { bean ->
                    binding?.let { binding ->
                        binding.tvSignCount.text = "${bean.continueCount}"
                        binding.tvCoin.text = "${bean.userCoin.toInt()}"
                    }
                }
            }
        })

        // The card is redrawn only when archives changes; updateCourseState also needs
        // classDetail, so if that is still empty at that moment the card keeps its old content.
        viewModel.archives.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val archives = (sender as ObservableField<StudentArchives?>).get()
                this@LearningProfileFragment.updateCourseState(archives)
            }
        })

        // Each board gets the new class id, and the pager goes back to the first board.
        viewModel.classDetail.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                leaderboard1?.setGroupId(viewModel.classId)
                leaderboard2?.setGroupId(viewModel.classId)
                leaderboard3?.setGroupId(viewModel.classId)
                binding?.vp?.setCurrentItem(0)
            }

        })

        binding?.let { binding ->
            //个性签名跳转
            binding.ivSignature.delayClick {
                val bundle = Bundle()
                bundle.putString("web_url", WebUrl.signature)
                ActivityJumpUtils.toActivity(requireActivity(), WebActivity::class.java, false, bundle)
            }

            //查看完整排行榜
            binding.tvViewLeaderboard.delayClick {
                val bundle = Bundle()
                // The id is sent as text, so a missing view model passes the string "null".
                bundle.putString("groupId", "${binding.viewModel?.classId}")
                ActivityJumpUtils.toActivity(requireActivity(), RangKingDetailActivity::class.java, false, bundle)
            }

            //立即兑换积分
            binding.tvExchange.delayClick {
                // Users who are not logged in go to LoginActivity instead of the exchange page.
                if (LoginManager.needLogin()) {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                    return@delayClick
                }
                val bundle = Bundle()
                bundle.putString("web_url", WebUrl.goldExchange)
                ActivityUtils.startActivity(bundle, WebActivity::class.java)
            }
            // Shows the course dates in a dialog, but only when both classDetail and archives hold
            // values; otherwise the tap does nothing.
            binding.clCourseState.delayClick {
                binding.viewModel?.let { viewModel ->
                    viewModel.classDetail?.get()?.let { bean ->
                        viewModel.archives?.get()?.let { archiveBean ->


                            val courseStartTime = if (!bean.startAt.isNullOrEmpty()) {
                                val startTime = sf.parse(bean.startAt)
                                if (!archiveBean.assignAt.isNullOrEmpty()) {
                                    val startTime2 = sf.parse(archiveBean.assignAt)
                                    // The later of the class start and the assignment time wins.
                                    // Only the part before the first space is kept, so "yyyy-MM-dd
                                    // HH:mm:ss" becomes "yyyy-MM-dd".
                                    if (startTime?.after(startTime2) == true) {
                                        bean.startAt.split(" ")[0]
                                    } else {
                                        archiveBean.assignAt.split(" ")[0]
                                    }
                                } else {
                                    bean.startAt.split(" ")[0]
                                }
                            } else {
                                // With no class start, the assignment date is used, and "暂无"
                                // appears when both are empty.
                                if (!archiveBean.assignAt.isNullOrEmpty()) {
                                    archiveBean.assignAt.split(" ")[0]
                                } else {
                                    "暂无"
                                }
                            }

                            val courseEndTime = if (!archiveBean.expiryAt.isNullOrEmpty()) {
                                archiveBean.expiryAt.split(" ")[0]
                            } else {
                                "暂无"
                            }

                            val str = "开始时间${courseStartTime}\n结束时间${courseEndTime}"
                            // The dialog uses the error style and has an empty confirm handler, so
                            // it only displays the text.
                            showNormalDialog(NormalDialog.Builder(requireContext()).setTitle(str).error(), object : OnDialogClickListener {
                                override fun confirm(view: View?) {
                                }
                            })

                        }
                    }
                }
            }

            // A second touch area that opens the same signature page as ivSignature.
            binding.clSignature.delayClick {
                val bundle = Bundle()
                bundle.putString("web_url", WebUrl.signature)
                ActivityJumpUtils.toActivity(requireActivity(), WebActivity::class.java, false, bundle)
            }

            //刷新班级信息
            binding.load.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    super.onRefresh(refreshLayout)

                    // Reloads both class and zone data. Their observable fields then fire the
                    // callbacks above, and those callbacks repaint the screen.
                    binding.viewModel?.run { loadClass() }
                    binding.viewModel?.run { loadZone() }
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    super.onLoadMore(refreshLayout)
                }
            })
        }
    }

    /**
     * Finds a start date and an end date, both set to now by default, then picks the text and icon
     * from archive.status. It does nothing unless binding, view model, classDetail and archives
     * are all present.
     */
    private fun updateCourseState(archives: StudentArchives?){
       binding?.let {   binding ->
            binding.viewModel?.let { viewModel ->
                viewModel.classDetail?.get()?.let { detail ->
                    archives?.let { archive ->
                        var startDate = Date()
                        var endDate = Date()
                        // A parse failure leaves every date not yet assigned at now. For example,
                        // if expiryAt fails to parse, the days left are counted to now.
                        try {
                            if (!detail.estimatedStartDate.isNullOrEmpty()) {
                                val estimatedStartDate = sf.parse(detail.estimatedStartDate)
                                val assignAt = if (archive.assignAt.isNullOrEmpty()) null else sf.parse(archive.assignAt)
                                // Uses the later of the estimated start and the assignment time,
                                // and a tie goes to assignAt. If estimatedStartDate is empty,
                                // assignAt is ignored and the start stays at now.
                                startDate = if (assignAt != null && estimatedStartDate?.after(assignAt) != true) assignAt else estimatedStartDate
                            }
                            if (!archive.expiryAt.isNullOrEmpty()) {
                                endDate = sf.parse(archive.expiryAt)
                            }
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        //当前剩余时间
                        val surplusDay = DayUtil.differDays2(Date(), endDate)
                        // Values of 1 or more, or exactly 0, show as whole days. Anything else is
                        // multiplied by 24 and shown as hours, so 0.5 gives "12 小时" and -0.5 gives
                        // "-12 小时".
                        val endDay = if (surplusDay >= 1 || surplusDay == 0f) "${surplusDay.toInt()} 天" else "${(surplusDay * 24).toInt()} 小时"

                        //距离开课天数
                        val startTimeDay = DayUtil.differDays2(Date(), startDate)
                        val openDay = if (startTimeDay >= 1 || startTimeDay == 0f) "${startTimeDay.toInt()} 天" else "${(startTimeDay * 24).toInt()} 小时"
                        // Statuses 0 and 5 show the time until the class opens, 1, 7 and 8 show
                        // the study time left, 2 is graduated, 3 is expired, and 4 and 6 are
                        // frozen. Any other value leaves the card as it was.
                        when (archive.status) {
                            0, 5 -> {
                                if (StringUtils.isNullOrEmpty(detail.estimatedStartDate)) {
                                    binding.ivCourseState.setImageResource(R.mipmap.course_not_open)
                                    binding.tvCourseState.text = "暂未开班哦～"
                                } else {
                                    binding.ivCourseState.setImageResource(R.mipmap.course_learning)
                                    binding.tvCourseState.run {
                                        text = run {
                                            val str = "距离班级开班还有 $openDay\n可用学习天数剩余 ${detail.learnClass.validDays} 天"
                                            val spannableString = SpannableString(str)
                                            // The prefix "距离班级开班还有 " is nine characters, so
                                            // openDay starts at index 9. With openDay "12 天" (4
                                            // chars) the end is 4+8-1=11, which styles just "12".
                                            // The second span starts at the first digit of
                                            // validDays and ends one character before the end, so
                                            // it covers the digits and the space after them.
                                            applySpanStyle(applySpanStyle(spannableString,9,openDay.length+8-1),str.length-detail.learnClass.validDays.toString().length -2,str.length-1)
                                        }
                                    }
                                }
                            }
                            1,7,8 -> {
                                binding.ivCourseState.setImageResource(R.mipmap.course_learning)
                                binding.tvCourseState.run {
                                    // The lambda is run at once by the trailing (). For endDay "30
                                    // 天" the span covers "30 " and leaves out "天". For an hours
                                    // value such as "12 小时", endIndex is moved back one more so
                                    // that "小时" is not styled.
                                    text = {
                                        val str = "可用学习天数剩余 $endDay"
                                        var endIndex = str.length-1
                                        if (surplusDay < 1 && surplusDay > 0) {
                                            endIndex -= 1
                                        }
                                        applySpanStyle(SpannableString(str),str.length-endDay.length,endIndex)
                                    }()
                                }
                            }
                            2 -> {
                                binding.ivCourseState.setImageResource(R.mipmap.course_graduated)
                                binding.tvCourseState.text = "已毕业～"
                            }
                            3 -> {
                                binding.ivCourseState.setImageResource(R.mipmap.course_expired)
                                binding.tvCourseState.text = "已过期～"
                            }
                            4,6 -> {
                                binding.ivCourseState.setImageResource(R.mipmap.course_frozen)
                                binding.tvCourseState.text = "课程已冻结～"
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts a 21dp size, the accent color and bold on the same range. It changes the string passed
     * in and returns it, so calls can be nested, as in the 0/5 branch.
     */
    private fun applySpanStyle(string: SpannableString,start:Int,end:Int):SpannableString{
        string.setSpan(AbsoluteSizeSpan(DisplayUtils.dp2px(requireContext(), 21f)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_18CAD6)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        string.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return string
    }

    //账号权限通过传过来的参数触发跳转功能

    /**
     * 请假管理
     */
    private val restManagerUrl = "mqingwk://common/restManager"

    /**
     * 重学管理
     */
    private val resetManagerUrl = "mqingwk://common/resetManager"

    /**
     * 我的笔记
     */
    private val noteUrl = "mqingwk://common/note"

    /**
     * A null url is ignored. ":id" is replaced with the class id, or with learnClassId for note
     * URLs, and a missing classDetail puts "null" there. Leave and relearn URLs open native
     * screens with the current archive, and every other URL goes to QwkProtocol.
     */
    fun functionJump(url : String?){
        url?.let {  realUrl ->
            var idStr = "${viewModel.classId}"
            if(realUrl.contains(noteUrl)) {
                idStr = "${viewModel.classDetail.get()?.learnClassId}"
            }
            val reultUrl = realUrl.replace(":id",idStr)
            if(realUrl.contains(restManagerUrl))
                jumpToLeaveManager(viewModel.archives.get())
            else if(realUrl.contains(resetManagerUrl))
                jumpToRelearnManager(viewModel.archives.get())
            else
                QwkProtocol.handleUrl(context, reultUrl)
        }
    }

    /**
     * A null archive opens nothing. The day counts of all leave records are added up to give the
     * total passed to the screen.
     */
    private fun jumpToLeaveManager(archive: StudentArchives?){
        if (archive==null){
            return
        }
        var totalLeaveDay = 0
        for (it in archive.leaveRecords) {
            totalLeaveDay += it.dayCount
        }
        val data = Intent(context, LeaveManagerActivity::class.java)
        val bundle = Bundle()
        bundle.putString("groupId", "${viewModel.classId}")
        bundle.putString("archiveId", "${archive.id}")
        bundle.putInt("remainLeaveDays", archive.remainLeaveDays)
        bundle.putInt("totalLeaveDay", totalLeaveDay)
        data.putExtras(bundle)
        // Request code 88 is shared with the relearn screen, and onActivityResult checks for it.
        startActivityForResult(data,88)
    }
    private fun jumpToRelearnManager(archive: StudentArchives?){
        if (archive==null){
            return
        }
        var totalRelearnDay = 0
        for (it in archive.rebuildRecords) {
            totalRelearnDay += it.dayCount
        }
        val data = Intent(context, RelearnManagerActivity::class.java)
        val bundle = Bundle()
        bundle.putString("groupId", "${viewModel.classId}")
        bundle.putString("archiveId", "${archive.id}")
        // The remaining rebuild days are passed under the key "reLearnTime".
        bundle.putInt("reLearnTime", archive.remainRebuildDays)
        bundle.putInt("totalRelearnDay", totalRelearnDay)
        data.putExtras(bundle)
        startActivityForResult(data,88)

    }

    /**
     * resultCode is not checked, so any return with code 88, a cancelled one included, triggers
     * the reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from 请假 or 重学: the archive is reloaded as the backend now holds it.
        if (requestCode == 88) viewModel.loadClass()
    }

    override fun initViewModel(): ClassViewModel {
        // Scoping to the parent fragment lets this page share one ClassViewModel instance with
        // anything else that gets it from that parent.
        return ViewModelProviders.of(requireParentFragment()).get(ClassViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_learning_profile
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shared by the date code in the click handler and in updateCourseState. Text that doesn't
     * match "yyyy-MM-dd HH:mm:ss" throws ParseException.
     */
    val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
}
