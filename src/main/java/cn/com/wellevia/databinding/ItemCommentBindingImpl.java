/*
 * Concrete binding for the comment item: it pulls twelve identified views and the LinearLayout
 * root out of the inflated tree and keeps them, writing no data to any of them. The public
 * constructor has mapBindings fill a thirteen-slot array from the static id table. The private
 * constructor passes slots 1 to 12 to the parent in table order and stores slot 0 as the root. A
 * dirty-flag word under this object's lock records pending rebinds; invalidateAll sets it and
 * executeBindings clears it.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemCommentBindingImpl extends ItemCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The table's slot numbers must match the cast order in the private constructor. For
        // example, listView at 7 is cast to RecyclerView and traint_container at 12 to
        // LinearLayout. A mismatch would fail with a ClassCastException during construction.
        sViewsWithIds.put(cn.com.wellevia.R.id.fr_like, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.im_head, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.im_like, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.im_more, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_comment, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_content, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.listView, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_content, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_like, 9);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_minute, 10);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_name, 11);
        sViewsWithIds.put(cn.com.wellevia.R.id.traint_container, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve ids plus one slot for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to the parent is
        // 0. No change notice is handled here, and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step makes hasPendingBindings report
            // false once this pass starts.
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
