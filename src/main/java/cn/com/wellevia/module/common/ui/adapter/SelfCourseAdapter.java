/*
 * Shows CourseVo entries as course rows from item_category_self_course, with cover image, teacher
 * avatar and name, course name, length in minutes and learner count. Each holder binds its layout
 * once, and every bind refills it and sets a click handler. The click opens PlayerActivity with
 * the course id in a Bundle. The list is held by reference, replaced through setData, and must be
 * non-null for getItemCount.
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
import cn.com.wellevia.bean.CourseVo;
import cn.com.wellevia.databinding.ItemCategorySelfCourseBinding;
import cn.com.wellevia.player.ui.PlayerActivity;

import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.util.DisplayUtils;

import java.util.List;

public class SelfCourseAdapter extends RecyclerView.Adapter<SelfCourseAdapter.FreeCourseHolder> {
    private List<CourseVo> courses;
    private Context context;

    public SelfCourseAdapter(Context context, List<CourseVo> courses) {
        this.courses = courses;
        this.context = context;
    }

    /**
     * Takes the caller's list without copying it and redraws every row.
     */
    public void setData(List<CourseVo> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public FreeCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_self_course, parent,
                false);
        return new FreeCourseHolder(view);
    }

    @Override
    public void onBindViewHolder(FreeCourseHolder holder, int position) {
        CourseVo model = courses.get(position);
        // A null entry binds nothing for this position.
        if (null == model) {
            return;
        }
        ItemCategorySelfCourseBinding binding = holder.binding;

        // The cast requires container to be the row's root view, since only the root carries
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.container.getLayoutParams();
        // The margin is reset before the check, so a recycled row that once sat first drops its
        // gap. Position 0 alone gets 25dp.
        layoutParams.topMargin = 0;
        if (position == 0) {
            layoutParams.topMargin = DisplayUtils.dp2px(context, 25);
        }
        binding.container.setLayoutParams(layoutParams);

        String coverImageUrl = model.getCoverImageUrl();
        String avatar = model.getTeacherFaceUrl();
        GlideImageLoader.getInstance().loadRoundImage(context, binding.ivFace, coverImageUrl);
        GlideImageLoader.getInstance().loadAvatar(context, binding.ivAvatar, avatar);

        String course = model.getName();
        String name = model.getTeacherName();
        // The length divided by 60 gives minutes. With an integer length the remainder is cut, so
        // 185 shows "3分钟".
        String period = model.getVideoLength() / 60 + "";
        String count = model.getBuyCount() + "";

        binding.tvCourse.setText(course);
        // Resource id 0 removes any background the layout gave these text views.
        binding.tvCourse.setBackgroundResource(0);
        binding.tvName.setBackgroundResource(0);
        binding.tvName.setText(name);

        period = period + "分钟";
        binding.tvPeriod.setBackgroundResource(0);
        binding.tvPeriod.setText(period);

        count = count + "人在学";
        binding.tvCount.setBackgroundResource(0);
        binding.tvCount.setText(count);
        // The lambda captures this bind's model, so a recycled row opens the course it currently
        // shows.
        binding.container.setOnClickListener(v -> openCourse(model, v));
    }

    private void openCourse(CourseVo courseBean, View v) {
        Bundle bundle = new Bundle();
        // The id is passed as a string under the key id.
        bundle.putString("id", courseBean.getId() + "");
        ActivityJumpUtils.toActivity(context, PlayerActivity.class, false, bundle);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * 课程
     */
    class FreeCourseHolder extends RecyclerView.ViewHolder {
        public ItemCategorySelfCourseBinding binding;

        public FreeCourseHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

}
