/*
 * Shows a course model's name in the item_self_course row. setModel stores the model, sets dirty
 * bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock; when either bit is set, it writes the model's getName() into the
 * unnamed TextView held in slot 2. setVariable is the generic entry point and forwards the
 * BR.model id to setModel, so variable-based and direct setting take the same path.
 */
package cn.com.wellevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemSelfCourseBindingImpl extends ItemSelfCourseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_face has an id. The root and the TextView are found by their tags, giving three
        // slots: 0 is the root, 1 is iv_face and 2 is the text view.
        sViewsWithIds.put(cn.com.wellevia.R.id.iv_face, 1);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSelfCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelfCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        // Clears the root's lookup tag now that mapBindings has used it.
        this.container.setTag(null);
        // Slot 2 is the TextView that receives the model name. It stays private because the layout
        // gives it no id.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept separate from the model bit 0x1. Both bits
                // fall inside the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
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
        // Only the model id is accepted. A value that is not a CoursesModel makes the cast throw
        // ClassCastException, while null passes through the cast.
        if (cn.com.wellevia.BR.model == variableId) {
            setModel((cn.com.wellevia.module.head.bean.CourseTabModel.CoursesModel) variable);
        }
        else {
            // False tells the caller that this variable id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cn.com.wellevia.module.head.bean.CourseTabModel.CoursesModel model) {
        this.mModel = model;
        synchronized(this) {
            // OR-ing keeps any pending invalidate-all bit. For example, a model set right after
            // construction leaves 0x3 for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear about BR.model right away, but the TextView only changes once
        // executeBindings runs.
        notifyPropertyChanged(cn.com.wellevia.BR.model);
        // Several setModel calls before the scheduled pass lead to one executeBindings, and that
        // pass reads the latest mModel.
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        java.lang.String modelText = null;
        // The 0x3 mask accepts 0x1 after setModel and 0x2 after invalidateAll. A value of 0,
        // meaning no change since the last pass, skips the update.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, modelText stays null and is still passed to the setter, so the
            // view is not skipped.
            if (mModel != null) {
                modelText = mModel.getName();
            }
            // The adapter compares the new text with the current text and skips the set when they
            // are equal, so rebinding the same name leaves the view alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelText);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
