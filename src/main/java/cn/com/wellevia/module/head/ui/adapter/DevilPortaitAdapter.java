/*
 * Shows a list of ClassModel entries as cards with a cover image, the name, the teacher name and a
 * corner badge chosen by superScript. Tapping a card fills WebUrl's class-detail template with the
 * item id and opens WebActivity with that URL and the item name. The adapter keeps its own
 * reference to the list it gives the parent and reads entries by position on each bind.
 */
package cn.com.wellevia.module.head.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.head.bean.ClassModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.glide.GlideImageLoader;

import java.util.List;

public class DevilPortaitAdapter extends AutoRVAdapter {
    private List<ClassModel> devils;
    private Context context;
    public DevilPortaitAdapter(Context context, List<ClassModel> list) {
        super(context, list);
        this.devils=list;
        this.context = context;
    }
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_head_devil_list;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
         ImageView ivDevil=holder.getImageView(R.id.iv_devil);
         TextView tvTitle=holder.getTextView(R.id.tv_title);
         TextView tvTeacher=holder.getTextView(R.id.tv_teacher);
         String url = devils.get(position).getWapCoverImageUrl();
        GlideImageLoader.getInstance().loadImage(context,ivDevil,url);
        tvTitle.setText(devils.get(position).getName());
        tvTeacher.setText(devils.get(position).getTeacherName());
        // Each bind replaces the container's listener, so a recycled view opens the item most
        // recently bound to it.
        holder.get(R.id.container).setOnClickListener(v -> openWeb(position, v));
        LinearLayout ln_hot = holder.get(R.id.ln_hot);
        LinearLayout ln_recent = holder.get(R.id.ln_recent);
        int superScript = devils.get(position).getSuperScript();
        // Value 1 shows only the hot badge, 2 only the recent badge, and any other value hides
        // both. Every branch sets both views, because a recycled row keeps its visibility from an
        // earlier item.
        switch (superScript){
            case 1://hot
                ln_hot.setVisibility(View.VISIBLE);
                ln_recent.setVisibility(View.GONE);
                break;
            case 2://recent
                ln_hot.setVisibility(View.GONE);
                ln_recent.setVisibility(View.VISIBLE);
                break;
            default:
                ln_hot.setVisibility(View.GONE);
                ln_recent.setVisibility(View.GONE);
                break;
        }
    }
    private void openWeb(int position, View view) {
        // replaceAll takes a regex, so the braces are escaped. Every {id} in the template is
        // replaced, so a template ending in /{id} with id 42 ends in /42.
        String url = WebUrl.INSTANCE.getClassDetail().replaceAll("\\{id\\}", "" + devils.get(position).getId());
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("web_title", devils.get(position).getName());
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }
}
