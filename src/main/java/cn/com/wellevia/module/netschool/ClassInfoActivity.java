/*
 * Shows the detail screen of one class as three swipeable tabs. The class id and name come from
 * the launching intent, and the name becomes the title. The id and three fixed tab labels go into
 * a pager adapter that supplies both the pages and the custom tab views. Tab selection changes are
 * passed back to that adapter so it can restyle those views, and the back view finishes the
 * activity.
 */
package cn.com.wellevia.module.netschool;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.module.netschool.adapter.ClassViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 班级详情页面
 */
public class ClassInfoActivity extends BaseFreedomActivity implements View.OnClickListener {
    /**
     * back is a TextView used as the back control; init clears its text and onClick finishes on
     * its id.
     */
    private TextView back, title;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<String> tags;
    private String className;
    /**
     * Class id from the "groupClassId" extra, 0 when the extra is absent; handed to the pager
     * adapter.
     */
    private int groupId;
    private ClassViewPagerFragmentAdapter classViewPagerFragmentAdapter;

    /**
     * Needs tags and groupId set first, since the adapter is built from them. Custom views are
     * attached only after setupWithViewPager, because the tabs do not exist before that call.
     */
    private void initTabLayout() {
        classViewPagerFragmentAdapter = new ClassViewPagerFragmentAdapter(getSupportFragmentManager(), tags, groupId);
        viewPager.setAdapter(classViewPagerFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(classViewPagerFragmentAdapter.createTabView(mContext, i));
            }
        }
        // Selection and unselection forward the tab position with a true or false flag;
        // reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                classViewPagerFragmentAdapter.setTabSelected(mContext, tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                classViewPagerFragmentAdapter.setTabSelected(mContext, tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void findViewById() {
        back = findViewById(R.id.iv_app_com_back);
        title = findViewById(R.id.tv_app_com_title);
        tabLayout = findViewById(R.id.tl_class_detail);
        viewPager = findViewById(R.id.vp_class_detail);
    }

    @Override
    protected void init() {
        groupId = getIntent().getIntExtra("groupClassId", 0);
        className = getIntent().getStringExtra("groupClassName");
        // A null or empty name keeps whatever title the layout already holds.
        if (!TextUtils.isEmpty(className)) title.setText(className);
        back.setText("");
        tags = new ArrayList<>();
        tags.add("班级信息");
        tags.add("作业区");
        tags.add("讲解区");
        // Called last because the adapter it creates reads the tags filled just above.
        initTabLayout();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_class_detail);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
        }
    }
}
