/*
 * Shows works as cards, each with the author's name and avatar and the work's first image, and
 * opens QuestionInfoActivity for a card when it is tapped. The list comes from the constructor or
 * from setData. Binding, counting and click handling all index that same list by adapter position.
 */
package cn.com.wellevia.module.dynamics.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.module.dynamics.bean.WorksBean;
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity;

import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;

import java.util.List;

public class RangCardAdapter extends RecyclerView.Adapter<RangCardAdapter.RangCardHolder> {
    private Context context;
    private List<WorksBean> works;

    public RangCardAdapter(Context context, List<WorksBean> works) {
        this.context = context;
        this.works = works;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row. The list must
     * not be null, because getItemCount calls size on it.
     */
    public void setData(List<WorksBean> list) {
        works = list;
        notifyDataSetChanged();
    }

    /**
     * 跳转到作品
     *
     * @param position
     */
    private void jumpToWork(int position) {
        // Copies the work's id into its resource id before the bundle is built, so the "workId"
        // extra carries the id itself. This changes the bean held in the list.
        WorksBean work = works.get(position);
        work.setResourceId(work.getId());
        Bundle bundle = new Bundle();
        bundle.putLong("workId", work.getResourceId());
        bundle.putInt("resType", work.getResourceType());
        ActivityJumpUtils.toActivity(context, QuestionInfoActivity.class, false, bundle);
    }

    @Override
    public RangCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rang_card, parent, false);
        return new RangCardHolder(view);
    }

    @Override
    public void onBindViewHolder(RangCardAdapter.RangCardHolder holder, int position) {
        WorksBean work = works.get(position);
        // Both branches set the name and the avatar, so a recycled row never keeps the previous
        // work's user.
        if (work.getUser() != null) {
            holder.name.setText(work.getUser().getName());
            GlideImageLoader.getInstance().loadAvatar(context, holder.avatar, work.getUser().getFaceUrl());
        } else {
            holder.name.setText("");
            GlideImageLoader.getInstance().loadAvatar(context, holder.avatar, "");
        }
        // Defaults to an empty URL, so the image view is reloaded on every bind, including for
        // works without images.
        String photo = "";
        if (work.getAppImages() != null && !work.getAppImages().isEmpty()) {
            // Only the first image is shown.
            photo = work.getAppImages().get(0).getUrl();
        }
        GlideImageLoader.getInstance().loadRoundImage(context, holder.photo, photo);
        // The listener keeps the position from this bind. setData rebinds every row, so positions
        // stay current after the list is swapped.
        holder.card.setOnClickListener(v -> onItemClick(position, v));
    }

    //点击回调
    private void onItemClick(int position, View v) {
        jumpToWork(position);

    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    class RangCardHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public ImageView photo;
        public RelativeLayout card;

        public RangCardHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.im_head);
            name = itemView.findViewById(R.id.tv_name);
            photo = itemView.findViewById(R.id.im_photo);
            card = itemView.findViewById(R.id.re_card);

        }
    }
}
