/*
 * Shows an image message's picture in the bubble. A click broadcasts the image's address and its
 * current size to this app for a full view.
 */
package com.tencent.qcloud.modules.chat.layout.message.holder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.qcloud.R;
import com.tencent.qcloud.modules.message.MessageInfo;

/**
 * An image message; a click asks the screen to show it large ("show_big_image").
 */
public class MessageImageHolder extends MessageContentHolder {
    /**
     * Set by initVariableViews while the superclass constructor runs, so it must keep no
     * initializer.
     */
    private ImageView contentImage;

    public MessageImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_message_content_image;
    }

    @Override
    public void initVariableViews() {
        contentImage = rootView.findViewById(R.id.content_image_iv);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // The element's path wins over dataPath, and an AppImage then replaces both addresses. The
        // large address is imgUrl; the shown one is the cover, or imgUrl when the cover is empty,
        // as for images parsed from {"imgUrl": ...}.
        String path = msg.getElement() instanceof TIMImageElem ? ((TIMImageElem) msg.getElement()).getPath() : msg.getDataPath();
        String showUrl = path;
        String bigUrl = path;
        MessageInfo.AppImage appImage = msg.getAppImage();
        if (appImage != null) {
            bigUrl = appImage.getImgUrl();
            showUrl = TextUtils.isEmpty(appImage.getCoverImgUrl()) ? bigUrl : appImage.getCoverImgUrl();
        }
        Glide.with(contentImage).load(showUrl).placeholder(R.drawable.chat_image_placeholder).into(contentImage);
        final String url = bigUrl;
        contentImage.setOnClickListener(v -> {
            Drawable d = contentImage.getDrawable();
            Intent intent = new Intent("show_big_image");
            intent.putExtra("url", url);
            // Width and height are those of the drawable on screen, placeholder included, and 0
            // when there is none.
            intent.putExtra("width", d == null ? 0 : d.getIntrinsicWidth());
            intent.putExtra("height", d == null ? 0 : d.getIntrinsicHeight());
            intent.setPackage(v.getContext().getPackageName());
            v.getContext().sendBroadcast(intent);
        });
    }
}
