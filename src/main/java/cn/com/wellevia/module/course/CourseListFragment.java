/*
 * Shows a fixed set of courses, passed in the arguments, as a two-column grid and shows a no-more
 * notice when the set is empty. The view is built once, on the first onCreateView, and the same
 * root is returned on later calls.
 */
package cn.com.wellevia.module.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.wellevia.R;
import cn.com.wellevia.base.BaseVictorFragment;
import cn.com.wellevia.bean.CourseVo;
import cn.com.wellevia.module.course.adapter.CourseAdapter;
import cn.com.wellevia.widget.ExceptionView;

import java.util.List;

/**
 * @desc: 课程列表
 */
public class CourseListFragment extends BaseVictorFragment {
    private RecyclerView courseRecyclerView;
    private CourseAdapter courseAdapter;
    private GridLayoutManager layoutManager;
    private ExceptionView exceptionView;

    /**
     * Order matters here: initLayout assigns rootView, initViews then looks views up inside it,
     * and initListener uses those views.
     */
    private void initView(LayoutInflater inflater, ViewGroup container) {
        initLayout(inflater, container);
        initViews();
        initData();
        initListener();
    }

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_home_page_course_list, container, false);
    }

    @Override
    protected void initViews() {
        courseRecyclerView = findView(R.id.rv_course_list);
        exceptionView = findView(R.id.ev_home_work);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The arguments must hold a "courseList" entry. Without a Bundle, getArguments() returns
        // null and this line throws. The cast is unchecked, so the entry must really be a List of
        // CourseVo.
        List<CourseVo> courses = (List<CourseVo>) getArguments().getSerializable("courseList");
        layoutManager = new GridLayoutManager(context, 2);
        courseRecyclerView.setLayoutManager(layoutManager);
        courseAdapter = new CourseAdapter(context, courses);
        courseRecyclerView.setAdapter(courseAdapter);
        // The empty check uses the adapter's count, so it reflects what the adapter built from the
        // passed list.
        if(courseAdapter.getItemCount() == 0){
            exceptionView.showNoMore();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation. A reused view is first detached from its
        // old parent, since a view that has a parent cannot be added again. removeView detaches
        // only this root view from that parent.
        if (rootView == null) {
            initView(inflater, container);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
}
