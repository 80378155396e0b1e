/*
 * Fills the personal-info-collection binding from an inflated tree: mapBindings uses sViewsWithIds
 * to place the linear root in slot 0 and the three frames in slots 1 to 3. The private constructor
 * passes those frames to the parent before keeping the root. The layout binds no variables, so
 * invalidateAll only marks the binding dirty and executeBindings just clears the flag.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ActivityPersonalInfoCollectionBindingImpl extends ActivityPersonalInfoCollectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fr_user_personal_info, 1);
    sViewsWithIds.put(R.id.fr_device_info, 2);
    sViewsWithIds.put(R.id.fr_device_permission, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityPersonalInfoCollectionBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityPersonalInfoCollectionBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered for the parent's parameters: R.id.fr_user_personal_info is slot 1
    // but comes last, as frUserPersonalInfo. Since all three are frame layouts, a wrong slot here
    // would not fail any cast.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The count passed to the parent is 0, so no observable fields are tracked and no field change
    // is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
