/*
 * Holds one chat's message list in memory and tells a single change listener after each add,
 * update or clear. The list returned by getDataSource is the live one, so callers such as the
 * adapter read it, and even remove from it, directly. The listener runs at once on the main thread
 * and is posted to it from any other thread.
 */
package com.tencent.qcloud.modules.chat.base;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages a chat shows, oldest first; tells its adapter of every change on the main thread.
 */
public class ChatProvider {
    private final List<MessageInfo> mDataSource = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * There is only one listener: setting another replaces it, and with none set a change goes
     * unreported.
     */
    private Runnable mChangeListener;

    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    public void setChangeListener(Runnable listener) {
        mChangeListener = listener;
    }

    public boolean contains(MessageInfo msg) {
        return mDataSource.contains(msg);
    }

    public void addMessageInfo(MessageInfo msg) {
        mDataSource.add(msg);
        notifyChanged();
    }

    /**
     * @param front true for an older page, put before what is shown
     */
    public void addMessageList(List<MessageInfo> msgs, boolean front) {
        if (msgs == null || msgs.isEmpty()) {
            return;
        }
        if (front) {
            mDataSource.addAll(0, msgs);
        } else {
            mDataSource.addAll(msgs);
        }
        notifyChanged();
    }

    /**
     * The caller changes the message in place; this only refreshes, and only when an equal object
     * is in the list.
     */
    public void updateMessageInfo(MessageInfo msg) {
        if (mDataSource.contains(msg)) {
            notifyChanged();
        }
    }

    public void clear() {
        mDataSource.clear();
        notifyChanged();
    }

    private void notifyChanged() {
        if (mChangeListener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mChangeListener.run();
        } else {
            mainHandler.post(mChangeListener);
        }
    }
}
