/*
 * Binds MyDynamicFragment's three view fields to views found by id in the given root view, and
 * each lookup requires a view of the stated type. The fields are cleared again on unbind.
 */
package cn.com.wellevia.module.mine.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDynamicFragment_ViewBinding implements Unbinder {
  private MyDynamicFragment target;

  public MyDynamicFragment_ViewBinding(MyDynamicFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.exception = Utils.findRequiredViewAsType(source, R.id.container, "field 'exception'", FrameLayout.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyDynamicFragment target = this.target;
    // A second unbind fails, because the first one dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's callbacks detect that its views are gone.
    target.listView = null;
    target.exception = null;
    target.load = null;
  }
}
