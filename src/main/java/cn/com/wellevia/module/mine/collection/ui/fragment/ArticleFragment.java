/*
 * Shows the user's collected articles as a paged list, with pull-to-refresh and load-more driven
 * by the refresh layout. initView builds the list and fetches page 1, and initEvent routes refresh
 * (page reset to 1) and load-more (page advanced) into the same loadPage. The shared page counter
 * is stepped back whenever a load fails or the network is down, so the next load-more asks for the
 * same page again. Tapping a row asks the server to cancel that article's collection, and the row
 * is removed only after the server answers.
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
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.collection.bean.CollectionType;
import cn.com.wellevia.module.mine.collection.bean.MyFavoriteArticleBean;
import cn.com.wellevia.module.mine.collection.ui.adapter.ArticleAdapter;
import cn.com.wellevia.utils.QwkUtils;

import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.base.BaseFragments;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.listener.OnItemClickListener;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.DisplayUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ArticleFragment extends BaseFragments<FragmentCollectionWorkBinding, BaseViewModel> implements OnItemClickListener {
    private ArticleAdapter adapter;
    /**
     * 1-based number of the page last asked for; raised before a load-more request and lowered
     * again on any failed or offline attempt.
     */
    private int page = 1;
    /**
     * Rows on screen: a page-1 response replaces this list object, and later pages are appended to
     * it.
     */
    private List<MyFavoriteArticleBean> articles = new ArrayList<>();

    @Override
    public void initView() {
        binding.load.setEnableOverScrollDrag(true);
        binding.load.setEnableOverScrollBounce(true);
        binding.courseList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only adapter position 0 gets a 25dp top gap, so the list starts below the header
                // area while the other rows keep their default offsets.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {

                    outRect.top = DisplayUtils.dp2px(view.getContext(), 25);
                }
            }
        });
        adapter = new ArticleAdapter(getContext(), articles, this);
        binding.courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.courseList.setAdapter(adapter);
        loadPage();
    }

    @Override
    public void initEvent() {
        binding.load.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advance first so loadPage requests the next page; the failure paths in loadPage
                // undo this.
                page++;
                loadPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes the response replace the rows instead of appending.
                page = 1;
                loadPage();
            }
        });
    }

    private void loadPage() {
        // Re-enabled on every attempt because an earlier offline or empty result switched
        // load-more off.
        binding.load.setEnableLoadMore(true);
        if (!AppUtils.isNetworkAvailable(getContext())) {
            // The no-network view appears only when nothing is shown yet, so rows that are already
            // loaded stay visible offline; its retry calls loadPage with the current page.
            if (articles.isEmpty()) showNoNet(binding.container, v -> retryLoad(v));
            // Undo the load-more step: going from page 2 to 3 offline sets page back to 2, so the
            // next attempt asks for 3 again. Page 1 is never lowered.
            if (page > 1) page--;
            binding.load.setEnableLoadMore(false);
            QwkUtils.closeHeadOrFooter(binding.load, true, 500);
            return;
        }
        MineApi.getInstance().myCollectionArticle(page, new BaseResponseListener() {
            @Override
            public void onSuccess(Object data) {
                handleArticleResponse((JSONObject) data);
            }

            public void handleArticleResponse(JSONObject json) {
                List<MyFavoriteArticleBean> list = GsonUtils.jsonToBean(json.optString("datas"), new TypeToken<ArrayList<MyFavoriteArticleBean>>() {
                }.getType());
                // The flag is pageCount > index: pageCount 3 with index 1 gives true, and
                // pageCount 3 with index 3 gives false.
                QwkUtils.closeHeadOrFooter(binding.load, json.optInt("pageCount") > json.optInt("index"));
                if (page == 1) {
                    // Only a first-page answer marks the end here, e.g. pageCount 1 and index 1
                    // for a single page.
                    if (json.optInt("pageCount") == json.optInt("index")) {
                        binding.load.setNoMoreData(true);
                    }

                    articles = list;
                    adapter.setData(articles);
                } else {
                    articles.addAll(list);
                    // New rows start where the old list ended: 10 rows plus 10 parsed gives an
                    // insert at 10 of 10 items.
                    adapter.notifyItemRangeInserted(articles.size() - list.size(), list.size());
                }

                // Checked after either branch, so an empty first page or a fully cancelled list
                // turns off load-more and shows the empty message.
                if (articles.isEmpty()) {
                    binding.load.setEnableLoadMore(false);
                    showNoMore(binding.container, "收藏夹空荡荡，快去填满它吧");
                } else {
                    hideErrorView();
                }
            }

            @Override
            public void onFail(String msg) {
                // Same rollback as the offline path, so a failed load-more retries the same page.
                if (page > 1) page--;
                QwkUtils.closeHeadOrFooter(binding.load, true, 500);
            }
        });
    }

    private void retryLoad(View v) {
        loadPage();
    }

    @Override
    public void onItemClick(int position) {
        cancelCollectionAt(position);
    }

    private void cancelCollectionAt(int position) {
        // The row stays in the list until the server answers. The tapped article is looked up again
        // at that time and its current row is the one removed.
        MyFavoriteArticleBean article = articles.get(position);
        MineApi.getInstance().cancelCollection(article.getId(),
                CollectionType.article,
                object -> {
                    int index = articles.indexOf(article);
                    // Nothing is removed when indexOf finds no match in the current list.
                    if (index >= 0) removeCancelledArticle(index, object);
                });
    }

    private void removeCancelledArticle(int position, JSONObject data) {
        articles.remove(position);
        adapter.notifyItemRemoved(position);
        // Rows after the removed one shift up, so they are rebound with their new positions: with
        // 5 rows, removing index 1 leaves 4 and rebinds range (1, 3).
        adapter.notifyItemRangeChanged(position, articles.size() - position);

        // An empty list after the last cancel shows the same empty message that an empty first
        // page shows.
        if (articles.isEmpty()) {
            showNoMore(binding.container, "收藏夹空荡荡，快去填满它吧");
        } else {
            hideErrorView();
        }
    }

    @Override
    protected int loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_collection_work;
    }
}
