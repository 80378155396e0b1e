/*
 * Concrete binding for activity_register_success. The public constructor maps the tree into a
 * seven-slot array; the private one passes slots 1 to 6 to the parent and keeps slot 0 as the root
 * LinearLayout. The one variable, present, is stored by setPresent, which also sets dirty bit
 * 0x1L. Bit 0x2L is the full-rebind bit that invalidateAll sets. Both bits live in mDirtyFlags,
 * which the methods here read or change only inside synchronized(this).
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityRegisterSuccessBindingImpl extends ActivityRegisterSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.et_qq, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.et_code, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_invite, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.list_channel, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.list_education, 5);
        // Slots 1 to 6 follow the parent constructor's parameter order. The array size 7 passed
        // below is these six plus slot 0 for the root.
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_accomplish, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRegisterSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]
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
                // Uses 0x2L rather than 0x1L because bit 0x1L belongs to present. After
                // construction the value is 0x2L; a later setPresent makes it 0x3L.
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
        // Any other id returns false, so a caller can tell that nothing was stored. A value of the
        // wrong class for present throws ClassCastException here.
        if (cn.com.wellevia.BR.present == variableId) {
            setPresent((cn.com.wellevia.module.mine.ui.activity.RegisterSuccessActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresent(@Nullable cn.com.wellevia.module.mine.ui.activity.RegisterSuccessActivity present) {
        this.mPresent = present;
        synchronized(this) {
            // Records that present changed; hasPendingBindings then stays true until
            // executeBindings zeroes the flags.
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
        synchronized(this) {
            // Both bits are read and zeroed in one locked step; no view in this layout depends on
            // them, so the pass ends there.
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
