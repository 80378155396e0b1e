/*
 * Concrete binding for activity_big_img. The public constructor walks the inflated tree with
 * mapBindings into a four-slot array, and the private constructor passes the slots to the
 * superclass fields, keeping slot 0 as the root ConstraintLayout. The layout has no bound
 * expressions and no observable fields, so the presenter only sits in a field. invalidateAll sets
 * a pending flag, and executeBindings only clears it.
 */
package cn.com.wellevia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ActivityBigImgBindingImpl extends ActivityBigImgBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: background at 1, title at 2, pager at
     * 3, with the root at slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.vp_im, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBigImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root plus the three id-mapped slots; a higher slot number would need a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBigImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then ties this binding to
        // the root so a later bind call can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the all-ones starting value, so hasPendingBindings reports work
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (5 == variableId) {
            setPresent((cn.com.wellevia.module.common.ui.activity.BigImageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresent(cn.com.wellevia.module.common.ui.activity.BigImageActivity Present) {
        // Stores the presenter without setting a flag or asking for a rebind, since no expression
        // in this layout reads it.
        this.mPresent = Present;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the flags to zero, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // bits of pending changes; all set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
