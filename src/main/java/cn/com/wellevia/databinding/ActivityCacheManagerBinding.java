/*
 * Connects the activity_cache_manager layout to a CacheManagerActivity presenter. The static
 * inflate and bind methods get an instance through ViewDataBinding with this layout's resource id,
 * using the default binding component unless the caller passes one. The constructor keeps the
 * views the concrete subclass extracts: the cache RecyclerView, an exception FrameLayout, a back
 * image, a bottom line, and the edit, select-all, delete, memory and title texts. The presenter
 * lives in mPresent, read by getPresent and written only by the subclass's setPresent.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.module.mine.ui.activity.CacheManagerActivity;

public abstract class ActivityCacheManagerBinding extends ViewDataBinding {
    public final View bottomLine;
    public final RecyclerView cacheList;
    public final FrameLayout exception;
    public final ImageView ivBack;
    public final TextView tvAll;
    public final TextView tvDel;
    public final TextView tvEdit;
    public final TextView tvMemory;
    public final TextView tvTitle;
    @Bindable
    protected CacheManagerActivity mPresent;

    protected ActivityCacheManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomLine, RecyclerView cacheList, FrameLayout exception, ImageView ivBack,
            TextView tvAll, TextView tvDel, TextView tvEdit, TextView tvMemory, TextView tvTitle) {
        // All view fields are final and set only here, so a binding always points at the views of
        // the tree it was built from.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.cacheList = cacheList;
        this.exception = exception;
        this.ivBack = ivBack;
        this.tvAll = tvAll;
        this.tvDel = tvDel;
        this.tvEdit = tvEdit;
        this.tvMemory = tvMemory;
        this.tvTitle = tvTitle;
    }

    /**
     * Each subclass must decide how storing a new presenter affects pending bindings.
     */
    public abstract void setPresent(CacheManagerActivity present);

    public CacheManagerActivity getPresent() {
        return mPresent;
    }

    public static ActivityCacheManagerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCacheManagerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityCacheManagerBinding>inflateInternal(inflater, R.layout.activity_cache_manager, root, attachToRoot, component);
    }

    public static ActivityCacheManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCacheManagerBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and attachToRoot false; the caller must add the returned root to
        // a hierarchy.
        return ViewDataBinding.<ActivityCacheManagerBinding>inflateInternal(inflater, R.layout.activity_cache_manager, null, false, component);
    }

    public static ActivityCacheManagerBinding bind(View view) {
        // Binds an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCacheManagerBinding bind(View view, Object component) {
        // The cast relies on the view having been inflated from activity_cache_manager.
        return (ActivityCacheManagerBinding)bind(component, view, R.layout.activity_cache_manager);
    }
}
