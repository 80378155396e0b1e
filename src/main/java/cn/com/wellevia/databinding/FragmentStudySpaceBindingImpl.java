/*
 * Builds this layout's binding by walking the inflated tree once and handing 52 typed views, in
 * slot order, to the FragmentStudySpaceBinding constructor. The static id table fixes the slot
 * each id lands in. The private constructor then casts slots 1 through 52 to the types it expects
 * and keeps slot 0, the root LinearLayout, to itself. Because the layout has no variables or
 * observed fields, the other overrides only manage the dirty flag: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.wellevia.module.common.widget.CommonWebView;
import cn.com.wellevia.utils.CircularProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentStudySpaceBindingImpl extends FragmentStudySpaceBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table shared by every instance; it is filled once in the static block and only
     * read afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the alphabetical order of the id names, not their place on screen;
        // the casts in the private constructor rely on these exact numbers.
        sViewsWithIds.put(cn.com.wellevia.R.id.card_five, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.card_four, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.card_one, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.card_three, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.card_two, 5);
        // Slot 6, along with slots 21 and 30, is cast to RecyclerView, so those three ids must
        // name RecyclerView widgets in the layout.
        sViewsWithIds.put(cn.com.wellevia.R.id.class_list, 6);
        // Slots 7 to 11 are cast only to View, so the layout may use any widget there without
        // breaking the cast.
        sViewsWithIds.put(cn.com.wellevia.R.id.course_divide, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.explain_all, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.guide_progress, 9);
        sViewsWithIds.put(cn.com.wellevia.R.id.guide_question, 10);
        sViewsWithIds.put(cn.com.wellevia.R.id.guide_question_all, 11);
        // Slots 12 to 20 are all cast to ImageView.
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_class_more, 12);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_course_face, 13);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_course_more, 14);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_explain_face, 15);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_explain_more, 16);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_hint, 17);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_question_more, 18);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_signature, 19);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_study_news, 20);
        sViewsWithIds.put(cn.com.wellevia.R.id.list_question, 21);
        // Slots 22 and 23 are cast to LinearLayout and slot 24 to SmartRefreshLayout.
        sViewsWithIds.put(cn.com.wellevia.R.id.ln_commit_question, 22);
        sViewsWithIds.put(cn.com.wellevia.R.id.ln_go_course, 23);
        sViewsWithIds.put(cn.com.wellevia.R.id.load, 24);
        sViewsWithIds.put(cn.com.wellevia.R.id.point, 25);
        sViewsWithIds.put(cn.com.wellevia.R.id.progress_bg, 26);
        // Slots 27 and 28 are cast to CircularProgressView; slot 29 is the ScrollView.
        sViewsWithIds.put(cn.com.wellevia.R.id.progress_question, 27);
        sViewsWithIds.put(cn.com.wellevia.R.id.progress_study, 28);
        sViewsWithIds.put(cn.com.wellevia.R.id.scroll, 29);
        sViewsWithIds.put(cn.com.wellevia.R.id.study_list, 30);
        // Slots 31 to 50 form one run of TextViews; adding an id inside this run shifts every
        // later slot and needs matching changes to the array size and the casts.
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_ask_question, 31);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_class, 32);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_course_more, 33);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_course_name, 34);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_course_question, 35);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_course_time, 36);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_course_title, 37);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_daily_progress, 38);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_explain_empty, 39);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_explain_more, 40);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_explain_name, 41);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_explain_title, 42);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_question_more, 43);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_question_num, 44);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_question_percent, 45);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_question_progress, 46);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_question_title, 47);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_schedule, 48);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_study_num, 49);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_study_percent, 50);
        sViewsWithIds.put(cn.com.wellevia.R.id.view_switch_class, 51);
        // Slot 52 is the highest index, which is why the bindings array below is sized 53.
        sViewsWithIds.put(cn.com.wellevia.R.id.web, 52);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentStudySpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 slots: index 0 for the root and 1 to 52 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private FragmentStudySpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the superclass in slot order, so each position must match its
        // constructor's parameter order, and a view whose real class differs from its cast throws
        // ClassCastException here; the zero means no observed fields are tracked.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (CardView) bindings[2]
            , (CardView) bindings[3]
            , (CardView) bindings[4]
            , (CardView) bindings[5]
            , (RecyclerView) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (RecyclerView) bindings[21]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[23]
            , (SmartRefreshLayout) bindings[24]
            , (View) bindings[25]
            , (View) bindings[26]
            , (CircularProgressView) bindings[27]
            , (CircularProgressView) bindings[28]
            , (ScrollView) bindings[29]
            , (RecyclerView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[50]
            , (View) bindings[51]
            , (CommonWebView) bindings[52]
            );
        // Slot 0 is the root LinearLayout; it stays private and is not passed to the superclass.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping; setRootTag then stores this binding on root
        // so the view can lead back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock and then asks for a rebind, which later runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has cleared the flags; right after construction this holds,
     * because invalidateAll set bit 0.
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
     * Returns false for every id, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    /**
     * With zero local fields passed to the superclass, nothing is registered to observe, and the
     * empty switch returns false for any id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock; nothing else follows because there are no bound
     * expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
