/*
 * Concrete binding for the learning-profile layout that ties the refresh layout to the view
 * model's closeHeadOrFooter boolean. setViewModel stores the model, marks bit 0x2 and requests a
 * rebind. executeBindings then reads the model's FoObservableBoolean, registers it as observed
 * field 0 and passes its current value, with the refresh layout, to ViewAdapter.closeHeadOrFooter.
 * When that observable reports a change, onFieldChange sets bit 0x1 so the next pass repeats the
 * read; bit 0x4 is the full invalidation set by invalidateAll.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.module.common.databinding.FoObservableBoolean;
import cn.com.wellevia.module.common.viewadapter.ViewAdapter;
import cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentLearningProfileBindingImpl extends FragmentLearningProfileBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is absent from this table because mapBindings places the refresh layout, which
        // carries a binding expression, by its tag rather than its id; slot 0 is the root, so the
        // array holds 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_course_state, 2);
        sViewsWithIds.put(R.id.iv_course_state, 3);
        sViewsWithIds.put(R.id.tv_course_state, 4);
        sViewsWithIds.put(R.id.rv_icon_list, 5);
        sViewsWithIds.put(R.id.ll2, 6);
        sViewsWithIds.put(R.id.cl_signature, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv_sign_count, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.ll1, 11);
        sViewsWithIds.put(R.id.tv_exchange, 12);
        sViewsWithIds.put(R.id.tv_coin, 13);
        sViewsWithIds.put(R.id.tv_view_leaderboard, 14);
        sViewsWithIds.put(R.id.vp, 15);
        sViewsWithIds.put(R.id.iv_signature, 16);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLearningProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLearningProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is declared here, matching the single registration slot 0 used in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (View) bindings[10]
            , (ViewPager) bindings[15]
            );
        // Clears the tag mapBindings used to place the refresh layout, as is done for the root
        // below.
        this.load.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks everything dirty and falls inside the 0x7 mask checked in
                // executeBindings, so the first pass reads the model.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((ClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model; the rebind below will re-read closeHeadOrFooter
            // from it.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change to listeners of this binding under property id 13 before the rebind
        // pass runs.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the closeHeadOrFooter observable registered in executeBindings; any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onFobChange((FoObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFobChange(FoObservableBoolean FoObservableBoolean, int fieldId) {
        // Field id 0 stands for a change of the whole observable; returning true lets
        // ViewDataBinding schedule a rebind, while other field ids leave the flags alone.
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
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCloseHeadOrFooterGet = false;
        FoObservableBoolean viewModelCloseHeadOrFooter = null;
        cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three flags, so any of them leads to a fresh read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.closeHeadOrFooter
                    viewModelCloseHeadOrFooter = viewModel.getCloseHeadOrFooter();
                }
                // Registering on every pass moves the listener to a different observable if the
                // model now returns one, and with null it drops the listener.
                updateRegistration(0, viewModelCloseHeadOrFooter);


                // A null model or observable leaves the value false, so the refresh layout
                // receives false rather than an earlier value.
                if (viewModelCloseHeadOrFooter != null) {
                    // read viewModel.closeHeadOrFooter.get()
                    viewModelCloseHeadOrFooterGet = viewModelCloseHeadOrFooter.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any flag was set, even if the boolean is unchanged, so the adapter may
            // see the same value twice.
            ViewAdapter.closeHeadOrFooter(this.load, viewModelCloseHeadOrFooterGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.closeHeadOrFooter.all
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
