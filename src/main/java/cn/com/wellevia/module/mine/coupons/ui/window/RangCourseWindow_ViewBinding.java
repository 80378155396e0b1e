/*
 * Fills each @BindView field of RangCourseWindow by looking up its id in the inflated view, and
 * routes taps on the close view to onClick. unbind reverses this by nulling those fields and
 * removing the click listener, and it can run only once per binding.
 */
package cn.com.wellevia.module.mine.coupons.ui.window;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

public class RangCourseWindow_ViewBinding implements Unbinder{

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View closeView;

  /**
   * Becomes null on unbind, which marks the binding as already cleared.
   */
  private RangCourseWindow target;

  public RangCourseWindow_ViewBinding(final RangCourseWindow target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.courseList = Utils.findRequiredViewAsType(source, R.id.course_list, "field 'courseList'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    closeView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    // A debouncing listener filters out rapid repeated taps, so onClick does not fire twice for
    // one burst of taps.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RangCourseWindow target = this.target;
    // A second unbind call finds target null and throws instead of silently doing nothing.
    if(target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvFlag = null;
    target.tvCondition = null;
    target.courseTitle = null;
    target.date = null;
    target.msg = null;
    target.courseList = null;
    target.container = null;
    target.progress = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
