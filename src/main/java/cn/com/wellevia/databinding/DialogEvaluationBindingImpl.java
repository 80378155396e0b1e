/*
 * Concrete binding for dialog_evaluation. It maps the view tree into a sixteen-slot array, passes
 * slots 1 to 15 to the parent and keeps the root LinearLayout privately. Two dirty bits are used:
 * 0x1 marks a new present value and 0x2 marks the whole layout. invalidateAll sets 0x2 and
 * requests a rebind, while setPresent only ORs in 0x1 without scheduling anything. executeBindings
 * clears both bits without writing to any view.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogEvaluationBindingImpl extends DialogEvaluationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 15 follow the order of the parent constructor's parameters. Slot 0 is the
        // root LinearLayout.
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_close, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_step_title, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_name, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_one, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_two, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_three, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_four, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_five, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_six, 9);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_seven, 10);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_eight, 11);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_night, 12);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_ten, 13);
        sViewsWithIds.put(cn.com.wellevia.R.id.et_content, 14);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_ok, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (EditText) bindings[14]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag tags root with this binding so bind can find
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the layout-wide bit, placed above the 0x1 bit used by present. Assigning
                // rather than OR-ing replaces a pending 0x1; for example, 0x1 left by setPresent
                // becomes 0x2.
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
        // Only the present id is accepted. Any other id leaves variableSet false, which tells the
        // caller the variable does not belong to this layout.
        if (cn.com.wellevia.BR.present == variableId) {
            // The cast throws ClassCastException for a non-null value that is not an
            // EvaluationDialog.
            setPresent((cn.com.wellevia.ui.dialog.EvaluationDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresent(@Nullable cn.com.wellevia.ui.dialog.EvaluationDialog present) {
        // Stored before the flag is set, so getPresent returns the new value at once.
        this.mPresent = present;
        synchronized(this) {
            // OR keeps any other pending bit; for example, 0x2 from the constructor becomes 0x3.
            // No requestRebind follows, so the bit waits for the next scheduled pass.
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
            dirtyFlags = mDirtyFlags;
            // Both bits are cleared together under the lock. A setPresent or invalidateAll that
            // comes afterwards sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
