/*
 * Feeds a ViewPager from its own copy of a fragment list, so the pages can be swapped with
 * updateData. getItemPosition gives POSITION_NONE for fragments no longer in the list, which makes
 * the pager drop those pages. destroyItem then removes such fragments straight through the
 * fragment manager. instantiateItem adds the list's fragment itself when the one the base class
 * restores for that slot is a different object. saveState returns null, so no page state is kept
 * across recreation.
 */
package cn.com.wellevia.framework.common;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrivio.baselib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private FragmentManager fragmentManager;

    /**
     * The given list is copied into the adapter's own list; a null list leaves the adapter with no
     * pages.
     */
    public MyStatePagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        if (fragments == null)
            return;
        this.fragments.addAll(fragments);
    }

    public MyStatePagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String>
            titles) {
        super(fm);
        this.fragmentManager = fm;
        if (fragments == null)
            return;
        this.fragments.addAll(fragments);
        // The titles list is kept by reference, not copied, and is only set when the fragment list
        // is non-null.
        this.titles = titles;
    }

    public void updateData(List<BaseFragment> fragments) {
        if (fragments == null)
            return;
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions with no title get an empty string; for example, three fragments with two
        // titles leave page 2 untitled.
        return titles.size() > position ? titles.get(position) : "";
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Only a fragment that is still added and still in the list keeps a position. Anything
        // else returns POSITION_NONE, so after notifyDataSetChanged the pager rebuilds that page.
        boolean isadd = ((Fragment) object).isAdded();
        if (isadd && fragments.contains(object)) {
            return fragments.indexOf(object);
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base call may hand back a fragment it cached or restored for this slot. If that is
        // not the list's fragment, the list's fragment is added to the container at once and
        // returned in its place.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment data = fragments.get(position);
        if (fragment == data){
            return fragment;
        }else {
            fragmentManager.beginTransaction().add(container.getId(),data).commitNowAllowingStateLoss();
            return data;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Fragments still in the list go through the base class. Fragments dropped from the list
        // are removed from the fragment manager at once.
        Fragment fragment = (Fragment) object;
        if (fragments.contains(fragment)){
            super.destroyItem(container, position, fragment);
            return;
        }else {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Replaces the list contents without calling notifyDataSetChanged, so the pager only sees the
     * change after a later notify.
     */
    public void setFragments(List<BaseFragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }
}
