/*
 * Connects the share layout of an OpenClassWindow to its views. The constructor collects the
 * layout's views into an eleven-slot array, passes ten of them to the superclass, clears the
 * marker tags and schedules a first rebind. setWindow stores the window and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. Both bits live in mDirtyFlags, which every method locks on this
 * before touching it. executeBindings takes those bits, asks the window for one click command per
 * share medium and attaches each command to its text view.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class WindowOpenClassBindingImpl extends WindowOpenClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five id-bearing views without binding expressions go to slots 6 to 10. Slot 0 is the
        // root and slots 1 to 5 hold the views found through their binding tags. The highest slot
        // is 10, so the array needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_content, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WindowOpenClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WindowOpenClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These six views carry binding marker tags that are only needed while mapBindings runs,
        // so they are reset to null once mapped.
        this.rootLayout.setTag(null);
        this.tvFriend.setTag(null);
        this.tvQq.setTag(null);
        this.tvQqZone.setTag(null);
        this.tvWb.setTag(null);
        this.tvWechat.setTag(null);
        // Stores this binding on the root view, so a later lookup of that view can find this
        // instance.
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings runs the command block even if setWindow was
        // never called. In that case all five commands are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the initial all-ones value with
                // just 0x2. The 0x3 mask in executeBindings still matches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the same id setWindow notifies with. Any other id returns false and leaves the
        // binding unchanged.
        if (15 == variableId) {
            setWindow((cn.com.wellevia.window.OpenClassWindow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWindow(@Nullable cn.com.wellevia.window.OpenClassWindow Window) {
        this.mWindow = Window;
        synchronized(this) {
            // Bit 0x1 marks the window as changed. Because it is ORed in, it keeps any pending
            // 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setWindow that runs during
        // binding then sets a fresh bit that the next pass picks up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mWindow is read once, so all five commands come from the same window reference.
        cn.com.wellevia.window.OpenClassWindow Window = mWindow;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> weiXinCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> qqCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> wbCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> qZoneCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> friendCommand = null;

        // The mask 0x3 covers both flags. A new window or a full invalidation recomputes all five
        // commands.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null window the five commands stay null, and they are still handed to the
            // adapter below.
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
        // The same mask guards the view updates. Each text view receives the command built from a
        // different share-media name, with false as the third argument.
        if ((dirtyFlags & 0x3L) != 0) {

            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvFriend, friendCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvQq, qqCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvQqZone, qZoneCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvWb, wbCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvWechat, weiXinCommand, false);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): window
        flag 1 (0x2L): null
    flag mapping end*/
}
