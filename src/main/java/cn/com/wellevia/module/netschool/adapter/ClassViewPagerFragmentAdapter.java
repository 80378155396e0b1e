/*
 * Supplies the three pages of a class-detail pager and the custom views for its tabs. The caller
 * builds each tab with createTabView, which stores the tab's TextView by position in tabViews.
 * Later calls to setTabSelected look up that same view to swap its icon and text color. getItem
 * picks the fragment class by position and hands each fragment the group id as its "groupId"
 * argument. The page count and every tab label come from the titles list passed to the
 * constructor.
 */
package cn.com.wellevia.module.netschool.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.module.netschool.ClassInfoFragment;
import cn.com.wellevia.module.netschool.HomeWorkExplainFragment;
import cn.com.wellevia.module.netschool.HomeWorkFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class ViewPager Fragment Adapter
 */
public class ClassViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * 标题数组
     */
    private List<String> titles;

    /**
     * Fragment缓存
     */
    private Map<String, Fragment> fragmentCache;

    /**
     * 分组ID
     */
    private int groupId;

    /**
     * TAB
     */
    private SparseArray<TextView> tabViews;

    /**
     * Icons for the selected state, indexed by tab position, so index 1 is the second tab's icon.
     */
    private int[] selectedIcons = {R.mipmap.icon_message_2, R.mipmap.icon_task_2, R.mipmap.icon_explain_2};

    /**
     * Icons for the unselected state, indexed the same way as selectedIcons.
     */
    private int[] unselectedIcons = {R.mipmap.icon_message_1, R.mipmap.icon_task_1, R.mipmap.icon_explain_1};


    public ClassViewPagerFragmentAdapter(FragmentManager fm, List<String> titles, int groupId) {
        super(fm);
        this.titles = titles;
        this.groupId = groupId;
        tabViews = new SparseArray<>();
    }

    /**
     * Inflates one tab view, labels it with the title at this position and records its TextView so
     * setTabSelected can restyle it later. The first tab starts in the highlight text color with
     * no icon. Every other tab starts with its unselected icon on the left.
     */
    public View createTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_detail_tab, null);
        TextView tvTab = view.findViewById(R.id.tv_tab);
        tvTab.setText(getPageTitle(position));

        tabViews.put(position, tvTab);

        if (position == 0) {
            tvTab.setTextColor(context.getResources().getColor(R.color.color_2eb8d0));
        } else {
            // On API 21 and above the getDrawable overload that takes a theme is used, with a null
            // theme; older versions use the one-argument form.
            tvTab.setCompoundDrawablesWithIntrinsicBounds(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                    context.getResources().getDrawable(unselectedIcons[position], null) :
                    context.getResources().getDrawable(unselectedIcons[position]), null, null, null);
        }
        return view;
    }

    public void setTabSelected(Context context, int position, boolean tabSelected) {
        // Positions whose tab was never created through createTabView are ignored.
        if (tabViews.get(position) != null) {
            TextView tvTab = tabViews.get(position);
            Drawable drawable;
            if (tabSelected) {
                drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        context.getResources().getDrawable(selectedIcons[position], null) :
                        context.getResources().getDrawable(selectedIcons[position]);
                tvTab.setTextColor(context.getResources().getColor(R.color.color_2eb8d0));
            } else {
                drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        context.getResources().getDrawable(unselectedIcons[position], null) :
                        context.getResources().getDrawable(unselectedIcons[position]);
                tvTab.setTextColor(context.getResources().getColor(R.color.color_A8A8A8));
            }
            // The drawable goes on the left side and replaces any icon set there earlier.
            tvTab.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The cache map is created on the first page request rather than in the constructor.
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        Fragment fragment = null;
        if (fragmentCache.size() == 1) {
            fragmentCache.clear();
        }
        // Fragments are keyed by their title, and the class follows the position:
        // ClassInfoFragment at 0, HomeWorkFragment at 1, HomeWorkExplainFragment at 2.
        if (fragmentCache.get(titles.get(position)) == null) {
            switch (position) {
                case 0:
                    fragment = new ClassInfoFragment();
                    break;
                case 1:
                    fragment = new HomeWorkFragment();
                    break;
                case 2:
                    fragment = new HomeWorkExplainFragment();
                    break;
            }
            fragmentCache.put(titles.get(position), fragment);
        } else {
            fragment = fragmentCache.get(titles.get(position));
        }

        // Each returned fragment gets a new Bundle holding only the adapter's group id under
        // "groupId", which replaces any arguments it had.
        Bundle bundle = new Bundle();
        bundle.putInt("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
