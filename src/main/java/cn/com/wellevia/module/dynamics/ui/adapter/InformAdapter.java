/*
 * Lists plain strings one per row, styling the first row's background and hiding the divider under
 * the last row.
 */
package cn.com.wellevia.module.dynamics.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;

import java.util.List;

public class InformAdapter extends AutoRVAdapter {
    private List<String> items;

    public InformAdapter(Context context, List<String> list) {
        super(context, list);
        this.items = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView view = holder.getTextView(R.id.tv_name);
        View line =holder.get(R.id.line);
        view.setText(items.get(position));
        // The first row gets the bg_white_6 drawable and every other row a plain white background.
        if (position == 0) {
            view.setBackgroundResource(R.drawable.bg_white_6);
        } else {
            view.setBackgroundResource(R.color.white);
        }
        // The divider is hidden on the last row only; in a one-item list that row is both first
        // and last, so it gets both treatments.
        if (position == items.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_inform;
    }
}
