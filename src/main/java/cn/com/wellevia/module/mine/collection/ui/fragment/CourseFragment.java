/*
 * Shows the user's collected courses as a paged list, filtered by the course type selected with
 * three tab TextViews. A tab click passes a 1-second throttle and then reaches onClick, which
 * ignores it while a load is in progress. switchTab then recolours the tabs, stores the new
 * courseType and calls autoRefresh, whose onRefresh resets page to 1 and reloads. The loading flag
 * is set by refresh and load-more and cleared on each completion path. onDestroy nulls binding,
 * and the network callbacks check it before touching views.
 */
package cn.com.wellevia.module.mine.collection.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.databinding.FragmentCollectionCourseBinding;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.collection.bean.MyFavoriteCourseBean;
import cn.com.wellevia.module.mine.collection.ui.adapter.CourseAdapter;
import cn.com.wellevia.utils.QwkUtils;

import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.norrivio.baselib.base.BaseFragments;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.DisplayUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CourseFragment extends BaseFragments<FragmentCollectionCourseBinding, BaseViewModel> {
    private CourseAdapter adapter;
    private int page = 1;
    /**
     * Type sent with each request; it starts at 11 and is replaced by the value switchTab receives
     * for the chosen tab.
     */
    private int courseType = 11;
    /**
     * Order gives each tab its index in switchTab: 0 all, 1 my own, 2 special.
     */
    private List<TextView> tabViews = new ArrayList<>();
    private List<MyFavoriteCourseBean> courses = new ArrayList<>();
    /**
     * Starts at 0, so a first click on the all-courses tab finds it already current and does
     * nothing.
     */
    private int currentTab;
    /**
     * True from a refresh or load-more until its response, failure or offline exit; tab clicks are
     * ignored while it is set.
     */
    private boolean loading;

    @Override
    public void initView() {
        binding.load.setEnableOverScrollDrag(true);
        binding.load.setEnableOverScrollBounce(true);
        binding.courseList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.top = DisplayUtils.dp2px(view.getContext(), 25);
                }
            }
        });

        // Reset so a repeated initView on the same instance starts at page 1 with three tab views
        // and no old rows.
        page = 1;
        tabViews.clear();
        courses.clear();
        tabViews.add(binding.allCourse);
        tabViews.add(binding.mySelfCourse);
        tabViews.add(binding.specialCourse);
        // Row removal here is local only: the adapter's callback removes the row at once, and this
        // fragment makes no request for it.
        adapter = new CourseAdapter(courses, pos -> removeCourseAt(pos));
        binding.courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.courseList.setAdapter(adapter);
        loadPage();
    }

    private void removeCourseAt(int pos) {
        courses.remove(pos);
        adapter.notifyItemRemoved(pos);
        // Rebinds the rows that moved up: with 4 rows, removing index 0 rebinds range (0, 3).
        adapter.notifyItemRangeChanged(pos, courses.size() - pos);

        if (courses.isEmpty()) {
            showNoMore(binding.container, "收藏夹空荡荡，快去填满它吧");
        } else {
            hideErrorView();
        }
    }

    @Override
    public void initEvent() {
        // throttleFirst lets the first click in each 1-second window through and drops the rest.
        RxView.clicks(binding.specialCourse).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onSpecialCourseClick(o));
        RxView.clicks(binding.allCourse).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onAllCourseClick(o));
        RxView.clicks(binding.mySelfCourse).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onMySelfCourseClick(o));

        binding.load.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Set before loadPage so tab switches are blocked until this page answers.
                loading = true;
                page++;
                loadPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                loading = true;
                loadPage();
            }
        });
    }

    private void onSpecialCourseClick(Object o) {
        onClick(binding.specialCourse);
    }

    private void onAllCourseClick(Object o) {
        onClick(binding.allCourse);
    }

    private void onMySelfCourseClick(Object o) {
        onClick(binding.mySelfCourse);
    }

    private void loadPage() {
        binding.load.setEnableLoadMore(true);
        if (!AppUtils.isNetworkAvailable(getContext())) {
            if (courses.isEmpty()) showNoNet(binding.container, v -> retryLoad(v));
            binding.load.setEnableLoadMore(false);
            // This path never gets a network callback, so it clears loading itself.
            QwkUtils.closeHeadOrFooter(binding.load, true);
            loading = false;
            if (page > 1) page--;
            return;
        }
        MineApi.getInstance().myCollectionCourse(page, courseType, new BaseResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // After onDestroy binding is null, and a late response is dropped without touching
                // views.
                if (binding == null) return;
                handleCourseResponse((JSONObject) data);
            }

            public void handleCourseResponse(JSONObject json) {
                // Cleared first so tab clicks work again as soon as the data arrives.
                loading = false;
                List<MyFavoriteCourseBean> list = GsonUtils.jsonToBean(json.optString("datas"),
                        new TypeToken<ArrayList<MyFavoriteCourseBean>>() {
                        }.getType());
                // Passes true while more pages remain: pageCount 4 and index 2 gives true.
                QwkUtils.closeHeadOrFooter(binding.load, json.optInt("pageCount") > json.optInt("index"));
                if (page == 1) {
                    if (json.optInt("pageCount") == json.optInt("index")) {
                        binding.load.setNoMoreData(true);
                    }
                    courses = list;
                    adapter.setData(courses);
                } else {
                    courses.addAll(list);
                    // Insert starts at the old size: 8 rows plus 5 new inserts 5 at 8.
                    adapter.notifyItemRangeInserted(courses.size() - list.size(), list.size());
                }

                if (courses.isEmpty()) {
                    binding.load.setEnableLoadMore(false);
                    showNoMore(binding.container, "收藏夹空荡荡，快去填满它吧");
                } else {
                    hideErrorView();
                }
            }

            @Override
            public void onFail(String msg) {
                loading = false;
                // The page is rolled back before the binding check, so the counter stays right
                // even when the view is already gone.
                if (page > 1) page--;
                if (binding == null) return;
                QwkUtils.closeHeadOrFooter(binding.load, true);
            }
        });
    }

    private void retryLoad(View v) {
        loadPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // Unbinding and nulling binding is what the callbacks' null checks rely on.
            binding.unbind();
            binding = null;
        }
    }

    public void onClick(View v) {
        if (loading) return;
        switch (v.getId()) {
            case R.id.allCourse:
                // Each case passes the tab index and its request type: all courses 1, my own
                // courses 0, special courses BaseConstant.ClassType.DEVIL_CLASS.
                switchTab(0, 1);
                break;
            case R.id.mySelfCourse:
                switchTab(1, 0);
                break;
            case R.id.specialCourse:
                switchTab(2, BaseConstant.ClassType.DEVIL_CLASS);
                break;
        }
    }

    private void switchTab(int pos, int type) {
        // Clicking the tab that is already current does not reload.
        if (currentTab == pos) return;
        currentTab = pos;
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tabView = tabViews.get(i);
            // The selected tab gets color_0bdcd9 and the others get color_666666.
            tabView.setTextColor(getResources().getColor(i == pos ? R.color.color_0bdcd9 : R.color.color_666666));
        }

        courseType = type;
        // autoRefresh fires onRefresh, which sets page to 1, sets loading and calls loadPage with
        // the new courseType.
        if (binding != null) binding.load.autoRefresh();
    }

    @Override
    protected int loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_collection_course;
    }
}
