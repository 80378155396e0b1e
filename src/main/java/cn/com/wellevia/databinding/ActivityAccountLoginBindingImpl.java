/*
 * Concrete login binding that records what has changed as bits and, on each rebind, pushes only
 * the affected values into the views. Setting present sets bit 0x4 and setting viewModel sets 0x8.
 * A change of viewModel.showEye sets 0x1, a change of viewModel.showClear sets 0x2, and
 * invalidateAll sets 0x10; each of these requests a rebind. executeBindings then takes and clears
 * the bits, reads the needed fields and applies click commands, text-change commands and
 * visibilities. The two ObservableField values are watched through updateRegistration slots 0 and
 * 1, whose changes come back through onFieldChange.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.module.mine.ui.activity.AccountLoginActivity;
import cn.com.wellevia.module.mine.ui.viewmodel.AccountLoginModel;

public class ActivityAccountLoginBindingImpl extends ActivityAccountLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvTitle is found by its view id, into slot 9; the other views occupy slots 0 to 8
        // through their layout tags.
        sViewsWithIds.put(R.id.tv_title, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvBack;
    @NonNull
    private final ImageView ivClear;
    @NonNull
    private final TextView tvForget;

    // pending rebind flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAccountLoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The ten slots hold the root (slot 0) and the nine views; the private constructor splits
        // the filled array into fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAccountLoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register, matching
        // updateRegistration slots 0 and 1 in executeBindings.
        super(bindingComponent, view, 2
                , (EditText) bindings[5]
                , (EditText) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
        );
        // Resetting these tags removes the markers used to find the views during mapBindings;
        // tvTitle, found by id, keeps its tag.
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.imEye.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBack = (TextView) bindings[2];
        this.tvBack.setTag(null);
        this.ivClear = (ImageView) bindings[4];
        this.ivClear.setTag(null);
        this.tvForget = (TextView) bindings[8];
        this.tvForget.setTag(null);
        this.tvLogin.setTag(null);

        setRootTag(view);
        // Starts the first binding pass, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than OR-ing them; 0x10 is part of every mask tested in
            // executeBindings, so a full pass refreshes everything.
            mDirtyFlags = 0x10L;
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
        // Returns false for any other id so the caller knows this binding has no such variable; a
        // value of the wrong type fails the cast.
        boolean variableSet = true;


        // variable id 5: present, 13: viewModel
        if (5 == variableId) {
            setPresent((AccountLoginActivity) variable);
        }
        else if (13 == variableId) {
            setViewModel((AccountLoginModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;

    }

    public void setPresent(@Nullable AccountLoginActivity Present) {
        this.mPresent = Present;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of the Bindable property are notified first; the views themselves change
        // later, when the requested rebind runs executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AccountLoginModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 reaches every viewModel-dependent step: the back and forget clicks and both
            // visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 for showEye, 1 for showClear);
        // any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onShowEyeChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onShowClearChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onShowEyeChanged(ObservableField<Boolean> ShowEye, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; returning true
        // tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowClearChanged(ObservableField<Boolean> ShowClear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowEyeGetValue = false;
        int viewModelShowEyeViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowClear = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand presentShowClearGetValue = null;
        boolean viewModelShowClearGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowEye = null;
        cn.com.wellevia.module.mine.ui.viewmodel.AccountLoginModel viewModel = mViewModel;
        cn.com.wellevia.module.mine.ui.activity.AccountLoginActivity present = mPresent;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand presentClear = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand presentShowPasswordGetValue = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand presentShowEye = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelBackGetValue = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand presentLoginGetValue = null;
        java.lang.Boolean viewModelShowClearGet = null;
        int viewModelShowClearViewVISIBLEViewGONE = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelForgetGetValue = null;
        java.lang.Boolean viewModelShowEyeGet = null;

        // Mask 0x14 means present changed or a full invalidation; if present is null, all five
        // commands stay null and are passed to the adapters as null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (present != null) {
                    // read present.showClear
                    presentShowClearGetValue = present.showClear;
                    // read present.showPassword
                    presentShowPasswordGetValue = present.showPassword;
                    // read present.clear
                    presentClear = present.clear;
                    // read present.login
                    presentLoginGetValue = present.login;
                    // read present.showEye
                    presentShowEye = present.showEye;
                }
        }
        // Mask 0x1b covers every viewModel-related bit; the inner masks pick which of the three
        // groups to recompute.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.back
                        viewModelBackGetValue = viewModel.back;
                        // read viewModel.forget
                        viewModelForgetGetValue = viewModel.forget;
                    }
            }
            // For example, if only showEye changed, the flags are 0x1: mask 0x19 matches, so
            // imEye's visibility is recomputed, while 0x18 and 0x1a do not match, so the click
            // commands and ivClear are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showEye
                            viewModelShowEye = viewModel.showEye;
                        }
                        // Moves the slot 0 listener to the current showEye field; with a null
                        // field nothing stays registered, so replacing the view model stops
                        // updates from the old field.
                        updateRegistration(0, viewModelShowEye);


                        if (viewModelShowEye != null) {
                            // read viewModel.showEye.get()
                            viewModelShowEyeGet = viewModelShowEye.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showEye.get())
                        viewModelShowEyeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEyeGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowEyeGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showEye.get()) ? View.VISIBLE : View.GONE
                viewModelShowEyeViewVISIBLEViewGONE = ((viewModelShowEyeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showClear
                            viewModelShowClear = viewModel.showClear;
                        }
                        // Same pattern as showEye but in slot 1, driving ivClear.
                        updateRegistration(1, viewModelShowClear);


                        if (viewModelShowClear != null) {
                            // read viewModel.showClear.get()
                            viewModelShowClearGet = viewModelShowClear.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showClear.get())
                        viewModelShowClearGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowClearGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelShowClearGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showClear.get()) ? View.VISIBLE : View.GONE
                viewModelShowClearViewVISIBLEViewGONE = ((viewModelShowClearGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The password field gets present.showEye and the phone field gets present.showClear;
            // ViewAdapter.textChange attaches these commands to the EditTexts.
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.textChange(this.etPassword, presentShowEye);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.textChange(this.etPhone, presentShowClearGetValue);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.imEye, presentShowPasswordGetValue, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivClear, presentClear, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvLogin, presentLoginGetValue, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // GONE removes imEye from the layout rather than only hiding it.
            this.imEye.setVisibility(viewModelShowEyeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivBack, viewModelBackGetValue, false);
            // ivBack and tvBack share viewModel.back, so either view runs the same command.
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvBack, viewModelBackGetValue, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvForget, viewModelForgetGetValue, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // ivClear's visibility follows viewModel.showClear, while its click command comes from
            // present.clear in the 0x14 block.
            this.ivClear.setVisibility(viewModelShowClearViewVISIBLEViewGONE);
        }
    }
}
