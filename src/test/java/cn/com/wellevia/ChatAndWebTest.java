/*
 * Robolectric tests of the customer-service chat in ImActivity, the WebActivity pages with their
 * JavaScript bridge, and BigImageActivity, on a 400 by 780 dp screen against the Backend rule.
 * Chat tests reach the app through AppStartTest.laterStart or startAgain and open ImActivity from
 * the intent the floating icon started. They play the agent by inserting rows into the backend's
 * imMessages table and check what the app sent by searching that table. Web tests open the orders
 * page from the mine tab; because Robolectric's WebView runs no page engine, pageLoads fetches
 * each page over HTTP and calls the WebView's clients itself. Helpers from the other test classes
 * are reused throughout.
 */
package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.shows;
import static cn.com.wellevia.AppStartTest.waitFor;
import static cn.com.wellevia.MainScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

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
import cn.com.wellevia.databinding.FragmentMineBinding;
import cn.com.wellevia.framework.base.BaseActivity;
import cn.com.wellevia.module.common.ui.activity.BigImageActivity;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.common.widget.QwkBridge;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.module.im.ImActivity;
import cn.com.wellevia.ui.MainActivity;

import com.norrivio.baselib.api.WebUrl;
import com.tencent.qcloud.modules.chat.ChatLayout;

/** The customer-service chat, the web pages with their bridge and the image viewer, on a phone-size screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class ChatAndWebTest {
    /**
     * Each test's server; chat rows, conversations, uploads and users are read and changed
     * directly in its store.
     */
    @Rule
    public Backend backend = new Backend();

    /** The floating chat icon of the screen, once it shows. */
    static View chatIcon(BaseActivity activity) throws Exception {
        // BaseActivity keeps the floating icon in its private suspendView field, which is read
        // through reflection. The field is read again on every poll because the icon is created
        // after the screen is set up, and the method returns only once its msgContainer is on
        // screen. That container is what the tests click.
        java.lang.reflect.Field field = BaseActivity.class.getDeclaredField("suspendView");
        field.setAccessible(true);
        View[] icon = {null};
        waitFor("the floating chat icon", () -> {
            try {
                icon[0] = (View) field.get(activity);
            } catch (IllegalAccessException e) {
                // Field.get declares IllegalAccessException, which a BooleanSupplier cannot throw,
                // so it is rethrown unchecked.
                throw new AssertionError(e);
            }
            return icon[0] != null && icon[0].findViewById(R.id.msgContainer).isShown();
        });
        return icon[0].findViewById(R.id.msgContainer);
    }

    /** 小红, who has bought nothing, opens the chat from the floating icon: the chat once the service has answered. */
    ActivityController<ImActivity> chatFromTheFloatingIcon() throws Exception {
        // The change goes into the backend before the sign-in, so the account is loaded with vip
        // false.
        backend.store.byId("users", 1002).addProperty("vip", false);
        MainActivity main = AppStartTest.laterStart(backend).get();
        View icon = chatIcon(main);
        // The icon's badge shows one unread message from the backend's data.
        assertTrue(shows(icon, "1"));
        icon.performClick();
        // Clicking the icon only starts an intent; the chat is built from it, so the Activity
        // under test is the one the app asked for.
        ActivityController<ImActivity> chat = Robolectric.buildActivity(ImActivity.class, started(ImActivity.class)).setup();
        ChatLayout layout = chat.get().binding.chatLayout;
        // The agent's name appears in the title bar only after the service has answered, and every
        // chat test waits for it before acting.
        waitFor("the agent's name", () -> "课程顾问小王".contentEquals(layout.getTitleBar().getMiddleTitle().getText()));
        return chat;
    }

    static JsonObject openConversation(Backend backend) {
        // The first conversation whose status is "open"; tests change this status to steer what
        // the chat is allowed to do.
        return backend.store.find("imConversations", c -> "open".equals(c.get("status").getAsString()));
    }

    /** The agent of the open conversation answers from the service's console. */
    JsonObject agentSends(int type, String content) {
        // Builds a message row the way the service's console would write it: fromType 3, the given
        // type and content, record true and read false. The row that insert returns is the one
        // tests later watch, for example for its read flag to turn true.
        JsonObject reply = new JsonObject();
        reply.add("conversationId", openConversation(backend).get("id"));
        reply.addProperty("fromType", 3);
        reply.addProperty("type", type);
        reply.addProperty("content", content);
        reply.addProperty("record", true);
        reply.addProperty("read", false);
        reply.addProperty("sendAt", "2026-12-17 09:00:00");
        // The chat shows this row only when it next fetches from the backend, which is why callers
        // wait for it to appear.
        return backend.store.insert("imMessages", reply);
    }

    @Test
    public void aPictureIsUploadedToQiniuAndSent() throws Exception {
        // Granting storage permissions first keeps the picker from being held up by a permission
        // request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ImActivity> chat = chatFromTheFloatingIcon();
        ChatLayout layout = chat.get().binding.chatLayout;
        java.io.File picture = new java.io.File(chat.get().getCacheDir(), "drawing.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888);
        // A 60 by 40 picture filled with one colour; its width is checked again after the round
        // trip through the server.
        bitmap.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        layout.getInputLayout().findViewById(R.id.chat_photo_btn).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult[] picker = {null};
        // The photo button starts the picker for a result, which this pops from the chat
        // activity's queue.
        waitFor("the picture picker", () -> (picker[0] = shadowOf(chat.get()).getNextStartedActivityForResult()) != null);
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, picker[0].intent.getAction());
        // Answers that same request with the file's Uri, as a document picker would.
        shadowOf(chat.get()).receiveResult(picker[0].intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));

        JsonObject[] sent = {null};
        // The app's picture message is stored with type 4 and fromType 2, and its content is JSON
        // whose imgUrl holds the uploaded address.
        waitFor("the picture sent", () -> (sent[0] = backend.store.find("imMessages", m -> m.get("type").getAsInt() == 4 && m.get("fromType").getAsInt() == 2)) != null);
        String url = new org.json.JSONObject(sent[0].get("content").getAsString()).getString("imgUrl");
        // The upload row whose key the URL ends with, under the static/upload path.
        JsonObject upload = backend.store.find("uploads", u -> url.endsWith("/static/upload/" + u.get("key").getAsString()));
        assertTrue(url, upload != null && url.startsWith("http://test-rt.lesson-app.example/"));
        // Fetches the served bytes and decodes them; a width of 60 shows that the picture itself
        // was stored, not just a row for it.
        byte[] served = new java.net.URL(url).openStream().readAllBytes();
        assertTrue(android.graphics.BitmapFactory.decodeByteArray(served, 0, served.length).getWidth() == 60);
    }

    @Test
    public void aVisitorChatsSignedOut() throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication();
        // No sign-in happens in this test, so the conversation is opened by a visitor.
        MainActivity main = AppStartTest.startAgain().get();
        chatIcon(main).performClick();
        ActivityController<ImActivity> chat = Robolectric.buildActivity(ImActivity.class, started(ImActivity.class)).setup();
        ChatLayout layout = chat.get().binding.chatLayout;
        waitFor("the agent's name", () -> "课程顾问小王".contentEquals(layout.getTitleBar().getMiddleTitle().getText()));
        JsonObject conversation = openConversation(backend);
        // The backend stores isLogin as a string here, so the check compares text.
        assertEquals("false", conversation.get("isLogin").getAsString());
        assertEquals("", conversation.get("clientIdentity").getAsString());
        layout.getInputLayout().getInputText().setText("你好");
        layout.getInputLayout().findViewById(R.id.chat_send_btn).performClick();
        // Matching the conversation id as well means the same text sent in another conversation
        // would not count.
        waitFor("the message sent", () -> backend.store.find("imMessages", m -> "你好".equals(m.get("content").getAsString())
                && m.get("conversationId").equals(conversation.get("id"))) != null);
    }

    @Test
    public void theServiceAsksForAContactAndOffersOptionsToChooseFrom() throws Exception {
        ActivityController<ImActivity> chat = chatFromTheFloatingIcon();
        RecyclerView list = chat.get().binding.chatLayout.getMessageLayout();
        JsonObject conversation = openConversation(backend);
        // A type 5 message is shown as a form with an input and a submit button.
        agentSends(5, "方便留个联系方式吗？");
        waitFor("the contact form", () -> shows(list, "方便留个联系方式吗？") && shows(list, "提交"));
        // The newest message is the adapter's last position, and its view holder holds the form.
        View form = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        android.widget.EditText number = form.findViewById(R.id.edt_input);
        // Five digits fail the app's phone check, so a toast is shown and nothing is sent.
        number.setText("12345");
        form.findViewById(R.id.btn_ok).performClick();
        waitFor("the number prompt", () -> "手机号码格式错误!".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        number.setText("13800000002");
        form.findViewById(R.id.btn_ok).performClick();
        waitFor("the contact saved", () -> "提交成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The accepted number is saved on the conversation row itself.
        assertEquals("13800000002", conversation.get("mobileNo").getAsString());

        // A type 3 message carries a question with a list of options as JSON in its content.
        agentSends(3, "{\"question\":\"您想学什么？\",\"options\":[{\"title\":\"素描\"},{\"title\":\"色彩\"}]}");
        waitFor("the options", () -> shows(list, "您想学什么？") && shows(list, "色彩"));
        AccountTest.tap(list, "色彩");
        waitFor("the option sent", () -> backend.store.find("imMessages", m -> "色彩".equals(m.get("content").getAsString())
                && !m.get("inputMsg").getAsBoolean()) != null);
        // After one option has been chosen, a second tap sends nothing: one second later the store
        // still holds no row with that text.
        AccountTest.tap(list, "素描");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(null, backend.store.find("imMessages", m -> "素描".equals(m.get("content").getAsString())));
    }

    @Test
    public void aTextThatCannotBeSentIsMarkedAndSentAgainWhenTapped() throws Exception {
        ActivityController<ImActivity> chat = chatFromTheFloatingIcon();
        ChatLayout layout = chat.get().binding.chatLayout;
        RecyclerView list = layout.getMessageLayout();
        JsonObject conversation = openConversation(backend);
        // Ending the conversation in the store makes the next send fail on the server side.
        conversation.addProperty("status", "ended");
        layout.getInputLayout().getInputText().setText("还在吗");
        layout.getInputLayout().findViewById(R.id.chat_send_btn).performClick();
        waitFor("the refusal", () -> "会话已结束".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The failed text stays in the list as the newest item, with its status icon shown.
        View failed = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.message_status_iv);
        assertTrue(failed.isShown());
        conversation.addProperty("status", "open");
        // Tapping the status icon sends the same text again, now that the conversation is open
        // again, and the icon is hidden once it is sent.
        failed.performClick();
        waitFor("the text sent again", () -> backend.store.find("imMessages", m -> "还在吗".equals(m.get("content").getAsString())) != null);
        assertFalse(failed.isShown());
    }

    @Test
    public void anImageTheServiceSendsOpensInTheImageViewer() throws Exception {
        ActivityController<ImActivity> chat = chatFromTheFloatingIcon();
        RecyclerView list = chat.get().binding.chatLayout.getMessageLayout();
        // The count before the image message, so its new row is expected at exactly this index.
        int before = list.getAdapter().getItemCount();
        agentSends(4, "{\"imgUrl\":\"http://test-rt.lesson-app.example/static/works/301-1.png\"}");
        waitFor("the image", () -> list.getAdapter().getItemCount() == before + 1 && list.findViewHolderForAdapterPosition(before) != null);
        View image = list.findViewHolderForAdapterPosition(before).itemView.findViewById(R.id.content_image_iv);
        // A width above zero shows the image view was laid out, not just added.
        assertTrue(image.isShown() && image.getWidth() > 0);
        image.performClick();
        // The viewer's intent carries the images as a serializable list; its single entry holds
        // the image's address.
        android.content.Intent viewer = started(BigImageActivity.class);
        BigImageActivity big = Robolectric.buildActivity(BigImageActivity.class, viewer).setup().get();
        // The page indicator reads "1/1" because the message holds one image.
        assertTrue(shows(big.getWindow().getDecorView(), "1/1"));
        androidx.viewpager.widget.ViewPager pager = big.findViewById(R.id.vp_im);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("http://test-rt.lesson-app.example/static/works/301-1.png",
                ((java.util.List<cn.com.wellevia.api.bean.AppImages>) viewer.getSerializableExtra("images")).get(0).getOriginal());
        // The first page's image has been laid out with a height.
        assertTrue(pager.getChildAt(0).findViewById(R.id.im).getHeight() > 0);
    }

    @Test
    public void aWorksImagesOpenInTheViewerAtTheOneTappedAndAreSwipedThrough() throws Exception {
        MainActivity activity = AppStartTest.laterStart(backend).get();
        // Opens a work through the app's own URL scheme, in the same way as its other in-app
        // links.
        cn.com.wellevia.utils.QwkProtocol.Companion.handleUrl(activity, "mqingwk://dynamic/work/detail?workId=304&resType=4", false, "null", false);
        android.app.Activity work = Robolectric.buildActivity(cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity.class,
                started(cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity.class)).setup().get();
        java.util.ArrayList<View> photos = new java.util.ArrayList<>();
        // The list is cleared and filled again on each poll, so it always reflects the current
        // views. The wait ends once there are three photos and the second has been laid out.
        waitFor("the work's three images", () -> {
            photos.clear();
            collect(work.getWindow().getDecorView(), R.id.iv_photo, photos);
            return photos.size() == 3 && photos.get(1).getHeight() > 0;
        });
        // Tapping the second photo opens the viewer at index 1, which the indicator shows as
        // "2/3".
        photos.get(1).performClick();
        BigImageActivity big = Robolectric.buildActivity(BigImageActivity.class, started(BigImageActivity.class)).setup().get();
        View viewer = big.getWindow().getDecorView();
        androidx.viewpager.widget.ViewPager pager = big.findViewById(R.id.vp_im);
        assertTrue(shows(viewer, "2/3") && pager.getCurrentItem() == 1);
        // Moving the pager to index 2 changes the indicator to "3/3".
        pager.setCurrentItem(2);
        waitFor("the third image", () -> shows(viewer, "3/3"));
    }

    /**
     * Depth-first search that adds every view with the id, starting with the view itself; unlike
     * findViewById, it does not stop at the first match.
     */
    static void collect(View view, int id, java.util.List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
    }

    @Test
    public void aCustomerChatsWithTheServiceFromTheFloatingIconAndEndsTheConversation() throws Exception {
        ActivityController<ImActivity> chat = chatFromTheFloatingIcon();
        ChatLayout layout = chat.get().binding.chatLayout;
        // The history of the open conversation, from the backend's earlier rows, is loaded into
        // the chat.
        waitFor("the earlier conversation", () -> shows(layout, "您好，色彩集训班每月1号开课") && shows(layout, "好的，谢谢"));
        JsonObject conversation = openConversation(backend);
        // A signed-in customer's conversation is stored with isLogin true.
        assertTrue(conversation.get("isLogin").getAsBoolean());

        layout.getInputLayout().getInputText().setText("我想报名集训班");
        layout.getInputLayout().findViewById(R.id.chat_send_btn).performClick();
        waitFor("the message sent", () -> backend.store.find("imMessages", m -> "我想报名集训班".equals(m.get("content").getAsString())) != null);
        assertTrue(shows(layout, "我想报名集训班"));

        JsonObject reply = agentSends(1, "好的，我来帮您报名");
        waitFor("the agent's reply", () -> shows(layout, "好的，我来帮您报名"));
        // Saves the chat screen as target/chat-screen.png; there is no popup to draw on top.
        AppStartTest.savePng(chat.get(), null, new java.io.File("target/chat-screen.png"));

        // Once the chat is paused, the agent's reply is expected to be marked read in the store.
        chat.pause();
        waitFor("the reply read", () -> reply.get("read").getAsBoolean());
        chat.resume();
        // The title bar's right title is the end-conversation button; it opens a dialog whose
        // button of the same text confirms.
        View end = layout.getTitleBar().getRightTitle();
        assertTrue(shows(end, "结束对话"));
        end.performClick();
        AccountTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "结束对话");
        waitFor("the conversation ended", () -> "ended".equals(conversation.get("status").getAsString()));
        // Ending the conversation both updates the store and finishes the chat.
        waitFor("the chat closed", chat.get()::isFinishing);
    }

    @Test
    public void anEmojiTypedInATextShowsAsItsFace() throws Exception {
        ChatLayout layout = chatFromTheFloatingIcon().get().binding.chatLayout;
        RecyclerView list = layout.getMessageLayout();
        // [smile] is emoji code written inside the text; it is sent as typed but shown as a
        // picture.
        layout.getInputLayout().getInputText().setText("[smile]谢谢");
        layout.getInputLayout().findViewById(R.id.chat_send_btn).performClick();
        waitFor("the emoji sent", () -> backend.store.find("imMessages", m -> "[smile]谢谢".equals(m.get("content").getAsString())) != null);
        android.widget.TextView text = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.msg_body_tv);
        android.text.Spanned shown = (android.text.Spanned) text.getText();
        // Exactly one ImageSpan shows the code was turned into one face and the rest stayed text.
        assertEquals(1, shown.getSpans(0, shown.length(), android.text.style.ImageSpan.class).length);
    }

    @Test
    public void olderMessagesLoadAPageAtATimeWhenTheListIsPulledDown() throws Exception {
        // Adds 12 copies of message 3 with their ids removed, so the store gives each copy a new
        // one. Their numbered contents make each copy's position in the list visible.
        for (int i = 1; i <= 12; i++) {
            JsonObject old = backend.store.byId("imMessages", 3).deepCopy();
            old.remove("id");
            old.addProperty("content", "第" + i + "条回复");
            backend.store.insert("imMessages", old);
        }
        RecyclerView list = chatFromTheFloatingIcon().get().binding.chatLayout.getMessageLayout();
        // The first load shows 10 items, the newest page, ending with the twelfth copy.
        waitFor("the newest page", () -> list.getAdapter().getItemCount() == 10 && shows(list, "第12条回复"));
        long at = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            // A downward drag made from 11 touch events 40 ms apart: action 0 is DOWN, 10 is UP
            // and the others are MOVE (2), moving the y position from 100 to 500 pixels at x 200.
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + i * 40, i == 0 ? 0 : i == 10 ? 1 : 2, 200, 100 + i * 40, 0));
        }
        // The pull loads 6 more items, 16 in all; a page shorter than 10 is the last one.
        waitFor("the page before, the last", () -> list.getAdapter().getItemCount() == 16);
        // The oldest row is at the top, and the first conversation's question shows only after the
        // list scrolls there.
        list.scrollToPosition(0);
        waitFor("the first conversation's question", () -> shows(list, "请问色彩课什么时候开课？"));
    }

    @Test
    public void theCoursePagesConsultEntryOpensTheChatFromThatCourse() throws Exception {
        AppStartTest.laterStart(backend);
        // CourseTest opens the player for course id 4 and returns its binding.
        cn.com.wellevia.databinding.ActivityPlayerBinding course = CourseTest.openCourse("id=4");
        waitFor("the consult entry", () -> shows(course.tvConsult, "咨询"));
        course.tvConsult.performClick();
        ActivityController<ImActivity> chat = Robolectric.buildActivity(ImActivity.class, started(ImActivity.class)).setup();
        waitFor("the agent's name", () -> "课程顾问小王".contentEquals(chat.get().binding.chatLayout.getTitleBar().getMiddleTitle().getText()));
        // The conversation records the course page it was opened from in sourceUrl.
        assertEquals("播放器-美院专题：构图", openConversation(backend).get("sourceUrl").getAsString());
    }

    @Test
    public void anOptionOfTheConsultWindowIsSentAsTheGreeting() throws Exception {
        AppStartTest.laterStart(backend);
        // openMQ takes the greeting text first and the source second, and the source is stored as
        // the conversation's sourceUrl.
        cn.com.wellevia.utils.MQUtil.openMQ("课程怎么选？", "选项弹出"); // what the advert dialog's option tapped does (MainScreenTest)
        ChatLayout layout = Robolectric.buildActivity(ImActivity.class, started(ImActivity.class)).setup().get().binding.chatLayout;
        // The greeting is sent as a message of its own once the chat opens.
        waitFor("the greeting sent", () -> backend.store.find("imMessages", m -> "课程怎么选？".equals(m.get("content").getAsString())) != null);
        assertTrue(shows(layout, "课程怎么选？"));
        assertEquals("选项弹出", openConversation(backend).get("sourceUrl").getAsString());
    }

    /** What the WebView's engine does with the page it was asked for (Robolectric's runs none): fetches it from the stand-in with its cookies, keeps it in its history, tells its progress and title, and that it finished. */
    static String pageLoads(WebView webView) throws Exception {
        // Fetches the last loaded URL with the same extra headers and the CookieManager's cookies
        // for that URL, as the engine would send them. Then it feeds the clients in the order a
        // real load does: history entry, progress 40, title, progress 100, onPageFinished. This is
        // why the progress bar shows and then hides. The title is the text between the title tags;
        // when the page has none, the pattern does not match and the whole HTML is used as the
        // title.
        String url = shadowOf(webView).getLastLoadedUrl();
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (shadowOf(webView).getLastAdditionalHttpHeaders() != null) shadowOf(webView).getLastAdditionalHttpHeaders().forEach(http::setRequestProperty);
        if (CookieManager.getInstance().getCookie(url) != null) http.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        // an error status's page is shown as well (the web host's 404)
        String html = new String((http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()).readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // Without this history entry, the WebView's back navigation would have no earlier page to
        // return to.
        shadowOf(webView).pushEntryToHistory(url);
        webView.getWebChromeClient().onProgressChanged(webView, 40);
        webView.getWebChromeClient().onReceivedTitle(webView, html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        webView.getWebChromeClient().onProgressChanged(webView, 100);
        webView.getWebViewClient().onPageFinished(webView, url);
        return html;
    }

    /** A web page of the mine tab, 我的订单, opened by 小红. */
    WebActivity ordersPage() throws Exception {
        // ln_four selects the mine tab; the account's name must be loaded before the orders row
        // leads to the signed-in user's orders.
        MainActivity main = AppStartTest.laterStart(backend).get();
        main.findViewById(R.id.ln_four).performClick();
        FragmentMineBinding mine = MainScreenTest.mineTab(main);
        waitFor("the mine tab's account", () -> shows(mine.getRoot(), "小红"));
        mine.rlOrder.performClick();
        // The orders row only starts an intent, so the WebActivity is built from it.
        return Robolectric.buildActivity(WebActivity.class, started(WebActivity.class)).setup().get();
    }

    @Test
    public void aWebPageShowsItsTitleAndProgressAndGoesBackThroughItsHistory() throws Exception {
        WebActivity web = ordersPage();
        WebView webView = AccountTest.webViewIn(web.getWindow().getDecorView());
        // The page is loaded with an X-App-Platform header and with cookies holding the platform
        // and a QWK_SESSION value, which is how the web host knows the user.
        assertEquals(WebUrl.INSTANCE.getUserOrder(), shadowOf(webView).getLastLoadedUrl());
        assertEquals("ANDROID", shadowOf(webView).getLastAdditionalHttpHeaders().get("X-App-Platform"));
        String cookies = CookieManager.getInstance().getCookie(WebUrl.INSTANCE.getUserOrder());
        assertTrue(cookies, cookies.contains("X-App-Platform=ANDROID") && cookies.contains("QWK_SESSION="));
        View progress = web.findViewById(R.id.pb_web);
        // Until the page reports its own title, the title bar shows the app's default title.
        assertTrue(shows(web.findViewById(R.id.app_com_top), "学画坊"));
        webView.getWebChromeClient().onProgressChanged(webView, 40);
        assertTrue(progress.isShown());

        String html = pageLoads(webView);
        assertTrue(shows(web.findViewById(R.id.app_com_top), "我的订单") && !progress.isShown());
        // the page's link, tapped: the WebView goes there itself
        String link = "http://mtest.eduportal.example" + html.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1");
        // false means the WebView loads the link itself, so the test then calls loadUrl the way
        // the engine would.
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(webView, link));
        webView.loadUrl(link);
        pageLoads(webView);
        // On the second page, the close button appears next to back.
        assertTrue(shows(web.findViewById(R.id.app_com_top), "订单详情") && web.findViewById(R.id.fr_close).isShown());

        // The first back press returns through history to the orders page; the second, with no
        // history left, finishes the activity.
        web.findViewById(R.id.iv_app_com_back).performClick();
        assertEquals(WebUrl.INSTANCE.getUserOrder(), webView.getOriginalUrl());
        web.findViewById(R.id.iv_app_com_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theOrderPagesShowHerPurchasesAndNoOneElses() throws Exception {
        WebActivity web = ordersPage();
        String html = pageLoads(AccountTest.webViewIn(web.getWindow().getDecorView()));
        // The listing shows only the signed-in user's two orders, each linking to its detail page
        // by id.
        assertTrue(html, html.contains("<a href=\"/order/detail?id=1\">色彩静物进阶 ¥699 已支付</a>")
                && html.contains("<a href=\"/order/detail?id=2\">速写人物集训班 ¥1999 已过期</a>") && !html.contains("美院专题"));
        // The app's order/detail link opens a new WebActivity for that order.
        cn.com.wellevia.utils.QwkProtocol.Companion.handleUrl(web, "mqingwk://order/detail?id=1", false, "null", false);
        WebActivity detail = Robolectric.buildActivity(WebActivity.class, started(WebActivity.class)).setup().get();
        html = pageLoads(AccountTest.webViewIn(detail.getWindow().getDecorView()));
        assertTrue(html, shows(detail.findViewById(R.id.app_com_top), "订单详情") && html.contains("色彩静物进阶 ¥699 已支付") && html.contains("有效期至 2027-06-30 23:59:59"));

        // 小明's order: the web host's 404
        cn.com.wellevia.utils.QwkProtocol.Companion.handleUrl(web, "mqingwk://order/detail?id=3", false, "null", false);
        WebActivity other = Robolectric.buildActivity(WebActivity.class, started(WebActivity.class)).setup().get();
        WebView page = AccountTest.webViewIn(other.getWindow().getDecorView());
        html = pageLoads(page);
        assertTrue(html, shows(other.findViewById(R.id.app_com_top), "订单不存在") && !html.contains("美院专题"));
        // A direct request with the same cookie confirms that the status is 404 and not just a
        // page that looks like one.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        http.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(shadowOf(page).getLastLoadedUrl()));
        assertEquals(404, http.getResponseCode());
    }

    @Test
    public void thePagesBridgeSharesClosesAndSignsOut() throws Exception {
        WebActivity web = ordersPage();
        WebView webView = AccountTest.webViewIn(web.getWindow().getDecorView());
        // The bridge object registered on the WebView as qwkBridge, called here the way page
        // script would call it.
        QwkBridge bridge = (QwkBridge) shadowOf(webView).getJavascriptInterface("qwkBridge");
        MineTabTest.weChatInstalled(web);
        // The share payload is JSON with title, desc, link and img; the image address starts with
        // two slashes and has no scheme.
        bridge.onShareUrl("{\"title\":\"我的订单\",\"desc\":\"色彩静物进阶\",\"link\":\"http://mtest.eduportal.example/user/center/order\",\"img\":\"//test-rt.lesson-app.example/static/w302.png\"}");
        waitFor("the share window", () -> AppStartTest.latestPopup() != null && AppStartTest.latestPopup().isShowing());
        CommunityTabTest.tapRow(AppStartTest.latestPopup().getContentView(), "微信好友");
        // A successful share shows a toast and is also recorded by the backend under check_in,
        // which MineTabTest.shared looks up.
        waitFor("the page shared and kept", () -> AccountTest.toasted("分享成功") && MineTabTest.shared(backend, "check_in"));
        AppStartTest.latestPopup().dismiss();
        // Sharing an image sends it inline as a data URI, with an empty platform.
        bridge.onShareImage("{\"imgData\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==\",\"platform\":\"\"}");
        waitFor("the image's share window", () -> AppStartTest.latestPopup() != null && AppStartTest.latestPopup().isShowing());
        AppStartTest.latestPopup().dismiss();
        // The title bar's right button opens the same share window.
        web.findViewById(R.id.tv_app_com_right).performClick();
        waitFor("the title bar's share window", () -> AppStartTest.latestPopup() != null && AppStartTest.latestPopup().isShowing());

        // "1" makes the WebView's parent stop intercepting touches, so the page can handle its own
        // swipes; "0" lets the parent intercept again.
        bridge.slideIntercept("1");
        assertTrue(shadowOf((android.view.ViewGroup) webView.getParent()).getDisallowInterceptTouchEvent());
        bridge.slideIntercept("0");
        assertFalse(shadowOf((android.view.ViewGroup) webView.getParent()).getDisallowInterceptTouchEvent());

        // onCloseCurrent finishes the page it is called from.
        bridge.onCloseCurrent();
        assertTrue(web.isFinishing());
        // A new page is opened on the same URL, because the first one has finished.
        WebActivity account = Robolectric.buildActivity(WebActivity.class, new android.content.Intent(web, WebActivity.class)
                .putExtra("web_url", WebUrl.INSTANCE.getUserOrder())).setup().get();
        ((QwkBridge) shadowOf(AccountTest.webViewIn(account.getWindow().getDecorView())).getJavascriptInterface("qwkBridge")).destroyAccount();
        // destroyAccount finishes the page and leaves the app needing a sign-in.
        assertTrue(account.isFinishing() && LoginManager.INSTANCE.needLogin());
    }

    @Test
    public void aLoadingHiddenAsSoonAsShownOrCancelledByBackLetsTheNextOneShow() throws Exception {
        MainActivity main = AppStartTest.laterStart(backend).get();
        // as a picture's save hides it at once: show posts its dialog, hide comes after it
        com.norrivio.baselib.util.LoadingDialog.INSTANCE.show(main);
        // hide runs before the looper does, so the dialog that show posted is still queued. The
        // idle that follows must leave it hidden.
        com.norrivio.baselib.util.LoadingDialog.INSTANCE.hide(main);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        com.norrivio.baselib.util.LoadingDialog.INSTANCE.show(main);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Cancelling the dialog is what the Back key does.
        ShadowDialog.getLatestDialog().cancel(); // Back
        // After a cancel, the next show must still put a dialog on screen.
        com.norrivio.baselib.util.LoadingDialog.INSTANCE.show(main);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPagesImageIsSavedToTheGalleryOnALongPressAndItsAppLinksOpenTheirScreens() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity web = ordersPage();
        WebView webView = AccountTest.webViewIn(web.getWindow().getDecorView());
        // Sets what the WebView reports under the pressed point: an image given as a data URI.
        shadowOf(webView).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        org.robolectric.shadows.ShadowContentResolver gallery = shadowOf(web.getContentResolver());
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        // Anything the app writes to this gallery Uri goes into the byte stream, so the saved file
        // can be decoded afterwards.
        gallery.registerOutputStream(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved); // the gallery's first picture
        // a long press on the page's image (Robolectric's WebView hands its long presses to no engine)
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        // The dialog's right button confirms the save.
        ShadowDialog.getLatestDialog().findViewById(com.norrivio.baselib.R.id.right).performClick();
        waitFor("the image saved", () -> AccountTest.toasted("保存成功！"));
        // The insert asks for the DCIM/ folder as its relative path in the gallery.
        assertEquals("DCIM/", gallery.getInsertStatements().get(0).getContentValues().getAsString(android.provider.MediaStore.MediaColumns.RELATIVE_PATH));
        // The saved bytes decode to an image 1 pixel wide, the same as the page's image.
        assertEquals(1, android.graphics.BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getWidth());

        // true means the app handles its own URL scheme instead of the WebView, and it starts
        // PlayerActivity with the course id taken from the query.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "mqingwk://course/detail?id=2"));
        assertEquals("2", started(cn.com.wellevia.player.ui.PlayerActivity.class).getStringExtra("id"));
    }

    @Test
    public void aClassPageShowsTheConsultWindow() throws Exception {
        MainActivity main = AppStartTest.laterStart(backend).get();
        // With the advert dialog's three showings used up, it does not cover the page under test.
        com.norrivio.baselib.util.SPUtils.put("pop_times", 3); // the advert dialog had its three times at earlier starts
        main.findViewById(R.id.ln_four).performClick();
        // autoRefresh reloads the mine tab's data before the service and the class page are
        // created.
        MainScreenTest.mineTab(main).load.autoRefresh();
        org.robolectric.android.controller.ServiceController<cn.com.wellevia.framework.service.AdvertisingService> service =
                Robolectric.buildService(cn.com.wellevia.framework.service.AdvertisingService.class).create();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, new android.content.Intent(main, WebActivity.class)
                .putExtra("web_url", WebUrl.INSTANCE.getClassDetail().replace("{id}", "3"))).setup().get();
        View consult = page.findViewById(R.id.adversitinsContainer);
        waitFor("the consult window", () -> MainScreenTest.startCommands(service) >= 0 && consult.isShown() && shows(consult, "在线咨询") && shows(consult, "课程顾问一对一解答"));
    }

    @Test
    public void aPagesFileInputGetsThePickedPictureItsVideoGoesFullScreenAndItsDownloadsToABrowser() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity web = ordersPage();
        WebView webView = AccountTest.webViewIn(web.getWindow().getDecorView());
        android.net.Uri[][] picked = {null};
        // the page's file input tapped: the engine asks the chrome client for a chooser
        assertTrue(webView.getWebChromeClient().onShowFileChooser(webView, uris -> picked[0] = uris, null));
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(web).getNextStartedActivityForResult();
        // The app asks through a system chooser, which the test answers with the file's Uri in its
        // result.
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.intent.getAction());
        java.io.File picture = new java.io.File(web.getCacheDir(), "page.png");
        // The three bytes are not an image; only the path that reaches the page is checked.
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(web).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        waitFor("the picture handed to the page", () -> picked[0] != null);
        assertEquals(picture.getPath(), picked[0][0].getPath());

        View video = new View(web);
        // A page's full-screen video hands its view to onShowCustomView. The app shows that view,
        // hides the WebView and turns the screen to landscape.
        webView.getWebChromeClient().onShowCustomView(video, null);
        assertTrue(video.isShown() && !webView.isShown());
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
        webView.getWebChromeClient().onHideCustomView();
        // Hiding the custom view brings the WebView back and detaches the video view.
        assertTrue(webView.isShown() && video.getParent() == null);

        // a download link of the page goes to a browser, and this device has none
        shadowOf(webView).getDownloadListener().onDownloadStart("http://test-rt.lesson-app.example/static/qwk-2.11.0.apk", "", "", "application/vnd.android.package-archive", 3);
        // The toast shows the download was passed on to a browser and that none could open it.
        assertTrue(AccountTest.toasted("链接错误或无浏览器"));
    }
}
