/*
 * Lays out the parts every non-tip message shares, then hands the bubble's content to a subclass.
 * The constructor finds the shared views, inflates getVariableLayout() into the bubble frame and
 * calls initVariableViews(), all before the subclass constructor body runs. Each layoutViews call
 * decides the time header from the previous item and puts avatar and bubble on the sender's side
 * with the shared look. It then sets the sending state and ends with layoutVariableViews. Because
 * rows are recycled, every step sets both of its branches.
 */
package com.tencent.qcloud.modules.chat.layout.message.holder;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.R;
import com.tencent.qcloud.modules.chat.ChatLayout;
import com.tencent.qcloud.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.modules.message.MessageInfo;

/**
 * One message: time, avatar on the sender's side, the bubble with the content of the subclass's
 * layout (getVariableLayout) and the sending state.
 */
public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    /** Messages further apart than this (seconds) get their time shown. */
    private static final long TIME_GAP = 5 * 60;

    protected View rootView;
    /**
     * This is the shared instance, so changes made through MessageLayout show on the next bind.
     */
    protected MessageLayout.Properties properties = MessageLayout.Properties.getInstance();
    protected MessageListAdapter mAdapter;
    protected TextView chatTimeText;
    protected ImageView leftUserIcon;
    protected ImageView rightUserIcon;
    protected LinearLayout msgContentLinear;
    protected FrameLayout msgContentFrame;
    protected ProgressBar sendingProgress;
    protected ImageView statusImage;

    public MessageContentHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        chatTimeText = itemView.findViewById(R.id.chat_time_tv);
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        sendingProgress = itemView.findViewById(R.id.message_sending_pb);
        statusImage = itemView.findViewById(R.id.message_status_iv);
        // This runs inside the superclass constructor, so subclass fields set in initVariableViews
        // must have no initializer of their own. Otherwise Java would reset them when the
        // subclass's field initializers run.
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame);
        initVariableViews();
    }

    public void setAdapter(MessageListAdapter adapter) {
        mAdapter = adapter;
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    public void layoutViews(final MessageInfo msg, int position) {
        // Children may have been hidden by a custom view (ICustomMessageViewGroup): show the
        // standard ones again.
        for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
            ((ViewGroup) rootView).getChildAt(i).setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < msgContentFrame.getChildCount(); i++) {
            msgContentFrame.getChildAt(i).setVisibility(View.VISIBLE);
        }
        MessageInfo prev = mAdapter == null ? null : mAdapter.getItem(position - 1);
        // Times are seconds. With the previous message at 1000 and this one at 1300, the gap of
        // 300 reaches TIME_GAP and the time shows; at 1299 it stays hidden. The first item has no
        // previous one, so it shows its time, and a time of 0 never shows.
        if (msg.getMsgTime() > 0 && (prev == null || msg.getMsgTime() - prev.getMsgTime() >= TIME_GAP)) {
            chatTimeText.setVisibility(View.VISIBLE);
            // format takes milliseconds, hence the factor 1000.
            chatTimeText.setText(DateFormat.format("yyyy-MM-dd HH:mm", msg.getMsgTime() * 1000));
        } else {
            chatTimeText.setVisibility(View.GONE);
        }

        ImageView icon = msg.isSelf() ? rightUserIcon : leftUserIcon;
        // INVISIBLE rather than GONE keeps the unused avatar's space.
        leftUserIcon.setVisibility(msg.isSelf() ? View.INVISIBLE : View.VISIBLE);
        rightUserIcon.setVisibility(msg.isSelf() ? View.VISIBLE : View.INVISIBLE);
        int[] size = properties.getAvatarSize();
        if (size != null && size.length == 2) {
            // Sizes are in dp: 40 x 40 at density 2.75 becomes 110 x 110 pixels.
            float density = rootView.getResources().getDisplayMetrics().density;
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = (int) (size[0] * density);
            params.height = (int) (size[1] * density);
            icon.setLayoutParams(params);
        }
        // Own messages use the single face address on ChatLayout and others their own. A null
        // address or a failed load shows the default avatar.
        String faceUrl = msg.isSelf() ? ChatLayout.USER_FACE_URL : msg.getFaceUrl();
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.chat_default_avatar)
                .error(R.drawable.chat_default_avatar);
        if (properties.getAvatarRadius() > 0) {
            options = options.transform(new RoundedCorners(properties.getAvatarRadius()));
        }
        Glide.with(icon).load(faceUrl).apply(options).into(icon);

        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) msgContentLinear.getLayoutParams();
        // Both rules are removed first because a recycled holder may still carry the other side's
        // anchor.
        contentParams.removeRule(RelativeLayout.LEFT_OF);
        contentParams.removeRule(RelativeLayout.RIGHT_OF);
        contentParams.addRule(msg.isSelf() ? RelativeLayout.LEFT_OF : RelativeLayout.RIGHT_OF,
                msg.isSelf() ? R.id.right_user_icon_view : R.id.left_user_icon_view);
        msgContentLinear.setLayoutParams(contentParams);
        // RTL mirrors the order of the row's children for own messages, so the content sits
        // towards the right avatar.
        msgContentLinear.setLayoutDirection(msg.isSelf() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        if (msg.isSelf()) {
            if (properties.getRightBubble() != null) {
                // A new drawable from the constant state gives each item its own instance, so
                // bounds and state are not shared between rows.
                msgContentFrame.setBackground(properties.getRightBubble().getConstantState().newDrawable());
            } else {
                msgContentFrame.setBackgroundResource(R.drawable.chat_right_bg);
            }
        } else {
            if (properties.getLeftBubble() != null) {
                msgContentFrame.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
            } else {
                msgContentFrame.setBackgroundResource(R.drawable.chat_left_bg);
            }
        }

        // Progress and failure marker show only for own messages; other statuses, including the
        // default 0, hide both.
        sendingProgress.setVisibility(msg.isSelf() && msg.getStatus() == MessageInfo.MSG_STATUS_SENDING ? View.VISIBLE : View.GONE);
        if (msg.isSelf() && msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setOnClickListener(v -> {
                if (mAdapter != null) {
                    mAdapter.resend(msg);
                }
            });
        } else {
            statusImage.setVisibility(View.GONE);
            // The listener is cleared so that a recycled row no longer resends its previous
            // message.
            statusImage.setOnClickListener(null);
        }
        layoutVariableViews(msg, position);
    }
}
