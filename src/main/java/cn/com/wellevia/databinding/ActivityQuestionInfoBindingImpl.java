/*
 * Keeps the question detail views in step with a QuestionInfoModel. Four observables (coinNum,
 * isMine, count and isObservable) are watched through updateRegistration slots 0 to 3. Together
 * with the view model itself and a full invalidate, they own the six dirty bits 0x1 to 0x20.
 * setViewModel, onFieldChange and invalidateAll only set bits and request a rebind.
 * executeBindings later snapshots those bits and updates only the affected views: the coin and
 * comment texts, the visibility of imTitleMores versus tvTitleAttention, tvTitleAttention's
 * background, text and color, and the click commands on four views.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ActivityQuestionInfoBindingImpl extends ActivityQuestionInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_top, 8);
    sViewsWithIds.put(R.id.iv_back, 9);
    sViewsWithIds.put(R.id.im_share, 10);
    sViewsWithIds.put(R.id.im_title_head, 11);
    sViewsWithIds.put(R.id.tv_title_name, 12);
    sViewsWithIds.put(R.id.tv_class_name, 13);
    sViewsWithIds.put(R.id.container, 14);
    sViewsWithIds.put(R.id.view_holder_bg, 15);
    sViewsWithIds.put(R.id.iv_holder_work, 16);
    sViewsWithIds.put(R.id.load, 17);
    sViewsWithIds.put(R.id.listView, 18);
    sViewsWithIds.put(R.id.fr_like, 19);
    sViewsWithIds.put(R.id.tv_likeCount, 20);
    sViewsWithIds.put(R.id.tv_collect, 21);
    sViewsWithIds.put(R.id.tv_comments, 22);
    sViewsWithIds.put(R.id.iv_emoj, 23);
    sViewsWithIds.put(R.id.iv_comment, 24);
    sViewsWithIds.put(R.id.iv_like_remind, 25);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityQuestionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects the 26 slots, indexes 0 to 25, into one array for the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private ActivityQuestionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 4 local fields, one per observable slot: 0 coinNum, 1 isMine, 2 count and 3
    // isObservable. The casts follow the parameter order of the base constructor, not the slot
    // order.
    super(bindingComponent, root, 4
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[25]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[8]
        );
    // Removes the binding tags from the seven bound views and from the root, now that they are
    // referenced through fields.
    this.imTitleMores.setTag(null);
    this.ivCoin.setTag(null);
    this.ivCollect.setTag(null);
    this.lottie.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvCoin.setTag(null);
    this.tvComment.setTag(null);
    this.tvTitleAttention.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 lies in every mask used by executeBindings (0x31, 0x32, 0x34, 0x38 and 0x30),
        // so this single bit refreshes every bound view.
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
    // 13: id of the viewModel variable
    if (13 == variableId) {
      setViewModel((cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is also in every mask. Swapping the view model therefore re-reads and
      // re-registers all four observables and rebinds the four click commands.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps the listener's slot back to its observable. Each cast matches the type registered for
    // that slot in executeBindings, and a true result schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return markCoinNumDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return markIsMineDirty((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return markCountDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return markIsObservableDirty((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean markCoinNumDirty(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
    // 0: change of the whole observable
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean markIsMineDirty(androidx.databinding.ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean markCountDirty(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean markIsObservableDirty(androidx.databinding.ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so bits set by a change during this pass survive
    // and lead to another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel viewModel = mViewModel;
    java.lang.String viewModelCountValue = null;
    android.graphics.drawable.Drawable attentionBackground = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCoinNum = null;
    androidx.databinding.ObservableBoolean viewModelIsObservable = null;
    cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelObserveCommand = null;
    int imTitleMoresVisibility = 0;
    cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelFavoriteCommand = null;
    java.lang.String viewModelCoinNumValue = null;
    java.lang.String attentionText = null;
    int tvTitleAttentionVisibility = 0;
    int attentionTextColor = 0;
    cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelCoinCommand = null;
    cn.com.wellevia.module.common.viewadapter.command.BindingCommand viewModelLikeCommand = null;
    boolean viewModelIsMineValue = false;
    androidx.databinding.ObservableBoolean viewModelIsMine = null;
    boolean viewModelIsObservableValue = false;

    // Example: when only count changes, dirtyFlags is 0x4. Of the masks 0x31, 0x32, 0x34, 0x38 and
    // 0x30, only 0x34 shares a bit with it, so only the comment text is read and set.
    if ((dirtyFlags & 0x3fL) != 0) {

        // read viewModel != null
        boolean viewModelNotNull = (viewModel) != (null);
        if ((dirtyFlags & 0x31L) != 0) {
          if (viewModelNotNull) {
                // read viewModel.coinNum
                viewModelCoinNum = viewModel.coinNum;
          }
          // Registering even when viewModelCoinNum is null drops any listener still attached to a
          // previous view model's observable.
          updateRegistration(0, viewModelCoinNum);

                if (viewModelCoinNum != null) {
                    // read viewModel.coinNum.get()
                    viewModelCoinNumValue = viewModelCoinNum.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModelNotNull) {
                    // read viewModel.isMine
                    viewModelIsMine = viewModel.isMine;
                }
                updateRegistration(1, viewModelIsMine);


                if (viewModelIsMine != null) {
                    // read viewModel.isMine.get()
                    viewModelIsMineValue = viewModelIsMine.get();
                }
            // Example: if the view model or isMine is null, the value stays false, so imTitleMores
            // becomes GONE and tvTitleAttention becomes VISIBLE. A true value swaps the two.
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelIsMineValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.isMine ? View.VISIBLE : View.GONE
                imTitleMoresVisibility = ((viewModelIsMineValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isMine ? View.GONE : View.VISIBLE
                tvTitleAttentionVisibility = ((viewModelIsMineValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModelNotNull) {
                    // read viewModel.count
                    viewModelCount = viewModel.count;
                }
                updateRegistration(2, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountValue = viewModelCount.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModelNotNull) {
                    // read viewModel.isObservable
                    viewModelIsObservable = viewModel.isObservable;
                }
                updateRegistration(3, viewModelIsObservable);


                if (viewModelIsObservable != null) {
                    // read viewModel.isObservable.get()
                    viewModelIsObservableValue = viewModelIsObservable.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelIsObservableValue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read isObservable ? @drawable/app_gradient_dynamic_attention_eeee : @drawable/app_gradient_dynamic_attention
                attentionBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTitleAttention.getContext(), viewModelIsObservableValue ? R.drawable.app_gradient_dynamic_attention_eeee : R.drawable.app_gradient_dynamic_attention);
                // read isObservable ? @string/observe : @string/un_observe
                attentionText = viewModelIsObservableValue ? tvTitleAttention.getResources().getString(R.string.observe) : tvTitleAttention.getResources().getString(R.string.un_observe);
                // read isObservable ? @color/color_cccccc : @color/white
                attentionTextColor = viewModelIsObservableValue ? getColorFromResource(tvTitleAttention, R.color.color_cccccc) : getColorFromResource(tvTitleAttention, R.color.white);
        }
        // The commands are read only for a new view model or a full invalidate (mask 0x30),
        // because they are plain fields with no observable to watch.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModelNotNull) {
                    // read viewModel.observeCommand
                    viewModelObserveCommand = viewModel.observeCommand;
                    // read viewModel.favoriteCommand
                    viewModelFavoriteCommand = viewModel.favoriteCommand;
                    // read viewModel.coinCommand
                    viewModelCoinCommand = viewModel.coinCommand;
                    // read viewModel.likeCommand
                    viewModelLikeCommand = viewModel.likeCommand;
                }
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // The two visibilities are set together, so one of the views shows and the other is GONE.
        this.imTitleMores.setVisibility(imTitleMoresVisibility);
        this.tvTitleAttention.setVisibility(tvTitleAttentionVisibility);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        // The false argument is passed unchanged for all four views. When no view model is set,
        // each command passed is null.
        cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivCoin, viewModelCoinCommand, false);
        cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivCollect, viewModelFavoriteCommand, false);
        cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.lottie, viewModelLikeCommand, false);
        cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvTitleAttention, viewModelObserveCommand, false);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        // When coinNum or the view model is null, null text is passed to
        // TextViewBindingAdapter.setText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoin, viewModelCoinNumValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelCountValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // The background, text and text color are applied together, and all three come from the
        // same isObservable value read above.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTitleAttention, attentionBackground);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleAttention, attentionText);
        this.tvTitleAttention.setTextColor(attentionTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.coinNum
      flag 1 (0x2L): viewModel.isMine
      flag 2 (0x4L): viewModel.count
      flag 3 (0x8L): viewModel.isObservable
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
      flags 6-9 (0x40L-0x200L): viewModel.isMine branches
      flags 10-15 (0x400L-0x8000L): viewModel.isObservable branches
    flag mapping end*/
}
