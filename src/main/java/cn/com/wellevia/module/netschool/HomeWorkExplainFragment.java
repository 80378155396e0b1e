/*
 * Shows a class's homework explanation page in an embedded web view with pull-to-refresh, loading
 * the explanation URL template with the class id from the fragment arguments filled in.
 */
package cn.com.wellevia.module.netschool;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.wellevia.R;
import cn.com.wellevia.core.ApiClient;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.base.BaseWebViewInner;

public class HomeWorkExplainFragment extends BaseFreeFragment {
    private BaseWebViewInner webView;

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_class_detail_info, container, false);
    }

    @Override
    protected void initViews() {
        webView = findView(R.id.wb_course_detail_info);
        webView.setPullRefreshEnabled(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Needs arguments set; a missing "groupId" gives 0, which is still substituted for every
        // "{id}" in the template.
        int groupId = getArguments().getInt("groupId", 0);
        // 构建获取班级讲解Url
        String detailUrl = ApiClient.HOMEWORK_EXPLAIN_URL.replaceAll("\\{id\\}", "" + groupId);
        webView.loadUrl(detailUrl);
    }
}
