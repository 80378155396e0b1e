/*
 * Screen that lists the current user's works. initView wires the shared header's back button and
 * title, puts a single WorkFragment for MineApi.workList into the container, and makes workMore
 * open the work-submission page in WebActivity.
 */
package cn.com.wellevia.module.mine.work;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ActivityWorkBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.collection.ui.fragment.WorkFragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.base.BaseViewModel;

public class WorkActivity extends BasesActivity<ActivityWorkBinding, BaseViewModel> {

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_work;
    }

    @Override
    public void initView() {
        // The header widgets are found by id under the binding root instead of through generated
        // binding fields.
        View headerView = binding.getRoot();
        TextView title = headerView.findViewById(R.id.tv_app_com_title);
        View backView = headerView.findViewById(R.id.iv_app_com_back);
        backView.setOnClickListener(v -> this.finish());
        title.setText("我的作品");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores the earlier fragment into
        // the container, so adding again without this check would stack two lists.
        if (fragmentManager.findFragmentById(binding.container.getId()) == null) {
            WorkFragment workFragment = WorkFragment.getInstance(MineApi.workList, false);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction().add(binding.container.getId(), workFragment);
            fragmentTransaction.show(workFragment);
            // commitAllowingStateLoss lets the commit run even after state has been saved, at the
            // cost that this transaction may not be restored later.
            fragmentTransaction.commitAllowingStateLoss();
        }
        //       打开提交作品页面
        binding.workMore.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // WebActivity receives the page through the web_url and web_title keys, the same keys
            // WorkAdapter uses for the detail page.
            bundle.putString("web_url", WebUrl.INSTANCE.getCommitWork());
            bundle.putString("web_title", WebUrl.INSTANCE.getCommitWork());
            ActivityUtils.startActivity(bundle, WebActivity.class);
        });
    }
}
