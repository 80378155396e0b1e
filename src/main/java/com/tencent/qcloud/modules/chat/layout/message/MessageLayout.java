/*
 * A vertical RecyclerView for a chat that stacks its items from the bottom and asks for older
 * messages when the user stops scrolling at the top. It also offers getters and setters for the
 * look. Those setters write to the one process-wide Properties instance rather than to this view,
 * so a change reaches every MessageLayout. Each message holder sees it the next time it binds an
 * item; rows already bound keep their old look until they are bound again.
 */
package com.tencent.qcloud.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of a chat's messages. Its look (avatars, bubbles, text colours) is kept in the shared
 * Properties that every message holder reads.
 */
public class MessageLayout extends RecyclerView {
    private Runnable mLoadMoreHandler;

    public MessageLayout(@NonNull Context context) {
        this(context, null);
    }

    public MessageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short chat at the bottom, next to the input, as a chat
        // reads.
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Scrolled up to the oldest shown message: ask for the page before it.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && mLoadMoreHandler != null) {
                    mLoadMoreHandler.run();
                }
            }
        });
    }

    public void setLoadMoreHandler(Runnable handler) {
        mLoadMoreHandler = handler;
    }

    public void scrollToEnd() {
        // An empty or missing adapter would give position -1, so nothing is scrolled then.
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    public int getAvatarRadius() {
        return Properties.getInstance().avatarRadius;
    }

    public void setAvatarRadius(int radius) {
        Properties.getInstance().avatarRadius = radius;
    }

    /** Width and height in dp. */
    public int[] getAvatarSize() {
        return Properties.getInstance().avatarSize;
    }

    /**
     * The array is stored as given, and holders use it only when it has exactly two entries.
     */
    public void setAvatarSize(int[] size) {
        Properties.getInstance().avatarSize = size;
    }

    public int getRightChatContentFontColor() {
        return Properties.getInstance().rightChatContentFontColor;
    }

    public void setRightChatContentFontColor(int color) {
        Properties.getInstance().rightChatContentFontColor = color;
    }

    public int getLeftChatContentFontColor() {
        return Properties.getInstance().leftChatContentFontColor;
    }

    public void setLeftChatContentFontColor(int color) {
        Properties.getInstance().leftChatContentFontColor = color;
    }

    public Drawable getLeftBubble() {
        return Properties.getInstance().leftBubble;
    }

    public void setLeftBubble(Drawable bubble) {
        Properties.getInstance().leftBubble = bubble;
    }

    public Drawable getRightBubble() {
        return Properties.getInstance().rightBubble;
    }

    public void setRightBubble(Drawable bubble) {
        Properties.getInstance().rightBubble = bubble;
    }

    /**
     * The look of the chat, one for the process. A value of 0 (or null) keeps the layouts' own.
     */
    public static class Properties {
        /**
         * Created eagerly and never replaced, so every caller shares the same fields.
         */
        private static final Properties sInstance = new Properties();
        private int avatarRadius;
        private int[] avatarSize;
        private int chatContextFontSize;
        private int rightChatContentFontColor;
        private int leftChatContentFontColor;
        private Drawable leftBubble;
        private Drawable rightBubble;

        public static Properties getInstance() {
            return sInstance;
        }

        public int getAvatarRadius() {
            return avatarRadius;
        }

        public int[] getAvatarSize() {
            return avatarSize;
        }

        public int getChatContextFontSize() {
            return chatContextFontSize;
        }

        /**
         * Only the font size is set here, on Properties itself; MessageLayout has no setter for
         * it.
         */
        public void setChatContextFontSize(int size) {
            chatContextFontSize = size;
        }

        public int getRightChatContentFontColor() {
            return rightChatContentFontColor;
        }

        public int getLeftChatContentFontColor() {
            return leftChatContentFontColor;
        }

        public Drawable getLeftBubble() {
            return leftBubble;
        }

        public Drawable getRightBubble() {
            return rightBubble;
        }
    }
}
