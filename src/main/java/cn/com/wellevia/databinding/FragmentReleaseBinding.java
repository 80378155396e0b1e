/*
 * Declares the view-holding base binding for the fragment_release layout: three TextViews and a
 * NoScrollViewPager. Its static entry points either inflate that layout or bind a view already
 * inflated from it. Each overload without a component argument delegates to its counterpart with
 * DataBindingUtil's default component.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.widget.viewpage.NoScrollViewPager;

public abstract class FragmentReleaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvWork;
    @NonNull
    public final NoScrollViewPager vp;

    /**
     * Subclasses pass in views already located in the layout. The fields are final, so they stay
     * fixed for this binding's lifetime.
     */
    protected FragmentReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvAll, TextView tvQuestion, TextView tvWork, NoScrollViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAll = tvAll;
        this.tvQuestion = tvQuestion;
        this.tvWork = tvWork;
        this.vp = vp;
    }

    @NonNull
    public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReleaseBinding>inflateInternal(inflater, R.layout.fragment_release, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching the result anywhere.
        return ViewDataBinding.<FragmentReleaseBinding>inflateInternal(inflater, R.layout.fragment_release, null, false, component);
    }

    public static FragmentReleaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReleaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_release and casts the result to this type.
        return (FragmentReleaseBinding)bind(component, view, R.layout.fragment_release);
    }
}
