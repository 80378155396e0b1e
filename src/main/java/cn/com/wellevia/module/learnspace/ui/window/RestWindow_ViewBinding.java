/*
 * Connects RestWindow's annotated fields and its onClick handler to views in the inflated layout.
 * The constructor looks up each id and fails at once if one is missing or has the wrong type. It
 * stores the view in its field and, for clickable views, installs a debouncing listener that
 * forwards the click to target.onClick. unbind reverses this once: it clears the fields, removes
 * the listeners and throws if it is called again.
 */
package cn.com.wellevia.module.learnspace.ui.window;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

public class RestWindow_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private RestWindow target;

    /**
     * These views are kept only so unbind can remove their listeners; close and rest_recoder have
     * no field in RestWindow.
     */
    private View startTimeView;
    private View endTimeView;
    private View commitView;
    private View closeView;
    private View restRecoderView;

    public RestWindow_ViewBinding(RestWindow target, View source) {
        this.target = target;

        View view;
        // The description string ends up in the exception message if the id is missing or cannot
        // be cast.
        view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
        target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", LinearLayout.class);
        startTimeView = view;
        // The debouncing listener folds rapid repeated taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
        target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", LinearLayout.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.leave_day = Utils.findRequiredViewAsType(source, R.id.leave_day, "field 'leave_day'", TextView.class);
        target.surplusDay = Utils.findRequiredViewAsType(source, R.id.leave_surplus_day, "field 'surplusDay'", TextView.class);
        target.restList = Utils.findRequiredViewAsType(source, R.id.rest_list, "field 'restList'", RecyclerView.class);
        target.windowContainer = Utils.findRequiredViewAsType(source, R.id.window_container, "field 'windowContainer'", LinearLayout.class);
        // Close and rest_recoder only get a listener, with nothing assigned on the target.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rest_recoder, "method 'onClick'");
        restRecoderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RestWindow target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the teardown, so any later call sees null and stops at the
        // check above.
        this.target = null;

        target.startTime = null;
        target.endTime = null;
        target.commit = null;
        target.leave_day = null;
        target.surplusDay = null;
        target.restList = null;
        target.windowContainer = null;

        // Removing the listeners drops the anonymous classes that hold a reference to target.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        restRecoderView.setOnClickListener(null);
        restRecoderView = null;
    }

}
