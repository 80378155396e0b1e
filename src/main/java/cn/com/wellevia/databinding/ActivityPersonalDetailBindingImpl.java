/*
 * Builds the personal-detail binding, where the root itself is the container frame. With no id
 * map, mapBindings returns a one-slot array holding just the root, which becomes container. The
 * layout has no variables, so executeBindings only resets the dirtyFlags set by invalidateAll.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityPersonalDetailBindingImpl extends ActivityPersonalDetailBinding {
    private static final SparseIntArray idToIndex = null;// 键位

    private long dirtyFlags = -1L; // 标识脏状态值

    public ActivityPersonalDetailBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 1, null, idToIndex));
    }

    private ActivityPersonalDetailBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0,
                (FrameLayout) objects[0]
        );
        // Clears the marker tag used to find the root before setRootTag stores this binding on it;
        // container and root are the same view here.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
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
            this.dirtyFlags = 0x0L;
        }
    }
}
