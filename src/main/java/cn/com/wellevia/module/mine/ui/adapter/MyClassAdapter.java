/*
 * Shows the user's classes as cards with a cover image, a class name and a graduated label.
 * Tapping a card goes through openClassDetail: classes that are neither visible nor an experience
 * class get a dialog offering other courses. Any other class opens its detail page in WebActivity,
 * built from a URL template holding the class id.
 */
package cn.com.wellevia.module.mine.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.head.ui.activity.DevilActivity;
import cn.com.wellevia.module.mine.bean.ClassBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.widget.NormalDialog;

import java.util.List;

public class MyClassAdapter extends AutoRVAdapter {
    private Context context;
    private List<ClassBean> classes;

    public MyClassAdapter(Context context, List<ClassBean> datas) {
        super(context, datas);
        this.classes=datas;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassBean bean = classes.get(position);
        TextView state = holder.getTextView(R.id.tv_state);
        TextView tvClassName = holder.getTextView(R.id.tv_class_name);
        ImageView ivBgg = holder.getImageView(R.id.iv_bg);
        // Only learnStatus 2 shows the label; every other value hides it, which also clears it on
        // recycled rows.
        if (bean.getLearnStatus() == 2){
            state.setText("已毕业");
            state.setVisibility(View.VISIBLE);
        }else{
            state.setVisibility(View.GONE);
        }
        String groupClassName = bean.getGroupClassName();
        // A blank group name shows a placeholder; otherwise the name and number are joined by one
        // space, for example "A" and 3 give "A 3".
        if (StringUtils.isBlank(groupClassName)){
            tvClassName.setText("暂未分班");
        }else {
            tvClassName.setText(groupClassName + " " + bean.getNo());
        }
        GlideImageLoader.getInstance().loadRoundImage(context, ivBgg, bean.getCoverImageUrl());


        holder.get(R.id.container).setOnClickListener(v -> {
            openClassDetail(bean, position, v);
        });
    }

    /**
     * The detail page opens when either flag is true, and the dialog shows only when both are
     * false.
     */
    private void openClassDetail(ClassBean bean, int position, View v) {
        if (!bean.isVisible() && !bean.isExperience()) {
            showStoppedDialog();
            return;
        }

        String classDetail = WebUrl.INSTANCE.getClassDetail();

        // The braces are escaped because replaceAll takes a regex. Each "{id}" becomes the class
        // id, so a template ending in "/class/{id}" with id 42 ends in "/class/42".
        classDetail = classDetail.replaceAll("\\{id\\}", bean.getId() + "");
        Bundle bundle = new Bundle();
        bundle.putString("web_url", classDetail);
        // Reads the title by the position captured at bind time, which may point at another item
        // if the list changed since then.
        bundle.putString("web_title", classes.get(position).getName());
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }

    private void showStoppedDialog() {
        // The dialog is built on whichever activity AppManager reports as current, not on the
        // adapter's context.
        new NormalDialog.Builder(AppManager.getAppManager().currentActivity()).setMessage("该课程已停止销售,你可以了解更多其它优秀课程哦！")
                .setComfirmColor(R.color.color_2EB8D0)
                .setCancelText("下次再说")
                .setComfirmText("了解其它课程").setListener(v -> openOtherCourses(v))
                .warm().create()
                .show();
    }

    /**
     * Opens the course listing screen; the clicked view is not used.
     */
    private static void openOtherCourses(View v) {
        ActivityUtils.startActivity(DevilActivity.class);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_myclass;
    }
}
