/*
 * Concrete binding for the lecturer-recording layout that collects eleven id-bearing views under a
 * nested scroll view root and binds no data to them. The public constructor gathers the views with
 * mapBindings, and the private one casts each slot to its field type. After that, invalidateAll,
 * hasPendingBindings and executeBindings only cycle a single dirty bit.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.wellevia.R;

public class FragmentLecturerRecordingBindingImpl extends FragmentLecturerRecordingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are the indices mapBindings fills; slot 0 is the root, so eleven ids need
        // an array of 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg, 1);
        sViewsWithIds.put(R.id.rb_all, 2);
        sViewsWithIds.put(R.id.rb_explain, 3);
        sViewsWithIds.put(R.id.rb_screen_recording, 4);
        sViewsWithIds.put(R.id.rb_learning, 5);
        sViewsWithIds.put(R.id.cv_search, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
        sViewsWithIds.put(R.id.load, 9);
        sViewsWithIds.put(R.id.exception, 10);
        sViewsWithIds.put(R.id.rv, 11);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    /**
     * All bits stay set until invalidateAll narrows them to 0x1 at the end of construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLecturerRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLecturerRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slots: rbLearning is
        // bindings[5] and rbScreenRecording is bindings[4], matching their entries in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag that mapBindings relied on; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One bit is enough, since nothing else in this binding can be dirty.
        synchronized(this) {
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
        // Every id is reported as set, although this binding stores no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
