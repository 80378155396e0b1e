/*
 * Concrete account manager binding with nothing to bind. It finds the root LinearLayout and the
 * two frames, and its dirty flag only tracks whether the first binding pass has run. setVariable,
 * onFieldChange and executeBindings have no variables or observables to handle.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ActivityAccountManagerBindingImpl extends ActivityAccountManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both frames are found by their view ids, into slots 1 and 2; slot 0 holds the root.
        sViewsWithIds.put(R.id.fr_personal_info_collection, 1);
        sViewsWithIds.put(R.id.fr_third_party_share, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    // pending rebind flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAccountManagerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root plus the two frames.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAccountManagerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable fields, since nothing is registered for change notifications.
        super(bindingComponent, view, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 keeps hasPendingBindings true until executeBindings clears it.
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
        boolean variableSet = true;

        // Returns true for every id without storing anything.
        return variableSet;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view values change.
            mDirtyFlags = 0;
        }
    }
}
