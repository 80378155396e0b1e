/*
 * Loads free courses page by page for a type string handed in through arguments, and shows them
 * under a FreeCourseActivity. initView binds the RecyclerView to the adapter and starts the
 * shimmer. fresh rewinds the page to 1 and load advances it; both then go through initData, which
 * calls CommonApi.freeCourse. The response lands in showData, which parses "datas", closes the
 * host's refresh header or footer, and updates the shared course list.
 */
package cn.com.wellevia.module.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.FragmentFreeCourseBinding;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.common.bean.FreeCourseBean;
import cn.com.wellevia.module.common.ui.activity.FreeCourseActivity;
import cn.com.wellevia.module.common.ui.adapter.FreeCourseAdapter;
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

public class FreeCourseFragment extends BaseFragments<FragmentFreeCourseBinding, BaseViewModel> {

    /**
     * Set from the "flag" argument; a blank value makes initData a no-op.
     */
    private String type;
    /**
     * Page number for the request; showData reads it again when the response arrives to decide
     * between replacing and appending.
     */
    private int page = 1;
    private FreeCourseAdapter adapter;

    public static FreeCourseFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", type);
        FreeCourseFragment fragment = new FreeCourseFragment();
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
        // The adapter starts with the still-empty courses list, because the field initializer runs
        // before this method.
        adapter = new FreeCourseAdapter(getActivity(), courses);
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

    private List<FreeCourseBean> courses = new ArrayList<>();

    @Override
    public void initData() {
        // The cast requires a FreeCourseActivity host; after detach, getActivity() is null and
        // nothing is requested.
        FreeCourseActivity activity = ((FreeCourseActivity) getActivity());
        if (StringUtils.isBlank(type) || activity == null) {
            return;
        }
        // The no-network view is shown only when the list is empty; otherwise the request goes out
        // anyway.
        if (!AppUtils.isNetworkAvailable(getActivity()) && courses.isEmpty()) {
            showNoNet(binding.exception, this::retryLoad);
            return;
        }
        CommonApi.getInstance().freeCourse(page, type, jsonObject -> showData(activity, jsonObject));
    }

    /**
     * Retries with the page value unchanged.
     */
    private void retryLoad(View view) {
        initData();
    }

    private void showData(FreeCourseActivity activity, JSONObject jsonObject) {
        // The response object is read without a null check here, so the API callback must supply a
        // non-null JSONObject.
        List<FreeCourseBean> freeCourses = (List<FreeCourseBean>) GsonUtils.jsonToBean(jsonObject.optString("datas"), new TypeToken<ArrayList<FreeCourseBean>>() {
        }.getType());
        // The host's load view is touched only when its current type equals this fragment's type.
        // The flag passed is pageCount > index: for example, 5 > 4 is true and 4 > 4 is false.
        if (activity.getCurrentType().equals(type)) {
            QwkUtils.closeHeadOrFooter(activity.getLoad(), jsonObject.optInt("pageCount") > jsonObject.optInt("index"));
        }
        if (freeCourses == null) {
            return;
        }
        // The first page swaps in the parsed list and removes the shimmer; later pages add to it.
        if (page == 1) {
            binding.courseList.hideShimmerAdapter();
            courses = freeCourses;
            adapter.setData(freeCourses);
        } else {
            courses.addAll(freeCourses);
            // Example: a list of 20 after adding 10 gives start 10 and count 10.
            adapter.notifyItemRangeInserted(courses.size() - freeCourses.size(), freeCourses.size());
        }

        // An empty list after the update shows the plain no-more state.
        if (courses.isEmpty()) {
            showNoMore(binding.exception);
        } else {
            hideErrorView();
        }
    }
}
