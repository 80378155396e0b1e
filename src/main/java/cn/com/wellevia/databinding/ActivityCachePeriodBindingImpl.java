/*
 * Binds the cache period layout to a CachePeriodActivity. showControl drives the visibility of the
 * bottom line, the divider, and the select-all and delete texts. lnPause is shown only while
 * showPause is true and showControl is false. Clicks on lnPause and tvEdit go to the presenter's
 * download and switch commands. mDirtyFlags uses 0x1 for showControl, 0x2 for showPause, 0x4 for a
 * new presenter and 0x8 for invalidateAll. executeBindings takes a snapshot of the flags and
 * clears them, then runs each block whose mask (0xf, 0xd or 0xc) matches the snapshot.
 */
package cn.com.wellevia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ActivityCachePeriodBindingImpl extends ActivityCachePeriodBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views take slots 7–13; slots 1–6 hold views with bindings and slot 0 is the
        // root, 14 in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.exception, 9);
        sViewsWithIds.put(R.id.cache_list, 10);
        sViewsWithIds.put(R.id.tv_memory, 11);
        sViewsWithIds.put(R.id.iv_pause, 12);
        sViewsWithIds.put(R.id.tv_pause, 13);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View divider;

    public ActivityCachePeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCachePeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives two observable slots: 0 for showControl and 1 for
        // showPause.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.bottomLine.setTag(null);
        // lnPause carries both a visibility and a click binding, so it is one of the tagged slots
        // and needs its tag cleared.
        this.lnPause.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The divider has no public field; this class keeps it only to set its visibility.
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
                // 0x8 is part of every mask (0xf, 0xd, 0xc), so invalidateAll reruns every block.
                mDirtyFlags = 0x8L;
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
        // Only variable id 5 maps to the presenter; other ids return false.
        if (5 == variableId) {
            setPresent((cn.com.wellevia.module.mine.ui.activity.CachePeriodActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresent(cn.com.wellevia.module.mine.ui.activity.CachePeriodActivity Present) {
        this.mPresent = Present;
        synchronized(this) {
            // 0x4 is also in all three masks, so a new presenter rereads both observables and both
            // commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowControlChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                // Slot 1 is showPause; slots outside 0 and 1 return false and queue nothing.
                return onShowPauseChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onShowControlChanged(androidx.databinding.ObservableBoolean PresentShowControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPauseChanged(androidx.databinding.ObservableBoolean PresentShowPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in 0xf but not in 0xd or 0xc, so a showPause change reruns only
                    // the pause-row work.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock lets changes made during binding
            // start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.wellevia.module.mine.ui.activity.CachePeriodActivity present = mPresent;
        int presentShowControlTvDelAndroidViewViewGONEViewVISIBLE = 0;
        int presentShowPauseLnPauseAndroidViewViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean presentShowPause = null;
        androidx.databinding.ObservableBoolean presentShowControl = null;
        int presentShowControlBottomLineAndroidViewViewGONEViewVISIBLE = 0;
        boolean presentShowPauseAndNotShowControl = false;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<java.lang.Object> presentSwitchCommand = null;
        int presentShowControlViewAndroidViewViewGONEViewVISIBLE = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<java.lang.Object> presentDownloadCommand = null;
        boolean presentShowPauseGet = false;
        int presentShowControlTvAllAndroidViewViewGONEViewVISIBLE = 0;
        boolean presentShowControlGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8|0x4|0x1: the showControl views are recomputed only for invalidate, a new
            // presenter, or a showControl change.
            if ((dirtyFlags & 0xdL) != 0) {
                if (present != null) {
                    // read present.showControl
                    presentShowControl = present.getShowControl();
                }
                updateRegistration(0, presentShowControl);


                if (presentShowControl != null) {
                    // read present.showControl.get()
                    presentShowControlGet = presentShowControl.get();
                }
                if(presentShowControlGet) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }

                // showControl ? View.VISIBLE : View.GONE
                presentShowControlBottomLineAndroidViewViewGONEViewVISIBLE = ((presentShowControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                presentShowControlViewAndroidViewViewGONEViewVISIBLE = ((presentShowControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                presentShowControlTvAllAndroidViewViewGONEViewVISIBLE = ((presentShowControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                presentShowControlTvDelAndroidViewViewGONEViewVISIBLE = ((presentShowControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // showPause is read on every pass that matches 0xf, including when only
                // showControl changed, because lnPause depends on both.
                if (present != null) {
                    // read present.showPause
                    presentShowPause = present.getShowPause();
                }
                // Registering on every pass keeps slot 1 on the current presenter's showPause, or
                // removes it when there is none.
                updateRegistration(1, presentShowPause);

                if (presentShowPause != null) {
                    // read present.showPause.get()
                    presentShowPauseGet = presentShowPause.get();
                }
            // Bit 0x20 records showPause as true and is the only thing that enables the next
            // block.
            if(presentShowPauseGet) {
                    dirtyFlags |= 0x20L;
            } else {
                    dirtyFlags |= 0x10L;
            }
        }
        // showControl is read here only while showPause is set
        if ((dirtyFlags & 0x20L) != 0) {
            // When only showPause changed, the 0xd block was skipped and showControl is read here.
            // With no presenter, the fallback local is also null, so showControl reads as false.
            androidx.databinding.ObservableBoolean showControl = present != null ? present.getShowControl() : presentShowControl;
            // Registers slot 0 again so its listener follows the observable that was just read.
            updateRegistration(0, showControl);
            if (showControl != null) {
                presentShowControlGet = showControl.get();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if(!presentShowControlGet) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The result is only partial here; the next block clears it when showPause is false.
            presentShowPauseAndNotShowControl = !presentShowControlGet;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // When showPause is false, the block above did not run, so the result is forced to
            // false whatever showControl holds.
            if (!presentShowPauseGet) {
                presentShowPauseAndNotShowControl = false;
            }
            // Example: showPause true and showControl false make the result true, so lnPause is
            // VISIBLE. showPause true with showControl true, or showPause false, gives GONE.
            if(presentShowPauseAndNotShowControl) {
                    dirtyFlags |= 0x80L;
            } else {
                    dirtyFlags |= 0x40L;
            }
            // showPause && !showControl ? View.VISIBLE : View.GONE
            presentShowPauseLnPauseAndroidViewViewGONEViewVISIBLE = ((presentShowPauseAndNotShowControl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Commands come only from the presenter, so they are reread only on a new presenter or
        // invalidate (mask 0xc), not when an observable toggles.
        if ((dirtyFlags & 0xcL) != 0) {



                if (present != null) {
                    // read present.downloadCommand
                    presentDownloadCommand = present.getDownloadCommand();
                    // read present.switchCommand
                    presentSwitchCommand = present.getSwitchCommand();
                }
        }
        // Example: with flags 0x2 alone this block is skipped, so the four control views keep
        // their previous visibility while lnPause is updated.
        if ((dirtyFlags & 0xdL) != 0) {

            this.bottomLine.setVisibility(presentShowControlBottomLineAndroidViewViewGONEViewVISIBLE);
            this.divider.setVisibility(presentShowControlViewAndroidViewViewGONEViewVISIBLE);
            this.tvAll.setVisibility(presentShowControlTvAllAndroidViewViewGONEViewVISIBLE);
            this.tvDel.setVisibility(presentShowControlTvDelAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Any 0xf pass recomputes and applies lnPause visibility, since both observables and
            // the presenter feed it.
            this.lnPause.setVisibility(presentShowPauseLnPauseAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Clicks on lnPause go to downloadCommand and clicks on tvEdit go to switchCommand;
            // both are null when no presenter is set.
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.lnPause, presentDownloadCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvEdit, presentSwitchCommand, false);
        }
    }
    // bits of pending changes; all set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
