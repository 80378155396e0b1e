/*
 * Shows VIP course categories as swipeable tabs. Init turns the 1-based "position" extra into a
 * tab index and requests the tag list. When the tags arrive, the pager adapter and tab binding are
 * set up once, each tab gets a custom view, and a listener recolors and marks tabs as they gain or
 * lose selection. Shortly after each response the pager moves to the requested tab, and a failed
 * request leaves the screen without tabs.
 */
package cn.com.wellevia.module.course;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.bean.CourseTag;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.module.course.adapter.CourseListViewPagerFragmentAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @desc: VIP课程
 */
public class CourseActivity extends BaseFreedomActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private TextView back;
    private TextView title;

    private List<CourseTag> courseTags;

    private CourseListViewPagerFragmentAdapter courseListViewPagerFragmentAdapter;
    /**
     * Zero-based index of the tab to open, computed once in init and applied by selectCurrentTab.
     */
    private int position;

    @Override
    protected void findViewById() {
        tabLayout = findViewById(R.id.tl_course);
        viewPager = findViewById(R.id.vp_course);

        back = findViewById(R.id.iv_app_com_back);
        title = findViewById(R.id.tv_app_com_title);
    }

    @Override
    protected void init() {
        title.setText("VIP课程");
        back.setText("");
        courseTags = new ArrayList<>();

        // The extra is 1-based, so an extra of 3 opens tab 2. A missing extra gives -1, which
        // ViewPager clamps to the first page.
        position = getIntent().getIntExtra("position", 0) - 1;

        loadData();
    }


    public void loadData() {
        ApiClient.create(ApiClient.COURSE_TAGS).onSuccess(this::onTagsLoaded).onError(CourseActivity::onLoadFailed).execute(JSONArray.class);
    }

    final void onTagsLoaded(JSONArray json){
        if (json != null) {
            // The parsed list replaces the empty one from init.
            courseTags = JsonUtils.fromJson(json.toString(), new TypeToken<ArrayList<CourseTag>>() {}.getType());

            // Adapter creation, pager binding and tab setup happen only when no adapter exists
            // yet. setupWithViewPager must follow setAdapter so it can create one tab per page.
            if (courseListViewPagerFragmentAdapter == null) {
                courseListViewPagerFragmentAdapter = new CourseListViewPagerFragmentAdapter(getSupportFragmentManager(), courseTags, true);
                viewPager.setAdapter(courseListViewPagerFragmentAdapter);
                tabLayout.setupWithViewPager(viewPager);
            }

            // Every tab gets its custom view from the adapter. This is why the listener below
            // recolors tabs through the adapter rather than through the Tab objects.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt != null)
                    tabAt.setCustomView(courseListViewPagerFragmentAdapter.createTabView(mContext, i));
            }

            // Unselected tabs use the gray 666666 color and the selected tab uses the darker
            // 1A1A1A color. Reselecting a tab changes nothing.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    courseListViewPagerFragmentAdapter.setTabTextColor(tab.getPosition(), getResources().getColor(R.color.color_666666));
                    courseListViewPagerFragmentAdapter.setTabSelected(tab.getPosition(), false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    courseListViewPagerFragmentAdapter.setTabTextColor(tab.getPosition(), getResources().getColor(R.color.color_1A1A1A));
                    courseListViewPagerFragmentAdapter.setTabSelected(tab.getPosition(), true);
                }
            });
        }

        // This call runs after a null response too, so the jump to the requested tab is always
        // attempted. It is posted with a 50 ms delay instead of called directly, so it runs after
        // the current pass.
        viewPager.postDelayed(this::selectCurrentTab, 50);
    }

    final void selectCurrentTab(){
        viewPager.setCurrentItem(position, true);
    }

    /**
     * The error is swallowed, so on failure the pager stays empty and only the back button works.
     */
    static void onLoadFailed(Throwable e){}

    @Override
    protected void setListener() {back.setOnClickListener(this);}

    @Override
    protected void loadViewLayout() {setContentView(R.layout.activity_course);}


    @Override
    public void onClick(View v) {
        // The back view is the only registered click target, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
        }
    }
}
