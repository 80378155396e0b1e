/*
 * Connects a DevilClassListWindow to its inflated layout. ButterKnife.bind constructs this class,
 * which looks up the required list, button and title views, stores them in the window's fields and
 * routes button clicks to onClick; unbind later clears all of it.
 */
package cn.com.wellevia.player.window;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

public class DevilClassListWindow_ViewBinding implements Unbinder {
  private DevilClassListWindow target;

  private View btView;

  public DevilClassListWindow_ViewBinding(DevilClassListWindow target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onClick'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", TextView.class);
    btView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has
    // finished, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    DevilClassListWindow target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.bt = null;
    target.title = null;

    btView.setOnClickListener(null);
    btView = null;
  }
}
