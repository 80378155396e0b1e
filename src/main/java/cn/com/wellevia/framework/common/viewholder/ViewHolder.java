/*
 * Caches the child views of one row view by id, so repeated lookups skip findViewById; every typed
 * getter goes through the same cache.
 */
package cn.com.wellevia.framework.common.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder {

    private SparseArray<View> views;
    private View convertView;

    /**
     * create
     */
    public static ViewHolder getViewHolder(View convertView) {
        // Reuses a holder already stored in the view's tag; otherwise it creates one and leaves
        // that holder as the view's tag.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * 私有化构造方法
     */
    private ViewHolder(View convertView) {
        this.convertView = convertView;
        views = new SparseArray<View>();
        convertView.setTag(views);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        // The first lookup of an id searches the row and stores the result, so later calls for
        // that id skip the search. The cast to T is unchecked, so asking for the wrong view type
        // fails in the caller.
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public TextView getTextView(int resId) {
        return get(resId);
    }

    public Button getButton(int resId) {
        return get(resId);
    }

    public ImageView getImageView(int resId) {
        return get(resId);
    }

    public void setTextView(int resId,CharSequence text){
        getTextView(resId).setText(text);
    }

    public RecyclerView getRecyclerViewID(int resId) {
        return get(resId);
    }
}
