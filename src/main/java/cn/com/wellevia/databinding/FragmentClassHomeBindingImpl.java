/*
 * Fills the view fields of FragmentClassHomeBinding by scanning an inflated fragment_class_home
 * tree once, then keeps a one-bit dirty flag for the rebind cycle of ViewDataBinding. A static
 * table maps each view id to a slot in a 12-entry array. The private constructor casts those slots
 * into the parent's fields, links the root to this binding and marks it dirty. The layout has no
 * variables and no observed fields, so a rebind only clears the flag.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class FragmentClassHomeBindingImpl extends FragmentClassHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root FrameLayout, so ids start at 1; the size 12 given to
        // mapBindings is eleven ids plus that root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_study_news, 1);
        sViewsWithIds.put(R.id.tv_study_unread, 2);
        sViewsWithIds.put(R.id.iv_schedule, 3);
        sViewsWithIds.put(R.id.tv_schedule_unread, 4);
        sViewsWithIds.put(R.id.tv_class, 5);
        sViewsWithIds.put(R.id.iv_class_more, 6);
        sViewsWithIds.put(R.id.view_switch_class, 7);
        sViewsWithIds.put(R.id.cl_tab, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.vp, 10);
        sViewsWithIds.put(R.id.web, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentClassHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java requires the this(...) call to come first, so the tree scan runs inside its
        // argument and its array reaches the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentClassHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (cn.com.wellevia.widget.GradientTabLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (cn.com.wellevia.module.common.widget.CommonWebView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root view so it
        // can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts out dirty, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here, since hasPendingBindings treats any nonzero value as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so the id and value are ignored, nothing is stored,
        // and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag and writes nothing to views; it uses the same monitor as
        // invalidateAll and hasPendingBindings, so every access to the flag is locked.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
