/*
 * Connects the window_signature layout to a SignatureWindow. The root CardView fills slot 0 and
 * doubles as cardContainer, five image views found by tag fill slots 1 to 5, and thirteen id views
 * fill the rest. setWindow stores the window and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears both bits under the instance lock, asks the window for one
 * click command per share medium and attaches each command to its image view. mDirtyFlags is the
 * only state these methods share.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class WindowSignatureBindingImpl extends WindowSignatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen ids map to slots 6 to 18, above the root and the five tagged image views. The
        // highest slot is 18, so mapBindings is given 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cacel, 6);
        sViewsWithIds.put(R.id.con_share, 7);
        sViewsWithIds.put(R.id.iv_face, 8);
        sViewsWithIds.put(R.id.holder, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_desc, 11);
        sViewsWithIds.put(R.id.iv_avatar, 12);
        sViewsWithIds.put(R.id.tv_user_name, 13);
        sViewsWithIds.put(R.id.tv_user_detail, 14);
        sViewsWithIds.put(R.id.iv_qr, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.tv_share, 17);
        sViewsWithIds.put(R.id.tv_share_setting, 18);
    }

    public WindowSignatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WindowSignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cardContainer is bindings[0], the root itself, so this class needs no separate root
        // field. The 0 means no observable fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // The root and the five image views carry marker tags that are only needed during mapping,
        // so they are reset to null.
        this.cardContainer.setTag(null);
        this.ivFriend.setTag(null);
        this.ivQq.setTag(null);
        this.ivQqZone.setTag(null);
        this.ivWb.setTag(null);
        this.ivWechat.setTag(null);
        // Stores this binding on the root view, so a later lookup of that view finds this
        // instance.
        setRootTag(root);
        // Sets 0x2, so the first pass runs even without a window. In that case all commands are
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the all-ones start value with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 matches the one setWindow notifies with. Other ids return false and change
        // nothing.
        if (15 == variableId) {
            setWindow((cn.com.wellevia.window.SignatureWindow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWindow(@Nullable cn.com.wellevia.window.SignatureWindow Window) {
        this.mWindow = Window;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested, so they see the new window first.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A concurrent setWindow then sets a
        // new bit that the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all five commands come from the same window even if setWindow
        // runs meanwhile.
        cn.com.wellevia.window.SignatureWindow Window = mWindow;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> weiXinCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> qqCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> wbCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> qZoneCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> friendCommand = null;

        // Mask 0x3 matches either flag. For example, after invalidateAll the value is 0x2, and 0x2
        // & 0x3 = 0x2, so the commands are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null window leaves all five commands null, and they are still passed on below.
            if (Window != null) {
                // read window.toShare(com.umeng.socialize.bean.SHARE_MEDIA.SINA.getName())
                wbCommand = Window.toShare(com.umeng.socialize.bean.SHARE_MEDIA.SINA.getName());
                // read window.toShare(com.umeng.socialize.bean.SHARE_MEDIA.QQ.getName())
                qqCommand = Window.toShare(com.umeng.socialize.bean.SHARE_MEDIA.QQ.getName());
                // read window.toShare(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN.getName())
                weiXinCommand = Window.toShare(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN.getName());
                // read window.toShare(com.umeng.socialize.bean.SHARE_MEDIA.QZONE.getName())
                qZoneCommand = Window.toShare(com.umeng.socialize.bean.SHARE_MEDIA.QZONE.getName());
                // read window.toShare(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE.getName())
                friendCommand = Window.toShare(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE.getName());
            }
        }
        // The same mask guards the view updates, so the commands computed above are never skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each image view receives the command built from a different share-media name, with
            // false as the third argument.
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivFriend, friendCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivQq, qqCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivQqZone, qZoneCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivWb, wbCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivWechat, weiXinCommand, false);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): window
        flag 1 (0x2L): null
    flag mapping end*/
}
