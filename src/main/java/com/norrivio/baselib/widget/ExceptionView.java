/*
 * A full-size overlay that shows an empty-state or network-error panel above other content, built
 * from one bound layout inflated at construction. Each show method makes the overlay visible,
 * picks an icon and message, and decides whether the retry button appears; only the network-error
 * state shows it. The retry action comes from the caller through setRetryClickListener, and hide
 * removes the overlay with GONE.
 */
package com.norrivio.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.norrivio.baselib.R;
import com.norrivio.baselib.databinding.LayoutExceptionBinding;

/**
 * 问题视图
 */
public class ExceptionView extends LinearLayout {

    /**
     * Created once in inflateResource and used by every later method, so the show methods assume a
     * constructor has already run.
     */
    private LayoutExceptionBinding binding;

    public ExceptionView(Context context) {
        super(context);
        inflateResource(context);
    }

    public ExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateResource(context);
    }

    public ExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateResource(context);
    }

    /**
     * The null check keeps a second call from creating another binding, but each call still adds
     * the root again.
     */
    private void inflateResource(Context context) {
        if(binding == null){
            binding = DataBindingUtil.bind(inflate(context, R.layout.layout_exception,null));
        }
        // MATCH_PARENT lets the panel fill this view, so the overlay covers everything beneath it.
        addView(binding.getRoot(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 拦截点击，避免穿透到下层视图
        setOnClickListener(v -> {

        });
    }


    /**
     * The overloads pass 0 or the default text to the two-argument version, which then applies the
     * defaults.
     */
    public void showNoMore() {
        setVisibility(View.VISIBLE);
        binding.refresh.setVisibility(View.GONE);
        showNoMore(0, "空空如也");
    }

    public void showNoMore(String fallMsg) {
        setVisibility(View.VISIBLE);
        binding.refresh.setVisibility(View.GONE);
        showNoMore(0, fallMsg);
    }

    public void showNoMore(int resId) {
        setVisibility(View.VISIBLE);
        binding.refresh.setVisibility(View.GONE);
        showNoMore(resId, "空空如也");
    }

    public void showNoMore(int resId, String msg) {
        setVisibility(View.VISIBLE);
        binding.refresh.setVisibility(View.GONE);
        // An empty or null message falls back to the default text; for example, showNoMore(0, "")
        // shows the default text with R.mipmap.empty.
        final String tips = StringUtils.isEmpty(msg) ? "空空如也" : msg;
        binding.tvContent.setText(tips);
        if (resId == 0) {
            binding.ivIcon.setImageResource(R.mipmap.empty);
        } else {
            binding.ivIcon.setImageResource(resId);
        }
    }

    /**
     * The argument is used as a resource id for setBackgroundResource, not as a packed ARGB color.
     */
    public void setBgColor(int bgColor) {
        binding.lnContainer.setBackgroundResource(bgColor);
    }

    public void showLoading(){
    }
    public void endloading(){
    }

    public void showNetError() {
        setVisibility(View.VISIBLE);
        binding.refresh.setVisibility(View.VISIBLE);
        binding.ivIcon.setImageResource(R.mipmap.internet);
        binding.tvContent.setText("网络连接异常");
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * The listener goes only to the refresh button, which showNetError alone makes visible.
     */
    public void setRetryClickListener(OnClickListener clickListener) {
        binding.refresh.setOnClickListener(clickListener);
    }
}
