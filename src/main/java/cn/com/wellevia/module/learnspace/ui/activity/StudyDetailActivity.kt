/*
 * Shows a student's class profile: the class id comes from the launching intent, the class detail
 * is fetched, and its parsed result is passed to the student-archive request, whose callback fills
 * progress, status, dates and the teacher list. A separate request fills the classmates grid,
 * which shares one mutable list with its adapter. initView builds the flag picker and the views
 * that the later callbacks write to. A flag picked in the picker goes to updateFlag, which uses
 * the archive id saved while the archive was displayed. TeacherAdapter builds one row per teacher,
 * and a row whose teacher id is 0 is shown as an empty-state row.
 */
package cn.com.wellevia.module.learnspace.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.wellevia.R
import cn.com.wellevia.api.bean.Courses
import cn.com.wellevia.api.bean.Flag
import cn.com.wellevia.api.bean.MyClassDetail
import cn.com.wellevia.api.bean.StudentArchives
import cn.com.wellevia.api.bean.Teachers
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ActivityStudyDetailBinding
import cn.com.wellevia.databinding.ItemClassTeacherBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi
import cn.com.wellevia.module.learnspace.ui.adapter.ClassmatesAdapter
import cn.com.wellevia.module.myclass.ui.bean.StudentBean
import cn.com.wellevia.utils.DayUtil

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.ActivityJumpUtils
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.PreciseComputeUtil
import com.norrivio.baselib.util.extend.delayClick

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray

class StudyDetailActivity : BasesActivity<ActivityStudyDetailBinding, BaseViewModel<*>>() {

    /**
     * Index of the flag last saved, set only after the server accepts the change.
     */
    var flagPosition = 0
    private var picker: OptionsPickerView<String>? = null
    /**
     * Stays empty until an archive has been shown; the picker callback reads this property when
     * the user confirms, not when initView runs.
     */
    private var archiveId = ""
    /**
     * flags and flagNames are read with the same picker index, so entry i of each must describe
     * the same flag.
     */
    var flags = ArrayList<Flag>()
    val flagNames = ArrayList<String>()
    /**
     * Minute-precision format used for display; parsing with it reads the text only up to the
     * minutes and ignores anything after, so seconds are dropped.
     */
    private val sd = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    private var classId: String = ""
    /**
     * The adapter is built on this same list instance, so adding to it and notifying the adapter
     * is enough to refresh the grid.
     */
    private val studentList = mutableListOf<StudentBean>()
    private val classmatesAdapter: ClassmatesAdapter by lazy {
        ClassmatesAdapter(this, studentList)
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_study_detail

    override fun initView() {
        binding.root.findViewById<View>(R.id.iv_app_com_back).setOnClickListener { finish() }
        binding.root.findViewById<TextView>(R.id.tv_app_com_title).text = "基础信息"

        val context: Context = this
        // setCompoundDrawables draws a drawable only within its bounds, so they are set to 14dp
        // square before it is attached.
        @SuppressLint("UseCompatLoadingForDrawables")
        val drawableTop = ContextCompat.getDrawable(context, R.mipmap.study_icon_up)
        drawableTop?.setBounds(0, 0, DisplayUtils.dp2px(context, 14f), DisplayUtils.dp2px(context, 14f))
        binding.tvStudyFlag.setCompoundDrawables(null, null, drawableTop, null)
        // options1 is the selected row; it picks the flag id from flags and is passed on so that
        // flagNames can be indexed once the server confirms.
        picker = OptionsPickerBuilder(context) { options1: Int, _: Int, _: Int, _: View? ->
            updateFlag(options1, flags[options1].id.toString(), archiveId)
        }
            .setSubmitText("确定")
            .setSubmitColor(resources.getColor(R.color.color_2EB8D0))
            .setCancelText("取消")
            .setCancelColor(resources.getColor(R.color.color_cccccc))
            .setLineSpacingMultiplier(2.5f)
            .build<String>()

        // Refresh and load-more are turned off, but over-scroll drag and bounce stay on, so the
        // layout only gives bounce feedback.
        binding.load.setEnableRefresh(false)
        binding.load.setEnableLoadMore(false)
        binding.load.setEnableOverScrollDrag(true)
        binding.load.setEnableOverScrollBounce(true)
        // Classmates are laid out in four columns.
        binding.rvClassmates.layoutManager = GridLayoutManager(context, 4)
        binding.rvClassmates.adapter = classmatesAdapter
    }

    /**
     * Sends the new tag for the archive; the label and flagPosition change only on success, so a
     * failed call leaves the old label on screen.
     */
    private fun updateFlag(position: Int, tagId: String, archiveId: String) {
        LearnSpaceApi.getInstance().updateFlag(tagId, archiveId, object : BaseResponseListener<JSONArray?> {
            override fun onSuccess(array: JSONArray?) {
                flagPosition = position
                // The label shows only the first three characters of the chosen name.
                binding.tvStudyFlag.text = flagNames[position].substring(0, 3)
                ToastUtils.showShort("设置成功")
            }

            // A failure shows nothing to the user.
            override fun onFail(errorMessage: String) {
            }
        })
    }

    override fun initData() {
        // A missing extra becomes an empty string, and the check below then closes the screen.
        classId = intent.getStringExtra("classId") ?: ""
        if (StringUtils.isEmpty(classId)) {
            ToastUtils.showShort("数据异常请重试")
            finish()
            // Returning here keeps both network requests from starting without a class id.
            return
        }

        loadClassDetail(classId)
        studentList()
    }

    override fun initEvent() {
        super.initEvent()
        // Opens the classmates web page, with the ":id" placeholder in the URL replaced by the
        // current class id.
        binding.tvViewAll.delayClick(listener = {
            val bundle = Bundle()
            bundle.putString("web_url", WebUrl.classmates.replace(":id", classId))
            ActivityJumpUtils.toActivity(this@StudyDetailActivity, WebActivity::class.java, false, bundle)
        })
    }

    /**
     * First step of the chain: class detail, then archives, then initStudyView and
     * initClassTimeView.
     */
    private fun loadClassDetail(id: String) {
        if (StringUtils.isEmpty(id)) return

        LearnSpaceApi.getInstance().getMyClassDetail(id, object : BaseResponseListener<String> {
            override fun onSuccess(data: String) {
                val myClassDetail = GsonUtils.jsonToBean(data, MyClassDetail::class.java)

                // The three group views are shown or hidden together, depending only on whether a
                // join-group link exists.
                if (StringUtils.isEmpty(myClassDetail?.joinGroupLink)) {
                    binding.tvGroup.visibility = View.GONE
                    binding.tvGoGroup.visibility = View.GONE
                    binding.tvQqGroup.visibility = View.GONE
                } else {
                    binding.tvGroup.visibility = View.VISIBLE
                    binding.tvGoGroup.visibility = View.VISIBLE
                    binding.tvQqGroup.visibility = View.VISIBLE
                }

                // The parsed detail is passed along because initStudyView needs both the class and
                // the archive.
                loadStudentArchives(myClassDetail, id)
            }
        })
    }

    /**
     * The archive callback can deliver null; initStudyView treats that case as a class that has
     * not opened yet.
     */
    private fun loadStudentArchives(classDetail: MyClassDetail, classId: String) {
        if (classId.isEmpty()) return
        LearnSpaceApi.getInstance().getStudentArchives(classId, object : BaseResponseListener<StudentArchives?> {
            override fun onSuccess(studentArchives: StudentArchives?) {
                initStudyView(classDetail, studentArchives)
            }
        })
    }

    /**
     * For a null archive it only sets the open and expiry texts to the not-opened label;
     * everything else is filled only when an archive exists.
     */
    private fun initStudyView(classDetail: MyClassDetail, archives: StudentArchives?) {
        if (binding == null) return
        // 档案为空代表未开班
        if (archives == null || archives.status == 5) {
            // Status 5 also gets this label, but initClassTimeView runs later for it and can
            // overwrite both texts when the dates are present.
            binding.tvOpenTime.text = "未开班"
            binding.tvExpireTime.text = "未开班"
        }

        if (archives != null) {
            // Saved for the flag picker callback.
            archiveId = archives.id.toString()
            // 课程id -> 课程
            val courseMap = SparseArray<Courses>()
            //计算总提交题数
            val classStages = classDetail.learnClass?.stages
            // Total is the sum of every course's unlock threshold across all stages; courses are
            // also indexed by id so that archive states can be matched to them.
            var countAll = 0
            //总的累计提交题数
            var qualifiedAll = 0
            classStages?.forEach { it ->
                it.courses?.forEach {
                    countAll += it.unlockQualifiedQuestionCount
                    courseMap.put(it.courseId, it)
                }
            }

            //获取解锁的累计提交题数
            val courseStates = archives.courseStates
            courseStates.forEach {
                val course = courseMap[it.courseId]
                // Each course's qualified count is capped at its threshold, but creation questions
                // are added uncapped; with threshold 10, qualified 12 and creation 2 the course
                // adds 12. States whose course is not in this class are skipped.
                if (course != null) qualifiedAll += it.qualifiedQuestionCount.coerceAtMost(course.unlockQualifiedQuestionCount) + it.qualifiedCreationQuestionCount
            }

            //累计学习-----学习课程的进度
            if (countAll != 0) {
                // The ratio is turned into a whole percentage; for example, 1 qualified out of 4
                // gives 0.25, then 25, shown as "25% (1/4)". A zero total avoids the division and
                // shows "0%".
                val progress = (PreciseComputeUtil.div(qualifiedAll.toDouble(), countAll.toDouble(), 2) * 100).toInt()
                binding.tvProgress.text = "$progress% ($qualifiedAll/$countAll)"
            } else {
                binding.tvProgress.text = "0%"
            }

            // 学习状态
            var status = when (archives.status) {
                // Status 1 also checks the leave flag; a status code not listed below gives an
                // empty label.
                1 -> {
                    if (archives.isIsLeave) "正常在学-已请假" else "正常在学"
                }

                2 -> "已毕业"
                0 -> "未分班"
                5 -> "预分班"
                7 -> "复习模式"
                8 -> "陪跑模式"
                3 -> "已过期"
                4 -> "冻结"
                else -> ""
            }

            // 学号
            binding.tvNumber.text = archives.no

            binding.tvStudyState.text = status
            binding.tvQqGroup.text = classDetail.qq
            // Shows the class name followed by the learn-class name in parentheses.
            binding.tvClassName.text = (classDetail.name + " (" + classDetail.learnClassName + ")")

            // Fills the dates and the remaining-time text, and through it the flag loading and the
            // group click handler.
            initClassTimeView(classDetail, archives)

            //讲师
            binding.listTeacher.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            //讲师、班主任、陪跑讲师
            val teachers = ArrayList<Teachers>()
            val classTeachers = classDetail.teachers

            //是否有陪跑
            var hasCompanion = false
            //是否有班主任
            var hasManager = false
            //是否有讲师
            var hasLecturer = false
            // Only the manager, lecturer and companion roles are kept, in server order; teachers
            // with any other role are dropped from the list.
            classTeachers.forEach {
                when (it.role) {
                    "manager" -> {
                        hasManager = true
                        teachers.add(it)
                    }

                    "lecturer" -> {
                        hasLecturer = true
                        teachers.add(it)
                    }

                    "companion" -> {
                        hasCompanion = true
                        teachers.add(it)
                    }
                }
            }


            // A missing manager or lecturer is added as a role-only entry at the end; the
            // adapter's empty-state branch chooses its text by role for id 0 rows.
            if (!hasManager) {
                val manager = Teachers().apply {
                    role = "manager"
                }
                teachers.add(manager)
            }
            if (!hasLecturer) {
                val lecturer = Teachers().apply {
                    role = "lecturer"
                }
                teachers.add(lecturer)
            }
            // The rating button is offered for status 3 classes only when both a companion and a
            // manager are present.
            binding.listTeacher.adapter = TeacherAdapter(
                classDetail.id.toString() + "", teachers, hasCompanion && hasManager, classDetail.status
            )
        }
    }

    /**
     * sdf parses server times with seconds; sd is then used to reformat them to minutes for
     * display.
     */
    private fun initClassTimeView(classDetail: MyClassDetail, archives: StudentArchives) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // The open time is only touched when a creation time exists; a missing start time shows
        // the not-opened label instead.
        if (!StringUtils.isEmpty(classDetail.createAt)) {
            val startAt = classDetail.startAt
            if (!startAt.isNullOrEmpty()) {
                try {
                    val startTime = sdf.parse(startAt)
                    val createTime = sdf.parse(classDetail.createAt)
                    //获取开班时间 是开始时间还是创建时间
                    if (startTime != null && startTime.after(createTime)) {
                        // The later of start and creation time is shown as the open time. A
                        // ParseException leaves the earlier text in place.
                        binding.tvOpenTime.text = (sd.format(sd.parse(startAt)))
                    } else {
                        binding.tvOpenTime.text = (sd.format(sd.parse(classDetail.createAt)))
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {
                binding.tvOpenTime.text = "未开班"
            }
        }
        if (!StringUtils.isEmpty(archives.expiryAt)) {
            // SimpleDateFormat 用于转换时间，binding.tv_expire_time.setText设置显示文档切勿修改
            binding.tvExpireTime.text = (sd.format(sd.parse(archives.expiryAt)))
        }

        if (!StringUtils.isEmpty(archives.assignAt)) {
            // SimpleDateFormat 用于转换时间，binding.tv_enter_time.setText设置显示文档切勿修改
            binding.tvEnterTime.text = (sd.format(sd.parse(archives.assignAt)))
        }

        // Both default to now, so when either date is missing or cannot be parsed the validity
        // span starts and ends at the current time.
        var shengXiaoStartTime = Date()
        var shengXiaoEndTime = Date()
        if (!StringUtils.isEmpty(archives.assignAt) && !StringUtils.isEmpty(archives.expiryAt)) {
            try {
                // 班级有效期 归档时间
                shengXiaoStartTime = sdf.parse(archives.assignAt)
                // 班级有效期 截止时间
                shengXiaoEndTime = sdf.parse(archives.expiryAt)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        //归档时间到截止时间的天数
        val differDays = DayUtil.differDays(shengXiaoStartTime, shengXiaoEndTime)
        //过期距离这个是当前时间-结束时间的天数 剩余天数
        val expireDays = DayUtil.differDays(Date(), shengXiaoEndTime)

        // With at least one day of validity and a status other than 5, the exact time from now to
        // the end is shown by computationTime; otherwise a day count is shown.
        val yuJSurplus: String = if (differDays >= 1 && archives.status != 5) {
            computationTime(shengXiaoEndTime.time, Date().time)
        } else {
            // For status 5 with under one day left, the class's configured valid days are shown;
            // for example, 0 days left and validDays 30 gives "30 天 ". If the class has no
            // learnClass, 0 is used.
            val validDays = classDetail.learnClass?.validDays ?: 0
            "${if (archives.status == 5 && expireDays < 1) validDays else expireDays} 天 "
        }

        //计算冻结天数/剩余天数
        var msg = yuJSurplus
        // The frozen (4) and graduated (2) statuses replace the computed text.
        if (archives.status == 4) {
            msg = "课程冻结"
        }
        if (archives.status == 2) {
            msg = "已毕业"
        }

        binding.tvSurplusTime.text = msg
        // The companion views are hidden without a start time; otherwise they show the time from
        // the companion start to the end of validity.
        if (StringUtils.isEmpty(archives.companionStartAt)) {
            binding.tvCompanionTime.visibility = View.GONE
            binding.tvCompanion.visibility = View.GONE
        } else {
            val companionTime: Date = sdf.parse(archives.companionStartAt)
            binding.tvCompanionTime.text = computationTime(shengXiaoEndTime.time, companionTime.time)
        }
        // 加载会员标签

        loadFlag(archives)

        registerEvent(classDetail, archives)
    }

    private fun loadFlag(archives: StudentArchives) {
        // The flag request and its handling are passed to FlagLoadListener, together with this
        // activity and the archive.
        LearnSpaceApi.getInstance().getFlag(FlagLoadListener<Any>(this, archives))
    }

    private fun registerEvent(classDetail: MyClassDetail, archives: StudentArchives) {
        if (binding == null) return

        // The join-group click handler receives the class detail.
        binding.tvGoGroup.setOnClickListener(JoinGroupClickListener(classDetail))
    }

    /**
     * Opens the relearn screen for the archive with request code 88, passing the remaining relearn
     * days and the total days of all rebuild records.
     */
    private fun relearnManager(classId: String, archives: StudentArchives?) {
        if (archives == null) return

        var totalRelearnDay = 0
        for (rebuildRecord in archives.rebuildRecords) {
            totalRelearnDay += rebuildRecord.dayCount
        }
        val intent = Intent(this, RelearnManagerActivity::class.java)
        val bundle = Bundle()
        bundle.putString("groupId", classId)
        bundle.putString("archiveId", archives.id.toString())
        bundle.putInt("reLearnTime", archives.remainRebuildDays)
        bundle.putInt("totalRelearnDay", totalRelearnDay)
        intent.putExtras(bundle)
        startActivityForResult(intent, 88)
    }

    /**
     * 计算时间差
     *
     * @param endTimer  结束时间时间戳
     * @param startTimer 开始时间
     * @return X天 XX:XX，如 0天 23:50
     */
    private fun computationTime(endTimer: Long, startTimer: Long): String {
        // Splits a millisecond difference into days, hours and minutes; for example, 93,900,000 ms
        // is 1 day, 2 hours and 5 minutes, shown as "1天 02:05".
        val shijiancha = endTimer - startTimer
        val DAY = (24 * 3600 * 1000).toLong()
        val day = shijiancha / (24 * 3600 * 1000)
        val hour = (shijiancha - day * DAY) / (3600 * 1000)
        val min = ((shijiancha - day * DAY) - hour * (3600 * 1000)) / 60000
        // Zero or negative parts are shown as "0" days, "00" hours and "00" minutes, so an end
        // time that has already passed reads "0天 00:00".
        return  (if (day.toInt() <= 0) "0"  else day.toString()) + "天 " +
                (if (hour.toInt() <= 0) "00" else if (hour < 10) "0$hour"  else hour.toString()) + ":" +
                (if (min.toInt() > 0) if (min < 10) "0$min"  else min.toString()  else "00")
    }

    /**
     * Parses the JSON array of classmates and appends it to the list the adapter shows.
     */
    private fun studentList() {
        LearnSpaceApi.getInstance().studentList(classId, object : BaseResponseListener<String?> {
            override fun onSuccess(s: String?) {
                val list = GsonUtils.jsonToList(s, StudentBean::class.java)
                // New entries are appended to what the list already holds; the list is not cleared
                // first.
                studentList.addAll(list)
                classmatesAdapter.notifyDataSetChanged()
            }
        })
    }


    /**
     * Loads the options, preselects position and shows the picker anchored to view; does nothing
     * if the picker has not been built.
     */
    fun openPicker(data: List<String>, view: View, position: Int) {
        picker?.run {
            picker?.setPicker(data)
            picker?.setSelectOptions(position)
            picker?.show(view)
        }
    }

    /**
     * Binds teacher rows. showAsk and status decide whether the rating button is shown and
     * enabled, and classId is kept on the adapter.
     */
    class TeacherAdapter(
        var classId: String,
        private var teachers: ArrayList<Teachers>,
        var showAsk: Boolean,
        var status: Int
    ) :
        RecyclerView.Adapter<TeacherAdapter.Holder>() {
        override fun onCreateViewHolder(view: ViewGroup, viewType: Int): Holder {
            return Holder(LayoutInflater.from(view.context).inflate(R.layout.item_class_teacher, view, false))
        }

        override fun getItemCount(): Int {
            return teachers.size
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val binding = holder.binding
            val teacher = teachers[position]
            if (binding == null) return

            // An id of 0 marks a placeholder; the row shows only the empty-state text for the
            // manager or lecturer role and returns before the other views are bound.
            if (teacher.id == 0) {
                binding.lnEmpty.visibility = View.VISIBLE
                when (teacher.role) {
                    "manager" -> binding.tvEmptyName.text = "班主任正在安排的路上啦～"
                    "lecturer" -> binding.tvEmptyName.text = "班级讲师正在安排的路上啦～"
                    else -> { }
                }
                return
            } else {
                binding.lnEmpty.visibility = View.GONE
            }


            val context = binding.tvTeacherName.context
            @SuppressLint("UseCompatLoadingForDrawables")
            val drawableStart = ContextCompat.getDrawable(context, R.mipmap.study_icon_qq)
            drawableStart?.setBounds(0, 0, DisplayUtils.dp2px(context, 15f), DisplayUtils.dp2px(context, 15f))
            binding.tvContact.setCompoundDrawables(drawableStart, null, null, null)

            // The QQ contact button is shown only when the teacher has a QQ value; its icon is
            // bounded to 15dp so that it draws.
            binding.tvContact.visibility = if (StringUtils.isEmpty(teacher.qq)) View.GONE else View.VISIBLE
            var name = teacher.name
            // Names longer than five characters are cut to five, followed by "...".
            if (name.length > 5) {
                name = name.substring(0, 5) + "..."
            }

            binding.tvTeacherName.text = name
            // 讲师头像
            GlideImageLoader.getInstance().loadAvatar(context, binding.ivTeacherAvatar, teacher.faceUrl)
            binding.tvFlag.visibility = View.VISIBLE
            when (teacher.role) {
                "companion" -> binding.tvFlag.text = "陪跑讲师"
                "manager" -> binding.tvFlag.text = "班主任"
                "lecturer" -> binding.tvFlag.text = "班级讲师"
                else -> binding.tvFlag.visibility = View.GONE
            }

            // For status 3 the button needs showAsk; managers and companions can use it and
            // lecturers see it disabled. For any other status, managers and lecturers can use it
            // and companions see it disabled. Any other role hides it.
            if (status == 3) {
                if (showAsk) {
                    binding.tvGoScore.visibility = View.VISIBLE

                    when (teacher.role) {
                        "manager",
                        "companion"-> binding.tvGoScore.isEnabled = true
                        "lecturer" -> binding.tvGoScore.isEnabled = false
                        else -> binding.tvGoScore.visibility = View.GONE
                    }

                } else {
                    binding.tvGoScore.visibility = View.GONE
                }
            } else {
                binding.tvGoScore.visibility = View.VISIBLE
                when (teacher.role) {
                    "manager",
                    "lecturer"-> binding.tvGoScore.isEnabled = true
                    "companion" -> binding.tvGoScore.isEnabled = false
                    else -> binding.tvGoScore.visibility = View.GONE
                }
            }


            // The rating and contact handlers are set again on every bind, so a reused row gets
            // handlers for its current teacher.
            binding.tvGoScore.setOnClickListener(TeacherEvaluationClickListener(teacher,  binding, this, teacher))

            binding.tvContact.setOnClickListener(TeacherQqClickListener(teacher, context))
        }


        /**
         * The binding is nullable; onBindViewHolder returns early when it is null.
         */
        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var binding: ItemClassTeacherBinding? = DataBindingUtil.bind(itemView)
        }
    }
}
