/*
 * Shows each course in a list as a rounded cover image, a price and a name, and opens the player
 * for that course when its row is tapped. Rows are read by position from the list handed in, so
 * the owner can change that list in place and notify the adapter to refresh the rows.
 */
package cn.com.wellevia.module.mine.coupons.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.mine.coupons.bean.RangCourseBean;
import cn.com.wellevia.player.ui.PlayerActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.PreciseComputeUtil;

import java.util.List;

/**
 * describe：查看适用课程
 */
public class RangCourseAdapter extends AutoRVAdapter {


    /**
     * Same list instance the caller passed in; it is not copied, so the caller's later changes
     * show up here.
     */
    private List<RangCourseBean> courses;
    private Context context;

    public RangCourseAdapter(Context context, List<RangCourseBean> list) {
        super(context, list);
        this.courses = list;
        this.context = context;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_coupon_range_course;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = holder.getImageView(R.id.pre);
        GlideImageLoader.getInstance().loadRoundImage(context, imageView, courses.get(position).getImageUrl());
        // The price is rounded to two decimal places and prefixed with the yen sign and a space.
        holder.getTextView(R.id.price).setText("¥ " + PreciseComputeUtil.round(courses.get(position).getPrice(), 2));
        holder.getTextView(R.id.title).setText(courses.get(position).getName());
        // The lambda captures the position at bind time, and openPlayer looks the course up again
        // by that index when the row is tapped.
        holder.get(R.id.container).setOnClickListener((view) -> {
            openPlayer(position, view);
        });
    }

    private void openPlayer(int position, View view) {
        Bundle bundle = new Bundle();
        // The id is turned into a string by concatenation because the player receives it under the
        // string key "id".
        bundle.putString("id", "" + (courses.get(position).getId()));
        ActivityUtils.startActivity(bundle, PlayerActivity.class);
    }
}
