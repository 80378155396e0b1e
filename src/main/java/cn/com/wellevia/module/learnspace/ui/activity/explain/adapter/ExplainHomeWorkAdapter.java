/*
 * Vertical timeline of the questions answered in a video, one row per ExplainHomeWork. Each row
 * shows the question title, the asker and the offset formatted by DayUtil.secToTime. The row whose
 * offset equals currentOffset is highlighted; outside code sets that value through
 * setCurrentOffset, which redraws all rows. Tapping a row seeks the shared PolyvVideoView to its
 * offset, and tapping the more icon hands the row position to listener. showMore is only stored
 * and read back through isShowMore.
 */
package cn.com.wellevia.module.learnspace.ui.activity.explain.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.bean.AccountVo;
import cn.com.wellevia.api.bean.ExplainHomeWork;
import cn.com.wellevia.databinding.ItemVideoSectionBinding;
import cn.com.wellevia.utils.DayUtil;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.listener.OnItemClickListener;
import com.norrivio.baselib.util.DisplayUtils;

import java.util.List;

/**
 * 讲解区
 */
public class ExplainHomeWorkAdapter extends RecyclerView.Adapter<ExplainHomeWorkAdapter.ExplainHolder> {
    private List<ExplainHomeWork> items;
    private Context context;
    private PolyvVideoView videoView;
    /**
     * Offset of the current question marker; 0 means none, because highlighting needs a positive
     * value.
     */
    private long currentOffset;
    public OnItemClickListener listener;
    private boolean showMore;

    public void setExplains(List<ExplainHomeWork> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ExplainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_section, parent, false);
        return new ExplainHolder(view);
    }

    @Override
    public void onBindViewHolder(ExplainHolder holder, int position) {
        ItemVideoSectionBinding binding = holder.binding;
        // Connector lines are hidden above the first row and below the last, so a single row shows
        // neither.
        binding.topLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.bottomLine.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        ExplainHomeWork.QuestionBean question = items.get(position).getQuestion();
        // Without a question, the title, avatar and name are cleared for this row.
        if (question == null) {
            binding.tvTitle.setText(null);
            binding.ivHead.setImageDrawable(null);
            binding.tvName.setText(null);
        } else {
            binding.tvTitle.setText(question.getTitle());
            AccountVo user = question.getUser();
            if (user != null) {
                GlideImageLoader.getInstance().loadAvatar(context, binding.ivHead, user.getFaceUrl());
                binding.tvName.setText(user.getName());
            }
        }

        int offset = items.get(position).getOffset();

        binding.tvSection.setText(DayUtil.secToTime(offset));

        // Example: with currentOffset 120, the row at offset 120 is highlighted; with
        // currentOffset 0, no row is highlighted, not even one at offset 0.
        boolean selected = currentOffset > 0 && currentOffset == offset;
        Resources resources = context.getResources();

        binding.tvSection.setTextColor(selected ? resources.getColor(R.color.color_0bdcd9) : resources.getColor(R.color.color_333333));

        binding.tvTitle.setTextColor(selected ? context.getResources().getColor(R.color.color_0bdcd9) : context.getResources().getColor(R.color.color_333333));

        binding.ivTopCircle.setBackgroundResource(selected ? R.drawable.circle_0bdcd9 : R.drawable.circle_e7e7e7);

        binding.container.setOnClickListener(v -> seekToOffset(offset, v));
        // Reports the adapter position captured at bind time to listener; nothing happens when
        // listener is null.
        binding.imMores.setOnClickListener(view -> onMoreClick(position, view));

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.container.getLayoutParams();

        // Margins are reset on every bind because holders are reused; otherwise a recycled first
        // or last row would keep its 37dp gap in a middle position.
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        if (position == 0) {
            layoutParams.topMargin = DisplayUtils.dp2px(context, 37);
        } else if (position == items.size() - 1) {
            layoutParams.bottomMargin = DisplayUtils.dp2px(context, 37);
        }

        binding.container.setLayoutParams(layoutParams);
    }

    private void seekToOffset(int offset, View v) {
        // The offset is multiplied by 1000 before the call; for example, 75 becomes 75000.
        videoView.seekTo(offset * 1000);
    }

    private void onMoreClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list last given to the constructor or to setExplains.
        return items.size();
    }

    public ExplainHomeWorkAdapter(Context context, List<ExplainHomeWork> items, PolyvVideoView videoView, OnItemClickListener listener, boolean showMore) {
        this.items = items;
        this.context = context;
        this.videoView = videoView;
        this.listener = listener;
        this.showMore = showMore;
    }

    public void setCurrentOffset(long currentOffset) {
        this.currentOffset = currentOffset;
        notifyDataSetChanged();
    }

    class ExplainHolder extends RecyclerView.ViewHolder {
        public ItemVideoSectionBinding binding;

        public ExplainHolder(View itemView) {
            super(itemView);
            // Binds the inflated item_video_section layout so onBindViewHolder can reach its views
            // through binding.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
