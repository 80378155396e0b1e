/*
 * Fills the FragmentSelfClassBinding fields by walking the inflated view tree once and casting
 * each found view to its declared type. A static table maps each view id to a slot in the bindings
 * array, and slot 0 holds the root LinearLayout, which only this class keeps. The layout declares
 * no variables or observed fields. As a result setVariable rejects every id, onFieldChange never
 * reports a change, and executeBindings only clears the dirty flags that invalidateAll sets.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentSelfClassBindingImpl extends FragmentSelfClassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * ids start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.container, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.login_container, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_unlogin, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.login, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.register, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_recommend, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.load, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.self_class_list, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_desc, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSelfClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slot 0 plus the nine id slots; the private constructor reads up to
        // bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSelfClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, matching the empty switch in
        // onFieldChange; each cast must match the view's real class or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (SmartRefreshLayout) bindings[7]
            , (ShimmerRecyclerView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root, then setRootTag records this binding on root
        // so it can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets a single dirty bit under the lock and then schedules a rebind; executeBindings reads
     * and clears the same field under the same lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the scheduled executeBindings runs, since only that
     * resets mDirtyFlags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false: this layout declares no variables, so no id is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Only swaps the flags to zero; there are no expressions to evaluate, so no view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
