/*
 * Connects MyCouponsActivity's view fields to views found in a root view, and routes clicks on the
 * three tabs, the back button and the redeem button to the activity's onClick. The clickable views
 * are also kept in private fields so that unbind can remove their listeners. unbind nulls the
 * activity's view fields and may run only once. A second call throws.
 */
package cn.com.wellevia.module.mine.coupons.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponsActivity_ViewBinding implements Unbinder {
  private MyCouponsActivity target;

  private View viewBack;

  private View viewExpired;

  private View viewExchangesCoupon;

  private View viewUse;

  private View viewUnUse;

  public MyCouponsActivity_ViewBinding(MyCouponsActivity target) {
    // Uses the window's decor view as the root, so this needs the activity's content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponsActivity_ViewBinding(final MyCouponsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field or method description if the id is missing
    // or has the wrong type.
    target.tvAppComTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_com_title, "field 'tvAppComTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.un_use, "field 'unUse' and method 'onClick'");
    target.unUse = Utils.castView(view, R.id.un_use, "field 'unUse'", TextView.class);
    viewUnUse = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // stops double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use, "field 'use' and method 'onClick'");
    target.use = Utils.castView(view, R.id.use, "field 'use'", TextView.class);
    viewUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expired, "field 'expired' and method 'onClick'");
    target.expired = Utils.castView(view, R.id.expired, "field 'expired'", TextView.class);
    viewExpired = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCoupon = Utils.findRequiredViewAsType(source, R.id.ed_coupon, "field 'edCoupon'", EditText.class);
    target.couponList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'couponList'", RecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", SmartRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // Back and redeem have no activity field; they are held here only so unbind can clear their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_app_com_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchanges_coupon, "method 'onClick'");
    viewExchangesCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCouponsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppComTitle = null;
    target.unUse = null;
    target.use = null;
    target.expired = null;
    target.edCoupon = null;
    target.couponList = null;
    target.load = null;
    target.container = null;

    // Removing listeners drops the callbacks' references to the activity.
    viewUnUse.setOnClickListener(null);
    viewUnUse = null;
    viewUse.setOnClickListener(null);
    viewUse = null;
    viewExpired.setOnClickListener(null);
    viewExpired = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewExchangesCoupon.setOnClickListener(null);
    viewExchangesCoupon = null;
  }
}
