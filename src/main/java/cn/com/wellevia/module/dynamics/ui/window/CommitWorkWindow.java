/*
 * Shows a full-screen popup offering two web pages, one for committing work and one for submitting
 * questions. Each option opens WebActivity with a URL from WebUrl, passed as both web_url and
 * web_title, and then closes the popup. Tapping the container or cancel only dismisses it.
 * showAtLocation calls QwkUtils.showWindowBg, and the dismiss listener calls hideWindowBg, so
 * those two calls pair with each popup's show and dismiss.
 */
package cn.com.wellevia.module.dynamics.ui.window;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.WindowDynamicCommitBinding;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.utils.QwkUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norrivio.baselib.api.WebUrl;

public class CommitWorkWindow extends PopupWindow {
    private WindowDynamicCommitBinding binding;

    public CommitWorkWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.window_animation);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.window_dynamic_commit, null, false);
        setContentView(binding.getRoot());
        //弹窗布局的点击事件
        binding.container.setOnClickListener(this::onContainerClick);
        //取消点击事件
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        // Running hideWindowBg from the dismiss listener covers every way the popup closes,
        // including both option clicks and cancel.
        setOnDismissListener(() -> hideWindowBackground(context));
        binding.tvWork.setOnClickListener(this::onCommitWorkClick);
        binding.tvHomework.setOnClickListener(this::onHomeworkClick);
    }

    private void onContainerClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The background is shown after the popup itself is displayed, using the context of the parent
     * view.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        QwkUtils.showWindowBg(parent.getContext());
    }

    private static void hideWindowBackground(Context context) {
        QwkUtils.hideWindowBg(context);
    }

    private void onCommitWorkClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", WebUrl.INSTANCE.getCommitWork());
        bundle.putString("web_title", WebUrl.INSTANCE.getCommitWork());
        ActivityUtils.startActivity(bundle, WebActivity.class);
        dismiss();
    }


    private void onHomeworkClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", WebUrl.INSTANCE.getQuestionSubmit());
        bundle.putString("web_title", WebUrl.INSTANCE.getQuestionSubmit());
        ActivityUtils.startActivity(bundle, WebActivity.class);
        dismiss();
    }
}
