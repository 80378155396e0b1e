/*
 * Single-choice list of strings. Tapping a row's container records its index and redraws every
 * row, so the checked icon moves to that row. getCheckPosition lets the caller read the current
 * choice.
 */
package cn.com.wellevia.module.dynamics.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InformListAdapter extends AutoRVAdapter {
    private List<String> items;
    /**
     * Index of the checked row, compared with each bound position; only taps on a row change it.
     */
    private int checkPosition = 666;

    public InformListAdapter(Context context, List<String> list) {
        super(context, list);
        if (list != null) {
            this.items = list;
        } else {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getTextView(R.id.name).setText(items.get(position));
        if (checkPosition == position) {
            holder.getImageView(R.id.box).setBackgroundResource(R.mipmap.inform_check);
        } else {
            holder.getImageView(R.id.box).setBackgroundResource(R.mipmap.grey_circle);
        }
        // The listener captures this bind's position, so it is set again on every bind to keep it
        // matched to the row.
        holder.get(R.id.container).setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    private void onItemClick(int position, View view) {
        checkPosition = position;
        // A full redraw is needed because both the previously checked row and the new one change
        // their icon.
        notifyDataSetChanged();
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_devil_class_list;
    }
}
