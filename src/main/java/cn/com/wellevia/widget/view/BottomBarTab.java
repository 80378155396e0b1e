/*
 * A bottom-navigation tab that inflates a layout holding an icon, a label and a red badge count,
 * and adds it as its only child. Every constructor funnels into init, which stores the selected
 * and unselected icon resources and shows the unselected look. setSelected swaps the icon and
 * label color between the two states. setTabPosition records the index and auto-selects index 0,
 * while setRedNum shows, hides and sizes the badge.
 */
package cn.com.wellevia.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.wellevia.R;

import com.norrivio.baselib.util.DisplayUtils;

public class BottomBarTab extends LinearLayout {

    private ImageView mIcon;

    private TextView mTabName;

    private TextView mRedNum;

    private Context mContext;

    /**
     * Stays -1 until setTabPosition is called.
     */
    private int mTabPosition = -1;

    private int select;

    private int unSelect;

    /**
     * Layout width of the badge, read once in init so setRedNum can restore it after widening the
     * badge for "99+".
     */
    private int mRedNumWidth;

    public BottomBarTab(Context context, int selectIcon, int unSelectIcon, CharSequence tabName) {
        this(context, null, selectIcon, unSelectIcon, tabName);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int selectIcon, int unSelectIcon, CharSequence tabName) {
        this(context, attrs, 0, selectIcon, unSelectIcon, tabName);

    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int selectIcon, int unSelectIcon, CharSequence tabName) {
        super(context, attrs, defStyleAttr);
        init(context, selectIcon, unSelectIcon, tabName);
    }

    private void init(Context context, int selectIcon, int unSelectIcon, CharSequence tabName) {
        mContext = context;
        select = selectIcon;
        unSelect = unSelectIcon;
        // Resolves the theme's borderless selectable-item drawable as this tab's background; the
        // TypedArray is recycled once the drawable is taken.
        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        this.setBackgroundDrawable(ta.getDrawable(0));
        ta.recycle();
        this.setGravity(Gravity.CENTER);
        View root = View.inflate(context, R.layout.bottom_bar, null);
        mIcon = root.findViewById(R.id.iv_bottom);
        mTabName = root.findViewById(R.id.tv_bottom);
        mRedNum = root.findViewById(R.id.tv_num);
        // Must be read before any setRedNum call, which may overwrite the width.
        mRedNumWidth = mRedNum.getLayoutParams().width;
        mIcon.setImageResource(unSelectIcon);
        mTabName.setText(tabName);
        mTabName.setTextColor(ContextCompat.getColor(context, R.color.color_9EA4B9));
        this.addView(root);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // Selecting hides the badge, but deselecting does not show it again; a later setRedNum
            // call is needed for that.
            mRedNum.setVisibility(View.GONE);
            mIcon.setImageResource(select);
            mTabName.setTextColor(ContextCompat.getColor(mContext, R.color.color_27323F));
        } else {
            mIcon.setImageResource(unSelect);
            mTabName.setTextColor(ContextCompat.getColor(mContext, R.color.color_9EA4B9));
        }
    }

    public void setTabPosition(int mTabPosition) {
        this.mTabPosition = mTabPosition;
        // Only index 0 triggers selection, so the first tab starts selected; other indexes leave
        // the current state as it is.
        if (mTabPosition == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    public void setRedNum(int number) {

        // Zero or negative counts hide the badge, but the text below is still set, so -3 leaves a
        // hidden "-3".
        if (number > 0) {
            mRedNum.setVisibility(View.VISIBLE);
        } else {
            mRedNum.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = mRedNum.getLayoutParams();
        // For example, 150 widens the badge to 25dp and shows "99+", while 42 restores the
        // original width and shows "42".
        if (number > 99) {
            layoutParams.width = DisplayUtils.dp2px(mContext, 25.0F);
            mRedNum.setLayoutParams(layoutParams);
            mRedNum.setText("99+");
        } else {
            layoutParams.width = mRedNumWidth;
            mRedNum.setLayoutParams(layoutParams);
            mRedNum.setText(number+"");
        }
    }



}
