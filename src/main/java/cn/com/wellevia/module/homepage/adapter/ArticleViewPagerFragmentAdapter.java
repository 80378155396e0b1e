/*
 * Supplies one article-list page per tag to a fragment pager and builds the custom tab views for
 * it. getItem returns an ArticleFragment for each tag and passes the tag's id as the "categoryId"
 * argument. createTabView inflates a tab and stores its title and underline by position.
 * setTabTextColor and selectTab restyle only those stored views, so they do nothing for a position
 * whose tab has not been created yet.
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
import cn.com.wellevia.bean.ArticleTag;
import cn.com.wellevia.util.DensityUtil;
import cn.com.wellevia.module.homepage.ArticleFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：文章列表适配器
 */

public class ArticleViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Created lazily in getItem and keyed by tag name. Two tags with the same name therefore share
     * one fragment instance, which keeps the arguments from whichever position asked last.
     */
    private Map<String, Fragment> fragmentCache;
    private List<ArticleTag> tags;

    private SparseArray<TextView> tabTitles;
    private SparseArray<TextView> tabLines;
    /**
     * Records, per position, whether the underline has already been resized to its title's width.
     * Entries that were never set read as false.
     */
    private SparseArray<Boolean> tabWidthSet;

    public ArticleViewPagerFragmentAdapter(FragmentManager fm, List<ArticleTag> tag) {
        super(fm);
        this.tags = tag;
        tabTitles = new SparseArray<>();
        tabLines = new SparseArray<>();
        tabWidthSet = new SparseArray<>();
    }

    public View createTabView(Context context, int position) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_home_tablayout_tab, null);
        TextView title = tabView.findViewById(R.id.tv_tab);
        TextView line = tabView.findViewById(R.id.tab_line);
        title.setText(getPageTitle(position));
        tabTitles.put(position, title);
        tabLines.put(position, line);
        // Position 0 starts in the selected look. Its line gets a fixed 64dp width because a
        // freshly inflated title has not been laid out and has no width to copy.
        if (position == 0) {
            title.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
            line.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = line.getLayoutParams();
            lp.width = DensityUtil.dp2px(context, 64.0F);
            line.setLayoutParams(lp);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return tabView;
    }

    public void setTabTextColor(int position, int color) {
        if (tabTitles.get(position) != null)
            tabTitles.get(position).setTextColor(color);
    }

    public void selectTab(int position, boolean select) {
        if (tabLines.get(position) != null) {
            // The underline copies its title's measured width once per position, and later calls
            // skip this step. For position 0 this replaces the 64dp width set in createTabView.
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
        return tags.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        // A cached fragment is reused but still gets a fresh Bundle below, so its categoryId comes
        // from the tag now at this position.
        if (fragmentCache.get(tags.get(position).getName()) == null) {
            fragment = new ArticleFragment();
            fragmentCache.put(tags.get(position).getName(), fragment);
        } else {
            fragment = fragmentCache.get(tags.get(position).getName());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", tags.get(position).getId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tags.get(position).getName();
    }
}
