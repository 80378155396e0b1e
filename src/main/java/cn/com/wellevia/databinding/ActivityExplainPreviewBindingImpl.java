/*
 * Finds the views of activity_explain_preview by id, hands them to the parent binding, and keeps a
 * one-bit dirty flag that drives the rebind cycle. A static table maps each view id to a slot in
 * the array that mapBindings fills, and the private constructor casts those slots into the
 * parent's fields. The binding has no variables and no observed fields, so a rebind pass only
 * clears the flag.
 */
package cn.com.wellevia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ActivityExplainPreviewBindingImpl extends ActivityExplainPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root LinearLayout, so the ten ids take slots 1 to 10. Each number
        // must equal the index read in the private constructor; for example,
        // R.id.explainPreviewList is slot 10 and becomes explainPreviewList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_search, 1);
        sViewsWithIds.put(R.id.ln_type, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.im_triangle, 4);
        sViewsWithIds.put(R.id.ln_date, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.im_dateTriangle, 7);
        sViewsWithIds.put(R.id.exception, 8);
        sViewsWithIds.put(R.id.load, 9);
        sViewsWithIds.put(R.id.explainPreviewList, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityExplainPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 is the root slot plus the ten entries in sViewsWithIds, so this count
        // and the table have to change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityExplainPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the parent's field order,
        // not slot order, so bindings[8] (exception) is the second view passed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // bindings[0] is the root LinearLayout found during mapping. Its tag is cleared once the
        // view is held in mboundView0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view, such as
        // bind(view), can find the same object.
        setRootTag(root);
        // Sets the flag to 1 and asks the base class to schedule a pass that runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set. The field starts as all ones, but the constructor's call
                // here lowers it to 1, so a new instance reports pending bindings until
                // executeBindings sets it to 0.
                mDirtyFlags = 0x1L;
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
        // The class holds no variables, so nothing is stored, and true is returned for every
        // variableId and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no change is ever reported
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only marks the binding clean. It takes
            // the same lock as invalidateAll and hasPendingBindings, which use this field too.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
