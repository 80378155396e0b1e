/*
 * Concrete binding for frament_dynamic_recommend. mapBindings fills a five-slot array: slot 0 is
 * the root LinearLayout and slots 1 to 4 are found through the ids in sViewsWithIds. The private
 * constructor casts those slots to the parent's fields. No variables or observable fields are
 * bound, so invalidateAll raises the dirty flag, requestRebind schedules a pass, and
 * executeBindings only clears the flag again, with every read and write of the flag done inside
 * synchronized(this).
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.stx.xhb.androidx.XBanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FramentDynamicRecommendBindingImpl extends FramentDynamicRecommendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has only the id table to resolve child views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 4 are the array indexes the private constructor casts; renumbering one
        // side without the other would hand a view to the wrong field.
        sViewsWithIds.put(cn.com.wellevia.R.id.fr_container, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.banner, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.list_recommend, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_more, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FramentDynamicRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root and one for each of the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FramentDynamicRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, so onFieldChange never has
        // a case to handle.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (XBanner) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root tag left for mapBindings, then setRootTag records this binding on the
        // root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit this binding uses for a full rebind; the field starts at
                // all ones.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so the result is false for every input.
        boolean variableSet = true;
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
            // Taking and zeroing the flags under the lock keeps a concurrent invalidateAll from
            // being lost; nothing follows because there are no expressions to evaluate.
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
