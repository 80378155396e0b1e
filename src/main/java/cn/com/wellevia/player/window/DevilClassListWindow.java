/*
 * Shows a full-screen popup that lists DevilByCourse entries in a vertical RecyclerView through
 * DevilListAdapter, with a title above the list and a confirm button below it. The constructor
 * inflates the layout, binds the three views through ButterKnife, configures the window and
 * attaches the adapter. A touch above the title or below the button dismisses the popup. The
 * button opens a confirm-order web page for every checked course and then dismisses.
 */
package cn.com.wellevia.player.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import cn.com.wellevia.api.bean.DevilByCourse;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.player.adapter.DevilListAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.norrivio.baselib.api.WebUrl;

import java.util.List;

public class DevilClassListWindow extends PopupWindow {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt)
    TextView bt;
    @BindView(R.id.title)
    TextView title;
    private Context            context;
    private DevilListAdapter   adapter;
    /**
     * onClick uses this list to turn a checked adapter position back into a course id, so its
     * indices must line up with the adapter's check flags.
     */
    private List<DevilByCourse> courses;

    public DevilClassListWindow(Context context, List<DevilByCourse> courses) {
        super(context);
        this.context = context;
        this.courses = courses;
        View view = LayoutInflater.from(context).inflate(R.layout.window_devil_list, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparents)));
        setClippingEnabled(false);
        view.setOnTouchListener((v, event) -> dismissOnOutsideTouch(v, event));
        adapter = new DevilListAdapter(context, courses);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);

    }

    /**
     * Only ACTION_UP is judged, against the title's top and the button's bottom; with top 400 and
     * bottom 1200, a tap at y 300 dismisses while a tap at y 800 keeps the window. Every touch is
     * consumed.
     */
    private boolean dismissOnOutsideTouch(View v, MotionEvent event) {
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

    @OnClick(R.id.bt)
    public void onClick() {
        // Index i of isCheck refers to courses.get(i): two checked courses start two WebActivity
        // pages, and none checked just dismisses.
        List<Boolean> isCheck = adapter.getIsCheck();
        for (int i = 0; i < isCheck.size(); i++) {
            if (isCheck.get(i)) {
                // ":id" and ":type" are placeholders in the confirm-order template, filled with
                // the course id and the fixed type "10".
                String url = WebUrl.INSTANCE.getConfirmOrder().replace(":id", String.valueOf(courses.get(i).getId())).replace(":type", "10");
                Bundle bundle = new Bundle();
                bundle.putString("web_url", url);
                bundle.putString("web_title", url);
                ActivityUtils.startActivity(bundle, WebActivity.class);
            }
        }
        dismiss();
    }
}
