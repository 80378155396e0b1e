/*
 * Builds ItemHomeworkAdapterBinding for a layout with no binding expressions. The root
 * LinearLayout is slot 0, and all nine named views are found by id into slots 1 to 9. The dirty
 * flags serve only the base class's rebind cycle: invalidateAll sets them, hasPendingBindings
 * reports them and executeBindings clears them without touching any view.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ItemHomeworkAdapterBindingImpl extends ItemHomeworkAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the views in the layout: number, description and detail text,
        // then each card followed by its image.
        sViewsWithIds.put(R.id.tv_number, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.tv_detail, 3);
        sViewsWithIds.put(R.id.card_one, 4);
        sViewsWithIds.put(R.id.iv_one, 5);
        sViewsWithIds.put(R.id.card_two, 6);
        sViewsWithIds.put(R.id.iv_two, 7);
        sViewsWithIds.put(R.id.card_thrid, 8);
        sViewsWithIds.put(R.id.iv_thrid, 9);
    }
    /**
     * Root LinearLayout from slot 0, held only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHomeworkAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHomeworkAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's alphabetical parameters: cardOne is
        // 4, cardThrid 8, cardTwo 6, ivOne 5, ivThrid 9, ivTwo 7, then tvDesc 2, tvDetail 3 and
        // tvNumber 1; adding a view means keeping both orders in step.
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (CardView) bindings[8]
            , (CardView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the empty binding pass as pending.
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
        // Accepts any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write; clearing the flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
