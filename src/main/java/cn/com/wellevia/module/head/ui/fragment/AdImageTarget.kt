/*
 * Glide target that puts a loaded advert drawable into the dialog's image view. It first resizes
 * the view so its width is the screen width less a 61dp margin. Its height follows the drawable's
 * height-to-width ratio.
 */
package cn.com.wellevia.module.head.ui.fragment

import android.app.Dialog
import android.graphics.drawable.Drawable
import cn.com.wellevia.databinding.DialogHomeAdvBinding
import cn.com.wellevia.widget.guide.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norrivio.baselib.util.PreciseComputeUtil

class AdImageTarget(
    private val dialog: Dialog,
    private val binding: DialogHomeAdvBinding
) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        // do nothing
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val height = resource.minimumHeight
        val width = resource.minimumWidth
        val imgRealWidth: Int =
            ScreenUtils.getScreenWidth(dialog.context) - ScreenUtils.dp2px(dialog.context, 61)
        // With a 600×300 drawable, a 1080 px screen and 61dp equal to 183 px, the width is 897 and
        // the height is 897 × 0.5, truncated to 448.
        val rate = PreciseComputeUtil.div(height.toDouble(), width.toDouble(), 2)
        val layoutParams = binding.ivAdv.layoutParams
        layoutParams.width = imgRealWidth
        layoutParams.height = (imgRealWidth * rate).toInt()
        binding.ivAdv.layoutParams = layoutParams
        binding.ivAdv.setImageDrawable(resource)
    }
}
