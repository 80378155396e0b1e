/*
 * A base RecyclerView adapter whose subclasses supply only a layout id per view type and a bind
 * callback that works on a ViewHolder view cache. Each row holder wraps its inflated view in a
 * cached ViewHolder. When an AdapterView-style click listener is set, it is wired to each row as
 * that row is bound.
 */
package cn.com.wellevia.framework.common.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AutoRVAdapter extends RecyclerView.Adapter<AutoRVAdapter.RVHolder> {

    private Context context;
    public List<?> list;
    private AdapterView.OnItemClickListener onItemClickListener;

    public AutoRVAdapter(Context context, List<?> list) {
        this.list = list;
        this.context = context;
    }


    @Override
    public RVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // the row itself.
        View itemview = LayoutInflater.from(context).inflate(onCreateViewLayoutID(viewType), parent, false);
        return new RVHolder(itemview);
    }

    @Override
    public void onViewRecycled(@NonNull RVHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RVHolder holder, int position) {
        // The listener is only attached during binding, so rows bound before
        // setOnItemClickListener get it only when they are bound again.
        onBindViewHolder(holder.getViewHolder(), position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> AutoRVAdapter.this.dispatchItemClick(holder, v));
        }
    }

    private void dispatchItemClick(RVHolder holder, View v) {
        // The AdapterView argument is always null. The position is read from the holder when the
        // click happens, not when the row was bound.
        onItemClickListener.onItemClick(null, v, holder.getPosition(), holder.getItemId());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == list ? 0 : list.size();
    }

    public abstract int onCreateViewLayoutID(int viewType);

    /**
     * 界面绑定回调
     */
    public abstract void onBindViewHolder(ViewHolder viewHolder, int position);

    public class RVHolder extends RecyclerView.ViewHolder {

        private ViewHolder viewHolder;

        public RVHolder(@NonNull View itemView) {
            super(itemView);
            // Each row view gets its ViewHolder once, when the holder is created; a holder already
            // stored in the view's tag is reused.
            viewHolder = ViewHolder.getViewHolder(itemView);
        }

        public ViewHolder getViewHolder() {
            return viewHolder;
        }
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
