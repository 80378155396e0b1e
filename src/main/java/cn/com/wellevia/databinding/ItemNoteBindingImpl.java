/*
 * Fills ItemNoteBinding's view fields from an inflated note layout with a ConstraintLayout root
 * and fifteen id-tagged children: containers, image buttons and text views. There are no data
 * variables. mapBindings walks the tree once into a sixteen-slot array. The private constructor
 * casts every slot in the order the superclass constructor expects, then swaps the root tag for
 * this binding. A dirty-flag long is the only mutable state: invalidateAll sets it and schedules a
 * rebind, and executeBindings only clears it, so each pass leaves hasPendingBindings false.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemNoteBindingImpl extends ItemNoteBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fifteen ids get slots 1 through 15 in alphabetical id order, e.g. content_container at 1
        // and tv_section at 15; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.content_container, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_collect, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_content, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_delete, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_edit, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_head, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_like, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.period_container, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_content, 9);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_course_name, 10);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_like_count, 11);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_name, 12);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_period_name, 13);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_second, 14);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_section, 15);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 is the root plus the fifteen mapped ids. An id whose slot is not below this size
        // would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the casts run in slot order, starting with the root ConstraintLayout at slot 0.
        // Each cast type must match the view in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        // Clears the layout tag on container before setRootTag stores this binding on the root
        // view.
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because nothing else has its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The binding accepts no variables, so every id returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no callback ever reaches a case.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock so no bits set by a concurrent invalidateAll
        // are lost; no views are updated.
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
