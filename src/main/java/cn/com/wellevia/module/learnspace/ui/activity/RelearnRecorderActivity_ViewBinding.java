/*
 * Connects the four view fields and the back button of RelearnRecorderActivity to views found
 * under a root view, and disconnects them again. The one-argument constructor uses the window's
 * decor view as that root. unbind nulls every field and removes the click listener, and a second
 * call throws.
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

public class RelearnRecorderActivity_ViewBinding implements Unbinder {
  private RelearnRecorderActivity target;

  private View backView;

  public RelearnRecorderActivity_ViewBinding(RelearnRecorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelearnRecorderActivity_ViewBinding(final RelearnRecorderActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppComTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_com_title, "field 'tvAppComTitle'", TextView.class);
    target.restList = Utils.findRequiredViewAsType(source, R.id.rest_list, "field 'restList'", RecyclerView.class);
    target.exception = Utils.findRequiredViewAsType(source, R.id.exception, "field 'exception'", ExceptionView.class);
    target.flush = Utils.findRequiredViewAsType(source, R.id.flush, "field 'flush'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_app_com_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops clicks that come in quick succession, so the activity is
    // finished only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RelearnRecorderActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppComTitle = null;
    target.restList = null;
    target.exception = null;
    target.flush = null;

    // Removing the listener drops its reference to the activity held through the captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
