/*
 * Builds the tab views and pages for a pager of homework lists, with one page per WorkFilterTag.
 * createTabView records each tab's label and underline views by position. setTabSelected and
 * setTabTextColor later restyle the tabs through those maps, and tabLineWidthFixed remembers which
 * underlines were already sized to their label. getItem reuses one HomeWorkListFragment per filter
 * code and passes that code as its "code" argument. The tag names supply the tab labels.
 */
package cn.com.wellevia.module.netschool.adapter;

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
import cn.com.wellevia.bean.WorkFilterTag;
import cn.com.wellevia.module.netschool.HomeWorkListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeWorkViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * TAB数组
     */
    private List<WorkFilterTag> filterTags;

    /**
     * Fragment缓存
     */
    private Map<String, Fragment> fragmentCache;

    /**
     * Tab labels by position, filled in createTabView.
     */
    private SparseArray<TextView> tabTextViews;

    /**
     * Underline views by position, sized to the width of the label above them.
     */
    private SparseArray<TextView> tabLineViews;

    /**
     * True for positions whose underline width was already set in setTabSelected; a missing entry
     * reads as false.
     */
    private SparseArray<Boolean> tabLineWidthFixed;

    public HomeWorkViewPagerFragmentAdapter(FragmentManager fm, List<WorkFilterTag> filterTags) {
        super(fm);
        this.filterTags = filterTags;
        tabTextViews = new SparseArray<>();
        tabLineViews = new SparseArray<>();
        tabLineWidthFixed = new SparseArray<>();
    }

    /**
     * Inflates a tab, labels it with the tag name and stores both views. Only position 0 starts
     * selected, with dark bold text and a visible underline.
     */
    public View createTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_detail_work_tab, null);
        final TextView tvTab = view.findViewById(R.id.tv_tab);
        final TextView tabLine = view.findViewById(R.id.tab_line);
        tvTab.setText(getPageTitle(position));

        tabTextViews.put(position, tvTab);
        tabLineViews.put(position, tabLine);

        if (position == 0) {
            tvTab.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
            tabLine.setVisibility(View.VISIBLE);
            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The label has no measured width until layout runs, so its width is copied to the
            // underline 100 ms later.
            tvTab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int width = tvTab.getWidth();
                    ViewGroup.LayoutParams layoutParams = tabLine.getLayoutParams();
                    layoutParams.width = width;
                    tabLine.setLayoutParams(layoutParams);
                }
            }, 100);
        }
        return view;
    }

    /**
     * Does nothing for positions without a created tab.
     */
    public void setTabTextColor(int position, int color) {
        if (tabTextViews.get(position) != null) {
            tabTextViews.get(position).setTextColor(color);
        }
    }

    public void setTabSelected(int position, boolean tabSelected) {
        if (tabLineViews.get(position) != null) {
            // The underline is matched to the label width only on the first select or deselect of
            // a position, by which time the label has been laid out.
            if (!tabLineWidthFixed.get(position, false)) {
                tabLineWidthFixed.put(position, true);
                int width = tabTextViews.get(position).getWidth();
                ViewGroup.LayoutParams layoutParams = tabLineViews.get(position).getLayoutParams();
                layoutParams.width = width;
                tabLineViews.get(position).setLayoutParams(layoutParams);
            }
            // Selected tabs show bold text and their underline. Other tabs use normal weight and
            // an INVISIBLE underline, which still keeps its space in the layout.
            tabTextViews.get(position).setTypeface(tabSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            tabLineViews.get(position).setVisibility(tabSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getCount() {
        return filterTags.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        Fragment currentFragment;
        // Fragments are cached by filter code, so each code gets one HomeWorkListFragment that is
        // reused across calls.
        if (fragmentCache.get(filterTags.get(position).getCode()) == null) {
            currentFragment = new HomeWorkListFragment();
            fragmentCache.put(filterTags.get(position).getCode(), currentFragment);
        } else {
            currentFragment = fragmentCache.get(filterTags.get(position).getCode());
        }
        // The filter code is passed as "code" on every call, including for a cached fragment.
        Bundle bundle = new Bundle();
        bundle.putString("code", filterTags.get(position).getCode());
        currentFragment.setArguments(bundle);
        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return filterTags.get(position).getName();
    }
}
