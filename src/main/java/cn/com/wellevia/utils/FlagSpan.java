/*
 * Draws a run of text again, in a smaller size and its own color, over a rounded background.
 * getSize and draw both build their paint through buildTextPaint, so the measured width and the
 * drawn width match.
 */
package cn.com.wellevia.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norrivio.baselib.util.DisplayUtils;

/**
 * 用户标识（讲师、作者）：圆角底色上的小号文字
 */
public class FlagSpan extends ReplacementSpan {
    private final float padding;
    private final float radius;
    private final int textSize;
    private final int colorRes;
    private final int backgroundRes;
    private final Context context;

    /**
     * @param padding       底色与文字的上下间距，dp
     * @param radius        底色圆角，dp
     * @param textSize      文字大小，sp
     * @param colorRes      文字颜色
     * @param backgroundRes 底色
     * @param teacher       是否讲师标识（颜色已由调用方按此选定）
     */
    public FlagSpan(float padding, float radius, int textSize, int colorRes, int backgroundRes, boolean teacher, Context context) {
        this.padding = padding;
        this.radius = radius;
        this.textSize = textSize;
        this.colorRes = colorRes;
        this.backgroundRes = backgroundRes;
        this.context = context;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The width is the text width in the smaller paint, with no horizontal padding, so the
        // background ends flush with the first and last glyph. fm is left unchanged, so the line
        // height comes from the surrounding text.
        return (int) buildTextPaint(paint).measureText(text, start, end);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        TextPaint textPaint = buildTextPaint(paint);
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        float width = textPaint.measureText(text, start, end);
        //文字在行内竖直居中
        float baseline = (top + bottom) / 2f - (metrics.descent + metrics.ascent) / 2f;
        // padding and radius are stored in dp and converted on each draw. The background reaches
        // pad beyond the ascent above and pad beyond the descent below.
        float pad = DisplayUtils.dp2px(context, padding);
        float r = DisplayUtils.dp2px(context, radius);
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(ContextCompat.getColor(context, backgroundRes));
        RectF rect = new RectF(x, baseline + metrics.ascent - pad, x + width, baseline + metrics.descent + pad);
        canvas.drawRoundRect(rect, r, r, bg);
        canvas.drawText(text, start, end, x, baseline, textPaint);
    }

    private TextPaint buildTextPaint(@NonNull Paint paint) {
        // Copying the line's paint keeps its typeface and flags; only the color and the size
        // change.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setColor(ContextCompat.getColor(context, colorRes));
        textPaint.setTextSize(DisplayUtils.sp2px(context, textSize));
        return textPaint;
    }
}
