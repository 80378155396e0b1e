/*
 * Shows a paged list of works loaded from a caller-given URL, either as a collection list or as an
 * owned list, chosen by a flag. getInstance puts the URL and flag into the arguments, and initView
 * reads them back, so the fragment needs those arguments before initView runs. Refresh resets the
 * page to 1, load-more advances it, and both go through loadPage, which rolls the page back on
 * failure or when offline. A delete from a row calls one of three server operations, picked by the
 * flag and the work's resource type, and removes the row only when that call succeeds.
 */
package cn.com.wellevia.module.mine.collection.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.databinding.FragmentCollectionWorkBinding;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.dynamics.bean.WorksBean;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.collection.ui.adapter.WorkAdapter;
import cn.com.wellevia.utils.QwkUtils;

import com.google.gson.reflect.TypeToken;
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

import org.json.JSONObject;

public class WorkFragment extends BaseFragments<FragmentCollectionWorkBinding, BaseViewModel> {
    /**
     * Endpoint handed to getWorkOrQuetions on every page load.
     */
    private String url;
    /**
     * Chooses cancel-collection over delete, sets the adapter's collection mode, and picks the
     * empty message.
     */
    private boolean isCollection;
    private WorkAdapter adapter;
    private int page = 1;
    private List<WorksBean> works = new ArrayList<>();

    /**
     * The keys "url" and "isCol" must match the ones initView reads.
     */
    public static WorkFragment getInstance(String url, boolean isCollection) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isCol", isCollection);
        WorkFragment fragment = new WorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        binding.load.setEnableOverScrollDrag(true);
        binding.load.setEnableOverScrollBounce(true);
        // getArguments must be non-null here, which getInstance ensures.
        url = getArguments().getString("url");
        isCollection = getArguments().getBoolean("isCol");
        adapter = new WorkAdapter(works, pos -> deleteWorkAt(pos));
        adapter.setCol(isCollection);
        binding.courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.courseList.setAdapter(adapter);
        binding.courseList
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int pos = parent.getChildAdapterPosition(view);
                        if (pos == 0) {
                            outRect.top = DisplayUtils.dp2px(view.getContext(), 25);
                        }
                    }
                });
        loadPage();
    }

    private void deleteWorkAt(int pos) {
        // The bean is captured now, so the callback can find it again even if rows have shifted
        // before the answer comes.
        WorksBean work = works.get(pos);

        // The row is removed only in the success callback, at the work's position at that time.
        BaseResponseListener callback = (BaseResponseListener<JSONObject>) object -> {
            int current = works.indexOf(work);
            if (current >= 0) {
                removeDeletedWork(current, object);
            }
        };
        // In collection mode the resource type is sent as the collection type; otherwise it picks
        // which delete call to use.
        int type = work.getResourceType();
        if (isCollection) {
            MineApi.getInstance().cancelCollection(work.getId(), type, callback);
        } else {
            if (type == BaseConstant.ResType.USER_WORK) {
                // deleteMyWork takes an array of ids; here it holds this one work's id.
                MineApi.getInstance().deleteMyWork(new Object[]{work.getId()}, callback);
            } else {
                // The id is narrowed to int for this call.
                DynamicApi.getInstance().deleteWork((int) work.getId(), callback);
            }
        }
    }

    private void removeDeletedWork(int pos, JSONObject data) {
        works.remove(pos);
        adapter.notifyItemRemoved(pos);
        // Rows after the removed one are rebound: with 6 rows, removing index 2 rebinds range (2,
        // 3).
        adapter.notifyItemRangeChanged(pos, works.size() - pos);

        if (works.isEmpty()) {
            // Only collection mode shows the empty-folder text; otherwise the empty view gets an
            // empty string.
            showNoMore(binding.container, isCollection ? "收藏夹空荡荡，快去填满它吧" : "");
        } else {
            hideErrorView();
        }
    }

    @Override
    public void initEvent() {
        binding.load.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advance first so loadPage asks for the next page; the failure paths step it
                // back.
                page++;
                loadPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 1 makes the response replace the rows instead of appending.
                page = 1;
                loadPage();
            }
        });
    }

    private void loadPage() {
        // Re-enabled on each attempt because an offline or empty result turned load-more off.
        binding.load.setEnableLoadMore(true);
        if (!AppUtils.isNetworkAvailable(getContext())) {
            if (works.isEmpty()) {
                // The no-network view appears only with no rows shown; its retry reloads the
                // current page.
                showNoNet(binding.container, this::retryLoad);
            }
            binding.load.setEnableLoadMore(false);
            QwkUtils.closeHeadOrFooter(binding.load, true);
            // Undo the load-more step so the same page is requested next time; page 1 stays at 1.
            if (page > 1) {
                page--;
            }
            return;
        }
        MineApi.getInstance().getWorkOrQuetions(url, page, new BaseResponseListener() {
            @Override
            public void onSuccess(Object data) {
                handleWorksResponse((JSONObject) data);
            }

            public void handleWorksResponse(JSONObject json) {
                List<WorksBean> list = GsonUtils.jsonToBean(json.optString("datas"),
                        new TypeToken<ArrayList<WorksBean>>() {
                        }.getType());
                // The flag is true while pageCount > index: pageCount 5 and index 5 gives false.
                QwkUtils.closeHeadOrFooter(binding.load, json.optInt("pageCount") > json.optInt("index"));
                if (page == 1) {
                    // On page 1, pageCount equal to index (e.g. 1 and 1) means there is no further
                    // page.
                    if (json.optInt("pageCount") == json.optInt("index")) {
                        binding.load.setNoMoreData(true);
                    }
                    works = list;
                    adapter.setData(works);
                } else {
                    works.addAll(list);
                    // Insert starts at the old size: 10 rows plus 3 new inserts 3 at 10.
                    adapter.notifyItemRangeInserted(works.size() - list.size(), list.size());
                }

                // An empty result after either branch turns off load-more and shows the empty
                // view.
                if (works.isEmpty()) {
                    binding.load.setEnableLoadMore(false);
                    showNoMore(binding.container, isCollection ? "收藏夹空荡荡，快去填满它吧" : "");
                } else {
                    hideErrorView();
                }
            }

            @Override
            public void onFail(String msg) {
                QwkUtils.closeHeadOrFooter(binding.load, true);
                // Rolls back the load-more step so the failed page is asked for again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void retryLoad(View v) {
        loadPage();
    }

    @Override
    protected int loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_collection_work;
    }
}
