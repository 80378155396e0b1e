/*
 * Dialog button callback: confirm must be implemented, cancel defaults to nothing.
 */
package com.norrivio.baselib.listener;

import android.view.View;

public interface OnDialogClickListener {
    void confirm(View view);
    default void cancel(View view) {}
}
