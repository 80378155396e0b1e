/*
 * Holds typed references to the views of the item_homework_adapter layout: three text views
 * (number, description, detail) and three CardViews, each wrapping an ImageView. The layout
 * declares no variables, so callers fill every view through these fields. Instances come from the
 * static inflate or bind factories, which pass the layout resource to ViewDataBinding and return
 * the concrete subclass it builds.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class ItemHomeworkAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardOne;

  /**
   * The spelling cardThrid, like ivThrid, follows the layout ids card_thrid and iv_thrid, so
   * renaming either field means renaming the id as well.
   */
  @NonNull
  public final CardView cardThrid;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThrid;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNumber;

  /**
   * Parameters are in alphabetical order, not layout order; the subclass must pass its slots to
   * match, and each view is stored once.
   */
  protected ItemHomeworkAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardOne, CardView cardThrid, CardView cardTwo, ImageView ivOne, ImageView ivThrid,
      ImageView ivTwo, TextView tvDesc, TextView tvDetail, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOne = cardOne;
    this.cardThrid = cardThrid;
    this.cardTwo = cardTwo;
    this.ivOne = ivOne;
    this.ivThrid = ivThrid;
    this.ivTwo = ivTwo;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvNumber = tvNumber;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemHomeworkAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeworkAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkAdapterBinding>inflateInternal(inflater, R.layout.item_homework_adapter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached.
   */
  @NonNull
  public static ItemHomeworkAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeworkAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkAdapterBinding>inflateInternal(inflater, R.layout.item_homework_adapter, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_homework_adapter; the two-argument form casts the base
   * result to this type.
   */
  @NonNull
  public static ItemHomeworkAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeworkAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeworkAdapterBinding)bind(component, view, R.layout.item_homework_adapter);
  }
}
