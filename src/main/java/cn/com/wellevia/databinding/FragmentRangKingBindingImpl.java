/*
 * Binds a ranking screen to a RangViewModel. It shows the first three entries of the view model's
 * ranking list as name, avatar and score slots. It also styles two tab labels from a last-week
 * flag, shows or hides a group list, and wires click commands. A change arrives either through
 * setViewModel or through listeners on four observables, and it only sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, recomputes just the values
 * they touch, and writes them into the views and into any inflated stub bindings.
 */
package cn.com.wellevia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.bean.AccountVo;
import cn.com.wellevia.module.common.viewadapter.ViewAdapter;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.module.dynamics.bean.RangKing;
import cn.com.wellevia.module.dynamics.ui.viewmodel.RangViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * The view fields and mViewModel are inherited from FragmentRangKingBinding; this class keeps the
 * dirty-bit state and all expression logic.
 */
public class FragmentRangKingBindingImpl extends FragmentRangKingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression, mapped to their slots in the
        // bindings array. The expression-bound views fill slots 0 to 15, so 22 slots are needed in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_flag, 16);
        sViewsWithIds.put(R.id.rangList, 17);
        sViewsWithIds.put(R.id.self, 18);
        sViewsWithIds.put(R.id.stub_rang, 19);
        sViewsWithIds.put(R.id.stub_group, 20);
        sViewsWithIds.put(R.id.exception, 21);
    }

    // bit set of pending rebinds: 0x1 group observer, 0x2 best, 0x4 last week, 0x8 data, 0x10 view model, 0x20 all
    private long mDirtyFlags = -1L;

    public FragmentRangKingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns its views indexed by slot, using
        // sViewsWithIds to place the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentRangKingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable listener slots this binding uses, matching cases 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (CardView) bindings[16]
            , (FrameLayout) bindings[21]
            , (ConstraintLayout) bindings[3]
            , (SmartRefreshLayout) bindings[0]
            , (RecyclerView) bindings[15]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (RecyclerView) bindings[17]
            , (ConstraintLayout) bindings[7]
            , (CardView) bindings[18]
            , new ViewStubProxy((ViewStub) bindings[20])
            , new ViewStubProxy((ViewStub) bindings[19])
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            );
        // Tags are cleared once mapping is done, since the views are now held directly in fields.
        this.first.setTag(null);
        this.fresh.setTag(null);
        this.groupList.setTag(null);
        this.ivAvatarFirst.setTag(null);
        this.ivAvatarSecond.setTag(null);
        this.ivAvatarThird.setTag(null);
        this.second.setTag(null);
        // Each stub proxy gets this binding as its parent, so a layout inflated from it later is
        // run at the end of executeBindings.
        this.stubGroup.setContainingBinding(this);
        this.stubRang.setContainingBinding(this);
        this.third.setTag(null);
        this.tvAccumulation.setTag(null);
        this.tvCountFirst.setTag(null);
        this.tvCountSecond.setTag(null);
        this.tvCountThird.setTag(null);
        this.tvNameFirst.setTag(null);
        this.tvNameSecond.setTag(null);
        this.tvNameThird.setTag(null);
        this.tvWeek.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass computes every value.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the all bit 0x20 and then schedules a pass. Each base mask
     * used in executeBindings (0x30, 0x31, 0x34, 0x38, 0x3a, 0x3f) includes 0x20, so every group
     * is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a change sets a bit until executeBindings takes the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other id and leaves the variable unset.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((RangViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before bit 0x10 is set, so a pass that sees the bit also sees the new
     * view model. The notify lets observers of this binding's own properties react to the change.
     */
    @Override
    public void setViewModel(@Nullable RangViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Dispatches listener callbacks by the slot given to updateRegistration in executeBindings: 0
     * group, 1 best, 2 last week, 3 ranking list. Returning true tells the base class that a
     * rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroupObserver((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBest((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLastWeek((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDataObserve((ObservableField<ArrayList<RangKing>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupObserver(ObservableBoolean GroupObserver, int fieldId) {
        // Only property id 0 marks the bit. That id is the whole-object change which
        // ObservableBoolean and ObservableField report when their value is set; other ids are
        // ignored. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBest(ObservableBoolean Best, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastWeek(ObservableBoolean LastWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserve(ObservableField<ArrayList<RangKing>> DataObserve, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. The base bits decide which inputs to read. While reading them, the code
     * sets higher bits in its local copy to record which branch of each condition applies, so
     * later steps fetch and format only what that branch shows. These higher bits never reach
     * mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A change that arrives during the pass
        // then sets fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null view model is allowed. Each getter below is guarded, so the list then counts as
        // empty, the flags read as false and the commands stay null.
        RangViewModel viewModel = this.mViewModel;
        BindingCommand<Object> viewModelToUserInt0 = null;
        BindingCommand<Object> viewModelToUserInt1 = null;
        BindingCommand<Object> viewModelToUserInt2 = null;
        BindingCommand<Object> viewModelWeek = null;
        BindingCommand<Object> viewModelAccumulation = null;
        int groupListVisibility = 0;
        Drawable accumulationBackground = null;
        Drawable weekBackground = null;
        int accumulationTextColor = 0;
        int weekTextColor = 0;
        ObservableField<ArrayList<RangKing>> viewModelDataObserve = null;
        ArrayList<RangKing> dataObserveList = null;
        boolean hasFirst = false;
        boolean hasSecond = false;
        boolean hasThird = false;
        int firstVisibility = 0;
        int secondVisibility = 0;
        int thirdVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Click commands are fetched only when the view model itself changed or everything is
            // dirty (0x30). toUser is called with indexes 0, 1 and 2, one for each of the first,
            // second and third slot views.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelToUserInt0 = viewModel.toUser(0);
                viewModelWeek = viewModel.getWeek();
                viewModelToUserInt2 = viewModel.toUser(2);
                viewModelAccumulation = viewModel.getAccumulation();
                viewModelToUserInt1 = viewModel.toUser(1);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelGroupObserver = null;
                if (viewModel != null) {
                    viewModelGroupObserver = viewModel.getGroupObserver();
                }
                // updateRegistration points listener slot 0 at the current observable and replaces
                // the previous one. A new view model's flag is then watched, and the old one no
                // longer triggers passes.
                updateRegistration(0, viewModelGroupObserver);
                boolean groupObserverValue = false;
                if (viewModelGroupObserver != null) {
                    groupObserverValue = viewModelGroupObserver.get();
                }
                if (groupObserverValue) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
                // A false or missing flag hides the group list with GONE.
                groupListVisibility = groupObserverValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelLastWeek = null;
                if (viewModel != null) {
                    viewModelLastWeek = viewModel.getLastWeek();
                }
                updateRegistration(2, viewModelLastWeek);
                boolean lastWeekValue = false;
                if (viewModelLastWeek != null) {
                    lastWeekValue = viewModelLastWeek.get();
                }
                if (lastWeekValue) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000000L;
                }
                // The two tabs get opposite styles. With last week set, tvWeek gets white text on
                // the gradient drawable and tvAccumulation gets color_999999 text on color_f8f8f8.
                // With it cleared, the two styles swap.
                weekTextColor = getColorFromResource(tvWeek, lastWeekValue ? R.color.white : R.color.color_999999);
                accumulationBackground = AppCompatResources.getDrawable(tvAccumulation.getContext(),
                        lastWeekValue ? R.drawable.color_f8f8f8 : R.drawable.app_06d5_198e_grdient);
                if (lastWeekValue) {
                    weekBackground = AppCompatResources.getDrawable(tvWeek.getContext(), R.drawable.app_06d5_198e_grdient);
                } else {
                    weekBackground = AppCompatResources.getDrawable(tvWeek.getContext(), R.drawable.color_f8f8f8);
                }
                accumulationTextColor = getColorFromResource(tvAccumulation,
                        lastWeekValue ? R.color.color_999999 : R.color.white);
            }
            // 0x3a covers best, list, view model or all. The best flag changes only the score
            // text, yet it still reaches this block, because the slot sizes that decide which
            // counts exist are recomputed here.
            if ((dirtyFlags & 0x3aL) != 0) {
                if (viewModel != null) {
                    viewModelDataObserve = viewModel.getDataObserve();
                }
                updateRegistration(3, viewModelDataObserve);
                if (viewModelDataObserve != null) {
                    dataObserveList = viewModelDataObserve.get();
                }
                int dataObserveSize = 0;
                if (dataObserveList != null) {
                    dataObserveSize = dataObserveList.size();
                }
                // For example, a list of two entries gives hasFirst and hasSecond true and
                // hasThird false. A null list or a null observable gives size 0, so all three are
                // false.
                hasSecond = dataObserveSize > 1;
                hasFirst = dataObserveSize > 0;
                hasThird = dataObserveSize > 2;
                // Under 0x38, each present slot sets the bits that later allow reading its name
                // (0x800 second, 0x200 first, 0x800000 third) and its avatar URL. The get(index)
                // calls further down run only behind these bits, so an index is read only when the
                // list is long enough.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (hasSecond) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // Under 0x3a, each present slot sets its count bit (0x8000 first, 0x20000000000
                // second, 0x80000000 third). That bit later gates reading best and formatting the
                // slot's count.
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (hasSecond) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (hasFirst) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (hasFirst) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (hasThird) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (hasThird) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // Missing slots are hidden with GONE, so they take no space.
                if ((dirtyFlags & 0x38L) != 0) {
                    thirdVisibility = hasThird ? View.VISIBLE : View.GONE;
                    secondVisibility = hasSecond ? View.VISIBLE : View.GONE;
                    firstVisibility = hasFirst ? View.VISIBLE : View.GONE;
                }
            }
        }

        RangKing firstKing = null;
        RangKing secondKing = null;
        RangKing thirdKing = null;
        boolean viewModelBestValue = false;
        String firstName = null;
        String secondName = null;
        String thirdName = null;
        String firstFaceUrl = null;
        String secondFaceUrl = null;
        String thirdFaceUrl = null;
        // The mask is the union of the per-slot bits set above for present slots. With an empty
        // list none of them is set, and the list is not indexed at all.
        if ((dirtyFlags & 0x28280888a00L) != 0) {
            // best is read only when at least one slot's count will be shown. It then chooses
            // reward formatting (0x80, 0x20000, 0x200000000000) or plain value formatting (0x40,
            // 0x10000, 0x100000000000) for each present slot.
            if ((dirtyFlags & 0x20080008000L) != 0) {
                ObservableBoolean viewModelBest = null;
                if (viewModel != null) {
                    viewModelBest = viewModel.getBest();
                }
                updateRegistration(1, viewModelBest);
                if (viewModelBest != null) {
                    viewModelBestValue = viewModelBest.get();
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    if (viewModelBestValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x80000000L) != 0) {
                    if (viewModelBestValue) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    if (viewModelBestValue) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            // Reads the name and avatar URL of each present slot. A null entry or a null user
            // leaves that slot's strings null.
            if ((dirtyFlags & 0x8200880a00L) != 0) {
                if (viewModel != null) {
                    viewModelDataObserve = viewModel.getDataObserve();
                }
                updateRegistration(3, viewModelDataObserve);
                if (viewModelDataObserve != null) {
                    dataObserveList = viewModelDataObserve.get();
                }
                if ((dirtyFlags & 0x80800L) != 0) {
                    if (dataObserveList != null) {
                        // Index 1 is in range because 0x800 and 0x80000 are set only when the size
                        // exceeds 1. The same holds for index 2 with the third slot's bits and for
                        // index 0 with the first slot's.
                        secondKing = dataObserveList.get(1);
                    }
                    AccountVo secondUser = null;
                    if (secondKing != null) {
                        secondUser = secondKing.getUser();
                    }
                    if ((dirtyFlags & 0x800L) != 0 && secondUser != null) {
                        secondName = secondUser.getName();
                    }
                    if ((dirtyFlags & 0x80000L) != 0 && secondUser != null) {
                        secondFaceUrl = secondUser.getFaceUrl();
                    }
                }
                if ((dirtyFlags & 0x8000800000L) != 0) {
                    if (dataObserveList != null) {
                        thirdKing = dataObserveList.get(2);
                    }
                    AccountVo thirdUser = null;
                    if (thirdKing != null) {
                        thirdUser = thirdKing.getUser();
                    }
                    if ((dirtyFlags & 0x8000000000L) != 0 && thirdUser != null) {
                        thirdFaceUrl = thirdUser.getFaceUrl();
                    }
                    if ((dirtyFlags & 0x800000L) != 0 && thirdUser != null) {
                        thirdName = thirdUser.getName();
                    }
                }
                if ((dirtyFlags & 0x200000200L) != 0) {
                    if (dataObserveList != null) {
                        firstKing = dataObserveList.get(0);
                    }
                    AccountVo firstUser = null;
                    if (firstKing != null) {
                        firstUser = firstKing.getUser();
                    }
                    if ((dirtyFlags & 0x200L) != 0 && firstUser != null) {
                        firstName = firstUser.getName();
                    }
                    if ((dirtyFlags & 0x200000000L) != 0 && firstUser != null) {
                        firstFaceUrl = firstUser.getFaceUrl();
                    }
                }
            }
        }

        // Absent slots get the R.string.empty text in place of their name and avatar URL. This
        // overwrites what a longer earlier list left in those views.
        if ((dirtyFlags & 0x38L) != 0) {
            if (!hasFirst) {
                firstName = tvNameFirst.getResources().getString(R.string.empty);
            }
            if (!hasSecond) {
                secondName = tvNameSecond.getResources().getString(R.string.empty);
            }
            if (!hasSecond) {
                secondFaceUrl = ivAvatarSecond.getResources().getString(R.string.empty);
            }
            if (!hasThird) {
                thirdName = tvNameThird.getResources().getString(R.string.empty);
            }
            if (!hasFirst) {
                firstFaceUrl = ivAvatarFirst.getResources().getString(R.string.empty);
            }
            if (!hasThird) {
                thirdFaceUrl = ivAvatarThird.getResources().getString(R.string.empty);
            }
        } else {
            // Outside 0x38 these values are never written to a view, so they are simply cleared.
            thirdName = null;
            firstFaceUrl = null;
            secondFaceUrl = null;
            secondName = null;
            thirdFaceUrl = null;
            firstName = null;
        }

        String firstReward = null;
        String firstValue = null;
        String secondReward = null;
        String secondValue = null;
        String thirdReward = null;
        String thirdValue = null;
        // Reads each present slot's score when its reward or value bit was chosen; a null entry
        // gives score 0. For example, with best false and a first entry scoring 12, bit 0x40 is
        // set and tvCountFirst gets dynamic_rang_value formatted with 12.
        if ((dirtyFlags & 0x3000000300c0L) != 0) {
            ObservableField<ArrayList<RangKing>> scoreDataObserve =
                    viewModel != null ? viewModel.getDataObserve() : viewModelDataObserve;
            updateRegistration(3, scoreDataObserve);
            if (scoreDataObserve != null) {
                dataObserveList = scoreDataObserve.get();
            }
            if ((dirtyFlags & 0x300000000000L) != 0) {
                if (dataObserveList != null) {
                    secondKing = dataObserveList.get(1);
                }
                int secondScore = 0;
                if (secondKing != null) {
                    secondScore = secondKing.getScore();
                }
                if ((dirtyFlags & 0x200000000000L) != 0) {
                    secondReward = tvCountSecond.getResources().getString(R.string.dynamic_rang_reward, secondScore);
                }
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    secondValue = tvCountSecond.getResources().getString(R.string.dynamic_rang_value, secondScore);
                }
            }
            if ((dirtyFlags & 0x30000L) != 0) {
                if (dataObserveList != null) {
                    thirdKing = dataObserveList.get(2);
                }
                int thirdScore = 0;
                if (thirdKing != null) {
                    thirdScore = thirdKing.getScore();
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    thirdReward = tvCountThird.getResources().getString(R.string.dynamic_rang_reward, thirdScore);
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    thirdValue = tvCountThird.getResources().getString(R.string.dynamic_rang_value, thirdScore);
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                if (dataObserveList != null) {
                    firstKing = dataObserveList.get(0);
                }
                int firstScore = 0;
                if (firstKing != null) {
                    firstScore = firstKing.getScore();
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    firstReward = tvCountFirst.getResources().getString(R.string.dynamic_rang_reward, firstScore);
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    firstValue = tvCountFirst.getResources().getString(R.string.dynamic_rang_value, firstScore);
                }
            }
        }

        // the best ranking shows rewards, otherwise the plain values
        String firstCount = null;
        // Each count is picked only if its slot's count bit was set. Otherwise it stays null, and
        // the next block replaces it for absent slots.
        if ((dirtyFlags & 0x8000L) != 0) {
            firstCount = viewModelBestValue ? firstReward : firstValue;
        }
        String thirdCount = null;
        if ((dirtyFlags & 0x80000000L) != 0) {
            thirdCount = viewModelBestValue ? thirdReward : thirdValue;
        }
        String secondCount = null;
        if ((dirtyFlags & 0x20000000000L) != 0) {
            secondCount = viewModelBestValue ? secondReward : secondValue;
        }

        // Absent slots show the R.string.empty text. With two entries, for example, tvCountThird
        // gets it while the third slot view is GONE.
        if ((dirtyFlags & 0x3aL) != 0) {
            if (!hasFirst) {
                firstCount = tvCountFirst.getResources().getString(R.string.empty);
            }
            if (!hasThird) {
                thirdCount = tvCountThird.getResources().getString(R.string.empty);
            }
            if (!hasSecond) {
                secondCount = tvCountSecond.getResources().getString(R.string.empty);
            }
        } else {
            firstCount = null;
            thirdCount = null;
            secondCount = null;
        }

        // Views are written only for groups whose bits are set, using the same masks that computed
        // them. So a pass caused by the best flag alone touches only the three count texts.
        if ((dirtyFlags & 0x38L) != 0) {
            this.first.setVisibility(firstVisibility);
            ViewAdapter.loadAvatar(this.ivAvatarFirst, firstFaceUrl);
            ViewAdapter.loadAvatar(this.ivAvatarSecond, secondFaceUrl);
            ViewAdapter.loadAvatar(this.ivAvatarThird, thirdFaceUrl);
            this.second.setVisibility(secondVisibility);
            this.third.setVisibility(thirdVisibility);
            TextViewBindingAdapter.setText(this.tvNameFirst, firstName);
            TextViewBindingAdapter.setText(this.tvNameSecond, secondName);
            TextViewBindingAdapter.setText(this.tvNameThird, thirdName);
        }
        // A null view model passes null commands to all five click targets.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onClickCommand(this.first, viewModelToUserInt0, false);
            ViewAdapter.onClickCommand(this.second, viewModelToUserInt1, false);
            ViewAdapter.onClickCommand(this.third, viewModelToUserInt2, false);
            ViewAdapter.onClickCommand(this.tvAccumulation, viewModelAccumulation, false);
            ViewAdapter.onClickCommand(this.tvWeek, viewModelWeek, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Uses the group visibility computed under the same 0x31 mask.
            this.groupList.setVisibility(groupListVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Background and text color are applied together, so each tab always shows one
            // consistent style.
            ViewBindingAdapter.setBackground(this.tvAccumulation, accumulationBackground);
            this.tvAccumulation.setTextColor(accumulationTextColor);
            ViewBindingAdapter.setBackground(this.tvWeek, weekBackground);
            this.tvWeek.setTextColor(weekTextColor);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            TextViewBindingAdapter.setText(this.tvCountFirst, firstCount);
            TextViewBindingAdapter.setText(this.tvCountSecond, secondCount);
            TextViewBindingAdapter.setText(this.tvCountThird, thirdCount);
        }
        // Inflated stubs carry their own bindings, which are run in this same pass; uninflated
        // stubs are skipped.
        if (this.stubGroup.getBinding() != null) {
            executeBindingsOn(this.stubGroup.getBinding());
        }
        if (this.stubRang.getBinding() != null) {
            executeBindingsOn(this.stubRang.getBinding());
        }
    }

}
