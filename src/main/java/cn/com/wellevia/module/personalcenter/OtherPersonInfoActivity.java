/*
 * Shows a user's profile: a collapsing header with avatar, name, gender icon, description and a
 * follow button sits above a four-tab ViewPager built by PersonalViewPagerFragmentAdapter. The
 * profile comes from a Person passed in the Intent, or, when that extra is absent, from a request
 * keyed by the Intent's "userId" extra. Either way it fills both the expanded header views and
 * their second copies used while the bar collapses. The follow state is fetched once at start and
 * kept in isAttentioned, and the follow request callbacks flip it and swap both follow icons. As
 * the app bar scrolls, onAppBarOffsetChanged moves and shrinks the copies and switches which set
 * is visible.
 */
package cn.com.wellevia.module.personalcenter;

import android.content.Intent;
import android.os.Bundle;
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
import cn.com.wellevia.net.ApiClient;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.bean.Person;
import cn.com.wellevia.util.ActivityNavigator;
import cn.com.wellevia.util.DensityUtil;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.bigimage.BigHeaderImageActivity;
import cn.com.wellevia.module.personalcenter.adapter.PersonalViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class OtherPersonInfoActivity extends BaseFreedomActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;
    private CollapsingToolbarLayout mdColl;
    private AppBarLayout mdAppBar;
    private ImageView back;

    private ImageView head;
    private TextView name;
    private ImageView gender;
    private TextView desc;
    private ImageView attention;

    /**
     * Copies of attention, head and name shown while the bar is collapsing or collapsed; every
     * profile load and follow change writes to them as well as to the originals.
     */
    private ImageView attentionTwo;
    private ImageView headTwo;
    private TextView nameTwo;

    /**
     * Tab titles in page order, built in init before initTabLayout passes them to the adapter.
     */
    private List<String> tags;

    /**
     * Id of the shown profile, set in initInfo from the Person or the Intent; the tab adapter and
     * every follow request use it.
     */
    private String userId;
    /**
     * Current follow state, written only through onFollowStatusLoaded and setAttention; a tap on
     * either follow button reads it to choose follow or unfollow.
     */
    private boolean isAttentioned;

    /**
     * Large avatar URL; while it is null or empty, tapping an avatar does nothing.
     */
    private String largeHead;

    private PersonalViewPagerFragmentAdapter personalViewPagerFragmentAdapter;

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
    protected void init() {
        // initInfo must run before initTabLayout and isAttention, because it sets the userId both
        // of them pass on; when there is no Person extra the id comes straight from the Intent, so
        // it is ready even while the profile request is pending.
        setSupportActionBar(toolbar);
        initInfo();
        tags = new ArrayList<>();
        tags.add("动态");
        tags.add("作业");
        tags.add("Ta的粉丝");
        tags.add("Ta的关注");

        //初始化TabLayout
        initTabLayout();
        isAttention(userId);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_personal_info);
    }


    /**
     * Distances, converted with DensityUtil.dp2px, that the copies travel by full collapse, and
     * their final scales: the avatar copy ends at 11/30 of its size and the name copy at 7/9.
     */
    private int headY = 65;
    private int headX = 105;
    private int nameX = 74;
    private int nameY = 65;
    private int attentionY = 65;
    private float headS = 11.0f / 30.0f;
    private float nameS = 7.0f / 9.0f;

    /**
     * AppBarLayout reports verticalOffset as 0 when fully expanded, falling to
     * -getTotalScrollRange() when fully collapsed, so alphaPercent runs from 0 to -1 and every
     * translation and scale below is linear in it.
     */
    final void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //记录偏移量占可偏移量的百分比
        float alphaPercent = verticalOffset / (float) appBarLayout.getTotalScrollRange();
        float attentionTwoPercent = (DensityUtil.dp2px(mContext, attentionY)) * alphaPercent;
        float headTwoPercent = (DensityUtil.dp2px(mContext, headY)) * alphaPercent;
        // The leading minus sign against a negative alphaPercent moves the avatar and name copies
        // right, by up to headX and nameX dp, while the Y shifts move them up.
        float headXTwoPercent = -(DensityUtil.dp2px(mContext, headX)) * alphaPercent;
        float nameTwoPercent = (DensityUtil.dp2px(mContext, nameY)) * alphaPercent;
        float nameXTwoPercent = -(DensityUtil.dp2px(mContext, nameX)) * alphaPercent;
        // Scale falls from 1 toward headS; at alphaPercent -0.5 the avatar scale is 1 -
        // (19/30)(0.5) = 41/60, about 0.68, and the name scale is 1 - 0.5(2/9) = 8/9, about 0.89.
        float headTwoScale = (1 - (1 - headS) * -alphaPercent);
        float nameTwoScale = (1 - (-alphaPercent) * (1 - nameS));
        attentionTwo.setTranslationY(attentionTwoPercent);
        headTwo.setTranslationY(headTwoPercent);
        headTwo.setTranslationX(headXTwoPercent);
        nameTwo.setTranslationX(nameXTwoPercent);
        nameTwo.setTranslationY(nameTwoPercent);
        headTwo.setScaleX(headTwoScale);
        headTwo.setScaleY(headTwoScale);
        nameTwo.setScaleX(nameTwoScale);
        nameTwo.setScaleY(nameTwoScale);
        // Fully expanded: only the original header set is shown.
        if (verticalOffset == 0) {
            gender.setVisibility(View.VISIBLE);
            attentionTwo.setVisibility(View.GONE);
            headTwo.setVisibility(View.GONE);
            nameTwo.setVisibility(View.GONE);
            attention.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
            head.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            attentionTwo.setVisibility(View.VISIBLE);
            headTwo.setVisibility(View.VISIBLE);
            nameTwo.setVisibility(View.VISIBLE);
            attention.setVisibility(View.GONE);
            head.setVisibility(View.INVISIBLE);
            desc.setVisibility(View.INVISIBLE);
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

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
        head.setOnClickListener(this);
        headTwo.setOnClickListener(this);
        attentionTwo.setOnClickListener(this);
        attention.setOnClickListener(this);
        // Every offset change goes to onAppBarOffsetChanged, so the header tracks the scroll
        // continuously.
        mdAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    @Override
    public void onClick(View v) {
        // Both avatars share one branch and both follow buttons share another, so the two header
        // sets behave the same.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_person_head:
            case R.id.iv_person_head_two:
                if (!TextUtils.isEmpty(largeHead)) {
                    Bundle bundle = new Bundle();
                    // BigHeaderImageActivity receives the large URL under the "head" key.
                    bundle.putString("head", largeHead);
                    ActivityNavigator.start(mContext, BigHeaderImageActivity.class, false, bundle);
                }
                break;
            case R.id.iv_person_attention:
            case R.id.iv_person_attention_two:
                // isAttentioned holds the state before the tap, and changeAttention sends an
                // unfollow request when it is true and a follow request otherwise.
                changeAttention(isAttentioned, userId);
                break;
        }
    }

    private void initInfo() {
        Intent intent = getIntent();
        // With a Person extra the header fills at once and no request is made; otherwise only the
        // id is known and the profile is fetched.
        Person person = ((Person) intent.getSerializableExtra("person"));
        if (person == null) {
            userId = intent.getStringExtra("userId");
            loadPersonInfo(userId);
        } else {
            String url = person.getFaceUrl();
            largeHead = person.getLargeFaceUrl();
            // Concatenation turns the numeric id into the String used for requests and by the tab
            // adapter.
            userId = person.getId() + "";
            int sex = person.getSex();
            String remark = person.getRemark();
            String personalName = person.getName();
            // A sex of 0 picks icon_my_boy, and any other value picks icon_my_girl.
            gender.setImageResource(sex == 0 ? R.mipmap.icon_my_boy : R.mipmap.icon_my_girl);
            ImageLoader.getInstance().load(mContext, head, url);
            ImageLoader.getInstance().load(mContext, headTwo, url);
            name.setText(personalName);
            nameTwo.setText(personalName);
            desc.setText(remark);
        }
    }

    private void loadPersonInfo(String userId) {
        ApiClient.request(ApiClient.personInfoUrl)
                .param("id", userId)
                .loading(this, true)
                .callback(response -> onPersonInfoLoaded(response))
                .execute(JSONObject.class);
    }

    final void onPersonInfoLoaded(JSONObject response) {
        // The whole response is parsed as a Person and fills the same views that initInfo fills
        // from an Intent Person.
        Person person = JsonUtils.parseObject(response.toString(), Person.class);
        String url = person.getFaceUrl();
        largeHead = person.getLargeFaceUrl();
        int sex = person.getSex();
        String remark = person.getRemark();
        String personalName = person.getName();
        gender.setImageResource(sex == 0 ? R.mipmap.icon_my_boy : R.mipmap.icon_my_girl);
        ImageLoader.getInstance().load(mContext, head, url);
        ImageLoader.getInstance().load(mContext, headTwo, url);
        name.setText(personalName);
        nameTwo.setText(personalName);
        // An empty remark shows a fixed placeholder text instead of a blank line.
        desc.setText(TextUtils.isEmpty(remark) ? "他还没有填写介绍~" : remark);
    }

    private void isAttention(String userId) {
        String url = ApiClient.followStatusUrl;
        HashMap<String, String> params = new HashMap<>();
        // With an empty id, the userId parameter is left out of the request.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", "" + userId);
        }
        ApiClient.request(url)
                .params(params)
                .callback(response -> onFollowStatusLoaded(response))
                .execute(JSONObject.class);

    }

    final void onFollowStatusLoaded(JSONObject response) {
        if (response != null) {
            // optBoolean returns false when "followed" is missing, so such a response shows the
            // not-followed icons; a null response leaves the state unchanged.
            isAttentioned = response.optBoolean("followed");
            setAttention(isAttentioned);
        }
    }

    private void changeAttention(boolean isAttention, String userId) {
        String url = ApiClient.attentionUrl;
        // The current state picks the endpoint: cancelAttentionUrl when followed, attentionUrl
        // otherwise.
        if (isAttention) {
            url = ApiClient.cancelAttentionUrl;
        }
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", "" + userId);
        }
        ApiClient.request(url)
                .params(params)
                .loading(this, true)
                .callback(response -> onAttentionChanged(isAttention, response))
                .execute(JSONObject.class);
    }

    /**
     * isAttention was captured when the request was sent, so the new state set here is its
     * opposite, with a matching toast.
     */
    final void onAttentionChanged(boolean isAttention, JSONObject response) {
        if (isAttention) {
            Toast.makeText(mContext, "取消关注成功", Toast.LENGTH_SHORT).show();
            setAttention(false);
        } else {
            Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
            setAttention(true);
        }
    }

    private void setAttention(boolean isAttention) {
        // Keeps the field and both icons in step, since every change to the follow state goes
        // through here.
        isAttentioned = isAttention;
        if (isAttention) {
            attention.setImageResource(R.mipmap.dynamic_attentioned);
            attentionTwo.setImageResource(R.mipmap.dynamic_attentioned);
        } else {
            attention.setImageResource(R.mipmap.dynamic_attention);
            attentionTwo.setImageResource(R.mipmap.dynamic_attention);
        }
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        // The adapter receives tags and userId, so init must set both before this runs.
        personalViewPagerFragmentAdapter = new PersonalViewPagerFragmentAdapter(getSupportFragmentManager(),
                tags, userId);
        viewPager.setAdapter(personalViewPagerFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        //设置Tab布局
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null)
                tab.a(personalViewPagerFragmentAdapter.getTabView(mContext, i));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void a(TabLayout.Tab tab) {
                // Marks the tab at this position as selected in the adapter and gives its text
                // color_1A1A1A.
                int tabPosition = tab.d();
                personalViewPagerFragmentAdapter.setTabTextColor(tabPosition, mContext.getResources().getColor(R.color.color_1A1A1A));
                personalViewPagerFragmentAdapter.setTabSelected(tabPosition, true);
            }

            @Override
            public void b(TabLayout.Tab tab) {
                // Undoes the above for this position: text color_666666 and not selected.
                int tabPosition = tab.d();
                personalViewPagerFragmentAdapter.setTabTextColor(tabPosition, mContext.getResources().getColor(R.color.color_666666));
                personalViewPagerFragmentAdapter.setTabSelected(tabPosition, false);
            }

            @Override
            public void c(TabLayout.Tab tab) {
            }
        });
    }
}
