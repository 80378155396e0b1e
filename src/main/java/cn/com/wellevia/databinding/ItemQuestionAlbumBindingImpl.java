/*
 * Concrete binding for item_question_album. The public constructor scans the inflated view tree
 * once and fills a thirteen-slot array: the root LinearLayout in slot 0 and the twelve id-mapped
 * views in slots 1 to 12. It then passes them to the parent in a fixed order. The layout declares
 * no variables, so rebinding tracks only a dirty-flag word. The constructor marks it dirty,
 * requestRebind schedules executeBindings, and executeBindings clears it. hasPendingBindings reads
 * the same word under the instance lock that the other two use.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemQuestionAlbumBindingImpl extends ItemQuestionAlbumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.wellevia.R.id.explain_list, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.im_head, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_work, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.line, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.lottie, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.top_space, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_date, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_like_count, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_name, 9);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_score, 10);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_title, 11);
        sViewsWithIds.put(cn.com.wellevia.R.id.view_score, 12);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemQuestionAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is one more than the highest slot in sViewsWithIds. sIncludes is null
        // because nothing is included from another layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemQuestionAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (LottieAnimationView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[12]
            );
        // Clears the layout marker tag on the root first. setRootTag then stores this binding on
        // the root view, so it can be looked up from that view later.
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. Any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame lead to a single pass.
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
        // This layout accepts no variable ids, so every call returns false. False tells the caller
        // that the variable does not belong to this binding.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step. An invalidateAll that runs during
        // this pass therefore stays pending for the next pass.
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
