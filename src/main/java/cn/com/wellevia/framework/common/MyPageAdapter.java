/*
 * Pager adapter over a list it does not copy, so changes to that list show through getItem and
 * getCount.
 */
package cn.com.wellevia.framework.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, which stay alive once created.
 */
public class MyPageAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public MyPageAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount; the pager asks for a fragment only when the manager
        // does not already hold that page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
