package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.wellevia.R;

public class ActivityNewUserGiftBindingImpl extends ActivityNewUserGiftBinding {

    /**
     * Maps view ids to slots in the array mapBindings fills; slot 0 is the root ScrollView.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();// 键位

    static {
        idToIndex.put(R.id.iv1, 1);
        idToIndex.put(R.id.view, 2);
        idToIndex.put(R.id.iv2, 3);
        idToIndex.put(R.id.iv_qr_code, 4);
        idToIndex.put(R.id.rl_btn, 5);
        idToIndex.put(R.id.tv_go_app, 6);
    }

    /**
     * All bits set, so the binding counts as pending until executeBindings clears it.
     */
    private long dirtyFlags = -1L; // 标识脏状态值
    @NonNull
    private final android.widget.ScrollView scrollView; // 根布局

    public ActivityNewUserGiftBindingImpl(DataBindingComponent component, @NonNull View root) {
        // Size 7 is one past the highest slot, 6; adding an id needs a larger size.
        this(component, root, mapBindings(component, root, 7, null, idToIndex));
    }

    /**
     * Casts follow the parent constructor's parameter order, not slot order: view at slot 2 is
     * passed last.
     */
    private ActivityNewUserGiftBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0,
                (ImageView) objects[1],
                (ImageView) objects[3],
                (ImageView) objects[4],
                (RelativeLayout) objects[5],
                (TextView) objects[6],
                (View) objects[2]
        );
        this.scrollView = (ScrollView) objects[0];
        this.scrollView.setTag(null);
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
