/*
 * Keeps the user-info screen's views in step with a UserInfoActivity: it reads the activity's
 * click commands, its account data and four observables, and writes text, avatars, colors,
 * backgrounds, visibility and alpha to the views. Changes are recorded as bits in mDirtyFlags by
 * setViewModel, invalidateAll and the observable callbacks, always under a lock. executeBindings
 * later takes and clears those bits and refreshes only the views whose inputs changed. Observables
 * are registered inside executeBindings in four slots whose numbers match the cases of
 * onFieldChange, so observable changes are only noticed after a pass has registered them.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.wellevia.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for views found by id. Slots 16 to 21 hold
     * views that take no expressions but are still exposed as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 16);
        sViewsWithIds.put(R.id.iv_sex, 17);
        sViewsWithIds.put(R.id.labels, 18);
        sViewsWithIds.put(R.id.tabLayout, 19);
        sViewsWithIds.put(R.id.exception, 20);
        sViewsWithIds.put(R.id.viewpager, 21);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Low bits mark what changed: 0x1 showHead, 0x2 isMine, 0x4 isObservable, 0x8
     * accountVoObserve, 0x10 the view model and 0x20 a full invalidate. Masks such as 0x33 test
     * several bits at once. The field starts at -1 so every bit is set until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns an array of 22 slots (0 to 21). Slot 0 is
        // the root, 1 to 15 are views found by their tags, and 16 to 21 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, one slot for each observable registered in
        // executeBindings. The casts fix which slot feeds which field; for example, ivHead comes
        // from slot 1 and tvTitleName from slot 13.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (cn.com.wellevia.widget.LabelsView) bindings[18]
            , (cn.com.wellevia.widget.GradientTabLayout) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        // mapBindings located these views by their tags. Each tag is set back to null once the
        // view is captured.
        this.imShare.setTag(null);
        this.imTitleHead.setTag(null);
        this.ivBack.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAttention.setTag(null);
        this.tvDesc.setTag(null);
        this.tvFans.setTag(null);
        this.tvFansCount.setTag(null);
        this.tvLike.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvName.setTag(null);
        this.tvObserve.setTag(null);
        this.tvObserveCount.setTag(null);
        this.tvTitleAttention.setTag(null);
        this.tvTitleName.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so all views are filled before any
        // observable is registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 matches every mask in executeBindings, so it
                // already covers any bits pending before.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one for an observable change not yet applied, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id this class uses for the viewModel variable, the same id passed to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable was
        // not accepted.
        if (13 == variableId) {
            setViewModel((cn.com.wellevia.module.mine.ui.activity.UserInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.wellevia.module.mine.ui.activity.UserInfoActivity ViewModel) {
        // The field is written before the flag is raised, so the pass that the flag triggers sees
        // the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of the @Bindable viewModel property, then schedules a pass that
        // rereads every command and observable from the new object.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 showHead, 1 isMine, 2
        // isObservable, 3 accountVoObserve. Any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShowHead((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeIsMine((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAccountVoObserve((androidx.databinding.ObservableField<cn.com.wellevia.bean.AccountVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowHead(androidx.databinding.ObservableFloat ViewModelShowHead, int fieldId) {
        // fieldId 0 means the whole observable changed, the only kind of change these single-value
        // observables report. Returning true makes the library request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsMine(androidx.databinding.ObservableBoolean ViewModelIsMine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsObservable(androidx.databinding.ObservableBoolean ViewModelIsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountVoObserve(androidx.databinding.ObservableField<cn.com.wellevia.bean.AccountVo> ViewModelAccountVoObserve, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock. A change that arrives while the views
            // are being updated then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null, false, 0 or 0f) when the view model or an observable
        // is null. In that case the views get null text, VISIBLE for tvAttention and alpha 0.
        cn.com.wellevia.module.mine.ui.activity.UserInfoActivity viewModel = mViewModel;
        java.lang.String viewModelAccountVoObserveFansNum = null;
        androidx.databinding.ObservableBoolean viewModelIsMine = null;
        boolean viewModelIsMineGet = false;
        boolean notViewModelIsMineGet = false;
        int viewModelIsMineGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableFloat viewModelShowHead = null;
        float viewModelShowHeadGet = 0.0f;
        boolean viewModelShowHeadShowGetGreaterThan0 = false;
        float viewModelShowHeadAlpha0FViewModelShowHeadShowGetGreaterThan0F0F = 0.0f;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelLikeCountWindow = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelLookBigHead = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelToFans = null;
        androidx.databinding.ObservableBoolean viewModelIsObservable = null;
        boolean viewModelIsObservableGet = false;
        java.lang.String viewModelIsObservableGetAndroidStringObserveAndroidStringUnObserve = null;
        int viewModelIsObservableGetAndroidColorColorCccccAndroidColorWhite = 0;
        java.lang.String viewModelIsObservableGetAndroidStringObserveAndroidStringUnObserv2 = null;
        int viewModelIsObservableGetAndroidColorColorCccccAndroidColorWhite2 = 0;
        java.lang.String viewModelAccountVoObserveFaceUrl = null;
        java.lang.String viewModelAccountVoObserveName = null;
        androidx.databinding.ObservableField<cn.com.wellevia.bean.AccountVo> viewModelAccountVoObserve = null;
        android.graphics.drawable.Drawable tvTitleAttentionAndroidBackgroundTvTitleAttentionContextGetDrawableR0DrawableAppGradientDynamicAttentionEeee = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelToFollow = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelClose = null;
        android.graphics.drawable.Drawable tvAttentionAndroidBackgroundTvAttentionContextGetDrawableR0DrawableAppGradientDynamicAttentionEeee = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelObserveClick = null;
        java.lang.String viewModelAccountVoObserveFollowNum = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelToShare = null;
        java.lang.String viewModelAccountVoObserveLikeNum = null;
        java.lang.String viewModelAccountVoObserveRemark = null;

        // 0x3f covers all six input bits. The higher bits are set on the local copy only, to
        // record which branch each condition took.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Commands are plain fields, not observables, so they are reread only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.likeCountWindow
                    viewModelLikeCountWindow = viewModel.likeCountWindow;
                    // read viewModel.toFollow
                    viewModelToFollow = viewModel.toFollow;
                    // read viewModel.observeClick
                    viewModelObserveClick = viewModel.observeClick;
                    // read viewModel.toShare
                    viewModelToShare = viewModel.toShare;
                    // read viewModel.tofans
                    viewModelToFans = viewModel.tofans;
                    // read viewModel.lookBigHead
                    viewModelLookBigHead = viewModel.lookBigHead;
                    // read viewModel.close
                    viewModelClose = viewModel.close;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showHead
                    viewModelShowHead = viewModel.showHead;
                }
                // Attaches a listener to the new ObservableFloat in slot 0 and drops the one on
                // any earlier object. With null the slot is left unregistered.
                updateRegistration(0, viewModelShowHead);


                if (viewModelShowHead != null) {
                    // read viewModel.showHead.get()
                    viewModelShowHeadGet = viewModelShowHead.get();
                }
            }
            // Also runs when only showHead changed (0x1), because tvTitleAttention's alpha depends
            // on isMine as well.
            if (((dirtyFlags & 0x33L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isMine
                    viewModelIsMine = viewModel.isMine;
                }

                updateRegistration(1, viewModelIsMine);


                if (viewModelIsMine != null) {
                    // read viewModel.isMine.get()
                    viewModelIsMineGet = viewModelIsMine.get();
                }

                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsMineGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.isMine.get() ? View.GONE : View.VISIBLE
                    viewModelIsMineGetViewGONEViewVISIBLE = ((viewModelIsMineGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // read !viewModel.isMine.get()
                notViewModelIsMineGet = !viewModelIsMineGet;

                // Bit 0x800 records that !isMine is true. It decides below whether showHead must
                // be read for the combined condition.
                if((dirtyFlags & 0x33L) != 0) {
                    if(notViewModelIsMineGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // One observable drives the text, color and background of both attention buttons. For
            // example, true gives @string/observe, color_cccccc and the _eeee gradient, while
            // false gives @string/un_observe, white and the plain gradient. Each value is resolved
            // through the context or resources of the view it is set on.
            if (((dirtyFlags & 0x34L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isObservable
                    viewModelIsObservable = viewModel.isObservable;
                }

                updateRegistration(2, viewModelIsObservable);


                if (viewModelIsObservable != null) {
                    // read viewModel.isObservable.get()
                    viewModelIsObservableGet = viewModelIsObservable.get();
                }

                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsObservableGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read viewModel.isObservable.get() ? @string/observe : @string/un_observe
                viewModelIsObservableGetAndroidStringObserveAndroidStringUnObserve = ((viewModelIsObservableGet) ? (tvAttention.getResources().getString(R.string.observe)) : (tvAttention.getResources().getString(R.string.un_observe)));
                // read viewModel.isObservable.get() ? @color/color_cccccc : @color/white
                viewModelIsObservableGetAndroidColorColorCccccAndroidColorWhite = ((viewModelIsObservableGet) ? (getColorFromResource(tvAttention, R.color.color_cccccc)) : (getColorFromResource(tvAttention, R.color.white)));
                // read viewModel.isObservable.get() ? AppCompatResources.getDrawable(tvAttention.getContext(), (@drawable/app_gradient_dynamic_attention_eeee)) : AppCompatResources.getDrawable(tvAttention.getContext(), (@drawable/app_gradient_dynamic_attention))
                tvAttentionAndroidBackgroundTvAttentionContextGetDrawableR0DrawableAppGradientDynamicAttentionEeee = ((viewModelIsObservableGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAttention.getContext(), R.drawable.app_gradient_dynamic_attention_eeee)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAttention.getContext(), R.drawable.app_gradient_dynamic_attention)));
                // read viewModel.isObservable.get() ? AppCompatResources.getDrawable(tvTitleAttention.getContext(), (@drawable/app_gradient_dynamic_attention_eeee)) : AppCompatResources.getDrawable(tvTitleAttention.getContext(), (@drawable/app_gradient_dynamic_attention))
                tvTitleAttentionAndroidBackgroundTvTitleAttentionContextGetDrawableR0DrawableAppGradientDynamicAttentionEeee = ((viewModelIsObservableGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTitleAttention.getContext(), R.drawable.app_gradient_dynamic_attention_eeee)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTitleAttention.getContext(), R.drawable.app_gradient_dynamic_attention)));
                // read viewModel.isObservable.get() ? @string/observe : @string/un_observe
                viewModelIsObservableGetAndroidStringObserveAndroidStringUnObserv2 = ((viewModelIsObservableGet) ? (tvTitleAttention.getResources().getString(R.string.observe)) : (tvTitleAttention.getResources().getString(R.string.un_observe)));
                // read viewModel.isObservable.get() ? @color/color_cccccc : @color/white
                viewModelIsObservableGetAndroidColorColorCccccAndroidColorWhite2 = ((viewModelIsObservableGet) ? (getColorFromResource(tvTitleAttention, R.color.color_cccccc)) : (getColorFromResource(tvTitleAttention, R.color.white)));
            }
            // Both getters are checked for null. If get() returns null, all six strings stay null,
            // so the texts are cleared and loadAvatar receives null.
            if (((dirtyFlags & 0x38L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.accountVoObserve
                    viewModelAccountVoObserve = viewModel.accountVoObserve;
                }

                updateRegistration(3, viewModelAccountVoObserve);


                if (viewModelAccountVoObserve != null) {
                    // read viewModel.accountVoObserve.get()
                    cn.com.wellevia.bean.AccountVo viewModelAccountVoObserveGet = viewModelAccountVoObserve.get();


                    if (viewModelAccountVoObserveGet != null) {
                        // read viewModel.accountVoObserve.get().getFansNum()
                        viewModelAccountVoObserveFansNum = viewModelAccountVoObserveGet.getFansNum();
                        // read viewModel.accountVoObserve.get().getLikeNum()
                        viewModelAccountVoObserveLikeNum = viewModelAccountVoObserveGet.getLikeNum();
                        // read viewModel.accountVoObserve.get().getRemark()
                        viewModelAccountVoObserveRemark = viewModelAccountVoObserveGet.getRemark();
                        // read viewModel.accountVoObserve.get().getName()
                        viewModelAccountVoObserveName = viewModelAccountVoObserveGet.getName();
                        // read viewModel.accountVoObserve.get().getFollowNum()
                        viewModelAccountVoObserveFollowNum = viewModelAccountVoObserveGet.getFollowNum();
                        // read viewModel.accountVoObserve.get().getFaceUrl()
                        viewModelAccountVoObserveFaceUrl = viewModelAccountVoObserveGet.getFaceUrl();
                    }
                }
            }
        }
        // batch finished
        if (((dirtyFlags & 0x800L) != 0)) {

                // Runs only when !isMine is true. It rereads showHead because the 0x31 block is
                // skipped when only isMine changed (dirty 0x2), which would leave the value at 0.
                if (viewModel != null) {
                    // read viewModel.showHead
                    viewModelShowHead = viewModel.showHead;
                }

                updateRegistration(0, viewModelShowHead);


                if (viewModelShowHead != null) {
                    // read viewModel.showHead.get()
                    viewModelShowHeadGet = viewModelShowHead.get();
                }
                // read viewModel.showHead.get() > 0
                viewModelShowHeadShowGetGreaterThan0 = (viewModelShowHeadGet) > (0.0f);
        }
        // Builds !isMine && showHead > 0: when isMine is true the comparison result is forced to
        // false. If neither input changed, the else branch clears it and the alpha below is not
        // applied.
        if (((dirtyFlags & 0x33L) != 0)) {

                // read !viewModel.isMine.get() && viewModel.showHead.get() > 0
                if (!notViewModelIsMineGet) {
                    viewModelShowHeadShowGetGreaterThan0 = false;
                }
                if((dirtyFlags & 0x33L) != 0) {
                    if(viewModelShowHeadShowGetGreaterThan0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        else {
                viewModelShowHeadShowGetGreaterThan0 = false;
        }
        // 0x2000 is set only when the combined condition is true. The showHead value is then read
        // again so the alpha below uses the current value.
        if (((dirtyFlags & 0x2000L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.showHead
                    viewModelShowHead = viewModel.showHead;
                }

                updateRegistration(0, viewModelShowHead);


                if (viewModelShowHead != null) {
                    // read viewModel.showHead.get()
                    viewModelShowHeadGet = viewModelShowHead.get();
                }
        }
        // Example: isMine false and showHead 0.6 give alpha 0.6. isMine true, or a showHead of 0
        // or less, gives alpha 0, so the title attention button is invisible.
        if (((dirtyFlags & 0x33L) != 0)) {

                // read (!viewModel.isMine.get() && viewModel.showHead.get() > 0) ? viewModel.showHead.get() : 0f
                viewModelShowHeadAlpha0FViewModelShowHeadShowGetGreaterThan0F0F = ((viewModelShowHeadShowGetGreaterThan0) ? (viewModelShowHeadGet) : (0.0f));
        }
        // Runs only when the view model was replaced or everything was invalidated. Some commands
        // serve two views: lookBigHead for both avatars, tofans for the fans label and count,
        // likeCountWindow for the like label and count, toFollow for the follow label and count,
        // and observeClick for both attention buttons.
        if (((dirtyFlags & 0x30L) != 0)) {

            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.imShare, viewModelToShare, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.imTitleHead, viewModelLookBigHead, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivBack, viewModelClose, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivHead, viewModelLookBigHead, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvAttention, viewModelObserveClick, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvFans, viewModelToFans, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvFansCount, viewModelToFans, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvLike, viewModelLikeCountWindow, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvLikeCount, viewModelLikeCountWindow, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvObserve, viewModelToFollow, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvObserveCount, viewModelToFollow, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvTitleAttention, viewModelObserveClick, false);
        }
        // The account name fills both tvName and tvTitleName, and the face URL loads into both
        // avatar views.
        if (((dirtyFlags & 0x38L) != 0)) {

            cn.com.wellevia.module.common.viewadapter.ViewAdapter.loadAvatar(this.imTitleHead, viewModelAccountVoObserveFaceUrl);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.loadAvatar(this.ivHead, viewModelAccountVoObserveFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, viewModelAccountVoObserveRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansCount, viewModelAccountVoObserveFansNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, viewModelAccountVoObserveLikeNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelAccountVoObserveName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvObserveCount, viewModelAccountVoObserveFollowNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleName, viewModelAccountVoObserveName);
        }
        // The title avatar and name take the raw showHead value as alpha, unlike tvTitleAttention,
        // so an isMine change alone does not touch them. setAlpha needs API level 11, hence the
        // check.
        if (((dirtyFlags & 0x31L) != 0)) {

            if (getBuildSdkInt() >= 11) {

                this.imTitleHead.setAlpha(viewModelShowHeadGet);
                this.tvTitleName.setAlpha(viewModelShowHeadGet);
            }
        }
        // Applies the six values computed above from isObservable to the two attention buttons.
        if (((dirtyFlags & 0x34L) != 0)) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAttention, tvAttentionAndroidBackgroundTvAttentionContextGetDrawableR0DrawableAppGradientDynamicAttentionEeee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttention, viewModelIsObservableGetAndroidStringObserveAndroidStringUnObserve);
            this.tvAttention.setTextColor(viewModelIsObservableGetAndroidColorColorCccccAndroidColorWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTitleAttention, tvTitleAttentionAndroidBackgroundTvTitleAttentionContextGetDrawableR0DrawableAppGradientDynamicAttentionEeee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleAttention, viewModelIsObservableGetAndroidStringObserveAndroidStringUnObserv2);
            this.tvTitleAttention.setTextColor(viewModelIsObservableGetAndroidColorColorCccccAndroidColorWhite2);
        }
        // Visibility comes only from isMine.
        if (((dirtyFlags & 0x32L) != 0)) {

            this.tvAttention.setVisibility(viewModelIsMineGetViewGONEViewVISIBLE);
        }
        if (((dirtyFlags & 0x33L) != 0)) {

            if (getBuildSdkInt() >= 11) {

                // Applies the combined alpha computed above.
                this.tvTitleAttention.setAlpha(viewModelShowHeadAlpha0FViewModelShowHeadShowGetGreaterThan0F0F);
            }
        }
    }

}
