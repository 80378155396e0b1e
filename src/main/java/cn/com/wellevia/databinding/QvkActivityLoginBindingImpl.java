/*
 * Binds the login layout in both directions. Setters store a value, set a bit in mDirtyFlags,
 * notify observers and request a rebind. executeBindings later reads and clears the bits and
 * updates only the views whose bits were set. Typing into either EditText fires an
 * InverseBindingListener, which feeds the new text back through setAccount or setPwd. One shared
 * OnClickListenerImpl forwards clicks from six views to the current click handler.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class QvkActivityLoginBindingImpl extends QvkActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily on the first bind with a non-null handler. It is then reused, so all six
     * views share one instance.
     */
    private OnClickListenerImpl mBindingClickImpl;
    // Inverse of mPwd: mPwd = etPassword.getText().toString()
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Calls setPwd with the new text, which sets bit 0x4 and rebinds. That rebind writes
            // the same text back, and TextViewBindingAdapter.setText leaves an unchanged text
            // alone, so typing does not loop.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            java.lang.String mPwd = QvkActivityLoginBindingImpl.this.mPwd;
            setPwd(callbackArg_0);
        }
    };
    // Inverse of mAccount: mAccount = etPhone.getText().toString()
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip as the password listener, through setAccount and bit 0x2.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            java.lang.String mAccount = QvkActivityLoginBindingImpl.this.mAccount;
            setAccount(callbackArg_0);
        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits start set, but the constructor's invalidateAll call replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;


    public QvkActivityLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one per view in the layout. Index 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private QvkActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields fits onFieldChange always returning false. Slot order comes from the
        // layout: 0 is rlRoot, 2 is etPhone and 4 is etPassword.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // Clears the tags that mapBindings used to find these views, so they don't linger on the
        // views.
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.forgetPwd.setTag(null);
        this.ivLoginClearPhone.setTag(null);
        this.ivLoginShowPassword.setTag(null);
        this.loginBt.setTag(null);
        this.noLoginBt.setTag(null);
        this.quickBt.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Queues the first full bind before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is enough for a full bind, because every mask in executeBindings (0x9,
            // 0xc, 0x8, 0xa) contains 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 1 and 7 must match the ids passed to notifyPropertyChanged in the setters. A
        // value of the wrong type throws ClassCastException, and an unknown id returns false
        // without changing anything.
        if (2 == variableId) {
            setMainClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setAccount((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setPwd((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainClickHandler(@Nullable android.view.View.OnClickListener MainClickHandler) {
        this.mMainClickHandler = MainClickHandler;
        synchronized(this) {
            // Setting the bit under the lock lets executeBindings take a consistent snapshot even
            // when setters run on another thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable java.lang.String Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPwd(@Nullable java.lang.String Pwd) {
        this.mPwd = Pwd;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the same lock means a setter that runs during binding
            // marks fresh work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener mMainClickHandler = this.mMainClickHandler;
        java.lang.String mAccount = this.mAccount;
        java.lang.String mPwd = this.mPwd;
        boolean mMainClickHandlerJavaLangObjectNull = false;
        // stays null while no click handler is set, which clears the views' listeners
        android.view.View.OnClickListener mBindingClickImplsetValueMMainClickHandlerJavaLangObjectNull = null;

        // Worked from the handler field itself, not from the dirty bits.
        mMainClickHandlerJavaLangObjectNull = (mMainClickHandler) != (null);

        // Example: after setAccount only, dirtyFlags is 0x2. Then 0x9, 0xc and 0x8 each give zero
        // and only the 0xa block runs, so only etPhone's text is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

            if(mMainClickHandlerJavaLangObjectNull) {


                // setValue returns the wrapper itself when the handler is non-null, so the views
                // get the shared wrapper.
                mBindingClickImpl = (mBindingClickImpl == null) ? new OnClickListenerImpl() : mBindingClickImpl;
                mBindingClickImplsetValueMMainClickHandlerJavaLangObjectNull = mBindingClickImpl.setValue(mMainClickHandler);
            }
        // With a null handler the local is still null here, so these calls remove any listener set
        // before.
        this.forgetPwd.setOnClickListener(mBindingClickImplsetValueMMainClickHandlerJavaLangObjectNull);
        this.ivLoginClearPhone.setOnClickListener(mBindingClickImplsetValueMMainClickHandlerJavaLangObjectNull);
        this.ivLoginShowPassword.setOnClickListener(mBindingClickImplsetValueMMainClickHandlerJavaLangObjectNull);
        this.loginBt.setOnClickListener(mBindingClickImplsetValueMMainClickHandlerJavaLangObjectNull);
        this.noLoginBt.setOnClickListener(mBindingClickImplsetValueMMainClickHandlerJavaLangObjectNull);
        this.quickBt.setOnClickListener(mBindingClickImplsetValueMMainClickHandlerJavaLangObjectNull);
        }
        // Runs after setPwd (0x4) or on the first bind (0x8). Example: 0x4 & 0xc is 0x4, which is
        // non-zero.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, mPwd);
        }
        // Text watchers are installed only on the full bind. Later rebinds keep the same watchers.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, mAccount);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler lets the caller hand null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click view unchanged to the handler stored at the last bind.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): mainClickHandler
        flag 1 (0x2L): account
        flag 2 (0x4L): pwd
        flag 3 (0x8L): null
    flag mapping end*/
}
