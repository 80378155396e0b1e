/*
 * Builds the net-school tab of the main screen: one list whose adapter holds both the signed-in
 * user's classes and a general class list, each loaded from the server. Both are reloaded by
 * pull-to-refresh and by scrollToTopAndRefresh; an account change reloads only the user's classes,
 * and the retry view reloads only the general list. Back presses need a second press within two
 * seconds to close the activity.
 */
package cn.com.wellevia.module.netschool;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.wellevia.R;
import cn.com.wellevia.core.ApiClient;
import cn.com.wellevia.core.UserSession;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.ClassInfo;
import cn.com.wellevia.bean.MyClass;
import cn.com.wellevia.bean.event.AccountChangeEvent;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.main.MainTabPage;
import cn.com.wellevia.module.netschool.adapter.NetSchoolAdapter;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 首页 -> 网校
 */
public class NetSchoolFragment extends BaseFreeFragment implements MainTabPage {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private NetSchoolAdapter adapter;

    public static NetSchoolFragment newInstance() {
        Bundle args = new Bundle();
        NetSchoolFragment fragment = new NetSchoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_net_school, container, false);
    }

    @Override
    public boolean onBackPressed() {
        // lastTime is inherited. A press more than 2000 ms after the recorded one only records the
        // time and shows a toast; one within 2000 ms, e.g. 1500 ms later, finishes the activity.
        // Returning true marks every press as handled.
        if (System.currentTimeMillis() - lastTime > 2000L) {
            lastTime = System.currentTimeMillis();
            Toast.makeText(activity, "再按一次退出", Toast.LENGTH_SHORT).show();
        } else {
            activity.finish();
        }
        return true;
    }

    @Override
    protected void initViews() {
        recyclerView = findView(R.id.rl_net_school);
        refreshLayout = findView(R.id.sr_net_school);
    }

    @Override
    protected void initData() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ImageLoader.handleScrollState(activity, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Pull-to-refresh reloads both lists through refreshAll.
        refreshLayout.setOnRefreshListener(this::refreshAll);
    }

    private void onRetryClick(View view) {
        loadClassList(false);
    }

    final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    private void showClassInfos(JSONArray array) {
        if (array != null) {
            List<ClassInfo> mClassInfos = JsonUtils.fromJson(array.toString(),
                    new TypeToken<ArrayList<ClassInfo>>() {
                    }.getType());
            // An empty list leaves the adapter's current classes in place instead of clearing
            // them.
            if (mClassInfos.size() > 0) {
                adapter.setClassInfos(mClassInfos);
            }
        }
    }

    private void loadClassList(boolean first) {
        // If the request fails, the cached response is read. The showLoading flag is true only
        // when first is false, that is on the initial load and on retry, not on refreshes, which
        // have the refresh spinner.
        ApiClient.request(ApiClient.CLASS_LIST).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).exceptionView(
                exceptionView).showLoading(activity, first == false).onSuccess(this::showClassInfos)
                .execute(JSONArray.class);
    }

    private void showMyClasses(JSONArray array) {
        if (array != null) {
            List<MyClass> myClasses = JsonUtils.fromJson(array.toString(),
                    new TypeToken<ArrayList<MyClass>>() {
                    }.getType());
            if (myClasses.size() > 0) {
                adapter.setMyClasses(myClasses);
            }
        }
    }

    private void loadUserClasses() {
        // Only a session user with a non-empty id fetches its classes; otherwise the user's
        // classes are cleared from the adapter, e.g. after signing out.
        if (UserSession.currentUser != null && !TextUtils.isEmpty(UserSession.currentUser.getId())) {
            ApiClient.request(ApiClient.MY_CLASSES).onSuccess(this::showMyClasses).execute(JSONArray.class);
        } else {
            adapter.clearMyClasses();
        }
    }

    /**
     * The spinner is hidden after a fixed 1000 ms, whether or not the requests have finished.
     */
    final void refreshAll() {
        loadUserClasses();
        loadClassList(true);
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        }, 1000L);
    }

    @Override
    protected void initListener() {
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(R.color.color_2eb8d0);
        // The spinner's end offset is 24 dp converted to pixels, e.g. 48 px at density 2.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, getResources().getDisplayMetrics()));
        // Default item params match the parent width and wrap their height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NetSchoolAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadUserClasses();
        loadClassList(false);
        exceptionView.setRetryClickListener(this::onRetryClick);
    }

    /**
     * Jumps to the top, shows the spinner, reloads both lists and hides the spinner after 500 ms
     * regardless of the responses.
     */
    @Override
    public void scrollToTopAndRefresh() {
        recyclerView.scrollToPosition(0);
        refreshLayout.setRefreshing(true);
        loadUserClasses();
        loadClassList(true);
        refreshLayout.postDelayed(this::stopRefreshing, 500L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChange(AccountChangeEvent event) {
        loadUserClasses();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
