/*
 * Shows FreeCourseBean entries as course rows from item_free_coure: cover image, teacher avatar
 * and name, course name, length in minutes and learner count. Each holder binds its layout once,
 * and onBindViewHolder refills that binding for every position. Tapping a row opens PlayerActivity
 * with the course id in a Bundle. The bean list is held by reference, replaced through setData,
 * and must be non-null for getItemCount.
 */
package cn.com.wellevia.module.common.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ItemFreeCoureBinding;
import cn.com.wellevia.module.common.bean.FreeCourseBean;
import cn.com.wellevia.player.ui.PlayerActivity;

import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.util.DisplayUtils;

import java.util.List;

public class FreeCourseAdapter extends RecyclerView.Adapter<FreeCourseAdapter.FreeCourseHolder> {
    private List<FreeCourseBean> beans;
    private Context context;

    public FreeCourseAdapter(Context context, List<FreeCourseBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    /**
     * Stores the given list without copying it and redraws all rows.
     */
    public void setData(List<FreeCourseBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public FreeCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_free_coure, parent,
                false);
        return new FreeCourseHolder(view);
    }

    @Override
    public void onBindViewHolder(FreeCourseHolder holder, int position) {
        FreeCourseBean bean = beans.get(position);
        // A null bean binds nothing for this position.
        if (null == bean) {
            return;
        }
        ItemFreeCoureBinding binding = holder.binding;

        // The cast needs container to be the row's root view, since only the root holds
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.container.getLayoutParams();
        // The margin is reset first, so a recycled row that once sat at position 0 loses its 25dp
        // gap. Only position 0 gets the gap again.
        layoutParams.topMargin = 0;
        if (position == 0) {
            layoutParams.topMargin = DisplayUtils.dp2px(context, 25);
        }
        binding.container.setLayoutParams(layoutParams);

        String coverImageUrl = bean.getCoverImageUrl();
        String avatar = bean.getTeacherFaceUrl();
        GlideImageLoader.getInstance().loadRoundImage(context, binding.ivFace, coverImageUrl);
        GlideImageLoader.getInstance().loadAvatar(context, binding.ivAvatar, avatar);

        String course = bean.getName();
        String name = bean.getTeacherName();
        // The length is divided by 60 to give minutes. With an integer length the remainder is
        // dropped, so 150 shows "2分钟".
        String period = bean.getVideoLength() / 60 + "";
        String count = bean.getBuyCount() + "";

        binding.tvCourse.setText(course);
        // Resource id 0 removes any background the layout set on these text views before their
        // text is filled in.
        binding.tvCourse.setBackgroundResource(0);
        binding.tvName.setBackgroundResource(0);
        binding.tvName.setText(name);
        period = period + "分钟";
        binding.tvPeriod.setBackgroundResource(0);
        binding.tvPeriod.setText(period);
        count = count + "人在学";
        binding.tvCount.setBackgroundResource(0);
        binding.tvCount.setText(count);
        // Each bind replaces the listener with one that captures this position's bean.
        binding.container.setOnClickListener(v -> openCourse(bean, v));
    }

    private void openCourse(FreeCourseBean courseBean, View v) {
        Bundle bundle = new Bundle();
        // The id is sent as a string under the key id.
        bundle.putString("id", courseBean.getId() + "");
        ActivityJumpUtils.toActivity(context, PlayerActivity.class, false, bundle);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * 课程
     */
    class FreeCourseHolder extends RecyclerView.ViewHolder {
        public ItemFreeCoureBinding binding;

        public FreeCourseHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

}
