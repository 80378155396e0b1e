/*
 * A Dialog that carries a caller-chosen int tag, plus a Builder that gathers texts, colors, a
 * layout and a click listener before create assembles the dialog. info, warm and error each
 * inflate a different layout; setLayout supplies one directly, and whichever of these runs last
 * before create wins, with app_dialog_layout as the default. create fills the layout's text views,
 * hides empty ones, and connects the two buttons so that each dismisses the dialog and then
 * notifies the listener. Key events are all consumed and outside touches don't cancel, so the
 * dialog has no built-in close path besides its buttons.
 */
package com.norrivio.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.norrivio.baselib.R;
import com.norrivio.baselib.listener.OnDialogClickListener;

public class NormalDialog extends Dialog {
    /**
     * Stored and returned for the caller; nothing in the dialog reads it.
     */
    private int tag;


    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }


    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Setters return the builder, so calls can be chained before create.
     */
    public static class Builder {

        private Context context;
        private String message;
        private String title;
        private String confirmText;
        private String cancelText;
        private String detail;
        private OnDialogClickListener listener;

        /**
         * 0 means unset; a set value is read as a color resource id by create.
         */
        private int confirmColor;
        private int cancelColor;
        private View contentView;
        /**
         * Reused by create if set, so one builder gives the same view instance to every dialog it
         * creates.
         */
        private View layout;
        private boolean infoStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, boolean infoStyle) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        public Builder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }
        public Builder setLayout(View v) {
            this.layout = v;
            return this;
        }

        public Builder setListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setComfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }
        public Builder setComfirmColor(int confirmColor) {
            this.confirmColor = confirmColor;
            return this;
        }
        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }
        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /**
         * Calling info, warm, error or setLayout replaces any layout chosen earlier.
         */
        public Builder info() {
            infoStyle = true;
            layout = LayoutInflater.from(context).inflate(R.layout.app_dialog_layout, null);
            return this;
        }

        public Builder warm() {
            infoStyle = false;
            layout = LayoutInflater.from(context).inflate(R.layout.app_dialog_warm, null);
            return this;
        }
        public Builder error() {
            infoStyle = false;
            layout = LayoutInflater.from(context).inflate(R.layout.app_dialog_error, null);
            return this;
        }

        /**
         * The layout must contain the message, left and right views, which are used without null
         * checks; title and tv_detail are optional.
         */
        public NormalDialog create() {
            NormalDialog dialog = new NormalDialog(context, R.style.dialog);
            // Without info, warm, error or setLayout, the info-style layout is the default.
            if(layout == null){
                layout = LayoutInflater.from(context).inflate(R.layout.app_dialog_layout, null);
            }
            // 屏蔽返回键等按键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes every key, including Back, so the dialog can't be
                    // closed by keys.
                    return true;
                }
            });
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // left is the cancel button and right the confirm button.
            TextView messageTxt = layout.findViewById(R.id.message);
            TextView titleTxt = layout.findViewById(R.id.title);
            TextView cancel = layout.findViewById(R.id.left);
            TextView confirm = layout.findViewById(R.id.right);
            TextView detailmTxt = layout.findViewById(R.id.tv_detail);


            // Empty or null text hides the view so the layout shrinks around it instead of leaving
            // a blank row.
            if (StringUtils.isEmpty(message)) {
                messageTxt.setVisibility(View.GONE);
            } else {
                messageTxt.setVisibility(View.VISIBLE);
                messageTxt.setText(message);
            }

            if (titleTxt != null){
                if (StringUtils.isEmpty(title)) {
                    titleTxt.setVisibility(View.GONE);
                } else {
                    titleTxt.setVisibility(View.VISIBLE);
                    titleTxt.setText(title);
                }
            }

            if(detailmTxt != null){
                if (!StringUtils.isEmpty(detail)){
                    detailmTxt.setText(detail);
                    detailmTxt.setVisibility(View.VISIBLE);
                }else {
                    detailmTxt.setVisibility(View.GONE);
                }
            }
            // An empty text keeps whatever label the layout defines.
            if(!StringUtils.isEmpty(confirmText)){
                confirm.setText(confirmText);
            }
            if(!StringUtils.isEmpty(cancelText)){
                cancel.setText(cancelText);
            }
            // Resource ids are positive, so any id set through the setters passes; the default 0
            // keeps the layout's color.
            if(confirmColor >0){
                confirm.setTextColor(context.getResources().getColor(confirmColor));
            }
            if(cancelColor > 0){
                cancel.setTextColor(context.getResources().getColor(cancelColor));
            }

            // Both handlers capture this dialog, so each created dialog dismisses itself.
            cancel.setOnClickListener(v -> this.handleCancel(dialog,v));
            confirm.setOnClickListener(v -> this.handleConfirm(dialog,v));
            dialog.setContentView(layout);
            // Together with the key listener, this leaves the two buttons as the close path
            // defined here.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        /**
         * Dismissing first means the dialog is already closing when the listener runs; a null
         * listener only dismisses.
         */
        private void handleCancel(NormalDialog dialog,View view){
            dialog.dismiss();
            if(listener != null){
                listener.cancel(view);
            }
        }
        private void handleConfirm(NormalDialog dialog,View view){
            dialog.dismiss();
            if(listener != null){
                listener.confirm(view);
            }
        }

        /**
         * Drops the context, texts, views and listener; colors and infoStyle keep their values. A
         * later create would have no context to work with.
         */
        public void clear(){
            this.context = null;
            this.message = null;
            this.title = null;
            this.confirmText = null;
            this.cancelText = null;
            this.detail = null;
            this.contentView = null;
            this.layout = null;
            this.listener = null;
        }
    }


}
