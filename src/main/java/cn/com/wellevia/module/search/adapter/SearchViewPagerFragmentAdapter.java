/*
 * Supplies a two-page pager of search result lists and builds the custom tab views that go with
 * it. The fixed titles list sets the page count and page titles, and keys the fragment cache, so
 * each position maps to one title and one cached list fragment. createTabView records each tab's
 * title and underline views by position, and the tab setters restyle those recorded views later.
 * search sends a keyword to both cached fragments, so getItem must already have run for positions
 * 0 and 1.
 */
package cn.com.wellevia.module.search.adapter;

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
import cn.com.wellevia.module.search.SearchCourseListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Created lazily in getItem and keyed by page title, so the pager gets the same fragment back
     * for a position each time it asks.
     */
    private Map<String, SearchCourseListFragment> fragments;

    private List<String> titles;

    /**
     * Filled by createTabView; the setters below do nothing for a position that has no entry yet.
     */
    private SparseArray<TextView> titleViews;
    private SparseArray<TextView> lineViews;
    /**
     * Positions whose underline width has already been copied from the title, so that resize runs
     * at most once per tab.
     */
    private SparseArray<Boolean> lineWidthSet;

    public SearchViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
        titles = new ArrayList<>();
        titles.add("课程");
        titles.add("素材");
        titleViews = new SparseArray<>();
        lineViews = new SparseArray<>();
        lineWidthSet = new SparseArray<>();
    }

    public View createTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tablayout_tab, null);
        TextView tvTab = view.findViewById(R.id.tv_tab);
        TextView tvLine = view.findViewById(R.id.tab_line);
        tvTab.setText(getPageTitle(position));
        titleViews.put(position, tvTab);
        lineViews.put(position, tvLine);
        // Tab 0 starts styled as selected, with dark bold text and a visible underline, to match
        // the pager's initial page.
        if (position == 0) {
            tvTab.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvLine.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void setTabTextColor(int position, int color) {
        if (titleViews.get(position) != null) {
            titleViews.get(position).setTextColor(color);
        }
    }

    public void setTabSelected(int position, boolean isSelected) {
        if (lineViews.get(position) != null) {
            // size the underline to the title width once, after the tab has been laid out
            if (!lineWidthSet.get(position, false)) {
                // The flag is set before the width is read, so if the title reports 0 because it
                // is not laid out yet, the underline keeps that width.
                lineWidthSet.put(position, true);
                int width = titleViews.get(position).getWidth();
                ViewGroup.LayoutParams lp = lineViews.get(position).getLayoutParams();
                lp.width = width;
                lineViews.get(position).setLayoutParams(lp);
            }
            titleViews.get(position).setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            lineViews.get(position).setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void search(String keyword) {
        fragments.get(titles.get(0)).search(keyword);
        fragments.get(titles.get(1)).search(keyword);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null) {
            fragments = new HashMap<>();
        }
        SearchCourseListFragment searchCourseListFragment;
        if (fragments.get(titles.get(position)) == null) {
            searchCourseListFragment = new SearchCourseListFragment();
            fragments.put(titles.get(position), searchCourseListFragment);
        } else {
            searchCourseListFragment = fragments.get(titles.get(position));
        }
        Bundle bundle = new Bundle();
        // The position is stored under "type" as a boxed Integer, which tells the fragment which
        // list it shows; a reused fragment has its arguments replaced on each call.
        bundle.putSerializable("type", position);
        searchCourseListFragment.setArguments(bundle);
        return searchCourseListFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
