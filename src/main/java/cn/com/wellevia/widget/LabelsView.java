/*
 * Lays out one TextView per data item in rows, wrapping to a new row when the next label would
 * overflow the width. In single_irrevocably mode exactly one label stays selected: setLabels
 * selects the first, and a click moves the selection unless the intercept says no. Each label's
 * tag holds its index, which onClick uses to find the data item and setSelected uses to find the
 * child view.
 */
package cn.com.wellevia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.com.wellevia.R;

/**
 * 标签流式布局：一行放不下就换行。selectType 为 single_irrevocably 时总有一个标签选中（默认第一个），
 * 点别的标签切换选中，可由 OnSelectChangeIntercept 拦截
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    private static final int SELECT_NONE = 0;
    private static final int SELECT_SINGLE_IRREVOCABLY = 1;

    /**
     * Read once from the labelSelectType attribute. Any value other than 1 behaves like
     * SELECT_NONE, where clicks never change the selection.
     */
    private final int selectType;
    private final int lineMargin;
    private final int wordMargin;
    /**
     * Holds the items in the same order as the child views, so index i here is child i.
     */
    private final List<Object> labels = new ArrayList<>();
    /**
     * -1 means nothing is selected. It is updated only through setSelected.
     */
    private int selectedPosition = -1;
    private OnLabelClickListener labelClickListener;
    private OnLabelSelectChangeListener labelSelectChangeListener;
    private OnSelectChangeIntercept selectChangeIntercept;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        selectType = a.getInt(R.styleable.LabelsView_labelSelectType, SELECT_NONE);
        a.recycle();
        lineMargin = dp(10);
        wordMargin = dp(10);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /**
     * 设置标签，显示每个数据的 toString()
     */
    public <T> void setLabels(List<T> data) {
        // The old views, items and selection are all cleared together so that the indices stay
        // aligned.
        removeAllViews();
        labels.clear();
        selectedPosition = -1;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                Object item = data.get(i);
                labels.add(item);
                TextView label = new TextView(getContext());
                // String.valueOf means a null item shows as "null" instead of throwing.
                label.setText(String.valueOf(item));
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                label.setTextColor(Color.parseColor("#333333"));
                label.setGravity(Gravity.CENTER);
                label.setPadding(dp(12), dp(5), dp(12), dp(5));
                label.setBackgroundResource(R.drawable.label_bg);
                // onClick reads this index back.
                label.setTag(i);
                label.setOnClickListener(this);
                addView(label);
            }
        }
        if (selectType == SELECT_SINGLE_IRREVOCABLY && !labels.isEmpty()) {
            // This fires the select-change listener for position 0, so that listener only hears it
            // if it was set before setLabels.
            setSelected(0, true);
        }
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        int position = (Integer) v.getTag();
        // Clicking the label that is already selected changes nothing, so the selection can't be
        // cleared by a tap.
        if (selectType == SELECT_SINGLE_IRREVOCABLY && position != selectedPosition) {
            // oldSelect is always false and newSelect always true here, since only an unselected
            // label reaches this point.
            boolean intercepted = selectChangeIntercept != null
                    && selectChangeIntercept.onIntercept(label, labels.get(position), false, true, position);
            if (!intercepted) {
                if (selectedPosition >= 0) {
                    // The old label is deselected first, so the select-change listener gets false
                    // for the old position and then true for the new one.
                    setSelected(selectedPosition, false);
                }
                setSelected(position, true);
            }
        }
        // The click listener fires in every mode, and even when the intercept blocked the
        // selection.
        if (labelClickListener != null) {
            labelClickListener.onLabelClick(label, labels.get(position), position);
        }
    }

    /**
     * Both the child view and the item are found by position, so position must be below
     * getChildCount().
     */
    private void setSelected(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        label.setSelected(select);
        if (select) {
            selectedPosition = position;
        } else if (selectedPosition == position) {
            selectedPosition = -1;
        }
        if (labelSelectChangeListener != null) {
            labelSelectChangeListener.onLabelSelectChange(label, labels.get(position), select, position);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        labelClickListener = l;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        labelSelectChangeListener = l;
    }

    public void setOnSelectChangeIntercept(OnSelectChangeIntercept intercept) {
        selectChangeIntercept = intercept;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width everything fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild gives each label the parent's specs minus padding, so no label measures
            // wider than the content area.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A label wraps only when its row already holds something. A lone label wider than
            // maxWidth still takes a row of its own. Example: with maxWidth 300, wordMargin 30 and
            // widths 120, 120 and 100, the rows go 120, then 270, then 400 > 300, so the third
            // label wraps and the widest row is 270.
            if (lineWidth > 0 && lineWidth + wordMargin + w > maxWidth) {
                contentWidth = Math.max(contentWidth, lineWidth);
                contentHeight += lineHeight + lineMargin;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // The last row never hits the wrap branch, so it is added here.
        contentWidth = Math.max(contentWidth, lineWidth);
        contentHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same wrap rule as onMeasure, with x carrying the trailing wordMargin. The test
        // x + w > maxRight matches lineWidth + wordMargin + w > maxWidth, so the rows come out the
        // same as measured.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    /**
     * 返回 true 拦截这次选中变化
     */
    public interface OnSelectChangeIntercept {
        boolean onIntercept(TextView label, Object data, boolean oldSelect, boolean newSelect, int position);
    }
}
