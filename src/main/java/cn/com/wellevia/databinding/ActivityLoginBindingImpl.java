/*
 * Keeps the login screen's views in step with a LoginActivity and a LoginViewModel. The
 * constructor finds every view in the inflated layout. The two setters, or a change in any of the
 * eleven observable fields on the view model, set bits in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits under the object lock and rereads only the
 * observables whose bits are set, or all of them after a new view model or a full invalidation. It
 * re-registers listeners on them and pushes visibility, text, color, enabled state and command
 * handlers onto the matching views. The activity supplies the BindingCommand handlers for inputs
 * and buttons, while the view model supplies the state and the back command.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.wellevia.R;
import cn.com.wellevia.module.common.viewadapter.ViewAdapter;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.module.login.LoginActivity;
import cn.com.wellevia.module.login.viewmodel.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only tv_title is found by its resource id, into slot 22. mapBindings fills the other
        // slots from the views' binding tags, which is why the slot 22 view is the only one whose
        // tag the constructor leaves alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 22);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Like rootLayout, these views are not exposed by the superclass and take bound values only
     * inside executeBindings. Each is read once from its slot in the bindings array.
     */
    @NonNull
    private final android.widget.TextView tvGetCode;
    @NonNull
    private final android.widget.TextView tvAgreementText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutPassword;
    @NonNull
    private final android.widget.TextView tvBack;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutPasswordTwo;
    @NonNull
    private final android.widget.ImageView ivClear;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 23 slots, indexes 0 to 22, before
        // the private constructor hands them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable fields this binding can listen to, local field ids 0 to
        // 10, as used by updateRegistration and onFieldChange. The casts hand the superclass its
        // public views by slot, so a slot index and a cast type must match the layout, or the cast
        // fails.
        super(bindingComponent, root, 11
                , (android.widget.CheckBox) bindings[14]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[17]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[19]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[9]
        );
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.cbAgreement.setTag(null);
        this.etCode.setTag(null);
        this.etOne.setTag(null);
        this.etPhone.setTag(null);
        this.etTwo.setTag(null);
        this.imEye.setTag(null);
        this.imEyeTwo.setTag(null);
        this.ivBack.setTag(null);
        this.lnVoice.setTag(null);
        // Slot 0 is the root ConstraintLayout of the layout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGetCode = (android.widget.TextView) bindings[10];
        this.tvGetCode.setTag(null);
        this.tvAgreementText = (android.widget.TextView) bindings[12];
        this.tvAgreementText.setTag(null);
        this.layoutPassword = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.layoutPassword.setTag(null);
        this.tvBack = (android.widget.TextView) bindings[2];
        this.tvBack.setTag(null);
        this.layoutPasswordTwo = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.layoutPasswordTwo.setTag(null);
        this.ivClear = (android.widget.ImageView) bindings[6];
        this.ivClear.setTag(null);
        this.tvAccomplish.setTag(null);
        this.tvAccountLogin.setTag(null);
        this.tvLogin.setTag(null);
        this.tvPhone.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvVoiceCode.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then schedules the first
        // full pass, so every view gets a value before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2000 is bit 13, above every variable and observable bit, and every mask in
                // executeBindings includes it, so one pass updates every view. Assigning rather
                // than OR-ing drops bits already pending, which the full pass covers anyway. In
                // the constructor this also replaces the all-ones starting value of the field.
                mDirtyFlags = 0x2000L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // in a row can collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a source changed since the last pass. The read is locked because
            // the setters and field callbacks write the flags under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by id to its setter: 5 is the id setPresent reports and 13 the id
        // setViewModel reports. Any other id is ignored and false is returned. A value of the
        // wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setPresent((cn.com.wellevia.module.login.LoginActivity) variable);
        }
        else if (13 == variableId) {
            setViewModel((cn.com.wellevia.module.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity and sets bit 11 (0x800), which only the command mask 0x2800 tests, so
     * the next pass reattaches handlers and skips all view-model work. A null activity leaves
     * every handler it feeds null on that pass.
     */
    @Override
    public void setPresent(@Nullable cn.com.wellevia.module.login.LoginActivity Present) {
        this.mPresent = Present;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 12 (0x1000) is in every view-model mask, so a new view model rereads all eleven
     * observables and moves each listener from the old instance's fields to the new one's. With
     * null, each observable is registered as null and the views take the false or null defaults.
     */
    @Override
    public void setViewModel(@Nullable cn.com.wellevia.module.login.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under a local field id changes. The id selects the
     * handler, and a true result tells the caller a rebind is needed. Ids outside 0 to 10 return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSetPwdChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFindPageChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onShowTwoEyeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onVoiceCodeEnableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onCodeEnableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onVoiceCodeTxtChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onGetCodeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onCodeTxtChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onShowOneEyeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onShowVoiceChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onShowClearChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit from the flag map, and only for fieldId 0, the id
     * ObservableBoolean and ObservableField report when set() changes the whole value. Any other
     * fieldId is ignored and returns false.
     */
    private boolean onSetPwdChanged(androidx.databinding.ObservableBoolean ViewModelSetPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFindPageChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFindPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowTwoEyeChanged(androidx.databinding.ObservableBoolean ViewModelShowTwoEye, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVoiceCodeEnableChanged(androidx.databinding.ObservableBoolean ViewModelVoiceCodeEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeEnableChanged(androidx.databinding.ObservableBoolean ViewModelCodeEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVoiceCodeTxtChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelVoiceCodeTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onGetCodeChanged(androidx.databinding.ObservableBoolean ViewModelGetCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeTxtChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowOneEyeChanged(androidx.databinding.ObservableBoolean ViewModelShowOneEye, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowVoiceChanged(androidx.databinding.ObservableBoolean ViewModelShowVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowClearChanged(androidx.databinding.ObservableBoolean ViewModelShowClear, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // views are being updated sets a fresh bit and triggers another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works on the same instances
        // even if a setter runs meanwhile.
        LoginActivity Present = mPresent;
        LoginViewModel ViewModel = mViewModel;
        // Every value starts at null, false or 0. A read block that is skipped leaves a default
        // that its view update also skips, because both test the same mask.
        BindingCommand<Object> presentShowClear = null;
        BindingCommand<Object> presentShowOneEye = null;
        BindingCommand<Object> presentShowOnePassword = null;
        BindingCommand<Object> presentShowTwoPassword = null;
        BindingCommand<Object> presentToPwdLogin = null;
        BindingCommand<Object> presentGetCode = null;
        BindingCommand<Object> presentShowTwoEye = null;
        BindingCommand<Object> presentClear = null;
        BindingCommand<Object> presentLogin = null;
        BindingCommand<Object> presentConsult = null;
        BindingCommand<Object> viewModelBack = null;
        int viewModelShowVoiceViewVISIBLEViewGONE = 0;
        String viewModelGetCodeTvLoginResourcesGetStringNextStepTvLoginResourcesGetStringRegClickMsg = null;
        int viewModelSetPwdViewVISIBLEViewGONE = 0;
        int viewModelSetPwdViewGONEViewVISIBLE = 0;
        int viewModelFindPageViewGONEViewVISIBLE = 0;
        int viewModelShowTwoEyeViewVISIBLEViewGONE = 0;
        boolean viewModelVoiceCodeEnableGet = false;
        boolean viewModelCodeEnableGet = false;
        int viewModelCodeEnableTvVoiceCodeColor = 0;
        String viewModelVoiceCodeTxtGet = null;
        int viewModelCodeEnableTvGetCodeColor = 0;
        int viewModelGetCodeViewVISIBLEViewGONE = 0;
        String viewModelCodeTxtGet = null;
        int viewModelShowClearViewVISIBLEViewGONE = 0;
        int viewModelShowOneEyeViewVISIBLEViewGONE = 0;

        // Bit 13 or bit 11. For example, setPresent leaves 0x800 pending and 0x800 & 0x2800 is
        // non-zero, so all ten activity handlers are read again.
        if ((dirtyFlags & 0x2800L) != 0) {

                if (Present != null) {
                    presentShowClear = Present.showClear;
                    presentShowOneEye = Present.showOneEye;
                    presentShowOnePassword = Present.showOnePassword;
                    presentShowTwoPassword = Present.showTwoPassword;
                    presentToPwdLogin = Present.toPwdLogin;
                    presentConsult = Present.consult;
                    presentGetCode = Present.getCode;
                    presentShowTwoEye = Present.showTwoEye;
                    presentClear = Present.clear;
                    presentLogin = Present.login;
                }
        }
        // 0x37ff covers bits 0 to 10 plus 12 and 13, but not bit 11, so a new activity alone skips
        // every view-model read.
        if ((dirtyFlags & 0x37ffL) != 0) {

            // Each block's mask is its own observable bit plus 0x3000, meaning the view model was
            // replaced or all was invalidated. For example, after setPwd.set(true) only 0x1 is
            // pending, so this block runs and the other view-model blocks are skipped.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableBoolean viewModelSetPwd = null;
                if (ViewModel != null) {
                    viewModelSetPwd = ViewModel.setPwd;
                }
                // Listens to the current setPwd under local id 0, replacing any listener on an
                // earlier instance, so onFieldChange case 0 maps its changes back to bit 0x1.
                updateRegistration(0, viewModelSetPwd);
                boolean viewModelSetPwdGet = false;
                if (viewModelSetPwd != null) {
                    viewModelSetPwdGet = viewModelSetPwd.get();
                }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewModelSetPwdGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }

                // setPwd true shows layoutPassword and hides layoutPasswordTwo. False, or no view
                // model, does the reverse.
                viewModelSetPwdViewGONEViewVISIBLE = viewModelSetPwdGet ? View.GONE : View.VISIBLE;
                viewModelSetPwdViewVISIBLEViewGONE = viewModelSetPwdGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<Boolean> viewModelFindPage = null;
                if (ViewModel != null) {
                    viewModelFindPage = ViewModel.findPage;
                }
                updateRegistration(1, viewModelFindPage);
                // findPage holds a boxed Boolean. safeUnbox turns a missing field or a null value
                // into false, so the agreement views stay visible by default.
                boolean viewModelFindPageBoolean = ViewDataBinding.safeUnbox(viewModelFindPage != null ? viewModelFindPage.get() : null);
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelFindPageBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // findPage true hides the agreement checkbox, agreement text, account-login and
                // privacy views together.
                viewModelFindPageViewGONEViewVISIBLE = viewModelFindPageBoolean ? View.GONE : View.VISIBLE;
            }
            // back is read only on a new view model or a full pass, since no listener is
            // registered on it. Reassigning it later reaches ivBack and tvBack only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (ViewModel != null) {
                    viewModelBack = ViewModel.back;
                }
            }
            // showTwoEye, showOneEye, showVoice and showClear each map true to VISIBLE and false
            // to GONE for one view: imEyeTwo, imEye, tvVoiceCode and ivClear.
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableBoolean viewModelShowTwoEye = null;
                if (ViewModel != null) {
                    viewModelShowTwoEye = ViewModel.showTwoEye;
                }
                updateRegistration(2, viewModelShowTwoEye);
                boolean viewModelShowTwoEyeGet = false;
                if (viewModelShowTwoEye != null) {
                    viewModelShowTwoEyeGet = viewModelShowTwoEye.get();
                }
                if((dirtyFlags & 0x3004L) != 0) {
                    if(viewModelShowTwoEyeGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                viewModelShowTwoEyeViewVISIBLEViewGONE = viewModelShowTwoEyeGet ? View.VISIBLE : View.GONE;
            }
            // voiceCodeEnable drives only tvVoiceCode's enabled state. Its color comes from
            // codeEnable below.
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableBoolean viewModelVoiceCodeEnable = null;
                if (ViewModel != null) {
                    viewModelVoiceCodeEnable = ViewModel.voiceCodeEnable;
                }
                updateRegistration(3, viewModelVoiceCodeEnable);
                if (viewModelVoiceCodeEnable != null) {
                    viewModelVoiceCodeEnableGet = viewModelVoiceCodeEnable.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableBoolean viewModelCodeEnable = null;
                if (ViewModel != null) {
                    viewModelCodeEnable = ViewModel.codeEnable;
                }
                updateRegistration(4, viewModelCodeEnable);
                if (viewModelCodeEnable != null) {
                    viewModelCodeEnableGet = viewModelCodeEnable.get();
                }
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelCodeEnableGet) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }

                // Both colors follow codeEnable. True gives tvVoiceCode color_999999 and tvGetCode
                // color_0bdcd9, false gives both color_cccccc. Each color is looked up through the
                // target view at bind time.
                viewModelCodeEnableTvVoiceCodeColor = viewModelCodeEnableGet
                    ? getColorFromResource(tvVoiceCode, R.color.color_999999)
                    : getColorFromResource(tvVoiceCode, R.color.color_cccccc);
                viewModelCodeEnableTvGetCodeColor = viewModelCodeEnableGet
                    ? getColorFromResource(tvGetCode, R.color.color_0bdcd9)
                    : getColorFromResource(tvGetCode, R.color.color_cccccc);
            }
            // voiceCodeTxt becomes tvVoiceCode's text. A missing view model or field leaves the
            // text value null.
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<String> viewModelVoiceCodeTxt = null;
                if (ViewModel != null) {
                    viewModelVoiceCodeTxt = ViewModel.voiceCodeTxt;
                }
                updateRegistration(5, viewModelVoiceCodeTxt);
                if (viewModelVoiceCodeTxt != null) {
                    viewModelVoiceCodeTxtGet = viewModelVoiceCodeTxt.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableBoolean viewModelGetCode = null;
                if (ViewModel != null) {
                    viewModelGetCode = ViewModel.getCode;
                }
                updateRegistration(6, viewModelGetCode);
                boolean viewModelGetCodeGet = false;
                if (viewModelGetCode != null) {
                    viewModelGetCodeGet = viewModelGetCode.get();
                }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewModelGetCodeGet) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // getCode true sets tvLogin's text to next_step and shows etCode and lnVoice.
                // False sets reg_click_msg and hides both.
                viewModelGetCodeTvLoginResourcesGetStringNextStepTvLoginResourcesGetStringRegClickMsg = viewModelGetCodeGet
                    ? tvLogin.getResources().getString(R.string.next_step)
                    : tvLogin.getResources().getString(R.string.reg_click_msg);
                viewModelGetCodeViewVISIBLEViewGONE = viewModelGetCodeGet ? View.VISIBLE : View.GONE;
            }
            // codeTxt becomes tvGetCode's text, read under local id 7.
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<String> viewModelCodeTxt = null;
                if (ViewModel != null) {
                    viewModelCodeTxt = ViewModel.codeTxt;
                }
                updateRegistration(7, viewModelCodeTxt);
                if (viewModelCodeTxt != null) {
                    viewModelCodeTxtGet = viewModelCodeTxt.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableBoolean viewModelShowOneEye = null;
                if (ViewModel != null) {
                    viewModelShowOneEye = ViewModel.showOneEye;
                }
                updateRegistration(8, viewModelShowOneEye);
                boolean viewModelShowOneEyeGet = false;
                if (viewModelShowOneEye != null) {
                    viewModelShowOneEyeGet = viewModelShowOneEye.get();
                }
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewModelShowOneEyeGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                viewModelShowOneEyeViewVISIBLEViewGONE = viewModelShowOneEyeGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableBoolean viewModelShowVoice = null;
                if (ViewModel != null) {
                    viewModelShowVoice = ViewModel.showVoice;
                }
                updateRegistration(9, viewModelShowVoice);
                boolean viewModelShowVoiceGet = false;
                if (viewModelShowVoice != null) {
                    viewModelShowVoiceGet = viewModelShowVoice.get();
                }
                if((dirtyFlags & 0x3200L) != 0) {
                    if(viewModelShowVoiceGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                viewModelShowVoiceViewVISIBLEViewGONE = viewModelShowVoiceGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableBoolean viewModelShowClear = null;
                if (ViewModel != null) {
                    viewModelShowClear = ViewModel.showClear;
                }
                updateRegistration(10, viewModelShowClear);
                boolean viewModelShowClearGet = false;
                if (viewModelShowClear != null) {
                    viewModelShowClearGet = viewModelShowClear.get();
                }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelShowClearGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                viewModelShowClearViewVISIBLEViewGONE = viewModelShowClearGet ? View.VISIBLE : View.GONE;
            }
        }
        // The view updates run in a different order from the reads. Each one is guarded by the
        // same mask as the read that produced its value, so a view is touched only when its source
        // may have changed.
        if ((dirtyFlags & 0x3002L) != 0) {

            this.cbAgreement.setVisibility(viewModelFindPageViewGONEViewVISIBLE);
            this.tvAgreementText.setVisibility(viewModelFindPageViewGONEViewVISIBLE);
            this.tvAccountLogin.setVisibility(viewModelFindPageViewGONEViewVISIBLE);
            this.tvPrivacy.setVisibility(viewModelFindPageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.etCode.setVisibility(viewModelGetCodeViewVISIBLEViewGONE);
            this.lnVoice.setVisibility(viewModelGetCodeViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText leaves tvLogin untouched when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.tvLogin, viewModelGetCodeTvLoginResourcesGetStringNextStepTvLoginResourcesGetStringRegClickMsg);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            // The activity's commands are attached on a full pass or after setPresent. etOne,
            // etPhone and etTwo get text-change commands, and the eye icons, get-code text, clear
            // icon, accomplish, login and phone views get click commands.
            ViewAdapter.textChange(this.etOne, presentShowOneEye);
            ViewAdapter.textChange(this.etPhone, presentShowClear);
            ViewAdapter.textChange(this.etTwo, presentShowTwoEye);
            ViewAdapter.onClickCommand(this.imEye, presentShowOnePassword, false);
            ViewAdapter.onClickCommand(this.imEyeTwo, presentShowTwoPassword, false);
            ViewAdapter.onClickCommand(this.tvGetCode, presentGetCode, false);
            ViewAdapter.onClickCommand(this.ivClear, presentClear, false);
            ViewAdapter.onClickCommand(this.tvAccomplish, presentToPwdLogin, false);
            ViewAdapter.onClickCommand(this.tvLogin, presentLogin, false);
            ViewAdapter.onClickCommand(this.tvPhone, presentConsult, false);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            this.imEye.setVisibility(viewModelShowOneEyeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.imEyeTwo.setVisibility(viewModelShowTwoEyeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // ivBack and tvBack share the single back command from the view model.
            ViewAdapter.onClickCommand(this.ivBack, viewModelBack, false);
            ViewAdapter.onClickCommand(this.tvBack, viewModelBack, false);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // tvGetCode's enabled state, and the text color of both code views, come from
            // codeEnable in one step.
            this.tvGetCode.setEnabled(viewModelCodeEnableGet);
            this.tvGetCode.setTextColor(viewModelCodeEnableTvGetCodeColor);
            this.tvVoiceCode.setTextColor(viewModelCodeEnableTvVoiceCodeColor);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            TextViewBindingAdapter.setText(this.tvGetCode, viewModelCodeTxtGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.layoutPassword.setVisibility(viewModelSetPwdViewVISIBLEViewGONE);
            this.layoutPasswordTwo.setVisibility(viewModelSetPwdViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.ivClear.setVisibility(viewModelShowClearViewVISIBLEViewGONE);
        }
        // tvVoiceCode is fed by four sources. Its enabled state comes from voiceCodeEnable, its
        // text from voiceCodeTxt, its visibility from showVoice and its color from codeEnable, and
        // each is refreshed only when its own bit is set.
        if ((dirtyFlags & 0x3008L) != 0) {

            this.tvVoiceCode.setEnabled(viewModelVoiceCodeEnableGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            TextViewBindingAdapter.setText(this.tvVoiceCode, viewModelVoiceCodeTxtGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.tvVoiceCode.setVisibility(viewModelShowVoiceViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.setPwd
        flag 1 (0x2L): ViewModel.findPage
        flag 2 (0x4L): ViewModel.showTwoEye
        flag 3 (0x8L): ViewModel.voiceCodeEnable
        flag 4 (0x10L): ViewModel.codeEnable
        flag 5 (0x20L): ViewModel.voiceCodeTxt
        flag 6 (0x40L): ViewModel.getCode
        flag 7 (0x80L): ViewModel.codeTxt
        flag 8 (0x100L): ViewModel.showOneEye
        flag 9 (0x200L): ViewModel.showVoice
        flag 10 (0x400L): ViewModel.showClear
        flag 11 (0x800L): Present
        flag 12 (0x1000L): ViewModel
    flag mapping end*/
}
