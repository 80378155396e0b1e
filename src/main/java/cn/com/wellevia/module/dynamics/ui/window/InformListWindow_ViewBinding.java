/*
 * Binds InformListWindow's list, submit button and title to its fields and routes clicks on the
 * submit and cancel views to its onViewClicked, in the form ButterKnife uses for its bindings. bt
 * is both a field and a click target, so it is looked up once and then cast. unbind clears the
 * fields and listeners and throws on a repeated call.
 */
package cn.com.wellevia.module.dynamics.ui.window;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

public class InformListWindow_ViewBinding implements Unbinder {

    private InformListWindow target;

    /**
     * Views kept so unbind can detach their click listeners.
     */
    private View btView;
    private View cancelView;

    public InformListWindow_ViewBinding(InformListWindow target, View view) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        // Looked up once, with a message naming both uses, then cast to TextView for the field.
        View view1 = Utils.findRequiredView(view, R.id.bt, "field 'bt' and method 'onViewClicked'");
        target.bt = Utils.castView(view1, R.id.bt, "field 'bt'", TextView.class);
        btView = view1;
        // Debounced, so quick repeat taps do not submit more than once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // cacel is the layout id of the cancel view; it only gets a listener and has no field.
        view1 = Utils.findRequiredView(view, R.id.cacel, "method 'onViewClicked'");
        cancelView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InformListWindow target = this.target;
        // Throws when the bindings have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.bt = null;
        target.title = null;

        // Detaches the listeners, which hold a reference to target.
        btView.setOnClickListener(null);
        btView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
