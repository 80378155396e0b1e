/*
 * Implements the course-category binding, where one observable boolean, present.cache, decides
 * which views are shown. setPresent and the observable callback set bits in mDirtyFlags (0x1 cache
 * changed, 0x2 presenter replaced, 0x4 everything stale) and request a rebind. executeBindings
 * then reads isCache(), keeps it registered in slot 0 and applies two opposite visibilities. Three
 * views are shown while caching and the title is shown otherwise.
 */
package cn.com.wellevia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.wellevia.R;

public class FragmentCourseCategorysBindingImpl extends FragmentCourseCategorysBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 9 hold views found by id, while slots 0 to 4 are views with binding
        // expressions that mapBindings finds by tag.
        sViewsWithIds.put(R.id.birnate, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.tv_cache, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.expan_list, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCourseCategorysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 10 covers array indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCourseCategorysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observable slot, number 0, is reserved for the ObservableBoolean from
        // present.isCache().
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ExpandableListView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.birnateTitle.setTag(null);
        this.lnCache.setTag(null);
        // The root ConstraintLayout is kept in a private field because the base class exposes no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces a full bind because the 0x7 mask in executeBindings includes
                // it.
                mDirtyFlags = 0x4L;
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
        // 5 is the id also sent by notifyPropertyChanged in setPresent; other ids return false.
        if (5 == variableId) {
            setPresent((cn.com.wellevia.player.fragment.CourseCategoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresent(@Nullable cn.com.wellevia.player.fragment.CourseCategoryFragment Present) {
        this.mPresent = Present;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCacheChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onCacheChanged(androidx.databinding.ObservableBoolean Cache, int fieldId) {
        // Only fieldId 0, the "all properties" id that ObservableBoolean uses, marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // If the presenter or its observable is null, cacheGet stays false, so the first value
        // becomes GONE and the second VISIBLE, which shows only the title.
        int presentCacheInt8Int0 = 0;
        androidx.databinding.ObservableBoolean presentCache = null;
        boolean cacheGet = false;
        int presentCacheInt8Int01 = 0;
        cn.com.wellevia.player.fragment.CourseCategoryFragment present = mPresent;

        if ((dirtyFlags & 0x7L) != 0) {



                if (present != null) {
                    // read present.cache
                    presentCache = present.isCache();
                }
                // Re-targets slot 0 at the current observable, or at null, so a replaced
                // presenter's old ObservableBoolean no longer triggers a rebind.
                updateRegistration(0, presentCache);


                if (presentCache != null) {
                    // read present.cache.get()
                    cacheGet = presentCache.get();
                }
            // Branch bits 0x8 to 0x40 are set only on the local copy, so they never reach
            // mDirtyFlags and do not affect the 0x7 test below.
            if((dirtyFlags & 0x7L) != 0) {
                if(cacheGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read android.view.View.VISIBLE : android.view.View.GONE
                presentCacheInt8Int0 = ((cacheGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read android.view.View.GONE : android.view.View.VISIBLE
                presentCacheInt8Int01 = ((cacheGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: cache true gives VISIBLE to birnateTitle, lnCache and tvSpace and GONE to
        // title, and false gives the reverse, so the two groups never show together.
        if ((dirtyFlags & 0x7L) != 0) {

            this.birnateTitle.setVisibility(presentCacheInt8Int0);
            this.lnCache.setVisibility(presentCacheInt8Int0);
            this.title.setVisibility(presentCacheInt8Int01);
            this.tvSpace.setVisibility(presentCacheInt8Int0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
