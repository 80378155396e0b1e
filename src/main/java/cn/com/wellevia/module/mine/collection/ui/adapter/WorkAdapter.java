/*
 * Binds WorksBean items into the same row layout that CourseAdapter uses: the first image as a
 * cover, the author's avatar and name, and the title, with grey placeholders for anything missing.
 * Tapping a row opens QuestionInfoActivity with the work id and resource type, and tapping the
 * avatar opens the author's UserInfoActivity. The "more" menu is built when it is opened from
 * collectMode and the item's type and state. Its edit entry opens a web edit page, and its other
 * entry (cancel favorite or delete) only reports the position to the OnItemClickListener, whose
 * owner performs the removal.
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
import cn.com.wellevia.bean.AccountVo;
import cn.com.wellevia.api.bean.AppImages;
import cn.com.wellevia.databinding.ItemFavoriteCourseBinding;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.dynamics.bean.WorksBean;
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity;
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity;
import cn.com.wellevia.window.BottomWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.listener.OnItemClickListener;
import com.norrivio.baselib.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.Holder> {

    private List<WorksBean> works;
    private OnItemClickListener itemClickListener;
    /**
     * False unless setCol is called; it is read only when a menu is opened, so changing it affects
     * the next menu without rebinding rows.
     */
    private boolean collectMode;

    public void setCol(boolean collectMode) {
        this.collectMode = collectMode;
    }

    /**
     * Replaces the list and redraws every row; the list must not be null, because getItemCount
     * calls size on it.
     */
    public void setData(List<WorksBean> works) {
        this.works = works;
        notifyDataSetChanged();
    }

    public WorkAdapter(List<WorksBean> works, OnItemClickListener onItemClickListener) {
        this.works = works;
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The course row layout is reused, so binding fields such as ivFace and tvCourse hold a
        // work's cover and title here.
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_favorite_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemFavoriteCourseBinding binding = holder.binding;
        WorksBean work = works.get(position);
        Context context = binding.container.getContext();
        // Only the first image is the cover, loaded at 120x80 dp. With no images, the cover view
        // is cleared.
        binding.ivFace.setImageDrawable(null);
        if (work.getAppImages() != null && work.getAppImages().size() > 0) {
            // A null first entry leaves the cover cleared; later images are not tried.
            AppImages appImages = work.getAppImages().get(0);
            if (appImages != null) {
                String url = appImages.getUrl();
                GlideImageLoader.getInstance()
                        .loadImage(context, binding.ivFace, url,
                                DisplayUtils.dp2px(context, 120),
                                DisplayUtils.dp2px(context, 80));
            }
        }
        AccountVo user = work.getUser();
        // With a null user, the avatar, the name and the avatar click listener are cleared.
        if (user != null) {
            String faceUrl = user.getFaceUrl();
            GlideImageLoader.getInstance().loadAvatar(context,
                    binding.ivAvatar, faceUrl);
            String nickName = user.getName();
            // The background is set in both branches because recycled rows may still carry the
            // placeholder from an earlier item.
            if (StringUtils.isNullOrEmpty(nickName)) {
                binding.tvName.setText("");
                binding.tvName.setBackgroundResource(R.color.color_placeholder);
            } else {
                binding.tvName.setBackgroundResource(0);
                binding.tvName.setText(nickName);
            }
            // The user object is captured at bind time so a tap opens the author who was shown.
            binding.ivAvatar.setOnClickListener(view -> openUserInfo(user, view));
        } else {
            binding.ivAvatar.setImageDrawable(null);
            binding.tvName.setText("");
            binding.tvName.setBackgroundResource(R.color.color_placeholder);
            binding.ivAvatar.setOnClickListener(null);
        }

        String title = work.getTitle();
        // Same placeholder handling as the name: an empty or null title gives blank text on a grey
        // background, otherwise resource 0 removes the background.
        if (StringUtils.isNullOrEmpty(title)) {
            binding.tvCourse.setText("");
            binding.tvCourse.setBackgroundResource(R.color.color_placeholder);
        } else {
            binding.tvCourse.setText(title);
            binding.tvCourse.setBackgroundResource(0);
        }
        binding.container.setOnClickListener(view -> openWorkDetail(work, view));
        binding.ivMore.setOnClickListener(view -> showMoreMenu(work, position, view));
    }

    private static void openUserInfo(AccountVo user, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", "" + user.getId());
        ActivityUtils.startActivity(bundle, UserInfoActivity.class);
    }

    private static void openWorkDetail(WorksBean work, View view) {
        Bundle bundle = new Bundle();
        // Unlike the user and course ids, the work id travels as a long, and the resource type as
        // an int.
        bundle.putLong("workId", work.getId());
        bundle.putInt("resType", work.getResourceType());
        ActivityUtils.startActivity(bundle, QuestionInfoActivity.class);
    }

    private void showMoreMenu(WorksBean bean, int position, View view) {
        ArrayList<String> labels = new ArrayList<>();
        // For coach questions, edit is offered only when isModifiable is true; for other types,
        // edit is offered whenever status is not 1; in collect mode edit is never offered, so the
        // menu is just cancel-favorite.
        if (!collectMode) {
            if (bean.getResourceType() == BaseConstant.ResType.COACH_QUESTION) {
                if (bean.isModifiable()) {
                    labels.add("编辑");
                }
            } else {
                if (bean.getStatus() != 1) {
                    labels.add("编辑");
                }
            }
        }
        // The last entry is always the removal action; for example, a non-collect item that
        // qualifies for editing shows edit then delete, otherwise delete alone.
        labels.add(collectMode ? "取消收藏" : "删除");
        new BottomWindow(view.getContext(), true, new BottomWindow.BottomItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The choice is matched by label text rather than index, because delete sits at
                // index 0 or 1 depending on whether edit was added.
                if ("编辑".equals(labels.get(i))) {
                    openEditPage(bean.getResourceType(), "" + bean.getId());
                } else {
                    dispatchItemClick(position);
                }
            }
        }, labels.toArray(new String[0])).showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Coach questions use the homework edit template with {id} replaced literally, and other types
     * use the work edit template with ":id" replaced; ":id" holds no regex metacharacters, so
     * replaceAll also matches it literally, and id "7" replaces every occurrence in either
     * template.
     */
    private void openEditPage(int resType, String id) {
        Bundle bundle = new Bundle();
        if (resType == BaseConstant.ResType.COACH_QUESTION) {
            bundle.putString("web_url", WebUrl.INSTANCE.getEditHomeWork().replace("{id}", id));
            bundle.putString("web_title", "编辑作业");
            ActivityUtils.startActivity(bundle, WebActivity.class);
        } else {
            bundle.putString("web_url", WebUrl.INSTANCE.getUserWorkEdit().replaceAll(":id", id));
            bundle.putString("web_title", "编辑作品");
            ActivityUtils.startActivity(bundle, WebActivity.class);
        }
    }

    /**
     * With no listener set, choosing cancel-favorite or delete does nothing.
     */
    private void dispatchItemClick(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    /**
     * Caches the generated binding for the row, as in CourseAdapter, so item_favorite_course must
     * stay a data-binding layout.
     */
    class Holder extends RecyclerView.ViewHolder {

        public ItemFavoriteCourseBinding binding;

        public Holder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
