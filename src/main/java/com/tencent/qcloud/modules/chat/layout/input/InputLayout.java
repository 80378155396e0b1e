/*
 * Inflates the input row into itself and wires two buttons. Send turns the typed text into the
 * user's own text message for the handler set by setMessageHandler; photo broadcasts a request for
 * the screen to pick a picture.
 */
package com.tencent.qcloud.modules.chat.layout.input;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.util.Consumer;

import com.tencent.qcloud.R;
import com.tencent.qcloud.modules.message.MessageInfo;
import com.tencent.qcloud.modules.message.MessageInfoUtil;

/**
 * Where the user types: the send button hands the text on as a message, the photo button asks the
 * screen to pick a picture ("send_photo_action").
 */
public class InputLayout extends LinearLayout {
    private EditText mTextInput;
    private Consumer<MessageInfo> mMessageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.chat_input_layout, this);
        mTextInput = findViewById(R.id.chat_message_input);
        findViewById(R.id.chat_send_btn).setOnClickListener(v -> {
            String text = mTextInput.getText().toString();
            // Blank or whitespace-only text is ignored, and without a handler the text stays in
            // the field. The text is passed on untrimmed, so "  hi " is sent with its spaces.
            if (TextUtils.isEmpty(text.trim()) || mMessageHandler == null) {
                return;
            }
            mMessageHandler.accept(MessageInfoUtil.buildTextMessage(text));
            // The field is cleared only after the handler has taken the message.
            mTextInput.setText("");
        });
        findViewById(R.id.chat_photo_btn).setOnClickListener(v ->
                getContext().sendBroadcast(new Intent("send_photo_action")));
    }

    public EditText getInputText() {
        return mTextInput;
    }

    public void setMessageHandler(Consumer<MessageInfo> handler) {
        mMessageHandler = handler;
    }
}
