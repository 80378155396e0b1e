/*
 * Shows a full-screen popup with two horizontal rows of items built from ShareBean lists, one for
 * share targets and one for functions. The constructor inflates window_share, sets up the popup in
 * initConfig, and gives each non-empty list a ShareIconAdapter. All the adapters share one click
 * listener, which maps the clicked cell's tag to a Share.ShareBoardListener callback and then
 * dismisses. initConfig dims the background through QwkUtils and undoes it on dismiss. Taps above
 * or below the lnShare panel, or on the cancel view, close the window. The context must be an
 * Activity.
 */
package cn.com.wellevia.utils.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.wellevia.R
import cn.com.wellevia.databinding.WindowShareBinding
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter
import cn.com.wellevia.framework.common.viewholder.ViewHolder
import cn.com.wellevia.utils.QwkUtils

import com.blankj.utilcode.util.ScreenUtils

class ShareWindow(
    context: Context, shareListener: Share.ShareBoardListener?, data: ArrayList<ShareBean>?,
    function: ArrayList<ShareBean>?
) : PopupWindow(
    context
) {
    /**
     * These are replaced by the constructor lists only when the activity is not finishing;
     * otherwise they stay empty.
     */
    private var shareData: ArrayList<ShareBean>? = ArrayList()
    private var functionData: ArrayList<ShareBean>? = ArrayList()
    private var binding: WindowShareBinding? = null
    private var listener: Share.ShareBoardListener? = null

    init {
        val activity = context as Activity
        // When the activity is finishing, nothing is inflated or bound and no listener is stored.
        if (activity.isFinishing) dismiss()
        else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.window_share, null)
            binding = DataBindingUtil.bind(view)
            initConfig(view, context, binding)
            shareData = data
            functionData = function
            listener = shareListener
            // The tag is the platName that ShareIconAdapter sets on each cell. "flush" and
            // "inform" go to their own callbacks, and any other tag goes to onClick.
            val load = View.OnClickListener {
                when (val tag = it.tag) {
                    "flush" -> {
                        shareListener?.flush()
                    }
                    "inform" -> {
                        shareListener?.inform()
                    }
                    else -> {
                        shareListener?.onClick(tag as String)
                    }
                }
                // Every item click closes the popup after the callback has run.
                dismiss()
            }
            binding?.let {
                // A null or empty list hides its row. The shared divider is hidden if either list
                // is empty.
                if (0 < (shareData?.size ?: 0)) {
                    it.shareList.layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    it.shareList.adapter =
                        ShareIconAdapter(context, shareData).apply { this.listener = load }
                } else {
                    it.shareList.visibility = View.GONE
                    it.line.visibility = View.GONE
                }
                if (0 < (functionData?.size ?: 0)) {
                    it.functionList.layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    it.functionList.adapter =
                        ShareIconAdapter(context, functionData).apply { this.listener = load }
                } else {
                    it.functionList.visibility = View.GONE
                    it.line.visibility = View.GONE
                }
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initConfig(
        view: View,
        context: Context,
        binding: WindowShareBinding?
    ) {
        contentView = view
        isFocusable = true
        isOutsideTouchable = true
        // With clipping off and MATCH_PARENT size, the root view covers the whole screen, so it
        // gets every tap and the touch listener below decides whether to close.
        isClippingEnabled = false
        setBackgroundDrawable(BitmapDrawable())
        animationStyle = R.style.window_animation
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // The dim starts when the popup is constructed, not when it is shown; only the dismiss
        // listener clears it.
        QwkUtils.showWindowBg(context)
        setOnDismissListener {
            QwkUtils.hideWindowBg(context)
        }
        binding?.let { val_binding ->
            // 点击分享面板之外的区域时关闭窗口
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // lnShare's top and bottom are compared with the touch y in the root view's
                    // frame, and x is ignored. For example, with the panel at 1400–2000, a tap at
                    // y 800 closes the window and a tap at y 1500 does not.
                    val top: Int = val_binding.lnShare.top
                    val bottom: Int = val_binding.lnShare.bottom
                    val y = event.y.toInt()
                    if (y < top || y > bottom) {
                        dismiss()
                    }
                }
                // Returning true consumes every touch on the root view, including those that do
                // not close the window.
                true
            }
            val_binding.tvCacel.setOnClickListener {
                dismiss()
            }
        }
    }

    class ShareIconAdapter(mContext: Context, mData: ArrayList<ShareBean>?) :
        AutoRVAdapter(mContext, mData) {
        /**
         * Integer division gives each cell a fifth of the screen width, for example 216 px on a
         * 1080 px screen, so five cells fit across.
         */
        private val itemWidth = ScreenUtils.getScreenWidth() / 5
        private val data = mData
        var listener: View.OnClickListener? = null
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val name = holder.getTextView(R.id.tv_name)
            val icon = holder.getImageView(R.id.im_icon)
            val container = holder.get(R.id.ln_container) as LinearLayout
            val params = name.layoutParams as LinearLayout.LayoutParams
            // Setting the name view's width fixes the width of the whole cell.
            params.width = itemWidth
            name.layoutParams = params
            data?.let {
                name.text = it[position].name
                icon.setImageResource(it[position].icon)
                // The click listener in init reads this tag to pick the callback.
                container.tag = it[position].platName
                container.setOnClickListener(listener)
            }

        }

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.item_share
        }

    }

}
