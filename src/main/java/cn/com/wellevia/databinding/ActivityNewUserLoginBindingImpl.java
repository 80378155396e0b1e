/*
 * Fills the login binding's view fields from the inflated login layout; the layout declares no
 * variables, so nothing is ever bound into the views. The public constructor has mapBindings walk
 * the tree into a 22-slot array. The private constructor casts each slot to the type the parent
 * constructor expects and keeps slot 0 as the root. The closing invalidateAll schedules a single
 * executeBindings pass that only clears dirtyFlags.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

public class ActivityNewUserLoginBindingImpl extends ActivityNewUserLoginBinding {
    private static final SparseIntArray idToIndex = new SparseIntArray();// 键位

    static {
        // Each id gets its own slot from 1 to 21, with slot 0 taken by the root, which is why the
        // array size is 22. For example, R.id.tv_skip lands in slot 2 and is passed on as tvSkip.
        idToIndex.put(R.id.iv_back, 1);
        idToIndex.put(R.id.tv_skip, 2);
        idToIndex.put(R.id.cl_tab, 3);
        idToIndex.put(R.id.iv_card1, 4);
        idToIndex.put(R.id.iv2, 5);
        idToIndex.put(R.id.tv_tab1, 6);
        idToIndex.put(R.id.tv_tab2, 7);
        idToIndex.put(R.id.cl_content, 8);
        idToIndex.put(R.id.ll_content1, 9);
        idToIndex.put(R.id.tv_title, 10);
        idToIndex.put(R.id.tv_area_code, 11);
        idToIndex.put(R.id.edt_phone, 12);
        idToIndex.put(R.id.edt_code, 13);
        idToIndex.put(R.id.view, 14);
        idToIndex.put(R.id.tv_code, 15);
        idToIndex.put(R.id.rl_register, 16);
        idToIndex.put(R.id.cb, 17);
        idToIndex.put(R.id.tv_privacy, 18);
        idToIndex.put(R.id.ll_content2, 19);
        idToIndex.put(R.id.rv, 20);
        idToIndex.put(R.id.rl_complete, 21);
    }

    private long dirtyFlags = -1L; // 标识脏状态值
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot; // 根布局

    public ActivityNewUserLoginBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 22, null, idToIndex));
    }

    private ActivityNewUserLoginBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // The slot order here follows the parent's parameters, not the id order: cb comes first
        // from slot 17 and view last from slot 14, so reordering either side swaps views or fails
        // the casts.
        super(component, root, 0,
                (CheckBox) objects[17],
                (ConstraintLayout) objects[8],
                (ConstraintLayout) objects[3],
                (EditText) objects[13],
                (EditText) objects[12],
                (ImageView) objects[5],
                (ImageView) objects[1],
                (ImageView) objects[4],
                (LinearLayout) objects[9],
                (LinearLayout) objects[19],
                (RelativeLayout) objects[21],
                (RelativeLayout) objects[16],
                (RecyclerView) objects[20],
                (TextView) objects[11],
                (TextView) objects[15],
                (TextView) objects[18],
                (TextView) objects[2],
                (TextView) objects[6],
                (TextView) objects[7],
                (TextView) objects[10],
                (View) objects[14]
        );
        this.constraintRoot = (ConstraintLayout) objects[0];
        // The root's tag held the marker that mapBindings matched, and clearing it frees the tag.
        // setRootTag then stores this binding on the root, so later lookups on that view return
        // it.
        this.constraintRoot.setTag(null);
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
