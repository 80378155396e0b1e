/*
 * Binds DevilActivity's title text, list and back button to views found under a source view, and
 * releases them again in unbind. The one-argument constructor uses the activity window's decor
 * view as the source. The other constructor looks each view up by id through Utils and sends
 * back-button clicks to target.onClick through a debouncing listener. unbind works once; target is
 * cleared, so a second call throws.
 */
package cn.com.wellevia.module.head.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

public class DevilActivity_ViewBinding implements Unbinder {
    private DevilActivity target;

    private View backView;

    public DevilActivity_ViewBinding(DevilActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevilActivity_ViewBinding(final DevilActivity target, View source) {
        this.target = target;

        View view;
        target.tvAppComTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_com_title, "field 'tvAppComTitle'", TextView.class);
        target.devilList = Utils.findRequiredViewAsType(source, R.id.devil_list, "field 'devilList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_app_com_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        DevilActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAppComTitle = null;
        target.devilList = null;

        // Removing the listener drops the anonymous listener's hold on the old target activity.
        backView.setOnClickListener(null);
        backView = null;

    }
}
