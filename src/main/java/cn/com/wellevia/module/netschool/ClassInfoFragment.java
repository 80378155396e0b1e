/*
 * Shows a class's information page in an embedded web view, built by putting the class id from the
 * fragment arguments into the class-info URL template.
 */
package cn.com.wellevia.module.netschool;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.wellevia.R;
import cn.com.wellevia.core.ApiClient;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.base.BaseWebViewInner;

/**
 * 班级信息Fragment
 */
public class ClassInfoFragment extends BaseFreeFragment {
    private BaseWebViewInner webView;

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_class_detail_info, container, false);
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
        // Arguments must be set or this call fails; a missing key gives 0. Every "{id}" in the
        // template is replaced, e.g. id 42 turns "{id}" into "42".
        int groupId = getArguments().getInt("groupId", 0);
        // 构建获取班级信息Url
        String detailUrl = ApiClient.CLASS_INFO_URL.replaceAll("\\{id\\}", "" + groupId);
        webView.loadUrl(detailUrl);
    }
}
