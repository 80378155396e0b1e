/*
 * Concrete binding for window_dynamic_commit. It gathers the root container and five TextViews by
 * id in one pass, reorders them into the parent constructor's parameter order, and keeps one dirty
 * flag. With no variables or observables, executeBindings only clears the flag set by
 * invalidateAll.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class WindowDynamicCommitBindingImpl extends WindowDynamicCommitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Slots 1 to 5 follow this put order. For example, tv_work lands in slot 2 although it is
        // the fifth view argument of the parent constructor.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.tv_cancel, 1);
        viewIdToIndex.put(R.id.tv_work, 2);
        viewIdToIndex.put(R.id.tv_work_detail, 3);
        viewIdToIndex.put(R.id.tv_homework, 4);
        viewIdToIndex.put(R.id.tv_question_detail, 5);
    }

    /**
     * -1 until the constructor's invalidateAll stores 1; executeBindings sets 0, which
     * hasPendingBindings reads as "nothing pending".
     */
    private long dirtyFlags = -1L;

    public WindowDynamicCommitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    private WindowDynamicCommitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 4 (tv_homework) and slot 5 (tv_question_detail) go third and fourth, and slots 2
        // and 3 (tv_work, tv_work_detail) go last, to fit the parent's parameter order.
        super(bindingComponent, root, 0, (FrameLayout) objects[0], (TextView) objects[1], (TextView) objects[4], (TextView) objects[5], (TextView) objects[2], (TextView) objects[3]);
        // container is slot 0, the root itself. Its tag is cleared after mapBindings has read it.
        this.container.setTag(null);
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
