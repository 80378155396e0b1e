/*
 * Fills the main screen's view fields by mapping the inflated tree into a 13-slot array.
 * sViewsWithIds assigns each view id a slot from 1 to 12, and slot 0 is the root. With no
 * variables, the dirty-flag cycle only tracks whether a bind is pending. executeBindings just
 * clears the flag, and no setter ever sets one.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class QvkActivityMainBindingImpl extends QvkActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each number is the view's slot in the bindings array. For example, R.id.ln_four maps to
        // 9, which the constructor passes as lnFour.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_tab, 1);
        sViewsWithIds.put(R.id.ln_one, 2);
        sViewsWithIds.put(R.id.lottie_one, 3);
        sViewsWithIds.put(R.id.ln_two, 4);
        sViewsWithIds.put(R.id.lottie_two, 5);
        sViewsWithIds.put(R.id.ln_three, 6);
        sViewsWithIds.put(R.id.lottie_three, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.ln_four, 9);
        sViewsWithIds.put(R.id.lottie_four, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
        sViewsWithIds.put(R.id.rl_guide, 12);
    }

    /**
     * The root RelativeLayout is kept here rather than in a public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;


    public QvkActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the twelve id-mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private QvkActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (cn.com.wellevia.widget.viewpage.NoScrollViewPager) bindings[11]
        );
        // Slot 0 is not in sViewsWithIds, because mapBindings puts the root there.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are checked or stored: any id reports true and leaves the binding
        // unchanged.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to update, so binding only resets the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
