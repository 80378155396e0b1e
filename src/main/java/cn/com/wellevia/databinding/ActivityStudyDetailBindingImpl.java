/*
 * Connects an inflated layout to typed view references. A static table gives each of 25 view ids a
 * slot, and mapBindings fills a 26-slot array from the root view. The private constructor passes
 * slots 1 to 25 to the parent's fields and keeps slot 0, the root LinearLayout, for itself. No
 * variables or observable fields are bound, so the rebind cycle only moves the dirty-flag word:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityStudyDetailBindingImpl extends ActivityStudyDetailBinding  {

    /**
     * Null, so mapBindings treats no slot as an included layout binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with the array slot its view lands in. The slot numbers must
        // match the casts in the private constructor; for example, R.id.load goes to slot 1, which
        // is cast to SmartRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.load, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_class_name, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_study_state, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_study_flag, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_flag, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_number, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_enter_time, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_open_time, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_expire_time, 9);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_surplus_time, 10);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_progress, 11);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_go_score, 12);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_companion, 13);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_companion_time, 14);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_group, 15);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_qq_group, 16);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_go_group, 17);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_teacher_avatar, 18);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_teacher_name, 19);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_contact, 20);
        sViewsWithIds.put(cn.com.wellevia.R.id.list_teacher, 21);
        sViewsWithIds.put(cn.com.wellevia.R.id.ln_empty, 22);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_empty_name, 23);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_view_all, 24);
        sViewsWithIds.put(cn.com.wellevia.R.id.rv_classmates, 25);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityStudyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: slot 0 for the root plus the 25 id slots from sViewsWithIds, since
        // the highest slot index, 25, needs a length of at least 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityStudyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observable local fields, which matches the empty onFieldChange.
        // Each slot is then cast to the view type the parent declares, so a view of another type
        // under that id fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (ImageView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (RecyclerView) bindings[21]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (RecyclerView) bindings[25]
            );
        // Slot 0 is the root view, which mapBindings places there without an entry in
        // sViewsWithIds.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock and asks ViewDataBinding to schedule
     * executeBindings. The constructor ends with this call, which replaces the all-ones start
     * value of mDirtyFlags with 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from construction or invalidateAll until
     * executeBindings zeroes the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every variable id because this binding has no variables, and nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    /**
     * Has no cases because no observable field is registered, and it returns false so that no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and zeroes mDirtyFlags in one locked step, so a bit set by invalidateAll on another
     * thread is either taken here or stays pending. No view is written, since nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
