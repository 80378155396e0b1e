package cn.com.wellevia.module.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.wellevia.R;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.databinding.FragmentFreeCourseBinding;
import com.norrivio.baselib.base.BaseFragments;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.util.GsonUtils;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * A tab of search results: pages of the search for the word; the next page loads when the list is
 * scrolled to its end, a new word starts again at page 1.
 */
public abstract class SearchResultFragment<T> extends BaseFragments<FragmentFreeCourseBinding, BaseViewModel> {

    private String word;
    private int index = 1;
    private boolean hasMore;
    private final List<T> items = new ArrayList<>();

    static <F extends SearchResultFragment<?>> F withWord(F fragment, String word) {
        Bundle bundle = new Bundle();
        bundle.putString("word", word);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The list's adapter over items. */
    protected abstract RecyclerView.Adapter<?> createAdapter(List<T> items);

    /** Asks for page index of the search for word. */
    protected abstract void request(int index, String word, BaseResponseListener<JSONObject> listener);

    /** The type of a page's items, List<T>. */
    protected abstract Type listType();

    /** Shows items in the adapter. */
    protected abstract void show(List<T> items);

    /** The tabs name only their item type, so the base cannot find the view model among their type arguments. */
    @Override
    public BaseViewModel initViewModel() {
        return createViewModel(this, BaseViewModel.class);
    }

    @Override
    protected int loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_free_course;
    }

    @Override
    public void initView() {
        if (word == null) {
            word = getArguments() == null ? "" : getArguments().getString("word", "");
        }
        binding.courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.courseList.setAdapter(createAdapter(items));
        binding.courseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !recyclerView.canScrollVertically(1)) {
                    hasMore = false;
                    index++;
                    initData();
                }
            }
        });
    }

    public void search(String word) {
        this.word = word;
        index = 1;
        if (binding != null) {
            initData();
        }
    }

    @Override
    public void initData() {
        request(index, word, this::showData);
    }

    private void showData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        List<T> list = GsonUtils.jsonToBean(jsonObject.optString("datas"), listType());
        hasMore = jsonObject.optInt("pageCount") > jsonObject.optInt("index");
        if (index == 1) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        show(items);
        if (items.isEmpty()) {
            showNoMore(binding.exception);
        } else {
            hideErrorView();
        }
    }
}
