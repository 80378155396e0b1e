/*
 * Concrete binding for the add-exclusive-teacher layout. It finds the root ConstraintLayout and
 * the two image views by id. Having no variables or observables, its binding pass only clears the
 * dirty flag. Construction runs mapBindings, stores the views, tags the root and requests the
 * first pass through invalidateAll.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ActivityAddExclusiveTeacherBindingImpl extends ActivityAddExclusiveTeacherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_back goes to slot 1 and go_wx to slot 2; the constructor reads these same slots.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.go_wx, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // pending rebind flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddExclusiveTeacherBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAddExclusiveTeacherBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[2] is goWx and bindings[1] is ivBack, following the parent constructor's
        // parameter order rather than slot order.
        super(bindingComponent, view, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is reset; the two image views, found by id, keep theirs.
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings report true until the first executeBindings.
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

        return variableSet;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a pass is clearing the flags.
            mDirtyFlags = 0;
        }
    }
}
