/*
 * Declares the typed binding for the fragment_courses_and_assignments layout. It holds final
 * references to nine of its views and a bindable ClassViewModel that a concrete subclass sets
 * through setViewModel. The static inflate and bind factories all pass this layout id to
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default component.
 */
package cn.com.wellevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCoursesAndAssignmentsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.FrameLayout exception;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout load;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final cn.com.wellevia.widget.GradientTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tvAgendaCount;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;
    /**
     * Backing field read by getViewModel; only the subclass's setViewModel writes it and schedules
     * the rebind.
     */
    @Bindable
    protected cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel mViewModel;
    protected FragmentCoursesAndAssignmentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.FrameLayout exception
        , com.scwang.smartrefresh.layout.SmartRefreshLayout load
        , androidx.recyclerview.widget.RecyclerView rv
        , cn.com.wellevia.widget.GradientTabLayout tabLayout
        , android.widget.TextView tv
        , android.widget.TextView tvAgendaCount
        , android.widget.TextView tvEmpty
        , androidx.viewpager.widget.ViewPager vp
    ) {
        // _localFieldCount is the number of observable slots ViewDataBinding reserves for
        // updateRegistration in the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.exception = exception;
        this.load = load;
        this.rv = rv;
        this.tabLayout = tabLayout;
        this.tv = tv;
        this.tvAgendaCount = tvAgendaCount;
        this.tvEmpty = tvEmpty;
        this.vp = vp;
    }
    /**
     * Implementations store the value in mViewModel and request a rebind; getViewModel returns
     * whatever was stored last, possibly null.
     */
    public abstract void setViewModel(@Nullable cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel ViewModel);
    @Nullable
    public cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentCoursesAndAssignmentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so that adapters registered through DataBindingUtil
        // are applied.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCoursesAndAssignmentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_courses_and_assignments; with attachToRoot false the root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentCoursesAndAssignmentsBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_courses_and_assignments, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCoursesAndAssignmentsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCoursesAndAssignmentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself.
        return androidx.databinding.ViewDataBinding.<FragmentCoursesAndAssignmentsBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_courses_and_assignments, null, false, component);
    }
    @NonNull
    public static FragmentCoursesAndAssignmentsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCoursesAndAssignmentsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of a fragment_courses_and_assignments layout, since the
        // binding is found by that layout id and cast to this type.
        return (FragmentCoursesAndAssignmentsBinding)bind(component, view, cn.com.wellevia.R.layout.fragment_courses_and_assignments);
    }
}
