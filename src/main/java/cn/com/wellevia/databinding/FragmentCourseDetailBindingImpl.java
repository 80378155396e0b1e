/*
 * Implements the course-detail binding from a CourseDetailViewModel. Four observables sit in slots
 * 0 to 3: showVip, description, showQuestion and period. Their change callbacks set bits 0x1, 0x2,
 * 0x4 and 0x8, replacing the view model sets 0x10, and invalidateAll sets 0x20. executeBindings
 * takes the bits and re-reads each value only if its own bit, 0x10 or 0x20 is set. It then sets
 * two visibilities and two texts, and attaches the view model's three click commands. Commands are
 * read as plain fields, so they are re-applied only when the view model changes.
 */
package cn.com.wellevia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.wellevia.R;

public class FragmentCourseDetailBindingImpl extends FragmentCourseDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 24 are views found by id; slots 0 to 6 are views with binding expressions,
        // found by tag and cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_course_name, 7);
        sViewsWithIds.put(R.id.tag_list, 8);
        sViewsWithIds.put(R.id.iv_teacher_avatar, 9);
        sViewsWithIds.put(R.id.tv_teacher_name, 10);
        sViewsWithIds.put(R.id.tv_cache, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.iv_price_bg, 14);
        sViewsWithIds.put(R.id.vip_price, 15);
        sViewsWithIds.put(R.id.vip_description, 16);
        sViewsWithIds.put(R.id.course_category_title, 17);
        sViewsWithIds.put(R.id.course_category_more, 18);
        sViewsWithIds.put(R.id.list, 19);
        sViewsWithIds.put(R.id.question_title, 20);
        sViewsWithIds.put(R.id.question_title_more, 21);
        sViewsWithIds.put(R.id.questionlist, 22);
        sViewsWithIds.put(R.id.course_introduce_title, 23);
        sViewsWithIds.put(R.id.web, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public FragmentCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 25 is the array size for indices 0 through 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Four observable slots are reserved, numbered 0 to 3 in the order updateRegistration uses
        // them in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (cn.com.wellevia.module.common.widget.CommonWebView) bindings[24]
            );
        this.load.setTag(null);
        // The VIP ConstraintLayout at index 4 is bound to visibility and a click command but has
        // no field in the base class, so it is kept privately.
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.moduleQuestion.setTag(null);
        this.tvCollect.setTag(null);
        this.tvDislike.setTag(null);
        this.tvLearnCount.setTag(null);
        this.tvPeriod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask below (0x30, 0x31, 0x32, 0x34, 0x38), so it
                // alone makes executeBindings redo every binding.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id also sent through notifyPropertyChanged for viewModel; other ids return
        // false.
        if (13 == variableId) {
            setViewModel((cn.com.wellevia.player.viewmodel.CourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.wellevia.player.viewmodel.CourseDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in every mask in executeBindings, so a new view model re-reads all four
            // observables and all three commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 showVip, 1 description, 2
        // showQuestion, 3 period. Each handler sets only its own bit, and only for fieldId 0, the
        // "all properties" id.
        switch (localFieldId) {
            case 0 :
                return onShowVipChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onShowQuestionChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onPeriodChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onShowVipChanged(androidx.databinding.ObservableBoolean ShowVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowQuestionChanged(androidx.databinding.ObservableBoolean ShowQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPeriodChanged(androidx.databinding.ObservableField<java.lang.String> Period, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0, so a null view model or observable produces GONE
        // visibilities, null texts and null commands.
        androidx.databinding.ObservableBoolean showVip = null;
        androidx.databinding.ObservableField<java.lang.String> description = null;
        androidx.databinding.ObservableBoolean showQuestion = null;
        int moduleQuestionViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> period = null;
        boolean viewModelShowVipGet = false;
        int mboundView4ViewVISIBLEViewGONE = 0;
        boolean viewModelShowQuestionGet = false;
        cn.com.wellevia.player.viewmodel.CourseDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelDescriptionGet = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<java.lang.Object> viewModelDislike = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<java.lang.Object> viewModelToVip = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<java.lang.Object> viewModelCollect = null;
        java.lang.String viewModelPeriodGet = null;

        // 0x3f is the union of all six dirty bits; any single bit enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x30 means only a view-model replacement or a full invalidate; changes in the
            // observables never re-read the commands.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dislike
                    viewModelDislike = viewModel.dislike;
                    // read viewModel.collect
                    viewModelCollect = viewModel.collect;
                    // read viewModel.toVip
                    viewModelToVip = viewModel.toVip;
                }
            }
            // Example: toggling showVip leaves 0x1, so 0x1 & 0x31 is non-zero and this block runs,
            // while 0x1 & 0x32 is zero and description is not read again.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showVip
                    showVip = viewModel.showVip;
                }
                // Re-points slot 0 at the current showVip, or at null, detaching the listener from
                // a previous view model's observable.
                updateRegistration(0, showVip);


                if (showVip != null) {
                    // read viewModel.showVip.get()
                    viewModelShowVipGet = showVip.get();
                }
            // Bits 0x40 and 0x80 record the chosen branch on the local copy only and are never
            // written back to mDirtyFlags.
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelShowVipGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModelShowVipGet ? View.VISIBLE : View.GONE
                mboundView4ViewVISIBLEViewGONE = ((viewModelShowVipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    description = viewModel.description;
                }
                // Slot 1 tracks description, so setting its text later triggers
                // onDescriptionChanged and bit 0x2.
                updateRegistration(1, description);


                if (description != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = description.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showQuestion
                    showQuestion = viewModel.showQuestion;
                }
                // Slot 2 tracks showQuestion; its changes set bit 0x4 and re-run only the 0x34
                // blocks.
                updateRegistration(2, showQuestion);


                if (showQuestion != null) {
                    // read viewModel.showQuestion.get()
                    viewModelShowQuestionGet = showQuestion.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelShowQuestionGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModelShowQuestionGet ? View.VISIBLE : View.GONE
                moduleQuestionViewVISIBLEViewGONE = ((viewModelShowQuestionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.period
                    period = viewModel.period;
                }
                // Slot 3 tracks period; its changes set bit 0x8 and reach only tvPeriod.
                updateRegistration(3, period);


                if (period != null) {
                    // read viewModel.period.get()
                    viewModelPeriodGet = period.get();
                }
            }
        }
        // Each apply block uses the same mask as the block that computed its value, so a value is
        // never applied without being read in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView4.setVisibility(mboundView4ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Attaches the view model's toVip, collect and dislike commands to the VIP area and
            // the two text views; when the view model is null the commands passed are null.
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.mboundView4, viewModelToVip, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvCollect, viewModelCollect, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvDislike, viewModelDislike, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.moduleQuestion.setVisibility(moduleQuestionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Text is null when the view model or description is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLearnCount, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Text is null when the view model or period is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, viewModelPeriodGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
