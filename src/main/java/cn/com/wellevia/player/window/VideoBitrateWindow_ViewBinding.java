/*
 * Connects a VideoBitrateWindow to its inflated layout. ButterKnife.bind constructs this class,
 * which looks up the container and the three quality views into the window's fields. It attaches a
 * click listener to those three views and to the cancel view, and each listener forwards the
 * clicked view to onClick. unbind reverses this once.
 */
package cn.com.wellevia.player.window;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

public class VideoBitrateWindow_ViewBinding implements Unbinder {
  private VideoBitrateWindow target;

  private View superDefinitionView;

  private View highDefinitionView;

  private View fluencyView;

  /**
   * The cancel view has no field on the window, so this reference is kept only so that unbind can
   * detach its listener.
   */
  private View cancelView;

  public VideoBitrateWindow_ViewBinding(VideoBitrateWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id throws during binding instead of leaving a field null.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.super_definition, "field 'superDefinition' and method 'onClick'");
    target.superDefinition = Utils.castView(view, R.id.super_definition, "field 'superDefinition'", TextView.class);
    superDefinitionView = view;
    // Passing p0 lets the single onClick method switch on the view id to tell the options apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_definition, "field 'highDefinition' and method 'onClick'");
    target.highDefinition = Utils.castView(view, R.id.high_definition, "field 'highDefinition'", TextView.class);
    highDefinitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fluency, "field 'fluency' and method 'onClick'");
    target.fluency = Utils.castView(view, R.id.fluency, "field 'fluency'", TextView.class);
    fluencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cacel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoBitrateWindow target = this.target;
    // Calling unbind a second time throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.superDefinition = null;
    target.highDefinition = null;
    target.fluency = null;

    // Listeners are removed so the views no longer call back into the window after unbinding.
    superDefinitionView.setOnClickListener(null);
    superDefinitionView = null;
    highDefinitionView.setOnClickListener(null);
    highDefinitionView = null;
    fluencyView.setOnClickListener(null);
    fluencyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
