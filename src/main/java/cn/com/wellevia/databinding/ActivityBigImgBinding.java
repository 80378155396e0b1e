/*
 * Connects the activity_big_img layout to a BigImageActivity presenter. The static inflate and
 * bind methods get an instance through ViewDataBinding, passing this layout's resource id and,
 * when the caller gives none, the default binding component. The constructor keeps the title text,
 * background view and ViewPager that the concrete subclass pulls out of the inflated tree. The
 * presenter is held in mPresent: getPresent reads it and only the subclass's setPresent writes it.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.module.common.ui.activity.BigImageActivity;

public abstract class ActivityBigImgBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final View viewBg;
    public final ViewPager vpIm;
    @Bindable
    protected BigImageActivity mPresent;

    protected ActivityBigImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle, View viewBg, ViewPager vpIm) {
        // The three view fields are final, so they are set once here from views the subclass has
        // already located.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
        this.vpIm = vpIm;
    }

    public abstract void setPresent(BigImageActivity present);

    public BigImageActivity getPresent() {
        return mPresent;
    }

    public static ActivityBigImgBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers get the same layout and attach behaviour without
        // choosing one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBigImgBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityBigImgBinding>inflateInternal(inflater, R.layout.activity_big_img, root, attachToRoot, component);
    }

    public static ActivityBigImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBigImgBinding inflate(LayoutInflater inflater,
            Object component) {
        // No parent and attachToRoot false, so the returned root is detached and the caller must
        // add it to a hierarchy.
        return ViewDataBinding.<ActivityBigImgBinding>inflateInternal(inflater, R.layout.activity_big_img, null, false, component);
    }

    public static ActivityBigImgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBigImgBinding bind(View view, Object component) {
        // Binds a view tree that is already inflated; the cast relies on that tree coming from
        // activity_big_img.
        return (ActivityBigImgBinding)bind(component, view, R.layout.activity_big_img);
    }
}
