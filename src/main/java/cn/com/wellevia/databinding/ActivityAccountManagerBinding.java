/*
 * Gives typed access to the two FrameLayouts of the account manager layout. That layout declares
 * no binding variables, so the class has no setters. The static inflate overloads inflate
 * R.layout.activity_account_manager. The bind overloads wrap a view of that layout that is already
 * inflated. Both use the default binding component unless one is given.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class ActivityAccountManagerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frPersonalInfoCollection;

    @NonNull
    public final FrameLayout frThirdPartyShare;

    protected ActivityAccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frPersonalInfoCollection, FrameLayout frThirdPartyShare) {
        // The subclass finds both frames in the layout; they are stored in final fields and stay
        // fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.frPersonalInfoCollection = frPersonalInfoCollection;
        this.frThirdPartyShare = frThirdPartyShare;
    }

    @NonNull
    public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // Deprecated variant that takes an explicit component; the non-deprecated overload
        // delegates here.
        return ViewDataBinding.<ActivityAccountManagerBinding>inflateInternal(inflater, R.layout.activity_account_manager, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent, so the caller must attach the root view.
        return ViewDataBinding.<ActivityAccountManagerBinding>inflateInternal(inflater, R.layout.activity_account_manager, null, false, component);
    }

    public static ActivityAccountManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_account_manager.
        return (ActivityAccountManagerBinding) bind(component, view, R.layout.activity_account_manager);
    }
}
