/*
 * Shows each string of a list as the tv_name label of an item_course_flag row; setFlags swaps the
 * list and redraws all rows.
 */
package cn.com.wellevia.player.adapter;

import android.content.Context;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;

import java.util.List;

public class CourseFlagsAdapter extends AutoRVAdapter {

    private List<String> flags;

    public void setFlags(List<String> flags) {
        this.flags = flags;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows whichever list was given last, so that list must not be null.
        return flags.size();
    }

    public CourseFlagsAdapter(Context context, List<String> items) {
        super(context, items);
        this.flags = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.getTextView(R.id.tv_name).setText(flags.get(i));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_course_flag;
    }

}
