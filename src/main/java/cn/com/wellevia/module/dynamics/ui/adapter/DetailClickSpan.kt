/*
 * Clickable span for the body of a row's text: a tap asks the adapter to open the detail for this
 * span's position, and the text is drawn black with no underline.
 */
package cn.com.wellevia.module.dynamics.ui.adapter

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.com.wellevia.databinding.CommonDynamicObserveBinding
import cn.com.wellevia.module.dynamics.bean.WorksBean

internal class DetailClickSpan(
    private val binding: CommonDynamicObserveBinding,
    private val adapter: MyObserveAdapter,
    private val bean: WorksBean,
    private val position: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        adapter.openDetail(position)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.BLACK
        ds.isUnderlineText = false // 去掉下划线
    }
}
