/*
 * Binds a list of class entries into item_head_devil_list rows and opens a class detail web page
 * when a row is tapped. Each row shows a cover image, a name and a teacher, and falls back to a
 * placeholder colour whenever one of these values is empty. It also shows at most one of two
 * corner badges, chosen by the entry's superscript code. A tap builds a detail URL from the entry
 * id and starts WebActivity with that URL and the entry name as its title.
 */
package cn.com.wellevia.module.learnspace.ui.adapter;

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
import cn.com.wellevia.module.head.bean.DevilClassBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.glide.GlideImageLoader;

import java.util.List;

/**
 * 恶魔课堂列表item
 */
public class DevilClassAdapter extends AutoRVAdapter {
    private Context context;
    /**
     * This is the same list handed to the base adapter, and the bind and click code read entries
     * from it by position.
     */
    private List<DevilClassBean> items;

    public DevilClassAdapter(Context context, List<DevilClassBean> items) {
        super(context, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_head_devil_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ImageView image =  viewHolder.getImageView(R.id.iv_devil);
        TextView tvTitle =  viewHolder.getTextView(R.id.tv_title);
        TextView tvTeacher =  viewHolder.getTextView(R.id.tv_teacher);
        String url = items.get(position).getCoverImageUrl();
        if (StringUtils.isNullOrEmpty(url)) {
            image.setBackgroundResource(R.color.color_placeholder);
        } else {
            // Row views are recycled, so the non-empty branch resets the background to 0. This
            // removes a placeholder colour left over from an earlier row before the image loads.
            image.setBackgroundResource(0);
            GlideImageLoader.getInstance().loadRoundImage(context, image, url);
        }
        String title = items.get(position).getName();
        if (StringUtils.isNullOrEmpty(title)) {
            tvTitle.setBackgroundResource(R.color.color_placeholder);
            tvTitle.setText("");
        } else {
            // Clearing the background here undoes a placeholder colour a recycled row may still
            // carry.
            tvTitle.setBackgroundResource(0);
            tvTitle.setText(title);
        }
        String teacher = items.get( position ).getTeacherName();
        if (StringUtils.isNullOrEmpty(teacher)) {
            tvTeacher.setBackgroundResource(R.color.color_placeholder);
            tvTeacher.setText("");
        } else {
            tvTeacher.setBackgroundResource(0);
            tvTeacher.setText("讲师: "+teacher);
        }
        // The lambda captures the position at bind time, so a tap opens the entry that sat at this
        // position when the row was last bound.
        viewHolder.get(R.id.container).setOnClickListener(view -> openDetail(position, view));
        LinearLayout lnHot = viewHolder.get( R.id.ln_hot );
        LinearLayout lnRecent = viewHolder.get( R.id.ln_recent );
        // Code 1 shows only the hot badge and code 2 shows only the recent badge. Any other value
        // hides both badges.
        switch (items.get( position ).getSuperScript()) {
            default:
                lnHot.setVisibility( View.GONE );
                lnRecent.setVisibility( View.GONE );
                break;
            case 1:
                lnHot.setVisibility( View.VISIBLE );
                lnRecent.setVisibility( View.GONE );
                break;
            case 2:
                lnHot.setVisibility( View.GONE );
                lnRecent.setVisibility( View.VISIBLE );
                break;

        }

    }

    private void openDetail(int position, View view) {
        // The class-detail template holds a literal {id} token. replaceAll takes a regex, which is
        // why the braces are escaped, and it swaps every occurrence for the id. For example, a
        // template ending in /class/{id} with id 42 becomes /class/42.
        String url = WebUrl.INSTANCE.getClassDetail().replaceAll("\\{id\\}", items.get(position).getId()+"");
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("web_title", items.get(position).getName());
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }
}
