/*
 * Gives typed access to the views of the account login layout and to its two binding variables: a
 * view model and the login activity acting as presenter. The static inflate overloads create the
 * binding by inflating R.layout.activity_account_login. The bind overloads attach to a view that
 * is already inflated. Each entry point uses the default binding component unless one is given.
 * The concrete subclass implements the setters and decides which views are refreshed when either
 * variable changes.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.module.mine.ui.activity.AccountLoginActivity;
import cn.com.wellevia.module.mine.ui.viewmodel.AccountLoginModel;

public abstract class ActivityAccountLoginBinding extends ViewDataBinding {

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView imEye;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass locates the views in the layout and passes them in; _localFieldCount is
     * forwarded to ViewDataBinding as the number of observable fields the binding can listen to.
     */
    protected ActivityAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etPassword, EditText etPhone, ImageView imEye, ImageView ivBack, TextView tvLogin, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.imEye = imEye;
        this.ivBack = ivBack;
        this.tvLogin = tvLogin;
        this.tvTitle = tvTitle;
    }

    /**
     * Written by the subclass in setViewModel, which also marks the binding dirty; getViewModel
     * only reads it.
     */
    @Bindable
    protected AccountLoginModel mViewModel;

    /**
     * Written by the subclass in setPresent; getPresent returns it unchanged.
     */
    @Bindable
    protected AccountLoginActivity mPresent;

    public abstract void setPresent(@Nullable AccountLoginActivity present);

    public abstract void setViewModel(@Nullable AccountLoginModel viewModel);

    public AccountLoginModel getViewModel() {
        return mViewModel;
    }

    public AccountLoginActivity getPresent() {
        return mPresent;
    }

    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // Deprecated variant that takes an explicit component; the overload above delegates here
        // with the default one.
        return ViewDataBinding.<ActivityAccountLoginBinding>inflateInternal(inflater, R.layout.activity_account_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountLoginBinding>inflateInternal(inflater, R.layout.activity_account_login, null, false, component);
    }

    /**
     * Does not inflate; the view must be the root of an activity_account_login layout, since the
     * cast in the overload below assumes a binding of this type.
     */
    public static ActivityAccountLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccountLoginBinding) bind(component, view, R.layout.activity_account_login);
    }
}
