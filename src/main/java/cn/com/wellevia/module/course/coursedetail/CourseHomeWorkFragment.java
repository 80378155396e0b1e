/*
 * Shows a course's homework page in an embedded web view, reusing the detail page's layout and
 * view id. The page loads in initListener with the course id from the arguments.
 */
package cn.com.wellevia.module.course.coursedetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.base.BaseWebViewInner;

public class CourseHomeWorkFragment extends BaseFreeFragment {
    private BaseWebViewInner webView;
    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_course_detail_info, container, false);
    }

    @Override
    protected void initViews() {
        webView = findView(R.id.wb_course_detail_info);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Every literal {id} in the homework URL template is replaced with this argument, so "id"
        // must be present.
        String id = getArguments().getString("id");
        webView.loadUrl(ApiClient.COURSE_HOMEWORK_URL.replaceAll("\\{id\\}",id));
    }
}
