/*
 * Drives the activity_local_play views from a LocalPlayActivity: two of its ObservableBoolean
 * properties set view visibility, and its replay command is attached to the replay text.
 * setPresent and the observable callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the flags, reads only the properties whose mask
 * matches, re-registers the observables in local slots 0 and 1, and writes the affected views.
 * Flag access is synchronized on the binding, while view writes happen outside the lock.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.BR;
import cn.com.wellevia.R;
import cn.com.wellevia.module.common.viewadapter.ViewAdapter;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.player.ui.LocalPlayActivity;
import cn.com.wellevia.player.widget.PlayerFunctionView;

import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;

public class ActivityLocalPlayBindingImpl extends ActivityLocalPlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.video_view, 5);
    sViewsWithIds.put(R.id.function_view, 6);
    sViewsWithIds.put(R.id.marqueeView, 7);
    sViewsWithIds.put(R.id.iv_start, 8);
    sViewsWithIds.put(R.id.tv_setting, 9);
    sViewsWithIds.put(R.id.iv_pip_portrait, 10);
    sViewsWithIds.put(R.id.tv_error, 11);
    sViewsWithIds.put(R.id.divider, 12);
  }
  // views
  @NonNull
  private final LinearLayout mboundView1;

  // dirty flag: 0x1 showReplay, 0x2 control, 0x4 present, 0x8 full rebind
  private  long mDirtyFlags = -1L;

  public ActivityLocalPlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityLocalPlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves observable slot 0 for present's ShowReplay and slot 1 for its Control,
    // matching updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[0]
        , (View) bindings[12]
        , (ConstraintLayout) bindings[3]
        , (PlayerFunctionView) bindings[6]
        , (ImageView) bindings[2]
        , (ImageView) bindings[10]
        , (ImageView) bindings[8]
        , (PolyvMarqueeView) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (PolyvVideoView) bindings[5]
        );
    // Clearing the binding tags that mapBindings relied on leaves each view's tag free for other
    // code.
    this.clPlayer.setTag(null);
    this.errorContainer.setTag(null);
    this.ivBack.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvReplay.setTag(null);
    setRootTag(root);
    // 0x8 matches every mask in executeBindings, so the first pass reads all properties.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // 5 is the id of the present variable
    if (5 == variableId) {
      setPresent((LocalPlayActivity) variable);
    }
    else {
      // Returning false tells the caller this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresent(@Nullable LocalPlayActivity Present) {
    this.mPresent = Present;
    synchronized(this) {
      // 0x4 is part of masks 0xd, 0xe and 0xc, so a new present refreshes both visibilities and
      // the replay click.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers are those given to updateRegistration: 0 is ShowReplay, 1 is Control; any other
    // slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onShowReplayChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onControlChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onShowReplayChanged(ObservableBoolean ShowReplay, int fieldId) {
    // Only whole-object notifications, which ObservableBoolean sends on set, mark the field dirty;
    // returning true asks the runtime to schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onControlChanged(ObservableBoolean Control, int fieldId) {
    if (fieldId == BR._all) {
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
      // Clearing under the lock before reading means a change arriving during this pass sets a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int showReplayVisibility = 0;
    int controlVisibility = 0;
    BindingCommand presentReplay = null;
    LocalPlayActivity present = mPresent;
    ObservableBoolean presentShowReplayBoolean = null;
    boolean presentShowReplayBooleanGet = false;
    ObservableBoolean presentControlBoolean = null;
    boolean presentControlBooleanGet = false;

    // Example: if only Control changed, dirtyFlags is 0x2, so the 0xd and 0xc blocks are skipped
    // and only ivBack and mboundView1 get a new visibility.
    if ((dirtyFlags & 0xfL) != 0) {



            if ((dirtyFlags & 0xdL) != 0) {

                    if (present != null) {
                        // read present.ShowReplay
                        presentShowReplayBoolean = present.getShowReplay();
                    }
                    // Registering the current observable, or null when present is null, replaces
                    // any earlier one in slot 0, so toggles on a stale ShowReplay stop reaching
                    // this binding.
                    updateRegistration(0, presentShowReplayBoolean);


                    // With no present or no observable the value stays false, so errorContainer
                    // and tvReplay become GONE.
                    if (presentShowReplayBoolean != null) {
                        // read present.ShowReplay.get()
                        presentShowReplayBooleanGet = presentShowReplayBoolean.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(presentShowReplayBooleanGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read present.ShowReplay.get() ? View.VISIBLE : View.GONE
                    showReplayVisibility = ((presentShowReplayBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0xcL) != 0)) {



                    // A null present leaves presentReplay null, and that null is still passed to
                    // onClickCommand below.
                    if (present != null) {
                        // read present.replay
                        presentReplay = present.getReplay();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (present != null) {
                        // read present.Control
                        presentControlBoolean = present.getControl();
                    }
                    // Same replacement rule as slot 0, applied to Control.
                    updateRegistration(1, presentControlBoolean);


                    // A missing present or observable leaves the value false, hiding ivBack and
                    // mboundView1.
                    if (presentControlBoolean != null) {
                        // read present.Control.get()
                        presentControlBooleanGet = presentControlBoolean.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(presentControlBooleanGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read present.Control.get() ? View.VISIBLE : View.GONE
                    controlVisibility = ((presentControlBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Both views share one visibility, so the error box and replay text appear and vanish
        // together.
        this.errorContainer.setVisibility(showReplayVisibility);
        this.tvReplay.setVisibility(showReplayVisibility);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.ivBack.setVisibility(controlVisibility);
        this.mboundView1.setVisibility(controlVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // Runs when present changes or a full rebind is due, handing tvReplay and the current
        // replay command to the app's click adapter with false as the third argument.
        ViewAdapter.onClickCommand(this.tvReplay, presentReplay, false);
    }
  }
}
