/*
 * Provides the course-category pager. Position 0 is a MyCourseListFragment page under a "我的" tab
 * that the constructor inserts at the front of the tag list. Each later position is a
 * CourseListFragment that receives its tag's courses as the "courseList" argument. Tab views are
 * stored and restyled by position, and an underline copies its title's width on the first
 * selectTab for that position.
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
import cn.com.wellevia.bean.CourseTag;
import cn.com.wellevia.module.course.CourseListFragment;
import cn.com.wellevia.module.course.MyCourseListFragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：首页课程分类适配器，第一页为我的课程
 */

public class HomePageHeadTwoViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the caller's list itself, so the tag inserted by the constructor appears there too and
     * moves each original tag up by one index.
     */
    private List<CourseTag> tags;
    /**
     * Keyed by page position, so each page has its own fragment.
     */
    private Map<String, Fragment> fragmentCache;
    private SparseArray<TextView> tabTitles;
    private SparseArray<TextView> tabLines;
    private SparseArray<Boolean> tabWidthSet;

    public HomePageHeadTwoViewPagerFragmentAdapter(FragmentManager fm, List<CourseTag> tag) {
        super(fm);
        this.tags = tag;
        CourseTag tag1 = new CourseTag();
        tag1.setName("我的");
        // Inserting at index 0 needs a mutable list. Passing three tags, for example, gives four
        // pages, with the original first tag now at position 1.
        tags.add(0, tag1);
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
        // Tab 0 starts bold with its line shown, but its line width stays as the layout set it
        // until the first selectTab copies the title width.
        if (position == 0) {
            title.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
            line.setVisibility(View.VISIBLE);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return tabView;
    }

    /**
     * Clears only the measured flags, so the next selectTab for each position copies the title
     * width again.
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
            if (!tabWidthSet.get(position, false)) {
                tabWidthSet.put(position, true);
                // Reads the title's current width. Before the tab is laid out this is 0, and that
                // value is kept until resetTabWidths.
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
        return tags.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        String key = String.valueOf(position);
        if (fragmentCache.get(key) == null) {
            // Only position 0 is the "my courses" page. The type is fixed when a position is first
            // cached.
            if (position == 0) {
                fragment = new MyCourseListFragment();
            } else {
                fragment = new CourseListFragment();
            }
            fragmentCache.put(key, fragment);
        } else {
            fragment = fragmentCache.get(key);
        }
        // Position 0 receives no arguments, while other pages get a fresh Bundle on each call. The
        // cast requires getCourses to return a Serializable list at runtime.
        if (position != 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("courseList", (Serializable) tags.get(position).getCourses());
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tags.get(position).getName();
    }
}
