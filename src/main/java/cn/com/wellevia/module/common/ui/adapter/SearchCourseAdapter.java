/*
 * Shows CourseVo search results as rows from item_search_course, with cover, teacher avatar and
 * name, course name, minutes and learner count. Each holder binds its layout once, and
 * onBindViewHolder refills it for each position and sets a tap handler. The tap opens
 * PlayerActivity with the course id in a Bundle. setCourses swaps the list by reference, and the
 * list must be non-null.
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
import cn.com.wellevia.databinding.ItemSearchCourseBinding;
import cn.com.wellevia.player.ui.PlayerActivity;

import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;

import java.util.List;

public class SearchCourseAdapter extends RecyclerView.Adapter<SearchCourseAdapter.SelfCourseHolder> {
    private Context context;
    private List<CourseVo> courses;

    public SearchCourseAdapter(Context context, List<CourseVo> courses) {
        this.context = context;
        this.courses = courses;
    }

    /**
     * Keeps the given list itself and redraws all rows.
     */
    public void setCourses(List<CourseVo> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public SelfCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_course, parent,
                false);
        return new SelfCourseHolder(view);
    }

    @Override
    public void onBindViewHolder(SelfCourseHolder holder, int position) {
        ItemSearchCourseBinding binding = holder.binding;
        // Every entry must be non-null here, because its getters are called without a check.
        CourseVo model = courses.get(position);
        String coverImageUrl = model.getCoverImageUrl();
        String avatar = model.getTeacherFaceUrl();

        GlideImageLoader.getInstance().loadRoundImage(context, binding.ivFace, coverImageUrl);
        GlideImageLoader.getInstance().loadAvatar(context, binding.ivAvatar, avatar);

        String course = model.getName();
        String name = model.getTeacherName();
        // Minutes are the length divided by 60. With an integer length, 90 gives "1分钟".
        String period = model.getVideoLength() / 60 + "";
        String count = model.getBuyCount() + "";

        binding.tvCourse.setText(course);
        binding.tvName.setText(name);

        period = period + "分钟";
        // Resource id 0 clears any background these two text views had from the layout.
        binding.tvPeriod.setBackgroundResource(0);
        binding.tvPeriod.setText(period);

        count = count + "人在学";
        binding.tvCount.setBackgroundResource(0);
        binding.tvCount.setText(count);
        // The captured model is this bind's entry, so a recycled row opens the course it now
        // shows.
        binding.container.setOnClickListener(v -> openCourse(model, v));
    }

    private void openCourse(CourseVo model, View v) {
        Bundle bundle = new Bundle();
        // The id travels as a string under the key id.
        bundle.putString("id", model.getId() + "");
        ActivityJumpUtils.toActivity(context, PlayerActivity.class, false, bundle);
    }


    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * 课程
     */
    class SelfCourseHolder extends RecyclerView.ViewHolder {
        public ItemSearchCourseBinding binding;

        public SelfCourseHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

}
