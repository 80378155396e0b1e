/*
 * Shows a list of works as cards in a RecyclerView and handles taps on them: opening details,
 * sharing, reporting, opening the author's page and liking. onBindViewHolder reads one WorksBean
 * from the shared list and passes it through bindImage and bindCard. bindCard then hands off to
 * bindRank when isRang is set, or to bindContent otherwise. Click listeners capture the adapter
 * position and look the bean up in list again when tapped. getIsLike and like send requests
 * through DynamicApi, and their callbacks change isLike and likeNum on the beans before the views
 * refresh.
 */
package cn.com.wellevia.module.dynamics.ui.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.com.wellevia.R
import cn.com.wellevia.bean.AccountVo
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.CommonDynamicObserveBinding
import cn.com.wellevia.module.dynamics.api.DynamicApi
import cn.com.wellevia.module.dynamics.bean.WorksBean
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity
import cn.com.wellevia.module.dynamics.ui.window.InformWindow
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import cn.com.wellevia.player.activity.util.PolyvTimeUtils
import cn.com.wellevia.utils.QwkUtils
import cn.com.wellevia.utils.share.Share

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.config.BaseConstant
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.PreciseComputeUtil
import com.norrivio.baselib.util.extend.equalOr

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

/**
 * 我的关注
 */
class MyObserveAdapter(private var list: List<WorksBean>) : RecyclerView.Adapter<MyObserveAdapter.Holder>() {
    /**
     * Each image is drawn as a square of this side, 85.6% of the screen width; on a 1080 px wide
     * screen that is (int)(924.48) = 924.
     */
    private val itemWidth: Int = (ScreenUtils.getScreenWidth() * 0.856).toInt()
    /**
     * Set before binding: true switches every card to the ranking layout and routes the text
     * through bindRank instead of bindContent.
     */
    var isRang: Boolean = false//是否是排行榜
    /**
     * Holds the adapter position of the last like tap, not a resource id; like() uses it with
     * lastLikeTime to ignore repeat taps.
     */
    private var lastLikeId: Long = 0
    private var lastLikeTime: Long = 0
    /**
     * A null list is ignored, so the old data and views stay; any other list replaces the
     * reference and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<WorksBean>?) {
        if (list == null) return
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(viewGroup.context).inflate(R.layout.common_dynamic_observe, viewGroup, false))
    }

    /**加载图片*/
    private fun bindImage(bean: WorksBean, binding: CommonDynamicObserveBinding?) {
        // A null binding means there is no layout binding to write to, so nothing is drawn.
        if (binding != null) {
            // Clearing the drawable here matters because holders are recycled and would otherwise
            // keep the previous item's picture and count label.
            if (bean.appImages.isNullOrEmpty()) {
                binding.ivWork.setImageDrawable(null)
                binding.tvImCounts.visibility = View.GONE
            }
            bean.appImages?.apply {
                if (this.isNotEmpty()) {
                    val headUrl = this[0].url
                    // Compares height/width with 9/16, both quotients computed by
                    // PreciseComputeUtil.div at scale 2; for example height 1600 and width 900
                    // give about 1.78, which is larger, so the label reads 长图.
                    val isLongImage: Boolean =PreciseComputeUtil.div(bean.height, bean.width, 2) > PreciseComputeUtil.div(9.0, 16.0, 2)
                    val pl = binding.ivWork.layoutParams
                    pl.width = itemWidth
                    pl.height = pl.width
                    binding.ivWork.layoutParams = pl
                    GlideImageLoader.instance.loadImage(binding.ivWork.context, binding.ivWork, headUrl, itemWidth, itemWidth)
                    // The label appears only when there is more than one image; a single image
                    // hides it even if it is tall.
                    if (this.size > 1) {
                        val countStr = if (isLongImage) "长图" else "多图"
                        binding.tvImCounts.text = countStr
                        binding.tvImCounts.visibility = View.VISIBLE
                    } else {
                        binding.tvImCounts.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**加载卡片布局*/
    @SuppressLint("SetTextI18n")
    private fun bindCard(bean: WorksBean, binding: CommonDynamicObserveBinding?, i: Int) {
        if (binding != null) {
            //第一个item距离上方距离为10dp
            val lp = binding.card.layoutParams as RecyclerView.LayoutParams
            // Every other row explicitly gets 0 dp, so a recycled first-row view does not keep its
            // 10 dp margin.
            if (i == 0) {
                lp.topMargin = DisplayUtils.dp2px(binding.card.context, 10f)
            } else {
                lp.topMargin = DisplayUtils.dp2px(binding.card.context, 0f)
            }
            binding.card.layoutParams = lp
            // The two modes hide different views, and isRang is the same for every row, so each
            // mode's hidden views stay hidden whichever row a holder shows.
            if (isRang) {
                binding.tvDescription.visibility = View.GONE
                binding.conWork.setBackgroundResource(R.color.white)
            } else {
                binding.ivHeadBg.visibility = View.GONE
                binding.imCrown.visibility = View.GONE
                binding.tvRang.visibility = View.GONE
            }
            binding.tvComment.text = bean.replyCount.toString()
            binding.tvTime.text = PolyvTimeUtils.friendlyTime(bean.createAt)
            // The score row and its divider are shown only when getScoreDra returns a non-empty
            // string.
            val score = QwkUtils.getScoreDra(bean.teacherAvgScore)
            if (score.isNotEmpty()) {
                binding.tvScore.text = score
                binding.tvScore.visibility = View.VISIBLE
                binding.viewScore.visibility = View.VISIBLE
            } else {
                binding.tvScore.visibility = View.GONE
                binding.viewScore.visibility = View.GONE
            }
            binding.tvGood.text = bean.likeNum

            // Frame 14 shows the animation at its liked state and frame 0 at its unliked state,
            // with no playback during binding.
            if (bean.isLike) {
                binding.lottie.frame = 14
            } else {
                binding.lottie.frame = 0
            }
            bean.user?.apply {
                GlideImageLoader.instance.loadAvatar(binding.ivHead.context, binding.ivHead, this.faceUrl)
                binding.tvName.text = this.name
            }
            //加载排名
            if (isRang) {
                bindRank(i, bean, binding)
            } else {
                bindContent(i, bean, binding)
            }
        }
    }

    /**加载排名*/
    private fun bindRank(i: Int, bean: WorksBean, binding: CommonDynamicObserveBinding?) {
        if (binding != null) {
            // rankNumerals has ten entries, so positions 0 to 9 get a label and any later position
            // hides it.
            if (i < rankNumerals.size) {
                val rangStr = "第${rankNumerals[i]}名"
                binding.tvRang.text = rangStr
                binding.tvRang.visibility = View.VISIBLE
            } else {
                binding.tvRang.visibility = View.GONE
            }
            var headBg = 0
            var crownBg = 0
            // Only the first three positions have artwork; for any other position both ids stay 0,
            // which clears the background.
            when (i) {
                0 -> {
                    headBg = R.drawable.dynamic_rang_first
                    crownBg = R.mipmap.rang_first
                }
                1 -> {
                    headBg = R.drawable.dynamic_rang_second
                    crownBg = R.mipmap.rang_second
                }
                2 -> {
                    headBg = R.drawable.dynamic_rang_third
                    crownBg = R.mipmap.rang_third
                }
            }

            binding.ivHeadBg.setBackgroundResource(headBg)
            binding.imCrown.setBackgroundResource(crownBg)

            binding.tvTitle.text = bean.title
        }
    }

    /**绑定点击事件*/
    private fun bindClickListeners(bean: WorksBean, binding: CommonDynamicObserveBinding, p: Int) {
        // The title opens the detail with bean.objectId as the main comment id when equalOr holds
        // for bean.type against 3 and 5, and with 0 otherwise.
        binding.tvTitle.setOnClickListener {
            openDetail(p, if (bean.type equalOr arrayOf(3,5)) bean.objectId else 0)
        }
        binding.ivShare.setOnClickListener {
            share(p)
        }
        binding.conWork.setOnClickListener {
            openDetail(p)
        }
        binding.tvComment.setOnClickListener {
            openDetail(p)
        }
        binding.ivMore.setOnClickListener { v ->
            showInformWindow(v, p)
        }
        binding.ivHead.setOnClickListener {
            goUserInfo(bean.user)
        }
        // The tag records which bean this lottie view currently shows, so like() can check that
        // the view still belongs to the same bean when its response arrives.
        binding.lottie.tag = bean
        binding.lottie.setOnClickListener {
            like(p, binding.tvGood, binding.lottie)
        }
    }

    /**加载内容*/
    private fun bindContent(i: Int, bean: WorksBean, binding: CommonDynamicObserveBinding?) {
        if (binding != null) {
            var builder: ForegroundColorSpan? = null
            var description = ""
            // The colour is reset on every bind because type 2 turns it grey and recycled views
            // would keep that.
            binding.tvTitle.setTextColor(binding.tvTitle.context.resources.getColor(R.color.color_333333))
            when (bean.type) {
                1, 4 -> {
                    description = if (bean.title.isNullOrEmpty()) "" else bean.title
                }
                2 -> {
                    description = bean.content
                    binding.tvTitle.setTextColor(binding.tvTitle.context.resources.getColor(R.color.color_999999))
                }
                // Comment items get a prefix and a grey span; builder is set only here, so only
                // this type gets a span in the step below.
                3, 5 -> {
                    description = "发表了评论: ${bean.pureContent}"
                    val color = binding.tvTitle.context.resources.getColor(R.color.color_999999)
                    builder = ForegroundColorSpan(color)
                }
                else -> {
                    description = bean.pureContent
                }
            }
            if (!description.isNullOrEmpty()) {
                val text = SpannableString(description)
                builder?.apply {
                    text.setSpan(this, 0, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                binding.tvTitle.text = text
            } else {
                binding.tvTitle.text = ""
            }
            var name = bean.author?.name ?: ""
            // Both the author name and the title must be non-empty. For name "Ann" and title "Hi"
            // the text is "Ann: Hi" (length 7); authorSpan covers 0 to 3 and detailSpan covers 4
            // to 7, which is " Hi" with its leading space.
            if (!name.isNullOrEmpty() && !bean.title.isNullOrEmpty()) {
                val evaluationWork = "$name: ${bean.title}"
                val text = SpannableString(evaluationWork)
                val authorSpan = AuthorClickSpan(binding, this, bean, i)
                val detailSpan = DetailClickSpan(binding, this, bean, i)
                text.setSpan(detailSpan, name.length + 1, evaluationWork.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                text.setSpan(authorSpan, 0, name.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                binding.tvDescription.text = text
                binding.tvDescription.visibility = View.VISIBLE
                binding.tvDescription.movementMethod = LinkMovementMethod.getInstance() //不设置 没有点击事件

            } else {
                binding.tvDescription.visibility = View.GONE
            }

        }
    }

    /**显示举报弹框*/
    private fun showInformWindow(view: View, i: Int) {
        // The report window gets this item's resource id and type, with a menu of a single entry.
        val bean = list[i]
        val informWindow = InformWindow.Builder().apply {
            setContext(view.context)
            setInformId(bean.resourceId)
            setResType(bean.resourceType)
            val list = mutableListOf<String>().apply {
                add("举报")
            }
            addList(list)
        }
        informWindow.build().showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**跳转个人主页*/
    internal fun goUserInfo(vo: AccountVo?) {
        // A null account does nothing; the id is passed as a string under "userId".
        vo?.apply {
            val bundle = Bundle().apply {
                putString("userId", vo.id.toString())
            }

            ActivityUtils.startActivity(bundle, UserInfoActivity::class.java)
        }
    }

    /**分享*/
    private fun share(i: Int) {
        val bean = list[i]
        // Items without images are not shared, because the share card needs the first image URL.
        if (bean.appImages.isNullOrEmpty()) return
        // Coach questions use the question page template and every other resource type uses the
        // work page template.
        val urlSrc = if (bean.resourceType == BaseConstant.ResType.COACH_QUESTION) WebUrl.questionDetail else WebUrl.workDetail
        // The regex escapes the braces, so only the literal {id} is replaced; a template
        // containing {id} with resourceId 42 ends up with 42 in its place.
        val url = urlSrc.replace("\\{id\\}".toRegex(), bean.resourceId.toString())
        Share.builder(AppManager.getAppManager().currentActivity())
                .setResType(1)
                .setTitle(bean.title)
                .setUrl(url)
                .setCopy(true)
                .setImgUrl(bean.appImages[0].url)
                .build().showShareWindow()
    }

    /**跳转到作品详情*/
    internal fun openDetail(i: Int, mainCommentId: Long = 0) {
        // The detail screen gets the resource id as "workId", the resource type and the main
        // comment id, which defaults to 0.
        val resourceWork = list[i]
        val bundle = Bundle().apply {
            putLong("workId", resourceWork.resourceId)
            putInt("resType", resourceWork.resourceType)
            putLong("mainCommentId", mainCommentId)
        }
        ActivityUtils.startActivity(bundle, QuestionInfoActivity::class.java)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, i: Int) {
        // DataBindingUtil.bind returns null for a view whose layout is not a binding layout, so
        // each step below is guarded.
        val binding: CommonDynamicObserveBinding? = holder.binding
        val bean = list[i]
        bindImage(bean, binding)
        bindCard(bean, binding, i)
        if (binding != null) {
            bindClickListeners(bean, binding, i)
        }
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: CommonDynamicObserveBinding? = DataBindingUtil.bind(itemView)
    }

    /**更新点赞*/
    private fun updateLikeStatus(ct: Int, likeIds: List<Long?>?) {
        // A null or empty id list returns early, so flags for that type keep their old values
        // rather than being cleared.
        if (likeIds == null || likeIds.isNullOrEmpty()) {
            return
        }
        list.apply {
            // Each item of the matching type is set, so an item of that type whose id is missing
            // from likeIds becomes false.
            for (i in this.indices) {
                val work = this[i]
                if (work.resourceType == ct) {
                    work.isLike = likeIds.contains(work.resourceId)
                }
            }
        }
    }

    /**查询点赞状态*/
    fun getIsLike(beans: List<WorksBean>) {
        // Ids are grouped by resource type as a string key. For example, type 1 with ids 10 and
        // 11, plus type 2 with id 20, gives {"1": [10, 11], "2": [20]}, sent in one request.
        val params = HashMap<String, Any>()
        for (works in beans) {
            // The cast cannot fail, because this map only ever holds ArrayList values.
            var list: MutableList<Long?>? = params[works.resourceType.toString()] as ArrayList<Long?>?
            if (list == null) {
                list = ArrayList<Long?>()
                params[works.resourceType.toString()] = list
            }
            list.add(works.resourceId)
        }
        DynamicApi.getInstance().isLike(params, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(res: JSONObject) {
                // Only the coach-question and user-work keys are read from the response; ids for
                // any other type are ignored.
                val coachQuestionLikeIds = GsonUtils.jsonToBean<List<Long?>?>(res.optString(BaseConstant.ResType.COACH_QUESTION.toString()), object : TypeToken<List<Long?>?>() {}.type)
                val workLikeIds = GsonUtils.jsonToBean<List<Long?>?>(res.optString(BaseConstant.ResType.USER_WORK.toString()), object : TypeToken<List<Long?>?>() {}.type)
                if (coachQuestionLikeIds != null) {
                    updateLikeStatus(BaseConstant.ResType.COACH_QUESTION, coachQuestionLikeIds)
                }
                if (workLikeIds != null) {
                    updateLikeStatus(BaseConstant.ResType.USER_WORK, workLikeIds)
                }
                // A full redraw is needed because any number of rows may have changed their liked
                // state.
                notifyDataSetChanged()
            }

        })
    }
    /**点赞*/
    internal fun like(p: Int, tv: TextView, lottie: LottieAnimationView) {

        // A second tap on the same position within 2000 ms does nothing; a tap on another
        // position, or after the window, sends a request and restarts the window.
        if (lastLikeId == p.toLong() && System.currentTimeMillis() - lastLikeTime < 2000) {
        } else {
            lastLikeId = p.toLong()
            lastLikeTime = System.currentTimeMillis()

            val bean = list[p]
            // The request asks for the opposite of the current flag, but the result uses the
            // server's "liked" value.
            DynamicApi.getInstance().like(bean.resourceId, bean.resourceType, !bean.isLike, object : BaseResponseListener<JSONObject> {

                override fun onSuccess(res: JSONObject) {
                    val likeNumStr = res.optString("likeNum")
                    val isLike = res.optBoolean("liked")
                    // This local count is used only when the response has no likeNum. For example,
                    // "5" with liked true gives "6"; with liked false and a count of 0 it stays
                    // "0".
                    var likeNum = bean.likeNum.toLong()
                    // The list may have been replaced by setData while the request was in flight.
                    // The liked bean itself is updated, whatever position it now has.
                    bean.isLike = isLike
                    if (isLike) {
                        likeNum += 1
                    } else if (likeNum > 0) {
                        likeNum -= 1
                    }
                    if (!likeNumStr.isNullOrEmpty()) {
                        bean.likeNum = likeNumStr
                    } else {
                        bean.likeNum = "$likeNum"
                    }
                    // The views are written only while they still show this bean.
                    if (lottie.tag !== bean) return
                    tv.text = bean.likeNum
                    // Playback starts only for a like while the view is not already animating;
                    // every other case resets the view to frame 0.
                    if (isLike && !lottie.isAnimating) {
                        lottie.playAnimation()
                    } else {
                        lottie.frame = 0
                    }
                }

            })

        }


    }

    companion object {
        /**
         * Indexed by adapter position to build the rank label, so only the first ten rows are
         * labelled.
         */
        private val rankNumerals = charArrayOf('一', '二', '三', '四', '五', '六', '七', '八', '九', '十')
    }
}
