/*
 * Shows a paged list of articles for one type string, inside an ArticleActivity host. initView
 * reads the type from the "flag" argument, attaches the adapter and shows a shimmer placeholder.
 * initData asks CommonApi for the current page. showData then either replaces the list (page 1) or
 * appends to it. fresh and load set or advance the page counter before calling initData, so the
 * counter must be updated first. The host's refresh layout is closed only when the host's current
 * type equals this fragment's type.
 */
package cn.com.wellevia.module.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.Article;
import cn.com.wellevia.databinding.FragmentFreeCourseBinding;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.common.ui.activity.ArticleActivity;
import cn.com.wellevia.module.common.ui.adapter.ArticleAdapter;
import cn.com.wellevia.utils.QwkUtils;

import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.base.BaseFragments;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ArticleFragment extends BaseFragments<FragmentFreeCourseBinding, BaseViewModel> {

    /**
     * Taken from the "flag" argument; while it is blank, initData returns without loading, so
     * instances built without newInstance never load.
     */
    private String type;
    /**
     * 1-based page sent to the API; showData checks page == 1 to decide between replacing and
     * appending.
     */
    private int page = 1;
    private ArticleAdapter adapter;

    public static ArticleFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", type);
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_free_course;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        type = arguments.getString("flag");
        binding.courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The field initializer for articles runs before initView, so the adapter starts on an
        // empty list.
        adapter = new ArticleAdapter(getActivity(), articles);
        binding.courseList.setAdapter(adapter);
        //设置默认显示条目
        binding.courseList.showShimmerAdapter();
    }

    public void fresh() {
        //设置默认显示条目
        binding.courseList.showShimmerAdapter();
        page = 1;
        initData();
    }

    public void load() {
        page++;
        initData();
    }

    private List<Article> articles = new ArrayList<>();

    @Override
    public void initData() {
        // The host must be an ArticleActivity for this cast; a null activity (fragment detached)
        // stops the request.
        ArticleActivity activity = ((ArticleActivity) getActivity());
        if (StringUtils.isBlank(type) || activity == null) {
            return;
        }
        // The offline view appears only while nothing has been loaded; with items on screen, the
        // request is still sent and the list stays.
        if (!AppUtils.isNetworkAvailable(getActivity()) && articles.isEmpty()) {
            showNoNet(binding.exception, this::retryLoad);
            return;
        }
        CommonApi.getInstance().aritcle(page, type, jsonObject -> showData(activity, jsonObject));
    }

    private void retryLoad(View view) {
        initData();
    }

    private void showData(ArticleActivity activity, JSONObject jsonObject) {
        // A response without "datas" leaves the list and the shimmer as they are.
        if (jsonObject == null || !jsonObject.has("datas")) {
            return;
        }
        List<Article> aritcles = (List<Article>) GsonUtils.jsonToBean(jsonObject.optString("datas"),
                new TypeToken<ArrayList<Article>>() {
                }.getType());
        // Only the fragment matching the host's current type closes its load view. It passes
        // pageCount > index: 3 > 2 gives true, 3 > 3 gives false, and missing keys read as 0,
        // giving false.
        if (activity.getCurrentType().equals(type)) {
            QwkUtils.closeHeadOrFooter(activity.getLoad(), jsonObject.optInt("pageCount") > jsonObject.optInt("index"));
        }
        // A failed parse returns here, after the header or footer has already been closed.
        if (aritcles == null) {
            return;
        }
        if (page == 1) {
            binding.courseList.hideShimmerAdapter();
            articles = aritcles;
            adapter.setData(aritcles);
        } else {
            articles.addAll(aritcles);
            // Example: 10 items plus 5 new gives a size of 15, so the insert starts at position 10
            // with a count of 5.
            adapter.notifyItemRangeInserted(articles.size() - aritcles.size(), aritcles.size());
        }

        // Page 1 returning an empty array ends here with the no-more view.
        if (articles.isEmpty()) {
            showNoMore(binding.exception);
        } else {
            hideErrorView();
        }
    }
}
