/*
 * Holds the views of the item_article layout: a LinearLayout, an ImageView and three TextViews,
 * each in a final field. The inflate overloads build that layout, and bind wraps an existing
 * instance of it. ViewDataBinding picks the concrete subclass in both paths, and that subclass's
 * constructor supplies the views. The short overloads add DataBindingUtil's default component and
 * call the deprecated component-taking forms.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemArticleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemArticle;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views from the subclass and assigns each to its field exactly once.
   */
  protected ItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemArticle, ImageView ivArticle, TextView tvCount, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemArticle = itemArticle;
    this.ivArticle = ivArticle;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * root provides layout parameters, and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_article, root, attachToRoot, component);
  }

  /**
   * With a null parent and no attach, the item view comes back standalone.
   */
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_article, null, false, component);
  }

  /**
   * Only valid for views inflated from item_article, since the library's result is cast to this
   * binding.
   */
  public static ItemArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArticleBinding)bind(component, view, cn.com.wellevia.R.layout.item_article);
  }
}
