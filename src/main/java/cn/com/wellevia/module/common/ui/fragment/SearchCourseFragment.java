package cn.com.wellevia.module.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.wellevia.R;
import cn.com.wellevia.bean.CourseVo;
import cn.com.wellevia.databinding.FragmentFreeCourseBinding;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.common.ui.adapter.SearchCourseAdapter;
import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.base.BaseFragments;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.util.GsonUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * 搜索结果 (课程): pages of /appv2/course/search for the word; the next page loads when the
 * list is scrolled to its end, a new word starts again at page 1.
 */
public class SearchCourseFragment extends BaseFragments<FragmentFreeCourseBinding, BaseViewModel> {

    private String word;
    private int index = 1;
    private boolean hasMore;
    private List<CourseVo> items = new ArrayList<>();
    private SearchCourseAdapter adapter;

    public static SearchCourseFragment getInstance(String word) {
        Bundle bundle = new Bundle();
        bundle.putString("word", word);
        SearchCourseFragment fragment = new SearchCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_free_course;
    }

    @Override
    public void initView() {
        word = getArguments() == null ? "" : getArguments().getString("word", "");
        binding.courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new SearchCourseAdapter(getActivity(), items);
        binding.courseList.setAdapter(adapter);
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
        CommonApi.getInstance().courseSearch(index, word, this::showData);
    }

    private void showData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        List<CourseVo> list = GsonUtils.jsonToBean(jsonObject.optString("datas"), new TypeToken<ArrayList<CourseVo>>() {
        }.getType());
        hasMore = jsonObject.optInt("pageCount") > jsonObject.optInt("index");
        if (index == 1) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        adapter.setCourses(items);
        if (items.isEmpty()) {
            showNoMore(binding.exception);
        } else {
            hideErrorView();
        }
    }
}
