/*
 * Renders homework title chips from a QuestionTitleModel list and highlights the chip whose id
 * equals the selected id. setCheck stores a new id and redraws every chip, so the highlight moves
 * to the matching title.
 */
package cn.com.wellevia.module.dynamics.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.dynamics.bean.QuestionTitleModel;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkTitlesAdapter extends AutoRVAdapter {
    private List<QuestionTitleModel> titles;
    private Context context;
    /**
     * Selected title id; it stays 0 until setCheck is called, so before that only a title with id
     * 0 would be highlighted.
     */
    private int checkedId;
    public HomeWorkTitlesAdapter(Context context, List<QuestionTitleModel> list) {
        super(context, list);
        // A null list is replaced by an empty one for local lookups; the base adapter still
        // receives the original argument.
        if (list != null) {
            this.titles=list;
        }else{
            this.titles=new ArrayList<>();
        }
        this.context=context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView textView = holder.getTextView(R.id.tv_title);
        textView.setText(titles.get(position).getSimpleName());
        // Both branches set the background and text colour because holders are reused between
        // selected and unselected titles.
        if (checkedId==titles.get(position).getId()){
            textView.setBackgroundResource(R.drawable.gradient_06d_15);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            textView.setBackgroundResource(R.drawable.white_15);
            textView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_dynamic_homework_title;
    }

    public void setCheck(int checkedId) {
        this.checkedId = checkedId;
        notifyDataSetChanged();
    }
}
