/*
 * Concrete binding for item_video_section. mapBindings fills nine slots: the root LinearLayout in
 * slot 0, found by its tag, and eight views found by id in slots 1 to 8. The private constructor
 * hands the slots to the base class in parameter order, which is not slot order. There are no
 * variables, so setVariable rejects every id and executeBindings only clears the dirty word that
 * invalidateAll sets and hasPendingBindings reads.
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

public class ItemVideoSectionBindingImpl extends ItemVideoSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the eight ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.bottom_line, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.im_mores, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_head, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_top_circle, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.top_line, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_name, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_section, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_title, 8);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemVideoSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVideoSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the parameter order, not slot order: slot 1 (bottom_line) goes first,
        // then slot 0 (the root) as container, and slots 2 to 8 go in map order after that.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Because the root is public here as container, its lookup tag is cleared through that
        // field.
        this.container.setTag(null);
        // Tags the root with this binding so that a later lookup on the view returns this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the word to bit 0x1, replacing the all-ones value the field holds before
                // the constructor reaches this call.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass instead of running one now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout has no variables, so every id is rejected.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the word under the lock lets changes made during a pass set bits
            // for the next pass.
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
