/*
 * Shows one top advertisement image and opens its link when tapped. The image path and the link
 * come from the "image" and "url" arguments. The view is built once through initAll and reused
 * from rootView on later onCreateView calls. A tap with an empty link does nothing. Any other link
 * is handed to BannerJumper.
 */
package cn.com.wellevia.module.homepage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.wellevia.R;
import cn.com.wellevia.base.BaseVictorFragment;
import cn.com.wellevia.common.BannerJumper;
import cn.com.wellevia.common.glideimageloader.ImageLoader;

public class TopAdFragment extends BaseVictorFragment implements View.OnClickListener {
    private ImageView adImage;
    private String adUrl;

    private void initAll(LayoutInflater inflater, ViewGroup container) {
        initLayout(inflater, container);
        initViews();
        initData();
        initListener();
    }

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_topad, container, false);
    }

    @Override
    protected void initViews() {
        adImage = findView(R.id.iv_ad_img);
    }

    @Override
    protected void initData() {
        adImage.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The arguments must be set before the view is created. A placeholder shows while the
        // image loads. The url defaults to empty, so a missing link only disables the tap.
        String imagePath = getArguments().getString("image");
        adUrl = getArguments().getString("url", "");
        ImageLoader.getInstance().display(activity, adImage, imagePath, R.mipmap.img_picture_loading);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad_img:
                // An empty link, including the default, makes the tap do nothing.
                if (!TextUtils.isEmpty(adUrl)) {
                    BannerJumper.jump(activity, adUrl);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs once per fragment instance. A reused root is removed from its old parent
        // before it is returned, since a view can have only one parent.
        if (rootView == null) {
            initAll(inflater, container);
        } else {
            //缓存的rootView需要判断是否已经被加入到parent中，如果有则需要移除，避免重复加入的错误
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
}
