/*
 * Renders plain or HTML text messages through FaceManager, passing a copy-icon bitmap that the
 * constructor draws from the ic_copy vector. Font size and colours from properties are applied
 * only when they are nonzero. Messages from others get one of two extras. Type 5 shows an inline
 * contact form whose input is validated and submitted to ImKit.createContact for the current
 * conversation. Any other type shows a tappable QQ link when the text contains "qq" followed by
 * five or more digits. showSoftInput posts an EventSoftKey on the EventBus before focusing the
 * field and opening the keyboard.
 */
package com.tencent.qcloud.modules.chat.layout.message.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qiniu.android.utils.StringUtils;
import com.tencent.qcloud.ImKit;
import com.tencent.qcloud.R;
import com.tencent.qcloud.component.face.FaceManager;
import com.tencent.qcloud.modules.chat.base.interfaces.IBaseResponseListener;
import com.tencent.qcloud.modules.message.EventSoftKey;
import com.tencent.qcloud.modules.message.MessageInfo;
import com.tencent.qcloud.utils.FormatCheckUtil;
import com.tencent.qcloud.utils.ToastUtil;
import com.tencent.qcloud.utils.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MessageTextHolder extends MessageContentHolder {
    private TextView msgBodyText;
    private TextView tvQQ;
    private ConstraintLayout clContacts;
    private RadioGroup rgOption;
    private EditText edtInput;
    private TextView btnOk;

    public MessageTextHolder(View itemView) {
        super(itemView);
        if (bmp == null) {
            // The vector is drawn at its intrinsic width and height onto an ARGB_8888 bitmap,
            // because FaceManager takes a Bitmap rather than a Drawable.
            Drawable vectorDrawable = itemView.getResources().getDrawable(R.drawable.ic_copy);
            bmp = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
        clContacts = rootView.findViewById(R.id.cl_contacts);
        tvQQ = rootView.findViewById(R.id.tv_qq);
        rgOption = rootView.findViewById(R.id.rg_option);
        edtInput = rootView.findViewById(R.id.edt_input);
        // setRawInputType asks for a numeric keyboard but installs no key listener, so this call
        // does not filter what is typed.
        edtInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        btnOk = rootView.findViewById(R.id.btn_ok);
    }

    private Bitmap bmp;

    @Override
    public void layoutVariableViews(MessageInfo msg, final int position) {
        // The extra must be non-null here; calling toString() on null throws.
        String s = msg.getExtra().toString();
        msgBodyText.setVisibility(View.VISIBLE);
        // type 6: HTML text
        if (msg.getType() == 6) {
            FaceManager.handlerHtml(msgBodyText, s, false, bmp, msg.isSelf());
        } else {
            FaceManager.handlerEmojiText(msgBodyText, s, false, bmp, msg.isSelf());
        }
        // A value of zero means unset, and the layout's default size or colour stays.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }
        // Messages sent by the user never show the QQ link or the contact form.
        if (msg.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
            tvQQ.setVisibility(View.GONE);
            clContacts.setVisibility(View.GONE);
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }
            // type 5: contact request form
            if (msg.getType() == 5) {
                // The method returns at once, skipping the QQ-link step below.
                msgContacts(s);
                return;
            }
            clContacts.setVisibility(View.GONE);
            // The pattern matches two letters, each Q or q, then any number of ASCII or full-width
            // colons, then at least five digits, which are captured. For example "qQ：123456"
            // captures "123456", while "QQ 12345" fails because of the space.
            Pattern pattern = Pattern.compile("[Qq]{2}[:：]*(\\d{5,})");//所需的正则表达式
            Matcher matcher = pattern.matcher(s);

            // find() takes only the first match, so the link uses the first number in the text.
            if (matcher.find()) {
                String number = matcher.group(1);
                tvQQ.setVisibility(View.VISIBLE);
                tvQQ.setOnClickListener(view -> Util.goToQQ(tvQQ.getContext(), number));
            } else {
                tvQQ.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Focus is made possible in touch mode and requested before showSoftInput, which acts on the
     * focused view.
     */
    public void showSoftInput(EditText editText) {
        EventBus.getDefault().post(new EventSoftKey());
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager mInput = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInput.showSoftInput(editText, 0);
    }

    private void msgContacts(String s) {
        // setText replaces the emoji or HTML rendering applied earlier in layoutVariableViews with
        // the raw text.
        msgBodyText.setText(s);
        clContacts.setVisibility(View.VISIBLE);

        // Listeners are set again on each bind, replacing those from the holder's previous
        // message.
        rgOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_qq1 or rb_wx, including none checked, falls through
                // to the mobile hint.
                if (rgOption.getCheckedRadioButtonId() == R.id.rb_qq1) {
                    edtInput.setHint("请输入QQ号");
                } else if (rgOption.getCheckedRadioButtonId() == R.id.rb_wx) {
                    edtInput.setHint("请输入微信号");
                } else {
                    edtInput.setHint("请输入手机号");
                }
            }
        });
        // Validation runs in order: empty input shows the current hint as a toast, then the chosen
        // type's format is checked. Only the chosen field is filled; the other two go to
        // createContact as "".
        btnOk.setOnClickListener(view -> {
            if (StringUtils.isNullOrEmpty(edtInput.getText().toString())) {
                ToastUtil.toastLongMessage(edtInput.getHint().toString());
                return;
            }
            String qq = "";
            String wechat = "";
            String mobile = "";
            if (rgOption.getCheckedRadioButtonId() == R.id.rb_qq1) {
                qq = edtInput.getText().toString();
                if (!FormatCheckUtil.isQQ(qq)) {
                    ToastUtil.toastShortMessage("QQ号格式错误!");
                    return;
                }
            } else if (rgOption.getCheckedRadioButtonId() == R.id.rb_wx) {
                wechat = edtInput.getText().toString();
                // The WeChat field also accepts a value in mobile-number format.
                if (!FormatCheckUtil.isWechat(wechat) && !FormatCheckUtil.isMobile(wechat)) {
                    ToastUtil.toastShortMessage("微信号格式错误!");
                    return;
                }
            } else {
                mobile = edtInput.getText().toString();
                if (!FormatCheckUtil.isMobile(mobile)) {
                    ToastUtil.toastShortMessage("手机号码格式错误!");
                    return;
                }
            }
            // Arguments after the listener are the conversation id, then mobile, qq and wechat, in
            // that order.
            ImKit.INSTANCE.createContact(new IBaseResponseListener<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    ToastUtil.toastShortMessage("提交成功");
                }

                @Override
                public void onFail(String message) {
                    ToastUtil.toastShortMessage(message);
                }
            }, ImKit.INSTANCE.getConversationId(), mobile, qq, wechat);
        });
        edtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the EditText still handle the touch itself; the keyboard
                // opens when the finger lifts.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    showSoftInput(edtInput);
                }
                return false;
            }
        });
        edtInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false here and in onEditorAction leaves keys and editor actions to the
                // EditText's default handling.
                return false;
            }
        });
        edtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
    }
}
