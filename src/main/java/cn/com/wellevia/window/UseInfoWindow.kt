/*
 * Shows a full-screen consent popup about how personal information is used, with two tappable
 * phrases that open web pages in WebActivity. The agree button stays dimmed and unclickable until
 * the check box is ticked. Agreeing stores a flag, starts the third-party SDKs and passes true to
 * the consumer, while closing dismisses the popup and finishes all activities. Card sizing is
 * applied in showAtLocation, after the popup is attached.
 */
package cn.com.wellevia.window

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import cn.com.wellevia.R
import cn.com.wellevia.databinding.WindowUseInfoBinding
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.utils.ThirdSdk
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.SPUtils
import com.norrivio.baselib.util.extend.delayClick
import io.reactivex.rxjava3.functions.Consumer

/**
 * 描述 用户使用说明
 */
class UseInfoWindow(
    val context: Context,
    val consumer: Consumer<Boolean>
) :
    PopupWindow(context) {

    /**
     * Assigned in init before any other method reads it, so the let blocks below run for the whole
     * life of the window.
     */
    private var binding: WindowUseInfoBinding? = null

    init {
        binding = WindowUseInfoBinding.inflate(LayoutInflater.from(context))
        // With clipping off and MATCH_PARENT in both directions, the popup spans the whole window,
        // and the transparent background leaves only the inflated layout visible.
        isClippingEnabled = false
        contentView = binding?.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
        initEvent()
        initInfoText()
    }

    private fun initEvent() {
        binding?.let {
            //同意
            it.tvAgree.delayClick {
                // The flag is saved before the SDKs start and before the consumer runs, so code
                // reacting to true can already read it.
                SPUtils.put("agreeInfo", true)
                ThirdSdk.initThirdSdk()
                // The consumer only ever receives true; the close path dismisses without calling
                // it.
                consumer.accept(true)
                dismiss()
            }
            //不同意并退出应用
            it.tvClose.delayClick {
                dismiss()
                // The popup is dismissed first and only then are all activities finished.
                AppManager.getAppManager().finishAllActivity()
            }
            it.check.setOnCheckedChangeListener { buttonView, isChecked ->
                it.tvAgree.isClickable = isChecked
                it.tvAgree.alpha = if (isChecked) 1f else 0.5f
            }
        }
    }

    private fun initInfoText() {
        val builder = SpannableStringBuilder()
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("web_url", WebUrl.agreementPrivacy);
                context.startActivity(intent)
            }
        }
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("web_url", WebUrl.agreementPlatform);
                context.startActivity(intent)
            }
        }
        builder.apply {
            append("为了加强对您个人信息的保护，根据最新法律法规要求，我们更新了隐私政策，请您仔细阅读并确认“隐私权相关政策”、“用户协议”")
            // The offsets are character indices into the first appended sentence: 44 until 53
            // covers nine characters and 54 until 60 covers six. Both end inside that sentence, so
            // the second append leaves them valid, but they must be recomputed if its wording
            // changes.
            setSpan(privacySpan, 44, 53, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(agreementSpan, 54, 60, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("（特别是加粗或下划线标注的内容），我们将严格按照政策内容使用和保护您的个人信息，为你提供更好的服务，感谢你的信任。")
        }
        binding?.let {
            it.tvInfo.text = builder
            // Without this movement method the ClickableSpans receive no taps.
            it.tvInfo.movementMethod = LinkMovementMethod.getInstance()
            // This runs after initEvent, so the agree button starts disabled until the check box
            // listener enables it.
            it.tvAgree.isClickable = false
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        binding?.let {
            // Measured at show time, this caps the text at a third of the screen, so a 2400 px
            // tall screen gives 800 px.
            it.tvInfo.setMaxHeight(AppUtils.getScreenHeight(context) / 3)
            val params = it.lnContainer.layoutParams as FrameLayout.LayoutParams

            params.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Both side margins equal 62 dp in pixels, and the container wraps its content,
                // centred in the FrameLayout parent.
                leftMargin = DisplayUtils.dp2px(context, 62f)
                rightMargin = leftMargin
                this.gravity = Gravity.CENTER
            }
            it.lnContainer.layoutParams = params
        }
    }
}
