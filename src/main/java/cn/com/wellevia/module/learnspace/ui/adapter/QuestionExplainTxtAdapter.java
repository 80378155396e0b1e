/*
 * Lists explanation titles inside a QuestionAdapter header row and opens ExplainVideoActivity for
 * the one tapped. The owning header holder keeps a single instance and swaps its data through
 * setExplains rather than recreating it. Each swap triggers a full redraw. Each tap passes the
 * explanation id as a string extra named explainId.
 */
package cn.com.wellevia.module.learnspace.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.Explains;
import cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity;

import com.norrivio.baselib.util.ActivityJumpUtils;

import java.util.List;

public class QuestionExplainTxtAdapter extends RecyclerView.Adapter<QuestionExplainTxtAdapter.QuestionExplainTxtHolder> {
    private List<Explains> explains;
    private Context context;

    public QuestionExplainTxtAdapter(Context context, List<Explains> explains) {
        this.explains = explains;
        this.context = context;
    }

    /**
     * Replaces the list reference and refreshes every row. QuestionAdapter calls this when a
     * recycled header is bound to a different album.
     */
    public void setExplains(List<Explains> explains) {
        this.explains = explains;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionExplainTxtHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_explain_txt, parent, false);
        return new QuestionExplainTxtHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionExplainTxtHolder holder, int position) {
        Explains item = explains.get(position);
        // A null entry returns before the title and the click listener are set.
        if (item == null) return;
        holder.titleView.setText(item.getTitle());
        holder.titleView.setOnClickListener(v -> openExplain(item, v));
    }

    private void openExplain( Explains item,View view) {
        Bundle bundle = new Bundle();
        // The id is turned into a string, so the receiving screen reads explainId as a String
        // extra.
        bundle.putString("explainId",""+item.getId());
        ActivityJumpUtils.toActivity(context, ExplainVideoActivity.class,false,bundle);
    }

    @Override
    public int getItemCount() {
        return explains.size();
    }

    class QuestionExplainTxtHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public QuestionExplainTxtHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
