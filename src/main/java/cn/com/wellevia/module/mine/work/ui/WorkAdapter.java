/*
 * Binds the user's works to two-column item_my_work cards, with a selection mode used for batch
 * deletion. checkStates keeps one flag per item, matched to workList by index, and deleteIds keeps
 * the ids of selected works. toggleSelection, chooseAll, cacelAll and clearDelete update both
 * together. Outside selection mode, a tap opens the work in WebActivity or QuestionInfoActivity.
 * Cover images load through Glide into one target per view and are sized to the column width and
 * the image's aspect ratio.
 */
package cn.com.wellevia.module.mine.work.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ItemMyWorkBinding;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity;
import cn.com.wellevia.module.mine.work.bean.WorkBean;
import cn.com.wellevia.utils.QwkUtils;
import cn.com.wellevia.widget.guide.util.ScreenUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.util.PreciseComputeUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 我的作品Adapter
 */
public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.WorkHolder> {

    /**
     * Held by reference and replaced by setData, not copied.
     */
    private List<WorkBean> workList;
    /**
     * A set, so selecting the same work twice counts once in getDeleteCount.
     */
    private Set<Long> deleteIds = new HashSet<>();
    private boolean checkBoxVisible;
    /**
     * Entry i belongs to workList item i. The constructor leaves it empty, so setData or
     * clearDelete must fill it before binding, or checkStates.get in onBindViewHolder throws
     * IndexOutOfBoundsException.
     */
    private List<Boolean> checkStates = new ArrayList<>();
    private int itemWidth;
    private Context context;
    /**
     * Maps each view to its current Glide target so rebinding can cancel the earlier request. Weak
     * keys let an entry go once the view is no longer referenced elsewhere.
     */
    private final Map<ImageView, CustomTarget<Drawable>> imageTargets = new WeakHashMap<>();

    public WorkAdapter(Context context, List<WorkBean> workList) {
        this.context = context;
        this.workList = workList;
        // Column width is screen width minus 36dp of margins, halved. For example, a 1080px screen
        // where dp2px returns 108 gives (1080 - 108) / 2 = 486px.
        itemWidth = (ScreenUtils.getScreenWidth(this.context) - ScreenUtils.dp2px(this.context, 36)) / 2;
    }

    public void setData(List<WorkBean> data) {
        this.workList = data;
        // Rebuilt to the new list's size with every item unchecked.
        checkStates.clear();
        for (WorkBean workBean : data) {
            checkStates.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public WorkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new WorkHolder(inflater.inflate(R.layout.item_my_work, parent, false));
    }

    @Override
    public void onBindViewHolder(WorkHolder holder, int position) {
        ItemMyWorkBinding binding = holder.binding;
        List<WorkBean.ImageEntity> imageEntityList = workList.get(position).getImageEntityList();
        // Only the first image is used as the card's cover.
        if (imageEntityList != null && imageEntityList.size() > 0) {
            WorkBean.ImageEntity imageEntity = imageEntityList.get(0);
            if (imageEntity != null) {
                // When the width is known in advance, the view is sized before loading so the
                // placeholder already takes the final space. Otherwise onResourceReady sizes it
                // from the decoded image.
                if (imageEntity.getWidth() > 0) {
                    resizeImage(binding.imWork, imageEntity.getWidth(), imageEntity.getHeight());
                }
                String url = imageEntity.getUrl();
                loadImg(context, binding.imWork, url, imageEntity);
            }
        }
        String title = workList.get(position).getTitle();
        binding.tvWorkName.setText(title);
        // Concatenating with "" turns the number into text; passing an int to setText would be
        // read as a string resource id.
        binding.tvLikeCount.setText("" + workList.get(position).getLikeNum());
        binding.tvCommentCount.setText("" + workList.get(position).getReplyCount());
        if (checkBoxVisible) {
            binding.checkBox.setVisibility(View.VISIBLE);
        } else {
            binding.checkBox.setVisibility(View.GONE);
        }

        if (checkStates.get(position))
            binding.checkBox.setBackgroundResource(R.mipmap.work_delete);
        else
            binding.checkBox.setBackgroundResource(R.mipmap.work_undelete);
        // The listeners capture the position at bind time and use it to index workList and
        // checkStates.
        binding.container.setOnClickListener(v -> onItemClick(position, binding, v));
        binding.imWork.setOnClickListener(v -> onImageClick(position, binding, v));

    }

    private void onItemClick(int position, ItemMyWorkBinding binding, View v) {
        //作品多选
        if (checkBoxVisible) {
            toggleSelection(position, binding.checkBox);
        } else {
            String url = WebUrl.INSTANCE.getWorkDetail();
            // The regex escapes the braces, so a detail URL such as ".../work/{id}" with id 42
            // becomes ".../work/42".
            url = url.replaceAll("\\{id\\}", "" + workList.get(position).getId());
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            bundle.putString("web_title", workList.get(position).getTitle());
            ActivityUtils.startActivity(bundle, WebActivity.class);
        }
    }

    /**
     * Outside selection mode, tapping the image opens the native QuestionInfoActivity as a user
     * work, while tapping the card opens the web detail page.
     */
    private void onImageClick(int position, ItemMyWorkBinding binding, View v) {
        //作品多选
        if (checkBoxVisible) {
            toggleSelection(position, binding.checkBox);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("workId", workList.get(position).getId());
            bundle.putInt("resType", BaseConstant.ResType.USER_WORK);
            ActivityJumpUtils.toActivity(context, QuestionInfoActivity.class, false, bundle);
        }
    }

    @Override
    public int getItemCount() {
        return workList.size();
    }

    /**
     * Updates the icon directly on the tapped view instead of notifying the adapter, and adds or
     * removes the id so deleteIds matches checkStates.
     */
    private void toggleSelection(int position, ImageView view) {
        boolean isChecked = !(checkStates.get(position));
        checkStates.set(position, isChecked);
        if (isChecked) {
            view.setBackgroundResource(R.mipmap.work_delete);
            deleteIds.add(workList.get(position).getId());
        } else {
            view.setBackgroundResource(R.mipmap.work_undelete);
            deleteIds.remove(workList.get(position).getId());
        }
    }

    class WorkHolder extends RecyclerView.ViewHolder {
        ItemMyWorkBinding binding;

        public WorkHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * 根据宽高比重新设置imageview的宽高
     * <p>
     * 宽度为列宽，高度最多为宽度的两倍
     * </p>
     *
     * @param imageView
     * @param width
     * @param height
     */
    private void resizeImage(ImageView imageView, int width, int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Height-to-width ratio. For example, 800x1200 gives 1.5, so with itemWidth 486 the height
        // is 729. 800x2000 gives 2.5, or 1215, which is capped to 972.
        double p = PreciseComputeUtil.div(height, width, 2);
        params.width = itemWidth;
        params.height = (int) (itemWidth * p);
        if (params.height > (itemWidth * 2)) {
            params.height = itemWidth * 2;
        }
        imageView.setLayoutParams(params);
    }

    /**
     * Only sets the flag; the caller must refresh the adapter for existing cards to show or hide
     * their checkbox.
     */
    public void showCheckBox(boolean visible) {
        checkBoxVisible = visible;
    }


    public int getDeleteCount() {
        return deleteIds.size();
    }

    /**
     * The array holds the selected ids as Long objects.
     */
    public Object[] getDeleteIds() {

        return deleteIds.toArray();
    }

    /**
     * Returns the adapter's own set, so changes a caller makes alter the current selection.
     */
    public Set<Long> getDeleteSet() {
        return deleteIds;
    }

    /**
     * Resizes checkStates to the current workList, all unchecked, and empties the selection.
     */
    public void clearDelete() {
        checkStates.clear();
        for (WorkBean workBean : workList) {
            checkStates.add(false);
        }
        notifyDataSetChanged();
        deleteIds.clear();

    }

    /**
     * Relies on checkStates already having one entry per workList item, since it uses set, not
     * add.
     */
    public void chooseAll() {
        for (int i = 0; i < workList.size(); i++) {
            checkStates.set(i, true);
            deleteIds.add(workList.get(i).getId());
        }
        notifyDataSetChanged();
    }

    public void cacelAll() {
        for (int i = 0; i < checkStates.size(); i++) {
            checkStates.set(i, false);
            deleteIds.clear();
        }
        notifyDataSetChanged();
    }

    public void loadImg(Context context, ImageView imageView, String url, WorkBean.ImageEntity imageEntity) {
        // Nothing loads when GlideImageLoader.isInvalid reports the context unusable.
        if (GlideImageLoader.isInvalid(context)) return;

        final RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.NORMAL)
                .placeholder(R.mipmap.img_picture_loading);

        // Shown in place of the cover if the load fails.
        options.error(R.mipmap.pic_lie);

        // A recycled view may still have a request from an earlier row; clearing it stops a late
        // result from landing on this card.
        CustomTarget<Drawable> oldTarget = imageTargets.remove(imageView);
        if (oldTarget != null) {
            Glide.with(context).clear(oldTarget);
        }

        CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // A width of 0 means the size was unknown; the decoded size is written back to the
                // entity so later binds can resize before loading.
                if (imageEntity.getWidth() == 0) {
                    imageEntity.setWidth(resource.getMinimumWidth());
                    imageEntity.setHeight(resource.getMinimumHeight());
                    resizeImage(imageView, imageEntity.getWidth(), imageEntity.getHeight());
                }
                // The cross-fade runs once per entity. Clearing the flag makes later binds set the
                // image directly. The fade runs for 500ms from the current drawable, usually the
                // placeholder.
                if (imageEntity.isShowAnimation()) {
                    imageEntity.setShowAnimation(false);
                    TransitionDrawable drawable = QwkUtils.getTransitionDrawble(imageView.getDrawable(), resource);
                    imageView.setImageDrawable(drawable);
                    drawable.startTransition(500);
                } else {
                    imageView.setImageDrawable(resource);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                imageView.setImageDrawable(placeholder);
            }
        };
        imageTargets.put(imageView, target);
        Glide.with(context).load(url).apply(options).into(target);
    }


}
