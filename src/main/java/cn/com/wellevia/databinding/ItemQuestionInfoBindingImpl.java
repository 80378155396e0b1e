/*
 * Concrete binding for item_question_info that shows or hides four views according to the Show
 * flag. setShow registers the ObservableBoolean in observable slot 0, sets dirty bit 0x1L and
 * requests a rebind. Later value changes arrive through onFieldChange and onShowChanged, which set
 * the same bit. executeBindings takes and clears the flags under the lock, reads the flag once and
 * applies one visibility to all four views. invalidateAll sets bit 0x2L, so a full pass runs after
 * construction even if Show is never set.
 */
package cn.com.wellevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ItemQuestionInfoBindingImpl extends ItemQuestionInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are absent from this table because the binding reaches those views through
        // their binding tags. They are exactly the views whose visibility depends on Show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_list, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.div_score, 8);
        sViewsWithIds.put(R.id.tv_class, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_label, 11);
        sViewsWithIds.put(R.id.view_div, 12);
        sViewsWithIds.put(R.id.view_like, 13);
        sViewsWithIds.put(R.id.tv_like_count, 14);
        sViewsWithIds.put(R.id.iv_like, 15);
        sViewsWithIds.put(R.id.tv_like, 16);
        sViewsWithIds.put(R.id.view_wc, 17);
        sViewsWithIds.put(R.id.view_qq, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemQuestionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 19 slots: the root at 0, the four tagged views at 1 to 4, and the fourteen
        // table entries at 5 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemQuestionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observable slots, which matches the single slot 0 that
        // setShow registers.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (cn.com.wellevia.widget.LabelsView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[1]
            );
        // Once mapBindings has used the tags on the root and the four bound views to fill the
        // array, those tags are cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvScore.setTag(null);
        this.tvWorkTitle.setTag(null);
        this.workModule.setTag(null);
        setRootTag(root);
        // Sets bit 0x2L so the first pass applies visibility even when setShow is never called.
        // The null flag then yields GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // The id 10 is the same one setShow passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller the variable does not belong to this layout.
        if (10 == variableId) {
            setShow((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShow(@Nullable androidx.databinding.ObservableBoolean Show) {
        // Registering in slot 0 replaces any listener on a previous flag, so changes to an old
        // ObservableBoolean no longer dirty this binding.
        updateRegistration(0, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that Show was replaced before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Writers use this same lock, so the flags are copied and reset under it. A change
            // that arrives during the pass sets a fresh bit for the next rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean show = mShow;
        int showGetVISIBLEViewGONE = 0;

        // Mask 0x3L covers both a Show change and a full rebind. For example, after setShow with a
        // flag holding false, dirtyFlags is 0x1L, showGet stays false and the views become GONE. A
        // null flag gives the same result, and a flag holding true gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean showGet = false;
                if (show != null) {
                    // read show.get()
                    showGet = show.get();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(showGet) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read show.get() ? View.VISIBLE : View.GONE
                showGetVISIBLEViewGONE = ((showGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same mask guards the writes, so a pass with neither bit set leaves the four views as
        // they were.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView4.setVisibility(showGetVISIBLEViewGONE);
            this.tvScore.setVisibility(showGetVISIBLEViewGONE);
            this.tvWorkTitle.setVisibility(showGetVISIBLEViewGONE);
            this.workModule.setVisibility(showGetVISIBLEViewGONE);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onShowChanged(androidx.databinding.ObservableBoolean Show, int fieldId) {
        // fieldId 0 is what an ObservableBoolean reports when set() changes its value. Returning
        // true lets the base class schedule a rebind, in which executeBindings reads the new
        // value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag: 0x1L show changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
