/*
 * Exposes the views of the leaderboard layout as typed fields and offers static factories that
 * inflate that layout or attach to a view already inflated from it. Each inflate or bind variant
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * variant that takes one. Only those component-taking variants name R.layout.fragment_leaderboard.
 * The concrete subclass supplies the field values through the protected constructor, which hands
 * its first three arguments to ViewDataBinding before storing the views.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

public abstract class FragmentLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout exception;

  @NonNull
  public final RadioButton rbAddUp;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup rgLearning;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLeaderboardName;

  /**
   * The subclass calls this with views it has already found and cast; _localFieldCount tells
   * ViewDataBinding how many observable fields it will track, and the subclass passes zero.
   */
  protected FragmentLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout exception, RadioButton rbAddUp, RadioButton rbWeek, RadioGroup rgLearning,
      RecyclerView rvList, TextView tvLeaderboardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exception = exception;
    this.rbAddUp = rbAddUp;
    this.rbWeek = rbWeek;
    this.rgLearning = rgLearning;
    this.rvList = rvList;
    this.tvLeaderboardName = tvLeaderboardName;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned binding's root view itself.
    return ViewDataBinding.<FragmentLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view carries no parent layout parameters
    // until the caller places it.
    return ViewDataBinding.<FragmentLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_leaderboard, null, false, component);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated fragment_leaderboard layout,
    // since the layout id picks the binding class.
    return (FragmentLeaderboardBinding)bind(component, view, R.layout.fragment_leaderboard);
  }
}
