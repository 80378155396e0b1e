/*
 * Lists DevilByCourse names as a single-choice list. isCheck holds one flag per item at the same
 * index, and each row shows cache_check when its flag is true and grey_circle otherwise. A tap
 * redraws the list with only the tapped row checked, and callers read the choice through
 * getIsCheck.
 */
package cn.com.wellevia.player.adapter;

import android.content.Context;
import android.view.View;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.DevilByCourse;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DevilListAdapter extends AutoRVAdapter {
    private List<DevilByCourse> devils;
    private List<Boolean> isCheck = new ArrayList<>();

    public DevilListAdapter(Context context, List<DevilByCourse> items) {
        super(context, items);
        devils = items;
        // Every item starts unchecked, one false per entry so indexes line up with devils.
        for (DevilByCourse devil : devils) {
            isCheck.add(false);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.getTextView(R.id.name).setText(devils.get(i).getName());
        if (isCheck.get(i)) {
            holder.getImageView(R.id.box).setBackgroundResource(R.mipmap.cache_check);
        } else {
            holder.getImageView(R.id.box).setBackgroundResource(R.mipmap.grey_circle);
        }
        holder.get(R.id.container).setOnClickListener(v -> selectItem(i, v));
    }

    private void selectItem(int i, View v) {
        // Rebuilding every flag instead of flipping one leaves exactly one true: with three items,
        // tapping index 1 gives false, true, false whatever was checked before.
        isCheck.clear();
        for (int j = 0; j < devils.size(); j++) {
            isCheck.add(false);
        }
        isCheck.set(i, true);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so later taps show up in it.
     */
    public List<Boolean> getIsCheck() {
        return isCheck;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_devil_class_list;
    }
}
