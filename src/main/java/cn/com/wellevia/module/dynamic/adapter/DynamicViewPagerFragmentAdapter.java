/*
 * Supplies ViewPager pages from a list of title strings. Each of the four known titles maps to its
 * own fragment class, and created fragments are kept in a map keyed by title, so a page requested
 * again reuses the same instance. The adapter also builds custom tab views and stores their title
 * and underline TextViews by position. Callers can then restyle a tab by position through
 * setTabTextColor and setTabSelected, which have no effect for a position until createTabView has
 * run for it.
 */
package cn.com.wellevia.module.dynamic.adapter;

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
import cn.com.wellevia.utils.DensityUtil;
import cn.com.wellevia.module.dynamic.MyFansFragment;
import cn.com.wellevia.module.dynamic.MyInterestFragment;
import cn.com.wellevia.module.dynamic.NewDynamicFragment;
import cn.com.wellevia.module.dynamic.RecommendDynamicFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 动态列表fragment的adapter
 *
 * @describe 动态列表fragment的adapter
 */
public class DynamicViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Page order and labels; getItem compares each entry against the title constants below to pick
     * the fragment type.
     */
    private List<String> titles;
    public static final String RECOMMEND_TITLE = "推荐动态";
    public static final String NEW_TITLE = "最新动态";
    public static final String FANS_TITLE = "我的粉丝";
    public static final String INTEREST_TITLE = "我的关注";
    private SparseArray<TextView> tabTextViews;
    private SparseArray<TextView> tabLineViews;
    /**
     * Records, per position, whether the underline width has already been matched to the title
     * width; a missing entry reads as false.
     */
    private SparseArray<Boolean> tabWidthSet;
    /**
     * Created lazily on the first getItem call; getCurrentFragment treats a null map as no pages
     * built yet.
     */
    private Map<String, Fragment> fragmentCache;

    public DynamicViewPagerFragmentAdapter(FragmentManager fm,
                                           List<String> titles) {
        super(fm);
        this.titles = titles;
        tabTextViews = new SparseArray<>();
        tabLineViews = new SparseArray<>();
        tabWidthSet = new SparseArray<>();
    }

    /**
     * Always looks up the first title, whatever page is showing, and returns null if that title is
     * null or no page has been built.
     */
    public Fragment getCurrentFragment() {
        String title = titles.get(0);
        return title != null && fragmentCache != null ? fragmentCache.get(title) : null;
    }

    /**
     * Inflates one tab and stores its title and underline views under the position. Position 0
     * starts in the selected look: dark text, bold, and a visible underline 64dp wide, converted
     * to pixels through DensityUtil.dp2px.
     */
    public View createTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tablayout_tab, null);
        TextView tab_title = view.findViewById(R.id.tv_tab);
        TextView tab_line = view.findViewById(R.id.tab_line);
        tab_title.setText(getPageTitle(position));
        tabTextViews.put(position, tab_title);
        tabLineViews.put(position, tab_line);
        if (position == 0) {
            tab_title.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
            tab_line.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = tab_line.getLayoutParams();
            layoutParams.width = DensityUtil.dp2px(context, 64.0F);
            tab_line.setLayoutParams(layoutParams);
            tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return view;
    }

    public void setTabTextColor(int position, int color) {
        if (tabTextViews.get(position) != null) {
            tabTextViews.get(position).setTextColor(color);
        }
    }

    public void setTabSelected(int position, boolean selected) {
        if (tabLineViews.get(position) != null) {
            // Only the first call for a position copies the title's current width onto the
            // underline, and later calls keep that width. The value read is whatever getWidth
            // reports at that moment.
            if (!tabWidthSet.get(position, false)) {
                tabWidthSet.put(position, true);
                int tabTextViewWith = tabTextViews.get(position).getWidth();
                ViewGroup.LayoutParams layoutParams = tabLineViews.get(position).getLayoutParams();
                layoutParams.width = tabTextViewWith;
                tabLineViews.get(position).setLayoutParams(layoutParams);
            }
            // Selected tabs are bold with a visible underline. Unselected tabs use normal weight
            // and an INVISIBLE underline, which still keeps its space in the layout.
            tabTextViews.get(position).setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            tabLineViews.get(position).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }

        // Fragments are cached by title, not by position, so equal titles in the list share one
        // fragment instance.
        String title = titles.get(position);
        fragment = fragmentCache.get(title);

        if (fragment == null) {

            switch (title) {
                case RECOMMEND_TITLE: {
                    fragment = new RecommendDynamicFragment();
                    break;
                }
                case NEW_TITLE: {
                    fragment = new NewDynamicFragment();
                    break;
                }
                case FANS_TITLE: {
                    fragment = new MyFansFragment();
                    break;
                }
                case INTEREST_TITLE: {
                    fragment = new MyInterestFragment();
                    break;
                }
            }

            fragmentCache.put(title, fragment);
        }

        // Every call, whether the fragment is cached or new, sets a fresh empty Bundle as its
        // arguments.
        Bundle b = new Bundle();
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
