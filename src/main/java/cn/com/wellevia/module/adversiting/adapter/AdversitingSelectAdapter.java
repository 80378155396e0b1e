/*
 * Shows a list of content entries as numbered rows: every row is inflated from one item layout,
 * then gets a 1-based index and that entry's text.
 */
package cn.com.wellevia.module.adversiting.adapter;

import android.content.Context;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.ListAllBean;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;

import java.util.List;

public class AdversitingSelectAdapter extends AutoRVAdapter {
    private Context context;
    /**
     * The same list is handed to the base class, so the rows the base counts and the rows read
     * here by position come from one list.
     */
    private List<ListAllBean.contentsBean> items;

    public AdversitingSelectAdapter(Context context, List<ListAllBean.contentsBean> items) {
        super(context, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_adversiting;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position is zero-based, so the first row shows "1" and the tenth shows "10".
        holder.getTextView(R.id.number).setText(String.valueOf(position+1));
        holder.getTextView(R.id.msg).setText(items.get(position).getContent());
    }
}
