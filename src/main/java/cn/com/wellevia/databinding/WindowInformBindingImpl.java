/*
 * Concrete binding for window_inform. It finds the root container and three id-bearing views in
 * one pass over the tree, passes them to the parent in its parameter order, and keeps one dirty
 * flag. No data is bound, so executeBindings only clears the flag that invalidateAll set.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

public class WindowInformBindingImpl extends WindowInformBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Slot numbers follow layout order (ln_inform 1, listView 2, tv_cancel 3), with slot 0
        // reserved for the root.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.ln_inform, 1);
        viewIdToIndex.put(R.id.listView, 2);
        viewIdToIndex.put(R.id.tv_cancel, 3);
    }

    /**
     * -1 until invalidateAll stores 1; executeBindings sets 0, which is what hasPendingBindings
     * tests.
     */
    private long dirtyFlags = -1L;

    public WindowInformBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    private WindowInformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 2 (listView) goes before slot 1 (lnInform) to follow the parent's parameter order.
        // frContainer is the root in slot 0.
        super(bindingComponent, root, 0, (FrameLayout) objects[0], (RecyclerView) objects[2], (LinearLayout) objects[1], (TextView) objects[3]);
        this.frContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
