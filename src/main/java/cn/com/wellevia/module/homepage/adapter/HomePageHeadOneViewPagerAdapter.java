/*
 * Feeds an endlessly scrolling banner pager: getCount reports realCount times 100000 pages.
 * instantiateItem maps each page back onto the banner list with a modulo, so page 7 with 3 banners
 * shows banner 1. Each page loads its banner image with a loading placeholder and opens the
 * banner's link when tapped.
 */
package cn.com.wellevia.module.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.wellevia.R;
import cn.com.wellevia.bean.BannerVo;
import cn.com.wellevia.common.BannerJumper;
import cn.com.wellevia.common.glideimageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：首页banner适配器
 */

public class HomePageHeadOneViewPagerAdapter extends PagerAdapter {
    private List<BannerVo> banners;
    private List<View> views;
    private Context context;
    private int realCount;

    public HomePageHeadOneViewPagerAdapter(Context context, List<BannerVo> banners) {
        this.banners = banners;
        this.context = context;
        realCount = banners.size();
        views = new ArrayList<>();
    }

    /**
     * Replaces the count taken from the list in the constructor, and both getCount and the modulo
     * use it. instantiateItem needs the value to be no larger than the banner list.
     */
    public void setRealCount(int realCount) {
        this.realCount = realCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return realCount * 100000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With realCount 0, getCount is also 0, so this guard only keeps the modulo from dividing
        // by zero.
        if (realCount > 0)
            position = position % realCount;
        View view = View.inflate(context, R.layout.item_image_layout, null);
        ImageView ivImage = view.findViewById(R.id.iv_banner);
        ImageLoader.getInstance().loadImage(context, ivImage, banners.get(position).getImageUrl(), R.mipmap.img_picture_loading);
        container.addView(view);
        // Copies the reduced position into an effectively final local so the click listener can
        // capture it.
        int index = position;
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BannerJumper.jump(context, banners.get(index).getUrl());
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
