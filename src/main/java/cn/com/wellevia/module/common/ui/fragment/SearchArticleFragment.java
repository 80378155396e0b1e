/*
 * Search results for articles: it supplies SearchResultFragment with an adapter, the page request,
 * the Gson list type and the way to show items. withWord gives a new fragment its search word.
 */
package cn.com.wellevia.module.common.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.api.bean.Article;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.common.ui.adapter.SearchArticleAdapter;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * 搜索结果 (素材): pages of /appv2/article/search for the word.
 */
public class SearchArticleFragment extends SearchResultFragment<Article> {
    private SearchArticleAdapter adapter;

    public static SearchArticleFragment getInstance(String word) {
        return withWord(new SearchArticleFragment(), word);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<Article> items) {
        // The adapter is kept because show uses it, so createAdapter must run before show.
        return adapter = new SearchArticleAdapter(getActivity(), items);
    }

    @Override
    protected void request(int index, String word, BaseResponseListener<JSONObject> listener) {
        // index and word go straight to CommonApi, and listener receives the raw JSONObject
        // response.
        CommonApi.getInstance().articleSearch(index, word, listener);
    }

    @Override
    protected Type listType() {
        // The anonymous subclass keeps the generic type ArrayList<Article>, which a plain class
        // literal would lose.
        return new TypeToken<ArrayList<Article>>() {
        }.getType();
    }

    @Override
    protected void show(List<Article> items) {
        adapter.setData(items);
    }
}
