/*
 * Concrete binding for common_dynamic_observe. It maps the card's view tree into a twenty-slot
 * array and hands the slots to the parent constructor in field order. Because the root CardView is
 * itself a public field, no private root reference is kept, and the tag is cleared through card.
 * The layout has no variables, so setVariable rejects every id and executeBindings only clears the
 * dirty flag. mDirtyFlags is touched only inside synchronized blocks.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CommonDynamicObserveBindingImpl extends CommonDynamicObserveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null because this layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2. Slot 0 holds the root card, and slot 1 has no id here and is
        // never read by the constructor.
        sViewsWithIds.put(cn.com.wellevia.R.id.con_work, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_head_bg, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_head, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.im_crown, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_name, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_time, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_more, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_title, 9);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_description, 10);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_work, 11);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_rang, 12);
        sViewsWithIds.put(cn.com.wellevia.R.id.view_score, 13);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_score, 14);
        sViewsWithIds.put(cn.com.wellevia.R.id.lottie, 15);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_good, 16);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_comment, 17);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_im_counts, 18);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_share, 19);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CommonDynamicObserveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 through 19, the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CommonDynamicObserveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is skipped. Each other slot lines up with one constructor parameter in order; for
        // example, slot 15 is cast to LottieAnimationView for lottie and slot 19 to ImageView for
        // ivShare.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (LottieAnimationView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (ImageView) bindings[19]
            );
        // The root is reached through the inherited card field, because no separate root reference
        // exists. Its tag is cleared before setRootTag marks root with this binding.
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one layout-wide bit. Setting it before requestRebind makes
                // hasPendingBindings true until the pass runs.
                mDirtyFlags = 0x1L;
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
        // No variable id belongs to this layout, so the method always returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset happen under one lock, so a concurrent invalidateAll that comes
            // afterwards keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
