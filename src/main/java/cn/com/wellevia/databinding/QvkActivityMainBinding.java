/*
 * Exposes the main screen's views: a tab row of four LinearLayouts, each paired with a
 * LottieAnimationView, plus a count TextView, a NoScrollViewPager and a guide RelativeLayout. It
 * declares no bindable variables, so the binding only locates views. Static factories either
 * inflate R.layout.qvk_activity_main or bind an existing view inflated from it. All overloads end
 * in ViewDataBinding.inflateInternal or bind with that layout id.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.widget.viewpage.NoScrollViewPager;

import com.airbnb.lottie.LottieAnimationView;

public abstract class QvkActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnFour;

  @NonNull
  public final LinearLayout lnOne;

  @NonNull
  public final LinearLayout lnTab;

  @NonNull
  public final LinearLayout lnThree;

  @NonNull
  public final LinearLayout lnTwo;

  @NonNull
  public final LottieAnimationView lottieFour;

  @NonNull
  public final LottieAnimationView lottieOne;

  @NonNull
  public final LottieAnimationView lottieThree;

  @NonNull
  public final LottieAnimationView lottieTwo;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Views arrive already found by the subclass. This constructor only stores them in the public
   * final fields.
   */
  protected QvkActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnFour, LinearLayout lnOne, LinearLayout lnTab, LinearLayout lnThree,
      LinearLayout lnTwo, LottieAnimationView lottieFour, LottieAnimationView lottieOne,
      LottieAnimationView lottieThree, LottieAnimationView lottieTwo, RelativeLayout rlGuide,
      TextView tvNum, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnFour = lnFour;
    this.lnOne = lnOne;
    this.lnTab = lnTab;
    this.lnThree = lnThree;
    this.lnTwo = lnTwo;
    this.lottieFour = lottieFour;
    this.lottieOne = lottieOne;
    this.lottieThree = lottieThree;
    this.lottieTwo = lottieTwo;
    this.rlGuide = rlGuide;
    this.tvNum = tvNum;
    this.viewPager = viewPager;
  }

  @NonNull
  public static QvkActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QvkActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the new view takes layout params from root but
    // is not added to it.
    return ViewDataBinding.<QvkActivityMainBinding>inflateInternal(inflater, R.layout.qvk_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static QvkActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QvkActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with no attaching, so the top-level view gets no parent layout params.
    return ViewDataBinding.<QvkActivityMainBinding>inflateInternal(inflater, R.layout.qvk_activity_main, null, false, component);
  }

  public static QvkActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QvkActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the lookup builds for this layout id and view.
    return (QvkActivityMainBinding)bind(component, view, R.layout.qvk_activity_main);
  }
}
