/*
 * Connects the views of the mine-screen layout to a MineFragment presenter. The constructor maps
 * the inflated view tree into a 37-slot array and hands the views to the superclass. setPresenter
 * or setVariable stores the presenter and marks it dirty, and executeBindings later turns the
 * dirty bits into work. When the presenter changes, each clickable view gets a BindingCommand from
 * presenter.clickAction, called with one of the presenter's CLICK_ codes. The presenter's
 * ShowLoginObserve boolean is watched through local field 0, and each change switches which of
 * four text views are shown.
 */
package cn.com.wellevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, each paired with the array slot mapBindings
     * puts it in (27 to 36); slots 0 to 26 are filled from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The keys are layout view ids; mapBindings finds each id in the tree and stores that view
        // at the paired slot, so every slot number must stay below the 37 passed in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.view_bg, 27);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_vip, 28);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_msg, 29);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_observable_count, 30);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_like_count, 31);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_fans_count, 32);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_work_count, 33);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_question_count, 34);
        sViewsWithIds.put(cn.com.wellevia.R.id.card1, 35);
        sViewsWithIds.put(cn.com.wellevia.R.id.card2, 36);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Walks the root's view tree once into an array of 37 slots (the highest slot, 36, plus one)
     * and passes it to the private constructor.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order. The 1 is the count of
     * observable local fields, here only ShowLoginObserve at id 0. Slot 0 is the root
     * SmartRefreshLayout, stored as load.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[27]
            );
        // Clears the binding tags that mapBindings read, so the views' tags are free once the
        // slots are resolved; the views found by id alone (slots 27 to 36) are not touched here.
        this.ivHead.setTag(null);
        this.ivLearningFootprint.setTag(null);
        this.ivNews.setTag(null);
        this.ivSetting.setTag(null);
        this.ivSubmitHomework.setTag(null);
        this.llFans.setTag(null);
        this.llLike.setTag(null);
        this.llObservable.setTag(null);
        this.llQuestion.setTag(null);
        this.llWork.setTag(null);
        this.load.setTag(null);
        // The TextView in slot 2 has no public field, so it is kept here for the visibility
        // binding.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlAbout.setTag(null);
        this.rlCache.setTag(null);
        this.rlCollect.setTag(null);
        this.rlCoupon.setTag(null);
        this.rlCourse.setTag(null);
        this.rlHelp.setTag(null);
        this.rlMailbox.setTag(null);
        this.rlNotes.setTag(null);
        this.rlOrder.setTag(null);
        this.rlScore.setTag(null);
        this.rlShar.setTag(null);
        this.rlSpecialCourse.setTag(null);
        this.tvHomepage.setTag(null);
        this.tvLogin.setTag(null);
        this.tvName.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views get their
        // commands and visibility even if no presenter is ever set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4 rather than all bits. Because 0x4 lies in both masks tested by
     * executeBindings (0x6 and 0x7), one pass redoes the click commands and the visibility.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags after construction happens under this instance lock,
        // so setters, observable callbacks and executeBindings see one consistent value.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next pass are handled together.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the executeBindings pass that
     * clears the flags.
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
     * Id 6 is the presenter variable. Any other id leaves the binding unchanged and returns false
     * so the caller can tell. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setPresenter((cn.com.wellevia.module.mine.ui.fragment.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter before setting bit 0x2, so the next executeBindings reads the new
     * value. A null presenter is accepted: the next pass binds null commands and the logged-out
     * state, with tvName and tvHomepage shown.
     */
    @Override
    public void setPresenter(@Nullable cn.com.wellevia.module.mine.ui.fragment.MineFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on the binding itself hear that property 6 changed; the view update is
        // scheduled, not run here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. Local field 0 is the ShowLoginObserve registered
     * in executeBindings, and returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowLoginObserveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification for BR._all marks bit 0x1. Other field ids are ignored and return false,
     * so nothing is redrawn.
     */
    private boolean onShowLoginObserveChanged(androidx.databinding.ObservableBoolean ShowLoginObserve, int fieldId) {
        if (fieldId == cn.com.wellevia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving during this pass sets
     * fresh bits and gets its own pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one presenter even if setPresenter runs meanwhile.
        cn.com.wellevia.module.mine.ui.fragment.MineFragment presenter = mPresenter;
        // Every local starts at 0 or null; with no presenter these defaults are what gets bound.
        int presenterCLICKSPECIALCOURSE = 0;
        androidx.databinding.ObservableBoolean showLoginObserve = null;
        int presenterCLICKHELP = 0;
        boolean showLoginObserveGet = false;
        int presenterCLICKAVATAR = 0;
        int presenterCLICKLIKE = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> couponCommand = null;
        int presenterCLICKLOGIN = 0;
        int presenterCLICKSHAR = 0;
        int presenterCLICKNOTES = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> notesCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> loginCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> courseCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> aboutCommand = null;
        int presenterCLICKCOUPONS = 0;
        int presenterCLICKABOUT = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> likeCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> avatarCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> helpCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> mailboxCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> homeworkCommand = null;
        int presenterCLICKWORK = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> scoreCommand = null;
        int presenterCLICKFANS = 0;
        int presenterCLICKMAILBOX = 0;
        int presenterCLICKCACHE = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> fansCommand = null;
        int presenterCLICKSCORE = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> workCommand = null;
        int presenterCLICKHOMEWORK = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> specialCourseCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> newCommand = null;
        int presenterCLICKNEW = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> orderCommand = null;
        int presenterCLICKORDER = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> cacheCommand = null;
        int presenterCLICKLEARNTRAIL = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> learnTrailCommand = null;
        int presenterCLICKSETTING = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> settingCommand = null;
        int presenterCLICKSUBMITHOMEWORK = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> sharCommand = null;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> collectCommand = null;
        int homepageVisibility = 0;
        int boundView2Visibility = 0;
        int nameVisibility = 0;
        int loginVisibility = 0;
        int presenterCLICKCOLLECT = 0;
        cn.com.wellevia.module.common.viewadapter.command.BindingCommand<Object> submitHomeworkCommand = null;
        int presenterCLICKCOURSE = 0;

        // Mask 0x6 is the presenter bit (0x2) or the invalidateAll bit (0x4). Example: a
        // ShowLoginObserve change alone gives 0x1 & 0x6 = 0, so the block is skipped. A new
        // presenter gives 0x2 & 0x6 = 0x2, so the commands are rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {

            // All CLICK_ codes are read first, then each is passed to clickAction, giving one
            // command per code; with a null presenter every command stays null.
            if (presenter != null) {
                // read presenter.CLICK_SPECIAL_COURSE
                presenterCLICKSPECIALCOURSE = presenter.getCLICK_SPECIAL_COURSE();
                // read presenter.CLICK_HELP
                presenterCLICKHELP = presenter.getCLICK_HELP();
                // read presenter.CLICK_AVATAR
                presenterCLICKAVATAR = presenter.getCLICK_AVATAR();
                // read presenter.CLICK_LIKE
                presenterCLICKLIKE = presenter.getCLICK_LIKE();
                // read presenter.CLICK_LOGIN
                presenterCLICKLOGIN = presenter.getCLICK_LOGIN();
                // read presenter.CLICK_SHAR
                presenterCLICKSHAR = presenter.getCLICK_SHAR();
                // read presenter.CLICK_NOTES
                presenterCLICKNOTES = presenter.getCLICK_NOTES();
                // read presenter.CLICK_ABOUT
                presenterCLICKABOUT = presenter.getCLICK_ABOUT();
                // read presenter.CLICK_COUPONS
                presenterCLICKCOUPONS = presenter.getCLICK_COUPONS();
                // read presenter.CLICK_MAILBOX
                presenterCLICKMAILBOX = presenter.getCLICK_MAILBOX();
                // read presenter.CLICK_CACHE
                presenterCLICKCACHE = presenter.getCLICK_CACHE();
                // read presenter.CLICK_SCORE
                presenterCLICKSCORE = presenter.getCLICK_SCORE();
                // read presenter.CLICK_HOMEWORK
                presenterCLICKHOMEWORK = presenter.getCLICK_HOMEWORK();
                // read presenter.CLICK_NEW
                presenterCLICKNEW = presenter.getCLICK_NEW();
                // read presenter.CLICK_ORDER
                presenterCLICKORDER = presenter.getCLICK_ORDER();
                // read presenter.CLICK_LEARN_TRAIL
                presenterCLICKLEARNTRAIL = presenter.getCLICK_LEARN_TRAIL();
                // read presenter.CLICK_SETTING
                presenterCLICKSETTING = presenter.getCLICK_SETTING();
                // read presenter.CLICK_COLLECT
                presenterCLICKCOLLECT = presenter.getCLICK_COLLECT();
                // read presenter.CLICK_COURSE
                presenterCLICKCOURSE = presenter.getCLICK_COURSE();
                // read presenter.CLICK_FANS
                presenterCLICKFANS = presenter.getCLICK_FANS();
                // read presenter.CLICK_WORK
                presenterCLICKWORK = presenter.getCLICK_WORK();
                // read presenter.CLICK_SUBMIT_HOMEWORK
                presenterCLICKSUBMITHOMEWORK = presenter.getCLICK_SUBMIT_HOMEWORK();


                // read presenter.clickAction(presenter.CLICK_SPECIAL_COURSE)
                specialCourseCommand = presenter.clickAction(presenterCLICKSPECIALCOURSE);
                // read presenter.clickAction(presenter.CLICK_HELP)
                helpCommand = presenter.clickAction(presenterCLICKHELP);
                // read presenter.clickAction(presenter.CLICK_AVATAR)
                avatarCommand = presenter.clickAction(presenterCLICKAVATAR);
                // read presenter.clickAction(presenter.CLICK_LIKE)
                likeCommand = presenter.clickAction(presenterCLICKLIKE);
                // read presenter.clickAction(presenter.CLICK_LOGIN)
                loginCommand = presenter.clickAction(presenterCLICKLOGIN);
                // read presenter.clickAction(presenter.CLICK_SHAR)
                sharCommand = presenter.clickAction(presenterCLICKSHAR);
                // read presenter.clickAction(presenter.CLICK_NOTES)
                notesCommand = presenter.clickAction(presenterCLICKNOTES);
                // read presenter.clickAction(presenter.CLICK_ABOUT)
                aboutCommand = presenter.clickAction(presenterCLICKABOUT);
                // read presenter.clickAction(presenter.CLICK_COUPONS)
                couponCommand = presenter.clickAction(presenterCLICKCOUPONS);
                // read presenter.clickAction(presenter.CLICK_MAILBOX)
                mailboxCommand = presenter.clickAction(presenterCLICKMAILBOX);
                // read presenter.clickAction(presenter.CLICK_CACHE)
                cacheCommand = presenter.clickAction(presenterCLICKCACHE);
                // read presenter.clickAction(presenter.CLICK_SCORE)
                scoreCommand = presenter.clickAction(presenterCLICKSCORE);
                // read presenter.clickAction(presenter.CLICK_HOMEWORK)
                homeworkCommand = presenter.clickAction(presenterCLICKHOMEWORK);
                // read presenter.clickAction(presenter.CLICK_NEW)
                newCommand = presenter.clickAction(presenterCLICKNEW);
                // read presenter.clickAction(presenter.CLICK_ORDER)
                orderCommand = presenter.clickAction(presenterCLICKORDER);
                // read presenter.clickAction(presenter.CLICK_LEARN_TRAIL)
                learnTrailCommand = presenter.clickAction(presenterCLICKLEARNTRAIL);
                // read presenter.clickAction(presenter.CLICK_SETTING)
                settingCommand = presenter.clickAction(presenterCLICKSETTING);
                // read presenter.clickAction(presenter.CLICK_COLLECT)
                collectCommand = presenter.clickAction(presenterCLICKCOLLECT);
                // read presenter.clickAction(presenter.CLICK_COURSE)
                courseCommand = presenter.clickAction(presenterCLICKCOURSE);
                // read presenter.clickAction(presenter.CLICK_FANS)
                fansCommand = presenter.clickAction(presenterCLICKFANS);
                // read presenter.clickAction(presenter.CLICK_WORK)
                workCommand = presenter.clickAction(presenterCLICKWORK);
                // read presenter.clickAction(presenter.CLICK_SUBMIT_HOMEWORK)
                submitHomeworkCommand = presenter.clickAction(presenterCLICKSUBMITHOMEWORK);
            }
        }
        // Mask 0x7 adds the ShowLoginObserve bit, so this block runs on any of the three changes;
        // a new presenter can bring a different observable, so it must be re-read here too.
        if ((dirtyFlags & 0x7L) != 0) {
                // read ShowLoginObserve
                showLoginObserve = presenter != null ? presenter.getShowLoginObserve() : null;
                // Registers a listener on the current observable in local field 0, which routes
                // its changes back through onFieldChange. Passing null, when there is no presenter
                // or no observable, drops the earlier registration.
                updateRegistration(0, showLoginObserve);


                // Without an observable the flag stays false, which selects the logged-out
                // visibility.
                if (showLoginObserve != null) {
                    // read ShowLoginObserve.get()
                    showLoginObserveGet = showLoginObserve.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(showLoginObserveGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        // read ShowLoginObserve.get() ? View.GONE : View.VISIBLE
        homepageVisibility = ((showLoginObserveGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read ShowLoginObserve.get() ? View.VISIBLE : View.GONE
        boundView2Visibility = ((showLoginObserveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read ShowLoginObserve.get() ? View.GONE : View.VISIBLE
        nameVisibility = ((showLoginObserveGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read ShowLoginObserve.get() ? View.VISIBLE : View.GONE
        loginVisibility = ((showLoginObserveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same 0x6 mask as the block that builds the commands; with a different mask,
        // views would be rebound to the null defaults whenever that block was skipped. ivHead and
        // tvHomepage both receive avatarCommand.
        if ((dirtyFlags & 0x6L) != 0) {

            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivHead, avatarCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivLearningFootprint, learnTrailCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivNews, newCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivSetting, settingCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.ivSubmitHomework, submitHomeworkCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.llFans, fansCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.llLike, avatarCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.llObservable, likeCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.llQuestion, homeworkCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.llWork, workCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.rlAbout, aboutCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.rlCache, cacheCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.rlCollect, collectCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.rlCoupon, couponCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.rlCourse, courseCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.rlHelp, helpCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.rlMailbox, mailboxCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.rlNotes, notesCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.rlOrder, orderCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.rlScore, scoreCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.rlShar, sharCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.rlSpecialCourse, specialCourseCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvHomepage, avatarCommand, false);
            cn.com.wellevia.module.common.viewadapter.ViewAdapter.onClickCommand(this.tvLogin, loginCommand, false);
        }
        // The two pairs are opposite. With ShowLoginObserve true, tvLogin and mboundView2 become
        // VISIBLE while tvHomepage and tvName become GONE; with false or no observable it is the
        // reverse.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(boundView2Visibility);
            this.tvHomepage.setVisibility(homepageVisibility);
            this.tvLogin.setVisibility(loginVisibility);
            this.tvName.setVisibility(nameVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ShowLoginObserve
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): !ShowLoginObserve.get()
        flag 4 (0x10L): ShowLoginObserve.get()
        flag 5 (0x20L): !ShowLoginObserve.get()
        flag 6 (0x40L): ShowLoginObserve.get()
    flag mapping end*/
}
