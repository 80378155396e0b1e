/*
 * Supplies FragmentWorkWebBinding with its fourteen views by mapping the inflated tree once and
 * casting each slot to the type its position expects. The static table assigns slots 1 to 14 in
 * the alphabetical order of the id names. Slot 0 is the root LinearLayout, kept only here. With no
 * variables or observed fields, setVariable rejects every id and the rest of the class only sets,
 * tests and clears one dirty flag.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import cn.com.wellevia.module.common.widget.CommonWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentWorkWebBindingImpl extends FragmentWorkWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block and shared by all instances; the slot numbers here are the
     * indices read by the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are cast to CardView, EditText and ImageView, in that order.
        sViewsWithIds.put(cn.com.wellevia.R.id.cv_search, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.et_search, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_clear, 3);
        // Slots 4 to 6 are cast to RadioButton and slot 7 to RadioGroup; the buttons come first
        // because rb_ sorts before rg.
        sViewsWithIds.put(cn.com.wellevia.R.id.rb_all, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.rb_submitted, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.rb_unsubmitted, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.rg, 7);
        // Slots 8 to 12 are TextViews; tv1 and tv2 land first because the run is sorted by id
        // name.
        sViewsWithIds.put(cn.com.wellevia.R.id.tv1, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv2, 9);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_a_work_count, 10);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_filter, 11);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_work_count, 12);
        // Slot 13 is cast only to View, so any widget type is accepted there; slot 14 is the
        // CommonWebView.
        sViewsWithIds.put(cn.com.wellevia.R.id.view, 13);
        sViewsWithIds.put(cn.com.wellevia.R.id.web_view, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentWorkWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15: slot 0 plus the fourteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWorkWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the superclass in slot order, which must equal its parameter order, and
        // a view of the wrong class fails its cast with ClassCastException; zero observed fields
        // are declared.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            , (CommonWebView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then records this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock, then requests a rebind pass that ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until that pass has cleared the flags.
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
     * Every id is rejected with false; the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    /**
     * The switch has no cases, so false is returned for any localFieldId.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock; no view is updated because nothing is bound.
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
