/*
 * Binds favorited courses into rows showing the cover, the teacher's avatar, the course name and
 * the teacher name, using a grey placeholder background for any missing text. Tapping a row opens
 * PlayerActivity with the course id. The "more" menu offers cancel-favorite. Unlike
 * ArticleAdapter, this adapter sends the cancel request itself through MineApi, and it notifies
 * the OnItemClickListener with the row position only from the request callback. The listener's
 * owner should therefore remove the row only after the server call returns.
 */
package cn.com.wellevia.module.mine.collection.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ItemFavoriteCourseBinding;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.collection.bean.CollectionType;
import cn.com.wellevia.module.mine.collection.bean.MyFavoriteCourseBean;
import cn.com.wellevia.player.ui.PlayerActivity;
import cn.com.wellevia.window.BottomWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.listener.OnItemClickListener;

import java.util.List;

import org.json.JSONObject;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.Holder> {

    /**
     * Must not be null, because getItemCount calls size on it; setData swaps the list and redraws
     * all rows.
     */
    private List<MyFavoriteCourseBean> courses;
    private OnItemClickListener itemClickListener;

    public void setData(List<MyFavoriteCourseBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    public CourseAdapter(List<MyFavoriteCourseBean> courses, OnItemClickListener onItemClickListener) {
        this.courses = courses;
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated view is wrapped by Holder, which data-binds it, so item_favorite_course
        // must be a data-binding layout.
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_favorite_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemFavoriteCourseBinding binding = holder.binding;
        MyFavoriteCourseBean course = courses.get(position);
        Context context = binding.container.getContext();
        String courseCover = course.getCoverImageUrl();
        String faceUrl = course.getTeacherFaceUrl();
        GlideImageLoader.getInstance().loadRoundImage(context,
                binding.ivFace, courseCover);
        GlideImageLoader.getInstance().loadAvatar(context,
                binding.ivAvatar, faceUrl);
        String name = course.getName();
        String teacherName = course.getTeacherName();
        // Both branches set the background, because rows are recycled: a row that once showed the
        // grey placeholder must have it cleared with resource 0 when it later gets a name.
        if (StringUtils.isNullOrEmpty(name)) {
            binding.tvCourse.setText("");
            binding.tvCourse.setBackgroundResource(R.color.color_placeholder);
        } else {
            binding.tvCourse.setText(name);
            binding.tvCourse.setBackgroundResource(0);
        }
        if (StringUtils.isNullOrEmpty(teacherName)) {
            binding.tvName.setText("");
            binding.tvName.setBackgroundResource(R.color.color_placeholder);
        } else {
            binding.tvName.setBackgroundResource(0);
            binding.tvName.setText(teacherName);
        }
        // The course object is captured at bind time, so a tap opens the course that was bound,
        // even if the list has changed since.
        binding.container.setOnClickListener(view -> openCourse(course, view));
        binding.ivMore.setOnClickListener(view -> showMoreMenu(position, course, view));
    }

    private static void openCourse(MyFavoriteCourseBean course, View view) {
        Bundle bundle = new Bundle();
        // The numeric id is sent as a string, for example 15 becomes "15".
        bundle.putString("id", "" + course.getId());
        ActivityUtils.startActivity(bundle, PlayerActivity.class);
    }


    private void showMoreMenu(int position, MyFavoriteCourseBean course, View view) {
        new BottomWindow(view.getContext(), true, new BottomWindow.BottomItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The menu has one entry, so every choice cancels the favorite.
                cancelCollection(position, course.getId());
            }
        }, "取消收藏").showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void cancelCollection(int position, long id) {
        // CollectionType.course (0) tells the request that the id refers to a course.
        MineApi.getInstance().cancelCollection(id, CollectionType.course,
                result -> onCancelCollectionResult(position, result));
    }

    /**
     * The JSON result is not examined; the listener receives the position whenever this callback
     * runs.
     */
    private void onCancelCollectionResult(int position, JSONObject result) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }


    /**
     * Caches the generated binding for the row, so that binding does not have to be repeated on
     * each onBindViewHolder.
     */
    class Holder extends RecyclerView.ViewHolder {

        public ItemFavoriteCourseBinding binding;

        public Holder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
