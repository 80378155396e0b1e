/*
 * Implements the player layout binding by turning seven observable booleans on the view model and
 * four click commands on the activity into view visibilities and click handlers. Each observable
 * registered through updateRegistration reports changes to onFieldChange, which sets that field's
 * bit in mDirtyFlags. setViewModel, setPresent and invalidateAll set their own bits and request a
 * rebind. executeBindings then takes and clears the flags under the lock, reads only the inputs
 * whose bits are set, and writes only the views that depend on them. Some rules combine inputs:
 * the error panel depends on both showLogin and showReplay, and the two control overlays depend on
 * landscape and control together.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.module.common.viewadapter.ViewAdapter;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.player.ui.PlayerActivity;
import cn.com.wellevia.player.viewmodel.PlayerViewModel;

/**
 * Every read or write of mDirtyFlags is synchronized on this instance, so a change flagged while
 * executeBindings runs is kept for the next pass instead of being lost.
 */
public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 15–39 of the bindings array; views without an entry here, in
        // slots 0–14, are located by mapBindings through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.consult_adv, 15);
        sViewsWithIds.put(R.id.cl_player, 16);
        sViewsWithIds.put(R.id.video_view, 17);
        sViewsWithIds.put(R.id.function_view, 18);
        sViewsWithIds.put(R.id.marqueeView, 19);
        sViewsWithIds.put(R.id.danmaku, 20);
        sViewsWithIds.put(R.id.iv_start, 21);
        sViewsWithIds.put(R.id.tv_error, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.iv_pip_portrait, 24);
        sViewsWithIds.put(R.id.view_pip_divider, 25);
        sViewsWithIds.put(R.id.tv_setting, 26);
        sViewsWithIds.put(R.id.view_set_divider, 27);
        sViewsWithIds.put(R.id.tv_ask_teacher, 28);
        sViewsWithIds.put(R.id.view_ask_divider, 29);
        sViewsWithIds.put(R.id.tv_note, 30);
        sViewsWithIds.put(R.id.iv_damu, 31);
        sViewsWithIds.put(R.id.ln_bottom, 32);
        sViewsWithIds.put(R.id.msgCount, 33);
        sViewsWithIds.put(R.id.vp, 34);
        sViewsWithIds.put(R.id.iv_note, 35);
        sViewsWithIds.put(R.id.iv_ask_teacher, 36);
        sViewsWithIds.put(R.id.fr_ask_teacher_tip, 37);
        sViewsWithIds.put(R.id.tv_tip_not_mind, 38);
        sViewsWithIds.put(R.id.iv_tip_close, 39);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Bit layout: 0x1 showLogin, 0x2 showBuy, 0x4 showReplay, 0x8 control, 0x10 isLand, 0x20
     * showDamu, 0x40 landscape, 0x80 present, 0x100 viewModel, 0x200 full rebind. Higher bits are
     * only set on the local copy inside executeBindings, to record which branch a value took. The
     * all-ones start value is replaced by 0x200 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects 40 views, one per slot, before the private constructor runs, because
     * the super constructor needs them as arguments.
     */
    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldId cases 0–6 in onFieldChange;
        // each cast picks a view by slot, so a slot number here must agree with sViewsWithIds or
        // with the layout's tags.
        super(bindingComponent, root, 7
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.view.View) bindings[15]
                , (master.flame.danmaku.ui.widget.DanmakuView) bindings[20]
                , (android.view.View) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[37]
                , (android.widget.FrameLayout) bindings[14]
                , (cn.com.wellevia.player.widget.PlayerFunctionView) bindings[18]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[9]
                , (com.easefun.polyvsdk.marquee.PolyvMarqueeView) bindings[19]
                , (android.widget.TextView) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (cn.com.wellevia.widget.GradientTabLayout) bindings[8]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.easefun.polyvsdk.video.PolyvVideoView) bindings[17]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[27]
                , (androidx.viewpager.widget.ViewPager) bindings[34]
        );
        // Each view found by tag (slots 0–14) has its tag reset to null after lookup;
        // mboundView11, mboundView4 and mboundView5 are held only in this class because the base
        // class has no field for them.
        this.errorContainer.setTag(null);
        this.frContainer.setTag(null);
        this.ivBack.setTag(null);
        this.ivPipPortrait2.setTag(null);
        this.lnDamuku.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.setContainer.setTag(null);
        this.tabLayout.setTag(null);
        this.tvBuy.setTag(null);
        this.tvConsult.setTag(null);
        this.tvDanmaku.setTag(null);
        this.tvReplay.setTag(null);
        this.videoContainer.setTag(null);
        // setRootTag links the root view to this binding so later bind calls on that view can find
        // this instance; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x200 alone is enough, because every view-writing mask
            // in executeBindings includes it.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including one set by an observable change that
            // has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 13 match the ids passed to notifyPropertyChanged in setPresent and
        // setViewModel; an unknown id returns false and changes nothing, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (5 == variableId) {
            setPresent((PlayerActivity) variable);
        }
        else if (13 == variableId) {
            setViewModel((PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresent(@Nullable PlayerActivity Present) {
        this.mPresent = Present;
        synchronized(this) {
            // Bit 0x80 only takes part in the click-command block (mask 0x280), so a new activity
            // reattaches handlers without recomputing any visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every visibility mask, so a new view model causes all seven
            // observables to be reread and their listeners moved to the new instances.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so 0 is
        // showLogin through 6 landscape; returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onShowLoginChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onShowBuyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onShowReplayChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onControlChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onIsLandChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onShowDamuChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onLandscapeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onShowLoginChanged(androidx.databinding.ObservableBoolean ShowLogin, int fieldId) {
        // Only fieldId 0, which an ObservableBoolean reports when its value is set, marks the
        // flag; the seven handlers differ only in the bit they set, 0x1 through 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowBuyChanged(androidx.databinding.ObservableBoolean ShowBuy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowReplayChanged(androidx.databinding.ObservableBoolean ShowReplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onControlChanged(androidx.databinding.ObservableBoolean Control, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsLandChanged(androidx.databinding.ObservableBoolean IsLand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowDamuChanged(androidx.databinding.ObservableBoolean ShowDamu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLandscapeChanged(androidx.databinding.ObservableBoolean Landscape, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change arriving mid-pass sets a
            // fresh bit and triggers another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerActivity present = mPresent;
        PlayerViewModel viewModel = mViewModel;
        BindingCommand presentReplayAndroidViewViewOnClickCommand = null;
        BindingCommand presentConsultAndroidViewViewOnClickCommand = null;
        BindingCommand presentLoginAndroidViewViewOnClickCommand = null;
        BindingCommand presentBuyAndroidViewViewOnClickCommand = null;

        // The commands are fetched only when the activity or a full rebind is flagged; with a null
        // activity they stay null, and the handlers below are bound with null commands.
        if ((dirtyFlags & 0x280L) != 0 && present != null) {
            // read present.replay
            presentReplayAndroidViewViewOnClickCommand = present.getReplay();
            // read present.consult
            presentConsultAndroidViewViewOnClickCommand = present.getConsult();
            // read present.login
            presentLoginAndroidViewViewOnClickCommand = present.getLogin();
            // read present.buy
            presentBuyAndroidViewViewOnClickCommand = present.getBuy();
        }

        boolean viewModelShowLoginGetValue = false;
        int viewModelShowLoginInt0 = 0;
        int viewModelBuyVisibleViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelShowReplay = null;
        boolean viewModelShowReplayGetValue = false;
        int viewModelShowReplayVisibleViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelControl = null;
        boolean viewModelControlGetValue = false;
        int viewModelControlInt0 = 0;
        int isLand1 = 0;
        int viewModelShowDamuVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelLandscapeGetValue = false;
        boolean notViewModelLandscape = false;

        // 0x37f covers every observable bit plus the view-model and full-rebind bits, so this
        // block is skipped when only the activity changed.
        if ((dirtyFlags & 0x37fL) != 0) {
            if ((dirtyFlags & 0x305L) != 0) {
                ObservableBoolean viewModelShowLogin = null;
                if (viewModel != null) {
                    // read viewModel.showLogin
                    viewModelShowLogin = viewModel.showLogin;
                }
                // Registering slot 0 even with a null observable drops any listener left on the
                // previous view model's field, so an old model can no longer flag changes.
                updateRegistration(0, viewModelShowLogin);
                if (viewModelShowLogin != null) {
                    // read viewModel.showLogin.get()
                    viewModelShowLoginGetValue = viewModelShowLogin.get();
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    // Most branch bits set here and below only record which value was read; the
                    // ones tested later are 0x1000000 (showLogin false) and 0x80000 or 0x200000
                    // (landscape read).
                    dirtyFlags |= viewModelShowLoginGetValue ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x305L) != 0) {
                    dirtyFlags |= viewModelShowLoginGetValue ? 0x2000000L : 0x1000000L;
                }
                // Only the false case is assigned because the default 0 equals View.VISIBLE; for
                // example, showLogin true leaves 0 and the login view shows, while false gives
                // GONE.
                if ((dirtyFlags & 0x301L) != 0 && !viewModelShowLoginGetValue) {
                    viewModelShowLoginInt0 = View.GONE;
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableBoolean viewModelShowBuy = null;
                if (viewModel != null) {
                    // read viewModel.showBuy
                    viewModelShowBuy = viewModel.showBuy;
                }
                updateRegistration(1, viewModelShowBuy);
                boolean viewModelShowBuyGetValue = false;
                if (viewModelShowBuy != null) {
                    // read viewModel.showBuy.get()
                    viewModelShowBuyGetValue = viewModelShowBuy.get();
                }
                dirtyFlags |= viewModelShowBuyGetValue ? 0x200000000L : 0x100000000L;
                // A null view model or null field reads as false, so the buy button is hidden by
                // default.
                viewModelBuyVisibleViewGONEViewVISIBLE = viewModelShowBuyGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showReplay
                    viewModelShowReplay = viewModel.showReplay;
                }
                updateRegistration(2, viewModelShowReplay);
                if (viewModelShowReplay != null) {
                    // read viewModel.showReplay.get()
                    viewModelShowReplayGetValue = viewModelShowReplay.get();
                }
                // The showReplay value is kept in an outer variable because the error container
                // below combines it with showLogin.
                dirtyFlags |= viewModelShowReplayGetValue ? 0x8000L : 0x4000L;
                viewModelShowReplayVisibleViewGONEViewVISIBLE = viewModelShowReplayGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.control
                    viewModelControl = viewModel.control;
                }
                updateRegistration(3, viewModelControl);
                if (viewModelControl != null) {
                    // read viewModel.control.get()
                    viewModelControlGetValue = viewModelControl.get();
                }
                // The result drives ivBack directly, and viewModelControlGetValue is reused below
                // for the two overlays.
                dirtyFlags |= viewModelControlGetValue ? 0x800000L : 0x400000L;
                viewModelControlInt0 = viewModelControlGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableBoolean viewModelIsLand = null;
                if (viewModel != null) {
                    // read viewModel.isLand
                    viewModelIsLand = viewModel.isLand;
                }
                updateRegistration(4, viewModelIsLand);
                boolean viewModelIsLandGetValue = false;
                if (viewModelIsLand != null) {
                    // read viewModel.isLand.get()
                    viewModelIsLandGetValue = viewModelIsLand.get();
                }
                // Inverted mapping: isLand true hides the four containers written under mask
                // 0x310; false, or a null model, shows them.
                dirtyFlags |= viewModelIsLandGetValue ? 0x800L : 0x400L;
                // read viewModel.isLand.get() ? View.GONE : View.VISIBLE
                isLand1 = viewModelIsLandGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableBoolean viewModelShowDamu = null;
                if (viewModel != null) {
                    // read viewModel.showDamu
                    viewModelShowDamu = viewModel.showDamu;
                }
                updateRegistration(5, viewModelShowDamu);
                boolean viewModelShowDamuGetValue = false;
                if (viewModelShowDamu != null) {
                    // read viewModel.showDamu.get()
                    viewModelShowDamuGetValue = viewModelShowDamu.get();
                }
                dirtyFlags |= viewModelShowDamuGetValue ? 0x20000000L : 0x10000000L;
                viewModelShowDamuVisibleViewGONEViewVISIBLE = viewModelShowDamuGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x348L) != 0) {
                ObservableBoolean viewModelLandscape = null;
                if (viewModel != null) {
                    // read viewModel.landscape
                    viewModelLandscape = viewModel.landscape;
                }
                updateRegistration(6, viewModelLandscape);
                if (viewModelLandscape != null) {
                    // read viewModel.landscape.get()
                    viewModelLandscapeGetValue = viewModelLandscape.get();
                }
                dirtyFlags |= viewModelLandscapeGetValue ? 0x80000L : 0x40000L;
                notViewModelLandscape = !viewModelLandscapeGetValue;
                // Exactly one of 0x80000 and 0x200000 is set in this block, so the 0x280000 test
                // below passes whenever landscape was read.
                dirtyFlags |= notViewModelLandscape ? 0x200000L : 0x100000L;
            }
        }

        // showReplay is still needed for the error container when showLogin is false
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Reached only when showLogin was read as false. Example: when only showLogin changed
            // (bit 0x1), the 0x304 block above was skipped and showReplay would still read false,
            // so it is fetched here before the error visibility is computed.
            if (viewModel != null) {
                // read viewModel.showReplay
                viewModelShowReplay = viewModel.showReplay;
            }
            updateRegistration(2, viewModelShowReplay);
            if (viewModelShowReplay != null) {
                // read viewModel.showReplay.get()
                viewModelShowReplayGetValue = viewModelShowReplay.get();
            }
            if ((dirtyFlags & 0x304L) != 0) {
                dirtyFlags |= viewModelShowReplayGetValue ? 0x8000L : 0x4000L;
            }
        }
        // control is needed for both landscape and portrait views
        if ((dirtyFlags & 0x280000L) != 0) {
            // Example: if only landscape changed (bit 0x40), the 0x308 block was skipped, so
            // control is read here before the overlay visibilities are computed.
            if (viewModel != null) {
                // read viewModel.control
                viewModelControl = viewModel.control;
            }
            updateRegistration(3, viewModelControl);
            if (viewModelControl != null) {
                // read viewModel.control.get()
                viewModelControlGetValue = viewModelControl.get();
            }
            // The branch bit is set only when control's own mask is dirty, the same condition as
            // the first read above.
            if ((dirtyFlags & 0x308L) != 0) {
                dirtyFlags |= viewModelControlGetValue ? 0x800000L : 0x400000L;
            }
        }

        int landscapeControlVisibility = 0;
        int portraitControlVisibility = 0;
        // Example: landscape true and control true give setContainer VISIBLE and ivPipPortrait2
        // GONE; landscape false and control true reverse them; control false hides both.
        if ((dirtyFlags & 0x348L) != 0) {
            boolean landscapeControl = viewModelLandscapeGetValue ? viewModelControlGetValue : false;
            boolean portraitControl = notViewModelLandscape ? viewModelControlGetValue : false;
            dirtyFlags |= landscapeControl ? 0x20000L : 0x10000L;
            dirtyFlags |= portraitControl ? 0x8000000L : 0x4000000L;
            landscapeControlVisibility = landscapeControl ? View.VISIBLE : View.GONE;
            portraitControlVisibility = portraitControl ? View.VISIBLE : View.GONE;
        }

        int viewModelShowLoginViewModelShowReplayViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x305L) != 0) {
            // Example: showLogin false and showReplay true gives VISIBLE; both false gives GONE,
            // and a null view model reads both as false.
            boolean showError = viewModelShowLoginGetValue || viewModelShowReplayGetValue;
            dirtyFlags |= showError ? 0x80000000L : 0x40000000L;
            viewModelShowLoginViewModelShowReplayViewVISIBLEViewGONE = showError ? View.VISIBLE : View.GONE;
        }

        // Every clickable view gets its command again on each pass that touches commands;
        // mboundView5 and tvConsult share consultAdv's consult command.
        if ((dirtyFlags & 0x280) != 0) {
            ViewAdapter.onClickCommand(this.consultAdv, presentConsultAndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, presentLoginAndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, presentConsultAndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvBuy, presentBuyAndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvConsult, presentConsultAndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvReplay, presentReplayAndroidViewViewOnClickCommand, false);
        }
        // Each write below is guarded by the same mask used to compute its value, so a view is
        // touched only when one of its inputs changed or a full rebind is flagged.
        if ((dirtyFlags & 0x305) != 0) {
            this.errorContainer.setVisibility(viewModelShowLoginViewModelShowReplayViewVISIBLEViewGONE);
        }
        // One isLand value drives all four containers together.
        if ((dirtyFlags & 0x310) != 0) {
            this.frContainer.setVisibility(isLand1);
            this.lnDamuku.setVisibility(isLand1);
            this.mboundView11.setVisibility(isLand1);
            this.tabLayout.setVisibility(isLand1);
        }
        // ivBack follows control alone, unlike the two overlays, which also depend on landscape.
        if ((dirtyFlags & 0x308) != 0) {
            this.ivBack.setVisibility(viewModelControlInt0);
        }
        if ((dirtyFlags & 0x348) != 0) {
            this.ivPipPortrait2.setVisibility(portraitControlVisibility);
            this.setContainer.setVisibility(landscapeControlVisibility);
        }
            // mboundView4 is the only view bound to the login command here, so hiding it also
            // removes that click target.
            if ((dirtyFlags & 0x301) != 0) {
                this.mboundView4.setVisibility(viewModelShowLoginInt0);
            }
            // Unlike login, buy and replay default to GONE, since their mapping gives VISIBLE only
            // for a true value.
            if ((dirtyFlags & 0x302) != 0) {
                this.tvBuy.setVisibility(viewModelBuyVisibleViewGONEViewVISIBLE);
            }
            // tvDanmaku follows showDamu; the DanmakuView itself is not touched by this binding.
            if ((dirtyFlags & 0x320) != 0) {
                this.tvDanmaku.setVisibility(viewModelShowDamuVisibleViewGONEViewVISIBLE);
            }
            // tvReplay uses showReplay alone, even though the error container above also depends
            // on it.
            if ((dirtyFlags & 0x304) != 0) {
                this.tvReplay.setVisibility(viewModelShowReplayVisibleViewGONEViewVISIBLE);
            }
    }
}
