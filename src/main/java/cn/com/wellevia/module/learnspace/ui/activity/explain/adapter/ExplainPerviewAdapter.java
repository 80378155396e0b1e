/*
 * Card grid of explanation videos fed by ExplainPreviewActivity; each card shows a cover, a status
 * tag, a type tag, a short date and the title. setData swaps in the list after a first-page load,
 * and getItemCount reads that field so the count follows the swap. A card opens
 * ExplainVideoActivity only when its video status is normal. Other statuses show a label from
 * ExplainState, and tapping the card shows a toast instead.
 */
package cn.com.wellevia.module.learnspace.ui.activity.explain.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.Explains;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.ActivityJumpUtils;

import java.util.List;

/**
 * 讲解区预览
 */
public class ExplainPerviewAdapter extends AutoRVAdapter {
    private Context context;
    private List<Explains> explains;
    private ExplainState state;
    /**
     * Passed on to the video screen; stays 0 unless setHomeWorkType is called.
     */
    private int homeWorkType;

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_explain_video;
    }

    public ExplainPerviewAdapter(Context context, List<Explains> explains) {
        super(context, explains);
        this.explains = explains;
        this.context = context;
        this.state = new ExplainState();
    }

    public void setData(List<Explains> explains) {
        this.explains = explains;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return explains.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Built from the first section's coachDate plus a count suffix; stays empty when there are
        // no sections.
        String date = "";
        Explains explain = explains.get(position);
        if (explain == null) {
            return;
        }
        ImageView pre = holder.getImageView(R.id.pre);

        TextView type = holder.getTextView(R.id.tv_flag);

        TextView status = holder.getTextView(R.id.explain_state);

        GlideImageLoader.getInstance().loadRoundImage(context, pre, explain.getCoverImageUrl());

        // The tag appears for any status other than normal; null hides it too, so getState is
        // never given null here.
        if (explain.getVideoStatus() != null && !"normal".equals(explain.getVideoStatus())) {
            status.setVisibility(View.VISIBLE);
            status.setText(state.getState(explain.getVideoStatus()));
        } else {
            status.setVisibility(View.GONE);
        }

        List<Explains.PositionsBean> positions = explain.getPositions();
        if (positions != null && !positions.isEmpty()) {
            String coachDate = positions.get(0).getCoachDate();
            // Keeps characters from index 5 up to the first space. For example, "yyyy-MM-dd HH:mm"
            // becomes "MM-dd"; a date without a space is kept to its end.
            if (!StringUtils.isNullOrEmpty(coachDate)) {
                int space = coachDate.indexOf(" ");
                date += coachDate.substring(5, space >= 0 ? space : coachDate.length());
            }
            // With more than one section a count is added; for example, three sections append "
            // 等3天" after the first date.
            if (explain.getPositions().size() > 1) {
                date += " 等" + explain.getPositions().size() + "天";
            }
        }

        // Types 1 to 3 set the tag text; any other value sets none.
        switch (explain.getType()) {
            case 1:
                type.setText("讲解");
                break;
            case 2:
                type.setText("答疑");
                break;
            case 3:
                type.setText("强化学习");
                break;
        }

        holder.getTextView(R.id.tv_date).setText(date);
        holder.getTextView(R.id.explain_name).setText(explain.getTitle());

        // The status is checked when the card is tapped, using the explain bound to this card.
        holder.get(R.id.container).setOnClickListener(v -> openExplain(explain, v));
    }

    private void openExplain(Explains explain, View v) {
        //"not_upload":"上传中","uploaded":"已上传","transforming":"转码中","transform_error":"转码错误","normal":"正常","invalid":"无效"
        if ("normal".equals(explain.getVideoStatus())) {
            Bundle bundle = new Bundle();
            // The id is sent as a string under explainId, along with homeWorkType.
            bundle.putString("explainId", explain.getId() + "");
            bundle.putInt("homeWorkType", this.homeWorkType);
            ActivityJumpUtils.toActivity(context, ExplainVideoActivity.class, false, bundle);
        } else {
            ToastUtils.showShort("该视频暂不能播放!");
        }
    }

    public void setHomeWorkType(int homeWorkType) {
        this.homeWorkType = homeWorkType;
    }

    /**
     * Maps videoStatus codes to the labels shown on the cards.
     */
    public class ExplainState {
        public final String not_upload = "上传中";
        public final String uploaded = "已上传";
        public final String transforming = "转码中";
        public final String normal = "正常";
        public final String transform_error = "转码错误";
        public final String invalid = "无效";

        public String getState(String state) {
            String str = normal;
            // Unrecognised values, including "normal", keep the default normal label; a null state
            // would throw here, which onBindViewHolder avoids by checking for null first.
            switch (state) {
                case "not_upload":
                    str = not_upload;
                    break;
                case "uploaded":
                    str = uploaded;
                    break;
                case "transforming":
                    str = transforming;
                    break;
                case "transform_error":
                    str = transform_error;
                    break;
                case "invalid":
                    str = invalid;
                    break;
            }
            return str;
        }
    }
}
