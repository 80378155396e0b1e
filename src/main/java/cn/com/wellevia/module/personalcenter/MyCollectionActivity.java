/*
 * Shows the user's collected courses in a two-column grid, with page-by-page loading,
 * pull-to-refresh and an edit mode. loadData fetches the page given by currentIndex. onLoadSuccess
 * parses the "datas" array, reads pageCount into maxPage and passes the list to the adapter,
 * telling it whether more pages follow and whether this is a refresh. Scrolling to the last item
 * advances currentIndex and loads the next page, a pull resets it to 1, and the error view's retry
 * reloads the current page. The edit button toggles isEdit and applies it to both the header and
 * the adapter.
 */
package cn.com.wellevia.module.personalcenter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.bean.CourseVo;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.module.personalcenter.adapter.CollectionRecyclerAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCollectionActivity extends BaseFreedomActivity implements View.OnClickListener {
    private TextView back, title, edit;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private CollectionRecyclerAdapter collectionRecyclerAdapter;
    private boolean isEdit;
    private List<CourseVo> courseVos;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page last requested, starting at 1. maxPage stays 0 until the first response arrives.
     */
    private int currentIndex = 1;
    private int maxPage;
    /**
     * Adapter position of the last visible item, updated on every scroll and compared with the
     * item count when scrolling stops.
     */
    private int lastVisibleItem;

    final void onLoadSuccess(boolean isRefresh, JSONObject result) {
        if (result != null) {
            // The page's items come from the "datas" array, and pageCount defaults to 1 when it is
            // missing.
            courseVos = JsonUtils.fromJson(result.optJSONArray("datas").toString(), new TypeToken<ArrayList<CourseVo>>() {
            }.getType());
            maxPage = result.optInt("pageCount", 1);
            // The second argument says whether more pages follow. With pageCount 3, pages 1 and 2
            // pass true and page 3 passes false.
            if (currentIndex == maxPage) {
                collectionRecyclerAdapter.setData(courseVos, false, isRefresh);
            } else {
                collectionRecyclerAdapter.setData(courseVos, true, isRefresh);
            }
        }
        //移除错误提示
        getExceptionView().hide();
        // Only a pull-to-refresh started the spinner, so only that path stops it.
        if (isRefresh) {// 下拉刷新
            swipeRefreshLayout.setRefreshing(false);
        }

        // An adapter count of exactly 1 switches the exception view to its no-more state. Because
        // this comes after the hide call above, that state is what remains shown.
        if (collectionRecyclerAdapter.getItemCount() == 1) {
            getExceptionView().showNoMore();
        }
    }

    final void onLoadError(boolean isRefresh, Throwable throwable) {
        //显示错误提示
        getExceptionView().showNetError();
        if (isRefresh) {// 下拉刷新
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Retries the page last requested, flagged as a refresh only for the first page.
     */
    final void onRetryClick(View v) {
        loadData(currentIndex, currentIndex == 1);
    }

    /**
     * 加载布局
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_collection);
    }

    /**
     * Updates only the header button: "取消" with a cancel icon while editing, "编辑" with an edit
     * icon otherwise. The button is made visible in both cases. The adapter's own edit mode is set
     * separately in onClick.
     */
    private void setEdit(boolean isEdit) {
        Drawable drawable;
        if (isEdit) {
            edit.setText("取消");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.mipmap.icon_cancel, null);
            } else {
                drawable = getResources().getDrawable(R.mipmap.icon_cancel);
            }
        } else {
            edit.setText("编辑");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.drawable.icon_edit, null);
            } else {
                drawable = getResources().getDrawable(R.drawable.icon_edit);
            }
        }
        edit.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        edit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void findViewById() {
        back = findViewById(R.id.iv_app_com_back);
        title = findViewById(R.id.tv_app_com_title);
        edit = findViewById(R.id.iv_app_com_right);
        recyclerView = findViewById(R.id.rv_my_collect);
        swipeRefreshLayout = findViewById(R.id.sr_my_collect);
    }

    @Override
    protected void init() {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_2eb8d0);
        // The spinner's end offset is 24dp converted to pixels, for example 48 px at a density of
        // 2.0.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));

        title.setText("我的收藏");
        setEdit(isEdit);
        collectionRecyclerAdapter = new CollectionRecyclerAdapter(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        // The last adapter position spans both columns and every other item takes one. With 5
        // items, positions 0 to 3 fill two rows and position 4 takes a full row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return collectionRecyclerAdapter.getItemCount() - 1 == position ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(collectionRecyclerAdapter);
        // The first page loads without the refresh flag, so there is no spinner to stop.
        loadData(currentIndex, false);
    }

    /**
     * 加载数据
     *
     * @param pageIndex 页码
     * @param isRefresh 是否为下拉刷新
     */
    public void loadData(final int pageIndex, final boolean isRefresh) {
        // Both callbacks capture isRefresh, so each response is handled with the flag of the
        // request that produced it. The response body is parsed as a JSONObject.
        ApiClient.create(ApiClient.MY_COLLECTION)
                .param("index", pageIndex)
                .onSuccess(result -> onLoadSuccess(isRefresh, result))
                .onError(throwable -> onLoadError(isRefresh, throwable))
                .executeAs(JSONObject.class);
    }


    /**
     * View点击回调方法
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
            case R.id.iv_app_com_right:
                // Flips edit mode, then applies it to the header button and to the adapter, in
                // that order.
                if (isEdit) {
                    isEdit = false;
                } else {
                    isEdit = true;
                }
                setEdit(isEdit);
                collectionRecyclerAdapter.setEdit(isEdit);
                break;
        }
    }

    /**
     * 设置监听器
     */
    @Override
    protected void setListener() {
        edit.setOnClickListener(this);
        back.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A new page is fetched only when scrolling stops with the last adapter position
                // visible, and only while currentIndex differs from maxPage.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == collectionRecyclerAdapter.getItemCount()) {
                    if (maxPage == currentIndex) return;
                    // Load state 1 is set on the adapter at once, before the delayed request runs.
                    collectionRecyclerAdapter.setLoadState(1);
                    final int nextPage = currentIndex + 1;

                    // The request runs 500 ms later, and nextPage is captured now. If two idle
                    // events both see page 2, both aim for page 3. The first advances currentIndex
                    // and loads; the second finds currentIndex already at 3 and returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentIndex >= nextPage) return;
                            currentIndex = nextPage;
                            loadData(currentIndex, false);
                        }
                    }, 500);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position is recorded here because onScrollStateChanged receives no item
                // positions.
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from page 1 with the refresh flag. onLoadSuccess passes that
                // flag to setData and uses it to stop the spinner.
                currentIndex = 1;
                loadData(currentIndex, true);
            }
        });
        //错误提示点击监听器
        getExceptionView().setRetryClickListener(v -> onRetryClick(v));
    }


}
