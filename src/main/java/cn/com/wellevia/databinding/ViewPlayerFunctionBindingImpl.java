/*
 * Concrete binding for view_player_function. It maps five view ids to slots 1 to 5 of the binding
 * array, with slot 0 as the root FrameLayout, and hands them to the base constructor. A single
 * dirty-flag word guarded by the instance lock records pending work. setPresent ORs in bit 0x1,
 * invalidateAll replaces the word with 0x2, and executeBindings takes a snapshot and clears it.
 * The binding pass writes nothing to the views, so the stored PlayerFunctionView is not read here.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import cn.com.wellevia.player.widget.PolyvControlView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewPlayerFunctionBindingImpl extends ViewPlayerFunctionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 receive the views with these ids, and slot 0 is the root, so mapBindings
        // needs six slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.controller, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_icon, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_preview, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.loading, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_value, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewPlayerFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPlayerFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable registrations. Each cast relies on the view in that slot having that
        // type in the layout.
        super(bindingComponent, root, 0
            , (PolyvControlView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's binding tag after lookup. setRootTag then lets this binding be found
        // again from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, which is separate from the 0x1 bit that
                // setPresent sets.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of another type passed under this id throws ClassCastException at the cast.
        if (cn.com.wellevia.BR.present == variableId) {
            setPresent((cn.com.wellevia.player.widget.PlayerFunctionView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value and ORs in bit 0x1, so hasPendingBindings reports true until
     * executeBindings clears the word.
     */
    public void setPresent(@Nullable cn.com.wellevia.player.widget.PlayerFunctionView present) {
        this.mPresent = present;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Any bit set since the last pass, whether by setPresent or by invalidateAll, is
            // cleared here without changing any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
