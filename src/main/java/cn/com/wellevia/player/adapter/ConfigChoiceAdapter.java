/*
 * Shows a list of option strings, tinting the row whose index equals the stored position with
 * color_2EB8D0 and every other row white. A tap passes the row's index to the listener: to
 * changeSpeed when isSpeed(true) was last set, and to changeBitrate otherwise. setPosition only
 * stores the index, so the highlight moves the next time rows are bound, for example after
 * setParams.
 */
package cn.com.wellevia.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;

import java.util.List;

public class ConfigChoiceAdapter extends AutoRVAdapter {
    private List<String> params;
    private Context context;
    private OnParamChoiceListener listener;
    private boolean speedMode;

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Starts at 0, so the first row is highlighted until setPosition is called.
     */
    private int position;

    public ConfigChoiceAdapter(Context context, List<String> params, OnParamChoiceListener listener) {
        super(context, params);
        this.params = params;
        this.context = context;
        this.listener = listener;
    }

    public void setParams(List<String> params) {
        this.params = params;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // params must not be null here, whether it came from the constructor or from setParams.
        return params.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        TextView tv = holder.getTextView(R.id.tv_params);
        tv.setText(params.get(i));
        int color = context.getResources().getColor(R.color.white);
        if (i == position) {
            color = context.getResources().getColor(R.color.color_2EB8D0);
        }
        tv.setTextColor(color);
        // The lambda captures the index bound now, so a row bound at index 1 reports 1 until it is
        // bound again.
        holder.get(R.id.container).setOnClickListener(v -> selectParam(i, v));
    }

    private void selectParam(int i, View v) {
        if (speedMode) {
            listener.changeSpeed(i);
        } else {
            listener.changeBitrate(i);
        }
    }

    public int getCurrentPosition() {
        return position;
    }

    public void isSpeed(boolean speedMode) {
        this.speedMode = speedMode;
    }

    public interface OnParamChoiceListener {
        void changeBitrate(int pos);

        void changeSpeed(int pos);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_video_params;
    }
}
