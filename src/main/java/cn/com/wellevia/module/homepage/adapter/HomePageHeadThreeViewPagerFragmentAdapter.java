/*
 * Provides one TopAdFragment page per top ad, passing the ad's image and link as the "image" and
 * "url" arguments. It also builds tab views titled with each ad's title. createTabView stores each
 * tab's title and underline by position, and setTabTextColor and selectTab later restyle only
 * positions stored this way. Each underline follows its title's width: position 0 copies it after
 * a short delay, and other positions copy it on their first selectTab, which resetTabWidths makes
 * happen again.
 */
package cn.com.wellevia.module.homepage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.bean.HomePageTopAd;
import cn.com.wellevia.module.homepage.TopAdFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：首页广告适配器
 */

public class HomePageHeadThreeViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Fragments keyed by page position and created on first request, so each page has its own
     * fragment.
     */
    private Map<Integer, Fragment> fragmentCache;
    private List<HomePageTopAd> ads;

    private SparseArray<TextView> tabTitles;
    private SparseArray<TextView> tabLines;
    /**
     * Marks positions whose underline has already copied the title width in selectTab.
     */
    private SparseArray<Boolean> tabWidthSet;

    public HomePageHeadThreeViewPagerFragmentAdapter(FragmentManager fm, List<HomePageTopAd> ad) {
        super(fm);
        this.ads = ad;
        tabTitles = new SparseArray<>();
        tabLines = new SparseArray<>();
        tabWidthSet = new SparseArray<>();
    }

    public View createTabView(Context context, int position) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_home_tablayout_tab, null);
        final TextView title = tabView.findViewById(R.id.tv_tab);
        final TextView line = tabView.findViewById(R.id.tab_line);
        title.setText(getPageTitle(position));
        tabTitles.put(position, title);
        tabLines.put(position, line);
        if (position == 0) {
            title.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
            line.setVisibility(View.VISIBLE);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // 延迟100毫秒执行
            title.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int width = title.getWidth();
                    ViewGroup.LayoutParams lp = line.getLayoutParams();
                    lp.width = width;
                    line.setLayoutParams(lp);
                }
            }, 100);
        }
        return tabView;
    }

    /**
     * Clears only the measured flags, not the stored views. Each position then copies its title
     * width again on its next selectTab.
     */
    public void resetTabWidths() {
        tabWidthSet.clear();
    }

    public void setTabTextColor(int position, int color) {
        if (tabTitles.get(position) != null)
            tabTitles.get(position).setTextColor(color);
    }

    public void selectTab(int position, boolean select) {
        if (tabLines.get(position) != null) {
            // The first selection of a position since the last reset copies the title's current
            // width to the underline. If the title is still unmeasured, the copied width is 0, and
            // it stays 0 until resetTabWidths.
            if (!tabWidthSet.get(position, false)) {
                tabWidthSet.put(position, true);
                int width = tabTitles.get(position).getWidth();
                ViewGroup.LayoutParams lp = tabLines.get(position).getLayoutParams();
                lp.width = width;
                tabLines.get(position).setLayoutParams(lp);
            }
            tabTitles.get(position).setTypeface(select ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            tabLines.get(position).setVisibility(select ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        // A cached fragment is reused but receives a new Bundle, so it shows whatever ad is now at
        // that position in the list.
        if (fragmentCache.get(position) == null) {
            fragment = new TopAdFragment();
            fragmentCache.put(position, fragment);
        } else {
            fragment = fragmentCache.get(position);
        }
        Bundle bundle = new Bundle();
        bundle.putString("image", ads.get(position).getImageUrl());
        bundle.putString("url", ads.get(position).getUrl());

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ads.get(position).getTitle();
    }

}
