/*
 * Shows a full-screen check-in card popup filled from a SignatureModel: title, description, day
 * count, a cover image cropped from the top and, when logged in, the user's avatar. A share
 * command renders the conShare area into a bitmap and hands it to Share. When the share succeeds
 * for a logged-in user, it reports the sign-in share through MineApi. The binding is inflated
 * lazily in init, gets this popup as its window variable and is unbound on dismiss. showAtLocation
 * resizes the card after the popup is shown.
 */
package cn.com.wellevia.window

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import cn.com.wellevia.R
import cn.com.wellevia.databinding.WindowSignatureBinding
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.api.MineApi
import cn.com.wellevia.utils.share.Share
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.DisplayUtils
import jp.wasabeef.glide.transformations.CropTransformation

/**
 * 签名
 *
 */
class SignatureWindow(
    val activity: Activity,
    val model: SignatureModel
) : PopupWindow(activity) {
    /**
     * Holds the values shown on the card, and its defaults give zero days and empty texts.
     */
    class SignatureModel(
        var totalCount: Int = 0,
        var title: String = "",
        var description: String = "",
        var coverImageUrl: String = ""
    )

    /**
     * Inflated on first access inside init, so the content view is set at construction.
     */
    val binding by lazy {
        WindowSignatureBinding.inflate(activity.layoutInflater)
    }

    init {
        isClippingEnabled = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)))
        // Drops the binding's reference to this popup and unbinds it once dismissed.
        setOnDismissListener {
            binding?.window = null
            binding?.unbind()
        }

        binding?.apply {
            // Lets layout expressions reach this popup's members, such as toShare commands.
            window = this@SignatureWindow
            root.also { rootView ->
                contentView = rootView

                ivCacel.setOnClickListener { dismiss() }
                tvName.setText(model.title)
                tvDesc.setText(model.description)
                // For example, a totalCount of 5 shows 今天是我战斗的第5天.
                tvUserDetail.setText("今天是我战斗的第${model.totalCount}天")
                // Both image loads are skipped if the activity is already destroyed, leaving the
                // cover and avatar unset.
                if (!activity.isDestroyed) {
                    // Crops the cover to 300x240dp, keeping its top edge.
                    Glide.with(activity)
                        .load(model.coverImageUrl)
                        .transform(
                            CropTransformation(
                                DisplayUtils.dp2px(activity, 300f),
                                DisplayUtils.dp2px(activity, 240f),
                                CropTransformation.CropType.TOP
                            )
                        )
                        .into(ivFace)
                    // The avatar loads only when logged in, and an empty string is passed when
                    // there is no account info or face URL.
                    if (!LoginManager.needLogin()) {
                        GlideImageLoader.getInstance().loadAvatar(
                            activity,
                            ivAvatar,
                            LoginManager.getAccountInfo()?.faceUrl ?: ""
                        )
                    }
                }
                // Opens WebActivity with checkInSetting passed as both the URL and the title.
                tvShareSetting.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("web_url", WebUrl.checkInSetting)
                    bundle.putString("web_title", WebUrl.checkInSetting)
                    ActivityUtils.startActivity(bundle, WebActivity::class.java)
                }
            }
        }
    }

    /**
     * When executed, snapshots conShare at its current laid-out size, so the sizing done in
     * showAtLocation is already reflected. The share listener is attached before the share starts.
     */
    fun toShare(platform: String): BindingCommand<Any> {
        return BindingCommand(BindingAction {
            binding?.conShare?.run {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                draw(Canvas(bitmap))
                Share.builder(activity)
                    .setResType(2)
                    .setBitmap(bitmap)
                    .setShareType(0)
                    .build().apply {
                        setShareListener(object : Share.OnShareStatusListener {
                            override fun shareSuccess() {
                                // The sign-in share is reported only for a logged-in user, and its
                                // callback ignores the result.
                                if (!LoginManager.needLogin()) {
                                    MineApi.getInstance().shareSignIn { }
                                }
                            }
                        })
                        toShare(platform)
                    }
                // Dismisses as soon as the share is handed off, regardless of its outcome.
                dismiss()
            }
        })
    }

    /**
     * After showing, the card is given WRAP_CONTENT height and a 300dp width, centred. The cast
     * requires cardContainer's parent to be a FrameLayout.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        binding?.apply {
            cardContainer.apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                    it.height = FrameLayout.LayoutParams.WRAP_CONTENT
                    it.width = DisplayUtils.dp2px(root.context, 300f)
                    it.gravity = Gravity.CENTER
                }
            }
        }
    }


}
