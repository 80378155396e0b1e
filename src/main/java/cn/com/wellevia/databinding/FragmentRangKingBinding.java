/*
 * Holds typed references to the views of the fragment_rang_king layout, along with static
 * factories that create a binding for that layout. The factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call the
 * ViewDataBinding base, using inflateInternal to build a new view tree or bind to wrap an existing
 * one. The RangViewModel is held in mViewModel: setViewModel is left abstract, and getViewModel
 * returns the current field value.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.module.dynamics.ui.viewmodel.RangViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentRangKingBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardFlag;

    @NonNull
    public final FrameLayout exception;

    @NonNull
    public final ConstraintLayout first;

    @NonNull
    public final SmartRefreshLayout fresh;

    @NonNull
    public final RecyclerView groupList;

    @NonNull
    public final ImageView ivAvatarFirst;

    @NonNull
    public final ImageView ivAvatarSecond;

    @NonNull
    public final ImageView ivAvatarThird;

    @NonNull
    public final RecyclerView rangList;

    @NonNull
    public final ConstraintLayout second;

    @NonNull
    public final CardView self;

    /**
     * A ViewStubProxy wraps a ViewStub whose content exists only once the stub is inflated, so the
     * view behind this field may be absent until then.
     */
    @NonNull
    public final ViewStubProxy stubGroup;

    @NonNull
    public final ViewStubProxy stubRang;

    @NonNull
    public final ConstraintLayout third;

    @NonNull
    public final TextView tvAccumulation;

    @NonNull
    public final TextView tvCountFirst;

    @NonNull
    public final TextView tvCountSecond;

    @NonNull
    public final TextView tvCountThird;

    @NonNull
    public final TextView tvNameFirst;

    @NonNull
    public final TextView tvNameSecond;

    @NonNull
    public final TextView tvNameThird;

    @NonNull
    public final TextView tvWeek;

    @Bindable
    protected RangViewModel mViewModel;

    /**
     * The first three arguments go straight to the ViewDataBinding base, and the rest are view
     * references stored one-to-one in the matching fields.
     */
    protected FragmentRangKingBinding(Object _bindingComponent, View _root, int _localFieldCount,
          CardView cardFlag, FrameLayout exception, ConstraintLayout first, SmartRefreshLayout fresh,
          RecyclerView groupList, ImageView ivAvatarFirst, ImageView ivAvatarSecond,
          ImageView ivAvatarThird, RecyclerView rangList, ConstraintLayout second, CardView self,
          ViewStubProxy stubGroup, ViewStubProxy stubRang, ConstraintLayout third,
          TextView tvAccumulation, TextView tvCountFirst, TextView tvCountSecond,
          TextView tvCountThird, TextView tvNameFirst, TextView tvNameSecond,
          TextView tvNameThird, TextView tvWeek) {
        // The base constructor must run first, because Java requires it before any field
        // assignment in this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFlag = cardFlag;
        this.exception = exception;
        this.first = first;
        this.fresh = fresh;
        this.groupList = groupList;
        this.ivAvatarFirst = ivAvatarFirst;
        this.ivAvatarSecond = ivAvatarSecond;
        this.ivAvatarThird = ivAvatarThird;
        this.rangList = rangList;
        this.second = second;
        this.self = self;
        this.stubGroup = stubGroup;
        this.stubRang = stubRang;
        this.third = third;
        this.tvAccumulation = tvAccumulation;
        this.tvCountFirst = tvCountFirst;
        this.tvCountSecond = tvCountSecond;
        this.tvCountThird = tvCountThird;
        this.tvNameFirst = tvNameFirst;
        this.tvNameSecond = tvNameSecond;
        this.tvNameThird = tvNameThird;
        this.tvWeek = tvWeek;
    }

    public abstract void setViewModel(@Nullable RangViewModel viewModel);

    /**
     * May return null when no view model has been set yet.
     */
    @Nullable
    public RangViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRangKingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root, and with false root is only used
        // for layout parameters, following LayoutInflater's rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRangKingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which XML is inflated, and the explicit type argument makes the base
        // method return this binding type.
        return ViewDataBinding.<FragmentRangKingBinding>inflateInternal(inflater, R.layout.fragment_rang_king, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRangKingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and never attaches, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRangKingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRangKingBinding>inflateInternal(inflater, R.layout.fragment_rang_king, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from fragment_rang_king instead of creating a new one.
     */
    public static FragmentRangKingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRangKingBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind works from the layout id, and the cast narrows its ViewDataBinding result
        // to this class.
        return (FragmentRangKingBinding)bind(component, view, R.layout.fragment_rang_king);
    }
}
