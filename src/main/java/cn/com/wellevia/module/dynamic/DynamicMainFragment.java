/*
 * Hosts the dynamic section's tab strip and pager, choosing tab titles from the session: a current
 * user with a non-empty id gets three tabs, anyone else gets one. initListener builds the title
 * list and hands it to setupTabs, which creates a fresh pager adapter, gives each tab a custom
 * view and recolours tab text on selection. An AccountChangeEvent delivered on the main thread
 * reruns initListener, so the tabs are rebuilt after the account changes. The fragment registers
 * with the default EventBus when its layout is inflated and unregisters in onDestroy.
 */
package cn.com.wellevia.module.dynamic;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.wellevia.R;
import cn.com.wellevia.core.UserSession;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.event.AccountChangeEvent;
import cn.com.wellevia.module.dynamic.adapter.DynamicViewPagerFragmentAdapter;
import cn.com.wellevia.module.main.MainTabPage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicMainFragment extends BaseFreeFragment implements MainTabPage {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<String> titles;
    private DynamicViewPagerFragmentAdapter adapter;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    public static DynamicMainFragment newInstance() {
        Bundle args = new Bundle();
        DynamicMainFragment fragment = new DynamicMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupTabs() {
        // A new adapter is built on every call, so the title list passed in decides how many pages
        // the pager holds.
        adapter = new DynamicViewPagerFragmentAdapter(activity.getSupportFragmentManager(), titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager recreates the tabs from the adapter, so custom views are set after
        // it; tab i gets the view the adapter builds for position i.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(adapter.createTabView(activity ,i));
            }
        }
        // The previous listener is detached first; without this, each rebuild after an account
        // change would stack another listener on the same TabLayout.
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both the colour and the selected flag go to the adapter by tab position:
                // color_1A1A1A when selected, color_666666 when unselected.
                adapter.setTabTextColor(tab.getPosition(), activity.getResources().getColor(R.color.color_1A1A1A));
                adapter.setTabSelected(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                adapter.setTabTextColor(tab.getPosition(), activity.getResources().getColor(R.color.color_666666));
                adapter.setTabSelected(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean handleBackPress() {
        // A first press, or one more than 2000 ms after the stored time, records the time and
        // shows a toast; a second press within 2000 ms finishes the activity. Both branches return
        // true, so the press is always consumed.
        if ((System.currentTimeMillis() - lastTime) > 2000) {
            lastTime = System.currentTimeMillis();
            Toast.makeText(activity, "再按一次退出", Toast.LENGTH_SHORT).show();
        } else {
            activity.finish();
        }
        return true;
    }

    @Override
    protected void initViews() {
        viewPager = findView(R.id.vp_dynamic);
        tabLayout = findView(R.id.tl_dynamic);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // A new list replaces the old one, so rerunning this after an account change never appends
        // duplicate titles.
        titles = new ArrayList<>();
        if (UserSession.currentUser != null && !TextUtils.isEmpty(UserSession.currentUser.getId())) {
            titles.add("最新动态");
            titles.add("我的粉丝");
            titles.add("我的关注");
        } else {
            titles.add("推荐动态");
        }
        setupTabs();
    }

    @Override
    public void scrollToTopAndRefresh() {
        // The first tab is selected before forwarding; only a current fragment that implements
        // MainTabPage is told to scroll and refresh.
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        if (tabAt != null) {
            tabAt.select();
            Fragment currentFragment = adapter.getCurrentFragment();
            if (currentFragment != null && currentFragment instanceof MainTabPage) {
                ((MainTabPage) currentFragment).scrollToTopAndRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResltEvent(AccountChangeEvent event){
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initLayout so the destroyed fragment receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
