/*
 * Connects a layout to a ClassViewModel using a dirty-flag bitmask in which 0x1 means the observed
 * boolean changed, 0x2 means the view model was replaced and 0x4 means everything is stale.
 * setViewModel and the observable callback only set bits and ask for a rebind. The real work
 * happens later in executeBindings: it reads the view model's boolean, keeps the observable
 * registered in slot 0 and passes the value to ViewAdapter.closeHeadOrFooter on the refresh
 * layout. The constructor must run invalidateAll so the first bind covers every value.
 */
package cn.com.wellevia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.wellevia.R;

public class FragmentConsolidationAfterClassBindingImpl extends FragmentConsolidationAfterClassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 1 through 7 for views that have no binding expression; slot
        // 0, the root refresh layout, is found by its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.tv_explain_all, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.vp, 7);
    }

    public FragmentConsolidationAfterClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 is the size of the array mapBindings fills, one slot for each index from 0 to 7 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConsolidationAfterClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves a single observable slot, number 0, which executeBindings uses for
        // closeHeadOrFooter.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (cn.com.wellevia.widget.GradientTabLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Clears the tag mapBindings used to find this view, once the view is held in a field.
        this.load.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough to force a full bind, because every test in
                // executeBindings masks with 0x7, which includes it.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id this class also sends through notifyPropertyChanged for viewModel; any
        // other id returns false so the caller knows the variable is not in this layout.
        if (13 == variableId) {
            setViewModel((cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCloseHeadOrFooterChanged((cn.com.wellevia.module.common.databinding.FoObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onCloseHeadOrFooterChanged(cn.com.wellevia.module.common.databinding.FoObservableBoolean CloseHeadOrFooter, int fieldId) {
        // fieldId 0 is the data-binding id for "all properties", which ObservableBoolean sends on
        // set; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them inside the lock, so a change that arrives during
            // this pass sets new bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.wellevia.module.common.databinding.FoObservableBoolean closeHeadOrFooter = null;
        cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel viewModel = mViewModel;
        // Stays false when the view model or its observable is null, so closeHeadOrFooter then
        // receives false.
        boolean viewModelCloseHeadOrFooterGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.closeHeadOrFooter
                    closeHeadOrFooter = viewModel.getCloseHeadOrFooter();
                }
                // Points slot 0 at the current observable, or at null, so a replaced view model's
                // old observable stops triggering onCloseHeadOrFooterChanged.
                updateRegistration(0, closeHeadOrFooter);


                if (closeHeadOrFooter != null) {
                    // read viewModel.closeHeadOrFooter.get()
                    viewModelCloseHeadOrFooterGet = closeHeadOrFooter.get();
                }
        }
        // Runs under the same 0x7 mask as the read above, so the value is always computed before
        // it is applied.
        if ((dirtyFlags & 0x7L) != 0) {

            cn.com.wellevia.module.common.viewadapter.ViewAdapter.closeHeadOrFooter(this.load, viewModelCloseHeadOrFooterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
