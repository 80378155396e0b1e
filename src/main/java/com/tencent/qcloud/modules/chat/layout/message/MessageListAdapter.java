/*
 * Adapts a ChatProvider's list to the RecyclerView, using each message's msgType as the view type.
 * Tips get a bare holder with one text view. Image, option and any other type get a
 * MessageContentHolder subclass that is handed this adapter, so it can read the previous item for
 * the time header and call resend from a failed message's marker. The provider's list is read on
 * every call, so the count and items follow its current contents.
 */
package com.tencent.qcloud.modules.chat.layout.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.R;
import com.tencent.qcloud.modules.chat.base.ChatProvider;
import com.tencent.qcloud.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.modules.chat.layout.message.holder.MessageImageHolder;
import com.tencent.qcloud.modules.chat.layout.message.holder.MessageOptionHolder;
import com.tencent.qcloud.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.modules.message.MessageInfo;

/**
 * Shows a ChatProvider's messages: text (and the greeting), option, image and system tips.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ChatProvider mProvider;
    private Consumer<MessageInfo> mResendHandler;

    public MessageListAdapter(ChatProvider provider) {
        mProvider = provider;
    }

    /** Told when the user taps a failed text message's marker. */
    public void setResendHandler(Consumer<MessageInfo> handler) {
        mResendHandler = handler;
    }

    public MessageInfo getItem(int position) {
        // Out-of-range positions give null instead of throwing; holders ask for position - 1,
        // which is -1 for the first item.
        if (position < 0 || position >= mProvider.getDataSource().size()) {
            return null;
        }
        return mProvider.getDataSource().get(position);
    }

    /**
     * A failed image goes back to the screen ("resend_picture") to be uploaded again; a text is
     * sent again.
     */
    public void resend(MessageInfo msg) {
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_IMAGE) {
            // The failed image is removed from the shown list before the broadcast. The change
            // bypasses ChatProvider, so its listener is not told, and this adapter refreshes
            // itself.
            mProvider.getDataSource().remove(msg);
            notifyDataSetChanged();
            Intent intent = new Intent("resend_picture");
            // The extra carries the uri's string when one is set, else the stored path, as for a
            // received image that has no uri. setPackage keeps the broadcast inside this app.
            intent.putExtra("pic_uri", msg.getDataUri() == null ? msg.getDataPath() : msg.getDataUri().toString());
            intent.setPackage(com.tencent.qcloud.ImKit.getAppContext().getPackageName());
            com.tencent.qcloud.ImKit.getAppContext().sendBroadcast(intent);
        } else if (mResendHandler != null) {
            mResendHandler.accept(msg);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == MessageInfo.MSG_TYPE_TIPS) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.chat_message_tips, parent, false)) {
            };
        }
        View item = inflater.inflate(R.layout.chat_message_item, parent, false);
        MessageContentHolder holder;
        if (viewType == MessageInfo.MSG_TYPE_IMAGE) {
            holder = new MessageImageHolder(item);
        } else if (viewType == MessageInfo.MSG_TYPE_OPTION) {
            holder = new MessageOptionHolder(item);
        } else {
            // Text, custom and any unknown type fall back to the text holder.
            holder = new MessageTextHolder(item);
        }
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageInfo msg = getItem(position);
        if (holder instanceof MessageContentHolder) {
            ((MessageContentHolder) holder).layoutViews(msg, position);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.chat_tips_tv)).setText(String.valueOf(msg.getExtra()));
        }
    }

    @Override
    public int getItemCount() {
        return mProvider.getDataSource().size();
    }
}
