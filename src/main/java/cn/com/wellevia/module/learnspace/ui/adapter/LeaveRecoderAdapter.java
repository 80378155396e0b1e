/*
 * Lists leave records, each showing a date range, a day count and a status label. The status is a
 * cancelled label, a finished label, or a clickable cancel action. It is derived from the record's
 * valid flag and from comparing its end time with the current time. Tapping the cancel action
 * reports the row position to the OnItemClickListener supplied at construction.
 */
package cn.com.wellevia.module.learnspace.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.LeaveRecords;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.utils.DayUtil;

import com.norrivio.baselib.listener.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 请假记录列表
 */
public class LeaveRecoderAdapter extends AutoRVAdapter {
    private Context context;
    private List<LeaveRecords> records;
    /**
     * The end-date strings must match this pattern for the status check; a string that doesn't
     * match raises ParseException during binding.
     */
    private SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private OnItemClickListener listener;

    public LeaveRecoderAdapter(Context context, List<LeaveRecords> records, OnItemClickListener listener) {
        super(context, records);
        this.context = context;
        this.records = records;
        this.listener = listener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_leave;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Start and end values are split on spaces and only the part before the first space is
        // shown, so a date-and-time value displays as just its date.
        String beginDate[] = records.get(position).getStartDate().split(" ");
        String endDate[] = records.get(position).getEndDate().split(" ");
        holder.getTextView(R.id.recoder).setText(beginDate[0] + "至" + endDate[0]);
        holder.getTextView(R.id.day).setText(records.get(position).getDayCount() + "天");
        TextView status = holder.getTextView(R.id.status);
        // The listener is cleared first because a recycled status view would otherwise keep the
        // cancel listener of an earlier row.
        status.setOnClickListener(null);
        if(!records.get(position).isValid()){
            status.setText("已取消");
            status.setTextColor(context.getResources().getColor(R.color.color_A8A8A8));
        }else{
            try {
                Date date = dateFormat.parse(records.get(position).getEndDate());
                // A record counts as finished only when its end time is in the past and not on
                // today's date. An end time earlier today still offers cancellation.
                if(!DayUtil.isSameDay(new Date(),date) && new Date().after(date)){
                    status.setText("已完结");
                    status.setTextColor(context.getResources().getColor(R.color.color_A8A8A8));
                }else{
                    status.setText("取消请假");
                    status.setTextColor(context.getResources().getColor(R.color.color_2EB8D0));
                    // The position is stored as the tag and read back in onCancelClick, so the
                    // listener receives the adapter position from bind time.
                    status.setTag(position);
                    status.setOnClickListener(this::onCancelClick);
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

    }

    private void onCancelClick(View view) {
        listener.onItemClick((Integer) view.getTag());

    }
}
