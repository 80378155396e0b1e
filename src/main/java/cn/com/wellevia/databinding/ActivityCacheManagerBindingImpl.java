/*
 * Binds the cache manager layout to a CacheManagerActivity. The presenter's ObservableBoolean
 * showControl sets the visibility of the bottom line, the divider, and the select-all and delete
 * texts, and the presenter's switchCommand handles clicks on tvEdit. Each change is recorded as a
 * bit in mDirtyFlags: 0x1 when showControl fires, 0x2 when a new presenter is set, and 0x4 from
 * invalidateAll. executeBindings takes a snapshot of those bits, clears them, and then reruns only
 * the blocks whose masks match. showControl reaches onFieldChange through the listener that
 * updateRegistration puts in observable slot 0.
 */
package cn.com.wellevia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ActivityCacheManagerBindingImpl extends ActivityCacheManagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids here mark views with no bound expression and take slots 6–10; slots 1–5 hold views
        // with bindings and slot 0 is the root, 11 in all.
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.exception, 8);
        sViewsWithIds.put(R.id.cache_list, 9);
        sViewsWithIds.put(R.id.tv_memory, 10);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View divider;

    public ActivityCacheManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCacheManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings fills with
        // showControl.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.bottomLine.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The divider has no public field, so this class keeps its own reference to set its
        // visibility.
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.tvAll.setTag(null);
        this.tvDel.setTag(null);
        this.tvEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because both masks used later, 0x7 and 0x6, include it, so a
                // full rebind follows.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 maps to the presenter; other ids return false without touching state.
        if (5 == variableId) {
            setPresent((cn.com.wellevia.module.mine.ui.activity.CacheManagerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresent(cn.com.wellevia.module.mine.ui.activity.CacheManagerActivity Present) {
        this.mPresent = Present;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new presenter re-reads both showControl and
            // switchCommand. notifyPropertyChanged(5) signals the bindable property before the
            // rebind is queued.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable ever registered; other slots return false and
                // queue nothing.
                return onShowControlChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onShowControlChanged(androidx.databinding.ObservableBoolean PresentShowControl, int fieldId) {
        // ObservableBoolean reports a set with field id 0; returning true tells the framework to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // new bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.wellevia.module.mine.ui.activity.CacheManagerActivity present = mPresent;
        androidx.databinding.ObservableBoolean presentShowControl = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<java.lang.Object> presentSwitchCommand = null;
        int presentShowControlBottomLineAndroidViewViewGONEViewVISIBLE = 0;
        int presentShowControlViewAndroidViewViewGONEViewVISIBLE = 0;
        boolean presentShowControlGet = false;
        int presentShowControlTvAllAndroidViewViewGONEViewVISIBLE = 0;
        int presentShowControlTvDelAndroidViewViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no presenter, showControl stays null and reads as false, so all four
                // controlled views become GONE.
                if (present != null) {
                    // read present.showControl
                    presentShowControl = present.getShowControl();
                }
                // Registering on every pass moves the slot-0 listener to the current presenter's
                // observable, or removes it when that is null.
                updateRegistration(0, presentShowControl);


                if (presentShowControl != null) {
                    // read present.showControl.get()
                    presentShowControlGet = presentShowControl.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(presentShowControlGet) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }

            // showControl ? View.VISIBLE : View.GONE
            presentShowControlBottomLineAndroidViewViewGONEViewVISIBLE = ((presentShowControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: showControl true gives View.VISIBLE for all four views; false gives
            // View.GONE, which also removes them from layout.
            presentShowControlViewAndroidViewViewGONEViewVISIBLE = ((presentShowControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            presentShowControlTvAllAndroidViewViewGONEViewVISIBLE = ((presentShowControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            presentShowControlTvDelAndroidViewViewGONEViewVISIBLE = ((presentShowControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 leaves out 0x1, so when only showControl toggles (flags 0x1), visibility is
        // redone but switchCommand is not read again.
        if ((dirtyFlags & 0x6L) != 0) {



                if (present != null) {
                    // read present.switchCommand
                    presentSwitchCommand = present.getSwitchCommand();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied under the same 0x7 mask as the computation, so values are never written
            // before they are computed.
            this.bottomLine.setVisibility(presentShowControlBottomLineAndroidViewViewGONEViewVISIBLE);
            this.divider.setVisibility(presentShowControlViewAndroidViewViewGONEViewVISIBLE);
            this.tvAll.setVisibility(presentShowControlTvAllAndroidViewViewGONEViewVISIBLE);
            this.tvDel.setVisibility(presentShowControlTvDelAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // tvEdit's click is rebound to switchCommand, which is null when no presenter is set.
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvEdit, presentSwitchCommand, false);
        }
    }
    // bits of pending changes; all set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
