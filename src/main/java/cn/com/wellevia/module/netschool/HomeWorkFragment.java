/*
 * Shows a class's homework area. It asks the server for the filter tags of the class, and only
 * when they arrive builds a pager with one tab per tag, each with a custom tab view. Tab selection
 * is passed back to the pager adapter to restyle the tabs. A submit button opens a web page where
 * a student hands in homework.
 */
package cn.com.wellevia.module.netschool;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.wellevia.R;
import cn.com.wellevia.core.ApiClient;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.WorkFilterTag;
import cn.com.wellevia.util.ActivityNavigator;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.module.CommonWebActivity;
import cn.com.wellevia.module.netschool.adapter.HomeWorkViewPagerFragmentAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @description 上传作业
 */
public class HomeWorkFragment extends BaseFreeFragment implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView submitButton;

    /**
     * Read from the "groupId" argument, -1 when absent, and sent unchanged with the filter
     * request.
     */
    private int groupId;
    private List<WorkFilterTag> filterTags;
    private HomeWorkViewPagerFragmentAdapter pagerAdapter;

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_class_detail_work, container, false);
    }

    @Override
    protected void initViews() {
        tabLayout = findView(R.id.tl_class_detail_homework);
        viewPager = findView(R.id.vp_class_detail_homework);
        submitButton = findView(R.id.iv_submit);
    }

    @Override
    protected void initData() {
        // The submit listener is set here, while the tabs wait for the network response.
        submitButton.setOnClickListener(this);
    }

    /**
     * Runs only from loadTags, after filterTags holds the parsed tags, because the adapter is
     * created from that list.
     */
    private void setupTabs() {
        pagerAdapter = new HomeWorkViewPagerFragmentAdapter(getChildFragmentManager(), filterTags);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.createTabView(activity, i));
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection sets the text color and the selected flag; unselection only clears the
                // flag.
                pagerAdapter.setTabTextColor(tab.getPosition(), activity.getResources().getColor(R.color.color_1A1A1A));
                pagerAdapter.setTabSelected(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                pagerAdapter.setTabSelected(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initListener() {
        groupId = getArguments().getInt("groupId", -1);
        filterTags = new ArrayList<>();
        // Tabs are not built here; loadTags builds them once the response arrives.
        requestWorkFilters(groupId);
    }

    private void requestWorkFilters(int groupId) {
        ApiClient.request(ApiClient.HOMEWORK_FILTER_TAGS).param("groupId", Integer.valueOf(groupId)).onSuccess(
                this::loadTags).onError(HomeWorkFragment::onRequestError)
                .execute(JSONArray.class);
    }

    /**
     * Failures are ignored, so the pager stays without tabs.
     */
    private static void onRequestError(Throwable e) {
    }

    private void loadTags(JSONArray array) {
        // A null response leaves the list empty and builds no tabs.
        if (array != null) {
            List<WorkFilterTag> tags = JsonUtils.fromJson(array.toString(),
                    new TypeToken<ArrayList<WorkFilterTag>>() {
                    }.getType());
            // Appends to the list created in initListener, so a second response would add its tags
            // after the first.
            filterTags.addAll(tags);
            setupTabs();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_submit:
                Bundle bundle = new Bundle();
                bundle.putString("CommonWebActivity_weburl", ApiClient.SUBMIT_HOMEWORK_URL);//学生提交作业
                ActivityNavigator.start(activity, CommonWebActivity.class, false, bundle);
                break;
        }
    }
}
