/*
 * Horizontal row of coaching-date chips for one explanation video. The chip whose id equals
 * selectedId is highlighted, and tapping a chip selects it and seeks the shared PolyvVideoView.
 * selectedId starts at 0, the first bind adopts the first entry's id, and flushSectionSate lets
 * outside code move the highlight, which redraws every row.
 */
package cn.com.wellevia.module.learnspace.ui.activity.explain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.Explains;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;

import com.easefun.polyvsdk.video.PolyvVideoView;

import java.util.List;

public class DateSectionAdapter extends AutoRVAdapter {
    private List<Explains.PositionsBean> positions;
    private Context context;
    private PolyvVideoView videoView;
    /**
     * 0 means no section is chosen yet; see onBindViewHolder.
     */
    private int selectedId;

    public DateSectionAdapter(Context context, List<Explains.PositionsBean> positions, PolyvVideoView videoView) {
        super(context, positions);
        this.positions = positions;
        this.context = context;
        this.videoView = videoView;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_explain_section_hor;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView periods = holder.getTextView(R.id.periods);
        String coachDate = positions.get(position).getCoachDate();
        // Any bind while nothing is chosen selects the first entry, so the list needs at least one
        // item when it binds.
        if (selectedId == 0) {
            selectedId = positions.get(0).getId();
        }

        if (coachDate != null) {
            // Shows only the text before the first space, or the whole date when it has none.
            int space = coachDate.indexOf(" ");
            periods.setText(space >= 0 ? coachDate.substring(0, space) : coachDate);
        }

        Explains.PositionsBean section = positions.get(position);
        if (section != null) {
            if (section.getId() == selectedId) {
                periods.setTextColor(context.getResources().getColor(R.color.color_0bdcd9));
            } else {
                periods.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
            holder.get(R.id.container).setOnClickListener(v -> onSectionClick(section, v));
        }
    }

    private void onSectionClick(Explains.PositionsBean section, View v) {
        flushSectionSate(section.getId());
        // The section's position is multiplied by 1000 before seeking; for example, 90 becomes
        // 90000.
        videoView.seekTo(section.getPosition() * 1000);
    }

    public  void  flushSectionSate(int id){
        this.selectedId=id;
        // Redraws every row so the old chip loses its highlight as the new one gains it.
        notifyDataSetChanged();
    }
}
