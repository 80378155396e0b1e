/*
 * Lists plain strings as rows from item_search_historys, built on AutoRVAdapter, which receives
 * the same context and list and asks onCreateViewLayoutID for the row layout. Tapping a row's text
 * passes that row's string to search.
 */
package cn.com.wellevia.module.common.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;

import java.util.List;

public class SearchRecAdapter extends AutoRVAdapter {
    private List<String> items;
    private Context context2;

    public SearchRecAdapter(Context context, List<String> ts) {
        super(context, ts);
        // items is the same list handed to the superclass, so binding and getItemCount read the
        // same data.
        items = ts;
        context2 = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = items.get(position);
        TextView textView = holder.getTextView(R.id.tv_name);
        textView.setText(item);
        textView.setOnClickListener(v -> {
            // The position is the one captured at bind time. searchItem looks the string up again
            // in items by that index.
            searchItem(position, v);
        });
    }

    private void searchItem(int position, View v) {
        search(items.get(position));
    }

    public void search(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_search_historys;
    }

}
