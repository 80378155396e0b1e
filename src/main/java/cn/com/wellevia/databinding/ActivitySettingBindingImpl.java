/*
 * Concrete binding for activity_setting. The public constructor walks the inflated tree once
 * through mapBindings, filling a 14-slot array using the id-to-slot table built in the static
 * block. The private constructor casts slots 1 to 13 into the base fields and keeps slot 0 as the
 * root LinearLayout, then marks the binding dirty. No variables or observable fields exist, so
 * setVariable, onFieldChange and executeBindings never change a view.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor; for example
        // R.id.iv_disturb goes to slot 8, which is cast to CheckBox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.fr_account_manager, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.fr_personal_info_list, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.fr_third_party_share_list, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.fr_material, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.fr_modify_password, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.fr_vip, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_vip, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_disturb, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.sw_personalized_service, 9);
        sViewsWithIds.put(cn.com.wellevia.R.id.sw_recommend_content, 10);
        sViewsWithIds.put(cn.com.wellevia.R.id.environment, 11);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_enviroment, 12);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_login_put, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one root slot plus the thirteen ids above. A view whose id is not in the table is
        // not stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the local field count: this binding observes no fields, so no listener
        // slots are reserved.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[7]
            , (CheckBox) bindings[8]
            , (Switch) bindings[9]
            , (Switch) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        // The layout root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the root view's binding so later lookups from the view return
        // this object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit under the monitor that also guards hasPendingBindings and
                // executeBindings.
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
        boolean variableSet = true;
        // No variable ids exist for this layout, so the method always returns false and the
        // argument is ignored.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch has no cases because no observable is registered; a change notification never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the dirty bits atomically with reading them; once they are cleared,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
