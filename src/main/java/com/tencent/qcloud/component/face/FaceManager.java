package com.tencent.qcloud.component.face;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.ImKit;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat's emoji, loaded from the app's assets (emoji/NAME.png is written "[NAME]" in a text),
 * and the rendering of message texts: emoji as images, links that open in the app.
 */
public class FaceManager {
    private static final String EMOJI_DIR = "emoji";
    private static final Pattern EMOJI = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static Map<String, Bitmap> sEmojiMap;

    /**
     * The emoji list, loaded once on first request.
     */
    public static synchronized Map<String, Bitmap> loadFaceFiles() {
        if (sEmojiMap == null) {
            sEmojiMap = new LinkedHashMap<>();
            Context context = ImKit.getAppContext();
            try {
                String[] files = context.getAssets().list(EMOJI_DIR);
                if (files != null) {
                    for (String file : files) {
                        if (!file.endsWith(".png")) {
                            continue;
                        }
                        try (InputStream in = context.getAssets().open(EMOJI_DIR + "/" + file)) {
                            Bitmap bmp = BitmapFactory.decodeStream(in);
                            if (bmp != null) {
                                sEmojiMap.put("[" + file.substring(0, file.length() - 4) + "]", bmp);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sEmojiMap;
    }

    /**
     * Shows a plain text with its emoji and links.
     *
     * @param typing  true while the text is in an input field (links stay plain there)
     * @param copyBmp the copy icon of the message (drawn by the holder; not placed in the text)
     */
    public static void handlerEmojiText(TextView view, String content, boolean typing, Bitmap copyBmp, boolean isSelf) {
        SpannableStringBuilder sb = new SpannableStringBuilder(content == null ? "" : content);
        if (!typing) {
            Linkify.addLinks(sb, Linkify.WEB_URLS);
        }
        show(view, sb, typing);
    }

    /**
     * Shows a text given as HTML with its emoji and links.
     */
    public static void handlerHtml(TextView view, String content, boolean typing, Bitmap copyBmp, boolean isSelf) {
        Spanned html = Html.fromHtml(content == null ? "" : content, Html.FROM_HTML_MODE_COMPACT);
        show(view, new SpannableStringBuilder(html), typing);
    }

    private static void show(TextView view, SpannableStringBuilder sb, boolean typing) {
        Map<String, Bitmap> faces = loadFaceFiles();
        int size = (int) (view.getTextSize() * 1.2f);
        Matcher m = EMOJI.matcher(sb);
        while (m.find()) {
            Bitmap bmp = faces.get(m.group());
            if (bmp != null) {
                Bitmap scaled = Bitmap.createScaledBitmap(bmp, size, size, true);
                sb.setSpan(new ImageSpan(view.getContext(), scaled), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!typing) {
            // Links go to the chat screen ("open_link_action") instead of leaving the app.
            for (URLSpan span : sb.getSpans(0, sb.length(), URLSpan.class)) {
                final String url = span.getURL();
                int start = sb.getSpanStart(span);
                int end = sb.getSpanEnd(span);
                sb.removeSpan(span);
                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent("open_link_action");
                        intent.putExtra("link", url);
                        intent.setPackage(widget.getContext().getPackageName());
                        widget.getContext().sendBroadcast(intent);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        view.setText(sb);
    }
}
