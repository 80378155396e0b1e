/*
 * Connects an inflated cache-item row to its thirteen child views. A static table gives each view
 * id a slot, mapBindings fills a 14-slot array from the view tree, and the constructor hands the
 * cast slots to the superclass fields. The layout has no variables or observed fields, so the only
 * state is the dirty-flag word, guarded by this object's lock: invalidateAll sets it and
 * executeBindings clears it.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemCacheBindingImpl extends ItemCacheBinding  {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1, and each number must match the index cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.con_state, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.container, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_cache, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_check, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_face, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_top, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_bitrate_tag, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_cache, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_count, 9);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_enter_detail, 10);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_name, 11);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_progress, 12);
        sViewsWithIds.put(cn.com.wellevia.R.id.bar, 13);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemCacheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the root plus the 13 ids in the table; mapBindings walks root and
        // returns an array of that size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The progress bar at slot 13 is
        // passed first only because the superclass constructor lists it first. Each cast must
        // agree with the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[13]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // The root row sits in slot 0 and has its tag cleared once mapping is done. setRootTag
        // then attaches this binding to the root, so a later bind on the same view can find it.
        this.lnContainer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so a flag set here is
        // not lost to a clear running at the same time.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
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
        // The layout declares no variables, so every id is answered with false and the value is
        // ignored.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, so every change notice returns false
        // and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll that comes later
        // leaves a fresh non-zero flag for the next pass. There are no expressions, so no view is
        // written here.
        synchronized(this) {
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
