/*
 * Feeds a grid of work cards into a vlayout-based list. It appends pages fetched from
 * DynamicService and binds each card's title, score, like state, author and cover image. Each bind
 * calls loadMore, which asks for another page once the bound position is within 10 of the end and
 * no request is in flight. The volatile loading flag guards this and is cleared when a request
 * completes. Click handlers are attached once per binding in registerEvent and read the row's
 * position from container.tag, which initData rewrites on every bind.
 */
package cn.com.wellevia.module.dynamics.ui.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.wellevia.R
import cn.com.wellevia.api.bean.AppImages
import cn.com.wellevia.databinding.ItemWorkBinding
import cn.com.wellevia.module.dynamics.api.DynamicService
import cn.com.wellevia.module.dynamics.bean.WorkModel
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import cn.com.wellevia.widget.guide.util.ScreenUtils

import com.alibaba.android.vlayout.LayoutHelper
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norrivio.baselib.adapter.AliAbsAdapter
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.net.asyncRequest
import com.norrivio.baselib.util.extend.delayClick

import jp.wasabeef.glide.transformations.CropTransformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 猜你喜欢
 */
class GuessLikeAdapter(val context: Context, val help: LayoutHelper, val api: DynamicService) :
    AliAbsAdapter<ItemWorkBinding>(context) {
    /**
     * 是否正在滑动
     */
    var isScroll: Boolean = false
    /**
     * Starts true, so loadMore fetches nothing until the first requestData call completes; paging
     * has to be started by calling requestData directly.
     */
    @Volatile
    private var loading: Boolean = true
    /**
     * Width of one grid column: screen width minus 36dp of spacing, halved. If 36dp is 108px on a
     * 1080px screen, this gives (1080 - 108) / 2 = 486px.
     */
    private val itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 36)) / 2
    val data = ArrayList<WorkModel>()
    /**
     * Only stores the flag; loadImage reads it on the next bind to decide whether Glide pauses or
     * resumes.
     */
    fun setScrolling(isScroll: Boolean) {
        this.isScroll = isScroll
    }

    fun requestData() {
        // onSuccess appends the returned page's datas, and onComplete clears loading so a later
        // bind near the end may request again.
        GlobalScope.asyncRequest(api.guessLikeData()) {
            onSuccess { it?.let { model -> updateData(model.datas) } }
            onComplete {
                loading = false
            }
        }
    }

    fun loadMore(pos: Int) {
        // With no items nothing is fetched from here.
        if (itemCount == 0) {
            return
        }
        // Example: with 30 items, binding position 21 leaves 9, which is below 10, so one request
        // starts. Setting loading before the call stops binds at 22 to 29 from starting more.
        if (!loading && (itemCount - pos) < 10) {
            loading = true
            requestData()
        }
    }

    fun updateData(newdata: ArrayList<WorkModel>) {
        // The inserted range starts at the old size. For example, 20 existing items plus 10 new
        // ones notifies positions 20 to 29.
        data.addAll(newdata)
        notifyItemRangeInserted(data.size - newdata.size, newdata.size)
    }

    /**
     * Positions past the end give null instead of throwing; negative positions are not checked.
     */
    fun getItem(position: Int): WorkModel? {
        return if (data.size > position) data[position] else null
    }

    /**
     * These handlers are reused as the binding is recycled across rows, so each one reads the
     * current position from container.tag rather than capturing it.
     */
    override fun registerEvent(binding: ItemWorkBinding?) {
        binding?.apply {
            container.delayClick {
                val position = container.tag as Int
                getItem(position)?.apply {
                    val imageList = appImages
                    // Only items with at least one image open the detail screen. The bundle
                    // carries the cover's current drawable, the first image's original path,
                    // workId and resType.
                    if (!imageList.isNullOrEmpty()) {
                        val path = imageList[0].original
                        val bundle = QuestionInfoActivity.getBundle(ivWork.drawable, path)
                        bundle.putLong("workId", resourceId)
                        bundle.putInt("resType", resourceType)
                        val intent = Intent(context, QuestionInfoActivity::class.java)
                        intent.putExtras(bundle)
                        // The cast requires the adapter's context to be an Activity. The cover
                        // view is shared under the name held in R.string.imWork.
                        val optionsCompat = ActivityOptions.makeSceneTransitionAnimation(
                            context as Activity,
                            Pair.create<View, String>(ivWork, context.getString(R.string.imWork))
                        )
                        context.startActivity(intent, optionsCompat.toBundle())
                    }
                }
            }
            lottie.delayClick {
                // Users who need to log in are sent to the login screen, and no like request is
                // sent.
                if (LoginManager.needLogin()) {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                    return@delayClick
                }
                val position = container.tag as Int
                if (getItem(position) != null) {
                    like(position, this)
                }
            }
            ivHead.delayClick {
                val position = container.tag as Int
                getItem(position).apply {
                    val bundle = Bundle()
                    // The profile screen receives the author's userId as a string.
                    bundle.putString("userId", this?.userId.toString())
                    ActivityUtils.startActivity(bundle, UserInfoActivity::class.java)
                }
            }
        }
    }

    /**
     * Runs on the main thread. The animation plays at once only when liking, and the request asks
     * for the opposite of the current isLike.
     */
    private fun like(position: Int, binding: ItemWorkBinding) {
        GlobalScope.launch(Dispatchers.Main) {
            getItem(position)?.apply {
                if (!isLike) {
                    binding.lottie.playAnimation()
                }
                // The new count and like state come from the response's likeNum and liked fields,
                // not from a local toggle.
                GlobalScope.asyncRequest(api.like(resourceId, resourceType, !isLike)) {
                    onSuccess {
                        it?.apply {
                            likeNum = get("likeNum").asInt
                            isLike = get("liked").asBoolean
                            // The binding may have been rebound to another row while the request
                            // was pending. The model is updated in every case, but the views only
                            // while the tag still holds this position.
                            if (binding.container.tag == position) {
                                binding.lottie.progress =
                                        if (isLike) binding.lottie.maxFrame else binding.lottie.minFrame
                                binding.tvLikeCount.text = likeNum.toString()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun initData(binding: ItemWorkBinding?, position: Int) {
        binding?.apply {
            // The tag must be set here because every click handler reads it. Clearing the drawable
            // keeps a recycled row from showing the previous cover while the new one loads.
            container.tag = position
            ivWork.setImageDrawable(null)
            getItem(position)?.apply {
                tvWorkName.text = title
                tvLikeCount.text = likeNum.toString()
                tvLongTag.visibility = if (longImg) View.VISIBLE else View.GONE
                if (scoreStr.isNotEmpty()) {
                    tvScore.text = scoreStr
                    tvScore.visibility = View.VISIBLE
                    viewScore.visibility = View.VISIBLE
                } else {
                    tvScore.visibility = View.GONE
                    viewScore.visibility = View.GONE
                }
                // After 500 ms the animation jumps to its last frame if the item is liked, or to
                // its first frame otherwise.
                lottie.postDelayed({
                    binding.lottie.progress =
                            if (isLike) binding.lottie.maxFrame else binding.lottie.minFrame
                }, 500)
                val imageList = appImages
                if (!imageList.isNullOrEmpty()) {
                    val image = imageList[0]
                    //重新计算下图片尺寸
                    dealImgSize(itemWidth, image)
                    setViewHeight(ivWork, image.height)
                    loadImage(this, image, ivWork, position)
                }
                user?.apply {
                    tvName.text = name
                    GlideImageLoader.getInstance().loadAvatar(context, ivHead, faceUrl)
                }
            }
            // Runs on every bind, even when the position has no item.
            loadMore(position)
        }
    }

    /**
     * Holds the most recently bound position. Each load's listener compares its own position
     * against this when its resource arrives.
     */
    var curPos = 0
    private fun loadImage(model: WorkModel, image: AppImages, view: ImageView, position: Int) {
        curPos = position
        if (GlideImageLoader.isInvalid(context)) return
        // While scrolling, an item whose image has never loaded pauses all of this context's Glide
        // requests. Any other bind resumes them.
        if (isScroll && !model.loaded) {
            Glide.with(context).pauseRequests()
        } else {
            Glide.with(context).resumeRequests()
        }
        var builder: RequestBuilder<Drawable> = Glide.with(context)
            .load(image.url)
        // Long images are cropped from the top to itemWidth by image.height. Images more than
        // twice as wide as tall are cropped from the centre; for example, 900x400 qualifies
        // because 900 > 800.
        if (model.longImg) {
            builder = builder.transform(CropTransformation(itemWidth, image.height, CropTransformation.CropType.TOP))
        } else if (image.width > image.height * 2) {
            builder = builder.transform(
                CropTransformation(
                    itemWidth,
                    image.height,
                    CropTransformation.CropType.CENTER
                )
            )
        }
        // The stored size is used as the decode size only when a width is known.
        if (image.width > 0) {
            builder = builder.override(image.width, image.height)
        }
        builder.transition(DrawableTransitionOptions.withCrossFade())
        builder.addListener(object : RequestListener<Drawable> {
            // Returning true tells Glide the result was handled, so the drawable is not set on the
            // view. That happens when position is more than 10 away from curPos: with curPos 50,
            // results for 39 or 61 are dropped, while 40 to 60 are set.
            override fun onResourceReady(
                resource: Drawable,
                url: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // With no known height, the decoded drawable's minimum size fills in the
                // dimensions. They are rescaled through dealImgSize and then applied to the view.
                if (image.height == 0) {
                    image.width = resource.minimumWidth
                    image.height = resource.minimumHeight
                    model.dealImgSize(itemWidth, image)
                    setViewHeight(view, image.height)
                }
                //已经加载过
                model.loaded = true
                //离当前位置较远的图片不设置到控件上
                return !(curPos - 10 <= position && curPos + 10 >= position)
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves failure handling to Glide's normal path.
                return false
            }
        })
        builder.into(view)
    }

    /**
     * 设置控件高度
     * @param view View
     * @param height Int
     */
    private fun setViewHeight(view: ImageView, height: Int) {
        // A zero height leaves the layout unchanged. The cast requires the view's parent to be a
        // ConstraintLayout.
        if (height == 0) return
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.height = height
        view.layoutParams = params
    }

    /**
     * Returns the helper passed to the constructor, which decides how vlayout places this
     * adapter's items.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return help
    }

    override fun getLayoutId(): Int {
        return R.layout.item_work
    }
}
