/*
 * Connects LeaveManagerActivity's annotated fields to views found by id and routes clicks on five
 * views to its onClick. Each lookup throws if the id is missing, naming the field in the message.
 * Every click listener is a debouncing wrapper around target.onClick. unbind() reverses the work:
 * it clears the target's view fields, detaches every listener and drops all held references, and
 * it may be called only once.
 */
package cn.com.wellevia.module.learnspace.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

public class LeaveManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held only to clear it in unbind; null afterwards marks the bindings as released.
   */
  private LeaveManagerActivity target;

  /**
   * Views with listeners are kept separately so unbind can detach them even though the back button
   * has no field on the target.
   */
  private View commitView;

  private View startTimeView;

  private View endTimeView;

  private View rightView;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public LeaveManagerActivity_ViewBinding(LeaveManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveManagerActivity_ViewBinding(final LeaveManagerActivity target, View source) {
    this.target = target;

    View view;
    // Plain display views are looked up and cast in one step, while views that also take clicks
    // are found, cast and then given a listener.
    target.tvAppComTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_com_title, "field 'tvAppComTitle'", TextView.class);
    target.countDay = Utils.findRequiredViewAsType(source, R.id.countDay, "field 'countDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    // The debouncing wrapper passes the clicked view on, so onClick can tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allLeaveDay = Utils.findRequiredViewAsType(source, R.id.allLeaveDay, "field 'allLeaveDay'", TextView.class);
    target.restLeaveDay = Utils.findRequiredViewAsType(source, R.id.restLeaveDay, "field 'restLeaveDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_app_com_right, "field 'ivAppComRight' and method 'onClick'");
    target.ivAppComRight = Utils.castView(view, R.id.tv_app_com_right, "field 'ivAppComRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is only wired to onClick and never stored on the target, which is why
    // backView alone tracks it.
    view = Utils.findRequiredView(source, R.id.iv_app_com_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LeaveManagerActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the target's view references; any later use of them in the
    // activity would throw a NullPointerException.
    target.tvAppComTitle = null;
    target.countDay = null;
    target.commit = null;
    target.startTime = null;
    target.endTime = null;
    target.allLeaveDay = null;
    target.restLeaveDay = null;
    target.ivAppComRight = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
