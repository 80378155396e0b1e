/*
 * Declares the typed binding for the fragment_course_categorys layout. It holds final references
 * to nine of its views and a bindable CourseCategoryFragment that the concrete subclass fills in
 * through setPresent. The static inflate and bind factories all end in ViewDataBinding with this
 * layout id, and the overloads without a component use DataBindingUtil's default component.
 */
package cn.com.wellevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.player.fragment.CourseCategoryFragment;

public abstract class FragmentCourseCategorysBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView birnate;
    @NonNull
    public final android.widget.LinearLayout birnateTitle;
    @NonNull
    public final android.widget.ExpandableListView expanList;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.FrameLayout lnCache;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView tvCache;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvSpace;
    /**
     * Backing field for getPresent; it is written only by the subclass's setPresent, which also
     * marks the bindings dirty.
     */
    @Bindable
    protected CourseCategoryFragment mPresent;
    protected FragmentCourseCategorysBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView birnate
        , android.widget.LinearLayout birnateTitle
        , android.widget.ExpandableListView expanList
        , android.widget.ImageView ivClose
        , android.widget.FrameLayout lnCache
        , android.widget.TextView title
        , android.widget.TextView tvCache
        , android.widget.TextView tvCount
        , android.widget.TextView tvSpace
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.birnate = birnate;
        this.birnateTitle = birnateTitle;
        this.expanList = expanList;
        this.ivClose = ivClose;
        this.lnCache = lnCache;
        this.title = title;
        this.tvCache = tvCache;
        this.tvCount = tvCount;
        this.tvSpace = tvSpace;
    }
    /**
     * Implementations must store the value in mPresent and request a rebind; getPresent only reads
     * the field.
     */
    public abstract void setPresent(@Nullable cn.com.wellevia.player.fragment.CourseCategoryFragment Present);
    @Nullable
    public cn.com.wellevia.player.fragment.CourseCategoryFragment getPresent() {
        return mPresent;
    }
    @NonNull
    public static FragmentCourseCategorysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so adapters registered through
        // DataBindingUtil apply.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCourseCategorysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_course_categorys and returns its binding; when attachToRoot is false
        // the root is used only for layout parameters, as LayoutInflater does.
        return androidx.databinding.ViewDataBinding.<FragmentCourseCategorysBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_course_categorys, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCourseCategorysBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCourseCategorysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<FragmentCourseCategorysBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_course_categorys, null, false, component);
    }
    @NonNull
    public static FragmentCourseCategorysBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCourseCategorysBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of a fragment_course_categorys layout, since ViewDataBinding
        // looks up the binding by that layout id and the result is cast to this type.
        return (FragmentCourseCategorysBinding)bind(component, view, cn.com.wellevia.R.layout.fragment_course_categorys);
    }
}
