/*
 * Builds the three pages of a course detail screen for a view pager, along with the custom tab
 * views above them. The pager asks getItem for fragments. These are cached by title so each page
 * keeps one instance, and every call hands that instance the course id and period id.
 * createTabView must run for a position before setTabTextColor or setTabSelected can restyle it,
 * because those methods look up the views it records. Other callers reach the catalog page through
 * getPeriodsFragment.
 */
package cn.com.wellevia.module.course.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.module.course.coursedetail.CourseDetailInfoFragment;
import cn.com.wellevia.module.course.coursedetail.CourseHomeWorkFragment;
import cn.com.wellevia.module.course.coursedetail.CoursePeriodsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDetailViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Fixed page titles whose order sets page positions. getItem matches on this same text to pick
     * a fragment type, so a change here must be matched in the checks there.
     */
    private List<String> titles;
    /**
     * Maps title to fragment and is created lazily on the first getItem call.
     */
    private Map<String, Fragment> fragmentCache;
    /**
     * Title and underline views recorded by createTabView, keyed by tab position; a position
     * missing here is skipped by the styling methods.
     */
    private SparseArray<TextView> tabTitleViews;
    private SparseArray<TextView> tabLineViews;
    private String courseId;
    private String periodId;

    public CourseDetailViewPagerFragmentAdapter(FragmentManager fm, String courseId,String periodId) {
        super(fm);
        titles = new ArrayList<>();
        titles.add("详情");
        titles.add("目录");
        titles.add("作业");
        this.courseId = courseId;
        this.periodId = periodId;
        tabTitleViews = new SparseArray<>();
        tabLineViews = new SparseArray<>();
    }

    /**
     * Inflates one tab with no parent and records its title and underline views under position.
     * Position 0 starts styled as selected, with dark text, bold type and a visible underline.
     * Other positions keep the layout's defaults until setTabSelected changes them.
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
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabLine.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public CoursePeriodsFragment getPeriodsFragment(){
        // Goes through getItem, so it returns the cached fragment for position 1, creating and
        // caching it if none exists yet, and resets its arguments. The cast relies on position 1
        // mapping to the catalog branch in getItem.
        return  (CoursePeriodsFragment) getItem(1);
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
        // The check is made on the underline view, after which both views for the position are
        // restyled. Selected means bold type with a visible underline; unselected means normal
        // type with an invisible underline that still takes its space.
        if (tabLineViews.get(position) != null) {
            tabTitleViews.get(position).setTypeface(tabSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            tabLineViews.get(position).setVisibility(tabSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }


    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        // For example, position 1 reads the second title. A first call builds the fragment from
        // the second branch and stores it, and later calls return that same object.
        Fragment fragment = fragmentCache.get(titles.get(position));
        if (fragment == null) {
            String title = titles.get(position);
            if (title.equals("详情")) {
                fragment = new CourseDetailInfoFragment();
            } else if (title.equals("目录")) {
                fragment = new CoursePeriodsFragment();
            } else {
                fragment = new CourseHomeWorkFragment();
            }
            fragmentCache.put(titles.get(position), fragment);
        }
        // Arguments are rebuilt on every call, whether the fragment is cached or new, and carry
        // the values given to the constructor.
        Bundle bundle = new Bundle();
        bundle.putString("id", courseId);
        bundle.putString("periodId",periodId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
