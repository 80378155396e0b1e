/*
 * Keeps the question-list views in step with a QuestionViewModel. The view model's refresh and
 * load-more commands are handed to the refresh layout, closeHeadOrFooter's value goes to
 * ViewAdapter.closeHeadOrFooter for the same layout, and hasData sets the divider's visibility and
 * feeds the exception view. A change can arrive through setViewModel, through either of the two
 * observables watched with updateRegistration, or through invalidateAll. Each of these only sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and reapplies only the views whose bits are set.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ActivityQuestionBindingImpl extends ActivityQuestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ln_score, 4);
    sViewsWithIds.put(R.id.tv_score, 5);
    sViewsWithIds.put(R.id.im_score_angle, 6);
    sViewsWithIds.put(R.id.ln_date, 7);
    sViewsWithIds.put(R.id.tv_date, 8);
    sViewsWithIds.put(R.id.im_date_angle, 9);
    sViewsWithIds.put(R.id.ln_question, 10);
    sViewsWithIds.put(R.id.tv_question, 11);
    sViewsWithIds.put(R.id.im_question_angle, 12);
    sViewsWithIds.put(R.id.listView, 13);
  }
  // views
  @NonNull
  private final com.norrivio.baselib.widget.ExceptionView exceptionView;
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks the view tree once into a 14-entry array, indexes 0 to 13, which the private
    // constructor then casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 as the local field count because two observables are tracked: slot 0 for
    // closeHeadOrFooter and slot 1 for hasData.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the lookup tags on the views that carry binding expressions, now that those views are
    // held in fields.
    this.line.setTag(null);
    this.load.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.exceptionView = (com.norrivio.baselib.widget.ExceptionView) bindings[3];
    this.exceptionView.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings applies every expression, even before
    // any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 falls inside every mask that executeBindings tests (0xc, 0xd and 0xe), so
        // setting this one bit refreshes all bound views.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from the moment any change is recorded until executeBindings resets the
        // flags to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 13: id of the viewModel variable
    if (13 == variableId) {
      setViewModel((cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies in all three masks, so a new view model causes the commands,
      // closeHeadOrFooter and hasData to be re-read and both observables to be re-registered.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Runs when a registered observable fires. localFieldId is the slot that was given to
    // updateRegistration in executeBindings. Returning true schedules a rebind; returning false
    // ignores the change.
    switch (localFieldId) {
      case 0 :
        return markCloseHeadOrFooterDirty((cn.com.wellevia.module.common.databinding.FoObservableBoolean) object, fieldId);
      case 1 :
        return markHasDataDirty((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean markCloseHeadOrFooterDirty(cn.com.wellevia.module.common.databinding.FoObservableBoolean object, int fieldId) {
    // 0: change of the whole observable
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean markHasDataDirty(androidx.databinding.ObservableBoolean object, int fieldId) {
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
    // Copies and zeroes the flags inside the lock. A change that arrives while the views are being
    // updated therefore sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel viewModel = mViewModel;
    int viewModelHasDataVisibility = 0;
    boolean viewModelHasDataBoolean = false;
    cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelOnRefreshCommand = null;
    cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelOnLoadMoreCommand = null;
    androidx.databinding.ObservableBoolean viewModelHasData = null;
    cn.com.wellevia.module.common.databinding.FoObservableBoolean viewModelCloseHeadOrFooter = null;
    boolean viewModelCloseHeadOrFooterBoolean = false;

    // Example: when only hasData flips, dirtyFlags is 0x2. Both 0x2 & 0xc and 0x2 & 0xd are 0, so
    // the commands and closeHeadOrFooter are skipped. Only 0x2 & 0xe passes, which updates the
    // divider and the exception view.
    if ((dirtyFlags & 0xfL) != 0) {

        // read viewModel != null
        boolean viewModelNotNull = (viewModel) != (null);
        if ((dirtyFlags & 0xcL) != 0) {
          if (viewModelNotNull) {
                // read viewModel.onRefreshCommand
                viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                // read viewModel.onLoadMoreCommand
                viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
          }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModelNotNull) {
                    // read viewModel.closeHeadOrFooter
                    viewModelCloseHeadOrFooter = viewModel.closeHeadOrFooter;
                }
                // Re-registers slot 0 on every pass through here. This moves the listener to the
                // current observable, or drops it when the view model or its field is null.
                updateRegistration(0, viewModelCloseHeadOrFooter);


                if (viewModelCloseHeadOrFooter != null) {
                    // read viewModel.closeHeadOrFooter.get()
                    viewModelCloseHeadOrFooterBoolean = viewModelCloseHeadOrFooter.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModelNotNull) {
                    // read viewModel.hasData
                    viewModelHasData = viewModel.hasData;
                }
                updateRegistration(1, viewModelHasData);


                // If either the view model or hasData is null, the value stays false, so the
                // divider becomes GONE and the exception view receives false.
                if (viewModelHasData != null) {
                    // read viewModel.hasData.get()
                    viewModelHasDataBoolean = viewModelHasData.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelHasDataBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.hasData ? View.VISIBLE : View.GONE
                viewModelHasDataVisibility = ((viewModelHasDataBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.line.setVisibility(viewModelHasDataVisibility);
        cn.com.wellevia.module.common.viewadapter.ViewAdapter.hasData(this.exceptionView, viewModelHasDataBoolean);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        cn.com.wellevia.module.common.viewadapter.ViewAdapter.closeHeadOrFooter(this.load, viewModelCloseHeadOrFooterBoolean);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // Both commands are passed in one call, so a new view model re-applies them together. With
        // no view model, both are null.
        cn.com.wellevia.module.common.viewadapter.ViewAdapter.onRefreshAndLoadMoreCommand(this.load, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.closeHeadOrFooter
      flag 1 (0x2L): viewModel.hasData
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.hasData ? false : true
      flag 5 (0x20L): viewModel.hasData ? true : false
    flag mapping end*/
}
