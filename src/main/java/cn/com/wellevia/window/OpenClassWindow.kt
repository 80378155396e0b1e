/*
 * Shows a full-screen popup with a transparent background that announces a class has opened,
 * displays a poster loaded from imgUrl and offers share actions. init reads the lazy binding,
 * which inflates it, sets this popup as the binding's window variable and makes its root the
 * content view. Dismissing clears that variable and unbinds. The poster only starts loading once
 * showAtLocation runs, and the image view is resized to the image's aspect ratio before the
 * drawable is set. Closing the popup, or a share that reports success, sends the poster record for
 * stateId.
 */
package cn.com.wellevia.window

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.wellevia.R
import cn.com.wellevia.databinding.WindowOpenClassBinding
import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi
import cn.com.wellevia.utils.share.Share
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.norrivio.baselib.util.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 开课分享
 */
class OpenClassWindow(
    val activity: Activity,
    val imgUrl: String,
    val stateId: Int,
    val title: String
) : PopupWindow(activity) {
    /**
     * Inflated on first access, which happens inside init, so the content view exists before any
     * show call.
     */
    val binding by lazy {
        WindowOpenClassBinding.inflate(activity.layoutInflater)
    }

    init {
        // With clipping off and both sizes MATCH_PARENT, the popup may extend past the bounds it
        // would normally be clipped to and covers the whole area.
        isClippingEnabled = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Outside touches do not dismiss, so only ivClose or a share command closes the popup.
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)))
        // Drops the binding's reference to this popup and unbinds it once the popup is gone.
        setOnDismissListener {
            binding?.window = null
            binding?.unbind()
        }
        binding?.apply {
            // Lets layout expressions reach this popup's members, such as toShare commands.
            window = this@OpenClassWindow
            root.also { rootView ->
                contentView = rootView
                tvTitle.text = "${title}已成功开班!"
                // Closing also sends the poster record for stateId before the popup is dismissed.
                ivClose.setOnClickListener {
                    recordPosterImg()
                    dismiss()
                }
            }
        }
    }

    /**
     * 记录海报
     */
    private fun recordPosterImg() {
        // Nothing is done with the call's result here.
        LearnSpaceApi.getInstance().posterImgRecord(stateId)
    }

    /**
     * Builds a command for a share button, and nothing runs until the command executes. The share
     * uses imgUrl, and the popup is dismissed right after the share starts, whatever its outcome.
     */
    fun toShare(platform: String): BindingCommand<Any> {
        return BindingCommand(BindingAction {
            Share.builder(activity)
                .setResType(2)
                .setImgUrl(imgUrl)
                .setShareType(0)
                .build().apply {
                    toShare(platform)
                    // Only a reported success sends the poster record, and other outcomes do
                    // nothing here.
                    setShareListener(object : Share.OnShareStatusListener {
                        override fun shareSuccess() {
                            recordPosterImg()
                        }
                    })
                }
            dismiss()
        })
    }

    /**
     * The poster loads only after the popup is shown, and each call starts a new load.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        binding?.apply {
            ivContent.apply {
                Glide.with(context)
                    .load(imgUrl)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .transforms(
                                CenterCrop(),
                                RoundedCorners(DisplayUtils.dp2px(context, 4.0f))
                            )
                    )
                    .addListener(object : RequestListener<Drawable> {
                        // Returning false leaves failure handling to Glide, and because submit()
                        // has no view target, ivContent gets no image.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        // submit() attaches no view, so the drawable is applied by hand here, and
                        // returning true marks the result as handled.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Layout params and the drawable are changed on the main thread.
                            GlobalScope.launch(Dispatchers.Main) {
                                resource?.apply {
                                    (ivContent.layoutParams as ConstraintLayout.LayoutParams).also {
                                        // The width is the screen width minus 110dp. For example,
                                        // a 1080px screen at density 3 gives 1080 - 330 = 750px.
                                        it.width =
                                            ScreenUtils.getAppScreenWidth() - DisplayUtils.dp2px(
                                                activity,
                                                110f
                                            )
                                        // Uses the drawable's height-to-width ratio, capped at 2.
                                        // A 600x1500 image gives 2.5, which is capped to 2.
                                        var individuationRatio = minimumHeight.toFloat() / minimumWidth
                                        if (individuationRatio > 2) {
                                            individuationRatio = 2f
                                        }
                                        // With the example above, 750 * 2 gives a height of
                                        // 1500px.
                                        it.height = (it.width * individuationRatio).toInt()
                                        // Cap the image height to about half of the screen
                                        val maxHeight = ScreenUtils.getAppScreenHeight() * 0.5097451f
                                        // On a 2340px-tall screen the cap is about 1192px, so 1500
                                        // becomes 1192.
                                        if (it.height > maxHeight) {
                                            it.height = maxHeight.toInt()
                                        }
                                        // This is the space left after the image and 180dp. For
                                        // example, 2340 - (540 + 1192) = 608.
                                        val leaveHeight =
                                            ScreenUtils.getAppScreenHeight() - (DisplayUtils.dp2px(
                                                activity,
                                                180f
                                            ) + it.height)
                                        // Half of the remaining space becomes the top margin (304
                                        // in the example), which centres the image and the 180dp
                                        // block together vertically.
                                        it.topMargin = leaveHeight / 2
                                        ivContent.layoutParams = it
                                        // The drawable is set only after the new size and margin
                                        // are applied.
                                        ivContent.setImageDrawable(this@apply)
                                    }
                                }
                            }
                            return true
                        }
                    }).submit()
            }
        }
    }
}
