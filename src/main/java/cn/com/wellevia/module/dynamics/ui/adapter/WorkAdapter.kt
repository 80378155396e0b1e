/*
 * Binds paged work items into a two-column grid cell showing title, like count, score badge,
 * author avatar and a cover image fitted to the column width. initData fills each cell and stores
 * its adapter position in container.tag. The click handlers from registerEvent and the like
 * callback read that tag to find the item and to check that the cell still shows it. Image loading
 * goes through dealImg, which pauses or resumes Glide requests based on the flag set by
 * setScrolling and on whether the item has loaded before.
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
import cn.com.wellevia.module.dynamics.bean.WorkModel
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity
import cn.com.wellevia.module.dynamics.ui.viewmodel.WorkViewModel
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import cn.com.wellevia.widget.guide.util.ScreenUtils

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norrivio.baselib.adapter.AbsPagingAdapter
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.net.asyncRequest
import com.norrivio.baselib.util.extend.delayClick

import jp.wasabeef.glide.transformations.CropTransformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WorkAdapter(val context: Context, val viewModel: WorkViewModel) : AbsPagingAdapter<ItemWorkBinding, WorkModel>(context,WorkModel.diffCallback) {

    /**
     * Holds the position most recently passed to dealImg; each load listener compares its own
     * position against it when the image arrives.
     */
    var curPos = 0
    var isScroll = false
    /**
     * Column width is half of the screen width minus 36dp. For example, a 1080px screen at density
     * 3 loses 108px, giving (1080 - 108) / 2 = 486px.
     */
    private val itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 36)) / 2

    override fun getLayoutId(): Int = R.layout.item_work

    override fun registerEvent(binding: ItemWorkBinding?) {
        binding?.lottie?.delayClick {
            // Liking needs a logged-in user; otherwise the login screen opens and the item is left
            // unchanged.
            if (LoginManager.needLogin()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
            } else {
                // The cast relies on initData having already set the tag for this cell.
                val tag = binding.container.tag as Int
                getItem(tag)?.let {
                    like(tag, binding)
                }
            }
        }
        binding?.ivHead?.delayClick {
            val tag = binding.container.tag as Int
            val model = getItem(tag)
            val bundle = Bundle()
            bundle.putString("userId", model?.userId.toString())
            ActivityUtils.startActivity(bundle, UserInfoActivity::class.java)
        }
    }

    /**
     * 点赞
     */
    private fun like(position: Int, binding: ItemWorkBinding) {
        // Runs on the main dispatcher, so the animation and view updates touch views on the UI
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            getItem(position)?.let { item ->
                if (!item.isLike) {
                    // The animation plays only when going from unliked to liked; unliking just
                    // snaps to the first frame once the request succeeds.
                    binding.lottie.playAnimation()
                }
                // Sends the opposite of the current state, then takes the count and liked flag
                // from the server reply rather than toggling locally.
                GlobalScope.asyncRequest(viewModel.repository.like(item.resourceId, item.resourceType, !item.isLike)) {
                    onSuccess {
                        it?.let { json ->
                            item.likeNum = json["likeNum"].asInt
                            item.isLike = json["liked"].asBoolean
                            // The cell may have been rebound to another position while the request
                            // ran. The model is always updated, but the views only change if the
                            // tag still matches.
                            if (binding.container.tag == position) {
                                binding.lottie.progress = if (item.isLike) binding.lottie.maxFrame else binding.lottie.minFrame
                                binding.tvLikeCount.text = item.likeNum.toString()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData(binding: ItemWorkBinding?, position: Int, model: WorkModel) {
        binding?.run {
            container.tag = position
            // Clears the previous drawable so a recycled cell does not show the old image while
            // the new one loads.
            ivWork.setImageDrawable(null)
            tvWorkName.text = model.title
            tvLikeCount.text = model.likeNum.toString()
            tvLongTag.visibility = if (model.longImg) View.VISIBLE else View.GONE
            model.scoreStr.run {
                if (this.isNotEmpty()) {
                    tvScore.text = this
                    tvScore.visibility = View.VISIBLE
                    viewScore.visibility = View.VISIBLE
                } else {
                    tvScore.visibility = View.GONE
                    viewScore.visibility = View.GONE
                }
            }
            // After 500 ms, the lottie frame is set to show the stored like state: the last frame
            // if liked, the first frame if not.
            lottie.postDelayed({ lottie.progress = if (model.isLike) lottie.maxFrame else lottie.minFrame }, 500)

            model.appImages?.let { appImages ->
                if (appImages.isNotEmpty()) {
                    appImages[0].let { img ->
                        model.dealImgSize(itemWidth, img)
                        // resetViewParam ignores a height of 0, so an image with no known size
                        // keeps the current view height until the load listener supplies one.
                        resetViewParam(ivWork, img.height)

                        dealImg(model, img, ivWork, position)

                        container.delayClick {
                            val drawable = ivWork.drawable

                            val bundle = QuestionInfoActivity.getBundle(drawable, img.original)
                            bundle.putLong("workId", model.resourceId)
                            bundle.putInt("resType", model.resourceType)
                            val intent = Intent(context, QuestionInfoActivity::class.java)
                            intent.putExtras(bundle)
                            // The context is cast to Activity for the shared-element transition,
                            // which links ivWork to the transition name from R.string.imWork.
                            val options = ActivityOptions.makeSceneTransitionAnimation(context as Activity, Pair.create(ivWork, context.getString(R.string.imWork))).toBundle()
                            context.startActivity(intent, options)
                        }
                    }
                }
            }
            model.user?.let {
                tvName.text = it.name
                GlideImageLoader.getInstance().loadAvatar(context, ivHead, it.faceUrl)
            }
        }
    }

    private fun dealImg(item: WorkModel, img: AppImages, view: ImageView, position: Int) {
        curPos = position
        if (GlideImageLoader.isInvalid(context)) {
            return
        }
        // New loads are paused only while scrolling and only for items not yet loaded; items that
        // loaded before resume requests so they can redraw.
        if (isScroll && !item.loaded) {
            Glide.with(context).pauseRequests()
        } else {
            Glide.with(context).resumeRequests()
        }

        var builder = Glide.with(context)
            .load(img.url)

        // Long images are cropped from the top. Wide images are cropped around the centre, for
        // example 900x400, where 900 > 800.
        if (item.longImg) {
            builder = builder.transform(CropTransformation(itemWidth, img.height, CropTransformation.CropType.TOP))
        } else if (img.width > img.height * 2) {
            builder = builder.transform(CropTransformation(itemWidth, img.height, CropTransformation.CropType.CENTER))
        }

        // The size is forced only when the width is known.
        if (img.width > 0) {
            builder = builder.override(img.width, img.height)
        }

        builder.transition(DrawableTransitionOptions.withCrossFade())
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // A height of 0 means the size was unknown, so it is taken from the drawable
                    // and the view is resized to match.
                    if (img.height == 0) {
                        img.width = resource.minimumWidth
                        img.height = resource.minimumHeight
                        item.dealImgSize(itemWidth, img)
                        resetViewParam(view, img.height)
                    }
                    item.loaded = true
                    // Returning true tells Glide the result is handled, so the drawable is not set
                    // on the view. With curPos 30, only positions 20 to 40 show the image;
                    // position 15 returns true because 30 - 10 > 15.
                    return curPos - 10 > position || curPos + 10 < position
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide handle the failure on the target as usual.
                    return false
                }

            })
            .into(view)
    }

    /**
     * 重置参数高度
     */
    private fun resetViewParam(view: ImageView, height: Int) {
        if (height == 0) return
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.height = height
        view.layoutParams = params
    }

    /**
     * The new value affects only later dealImg calls; requests that are already running are not
     * changed here.
     */
    fun setScrolling(isScroll: Boolean) {
        this.isScroll = isScroll
    }
}
