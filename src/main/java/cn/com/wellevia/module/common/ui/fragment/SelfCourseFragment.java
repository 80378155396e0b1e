/*
 * Fetches course entries (CourseVo) in pages for one type and lists them in a SelfCourseActivity
 * host. The type arrives via the "flag" argument set by newInstance. initView attaches the adapter
 * and shows a shimmer until the first page arrives. fresh resets the page to 1, load increments
 * it, and both call initData. initData sends the request through CommonApi.courseList and hands
 * the JSON to showData, which merges the result and picks the empty or normal state.
 */
package cn.com.wellevia.module.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.bean.CourseVo;
import cn.com.wellevia.databinding.FragmentFreeCourseBinding;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.common.ui.activity.SelfCourseActivity;
import cn.com.wellevia.module.common.ui.adapter.SelfCourseAdapter;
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

/**
 * 课程列表
 */
public class SelfCourseFragment extends BaseFragments<FragmentFreeCourseBinding, BaseViewModel> {

    /**
     * Category sent with every request; initData skips loading while it is blank.
     */
    private String type;
    /**
     * Starts at 1; showData compares it with 1 to pick replace or append, so it must already hold
     * the requested page.
     */
    private int page = 1;
    private SelfCourseAdapter adapter;

    public static SelfCourseFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", type);
        SelfCourseFragment fragment = new SelfCourseFragment();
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
        // The adapter receives the courses list, which is still empty at this point because field
        // initializers run first.
        adapter = new SelfCourseAdapter(getActivity(), courses);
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

    private List<CourseVo> courses = new ArrayList<>();

    @Override
    public void initData() {
        // The host must be a SelfCourseActivity; a detached fragment gets null and returns without
        // a request.
        SelfCourseActivity activity = ((SelfCourseActivity) getActivity());
        if (StringUtils.isBlank(type) || activity == null) {
            return;
        }
        // The offline view replaces content only when the list is empty; a list that already has
        // items keeps it while the request proceeds.
        if (!AppUtils.isNetworkAvailable(getActivity()) && courses.isEmpty()) {
            showNoNet(binding.exception, this::retryLoad);
            return;
        }
        CommonApi.getInstance().courseList(page, type, jsonObject -> showData(activity, jsonObject));
    }

    private void retryLoad(View view) {
        initData();
    }

    private void showData(SelfCourseActivity activity, JSONObject jsonObject) {
        // A null response, or one lacking "datas", is ignored, and the shimmer stays visible.
        if (jsonObject == null || !jsonObject.has("datas")) {
            return;
        }
        List<CourseVo> freeCourses = (List<CourseVo>) GsonUtils.jsonToBean(jsonObject.optString("datas"), new TypeToken<ArrayList<CourseVo>>() {
        }.getType());
        // The host's load view is closed only for the fragment of the current type, with pageCount
        // > index as the flag. For example, 2 > 1 is true, 2 > 2 is false, and absent keys read as
        // 0.
        if (activity.getCurrentType().equals(type)) {
            QwkUtils.closeHeadOrFooter(activity.getLoad(), jsonObject.optInt("pageCount") > jsonObject.optInt("index"));
        }
        // A failed parse returns after the load view has already been closed.
        if (freeCourses == null) {
            return;
        }
        if (page == 1) {
            binding.courseList.hideShimmerAdapter();
            courses = freeCourses;
            adapter.setData(freeCourses);
        } else {
            courses.addAll(freeCourses);
            // Example: 8 existing items plus 4 new gives a size of 12, so the items are inserted
            // at 8 with a count of 4.
            adapter.notifyItemRangeInserted(courses.size() - freeCourses.size(), freeCourses.size());
        }

        // An empty result shows a course-specific message and image instead of the default no-more
        // view.
        if (courses.isEmpty()) {
            showNoMore(binding.exception, "暂无相关课程呢,敬请期待哦", R.mipmap.empty_course);
        } else {
            hideErrorView();
        }
    }
}
