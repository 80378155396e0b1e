package com.tencent.qcloud.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A message item that can take a view drawn by the app in place of its own.
 */
public interface ICustomMessageViewGroup {
    /** The view replaces the whole item. */
    void addMessageItemView(View view);

    /** The view replaces the content inside the bubble. */
    void addMessageContentView(View view);
}
