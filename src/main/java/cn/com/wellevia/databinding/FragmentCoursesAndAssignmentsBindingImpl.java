/*
 * Binds a layout with an app bar, a FrameLayout named exception, a refresh layout with a
 * RecyclerView, a GradientTabLayout, three text views and a ViewPager, and accepts a
 * ClassViewModel. The public constructor fills a ten-slot array with mapBindings, passes slots 1
 * to 9 to the base class and keeps slot 0 as mboundView0. The dirty flags use two bits: 0x1 for
 * the view model and 0x2 for a full invalidation. setVariable routes the viewModel id to
 * setViewModel. executeBindings takes and clears the flags, and hasPendingBindings reports true
 * while any bit remains.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cn.com.wellevia.widget.GradientTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentCoursesAndAssignmentsBindingImpl extends FragmentCoursesAndAssignmentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to array indices 1 to 9 in the order the base constructor receives them. Index 0
        // is left for the LinearLayout kept as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.appbar, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.exception, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.load, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.rv, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.tab_layout, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_agenda_count, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_empty, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.vp, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCoursesAndAssignmentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 plus nine mapped ids, so the highest index is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCoursesAndAssignmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching the empty switch in onFieldChange. The casts follow
        // the indices set in sViewsWithIds, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (GradientTabLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ViewPager) bindings[9]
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
                // Uses 0x2, the bit above the view model's 0x1, so a full invalidation is
                // distinguishable from a model change. For example, a binding constructed and then
                // given a model holds 0x3.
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
        // Only the viewModel id is accepted; any other id falls through and returns false.
        if (cn.com.wellevia.BR.viewModel == variableId) {
            // The cast throws ClassCastException if the variable is not a ClassViewModel. A null
            // passes through and clears the model.
            setViewModel((cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel viewModel) {
        // Writes the protected field from the base class, which getViewModel there reads.
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in bit 0x1 rather than replacing the flags, so a pending 0x2 is kept. For
            // example, 0x2 becomes 0x3. hasPendingBindings then returns true.
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags in the same locked step as reading them means a setViewModel that
            // runs after this point sets 0x1 again for the next pass.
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
