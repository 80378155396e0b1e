/*
 * Concrete binding for item_work that copies the inflated views into the fields of ItemWorkBinding
 * and keeps a dirty flag, with no variables to apply. The public constructor walks the view tree
 * once through mapBindings. The private constructor hands the resulting array to the superclass,
 * then invalidateAll marks the binding dirty and requests a rebind. executeBindings only clears
 * mDirtyFlags, and hasPendingBindings reports whether that field is non-zero; both use the lock on
 * this instance.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemWorkBindingImpl extends ItemWorkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root view, so
        // these run from 1 to 9 and must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_head, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_work, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.lottie, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_like_count, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_long_tag, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_name, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_score, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_work_name, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.view_score, 9);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is one root slot plus the nine ids registered above; adding an id view means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[9]
            );
        // The root container is the same view as bindings[0]. Its tag is cleared before setRootTag
        // records this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x1 is the only bit this layout uses, so any earlier
                // value, including the all-ones start, becomes 0x1.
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
        // This layout declares no variables, so every id is refused and the caller sees false.
        variableSet = false;
            return variableSet;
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear share the lock used by invalidateAll and hasPendingBindings,
            // so the three never interleave on the 64-bit field.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
