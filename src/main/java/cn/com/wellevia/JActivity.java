/*
 * Screen that opens a dialog as soon as its view is set up. The dialog says two coupons can be
 * combined and tints parts of the message. loadViewLayout supplies the screen's layout, and
 * initView opens the dialog. The dialog's views are looked up by id in its own inflated layout,
 * not in the activity's.
 */
package cn.com.wellevia;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.wellevia.databinding.ActivityTestBinding;
import cn.com.wellevia.framework.base.BasesActivity;

import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.util.DisplayUtils;

public class JActivity extends BasesActivity<ActivityTestBinding, BaseViewModel> {
    int count = 0;

    @Override
    public void initView() {
        showMergeDialog();
    }

    /**
     * Outside taps do not close the dialog; the close icon dismisses it. The container is forced
     * to a width of 300dp.
     */
    private void showMergeDialog() {
        Dialog mDialog;
        mDialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_coupon_combine, null);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        // The window is fetched after show(). Clearing its background leaves only the inflated
        // layout's own drawing visible.
        mDialog.getWindow().setBackgroundDrawable(null);
        ConstraintLayout container = view.findViewById(R.id.container);

        // The cast only works when the container's parent is a FrameLayout. Any other parent type
        // throws ClassCastException.
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerParams.width = DisplayUtils.dp2px(this, 300);
        container.setLayoutParams(containerParams);

        view.findViewById(R.id.iv_close).setOnClickListener(v -> mDialog.dismiss());
        TextView tvContent = view.findViewById(R.id.tv_content);
        String fromCouponName = "";
        String toCouponName = "";
        String content = "你的\"" + fromCouponName + "\"和\"" + toCouponName + "\"可以合并使用哦";
        SpannableString spannableString = new SpannableString(content);
        // With both names empty, content is 14 characters long. This span tints indices 2–3. The
        // next span runs from 5 to 14 − 7 = 7, so it always stops before the trailing
        // seven-character phrase.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2EB8D0)), 2, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2EB8D0)), 5, content.length() - 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(spannableString);
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_test;
    }

}
