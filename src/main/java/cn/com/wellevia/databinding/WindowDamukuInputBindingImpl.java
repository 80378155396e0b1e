/*
 * Concrete binding for window_damuku_input. It collects the root FrameLayout and the three
 * id-bearing views in one pass over the tree, hands them to the parent class, and tracks a single
 * dirty flag. Nothing is bound from data, so a rebind only clears that flag.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class WindowDamukuInputBindingImpl extends WindowDamukuInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so ids start at 1.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.damu_container, 1);
        viewIdToIndex.put(R.id.et_content, 2);
        viewIdToIndex.put(R.id.send, 3);
    }

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll sets it to
     * 1. executeBindings resets it to 0, and hasPendingBindings tests for that 0.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootContainer;

    public WindowDamukuInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    private WindowDamukuInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (RelativeLayout) objects[1], (EditText) objects[2], (Button) objects[3]);
        this.rootContainer = (FrameLayout) objects[0];
        // Clears the tag that mapBindings read from the root. setRootTag then records this binding
        // on root so the binding can be found from the view later.
        this.rootContainer.setTag(null);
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
        // Returns true for any id but stores nothing, so a caller cannot tell from the result
        // whether a variable was used.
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
