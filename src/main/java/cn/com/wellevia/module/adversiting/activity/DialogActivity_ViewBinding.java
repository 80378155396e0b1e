/*
 * Connects DialogActivity's annotated fields to views found under a root view, and sends
 * close-button clicks to its onClick through a debouncing listener. unbind reverses this: it nulls
 * the fields and removes the listener.
 */
package cn.com.wellevia.module.adversiting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  private View consultCloseView;

  public DialogActivity_ViewBinding(DialogActivity target) {
    // This constructor uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public DialogActivity_ViewBinding(final DialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The error
    // message names the field.
    target.consultContainer = Utils.findRequiredViewAsType(source, R.id.consultContainer, "field 'consultContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.consult_close, "field 'consultClose' and method 'onClick'");
    target.consultClose = Utils.castView(view, R.id.consult_close, "field 'consultClose'", ImageView.class);
    consultCloseView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.msgList = Utils.findRequiredViewAsType(source, R.id.msgList, "field 'msgList'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DialogActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultContainer = null;
    target.consultClose = null;
    target.detail = null;
    target.msgList = null;
    target.title = null;
    target.container = null;

    // Removing the listener stops the close view from calling into an activity that has been
    // unbound.
    consultCloseView.setOnClickListener(null);
    consultCloseView = null;
  }
}
