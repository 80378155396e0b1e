/*
 * Finds the views of activity_explain_video through a static table that maps ids to slots, passes
 * them to the parent binding's constructor, and runs a one-bit dirty-flag cycle. With no variables
 * and no observed fields, a rebind only clears that flag. All the work here is therefore finding
 * views and keeping track of the flag.
 */
package cn.com.wellevia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public class ActivityExplainVideoBindingImpl extends ActivityExplainVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root LinearLayout, and the 29 ids take slots 1 to 29. Each number must
        // equal the index the private constructor reads; for example, R.id.common_list is slot 29
        // and becomes commonList, the first parent argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_layout, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.light_view, 3);
        sViewsWithIds.put(R.id.volume_view, 4);
        sViewsWithIds.put(R.id.progress_view, 5);
        sViewsWithIds.put(R.id.media_controller, 6);
        sViewsWithIds.put(R.id.loading_progress, 7);
        sViewsWithIds.put(R.id.first_start_view, 8);
        sViewsWithIds.put(R.id.messageContainer, 9);
        sViewsWithIds.put(R.id.tv_net_info, 10);
        sViewsWithIds.put(R.id.ll_mobile_play, 11);
        sViewsWithIds.put(R.id.iv_mobile, 12);
        sViewsWithIds.put(R.id.tv_mobile, 13);
        sViewsWithIds.put(R.id.consult, 14);
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.tv_h5_play, 16);
        sViewsWithIds.put(R.id.dislike, 17);
        sViewsWithIds.put(R.id.tv_title_name, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.tv_date, 20);
        sViewsWithIds.put(R.id.dateList, 21);
        sViewsWithIds.put(R.id.homeWorks_title, 22);
        sViewsWithIds.put(R.id.on_off, 23);
        sViewsWithIds.put(R.id.homeworkList, 24);
        sViewsWithIds.put(R.id.exception, 25);
        sViewsWithIds.put(R.id.common_question, 26);
        sViewsWithIds.put(R.id.tv_common_title, 27);
        sViewsWithIds.put(R.id.iv_close, 28);
        sViewsWithIds.put(R.id.common_list, 29);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityExplainVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 30 is the root slot plus the 29 table entries, so the count and the table
        // must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityExplainVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no tracked observable fields. Arguments are in parent field order, not slot
        // order: bindings[29], [26] and [14] come first because commonList, commonQuestion and
        // consult lead the field list, and videoView is near the end although it is slot 2.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (com.norrivio.baselib.widget.ExceptionView) bindings[25]
            , (cn.com.wellevia.player.activity.poly.PolyvPlayerPreviewView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (cn.com.wellevia.player.activity.poly.PolyvPlayerLightView) bindings[3]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (cn.com.wellevia.player.activity.poly.PolyvPlayerMediaController) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (cn.com.wellevia.player.activity.poly.PolyvPlayerProgressView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (com.easefun.polyvsdk.video.PolyvVideoView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (cn.com.wellevia.player.activity.poly.PolyvPlayerVolumeView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // bindings[0] is the root found during mapping. Its tag is cleared now that the view is
        // held in mboundView0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup from the view returns this
        // instance.
        setRootTag(root);
        // Sets the flag to 1 and asks the base class to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field's all-ones initial value is overwritten here
                // during construction, so a fresh instance reads 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true exactly when a flag bit is set. Reading under the same lock as the
            // writers keeps the answer consistent with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so nothing is stored, and true comes back for every variableId
        // and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered when the local field count is 0, so there is nothing to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; a pass only marks the binding clean, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
