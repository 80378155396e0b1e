/*
 * A full-screen popup that lists string options above a cancel button, optionally dimming the
 * window behind it. The constructor inflates a data-binding layout and fills a RecyclerView
 * adapter from the varargs. Tapping the outer container only dismisses. Cancel dismisses and then
 * calls cacel, and an item tap calls onItemClick with its index and then dismisses. Every
 * dismissal, whatever its cause, runs QwkUtils.hideWindowBg, even when isShowBg was false. The
 * listener methods have empty defaults, so callers override only the ones they need.
 */
package cn.com.wellevia.window;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.WindowBottomBinding;
import cn.com.wellevia.utils.QwkUtils;

public class BottomWindow extends PopupWindow {

    private static void restoreBackground(Context context) {
        QwkUtils.hideWindowBg(context);
    }

    private BottomItemClickListener clickListener;

    public BottomWindow(Context context, boolean isShowBg, BottomItemClickListener listener, String... array) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With clipping off and both dimensions set to MATCH_PARENT, the popup may extend past the
        // screen bounds.
        setClippingEnabled(false);
        setBackgroundDrawable(new BitmapDrawable());
        if (isShowBg) {
            QwkUtils.showWindowBg(context);
        }
        //设置动画
        setAnimationStyle(R.style.window_animation);
        WindowBottomBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.window_bottom, null, false);
        setContentView(binding.getRoot());
        // The transition is begun before the list becomes visible, so that visibility change is
        // animated.
        TransitionManager.beginDelayedTransition(binding.listView);
        binding.listView.setVisibility(View.VISIBLE);
        clickListener = listener;
        binding.listView.setAdapter(new BottomAdapter(array));
        binding.container.setOnClickListener(this::dismissOnClick);
        binding.tvCacel.setOnClickListener(view -> onCancelClick(listener, view));
        // Runs on every dismiss path, including the container tap, which calls no listener method.
        setOnDismissListener(() -> restoreBackground(context));
    }

    private void dismissOnClick(View v) {
        dismiss();
    }

    /**
     * Dismisses first, then notifies; a null listener still closes the popup.
     */
    private void onCancelClick(BottomItemClickListener listener, View view) {
        dismiss();
        if (listener != null) {
            listener.cacel();
        }
    }

    class BottomAdapter extends RecyclerView.Adapter<BottomAdapter.BottomHolder> {

        private String[] items;

        public BottomAdapter(String[] array) {
            this.items = array;
        }

        @NonNull
        @Override
        public BottomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BottomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_window, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BottomHolder holder, int position) {
            TextView textView = holder.itemView.findViewById(R.id.tv_name);
            textView.setText(items[position]);
            // The lambda captures the position at bind time, so each row reports the index it was
            // bound with.
            textView.setOnClickListener(view -> handleItemClick(position, view));
        }

        /**
         * Notifies with the index before dismissing; with no listener, the tap only closes the
         * popup.
         */
        private void handleItemClick(int position, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
            dismiss();
        }

        @Override
        public int getItemCount() {
            // One row per varargs string; passing none gives an empty list with only the cancel
            // button.
            return items.length;
        }

        class BottomHolder extends RecyclerView.ViewHolder {

            public BottomHolder(View itemView) {
                super(itemView);
            }
        }
    }

    public interface BottomItemClickListener {

        /**
         * 点击回调
         *
         * @param position position
         */
        default void onItemClick(int position) {
        }

        /**
         * 点击取消
         */
        default void cacel() {
        }

    }

}
