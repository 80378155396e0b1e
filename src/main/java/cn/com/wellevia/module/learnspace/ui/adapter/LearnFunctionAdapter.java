/*
 * Shows function tabs, each with a title and an icon, and sends a tap either to the login screen
 * or to the hosting fragment. The icon comes from a local drawable only when the tab has no image
 * URL and a positive resource id; otherwise Glide loads the URL. After the login check, navigation
 * is handed to StudySpaceFragment.functionJump with the tab's URL. Nothing happens when the
 * adapter was built with any other fragment type.
 */
package cn.com.wellevia.module.learnspace.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.TabInfo;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.learnspace.ui.fragment.StudySpaceFragment;
import cn.com.wellevia.module.login.LoginActivity;
import cn.com.wellevia.module.login.LoginManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norrivio.baselib.base.BaseFragment;
import com.norrivio.baselib.glide.GlideImageLoader;

import java.util.List;

public class LearnFunctionAdapter extends AutoRVAdapter {
    private Context context;
    private List<TabInfo> tabs;
    private BaseFragment fragment;

    public LearnFunctionAdapter(Context context, List<TabInfo> tabs, BaseFragment fragment) {
        super(context, tabs);
        this.context = context;
        this.tabs = tabs;
        this.fragment = fragment;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_learnspace_function;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ImageView imageView = viewHolder.getImageView(R.id.im_tab);
        TextView textView = viewHolder.getTextView(R.id.tv_tab);
        TabInfo tabInfo = tabs.get(position);
        textView.setText(tabInfo.getTitle());

        // An empty URL with resImg 0 falls through to the Glide branch with that empty URL, and a
        // non-empty URL wins even when resImg is set.
        if (StringUtils.isEmpty(tabInfo.getImageUrl()) && tabInfo.getResImg() > 0) {
            imageView.setBackgroundResource(tabInfo.getResImg());
        } else {
            // Clearing the background keeps a drawable from a recycled row from showing behind the
            // loaded image.
            imageView.setBackgroundResource(0);
            GlideImageLoader.getInstance().loadImage(context, imageView, tabInfo.getImageUrl());
        }
        // The lambda captures this row's TabInfo, so the click acts on the tab that was bound
        // here.
        viewHolder.get(R.id.ln_tab).setOnClickListener(v -> onItemClick(tabInfo, v));
    }

    private void onItemClick(TabInfo tabInfo, View v) {
        //先判断是否需要登录
        if (tabInfo.isNeedLogin() && LoginManager.INSTANCE.needLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (this.fragment instanceof StudySpaceFragment) {
            ((StudySpaceFragment) this.fragment).functionJump(tabInfo.getUrl());
        }
    }
}
