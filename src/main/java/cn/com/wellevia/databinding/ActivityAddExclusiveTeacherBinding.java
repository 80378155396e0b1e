/*
 * Gives typed access to the back and goWx image views of the add-exclusive-teacher layout, which
 * has no binding variables. The inflate overloads call inflateInternal with
 * R.layout.activity_add_exclusive_teacher. The bind overloads wrap an existing view of that
 * layout. Each uses the default binding component unless one is supplied.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class ActivityAddExclusiveTeacherBinding extends ViewDataBinding {

    @NonNull
    public final ImageView goWx;

    @NonNull
    public final ImageView ivBack;

    protected ActivityAddExclusiveTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView goWx, ImageView ivBack) {
        // The subclass must pass goWx and ivBack in this parameter order; swapping them would
        // store each view in the other's field.
        super(_bindingComponent, _root, _localFieldCount);
        this.goWx = goWx;
        this.ivBack = ivBack;
    }

    @NonNull
    public static ActivityAddExclusiveTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddExclusiveTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // Deprecated variant that takes an explicit component; the overload above delegates here.
        return ViewDataBinding.<ActivityAddExclusiveTeacherBinding>inflateInternal(inflater, R.layout.activity_add_exclusive_teacher, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddExclusiveTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddExclusiveTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false.
        return ViewDataBinding.<ActivityAddExclusiveTeacherBinding>inflateInternal(inflater, R.layout.activity_add_exclusive_teacher, null, false, component);
    }

    public static ActivityAddExclusiveTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddExclusiveTeacherBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_add_exclusive_teacher for the cast to hold.
        return (ActivityAddExclusiveTeacherBinding) bind(component, view, R.layout.activity_add_exclusive_teacher);
    }
}
