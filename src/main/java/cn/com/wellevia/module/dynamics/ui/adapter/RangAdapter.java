/*
 * Shows ranking sections, one row per RangBean, each with a title, a more button and a horizontal
 * card list. A section's cards come from rangWorks under the bean's value. Tapping more opens
 * RangDetailActivity with that value as type and the bean's name as name.
 */
package cn.com.wellevia.module.dynamics.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ItemRangTitleBinding;
import cn.com.wellevia.module.dynamics.bean.RangBean;
import cn.com.wellevia.module.dynamics.bean.WorksBean;
import cn.com.wellevia.module.dynamics.ui.activity.RangDetailActivity;
import cn.com.wellevia.utils.CustomLinearLayoutManager;
import cn.com.wellevia.utils.QwkUtils;

import com.norrivio.baselib.util.ActivityJumpUtils;

import java.util.List;
import java.util.Map;

public class RangAdapter extends RecyclerView.Adapter<RangAdapter.RangHolder> {
    private Context context;
    private List<RangBean> rangs;
    /**
     * Works per ranking, keyed by RangBean.getValue(); a missing key gives the card adapter a null
     * list.
     */
    private Map<String, List<WorksBean>> rangWorks;

    public RangAdapter(Context context, List<RangBean> rangBeans, Map<String, List<WorksBean>> rangWorks) {

        this.context = context;
        this.rangs = rangBeans;
        this.rangWorks = rangWorks;
    }


    /**
     * 打开详情
     *
     * @param position
     */
    private void openDetail(int position) {
        // The value doubles as the ranking type the detail screen receives.
        String type = rangs.get(position).getValue();
        String title = rangs.get(position).getName();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("name", title);
        ActivityJumpUtils.toActivity(context, RangDetailActivity.class, false, bundle);
    }

    @NonNull
    @Override
    public RangHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RangHolder(LayoutInflater.from(context).inflate(R.layout.item_rang_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RangHolder holder, int position) {
        ItemRangTitleBinding item = holder.binding;
        RangBean bean = rangs.get(position);
        item.tvTitle.setText(bean.getName());
        item.lnMore.setOnClickListener(v -> {
            // The position is captured at bind time, so the listener is replaced on every bind.
            onMoreClick(position, v);
        });


        List<WorksBean> workList = rangWorks.get(bean.getValue());

        // A holder's first bind builds its card adapter and a horizontal layout manager; when the
        // holder is reused it keeps both and only swaps in the new section's works through
        // setData.
        if (holder.cardAdapter == null) {
            holder.cardAdapter = new RangCardAdapter(context, workList);
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            item.listView.setLayoutManager(manager);
            item.listView.setAdapter(holder.cardAdapter);
            QwkUtils.closeDefaultAnimator(item.listView);
        } else {
            holder.cardAdapter.setData(workList);
        }


    }

    /**
     * 查看更多
     *
     * @param position
     * @param v
     */
    private void onMoreClick(int position, View v) {
        openDetail(position);
    }

    @Override
    public int getItemCount() {
        return rangs.size();
    }


    class RangHolder extends RecyclerView.ViewHolder {
        public ItemRangTitleBinding binding;
        /**
         * Card adapter owned by this holder, created on its first bind and reused afterwards.
         */
        public RangCardAdapter cardAdapter;

        public RangHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
