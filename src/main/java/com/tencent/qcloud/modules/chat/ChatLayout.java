package com.tencent.qcloud.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.R;
import com.tencent.qcloud.TUIKitImpl;
import com.tencent.qcloud.base.IMEventListener;
import com.tencent.qcloud.component.TitleBarLayout;
import com.tencent.qcloud.modules.chat.base.ChatInfo;
import com.tencent.qcloud.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.modules.chat.base.interfaces.IBaseResponseListener;
import com.tencent.qcloud.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.modules.message.MessageInfo;
import com.tencent.qcloud.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat: title bar, the list of messages and the input. Messages go out and the history comes in
 * through the IHandlerMsgListener given to getChatManager().
 */
public class ChatLayout extends LinearLayout {
    /** The user's own avatar. */
    public static String USER_FACE_URL = "";

    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private final ChatManagerKit mChatManager = new ChatManagerKit();
    private MessageListAdapter mAdapter;
    /** The service's replies, handed on by TUIKitImpl from the IM SDK, join the list while the chat is open. */
    private final IMEventListener mNewMessages = new IMEventListener() {
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                mChatManager.getmCurrentProvider().addMessageInfo(MessageInfoUtil.TIMMessage2MessageInfo(msg));
            }
            mMessageLayout.scrollToEnd();
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_layout, this);
        mTitleBar = findViewById(R.id.chat_title_bar);
        mMessageLayout = findViewById(R.id.chat_message_layout);
        mInputLayout = findViewById(R.id.chat_input_layout);
    }

    /**
     * Joins the views to the chat: the list shows the chat's messages, the input sends, scrolling
     * to the top loads older messages. Calling it again keeps the first set-up.
     */
    public void initDefault() {
        if (mAdapter != null) {
            return;
        }
        TUIKitImpl.addIMEventListener(mNewMessages);
        mAdapter = new MessageListAdapter(mChatManager.getmCurrentProvider());
        mAdapter.setResendHandler(msg -> sendMessage(msg, true));
        mMessageLayout.setAdapter(mAdapter);
        mChatManager.getmCurrentProvider().setChangeListener(() -> mAdapter.notifyDataSetChanged());
        mInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        mMessageLayout.setLoadMoreHandler(() -> {
            if (mAdapter.getItemCount() > 0) {
                loadChatMessages(mAdapter.getItem(0));
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TUIKitImpl.removeIMEventListener(mNewMessages);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatManager.setChatInfo(chatInfo);
        if (chatInfo.getChatName() != null) {
            mTitleBar.getMiddleTitle().setText(chatInfo.getChatName());
        }
    }

    /**
     * @param lastMsg the oldest shown message, or null for the first page (then the list scrolls
     *                to the newest)
     */
    public void loadChatMessages(final MessageInfo lastMsg) {
        mChatManager.loadChatMessages(new IBaseResponseListener<ArrayList<MessageInfo>>() {
            @Override
            public void onSuccess(ArrayList<MessageInfo> data) {
                if (lastMsg == null) {
                    mMessageLayout.scrollToEnd();
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        mChatManager.sendMessage(msg, retry);
        if (!retry) {
            mMessageLayout.scrollToEnd();
        }
    }

    public ChatManagerKit getChatManager() {
        return mChatManager;
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }
}
