/*
 * Gives typed access to the thirteen views of the item_question_album layout, and provides static
 * ways to get such a binding, either by inflating the layout or by attaching to a view already
 * built from it. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout id. Both bind overloads end in the base bind call, so the data binding runtime picks the
 * concrete subclass that looks up the views. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuestionAlbumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView explainList;

  @NonNull
  public final ImageView imHead;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final View line;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewScore;

  /**
   * The fields are final, so a subclass must supply every view here, in exactly this parameter
   * order. The base class first receives the component, the root and the count of observed local
   * fields.
   */
  protected ItemQuestionAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView explainList, ImageView imHead, ImageView ivWork, View line, LottieAnimationView lottie, View topSpace, TextView tvDate, TextView tvLikeCount, TextView tvName, TextView tvScore, TextView tvTitle, View viewScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.explainList = explainList;
    this.imHead = imHead;
    this.ivWork = ivWork;
    this.line = line;
    this.lottie = lottie;
    this.topSpace = topSpace;
    this.tvDate = tvDate;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.viewScore = viewScore;
  }

  @NonNull
  public static ItemQuestionAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is not null, the inflater uses it to build layout params for the inflated root
    // view, even if attachToRoot is false.
    return ViewDataBinding.<ItemQuestionAlbumBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_question_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root gets no parent layout params until
    // a caller adds it somewhere.
    return ViewDataBinding.<ItemQuestionAlbumBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_question_album, null, false, component);
  }

  public static ItemQuestionAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id makes the runtime build the binding class registered for
    // item_question_album. The cast holds only for a view inflated from that layout.
    return (ItemQuestionAlbumBinding)bind(component, view, cn.com.wellevia.R.layout.item_question_album);
  }
}
