/*
 * Lists the courses the signed-in user has joined as a two-column grid, or shows an empty panel
 * that prompts the user to log in or to browse the school. The root view is built once, and
 * building it registers with EventBus. Refresh and account-change events re-check the session and
 * either reload the courses or switch the panel to the login prompt. The panel's button opens
 * login or jumps to the school index, depending on the session and the loaded list. Unregistration
 * happens in onDestroy.
 */
package cn.com.wellevia.module.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.api.UserSession;
import cn.com.wellevia.base.BaseVictorFragment;
import cn.com.wellevia.bean.CourseVo;
import cn.com.wellevia.bean.event.AccountChangeEvent;
import cn.com.wellevia.bean.event.IndexRefreshEvent;
import cn.com.wellevia.common.BannerJumper;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.module.LoginActivity;
import cn.com.wellevia.module.course.adapter.CourseAdapter;
import cn.com.wellevia.utils.ActivityNavigator;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * @desc: 参报课程列表
 */
public class MyCourseListFragment extends BaseVictorFragment implements View.OnClickListener {
    private RecyclerView courseList;
    private CourseAdapter courseAdapter;
    private GridLayoutManager layoutManager;

    private LinearLayout emptyLayout;
    private TextView tipsText;
    private TextView loginButton;

    /**
     * Last loaded course list, null until a load succeeds or fails. onClick reads it to decide
     * whether the button jumps to the school index.
     */
    private List<CourseVo> courses;

    /**
     * Runs only when rootView is null, so the EventBus registration inside initListener happens
     * once per built view.
     */
    private void initView(LayoutInflater inflater, ViewGroup container) {
        initLayout(inflater, container);
        initViews();
        initData();
        initListener();
    }

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_home_page_my_course, container, false);
    }

    @Override
    protected void initViews() {
        courseList = findView(R.id.rv_course_list);
        emptyLayout = findView(R.id.ll_none);
        tipsText = findView(R.id.tv_tips);
        loginButton = findView(R.id.tv_login);
    }

    @Override
    protected void initData() {
        loginButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
        emptyLayout.setVisibility(View.GONE);
        // This local list only seeds the adapter, and the courses field stays null until a
        // response arrives.
        List<CourseVo> courses = new ArrayList<>();
        layoutManager = new GridLayoutManager(context, 2);
        courseList.setLayoutManager(layoutManager);
        courseAdapter = new CourseAdapter(context, courses);
        courseList.setAdapter(courseAdapter);

        // A null user or a user with an empty id counts as logged out. The panel is shown with its
        // layout texts and no request is made.
        if (UserSession.currentUser == null || TextUtils.isEmpty(UserSession.currentUser.getId())) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadCourses();
        }
    }

    private void loadCourses() {
        ApiClient.create(ApiClient.MY_COURSES).onSuccess(this::showCourses).onError(this::handleError).execute(JSONArray.class);
    }

    private void showCourses(JSONArray courses) {
        // A null response changes nothing. An empty list shows the panel with the no-course texts,
        // while a non-empty list leaves the panel as it was, which the callers have already
        // hidden.
        if (courses != null) {
            this.courses = JsonUtils.fromJson(courses.toString(), new TypeToken<ArrayList<CourseVo>>() {}.getType());
            courseAdapter.setData(this.courses);
            if (this.courses.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                tipsText.setText(R.string.home_without_course);
                loginButton.setText(R.string.home_to_school_text);
            }
        }
    }

    /**
     * Load errors clear the list and show the empty layout, so no earlier courses stay on screen.
     */
    private void handleError(Throwable e) {
        // The panel's texts are not reset here, so it keeps whichever prompt was last set.
        this.courses = new ArrayList<>();
        courseAdapter.setData(this.courses);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is the same reuse as in the course list fragment: a kept root view is detached from
        // its old parent before it is returned again.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy pairs with the single registration made when the view was
        // first built. Events can still arrive while the view is detached.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // Only a null user counts as logged out here, and that opens the login screen. A
                // logged-in user with no loaded courses is sent to the school index link. With
                // courses loaded, the click does nothing.
                if (null == UserSession.currentUser) {
                    ActivityNavigator.start(context, LoginActivity.class, false);
                } else {
                    if (null == courses || courses.isEmpty()) {
                        BannerJumper.jump(context, "mqingwk://school-index");
                    }
                }
                break;
        }
    }

    /**
     * Events are delivered on the main thread because the handlers change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void indexRefresh(IndexRefreshEvent refreshEvent) {
        updateLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResltEvent(AccountChangeEvent event) {
        updateLoginState();
    }

    private void updateLoginState() {
        // When logged in, the panel is hidden before the reload, and showCourses or handleError
        // shows it again if needed. When logged out, the panel switches to the login prompt, but
        // the grid keeps any courses loaded earlier.
        if (null != UserSession.currentUser) {
            emptyLayout.setVisibility(View.GONE);
            loadCourses();
        } else {
            tipsText.setText(R.string.login_reg_tips);
            loginButton.setText(R.string.home_login_reg_text);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
