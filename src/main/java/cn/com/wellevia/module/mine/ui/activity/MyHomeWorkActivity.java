/*
 * Shows the user's homework by hosting a WorkFragment built with ServiceUrl.myHomeWork under a
 * "我的作业" title. The ivSubmit button opens a WebActivity for the question-submit page.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ActivityMyHomeworkBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.mine.collection.ui.fragment.WorkFragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.norrivio.baselib.api.ServiceUrl;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.base.BaseViewModel;

/**
 * 我的作业
 */

public class MyHomeWorkActivity extends BasesActivity<ActivityMyHomeworkBinding, BaseViewModel> {

    @Override
    public void initView() {
        View view = binding.getRoot();
        TextView comTitle = view.findViewById(R.id.tv_app_com_title);
        view.findViewById(R.id.iv_app_com_back).setOnClickListener(v -> finish());
        comTitle.setText("我的作业");

        FragmentManager manager = getSupportFragmentManager();
        // Adds the fragment only when the container is empty, since after recreation the fragment
        // manager has already restored one.
        if (manager.findFragmentById(binding.container.getId()) == null) {
            WorkFragment workFragment = WorkFragment.getInstance(ServiceUrl.myHomeWork,false);
            FragmentTransaction ft = manager.beginTransaction().add(binding.container.getId(), workFragment);
            ft.show(workFragment);
            // commitAllowingStateLoss lets the transaction run even after state was saved,
            // dropping it on restore instead of throwing.
            ft.commitAllowingStateLoss();
        }
        binding.ivSubmit.setOnClickListener(v -> {
            // The bundle keys web_url and web_title both get the question-submit URL, and
            // ActivityUtils starts WebActivity with this bundle as its extras.
            Bundle bundle = new Bundle();
            bundle.putString("web_url", WebUrl.INSTANCE.getQuestionSubmit());
            bundle.putString("web_title", WebUrl.INSTANCE.getQuestionSubmit());
            ActivityUtils.startActivity(bundle, WebActivity.class);
        });
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_my_homework;
    }
}
