/*
 * Connects the comment-detail layout to typed view references. The public constructor walks the
 * inflated tree once and uses the static id-to-slot table to fill a nine-slot array: the root
 * LinearLayout goes in slot 0 and eight child views in slots 1 to 8. The child views are then
 * passed to the superclass constructor in slot order. There are no variables or observed fields,
 * so the only shared state is the dirty-flag word. invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings clears it, each under the binding's lock.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.wellevia.widget.ReBoundLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityCommentDetailBindingImpl extends ActivityCommentDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the position of its cast in the private constructor. Slot 0
        // belongs to the root, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.fr_parent, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.con_parent, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_close, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.load, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.list_view, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.exception, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_comments, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_emoj, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers the root's slot 0 plus the eight slots numbered in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has no cases to
        // dispatch.
        super(bindingComponent, root, 0
            , (ReBoundLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (SmartRefreshLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            );
        // The root fills slot 0 because it has no id entry in the table; the cast requires the
        // layout's root to be a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after the mapping pass has read it, so the tag is free for
        // other uses.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. The field starts with every bit set, so a
                // binding counts as pending even before this runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that executeBindings uses when it clears
            // them, so a half-finished reset is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is recognised, so every call reports false and the value is ignored.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no id is handled, so every call reports false and a field change
        // never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a concurrent invalidateAll cannot
        // slip in between. No views depend on the flags, so this pass only clears the pending
        // state.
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
