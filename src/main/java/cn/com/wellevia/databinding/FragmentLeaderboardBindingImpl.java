/*
 * Concrete binding for the leaderboard layout: the public constructor collects the layout's views
 * into an array with mapBindings, and the private constructor casts each slot to its field type.
 * The binding holds no variables and observes no fields. The dirty-flag cycle therefore reduces to
 * three steps: invalidateAll sets one bit, requestRebind schedules a pass, and executeBindings
 * clears the bit without touching any view.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

public class FragmentLeaderboardBindingImpl extends FragmentLeaderboardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids
        // start at 1 and the array needs seven entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_leaderboard_name, 1);
        sViewsWithIds.put(R.id.rg_learning, 2);
        sViewsWithIds.put(R.id.rb_week, 3);
        sViewsWithIds.put(R.id.rb_add_up, 4);
        sViewsWithIds.put(R.id.exception, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the object counts as dirty before the constructor finishes;
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLeaderboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the sViewsWithIds table; for example, R.id.exception was mapped
        // to 5, so bindings[5] becomes the exception field.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to recognise it, and setRootTag then
        // stores this binding on the root so a later bind on the same view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No variables exist here, so every id is reported as set without anything being stored.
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
            // Nothing is bound to views; clearing the flags is all that ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
