/*
 * Keeps the visibility of the player control views in step with six ObservableBoolean flags read
 * from the bound PolyvControlView. setPresent, invalidateAll and each flag's change handler only
 * set a bit in mDirtyFlags under the object's lock and ask for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the flags they touch, re-registers listeners on those
 * flags and sets visibility on the affected views. Bits 0x1 to 0x20 mean show, lock, land,
 * showSetting, showParams and showTop changed, 0x40 means a new present and 0x80 means everything.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ViewPolyvControlBindingImpl extends ViewPolyvControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no bound expression to slots 10 to 20 of the bindings
        // array; slots 0 to 9 hold the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.iv_play, 11);
        sViewsWithIds.put(R.id.tv_start, 12);
        sViewsWithIds.put(R.id.ln_right, 13);
        sViewsWithIds.put(R.id.tv_end, 14);
        sViewsWithIds.put(R.id.seekBar, 15);
        sViewsWithIds.put(R.id.paramList, 16);
        sViewsWithIds.put(R.id.setting_view, 17);
        sViewsWithIds.put(R.id.auto_play_next, 18);
        sViewsWithIds.put(R.id.re_autoPlay, 19);
        sViewsWithIds.put(R.id.auto_play, 20);
    }
    /**
     * These two bound views are not exposed by the parent class: mboundView3 follows show and
     * lock, and mboundView7 follows showParams.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView7;

    public ViewPolyvControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 21 slots, which the private constructor
        // then casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewPolyvControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable registration slots, one per flag. The slot order must
        // match the parent's constructor parameters: for example, slot 20 is autoPlay and slot 0
        // is the root container.
        super(bindingComponent, root, 6
            , (android.widget.Switch) bindings[20]
            , (android.widget.Switch) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags on slots 0 to 9 that mapBindings used to find those views; only
        // the root keeps a tag, set by setRootTag below, which points back to this binding.
        this.container.setTag(null);
        this.frSetting.setTag(null);
        this.ivLock.setTag(null);
        this.ivScreenSwitch.setTag(null);
        this.landTvBitrate.setTag(null);
        this.landTvSpeed.setTag(null);
        this.lnSetting.setTag(null);
        this.lnTop.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces that value with 0x80, so
        // the first executeBindings pass computes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is in every mask that executeBindings tests, so
                // any other pending bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the dirty bits count, since this layout has no included bindings whose pending
        // state would need checking.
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
        // Id 5 is the one setPresent reports through notifyPropertyChanged; any other id is left
        // unset, and the false result tells the caller so.
        if (5 == variableId) {
            setPresent((cn.com.wellevia.player.widget.PolyvControlView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresent(@Nullable cn.com.wellevia.player.widget.PolyvControlView Present) {
        // mPresent is written outside the lock. Bit 0x40 then makes executeBindings read every
        // flag again from the new control view.
        this.mPresent = Present;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 show, 1
        // lock, 2 land, 3 showSetting, 4 showParams, 5 showTop. A true result makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onLockChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onLandChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onShowSettingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onShowParamsChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onShowTopChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onShowChanged(androidx.databinding.ObservableBoolean show, int fieldId) {
        // Field id 0 is the whole-value change that an ObservableBoolean reports when set; any
        // other id returns false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLockChanged(androidx.databinding.ObservableBoolean lock, int fieldId) {
        // Bit 0x2 is in masks 0xc3 and 0xe2, so a lock change recomputes only mboundView3 and
        // lnTop.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLandChanged(androidx.databinding.ObservableBoolean land, int fieldId) {
        // Bit 0x4 reaches masks 0xc7, 0xc5 and 0xc4: ivLock, lnSetting, ivScreenSwitch and both
        // land text views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSettingChanged(androidx.databinding.ObservableBoolean showSetting, int fieldId) {
        // Bit 0x8 is only in mask 0xc8, so only frSetting is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowParamsChanged(androidx.databinding.ObservableBoolean showParams, int fieldId) {
        // Bit 0x10 is only in mask 0xd0, so only mboundView7 is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowTopChanged(androidx.databinding.ObservableBoolean showTop, int fieldId) {
        // Bit 0x20 is only in mask 0xe2, so only lnTop is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a flag that changes while
        // this pass runs sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every flag value defaults to false, and that is what the views get when present or a
        // flag is null: in a full pass, ivScreenSwitch shows, mboundView3 is INVISIBLE and the
        // rest are GONE.
        cn.com.wellevia.player.widget.PolyvControlView present = mPresent;
        androidx.databinding.ObservableBoolean presentShow = null;
        androidx.databinding.ObservableBoolean presentLand = null;
        androidx.databinding.ObservableBoolean presentShowSetting = null;
        androidx.databinding.ObservableBoolean presentShowParams = null;
        androidx.databinding.ObservableBoolean presentShowTop = null;
        androidx.databinding.ObservableBoolean presentLock = null;
        boolean showGet = false;
        boolean landGet = false;
        boolean showSettingGet = false;
        boolean showParamsGet = false;
        boolean showTopGet = false;
        boolean lockGet = false;
        boolean notLockGet = false;
        boolean notLandGet = false;
        boolean landAndShow = false;
        boolean showAndNotLock = false;
        boolean showTopAndNotLock = false;
        boolean showAndNotLand = false;
        int landVisibility = 0;
        int notLandVisibility = 0;
        int showSettingVisibility = 0;
        int showParamsVisibility = 0;
        int landAndShowVisibility = 0;
        int showAndNotLockVisibility = 0;
        int showTopAndNotLockVisibility = 0;
        int showAndNotLandVisibility = 0;

        // 0xff covers all eight change bits, and the block reads only the flags whose bits are
        // set; bits from 0x100 up exist only in this local copy and record which way a flag went.
        if ((dirtyFlags & 0xffL) != 0) {

            // show feeds ivLock, lnSetting and mboundView3, so it is read when show, lock, land,
            // present or everything changed.
            if ((dirtyFlags & 0xc7L) != 0) {

                    if (present != null) {
                        // read present.show
                        presentShow = present.show;
                    }
                    // Moves the listener in slot 0 to the current show observable, or drops it
                    // when there is none, so later set calls reach onShowChanged.
                    updateRegistration(0, presentShow);

                    if (presentShow != null) {
                        // read present.show.get()
                        showGet = presentShow.get();
                    }
                // Bit 0x2000 records show as true when mboundView3 must be recomputed; lock is
                // read later only if this bit or 0x80000 is set.
                if ((dirtyFlags & 0xc3L) != 0) {
                    if(showGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Bit 0x800000 records show as true for the show-and-land results, and land is
                // negated later only under this bit.
                if ((dirtyFlags & 0xc5L) != 0) {
                    if(showGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
                // land feeds ivLock, lnSetting, ivScreenSwitch and both land text views.
                if ((dirtyFlags & 0xc5L) != 0) {

                    if (present != null) {
                        // read present.land
                        presentLand = present.land;
                    }
                    updateRegistration(2, presentLand);

                    if (presentLand != null) {
                        // read present.land.get()
                        landGet = presentLand.get();
                    }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if(landGet) {
                            dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc5L) != 0) {
                    if(landGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Example: land true makes landTvBitrate and landTvSpeed VISIBLE and
                // ivScreenSwitch GONE; land false does the reverse.
                if ((dirtyFlags & 0xc4L) != 0) {
                    // read present.land.get() ? View.VISIBLE : View.GONE
                    landVisibility = ((landGet) ? (View.VISIBLE) : (View.GONE));
                    // read present.land.get() ? View.GONE : View.VISIBLE
                    notLandVisibility = ((landGet) ? (View.GONE) : (View.VISIBLE));
                }
            }
                // showSetting drives frSetting alone: VISIBLE when true, GONE otherwise.
                if ((dirtyFlags & 0xc8L) != 0) {

                    if (present != null) {
                        // read present.showSetting
                        presentShowSetting = present.showSetting;
                    }
                    updateRegistration(3, presentShowSetting);

                    if (presentShowSetting != null) {
                        // read present.showSetting.get()
                        showSettingGet = presentShowSetting.get();
                    }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if(showSettingGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read present.showSetting.get() ? View.VISIBLE : View.GONE
                    showSettingVisibility = ((showSettingGet) ? (View.VISIBLE) : (View.GONE));
            }
                // showParams drives mboundView7 alone in the same way.
                if ((dirtyFlags & 0xd0L) != 0) {

                    if (present != null) {
                        // read present.showParams
                        presentShowParams = present.showParams;
                    }
                    updateRegistration(4, presentShowParams);

                    if (presentShowParams != null) {
                        // read present.showParams.get()
                        showParamsGet = presentShowParams.get();
                    }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if(showParamsGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read present.showParams.get() ? View.VISIBLE : View.GONE
                    showParamsVisibility = ((showParamsGet) ? (View.VISIBLE) : (View.GONE));
            }
                // showTop is read for lnTop when showTop, lock, present or everything changed; bit
                // 0x80000 marks it as true so that lock gets read.
                if ((dirtyFlags & 0xe2L) != 0) {

                    if (present != null) {
                        // read present.showTop
                        presentShowTop = present.showTop;
                    }
                    updateRegistration(5, presentShowTop);

                    if (presentShowTop != null) {
                        // read present.showTop.get()
                        showTopGet = presentShowTop.get();
                    }
                if ((dirtyFlags & 0xe2L) != 0) {
                    if(showTopGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        }

        // Reached only when show or showTop came out true in this pass; otherwise notLockGet stays
        // false, which cannot change either result, because both are already false.
        if ((dirtyFlags & 0x82000L) != 0) {

                if (present != null) {
                    // read present.getLock()
                    presentLock = present.getLock();
                }
                // Slot 1 holds the listener on the observable returned by getLock(), which is what
                // routes lock changes to onLockChanged.
                updateRegistration(1, presentLock);

                if (presentLock != null) {
                    // read present.getLock().get()
                    lockGet = presentLock.get();
                }

                // read !present.getLock().get()
                notLockGet = !lockGet;
        }

        // ivLock shows only when land and show are both true; any other pair gives GONE.
        if ((dirtyFlags & 0xc5L) != 0) {

                // read present.land.get() ? present.show.get() : false
                landAndShow = ((landGet) ? (showGet) : (false));
            if ((dirtyFlags & 0xc5L) != 0) {
                if(landAndShow) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                landAndShowVisibility = ((landAndShow) ? (View.VISIBLE) : (View.GONE));
        }
        // notLandGet is needed only when show is true, and 0x800000 is set exactly then; when show
        // is false it stays false and lnSetting still gets GONE.
        if ((dirtyFlags & 0x800000L) != 0) {
                // read !present.land.get()
                notLandGet = !landGet;
        }
        // mboundView3 becomes INVISIBLE, not GONE, when show is false or lock is true, so it keeps
        // its space in the layout. Example: show true with lock false gives VISIBLE, and show true
        // with lock true gives INVISIBLE.
        if ((dirtyFlags & 0xc3L) != 0) {

                // read present.show.get() ? !present.getLock().get() : false
                showAndNotLock = ((showGet) ? (notLockGet) : (false));
            if ((dirtyFlags & 0xc3L) != 0) {
                if(showAndNotLock) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                showAndNotLockVisibility = ((showAndNotLock) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // lnTop shows only when showTop is true and lock is false; locking hides it even while
        // showTop stays true.
        if ((dirtyFlags & 0xe2L) != 0) {

                // read present.showTop.get() ? !present.getLock().get() : false
                showTopAndNotLock = ((showTopGet) ? (notLockGet) : (false));
            if ((dirtyFlags & 0xe2L) != 0) {
                if(showTopAndNotLock) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                showTopAndNotLockVisibility = ((showTopAndNotLock) ? (View.VISIBLE) : (View.GONE));
        }
        // lnSetting shows when show is true and land is false, the opposite land case from ivLock.
        if ((dirtyFlags & 0xc5L) != 0) {

                // read present.show.get() ? !present.land.get() : false
                showAndNotLand = ((showGet) ? (notLandGet) : (false));
            if ((dirtyFlags & 0xc5L) != 0) {
                if(showAndNotLand) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                showAndNotLandVisibility = ((showAndNotLand) ? (View.VISIBLE) : (View.GONE));
        }

        // Each view is written only when a bit its value depends on is dirty, so a change to an
        // unrelated flag leaves it untouched.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.frSetting.setVisibility(showSettingVisibility);
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            this.ivLock.setVisibility(landAndShowVisibility);
            this.lnSetting.setVisibility(showAndNotLandVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.ivScreenSwitch.setVisibility(notLandVisibility);
            this.landTvBitrate.setVisibility(landVisibility);
            this.landTvSpeed.setVisibility(landVisibility);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            this.lnTop.setVisibility(showTopAndNotLockVisibility);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            this.mboundView3.setVisibility(showAndNotLockVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // mboundView7 uses GONE rather than INVISIBLE, so hiding it gives its space back to
            // the layout.
            this.mboundView7.setVisibility(showParamsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
