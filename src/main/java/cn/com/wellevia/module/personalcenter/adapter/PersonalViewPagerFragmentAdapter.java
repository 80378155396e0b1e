/*
 * Supplies the pages and custom tab views for a ViewPager whose page list comes from the titles
 * list passed in. Fragments are created lazily in getItem and cached by title text. A single title
 * gives one recommendation page, while several titles map positions 0 to 3 to four page types.
 * Every returned fragment gets a Bundle whose "userId" is the constructor's value, or null with
 * the two-argument constructor. createTabView must run for a position before setTitleColor or
 * setTabSelected affect it, because both only act on the views it stored.
 */
package cn.com.wellevia.module.personalcenter.adapter;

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
import cn.com.wellevia.module.dynamic.MyFansFragment;
import cn.com.wellevia.module.dynamic.MyInterestFragment;
import cn.com.wellevia.module.dynamic.NewDynamicFragment;
import cn.com.wellevia.module.dynamic.RecommendDynamicFragment;
import cn.com.wellevia.module.personalcenter.PersonHomeWorkFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    /**
     * Title text views keyed by tab position, filled by createTabView and read by setTitleColor
     * and setTabSelected; lineViews holds the matching underline views under the same keys.
     */
    private SparseArray<TextView> titleViews;
    private SparseArray<TextView> lineViews;
    /**
     * Per-position flag, set to true once the underline has been given its title's width, so only
     * the first setTabSelected call for a position measures.
     */
    private SparseArray<Boolean> lineWidthSet;
    /**
     * Keyed by title text rather than position, so two positions with equal titles share one
     * cached fragment; it stays null until the first getItem call.
     */
    private Map<String, Fragment> fragments;
    /**
     * 用于传递到下一个页面
     */
    private String userId;

    public PersonalViewPagerFragmentAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
        titleViews = new SparseArray<>();
        lineViews = new SparseArray<>();
        lineWidthSet = new SparseArray<>();
        // With no user id, every fragment's Bundle carries null under "userId".
        userId = null;
    }

    public PersonalViewPagerFragmentAdapter(FragmentManager fm, List<String> titles, String userId) {
        super(fm);
        this.titles = titles;
        titleViews = new SparseArray<>();
        lineViews = new SparseArray<>();
        lineWidthSet = new SparseArray<>();
        this.userId = userId;
    }

    public View createTabView(Context context, int position) {
        // Inflated without a parent; the caller attaches the returned view, for example as a tab's
        // custom view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tablayout_tab, null);
        final TextView textView = view.findViewById(R.id.tv_tab);
        final TextView line = view.findViewById(R.id.tab_line);
        textView.setText(getPageTitle(position));
        titleViews.put(position, textView);
        lineViews.put(position, line);
        // Position 0 starts out styled as selected; other tabs keep the layout's default look
        // until setTabSelected is called.
        if (position == 0) {
            textView.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
            line.setVisibility(View.VISIBLE);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The 100 ms delay lets layout run first, because getWidth reads 0 before the text
            // view is measured. This path does not set lineWidthSet, so the first setTabSelected
            // for position 0 measures again.
            textView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int width = textView.getWidth();
                    ViewGroup.LayoutParams params = line.getLayoutParams();
                    params.width = width;
                    line.setLayoutParams(params);
                }
            }, 100);
        }
        return view;
    }

    public void setTitleColor(int position, int color) {
        // Does nothing for a position whose tab view was never created.
        if (titleViews.get(position) != null) {
            titleViews.get(position).setTextColor(color);
        }
    }

    public void setTabSelected(int position, boolean isSelected) {
        if (lineViews.get(position) != null) {
            // Only the first call per position copies the title width to the underline. If the
            // title has not been laid out yet, the width stays 0, because later calls skip this
            // block.
            if (!lineWidthSet.get(position, false)) {
                lineWidthSet.put(position, true);
                int width = titleViews.get(position).getWidth();
                ViewGroup.LayoutParams params = lineViews.get(position).getLayoutParams();
                params.width = width;
                lineViews.get(position).setLayoutParams(params);
            }
            // Relies on titleViews having an entry wherever lineViews does; createTabView always
            // stores both together.
            titleViews.get(position).setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            // INVISIBLE rather than GONE keeps the underline's space, so the tab's height does not
            // change between states.
            lineViews.get(position).setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getCount() {
        // 获取fragment数量
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null) {
            fragments = new HashMap<>();
        }

        Fragment fragment = null;

        if (titles.size() == 1) {
            // 只有一个标题时使用推荐动态页
            if (fragments.size() > 1) {
                // More than one cached entry means fragments left over from multi-title mode; they
                // are dropped before the single page is looked up.
                fragments.clear();
            }
            if (fragments.get(titles.get(0)) == null) {
                fragment = new RecommendDynamicFragment();
                fragments.put(titles.get(0), fragment);
            } else {
                fragment = fragments.get(titles.get(0));
            }
        } else {
            // The check counts entries only, so a multi-title cache that so far holds exactly one
            // fragment is cleared as well.
            if (fragments.size() == 1) {
                // 缓存的是单标题模式的fragment时清空
                fragments.clear();
            }
            if (fragments.get(titles.get(position)) == null) {
                // Each position maps to a fixed fragment type: 0 new dynamics, 1 homework, 2 fans,
                // 3 interests.
                switch (position) {
                    case 0:
                        fragment = new NewDynamicFragment();
                        break;
                    case 1:
                        fragment = new PersonHomeWorkFragment();
                        break;
                    case 2:
                        fragment = new MyFansFragment();
                        break;
                    case 3:
                        fragment = new MyInterestFragment();
                        break;
                }
                fragments.put(titles.get(position), fragment);
            } else {
                fragment = fragments.get(titles.get(position));
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        // A fresh Bundle is set on every call, including on a fragment returned from the cache.
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 获取fragment标题
        return titles.get(position);
    }
}
