/*
 * Drives the visibility of the edit-note window's camera, section, shot and check views from two
 * ObservableBoolean values read from an EditNoteWindow presenter. setVariable or setPresent stores
 * the presenter and marks it dirty. A change inside either observable reaches onFieldChange, which
 * sets one dirty bit per observable. requestRebind then leads to executeBindings, which snapshots
 * and clears the bits, rereads the observables, re-registers them in local slots 0 and 1, and
 * applies visible or invisible to two view groups. Every read and write of dirtyFlags happens
 * under the instance lock.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.player.window.EditNoteWindow;

public class WindowEditNoteBindingImpl extends WindowEditNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Slots 1 to 8 are not listed here. mapBindings fills them from binding tags rather than
        // ids, and the constructor clears those tags afterwards. Slot 0 is the root.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.portrait, 9);
        viewIdToIndex.put(R.id.tv_title, 10);
        viewIdToIndex.put(R.id.iv_close, 11);
        viewIdToIndex.put(R.id.et_content, 12);
        viewIdToIndex.put(R.id.divider, 13);
        viewIdToIndex.put(R.id.tv_save, 14);
        viewIdToIndex.put(R.id.landscape, 15);
        viewIdToIndex.put(R.id.iv_ls_section, 16);
        viewIdToIndex.put(R.id.tv_ls_section, 17);
        viewIdToIndex.put(R.id.line, 18);
        viewIdToIndex.put(R.id.iv_ls_camera, 19);
        viewIdToIndex.put(R.id.iv_ls_bg, 20);
        viewIdToIndex.put(R.id.iv_ls_shot, 21);
        viewIdToIndex.put(R.id.iv_ls_check_bg, 22);
        viewIdToIndex.put(R.id.iv_ls_check, 23);
        viewIdToIndex.put(R.id.tv_ls_save, 24);
        viewIdToIndex.put(R.id.et_ls_content, 25);
    }

    /**
     * Stored bits: 1 means hideCamera changed, 2 means edit changed, 4 means the presenter was
     * replaced, and 8 means full invalidation. Bits 16 to 512 are only ever set on the local copy
     * inside executeBindings and are never written back here.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final View bgView;

    public WindowEditNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root, eight tagged views in slots 1 to 8, and seventeen id-bearing views
        // in slots 9 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdToIndex));
    }

    private WindowEditNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 2 is the observable slot count: slot 0 for hideCamera and slot 1 for edit.
        super(bindingComponent, root, 2, (FrameLayout) objects[0], (View) objects[13], (EditText) objects[12], (EditText) objects[25], (ImageView) objects[5], (ImageView) objects[4], (ImageView) objects[8], (ImageView) objects[7], (ImageView) objects[11], (ImageView) objects[20], (ImageView) objects[19], (ImageView) objects[23], (ImageView) objects[22], (ImageView) objects[16], (ImageView) objects[21], (ImageView) objects[1], (ImageView) objects[6], (ConstraintLayout) objects[15], (View) objects[18], (ConstraintLayout) objects[9], (TextView) objects[24], (TextView) objects[17], (TextView) objects[14], (TextView) objects[2], (TextView) objects[10]);
        // Clears the tags that mapBindings read on each view this binding writes to, leaving no
        // binding markers in the tree.
        this.container.setTag(null);
        this.ivBg.setTag(null);
        this.ivCamera.setTag(null);
        this.ivCheck.setTag(null);
        this.ivCheckBg.setTag(null);
        this.ivSection.setTag(null);
        this.ivShot.setTag(null);
        // bgView, slot 3, is held here rather than in the parent. It belongs to the camera group
        // updated in executeBindings.
        this.bgView = (View) objects[3];
        this.bgView.setTag(null);
        this.tvSection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 on its own passes both the & 13 and & 15 tests in executeBindings, so both view
            // groups are refreshed on the next pass.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the only variable id accepted, and setPresent notifies with the same number. Any
        // other id returns false, so the caller learns the value was not taken.
        if (5 == variableId) {
            setPresent((EditNoteWindow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresent(@Nullable EditNoteWindow Present) {
        this.mPresent = Present;
        synchronized (this) {
            // Bit 4 passes both masks in executeBindings, so a new presenter causes hideCamera to
            // be reread and both view groups to be refreshed.
            this.dirtyFlags |= 4;
        }
        // Notifies listeners on this binding under id 5 before scheduling the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is hideCamera and slot 1 is edit, matching the updateRegistration calls in
        // executeBindings. Any other slot returns false and causes no rebind.
        if (localFieldId == 0) {
            return onHideCameraChanged((ObservableBoolean) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onEditChanged((ObservableBoolean) object, fieldId);
    }

    private boolean onHideCameraChanged(ObservableBoolean Present, int fieldId) {
        // fieldId 0 is the id an ObservableBoolean reports when its whole value changes. Only then
        // is bit 1 recorded and true returned, so a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onEditChanged(ObservableBoolean Present, int fieldId) {
        // Same rule as onHideCameraChanged, but it records bit 2, which only the & 15 mask sees,
        // so only the check views are affected.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy then clear under the lock. A change that arrives while the views are being updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditNoteWindow present = this.mPresent;
        ObservableBoolean edit = null;
        boolean hideCameraGet;
        int hideCameraVisibility;
        // 15 covers all four stored bits. With none set, no observable is read and neither view
        // group is touched.
        if ((dirtyFlags & 15) != 0) {
            ObservableBoolean hideCamera;
            if (present != null) {
                hideCamera = present.getHideCamera();
            } else {
                hideCamera = null;
            }
            // Re-points slot 0 at the current observable. When there is no presenter, null is
            // passed, which drops the earlier registration.
            updateRegistration(0, hideCamera);
            if (hideCamera != null) {
                hideCameraGet = hideCamera.get();
            } else {
                hideCameraGet = false;
            }
            // 13 is bits 1, 4 and 8, meaning anything except an edit-only change. Only these cases
            // reach the camera group.
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags |= hideCameraGet ? 32L : 16L;
            }
            if ((dirtyFlags & 15) != 0) {
                if (hideCameraGet) {
                    // 128 or 64 records hideCamera's value on the local copy. Bit 64 is what lets
                    // edit be read below.
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // 4 is View.INVISIBLE, 0 is View.VISIBLE
            if ((dirtyFlags & 13) != 0 && hideCameraGet) {
                hideCameraVisibility = 4;
            } else {
                hideCameraVisibility = 0;
            }
        } else {
            hideCameraGet = false;
            hideCameraVisibility = 0;
        }
        boolean hideCheck = true;
        boolean editGet;
        // edit is read and registered only when hideCamera is false. Otherwise editGet stays false
        // and slot 1 keeps whatever registration it had.
        if ((64 & dirtyFlags) != 0) {
            if (present != null) {
                edit = present.getEdit();
            }
            updateRegistration(1, edit);
            if (edit != null) {
                editGet = edit.get();
            } else {
                editGet = false;
            }
        } else {
            editGet = false;
        }
        long checkFlags = dirtyFlags & 15;
        int checkVisibility;
        if (checkFlags != 0) {
            // hideCheck stays true whenever hideCamera is true; otherwise it follows edit. For
            // example, hideCamera false with edit true gives checkVisibility 4. Both false gives
            // 0, the only case in which the check views show.
            if (!hideCameraGet) {
                hideCheck = editGet;
            }
            if (checkFlags != 0) {
                dirtyFlags |= hideCheck ? 512L : 256L;
            }
            if (hideCheck) {
                checkVisibility = 4;
            } else {
                checkVisibility = 0;
            }
        } else {
            checkVisibility = 0;
        }
        // The six camera-group views share one visibility value. An edit-only change skips this
        // block.
        if ((dirtyFlags & 13) != 0) {
            this.ivBg.setVisibility(hideCameraVisibility);
            this.ivCamera.setVisibility(hideCameraVisibility);
            this.ivSection.setVisibility(hideCameraVisibility);
            this.ivShot.setVisibility(hideCameraVisibility);
            this.bgView.setVisibility(hideCameraVisibility);
            this.tvSection.setVisibility(hideCameraVisibility);
        }
        // The check group is refreshed on every pass that had any stored bit set, including an
        // edit-only change.
        if ((dirtyFlags & 15) != 0) {
            this.ivCheck.setVisibility(checkVisibility);
            this.ivCheckBg.setVisibility(checkVisibility);
        }
    }
}
