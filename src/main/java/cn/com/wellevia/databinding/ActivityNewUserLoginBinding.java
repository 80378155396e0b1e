/*
 * Holds the views of the new-user login layout as public final fields and offers the entry points
 * that inflate that layout or attach to a view already inflated from it. The fields are filled
 * once through the protected constructor, which a subclass calls with views it has located in the
 * tree, so the subclass must pass them in the order the constructor declares. Every inflate
 * overload ends in inflateInternal with the login layout id, and both bind overloads resolve a
 * binding for an existing view of that layout. The overloads without a component argument use the
 * default component from DataBindingUtil.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityNewUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final RelativeLayout rlComplete;

  @NonNull
  public final RelativeLayout rlRegister;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * The _localFieldCount value tells the parent how many observable fields it must track. Each
   * view argument is stored unchanged, so a view passed in the wrong position ends up in the wrong
   * field, or fails the subclass's cast with a ClassCastException if the types differ.
   */
  protected ActivityNewUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ConstraintLayout clContent, ConstraintLayout clTab, EditText edtCode,
      EditText edtPhone, ImageView iv2, ImageView ivBack, ImageView ivCard1,
      LinearLayout llContent1, LinearLayout llContent2, RelativeLayout rlComplete,
      RelativeLayout rlRegister, RecyclerView rv, TextView tvAreaCode, TextView tvCode,
      TextView tvPrivacy, TextView tvSkip, TextView tvTab1, TextView tvTab2, TextView tvTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.clContent = clContent;
    this.clTab = clTab;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.iv2 = iv2;
    this.ivBack = ivBack;
    this.ivCard1 = ivCard1;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.rlComplete = rlComplete;
    this.rlRegister = rlRegister;
    this.rv = rv;
    this.tvAreaCode = tvAreaCode;
    this.tvCode = tvCode;
    this.tvPrivacy = tvPrivacy;
    this.tvSkip = tvSkip;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static ActivityNewUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewUserLoginBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_new_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the tree detached, with no layout parameters taken
    // from a parent.
    return ViewDataBinding.<ActivityNewUserLoginBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_new_user_login, null, false, component);
  }

  public static ActivityNewUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewUserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewUserLoginBinding)bind(component, view, cn.com.wellevia.R.layout.activity_new_user_login);
  }
}
