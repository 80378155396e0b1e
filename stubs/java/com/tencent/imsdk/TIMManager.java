// Stand-in for the Tencent IM SDK's TIMManager (com.tencent.imsdk; the served SDK's work is done by its native
// library, which can't load on the JVM, and its cloud can't be had): it keeps the signed-in IM user and the
// message listeners, and fetches the user's new messages from the IM cloud's stand-in (stubs/server, at CLOUD)
// for those listeners, on the main thread, as the SDK hands them on.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TIMManager {
    public static final int TIM_STATUS_LOGINED = 1;
    public static final int TIM_STATUS_LOGINING = 2;
    public static final int TIM_STATUS_LOGOUT = 3;
    /** The IM cloud's address; the hosts setting points it at this machine. */
    static final String CLOUD = "http://tim-cloud.example";

    private static final TIMManager instance = new TIMManager();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private TIMSdkConfig config;
    private volatile String loginUser = "";
    /** Counts the sign-ins: a poll ends when another sign-in or a sign-out follows its own. */
    private volatile int logins;

    public static TIMManager getInstance() {
        return instance;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        this.config = config;
        return true;
    }

    public boolean unInit() {
        config = null;
        loginUser = "";
        logins++;
        return true;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (config == null || identifier == null || identifier.isEmpty()) {
            callBack.onError(6013, "sdk not initialized or no user");
            return;
        }
        loginUser = identifier;
        int login = ++logins;
        Thread poll = new Thread(() -> poll(login, identifier, userSig), "TIMManager-poll");
        poll.setDaemon(true);
        poll.start();
        callBack.onSuccess();
    }

    /** While the user stays signed in: the messages after the last one seen, every half second. */
    private void poll(int login, String identifier, String userSig) {
        long after = -1;
        Handler main = new Handler(Looper.getMainLooper());
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        while (login == logins) {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(CLOUD + "/tim/messages?identifier=" + URLEncoder.encode(identifier, "UTF-8")
                        + "&userSig=" + URLEncoder.encode(userSig == null ? "" : userSig, "UTF-8") + "&after=" + after).openConnection();
                JSONObject data;
                try (InputStream in = http.getInputStream()) {
                    data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
                }
                JSONArray got = data.getJSONArray("messages");
                List<TIMMessage> msgs = new ArrayList<>();
                for (int i = 0; i < got.length(); i++) {
                    JSONObject m = got.getJSONObject(i);
                    TIMMessage msg = new TIMMessage();
                    msg.msgId = m.getString("id");
                    msg.timestamp = time.parse(m.getString("sendAt")).getTime() / 1000;
                    if (m.getInt("type") == 4) {
                        TIMImageElem image = new TIMImageElem();
                        image.setPath(m.getString("content"));
                        msg.addElement(image);
                    } else if (m.getInt("type") == 1) {
                        TIMTextElem text = new TIMTextElem();
                        text.setText(m.getString("content"));
                        msg.addElement(text);
                    } else {
                        // the chat server's other kinds (options, contact form, html) come as the app's own data
                        TIMCustomElem custom = new TIMCustomElem();
                        custom.setData(new JSONObject().put("type", m.getInt("type")).put("content", m.getString("content"))
                                .toString().getBytes(StandardCharsets.UTF_8));
                        msg.addElement(custom);
                    }
                    msgs.add(msg);
                }
                after = data.getLong("seq");
                if (!msgs.isEmpty()) {
                    main.post(() -> {
                        for (TIMMessageListener listener : listenersNow()) {
                            if (listener.onNewMessages(msgs)) break;
                        }
                    });
                }
                Thread.sleep(500);
            } catch (Exception e) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    private synchronized List<TIMMessageListener> listenersNow() {
        return new ArrayList<>(listeners);
    }

    public void logout(TIMCallBack callBack) {
        loginUser = "";
        logins++;
        if (callBack != null) callBack.onSuccess();
    }

    public int getLoginStatus() {
        return loginUser.isEmpty() ? TIM_STATUS_LOGOUT : TIM_STATUS_LOGINED;
    }

    public String getLoginUser() {
        return loginUser;
    }
}
