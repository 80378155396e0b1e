/*
 * Lists tag names and highlights one of them: the selected row shows its background frame and
 * darker text, while the other rows hide the frame and use lighter text.
 */
package cn.com.wellevia.module.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;

import java.util.List;

public class MineAllTagAdapter extends AutoRVAdapter {
    private List<String> tags;
    private Context context;

    public MineAllTagAdapter(Context context, List<String> datas) {
        super(context, datas);
        this.tags=datas;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tvName=holder.getTextView(R.id.tv_name);
        FrameLayout fbg=holder.get(R.id.fr_bg);
        tvName.setText(tags.get(position));
        // Compared on each bind, so a new selection only appears after the list is redrawn.
        if (currentPosition==position){
            fbg.setVisibility(View.VISIBLE);
            tvName.setTextColor(context.getResources().getColor(R.color.color_333333));
        }else {
            fbg.setVisibility(View.INVISIBLE);
            tvName.setTextColor(context.getResources().getColor(R.color.color_666666));
        }

    }

    /**
     * Only stores the index and asks for no redraw; the caller has to refresh the list.
     */
    public void setCurrentPosition(int     position){
        this.currentPosition=position;
    }
    /**
     * Defaults to 0, so the first tag is highlighted until a selection is set.
     */
    private int currentPosition;
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_mine_all_work_tag;
    }
}
