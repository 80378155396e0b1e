/*
 * Binds the home fragment's layout to typed view fields. A static table gives each of 19 view ids
 * a slot number. The public constructor has mapBindings fill a 20-slot array from the root view,
 * and the private constructor passes slots 1 to 19 to the superclass and keeps slot 0 as the root
 * FrameLayout. The layout declares no variables and no observed fields. Its only state is a dirty
 * flag, which construction sets and executeBindings clears.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cn.com.wellevia.widget.GradientTabLayout;
import com.stx.xhb.androidx.XBanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are tracked, so mapBindings locates views through the id table
        // alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the bindings-array slot that receives the view with that id. The casts in
        // the private constructor read the same slot numbers, so changing a number here means
        // changing the matching cast.
        sViewsWithIds.put(cn.com.wellevia.R.id.nsv_home, 1);
        sViewsWithIds.put(cn.com.wellevia.R.id.ll_top, 2);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_search, 3);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_top_ad, 4);
        sViewsWithIds.put(cn.com.wellevia.R.id.banner, 5);
        sViewsWithIds.put(cn.com.wellevia.R.id.rv_nav, 6);
        sViewsWithIds.put(cn.com.wellevia.R.id.rv_rec, 7);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_vip_box, 8);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_question_count, 9);
        sViewsWithIds.put(cn.com.wellevia.R.id.tv_devil_more, 10);
        sViewsWithIds.put(cn.com.wellevia.R.id.rv_devil, 11);
        sViewsWithIds.put(cn.com.wellevia.R.id.rv_excellent, 12);
        sViewsWithIds.put(cn.com.wellevia.R.id.rv_professional, 13);
        sViewsWithIds.put(cn.com.wellevia.R.id.tab_self, 14);
        sViewsWithIds.put(cn.com.wellevia.R.id.vp_self, 15);
        sViewsWithIds.put(cn.com.wellevia.R.id.tab_article, 16);
        sViewsWithIds.put(cn.com.wellevia.R.id.vp_article, 17);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_home_up, 18);
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_home_up_gone, 19);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 is slot 0 for the root plus the 19 slots in sViewsWithIds. A
        // smaller size would put the highest mapped index, 19, outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has no cases
        // to handle.
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (XBanner) bindings[5]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[13]
            , (GradientTabLayout) bindings[14]
            , (ViewPager) bindings[15]
            , (GradientTabLayout) bindings[16]
            , (ViewPager) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            );
        // Slot 0 always holds the root view, so this cast must match the layout's root element
        // type.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view, so a
        // later bind on that view can find the existing binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing. The field initializer has already set every bit before this
        // body runs, so the constructor's call turns all-ones into exactly 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings clears the flag, or again after
            // another invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is rejected with false and nothing is
        // stored.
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
        // Reads and clears the flag under the same lock that invalidateAll uses, so an
        // invalidation racing with this call is not lost between the read and the clear.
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
