/*
 * Connects LeaveRecorderActivity's annotated view fields and its back-button handler to views
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root, so it needs the content view to be set already. unbind is meant
 * to run once; a second call throws IllegalStateException.
 */
package cn.com.wellevia.module.learnspace.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

import com.norrivio.baselib.widget.ExceptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaveRecorderActivity_ViewBinding implements Unbinder {
  private LeaveRecorderActivity target;

  private View backView;

  public LeaveRecorderActivity_ViewBinding(LeaveRecorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveRecorderActivity_ViewBinding(final LeaveRecorderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // the error message.
    target.tvAppComTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_com_title, "field 'tvAppComTitle'", TextView.class);
    target.restList = Utils.findRequiredViewAsType(source, R.id.rest_list, "field 'restList'", RecyclerView.class);
    target.exception = Utils.findRequiredViewAsType(source, R.id.exception, "field 'exception'", ExceptionView.class);
    target.flush = Utils.findRequiredViewAsType(source, R.id.flush, "field 'flush'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_app_com_back, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    backView = view;
    // The debouncing listener folds rapid repeated clicks into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveRecorderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call reaches the guard above.
    this.target = null;

    target.tvAppComTitle = null;
    target.restList = null;
    target.exception = null;
    target.flush = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
