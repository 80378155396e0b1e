/*
 * Connects the activity_cache_period layout to a CachePeriodActivity presenter. The static inflate
 * and bind methods get an instance through ViewDataBinding using this layout's resource id, with
 * the default binding component when none is passed. The constructor stores the views the concrete
 * subclass extracts from the tree. These are the same list controls as the cache manager screen
 * plus a pause row: the lnPause container with ivPause and tvPause. getPresent returns mPresent,
 * which only the subclass's setPresent assigns.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.module.mine.ui.activity.CachePeriodActivity;

/**
 * Public final view fields let callers reach layout views directly without calling findViewById.
 */
public abstract class ActivityCachePeriodBinding extends ViewDataBinding {
    public final View bottomLine;
    public final RecyclerView cacheList;
    public final FrameLayout exception;
    public final ImageView ivBack;
    public final ImageView ivPause;
    public final ConstraintLayout lnPause;
    public final TextView tvAll;
    public final TextView tvDel;
    public final TextView tvEdit;
    public final TextView tvMemory;
    public final TextView tvPause;
    public final TextView tvTitle;
    @Bindable
    protected CachePeriodActivity mPresent;

    protected ActivityCachePeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomLine, RecyclerView cacheList, FrameLayout exception, ImageView ivBack,
            ImageView ivPause, ConstraintLayout lnPause, TextView tvAll, TextView tvDel,
            TextView tvEdit, TextView tvMemory, TextView tvPause, TextView tvTitle) {
        // Each view field is final and assigned once here from the subclass's bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.cacheList = cacheList;
        this.exception = exception;
        this.ivBack = ivBack;
        this.ivPause = ivPause;
        this.lnPause = lnPause;
        this.tvAll = tvAll;
        this.tvDel = tvDel;
        this.tvEdit = tvEdit;
        this.tvMemory = tvMemory;
        this.tvPause = tvPause;
        this.tvTitle = tvTitle;
    }

    /**
     * Subclasses decide how a new presenter marks bindings as pending.
     */
    public abstract void setPresent(CachePeriodActivity present);

    public CachePeriodActivity getPresent() {
        return mPresent;
    }

    public static ActivityCachePeriodBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCachePeriodBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_cache_period under the given parent, attaching only if attachToRoot is
        // true.
        return ViewDataBinding.<ActivityCachePeriodBinding>inflateInternal(inflater, R.layout.activity_cache_period, root, attachToRoot, component);
    }

    public static ActivityCachePeriodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCachePeriodBinding inflate(LayoutInflater inflater,
            Object component) {
        // No parent and attachToRoot false: the returned root is detached and must be added by the
        // caller.
        return ViewDataBinding.<ActivityCachePeriodBinding>inflateInternal(inflater, R.layout.activity_cache_period, null, false, component);
    }

    public static ActivityCachePeriodBinding bind(View view) {
        // Binds a view tree that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCachePeriodBinding bind(View view, Object component) {
        // The cast relies on the view having come from activity_cache_period.
        return (ActivityCachePeriodBinding)bind(component, view, R.layout.activity_cache_period);
    }
}
