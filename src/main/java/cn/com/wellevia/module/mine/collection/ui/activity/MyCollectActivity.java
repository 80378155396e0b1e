/*
 * Shows the user's favorites as four tabbed pages (courses, articles, works and homework), each a
 * fragment in a ViewPager linked to the tab strip. initView fills the fragment and title lists in
 * the same order and then builds the pager, so it relies on loadViewLayout having set binding
 * first. The activity listens to its own pager so that the selected tab's title is bold at 19sp
 * and every other title is normal at 14sp.
 */
package cn.com.wellevia.module.mine.collection.ui.activity;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ActivityMyCollectBinding;
import cn.com.wellevia.framework.base.BaseActivity;
import cn.com.wellevia.framework.common.MyStatePagerAdapter;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.collection.ui.fragment.ArticleFragment;
import cn.com.wellevia.module.mine.collection.ui.fragment.CourseFragment;
import cn.com.wellevia.module.mine.collection.ui.fragment.WorkFragment;

import com.norrivio.baselib.base.BaseFragment;

import java.util.ArrayList;

public class MyCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    ActivityMyCollectBinding binding;
    /**
     * Parallel to fragments: the title at index i labels the fragment at index i, so both lists
     * must be added to in the same order.
     */
    private ArrayList<String> tab_name = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect);
    }

    @Override
    public void initView() {
        fragments.add(new CourseFragment());
        fragments.add(new ArticleFragment());
        // The works and homework pages are the same fragment type, told apart only by which
        // MineApi endpoint each is given.
        fragments.add(WorkFragment.getInstance(MineApi.myCollectionWork, true));
        fragments.add(WorkFragment.getInstance(MineApi.myCollectionQuestion, true));
        tab_name.add("课程");
        tab_name.add("文章");
        tab_name.add("作品");
        tab_name.add("作业");
        ((TextView) binding.getRoot().findViewById(R.id.tv_app_com_title)).setText("我的收藏");
        binding.getRoot().findViewById(R.id.iv_app_com_back).setOnClickListener(view -> finish());
        initPage();
    }

    private void initPage() {
        MyStatePagerAdapter pagerAdapter = new MyStatePagerAdapter(getSupportFragmentManager(), fragments, tab_name);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.viewpager.addOnPageChangeListener(this);
        //所有页面都不销毁
        binding.viewpager.setOffscreenPageLimit(4);
        binding.tabLayout.setViewPager(binding.viewpager);
        // onPageSelected fires only on later page changes, so the initial tab 0 gets its selected
        // style here; getTitleView can return null, which skips the styling.
        TextView tabTitleView = binding.tabLayout.getTitleView(0);
        if (tabTitleView != null) {
            tabTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabTitleView.setTextSize(19f);
        }
    }

    /**
     * Required by the listener interface; scroll progress needs no handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Restyles every tab on each selection; for example, selecting position 2 makes tab 2 bold
        // at 19sp and tabs 0, 1 and 3 normal at 14sp, and a null title view is skipped.
        for (int i = 0; i < tab_name.size(); i++) {
            TextView tabTitleView = binding.tabLayout.getTitleView(i);
            if (tabTitleView == null) {
                continue;
            }
            if (i == position) {
                tabTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTitleView.setTextSize(19);
            } else {
                tabTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTitleView.setTextSize(14);
            }
        }
    }

    /**
     * Required by the listener interface; scroll state changes need no handling.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
