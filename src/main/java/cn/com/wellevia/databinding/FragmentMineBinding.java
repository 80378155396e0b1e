/*
 * Gives typed access to the views of the fragment_mine layout plus one bindable MineFragment
 * presenter, so callers use fields instead of findViewById. The inflate overloads build a new view
 * tree from R.layout.fragment_mine, and the bind overloads wrap a tree that already exists. Each
 * overload without a component argument adds DataBindingUtil.getDefaultComponent() and forwards to
 * its deprecated twin. The class is abstract, so the object returned is a subclass that implements
 * setPresenter.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.module.mine.ui.fragment.MineFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLearningFootprint;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSubmitHomework;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llObservable;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llWork;

  /**
   * Typed as SmartRefreshLayout rather than a platform view, so callers reach its refresh API
   * without a cast.
   */
  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlCache;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlMailbox;

  @NonNull
  public final RelativeLayout rlNotes;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final RelativeLayout rlShar;

  @NonNull
  public final RelativeLayout rlSpecialCourse;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvHomepage;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvObservableCount;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvWorkCount;

  @NonNull
  public final ImageView viewBg;

  @Bindable
  protected MineFragment mPresenter;

  /**
   * Arguments come in the same alphabetical order as the fields. Many share a type, so swapping
   * two, such as card1 and card2, still compiles but points each field at the other view.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card1, CardView card2, ImageView ivHead, ImageView ivLearningFootprint,
      ImageView ivMsg, ImageView ivNews, ImageView ivSetting, ImageView ivSubmitHomework,
      ImageView ivVip, LinearLayout llFans, LinearLayout llLike, LinearLayout llObservable,
      LinearLayout llQuestion, LinearLayout llWork, SmartRefreshLayout load,
      RelativeLayout rlAbout, RelativeLayout rlCache, RelativeLayout rlCollect,
      RelativeLayout rlCoupon, RelativeLayout rlCourse, RelativeLayout rlHelp,
      RelativeLayout rlMailbox, RelativeLayout rlNotes, RelativeLayout rlOrder,
      RelativeLayout rlScore, RelativeLayout rlShar, RelativeLayout rlSpecialCourse,
      TextView tvFansCount, TextView tvHomepage, TextView tvLikeCount, TextView tvLogin,
      TextView tvName, TextView tvObservableCount, TextView tvQuestionCount, TextView tvWorkCount,
      ImageView viewBg) {
    // Java requires this call first; it hands the component, root view and observable field count
    // to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.card2 = card2;
    this.ivHead = ivHead;
    this.ivLearningFootprint = ivLearningFootprint;
    this.ivMsg = ivMsg;
    this.ivNews = ivNews;
    this.ivSetting = ivSetting;
    this.ivSubmitHomework = ivSubmitHomework;
    this.ivVip = ivVip;
    this.llFans = llFans;
    this.llLike = llLike;
    this.llObservable = llObservable;
    this.llQuestion = llQuestion;
    this.llWork = llWork;
    this.load = load;
    this.rlAbout = rlAbout;
    this.rlCache = rlCache;
    this.rlCollect = rlCollect;
    this.rlCoupon = rlCoupon;
    this.rlCourse = rlCourse;
    this.rlHelp = rlHelp;
    this.rlMailbox = rlMailbox;
    this.rlNotes = rlNotes;
    this.rlOrder = rlOrder;
    this.rlScore = rlScore;
    this.rlShar = rlShar;
    this.rlSpecialCourse = rlSpecialCourse;
    this.tvFansCount = tvFansCount;
    this.tvHomepage = tvHomepage;
    this.tvLikeCount = tvLikeCount;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvObservableCount = tvObservableCount;
    this.tvQuestionCount = tvQuestionCount;
    this.tvWorkCount = tvWorkCount;
    this.viewBg = viewBg;
  }

  public abstract void setPresenter(@Nullable MineFragment presenter);

  /**
   * Reads the field directly, so it returns null before any presenter has been set.
   */
  @Nullable
  public MineFragment getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false the parent only lends layout params and the caller adds the returned
   * root itself; with true the inflater adds the root to the parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Names the fixed layout id R.layout.fragment_mine, which is what ties this binding to that one
   * layout for inflation.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the path below passes a null root and false, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere; the view should be the root of fragment_mine, since the
   * layout id passed on is fixed.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the downcast; the layout id tells the component
    // which binding to build.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
