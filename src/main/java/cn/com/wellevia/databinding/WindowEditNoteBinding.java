/*
 * Binding for the window_edit_note layout: it holds one final reference per view with an id and a
 * bindable present variable of type EditNoteWindow. The static inflate methods build the view tree
 * and the binding together, while bind wraps a view tree that is already inflated. Two
 * ConstraintLayouts, portrait and landscape, hold the content, and each Ls-prefixed field has an
 * unprefixed field of the same type and suffix, such as etContent and etLsContent. A caller
 * inflates or binds, then calls setPresent so the layout's expressions can read the window.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because setPresent has no body here; inflate and bind hand back a concrete subclass of
 * this type.
 */
public abstract class WindowEditNoteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etLsContent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheckBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLsBg;

  @NonNull
  public final ImageView ivLsCamera;

  @NonNull
  public final ImageView ivLsCheck;

  @NonNull
  public final ImageView ivLsCheckBg;

  @NonNull
  public final ImageView ivLsSection;

  @NonNull
  public final ImageView ivLsShot;

  @NonNull
  public final ImageView ivSection;

  @NonNull
  public final ImageView ivShot;

  @NonNull
  public final ConstraintLayout landscape;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout portrait;

  @NonNull
  public final TextView tvLsSave;

  @NonNull
  public final TextView tvLsSection;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setPresent and read back by getPresent, so it stays null until a present is given.
   */
  @Bindable
  protected cn.com.wellevia.player.window.EditNoteWindow mPresent;

  /**
   * Only the inflate and bind paths call this, passing the views found in the layout;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected WindowEditNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, View divider, EditText etContent, EditText etLsContent, ImageView ivBg, ImageView ivCamera, ImageView ivCheck, ImageView ivCheckBg, ImageView ivClose, ImageView ivLsBg, ImageView ivLsCamera, ImageView ivLsCheck, ImageView ivLsCheckBg, ImageView ivLsSection, ImageView ivLsShot, ImageView ivSection, ImageView ivShot, ConstraintLayout landscape, View line, ConstraintLayout portrait, TextView tvLsSave, TextView tvLsSection, TextView tvSave, TextView tvSection, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.etContent = etContent;
    this.etLsContent = etLsContent;
    this.ivBg = ivBg;
    this.ivCamera = ivCamera;
    this.ivCheck = ivCheck;
    this.ivCheckBg = ivCheckBg;
    this.ivClose = ivClose;
    this.ivLsBg = ivLsBg;
    this.ivLsCamera = ivLsCamera;
    this.ivLsCheck = ivLsCheck;
    this.ivLsCheckBg = ivLsCheckBg;
    this.ivLsSection = ivLsSection;
    this.ivLsShot = ivLsShot;
    this.ivSection = ivSection;
    this.ivShot = ivShot;
    this.landscape = landscape;
    this.line = line;
    this.portrait = portrait;
    this.tvLsSave = tvLsSave;
    this.tvLsSection = tvLsSection;
    this.tvSave = tvSave;
    this.tvSection = tvSection;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete subclass supplies the body; getPresent only returns mPresent, so it shows
   * whatever that body stored.
   */
  public abstract void setPresent(@Nullable cn.com.wellevia.player.window.EditNoteWindow present);

  @Nullable
  public cn.com.wellevia.player.window.EditNoteWindow getPresent() {
    return mPresent;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated tree is added to root,
   * and with false root only supplies the layout parameters.
   */
  @NonNull
  public static WindowEditNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowEditNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged, which is why the shorter overloads are
    // the ones to use.
    return ViewDataBinding.<WindowEditNoteBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.window_edit_note, root, attachToRoot, component);
  }

  @NonNull
  public static WindowEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowEditNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the root element's layout_ attributes get no
    // parent to resolve against; the caller places the returned root view itself.
    return ViewDataBinding.<WindowEditNoteBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.window_edit_note, null, false, component);
  }

  /**
   * For a view already inflated from window_edit_note; no new views are created.
   */
  public static WindowEditNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowEditNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (WindowEditNoteBinding)bind(component, view, cn.com.wellevia.R.layout.window_edit_note);
  }
}
