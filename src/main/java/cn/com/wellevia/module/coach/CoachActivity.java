/*
 * Coaching screen that loads tag filters from the API, turns them into ViewPager tabs and offers a
 * date popup. init registers with EventBus, requests the tags and builds the popup. onTagsLoaded
 * fills tags and only then builds the tabs, so no tabs exist until the request succeeds. The date
 * button toggles the popup below anchorView, and a DateEvent from a day tap closes it. onDestroy
 * closes the popup and unregisters from EventBus, and the submit button opens CommonWebActivity at
 * ApiClient.COACH_SUBMIT_URL.
 */
package cn.com.wellevia.module.coach;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.bean.WorkFilterTag;
import cn.com.wellevia.bean.event.DateEvent;
import cn.com.wellevia.util.ActivityNavigator;
import cn.com.wellevia.util.DensityUtil;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.module.CommonWebActivity;
import cn.com.wellevia.module.netschool.adapter.HomeWorkViewPagerFragmentAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class CoachActivity extends BaseFreedomActivity implements View.OnClickListener {

    private TextView back, title, date;
    private ImageView submit;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private HomeWorkViewPagerFragmentAdapter homeWorkViewPagerFragmentAdapter;
    private List<WorkFilterTag> tags;
    private PopupWindow popupWindow;
    private View anchorView;

    /**
     * Builds the popup once; later calls keep the existing window. It is full width and 700dp
     * tall, with a black background at alpha 125 of 255 to dim the screen behind it.
     */
    private void initPopupWindow() {
        if (popupWindow == null) {
            View popupView = getLayoutInflater().inflate(R.layout.popwindow_coach_root, null);
            popupView.findViewById(R.id.ll_root).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches reaching the popup root close it. Returning false lets the root's
                    // normal touch handling continue.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 700.0F));
            // Not focusable and ignoring outside touches, so closing is left to the root touch
            // listener, the date button, a DateEvent and onDestroy.
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black));
            popupWindow.getBackground().setAlpha(125);
        }
    }

    private void initTabLayout() {

        homeWorkViewPagerFragmentAdapter = new HomeWorkViewPagerFragmentAdapter(getSupportFragmentManager(), tags);
        viewPager.setAdapter(homeWorkViewPagerFragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views are applied
        // afterwards, one per tab index.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(homeWorkViewPagerFragmentAdapter.createTabView(mContext, i));
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection darkens the tab text and marks the tab selected. Unselecting only
                // clears the flag through setTabSelected.
                homeWorkViewPagerFragmentAdapter.setTabTextColor(tab.getPosition(), mContext.getResources().getColor(R.color.color_1A1A1A));
                homeWorkViewPagerFragmentAdapter.setTabSelected(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                homeWorkViewPagerFragmentAdapter.setTabSelected(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @SuppressWarnings("unchecked")
    void onTagsLoaded(JSONArray array) {
        if (array != null) {
            List<WorkFilterTag> rt = JsonUtils.fromJson(array.toString(), new TypeToken<ArrayList<WorkFilterTag>>() {
            }.getType());
            tags.addAll(rt);
            initTabLayout();
        }
    }

    // load errors are ignored
    static void onLoadError(Throwable e) {
    }

    private void loadData() {
        Map<String, String> request = new HashMap<>();
        request.put("id", "");
        // Success passes the JSONArray to onTagsLoaded, and failure goes to onLoadError.
        ApiClient.request(ApiClient.COACH_TAGS)
                .onSuccess(this::onTagsLoaded)
                .onError(CoachActivity::onLoadError)
                .execute(JSONArray.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dateEvent(DateEvent dateEvent){
        if (popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    protected void findViewById() {
        back = findViewById(R.id.iv_app_com_back);
        title = findViewById(R.id.tv_app_com_title);
        date = findViewById(R.id.iv_app_com_right);
        viewPager = findViewById(R.id.vp_coach);
        anchorView = findViewById(R.id.v_v);
        tabLayout = findViewById(R.id.tl_coach);
        submit = findViewById(R.id.iv_submit);
    }

    @Override
    protected void init() {
        // Pairs with the unregister in onDestroy. tags is created before loadData so onTagsLoaded
        // has a list to fill.
        EventBus.getDefault().register(this);
        tags = new ArrayList<>();
        title.setText("辅导专区");
        back.setText("");
        date.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_date,0,0,0);
        date.setText("日期");
        date.setTextColor(getResources().getColor(R.color.color_1A1A1A));
        date.setVisibility(View.VISIBLE);
        loadData();
        initPopupWindow();

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_coach);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
        date.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_app_com_back:
                finish();
                break;
            case R.id.iv_app_com_right:
                // The date button toggles the popup, showing it as a drop-down below anchorView.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(anchorView);
                }
                break;
            case R.id.iv_submit:
                // The web page URL is passed under the key CommonWebActivity_weburl in the start
                // bundle.
                Bundle b = new Bundle();
                b.putString("CommonWebActivity_weburl",ApiClient.COACH_SUBMIT_URL);
                ActivityNavigator.start(mContext,CommonWebActivity.class,false,b);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A popup left open is closed before teardown. EventBus is unregistered after
        // super.onDestroy, so no DateEvent reaches this activity afterwards.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
