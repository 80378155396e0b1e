/*
 * Course search tab: the base paging fragment calls request for each page, parses its "datas"
 * array with listType, and passes its accumulated list to show.
 */
package cn.com.wellevia.module.common.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.bean.CourseVo;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.common.ui.adapter.SearchCourseAdapter;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * 搜索结果 (课程): pages of /appv2/course/search for the word.
 */
public class SearchCourseFragment extends SearchResultFragment<CourseVo> {
    private SearchCourseAdapter adapter;

    public static SearchCourseFragment getInstance(String word) {
        return withWord(new SearchCourseFragment(), word);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<CourseVo> items) {
        // Kept in a field because show updates this same adapter later.
        return adapter = new SearchCourseAdapter(getActivity(), items);
    }

    @Override
    protected void request(int index, String word, BaseResponseListener<JSONObject> listener) {
        CommonApi.getInstance().courseSearch(index, word, listener);
    }

    @Override
    protected Type listType() {
        // The anonymous subclass keeps ArrayList<CourseVo> at runtime, so a page parses into
        // CourseVo objects rather than untyped values.
        return new TypeToken<ArrayList<CourseVo>>() {
        }.getType();
    }

    @Override
    protected void show(List<CourseVo> items) {
        // items is the whole list loaded so far, not just the newest page.
        adapter.setCourses(items);
    }
}
