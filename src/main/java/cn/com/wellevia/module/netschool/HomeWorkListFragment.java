/*
 * Shows a class's homework as a two-column grid that loads in stages. The server hands out
 * homework sets one at a time, each pointing to the next, and each set's homework comes in
 * numbered pages. pageIndex, pageCount, currentAlbum and hasNextSet record where loading stands;
 * reaching the last item requests the next page or, after the last page, the next set. A date
 * event restarts from the first set for that date, and an empty result hides the grid behind a
 * no-data view.
 */
package cn.com.wellevia.module.netschool;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.wellevia.R;
import cn.com.wellevia.core.ApiClient;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.HomeWork;
import cn.com.wellevia.bean.WorkAlbum;
import cn.com.wellevia.bean.event.DateEvent;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.netschool.adapter.HomeWorkListAdapter;
import cn.com.wellevia.widget.ExceptionView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 作业列表
 */
public class HomeWorkListFragment extends BaseFreeFragment {
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    /**
     * Updated on every scroll and checked when scrolling stops, to tell whether the last item is
     * on screen.
     */
    private int lastVisiblePosition;
    private HomeWorkListAdapter adapter;
    private ExceptionView noDataView;// 没有数据时显示
    private String code;
    private List<WorkAlbum> albums;// 图片组
    /**
     * Latest page of homework per set, keyed by set id; a later page of the same set replaces the
     * earlier one.
     */
    private HashMap<Integer, List<HomeWork>> homeWorksByAlbum;
    /**
     * 1-based page within currentAlbum; reset to 1 each time a set is requested.
     */
    private int pageIndex;
    private int pageCount;
    private boolean hasNextSet;
    private WorkAlbum currentAlbum;

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_class_detail_worklist, container, false);
    }

    @Override
    protected void initViews() {
        recyclerView = findView(R.id.rl_home_work);
        noDataView = findView(R.id.ev_home_work);
    }

    @Override
    protected void initData() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ImageLoader.handleScrollState(activity, newState);
                // Relies on adapter and layoutManager from initListener. Example: pageCount 3 and
                // pageIndex 1 requests page 2; at pageIndex 3 it moves to the next set if one
                // exists, otherwise the footer reports nothing more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    adapter.setFooterState(1);
                    if (pageIndex == pageCount) {
                        if (hasNextSet) {
                            requestWorkList(currentAlbum.getNextSetId(), null, false);
                        } else {
                            adapter.setFooterState(2);// 没有更多数据可以加载
                        }
                    } else {
                        pageIndex += 1;
                        requestWorkPage(code, currentAlbum, pageIndex, false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * A chosen date restarts from the first set with first true, which clears stored sets and
     * homework and is passed on to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dateEvent(DateEvent event) {
        requestWorkList(-1, event.getDate(), true);
    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
        code = getArguments().getString("code");
        homeWorksByAlbum = new HashMap<>();
        albums = new ArrayList<>();
        layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 分组标题和最后一项占满整行
                if (adapter.getTitlePositions().contains(position) || position == adapter.getItemCount() - 1) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeWorkListAdapter(activity);
        recyclerView.setAdapter(adapter);
        requestWorkList(-1, null, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * subjectId above 0 asks for that set and sets the showLoading flag false; a non-empty
     * coachDate narrows by date. pageIndex is reset to 1 and restored on failure, so a failed set
     * fetch leaves paging where it was.
     */
    private void requestWorkList(int subjectId, String coachDate, boolean first) {
        int previousPageIndex = pageIndex;
        pageIndex = 1;
        HashMap<String, String> params = new HashMap<>();
        if (subjectId > 0) {
            params.put("id", "" + subjectId);
        }
        if (!TextUtils.isEmpty(coachDate)) {
            params.put("coachDate", coachDate);
        }
        ApiClient.request(ApiClient.WORK_ALBUM).params(params).showLoading(
                activity, subjectId > 0 ? false : true)
                .onSuccess(object -> handleAlbums(first, object)).onError(e -> {
                    pageIndex = previousPageIndex;
                    onAlbumError(e);
                })
                .execute(JSONObject.class);
    }

    private static void onAlbumError(Throwable e) {
    }

    private static void onWorkPageError(Throwable e) {
    }

    private void handleAlbums(boolean first, JSONObject jsonObject) {
        if (jsonObject != null) {
            WorkAlbum album = JsonUtils.fromJson(jsonObject.toString(),
                    new TypeToken<WorkAlbum>() {
                    }.getType());
            if (first) {
                albums.clear();
            }
            albums.add(album);
            // A nextSetId of 0 or less marks the last set; either way the new set becomes
            // currentAlbum and its first page is requested.
            if (album.getNextSetId() <= 0) {// 没有下一组
                hasNextSet = false;
                currentAlbum = album;
            } else {
                hasNextSet = true;
                currentAlbum = album;
            }
            requestWorkPage(code, album, pageIndex, first);
        }
    }

    /**
     * The pageIndex parameter shadows the field. On failure the field steps back only if it still
     * equals the requested page, so a failed page 2 returns to 1 while a reset by a newer set
     * request is left alone.
     */
    private void requestWorkPage(String filter, WorkAlbum album, int pageIndex, boolean first) {
        HashMap<String, String> params = new HashMap<>();
        params.put("filter", filter);
        params.put("coachSetId", "" + album.getId());
        params.put("index", "" + pageIndex);
        ApiClient.request(ApiClient.WORK_LIST).params(params).showLoading(
                activity).onSuccess(object -> handleWorkPage(first, album, object))
                .onError(e -> {
                    if (this.pageIndex == pageIndex) {
                        this.pageIndex = pageIndex - 1;
                    }
                    onWorkPageError(e);
                }).execute(JSONObject.class);
    }

    private void handleWorkPage(boolean first, WorkAlbum album, JSONObject jsonObject) {
        if (jsonObject != null) {
            List<HomeWork> homeWorks = JsonUtils.fromJson(jsonObject.optJSONArray("datas").toString(),
                    new TypeToken<ArrayList<HomeWork>>() {
                    }.getType());
            if (first) {
                homeWorksByAlbum.clear();
            }
            if (homeWorks.size() > 0) {
                homeWorksByAlbum.put(album.getId(), homeWorks);
                pageCount = jsonObject.optInt("pageCount");
                // The third addWorks argument is false only for the last page of the last set.
                if (pageIndex == pageCount && !hasNextSet) {
                    adapter.addWorks(album, homeWorks, false, first);
                } else {
                    adapter.addWorks(album, homeWorks, true, first);
                }
            }
        }
        // With no further set, an item count of 1 is treated as nothing to show. Otherwise, while
        // another set exists and fewer than 6 items are listed, the next set is fetched at once,
        // e.g. a count of 4 pulls in the following set.
        if (adapter.getItemCount() == 1 && !hasNextSet) {
            recyclerView.setVisibility(View.GONE);
            noDataView.showNoMore();
        } else if (hasNextSet && adapter.getItemCount() < 6) {// 数据不够
            requestWorkList(currentAlbum.getNextSetId(), null, false);
        }
    }
}
