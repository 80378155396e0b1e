/*
 * Binds one ClassModel to the item views: name and teacher name go into two text views, and
 * superScript chooses the flag text, icon and background gradient, and whether those flag views
 * show at all. setModel and invalidateAll mark work under a lock and request a rebind.
 * executeBindings then takes and clears the dirty bits in one synchronized step, and writes views
 * only when bit 0x1 (model set) or 0x2 (full invalidate) is present. The constructor ends with
 * invalidateAll, so the first pass always writes every view.
 */
package cn.com.wellevia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.com.wellevia.R;
import cn.com.wellevia.module.head.bean.ClassModel;

public class ItemHeadDevilClassBindingImpl extends ItemHeadDevilClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // container and iv_devil are never written during binding, so they are found by id and
        // placed in slots 6 and 7 of the array mapBindings builds.
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.iv_devil, 7);
    }
    /**
     * Root CardView from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final CardView mboundView0;

    public ItemHeadDevilClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 has to cover the highest slot used, 7; the private constructor below
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHeadDevilClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the base constructor's parameters, not slot order: slot 1 is flagBg,
        // slot 2 ivIcon, slot 3 tvFlag, slot 5 tvTeacher and slot 4 tvTitle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (View) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find these views, leaving each tag free.
        this.flagBg.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFlag.setTag(null);
        this.tvTeacher.setTag(null);
        this.tvTitle.setTag(null);
        // Marks the root view with this binding so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; 0x2 alone still
                // passes the 0x3 test in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the model variable
        if (4 == variableId) {
            setModel((ClassModel) variable);
        }
        else {
            // Any other id is refused with false, so a caller can tell the variable is not part of
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ClassModel Model) {
        // The field is written outside the lock, but the flag is ORed inside it, so a model set
        // during a pending invalidate keeps both bits.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 4 is the model property; listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever needs
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setModel that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTeacherName = null;
        java.lang.String modelName = null;
        int modelSuperScript = 0;
        ClassModel Model = mModel;
        java.lang.String tvFlagAndroidStringClassBestHotTvFlagAndroidStringBestNewClass = null;
        boolean superScriptEquals1 = false;
        int flagVisibility = 0;
        boolean superScriptNotEquals1 = false;
        boolean superScriptNotEquals2 = false;
        int ivIconAndroidDrawableHomeIconHotIvIconAndroidDrawableHomeIconNew = 0;
        Drawable flagBgAndroidDrawableAppGradientFd6c61FlagBgAndroidDrawableAppGradient03d3f1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, superScript stays 0 and both texts are set to null; tracing 0
                // below, the flag views end up GONE.
                if (Model != null) {
                    // read model.superScript
                    modelSuperScript = Model.getSuperScript();
                    // read model.name
                    modelName = Model.getName();
                    // read model.teacherName
                    modelTeacherName = Model.getTeacherName();
                }

                // read superScript == 1
                superScriptEquals1 = (modelSuperScript) == (1);
                // read superScript != 1
                superScriptNotEquals1 = !superScriptEquals1;
            if((dirtyFlags & 0x3L) != 0) {
                if(superScriptEquals1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(superScriptNotEquals1) {
                        // Bit 0x800 marks superScript as not 1 and gates the test for 2 below; for
                        // superScript 1 that test is skipped and superScriptNotEquals2 stays
                        // false.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // Only superScript 1 picks the hot string, icon and gradient; every other value, 2
                // and 0 included, picks the other set, even when the flag is then hidden.
                if(superScriptEquals1) {
                    tvFlagAndroidStringClassBestHotTvFlagAndroidStringBestNewClass = tvFlag.getResources().getString(R.string.class_best_hot);
                }
                else {
                    tvFlagAndroidStringClassBestHotTvFlagAndroidStringBestNewClass = tvFlag.getResources().getString(R.string.best_new_class);
                }
                if(superScriptEquals1) {
                    ivIconAndroidDrawableHomeIconHotIvIconAndroidDrawableHomeIconNew = R.mipmap.home_icon_hot;
                }
                else {
                    ivIconAndroidDrawableHomeIconHotIvIconAndroidDrawableHomeIconNew = R.mipmap.home_icon_new;
                }
                if(superScriptEquals1) {
                    flagBgAndroidDrawableAppGradientFd6c61FlagBgAndroidDrawableAppGradient03d3f1 = AppCompatResources.getDrawable(flagBg.getContext(), R.drawable.app_gradient_fd6c61);
                }
                else {
                    flagBgAndroidDrawableAppGradientFd6c61FlagBgAndroidDrawableAppGradient03d3f1 = AppCompatResources.getDrawable(flagBg.getContext(), R.drawable.app_gradient_03d3f1);
                }
        }

        // Example: superScript 2 gives notEquals1 true, so this runs and notEquals2 is false,
        // hideFlag is false and the flag shows with the new-class resources; superScript 3 gives
        // both true, so the flag is GONE.
        if ((dirtyFlags & 0x800L) != 0) {

                // read superScript != 2
                superScriptNotEquals2 = (modelSuperScript) != (2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // the flag is hidden unless superScript is 1 or 2
                boolean hideFlag = superScriptNotEquals1 && superScriptNotEquals2;
            if((dirtyFlags & 0x3L) != 0) {
                if(hideFlag) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // GONE rather than INVISIBLE, so hidden flag views also give up their space in the
                // layout.
                flagVisibility = hideFlag ? View.GONE : View.VISIBLE;
        }

        // ivIcon shares flagVisibility with flagBg and tvFlag, so all three appear or vanish
        // together; the resources are still set while the views are hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.flagBg, flagBgAndroidDrawableAppGradientFd6c61FlagBgAndroidDrawableAppGradient03d3f1);
            this.flagBg.setVisibility(flagVisibility);
            this.ivIcon.setVisibility(flagVisibility);
            this.ivIcon.setImageResource(ivIconAndroidDrawableHomeIconHotIvIconAndroidDrawableHomeIconNew);
            TextViewBindingAdapter.setText(this.tvFlag, tvFlagAndroidStringClassBestHotTvFlagAndroidStringBestNewClass);
            this.tvFlag.setVisibility(flagVisibility);
            TextViewBindingAdapter.setText(this.tvTeacher, modelTeacherName);
            TextViewBindingAdapter.setText(this.tvTitle, modelName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
