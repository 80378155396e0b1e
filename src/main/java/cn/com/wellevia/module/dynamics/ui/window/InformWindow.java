/*
 * Shows a bottom action sheet of caller-supplied text items for one resource. Builder creates it
 * through the private constructor, which inflates the view-binding layout, then fills in the id,
 * type, context, listener and child flag. Showing it forces bottom gravity and slides the sheet up
 * after a short delay. Choosing an item closes the sheet and then either opens InformListWindow to
 * pick a report reason, which this class sends through DynamicApi, or calls the matching
 * OnSelectListener method. Cancel or a tap on the surrounding container closes it.
 */
package cn.com.wellevia.module.dynamics.ui.window;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.WindowInformBinding;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.dynamics.ui.adapter.InformAdapter;
import cn.com.wellevia.player.activity.aliplayer.OnClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.norrivio.baselib.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InformWindow extends PopupWindow implements AdapterView.OnItemClickListener, InformListWindow.OnInformListener {

    private InformAdapter adapter;
    private List<String> items = new ArrayList<>();
    private OnSelectListener listener;
    private WindowInformBinding binding;
    /**
     * Id of the item the sheet acts on, passed unchanged to the API and the listener.
     */
    private long informId;
    /**
     * Resource type sent together with informId.
     */
    private int resType;

    /**
     * 用于作为举报窗口的context
     */
    private Context context;

    /**
     * Collects settings and creates the window in build. Context and items must be set, since the
     * constructor inflates with the context and copies the items.
     */
    public static class Builder {
        private Context context;
        private OnSelectListener listener;
        private long informId;
        private int resType;
        private boolean isChild;
        private List<String> items;
        public Builder() {

        }
        public Builder setListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }
        public Builder setResType(int resType) {
            this.resType = resType;
            return this;
        }
        public Builder setInformId(long informId) {
            this.informId = informId;
            return this;
        }
        public Builder setIsChild(boolean isChild) {
            this.isChild = isChild;
            return this;
        }
        public Builder addList(List<String> items) {
            this.items = items;
            return this;
        }
        public InformWindow build() {
            // The constructor needs only context and items. The other fields are assigned after it
            // returns, so nothing in the constructor may rely on them.
            InformWindow window = new InformWindow(context, items);
            window.listener = listener;
            window.informId = informId;
            window.resType = resType;
            window.context = context;
            window.isChild = isChild;
            return window;
        }
    }
    /**
     * When true, a reply passes informId to the listener; otherwise the listener gets 0.
     */
    private boolean isChild;

    private InformWindow(Context context, List<String> items) {
        super(context);
        binding = WindowInformBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        // The items are copied into this window's own list, which both the adapter and onItemClick
        // index.
        this.items.addAll(items);
        adapter = new InformAdapter(context, this.items);
        binding.listView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Cancel unbinds and clears the binding before dismissing. After that, the null checks in
        // showAtLocation and onItemClick skip their work.
        binding.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding != null) {
                    binding.unbind();
                    binding = null;
                }
                dismiss();
            }
        });
        binding.frContainer.setOnClickListener(this::onContainerClick);
    }

    private void onContainerClick(View view) {
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The gravity argument is ignored and BOTTOM is used instead. The sheet is then set to
        // wrap its content and pinned to the bottom before the delayed slide-in.
        super.showAtLocation(parent, Gravity.BOTTOM, x, y);
        if (binding != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.lnInform.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            binding.lnInform.setLayoutParams(params);
            // Runs animateIn 100 ms after the window is shown.
            binding.lnInform.postDelayed(this::animateIn, 100);
        }
    }
    private void animateIn() {
        binding.lnInform.setVisibility(View.VISIBLE);
        // Slides the sheet from 157 dp below its resting place up to 0 over 200 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.lnInform, "translationY", DisplayUtils.dp2px(binding.lnInform.getContext(), 157f), 0f);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    @Override
    public void inform(String reason) {
        // Called by InformListWindow with the chosen reason. Sends informId, resType and the
        // reason, and shows a toast on success.
        DynamicApi.getInstance().inform(informId, resType, reason, InformWindow::onInformSuccess);
    }

    private static void onInformSuccess(JSONObject reply) {
        ToastUtils.showShort("举报成功");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismisses first, then acts on the item text. The item strings must match these cases
        // exactly, and any other text does nothing.
        dismiss();
        String item = items.get(position);
        switch (item) {
            case "举报":
                if (binding != null) {
                    // The reason list is anchored on this sheet's view and reports back through
                    // inform.
                    InformListWindow informListWindow = new InformListWindow(context, this);
                    informListWindow.showAtLocation(binding.lnInform, Gravity.CENTER, 0, 0);
                }
                break;
            case "回复":
                // For a child item the reply targets informId; otherwise answer gets 0.
                if (isChild) {
                    if (listener != null) {
                        listener.answer(informId);
                    }
                    break;
                } else {
                    if (listener != null) {
                        listener.answer(0);
                    }
                }
                break;
            case "删除":
                if (listener != null) {
                    listener.delete(informId, resType);
                }
                break;
            case "编辑":
                if (listener != null) {
                    listener.edit(informId, resType);
                }
                break;
            default:
        }
    }

    /**
     * Only delete must be implemented; answer and edit do nothing by default.
     */
    public interface OnSelectListener {
        default void answer(long informId){};
        void delete(long informId, int resType);
        default void edit(long informId, int resType){};
    }
}
