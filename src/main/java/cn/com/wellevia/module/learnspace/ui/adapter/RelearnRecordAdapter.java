/*
 * Lists relearn records in item_relearn rows. Each row shows the date part of the record's
 * creation time and its day count followed by 天.
 */
package cn.com.wellevia.module.learnspace.ui.adapter;

import android.content.Context;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.RebuildRecords;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;

import java.util.List;

/**
 * 重修记录列表
 */
public class RelearnRecordAdapter extends AutoRVAdapter {
    private Context context;
    private List<RebuildRecords> records;

    public RelearnRecordAdapter(Context context, List<RebuildRecords> records) {
        super(context, records);
        this.context = context;
        this.records = records;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_relearn;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the text before the first space of createAt is shown, so a value holding a date and
        // a time displays as just its date.
        String beginDate[] = records.get(position).getCreateAt().split(" ");
        holder.getTextView(R.id.recoder).setText(beginDate[0] );
        holder.getTextView(R.id.day).setText(records.get(position).getDayCount() + "天");

    }
}
