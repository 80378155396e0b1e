/*
 * Binds a list of school classes to a RecyclerView, showing each class's name in an item_tag_class
 * row; setData swaps in a new list and redraws every row.
 */
package cn.com.wellevia.module.dynamics.ui.adapter;

import android.content.Context;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.common.viewholder.AutoRVAdapter;
import cn.com.wellevia.framework.common.viewholder.ViewHolder;
import cn.com.wellevia.module.dynamics.bean.WorksBean;

import java.util.List;

public class TagClassAdapter extends AutoRVAdapter {
    /**
     * getItemCount and onBindViewHolder both read this list, so it must stay non-null; the
     * constructor and setData are its only writers.
     */
    private List<WorksBean.SchoolClass> classes;

    public void setData(List<WorksBean.SchoolClass> classes) {
        this.classes = classes;
        notifyDataSetChanged();
    }

    public TagClassAdapter(Context context, List<WorksBean.SchoolClass> schoolClasses) {
        super(context, schoolClasses);
        classes = schoolClasses;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int postion) {
        holder.getTextView(R.id.tv_name).setText(classes.get(postion).getName());
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public int onCreateViewLayoutID(int i) {
        return R.layout.item_tag_class;
    }
}
