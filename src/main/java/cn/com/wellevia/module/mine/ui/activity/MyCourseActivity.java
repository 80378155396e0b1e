/*
 * Shows the user's courses by hosting a SelfClassFragment under a "我的课程" title and hiding the
 * workMore view of the shared work layout.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ActivityWorkBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.learnspace.ui.fragment.SelfClassFragment;

import com.norrivio.baselib.base.BaseViewModel;

public class MyCourseActivity extends BasesActivity<ActivityWorkBinding, BaseViewModel> {
    @Override
    public void initView() {
        View view = binding.getRoot();
        TextView comTitle = view.findViewById(R.id.tv_app_com_title);
        view.findViewById(R.id.iv_app_com_back).setOnClickListener(v -> finish());
        comTitle.setText("我的课程");

        FragmentManager manager = getSupportFragmentManager();
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only when the container is empty, which keeps two copies from stacking.
        if (manager.findFragmentById(binding.container.getId()) == null) {
            SelfClassFragment classFragment = new SelfClassFragment();
            FragmentTransaction ft = manager.beginTransaction().add(binding.container.getId(), classFragment);
            ft.show(classFragment);
            // Allows the commit even if the activity state was already saved, at the cost of the
            // change being lost on restore.
            ft.commitAllowingStateLoss();
        }
        binding.workMore.setVisibility(View.GONE);
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_work;
    }
}
