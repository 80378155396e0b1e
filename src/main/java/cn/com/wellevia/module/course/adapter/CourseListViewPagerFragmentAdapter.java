/*
 * Turns a list of course tags into view pager pages, one list fragment per tag, and builds custom
 * tab views whose underline width is set once per tab. getItem caches fragments by tag name and
 * passes each one the tag's numeric id. getPageTitle and getCount read the same list, so the list
 * given to the constructor must not change size while the pager uses it. createTabView records
 * title and underline views per position, and setTabTextColor and setTabSelected act only on
 * positions that were recorded.
 */
package cn.com.wellevia.module.course.adapter;

import android.content.Context;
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
import cn.com.wellevia.util.DensityUtil;
import cn.com.wellevia.module.course.CourseListFragmentForCourseList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseListViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
    private List<CourseTag> tags;
    /**
     * Maps tag name to fragment, so tags sharing a name share one fragment instance.
     */
    private Map<String, Fragment> fragmentCache;
    private SparseArray<TextView> tabTitleViews;
    private SparseArray<TextView> tabLineViews;
    private SparseArray<Boolean> tabWidthApplied; // 标签是否初始化状态
    private boolean fixedTabWidth = false;
    public CourseListViewPagerFragmentAdapter(FragmentManager fm, List<CourseTag> tags) {
        super(fm);
        this.tags = tags;
        tabTitleViews = new SparseArray<>();
        tabLineViews = new SparseArray<>();
        tabWidthApplied = new SparseArray<>();
    }

    public CourseListViewPagerFragmentAdapter(FragmentManager fm, List<CourseTag> tags,boolean fixedTabWidth) {
        super(fm);
        this.tags = tags;
        tabTitleViews = new SparseArray<>();
        tabLineViews = new SparseArray<>();
        tabWidthApplied = new SparseArray<>();
        this.fixedTabWidth = fixedTabWidth;
    }

    /**
     * Inflates a tab and records its views by position. Position 0 starts selected with a 64dp
     * underline, converted to pixels by DensityUtil. It is marked as applied so setTabSelected
     * will not resize it later.
     */
    public View createTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tablayout_tab, null);
        TextView title = view.findViewById(R.id.tv_tab);
        TextView tabLine = view.findViewById(R.id.tab_line);
        title.setText(getPageTitle(position));
        tabTitleViews.put(position, title);
        tabLineViews.put(position, tabLine);
        if (position == 0) {
            title.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
            tabLine.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = tabLine.getLayoutParams();
            layoutParams.width = DensityUtil.dp2px(context, 64.0F);
            tabLine.setLayoutParams(layoutParams);
            tabWidthApplied.put(position, true);
        }
        return view;
    }

    /**
     * 设置tab标题颜色
     *
     * @param position
     * @param tabTextColor
     */
    public void setTabTextColor(int position, int tabTextColor) {
        if (tabTitleViews.get(position) != null) {
            tabTitleViews.get(position).setTextColor(tabTextColor);
        }
    }

    /**
     * 设置tab是否选中
     *
     * @param position
     * @param tabSelected
     */
    public void setTabSelected(int position, boolean tabSelected) {
        if (tabLineViews.get(position) != null) {
            // The first call for a position sizes the underline to the title's width as it stands
            // at that moment, then marks it. Later calls only toggle visibility.
            if (!tabWidthApplied.get(position, false)) {
                tabWidthApplied.put(position, true);
                int width = tabTitleViews.get(position).getWidth();
                ViewGroup.LayoutParams layoutParams = tabLineViews.get(position).getLayoutParams();
                layoutParams.width = width;
                tabLineViews.get(position).setLayoutParams(layoutParams);
            }
            tabLineViews.get(position).setVisibility(tabSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        Fragment fragment;
        // Example: with tags A (id 3) and B (id 7), getItem(1) finds no entry for B, stores a new
        // fragment under B and gives it tagId 7. A later getItem(1) returns the same object with a
        // fresh bundle.
        if (fragmentCache.get(tags.get(position).getName()) == null) {
            fragment = new CourseListFragmentForCourseList();
            fragmentCache.put(tags.get(position).getName(), fragment);
        } else {
            fragment = fragmentCache.get(tags.get(position).getName());
        }
        // The bundle is replaced on every call so the fragment's tagId follows the tag currently
        // at this position.
        Bundle bundle = new Bundle();
        bundle.putInt("tagId", tags.get(position).getId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tags.get(position).getName();
    }
}
