/*
 * Builds the newer-guide binding from an inflated tree: mapBindings fills a four-slot array with
 * the root in slot 0 and the three id-mapped views in slots 1 to 3. The private constructor casts
 * them into the parent's fields before scheduling one rebind. There are no variables, so
 * executeBindings only clears dirtyFlags.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.com.wellevia.R;

import com.stx.xhb.androidx.XBanner;

public class ActivityNewerGuideBindingImpl extends ActivityNewerGuideBinding {
    private static final SparseIntArray idToIndex = new SparseIntArray();// 键位

    static {
        idToIndex.put(R.id.banner, 1);
        idToIndex.put(R.id.tv_register, 2);
        idToIndex.put(R.id.tv_learn, 3);
    }

    private long dirtyFlags = -1L; // 标识脏状态值
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot; // 根布局

    public ActivityNewerGuideBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, null, idToIndex));
    }

    private ActivityNewerGuideBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // The text views are swapped relative to the id order: tvLearn takes slot 3 from
        // R.id.tv_learn and tvRegister takes slot 2, matching the parent's parameter order.
        super(component, root, 0,
                (XBanner) objects[1],
                (TextView) objects[3],
                (TextView) objects[2]
        );
        this.constraintRoot = (ConstraintLayout) objects[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it, so hasPendingBindings
        // stays true until that pass runs.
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
