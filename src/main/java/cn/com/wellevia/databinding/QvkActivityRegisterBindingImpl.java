/*
 * Concrete binding for qvk_activity_register. It maps fourteen views with ids plus the root
 * LinearLayout and records which of five variables have changed. mapBindings fills a fifteen-slot
 * array; slots 1 to 14 go to the superclass constructor in id-table order, and slot 0 becomes
 * mboundView0. setVariable dispatches on a BR id to one typed setter, and each setter stores its
 * value and ORs its own bit into mDirtyFlags under the instance lock. executeBindings takes and
 * clears those bits in one locked step and applies nothing to the views.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class QvkActivityRegisterBindingImpl extends QvkActivityRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must line up with the casts in the private constructor; for
        // example, slot 7 is cast to EditText and slot 12 to Button.
        sViewsWithIds.put(cn.com.wellevia.R.id.agreement_container, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.agreement_platform, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.agreement_privacy, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.check_box, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.consult, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.consulter, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.et_password, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.et_phone, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.get_voice_ver, 9);
        sViewsWithIds.put(cn.com.wellevia.R.id.im_check, 10);
        sViewsWithIds.put(cn.com.wellevia.R.id.loginBt, 11);
        sViewsWithIds.put(cn.com.wellevia.R.id.regBt, 12);
        sViewsWithIds.put(cn.com.wellevia.R.id.verify_tv, 13);
        sViewsWithIds.put(cn.com.wellevia.R.id.voice_number, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public QvkActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one root slot plus the fourteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private QvkActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (Button) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit just above the five variable bits 0x1 to 0x10, so a full
                // invalidate does not overlap any single variable's change.
                mDirtyFlags = 0x20L;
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
        // Checks ids in a fixed order and casts the value to the setter's type. A null passes
        // every cast, and a value of the wrong type for a matched id throws ClassCastException. An
        // unknown id returns false without touching any state.
        if (cn.com.wellevia.BR.mainClickHandler == variableId) {
            setMainClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (cn.com.wellevia.BR.mobileNo == variableId) {
            setMobileNo((java.lang.String) variable);
        }
        else if (cn.com.wellevia.BR.pwd == variableId) {
            setPwd((java.lang.String) variable);
        }
        else if (cn.com.wellevia.BR.verify == variableId) {
            setVerify((java.lang.String) variable);
        }
        else if (cn.com.wellevia.BR.time == variableId) {
            setTime((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainClickHandler(@Nullable android.view.View.OnClickListener mainClickHandler) {
        this.mMainClickHandler = mainClickHandler;
        synchronized(this) {
            // Bit 0x1 belongs to the click handler. It stays set until executeBindings clears it,
            // and this setter does not request a rebind.
            mDirtyFlags |= 0x1L;
        }
    }

    public void setMobileNo(@Nullable java.lang.String mobileNo) {
        this.mMobileNo = mobileNo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    }

    public void setPwd(@Nullable java.lang.String pwd) {
        this.mPwd = pwd;
        synchronized(this) {
            // Example: from a cleared state, setting the mobile number and then the password
            // leaves mDirtyFlags at 0x2 | 0x4 = 0x6.
            mDirtyFlags |= 0x4L;
        }
    }

    public void setVerify(@Nullable java.lang.String verify) {
        this.mVerify = verify;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
    }

    public void setTime(@Nullable java.lang.Integer time) {
        this.mTime = time;
        synchronized(this) {
            // 0x10 is the highest of the five variable bits; the next bit, 0x20, is used by
            // invalidateAll.
            mDirtyFlags |= 0x10L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The local field count is 0, so no field is observed and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Any bits the setters set since the last pass, such as 0x6 above, are dropped here
            // together.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
