/*
 * Shows article categories as swipeable tabs. init asks for the tag list through loadData, and
 * onTagsLoaded parses the returned array into ArticleTag objects. initTabLayout then builds the
 * pager adapter and one custom tab view per tag. The exception view's retry button repeats the
 * same request. The selection listener gives the selected tab dark text and unselected tabs grey
 * text, through views the adapter holds by position.
 */
package cn.com.wellevia.module.homepage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.bean.ArticleTag;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.module.homepage.adapter.ArticleViewPagerFragmentAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ArticleActivity extends BaseFreedomActivity implements View.OnClickListener {
    private TextView back;
    private TextView title;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<ArticleTag> articleTags;
    private ArticleViewPagerFragmentAdapter articleViewPagerFragmentAdapter;

    /**
     * Depends on articleTags, so it is called only from onTagsLoaded after a successful parse.
     * Custom views are attached after setupWithViewPager because that call rebuilds the tabs from
     * the adapter and would discard views set earlier.
     */
    private void initTabLayout() {
        articleViewPagerFragmentAdapter = new ArticleViewPagerFragmentAdapter(getSupportFragmentManager(), articleTags);
        viewPager.setAdapter(articleViewPagerFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager); // 此方法就是让tablayout和ViewPager联动
        // 设置自定义布局
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(articleViewPagerFragmentAdapter.createTabView(mContext, i));
            }
        }
        // 给tablayout设置选中监听，改变自定义Tab的文字颜色和选中状态
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 被选中，改变Tab中自定义View的颜色
                articleViewPagerFragmentAdapter.setTabTextColor(tab.getPosition(), mContext.getResources().getColor(R.color.color_1A1A1A));// 改变显示文字颜色
                articleViewPagerFragmentAdapter.selectTab(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Tab 未被选中
                articleViewPagerFragmentAdapter.setTabTextColor(tab.getPosition(), mContext.getResources().getColor(R.color.color_666666)); // 改变显示文字颜色
                articleViewPagerFragmentAdapter.selectTab(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tab 重复选择，不关注可以不理会
            }
        });
    }

    @Override
    protected void findViewById() {
        back = findViewById(R.id.iv_app_com_back);
        title = findViewById(R.id.tv_app_com_title);
        viewPager = findViewById(R.id.vp_article);
        tabLayout = findViewById(R.id.tl_article);
    }

    @Override
    protected void init() {
        title.setText("最新资讯");
        back.setText("");
        loadData();
        // Retry reuses loadData, so a failed tag request can be repeated without leaving the
        // screen.
        getExceptionView().setRetryClickListener(this::onRetry);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_article);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
        }
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
    }

    /**
     * The View parameter exists only to match the retry listener's signature; it is ignored.
     */
    final void onRetry(View v) {
        loadData();
    }


    /**
     * A null array leaves the tabs unbuilt. A non-null one replaces articleTags and builds a new
     * adapter from it.
     */
    final void onTagsLoaded(JSONArray data) {
        if (null != data) {
            articleTags = JsonUtils.fromJson(data.toString(), new TypeToken<ArrayList<ArticleTag>>() {
            }.getType());
            initTabLayout();
        }
    }

    private void loadData() {
        // The request is bound to the same exception view whose retry button calls loadData again.
        // The body is parsed as a JSONArray and passed to onTagsLoaded.
        ApiClient.request(ApiClient.ARTICLE_TAGS).bindExceptionView(getExceptionView()).onSuccess(this::onTagsLoaded).execute(JSONArray.class);
    }
}
