// Stand-in for Android-PickerView's BasePickerView: a bottom dialog with cancel and submit buttons above the wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import cn.com.wellevia.R;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    private final ViewGroup mContainer;
    private final Dialog mDialog;
    /** The view the picker was shown for; handed to the listener. */
    protected View mClickView;

    protected BasePickerView(PickerOptions options, int layoutRes) {
        mPickerOptions = options;
        mContainer = (ViewGroup) LayoutInflater.from(options.context)
                .inflate(layoutRes, new FrameLayout(options.context), false);
        TextView submit = mContainer.findViewById(R.id.btnSubmit);
        submit.setText(options.textContentConfirm);
        submit.setTextColor(options.textColorConfirm);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        TextView cancel = mContainer.findViewById(R.id.btnCancel);
        cancel.setText(options.textContentCancel);
        cancel.setTextColor(options.textColorCancel);
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        // The picker always shows in a bottom Dialog in this stub, unlike Android-PickerView,
        // which by default attaches its view to the activity's decor view and uses a dialog only
        // when asked.
        mDialog = new Dialog(options.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContainer);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Hands the chosen values to the listener. */
    protected abstract void returnData();

    public void show(View v) {
        mClickView = v;
        show();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }
}
