/*
 * Shows a user's works in a paged list with pull-to-refresh and load-more, with the user id taken
 * from the fragment arguments. ButterKnife binds the views in loadViewLayout and unbinds them in
 * onDestroy, which nulls the view fields; response callbacks check load for null, so a reply
 * arriving after destroy does nothing. Every resume and every refresh restarts at page 1, whose
 * result replaces the list, while load-more increments pageIndex and appends the next page. Each
 * page's items are passed to the adapter's getIsLike after they are displayed.
 */
package cn.com.wellevia.module.mine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.wellevia.R;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.module.dynamics.bean.WorksBean;
import cn.com.wellevia.module.dynamics.ui.adapter.MyObserveAdapter;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.utils.QwkUtils;

import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.base.BaseFragment;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyDynamicFragment extends BaseFragment {

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.container)
    FrameLayout exception;
    @BindView(R.id.load)
    SmartRefreshLayout load;
    Unbinder unbinder;
    private String userId;
    private MyObserveAdapter adapter;
    /**
     * The 1-based page number sent to getDynamic; onResume and refresh reset it to 1, and
     * load-more increments it.
     */
    private int pageIndex = 1;

    private List<WorksBean> works = new ArrayList<>();

    public static MyDynamicFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        MyDynamicFragment fragment = new MyDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.frament_my_dynamic, container, false);
        // The returned Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void initView() {
        load.setEnableOverScrollDrag(true);
        load.setEnableOverScrollBounce(true);
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // The adapter starts over the initial list; page-1 results later replace it through
        // setData.
        adapter = new MyObserveAdapter(works);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        QwkUtils.closeDefaultAnimator(listView);
    }

    /**
     * Requests on every resume, so returning to this screen reloads from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        requestDynamics();
    }

    @Override
    public void initEvent() {
        load.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageIndex++;
                requestDynamics();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageIndex = 1;
                requestDynamics();
            }
        });
    }

    private void requestDynamics() {
        // Load-more is re-enabled on every request, because the offline, last-page and empty paths
        // below turn it off.
        load.setEnableLoadMore(true);
        if (!AppUtils.isNetworkAvailable(getContext())) {
            // The no-network view is shown only when no works are displayed, so loaded rows stay
            // visible after a failed refresh.
            if (works.isEmpty()) {
                showNoNet(exception, this::retryRequest);
            }
            load.setEnableLoadMore(false);
            QwkUtils.closeHeadOrFooter(load, true);
            return;
        }
        MineApi.getInstance().getDynamic(pageIndex, userId, new BaseResponseListener() {
            @Override
            public void onSuccess(Object object) {
                if (load == null) {
                    return;
                }
                final JSONObject json = (JSONObject) object;
                final List<WorksBean> arrays = GsonUtils.jsonToBean(json.optString("datas"), new TypeToken<ArrayList<WorksBean>>() {
                }.getType());
                if (pageIndex == 1) {
                    // When the first page is also the last, for example pageCount 1 with index 1,
                    // load-more stays off.
                    if (json.optInt("pageCount") == json.optInt("index")) {
                        load.setEnableLoadMore(false);
                    }
                    works = arrays;
                    adapter.setData(works);
                } else {
                    works.addAll(arrays);
                    // The new rows are announced from the old end: with 15 rows and a 15-item
                    // page, positions 15 to 29.
                    adapter.notifyItemRangeInserted(works.size() - arrays.size(), arrays.size());
                }
                if (works.isEmpty()) {
                    load.setEnableLoadMore(false);
                    showNoMore(exception);
                } else {
                    hideErrorView();
                }
                // Only the page just received is passed, not the whole list.
                adapter.getIsLike(arrays);
                // Passes whether more pages remain: pageCount 4 with index 2 gives true, and
                // pageCount 2 with index 2 gives false.
                QwkUtils.closeHeadOrFooter(load, json.optInt("pageCount") > json.optInt("index"));
            }

            @Override
            public void onFail(String error) {
                if (load == null) {
                    return;
                }
                QwkUtils.closeHeadOrFooter(load, true);
            }
        });
    }

    private void retryRequest(View view) {
        requestDynamics();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if loadViewLayout never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
