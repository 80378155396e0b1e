/*
 * Item click callback by position; the overload with a View defaults to nothing.
 */
package com.norrivio.baselib.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position);
    default void onItemClick(View view, int position) {}
}
