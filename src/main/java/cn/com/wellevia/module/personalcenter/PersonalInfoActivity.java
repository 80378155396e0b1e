/*
 * Shows a user's profile page: a collapsing header filled from the launching intent and a four-tab
 * pager backed by PersonalViewPagerFragmentAdapter. init fills the header, builds the tab titles
 * and then wires the pager, so the userId read from the intent is ready for the adapter. While the
 * app bar scrolls, the offset listener moves and shrinks a second copy of the avatar, name and
 * follow button toward the toolbar. It also swaps which set of views is visible. Both follow
 * buttons start hidden.
 */
package cn.com.wellevia.module.personalcenter;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.wellevia.R;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.personalcenter.adapter.PersonalViewPagerFragmentAdapter;
import cn.com.wellevia.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */

public class PersonalInfoActivity extends BaseFreedomActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<String> tags;
    private Toolbar toolbar;
    private CollapsingToolbarLayout mdColl;
    private AppBarLayout mdAppBar;
    private PersonalViewPagerFragmentAdapter personalViewPagerFragmentAdapter;
    private ImageView back;//返回键
    private ImageView head;//头像
    private TextView name;//姓名
    private ImageView gender;//性别
    private ImageView attention;//关注
    private ImageView attentionTwo;//顶部关注
    private ImageView headTwo;//头像2
    private TextView nameTwo;//姓名2
    private TextView desc;//描述
    private String userId;//用户id

    /**
     * Offsets are in dp, converted with DensityUtil and multiplied by collapse progress. headS and
     * nameS are the scales the copies reach when the bar is fully collapsed.
     */
    private int headY = 65;//头像Y轴偏移量
    private int headX = 105;//头像X轴偏移量
    private float headS = 0.36666667F;
    private int nameX = 74;//姓名X轴偏移量
    private int nameY = 65;//姓名y轴偏移量
    private float nameS = 210f / 270f;
    private int attentionY = 65;//关注Y轴偏移量

    @Override
    protected void findViewById() {
        tabLayout = findViewById(R.id.tl_personal);
        viewPager = findViewById(R.id.vp_personal);
        toolbar = findViewById(R.id.tool_bar);
        mdColl = findViewById(R.id.coll_personal);
        mdAppBar = findViewById(R.id.appbar_personal);
        back = findViewById(R.id.iv_back);
        head = findViewById(R.id.iv_person_head);
        name = findViewById(R.id.tv_person_name);
        gender = findViewById(R.id.iv_person_gender);
        attention = findViewById(R.id.iv_person_attention);
        attentionTwo = findViewById(R.id.iv_person_attention_two);
        headTwo = findViewById(R.id.iv_person_head_two);
        nameTwo = findViewById(R.id.tv_person_name_two);
        desc = findViewById(R.id.tv_person_desc);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_personal_info);
    }

    /**
     * 初始化顶部个人信息
     */
    private void initInfo() {
        Intent intent = getIntent();
        // A missing sex extra defaults to 0, which picks the boy icon.
        String head = intent.getStringExtra("head");
        userId = intent.getStringExtra("userId");
        int sex = intent.getIntExtra("sex", 0);
        String remark = intent.getStringExtra("remark");
        String nickName = intent.getStringExtra("nickName");
        gender.setImageResource(sex == 0 ? R.mipmap.icon_my_boy : R.mipmap.icon_my_girl);
        // The local head string shadows the head view field, so the view is reached through
        // PersonalInfoActivity.this.
        ImageLoader.getInstance().loadImage(mContext, PersonalInfoActivity.this.head, head);
        ImageLoader.getInstance().loadImage(mContext, headTwo, head);
        name.setText(nickName);
        nameTwo.setText(nickName);
        desc.setText(TextUtils.isEmpty(remark) ? "向别人介绍一下你吧" : remark);

        // Both start hidden, but the offset listener makes attentionTwo visible again once the bar
        // leaves the fully expanded position.
        attention.setVisibility(View.GONE);
        attentionTwo.setVisibility(View.GONE);
    }

    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        personalViewPagerFragmentAdapter =
                new PersonalViewPagerFragmentAdapter(getSupportFragmentManager(), tags, userId);
        viewPager.setAdapter(personalViewPagerFragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must be
        // set after it.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(personalViewPagerFragmentAdapter.createTabView(mContext, i));
            }
        }
        // Selection changes recolor the custom tab titles: dark for the newly selected tab and
        // grey for the one left. Reselecting does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                personalViewPagerFragmentAdapter.setTitleColor(tab.getPosition(), mContext.getResources().getColor(R.color.color_1A1A1A));
                personalViewPagerFragmentAdapter.setTabSelected(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                personalViewPagerFragmentAdapter.setTitleColor(tab.getPosition(), mContext.getResources().getColor(R.color.color_666666));
                personalViewPagerFragmentAdapter.setTabSelected(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void init() {
        // Order matters here. initInfo sets userId, and tags must be filled, before initTabLayout
        // hands both to the adapter.
        setSupportActionBar(toolbar);
        initInfo();
        tags = new ArrayList<>();
        tags.add("最新动态");
        tags.add("我的作业");
        tags.add("我的粉丝");
        tags.add("我的关注");
        initTabLayout();
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
        attentionTwo.setOnClickListener(this);
        mdAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset runs from 0 when expanded down to minus the total scroll range
                // when collapsed, so scrollY runs from 0 to -1. At halfway (-0.5) the avatar copy
                // moves 32.5 dp up and 52.5 dp right and scales to 1 - 0.5 × (1 - 0.36666667) ≈
                // 0.683. When fully collapsed, the name copy ends at a scale of 210/270 ≈ 0.778.
                float scrollY = verticalOffset / (float) appBarLayout.getTotalScrollRange();
                float position = DensityUtil.dipToPx(mContext, attentionY) * scrollY;
                float headPosition = DensityUtil.dipToPx(mContext, headY) * scrollY;
                float headPositionX = -DensityUtil.dipToPx(mContext, headX) * scrollY;
                float namePositionY = DensityUtil.dipToPx(mContext, nameY) * scrollY;
                float namePositionX = -DensityUtil.dipToPx(mContext, nameX) * scrollY;
                float headHight = 1 - (-scrollY) * (1 - headS);
                float nameHight = 1 -(-scrollY) * (1 - nameS);

                attentionTwo.setTranslationY(position);
                headTwo.setTranslationY(headPosition);
                headTwo.setTranslationX(headPositionX);
                nameTwo.setTranslationX(namePositionX);
                nameTwo.setTranslationY(namePositionY);
                headTwo.setScaleX(headHight);
                headTwo.setScaleY(headHight);
                nameTwo.setScaleX(nameHight);
                nameTwo.setScaleY(nameHight);

                // Only the fully expanded position shows the original views. Any other offset
                // shows the moving copies and hides the originals, with head kept INVISIBLE so it
                // still takes up its space.
                if (verticalOffset == 0) {
                    gender.setVisibility(View.VISIBLE);
                    attentionTwo.setVisibility(View.GONE);
                    headTwo.setVisibility(View.GONE);
                    nameTwo.setVisibility(View.GONE);

                    attention.setVisibility(View.VISIBLE);
                    head.setVisibility(View.VISIBLE);
                    name.setVisibility(View.VISIBLE);

                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    attentionTwo.setVisibility(View.VISIBLE);
                    headTwo.setVisibility(View.VISIBLE);
                    nameTwo.setVisibility(View.VISIBLE);

                    attention.setVisibility(View.GONE);
                    head.setVisibility(View.INVISIBLE);
                    name.setVisibility(View.GONE);
                    gender.setVisibility(View.GONE);

                } else {
                    attentionTwo.setVisibility(View.VISIBLE);
                    headTwo.setVisibility(View.VISIBLE);
                    nameTwo.setVisibility(View.VISIBLE);

                    attention.setVisibility(View.GONE);
                    head.setVisibility(View.INVISIBLE);
                    name.setVisibility(View.GONE);
                    gender.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_person_attention_two:
                // The follow copy only shows a toast.
                Toast.makeText(mContext, "点击", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
