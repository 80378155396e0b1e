/*
 * Concrete binding for the master rang layout. Nine view ids map to slots 1 to 9, mapBindings
 * fills a ten-slot array, and the private constructor passes those slots to the superclass while
 * keeping slot 0 as the root LinearLayout. The dirty state uses two bits: 0x1 marks a new present
 * value, and 0x2 is the full-invalidation bit that invalidateAll sets. executeBindings takes both
 * bits and clears them under the object's lock.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentMasterRangBindingImpl extends FragmentMasterRangBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide which array index each cast in the private constructor reads.
        // The nine entries are why the array size is 10.
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_week, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_accumulation, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.best, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.hard, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.group, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.fresh, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.best_list, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.hard_list, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.group_list, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMasterRangBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 10 is the root at slot 0 plus slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMasterRangBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (SmartRefreshLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]
            );
        // Slot 0 is the root, so this cast follows the layout's outermost element.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 alone, which discards any 0x1 bit set earlier. In the constructor
                // this turns the all-ones initial value into 0x2.
                mDirtyFlags = 0x2L;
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
        // For example, setVariable(BR.present, fragment) stores the fragment through setPresent
        // and returns true. Any other id returns false and changes nothing. A non-null value of
        // another type fails the cast with ClassCastException.
        if (cn.com.wellevia.BR.present == variableId) {
            setPresent((cn.com.wellevia.module.dynamics.ui.fragment.MasterRangFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresent(@Nullable cn.com.wellevia.module.dynamics.ui.fragment.MasterRangFragment present) {
        // The value is stored before the bit is set, and the OR keeps any other set bit. After
        // construction the flags are 0x2, and setPresent makes them 0x3.
        this.mPresent = present;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Clears all bits at once, so both a pending present change and a full invalidation are
        // consumed together.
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
