package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.shows;
import static cn.com.wellevia.AppStartTest.waitFor;
import static cn.com.wellevia.MainScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import cn.com.wellevia.framework.base.BaseActivity;
import cn.com.wellevia.module.im.ImActivity;
import cn.com.wellevia.ui.MainActivity;

import com.tencent.qcloud.modules.chat.ChatLayout;

/** The customer-service chat, the web pages with their bridge and the image viewer, on a phone-size screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class ChatAndWebTest {
    @Rule
    public Backend backend = new Backend();

    /** The floating chat icon of the screen, once it shows. */
    static View chatIcon(BaseActivity activity) throws Exception {
        java.lang.reflect.Field field = BaseActivity.class.getDeclaredField("suspendView");
        field.setAccessible(true);
        View[] icon = {null};
        waitFor("the floating chat icon", () -> {
            try {
                icon[0] = (View) field.get(activity);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            return icon[0] != null && icon[0].findViewById(R.id.msgContainer).isShown();
        });
        return icon[0].findViewById(R.id.msgContainer);
    }

    /** 小红, who has bought nothing, opens the chat from the floating icon: the chat once the service has answered. */
    ActivityController<ImActivity> chatFromTheFloatingIcon() throws Exception {
        backend.store.byId("users", 1002).addProperty("vip", false);
        MainActivity main = AppStartTest.laterStart(backend).get();
        View icon = chatIcon(main);
        assertTrue(shows(icon, "1"));
        icon.performClick();
        ActivityController<ImActivity> chat = Robolectric.buildActivity(ImActivity.class, started(ImActivity.class)).setup();
        ChatLayout layout = chat.get().binding.chatLayout;
        waitFor("the agent's name", () -> "课程顾问小王".contentEquals(layout.getTitleBar().getMiddleTitle().getText()));
        return chat;
    }

    static JsonObject openConversation(Backend backend) {
        return backend.store.find("imConversations", c -> "open".equals(c.get("status").getAsString()));
    }

    @Test
    public void aCustomerChatsWithTheServiceFromTheFloatingIconAndEndsTheConversation() throws Exception {
        ActivityController<ImActivity> chat = chatFromTheFloatingIcon();
        ChatLayout layout = chat.get().binding.chatLayout;
        waitFor("the earlier conversation", () -> shows(layout, "您好，色彩集训班每月1号开课") && shows(layout, "好的，谢谢"));
        JsonObject conversation = openConversation(backend);
        assertTrue(conversation.get("isLogin").getAsBoolean());

        layout.getInputLayout().getInputText().setText("我想报名集训班");
        layout.getInputLayout().findViewById(R.id.chat_send_btn).performClick();
        waitFor("the message sent", () -> backend.store.find("imMessages", m -> "我想报名集训班".equals(m.get("content").getAsString())) != null);
        assertTrue(shows(layout, "我想报名集训班"));

        // the agent answers from the service's console
        JsonObject reply = new JsonObject();
        reply.add("conversationId", conversation.get("id"));
        reply.addProperty("fromType", 1);
        reply.addProperty("type", 1);
        reply.addProperty("content", "好的，我来帮您报名");
        reply.addProperty("record", true);
        reply.addProperty("read", false);
        reply.addProperty("sendAt", "2026-12-17 09:00:00");
        backend.store.insert("imMessages", reply);
        waitFor("the agent's reply", () -> shows(layout, "好的，我来帮您报名"));

        chat.pause();
        waitFor("the reply read", () -> reply.get("read").getAsBoolean());
        chat.resume();
        View end = layout.getTitleBar().getRightTitle();
        assertTrue(shows(end, "结束对话"));
        end.performClick();
        AccountTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "结束对话");
        waitFor("the conversation ended", () -> "ended".equals(conversation.get("status").getAsString()));
        waitFor("the chat closed", chat.get()::isFinishing);
    }
}
