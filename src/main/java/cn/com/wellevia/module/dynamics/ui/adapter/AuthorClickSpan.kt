/*
 * Clickable span for the author part of a row's text: a tap opens that author's user page through
 * the adapter, and the text is drawn blue with no underline.
 */
package cn.com.wellevia.module.dynamics.ui.adapter

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.com.wellevia.databinding.CommonDynamicObserveBinding
import cn.com.wellevia.module.dynamics.bean.WorksBean

internal class AuthorClickSpan(
    private val binding: CommonDynamicObserveBinding,
    private val adapter: MyObserveAdapter,
    private val bean: WorksBean,
    private val position: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        adapter.goUserInfo(bean.author)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The colour is parsed again on every redraw.
        ds.color = Color.parseColor("#2d87e2")
        ds.isUnderlineText = false // 去掉下划线
    }
}
