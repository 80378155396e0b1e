/*
 * Shows a full-screen popup that lists four fixed report reasons in a RecyclerView through
 * InformListAdapter. Submitting passes the reason at the adapter's checked position to the
 * OnInformListener and closes the window. Cancel, or a release outside the span from the title's
 * top to the submit button's bottom, closes it without calling the listener.
 */
package cn.com.wellevia.module.dynamics.ui.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.wellevia.R;
import cn.com.wellevia.module.dynamics.ui.adapter.InformListAdapter;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报菜单列表
 */
public class InformListWindow extends PopupWindow {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt)
    TextView bt;
    @BindView(R.id.title)
    TextView title;

    /**
     * Reason texts in display order. The adapter is built from this list, and the checked position
     * it reports is used as an index into it.
     */
    private List<String> reasons;
    private InformListAdapter adapter;
    /**
     * Receives the submitted reason; it must be non-null, because submit calls it without a check.
     */
    private OnInformListener listener;

    private Context context;

    public InformListWindow(Context context, OnInformListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.window_inform_list, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // The window fills the whole screen, so closing on a tap around the card is done in
        // handleTouch and not by the popup itself.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setClippingEnabled(false);
        view.setOnTouchListener((v, event) -> handleTouch(v, event));
        reasons = new ArrayList<>();
        reasons.add("传播广告");
        reasons.add("不友善行为");
        reasons.add("色情暴力等其他违法情况");
        reasons.add("其他原因");
        adapter = new InformListAdapter(context, reasons);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
    }

    /**
     * On a release, closes the window when y is above the title or below the submit button, which
     * bound the visible card. Returns true so every touch on the content is consumed.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int top = title.getTop();
            int bottom = bt.getBottom();
            int y = (int) event.getY();
            if (y < top || y > bottom) {
                dismiss();
            }
        }
        return true;
    }

    @OnClick({R.id.bt, R.id.cacel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt://提交
                // A position greater than the reason count shows a prompt and keeps the window
                // open. Otherwise the reason at that index goes to the listener before the window
                // closes.
                int checkPosition = adapter.getCheckPosition();
                if (checkPosition > reasons.size()) {
                    ToastUtils.showShort("请选择举报理由");
                    return;
                }
                listener.inform(reasons.get(checkPosition));
                dismiss();
                break;
            case R.id.cacel://取消
                dismiss();
                break;
        }
    }

    /**
     * Callback for the submitted reason text; InformWindow implements it to send the report.
     */
    public interface OnInformListener{
        void inform(String reason);
    }
}
