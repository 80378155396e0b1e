/*
 * Robolectric tests drive MainActivity on a 400 by 780 dp screen against the Backend rule, and
 * read the rule's store to confirm what the app saved. Most tests start through
 * AppStartTest.laterStart and then poll with waitFor, because replies, animations and popups only
 * settle on later looper turns. Robolectric records the activities and services the app asks to
 * start without launching them, so the tests take the queued intents with nextStarted, started or
 * startCommands and build the next screen or deliver the service start themselves. The static
 * helpers mineTab, started, startCommands and openedByPush are also called from other test
 * classes.
 */
package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.laterStart;
import static cn.com.wellevia.AppStartTest.shows;
import static cn.com.wellevia.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import cn.com.wellevia.api.bean.event.NetWorkChangeEvent;
import cn.com.wellevia.databinding.FragmentMineBinding;
import cn.com.wellevia.utils.QwkProtocol;
import cn.jpush.android.api.JPushInterface;
import cn.com.wellevia.framework.service.AdvertisingService;
import cn.com.wellevia.module.adversiting.activity.DialogActivity;
import cn.com.wellevia.module.im.ImActivity;
import cn.com.wellevia.module.mine.ui.activity.MessageActivity;
import cn.com.wellevia.module.mine.ui.fragment.MineFragment;
import cn.com.wellevia.ui.MainActivity;
import cn.com.wellevia.window.SignatureWindow;

/** The main screen on a phone-size screen, signed in as the stand-in's 小红 unless a test says otherwise. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class MainScreenTest {
    /**
     * A fresh Backend per test; tests hand it to laterStart and query its store afterwards, so
     * rows from one test never reach another.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theTabBarShowsFourEntriesAndEachOpensItsTab() throws Exception {
        // laterStart's result yields the running MainActivity through get(); every later lookup
        // and click goes to that one instance.
        MainActivity activity = laterStart(backend).get();
        View screen = activity.getWindow().getDecorView();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The three arrays run in parallel: index i names the tab entry, its Lottie icon and its
        // word, and i is also the pager page that entry must select.
        int[] entries = {R.id.ln_one, R.id.ln_two, R.id.ln_three, R.id.ln_four};
        int[] icons = {R.id.lottie_one, R.id.lottie_two, R.id.lottie_three, R.id.lottie_four};
        String[] words = {"首页", "学习", "社区", "我的"};
        // Waits for the last icon's composition and for the emoji map to hold an entry, so the
        // screenshot taken next shows a fully loaded bar.
        waitFor("the tab icons", () -> ((LottieAnimationView) activity.findViewById(R.id.lottie_four)).getComposition() != null);
        waitFor("the comment emojis", () -> MainActivity.Companion.getEmojsMap().containsKey("[微笑]"));
        AppStartTest.savePng(activity, null, new File("target/main-screen.png"));
        // Going from the last entry down means each click after the first selects a page other
        // than the one the previous click chose, so a click that did nothing would fail the page
        // check.
        for (int i = entries.length - 1; i >= 0; i--) {
            View entry = activity.findViewById(entries[i]);
            int[] at = new int[2];
            entry.getLocationInWindow(at);
            // The entry must show its word, have a width, end within the window and start at or
            // below the pager's bottom edge, which places the bar under the pager and fully on
            // screen.
            assertTrue(words[i], shows(entry, words[i]) && entry.getWidth() > 0 && at[1] + entry.getHeight() <= screen.getHeight() && at[1] >= pager.getBottom());
            entry.performClick();
            assertEquals(i, pager.getCurrentItem());
            LottieAnimationView icon = activity.findViewById(icons[i]);
            // A tapped icon passes if it is still animating or has already reached progress 1, so
            // the check holds whether or not the animation has finished by this point.
            assertTrue(words[i], icon.isAnimating() || icon.getProgress() == 1f);
        }
    }

    @Test
    public void badgesShowTheUnreadCountsAndClearWhenRead() throws Exception {
        MainActivity activity = laterStart(backend).get();
        View badge = activity.findViewById(R.id.tv_num);
        // The community badge is expected to read 1 once the unread counts arrive; tapping the
        // third entry must hide it at once, without another wait.
        waitFor("the community badge", () -> shows(badge, "1"));
        activity.findViewById(R.id.ln_three).performClick();
        assertEquals(View.GONE, badge.getVisibility());

        activity.findViewById(R.id.ln_four).performClick();
        // mineTab finds the fragment only after the fourth entry was tapped and the tab exists;
        // otherwise its findFirst().get() throws.
        FragmentMineBinding mine = mineTab(activity);
        waitFor("the message badge", () -> mine.ivMsg.isShown());
        mine.ivNews.performClick();
        assertEquals(View.GONE, mine.ivMsg.getVisibility());
        // The message icon only records an intent; building MessageActivity from it is what lets
        // that screen load and mark the messages read.
        Intent messages = AppStartTest.nextStarted();
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        Robolectric.buildActivity(MessageActivity.class, messages).setup();
        // Done once no message row for user 1002 is left with hasRead false, that is, the filtered
        // list is empty.
        waitFor("the messages read", () -> backend.store.filter("messages", row -> row.get("userId").getAsLong() == 1002
                && !row.get("hasRead").getAsBoolean()).size() == 0);
    }

    @Test
    public void theFirstStartOfTheDayChecksInAndShowsTheCheckInWindow() throws Exception {
        MainActivity activity = laterStart(backend).get();
        // The check-in window arrives as a popup after the start's requests complete, so the test
        // polls for it before reading its content.
        waitFor("the check-in window", () -> AppStartTest.latestPopup() instanceof SignatureWindow);
        PopupWindow window = AppStartTest.latestPopup();
        View card = window.getContentView();
        // The card must show its heading and the day count text; a close tap on iv_cacel must
        // leave the window no longer showing.
        assertTrue(shows(card, "每日打卡") && shows(card, "今天是我战斗的第3天"));
        card.findViewById(R.id.iv_cacel).performClick();
        assertTrue(!window.isShowing());

        AppStartTest.startAgain();
        String today = LocalDate.now().toString();
        // The second start on the same day must leave exactly one check-in row dated today; a
        // count of 2 would mean a duplicate check-in was recorded.
        waitFor("the second start's check-in", () -> backend.store.filter("checkIns", row -> row.get("date").getAsString().equals(today)).size() == 1);
        // Two seconds of main-looper time give a second window the chance to appear; the latest
        // popup still being the first window shows none did.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(AppStartTest.latestPopup() == window);
    }

    @Test
    public void aNewerVersionIsOfferedOnceADayAndDownloaded() throws Exception {
        MainActivity activity = laterStart(backend).get();
        // Polls until the latest dialog is an AlertDialog that is showing, since the version check
        // completes asynchronously.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "发现新版本 2.11.0"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The download lands in the external cache directory when one exists, otherwise the
        // internal cache directory, under the name qwk.apk.
        File apk = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "qwk.apk");
        // Complete when the file reaches 22 bytes; a missing file has length 0, so waiting covers
        // the time before it is created.
        waitFor("the downloaded apk", () -> apk.length() == 22);

        AppStartTest.startAgain();
        // After a same-day restart and two seconds of looper time, the latest dialog must still be
        // the first one, so no second offer was shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    /** The mine tab's binding. */
    static FragmentMineBinding mineTab(MainActivity activity) {
        // Takes the first MineFragment among the activity's fragments and returns the data binding
        // of its root view; with no such fragment get() throws NoSuchElementException.
        return androidx.databinding.DataBindingUtil.findBinding(activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MineFragment).findFirst().get().getView());
    }

    /** The next started activity of the given class, waited for. */
    static Intent started(Class<?> activity) throws InterruptedException {
        Intent[] intent = {null};
        // Each poll takes one queued intent and keeps it in the one-element array the lambda may
        // write to; intents for other classes are consumed and dropped until one for the wanted
        // class comes up, which is then returned.
        waitFor(activity.getSimpleName(), () -> (intent[0] = AppStartTest.nextStarted()) != null && intent[0].getComponent().getClassName().equals(activity.getName()));
        return intent[0];
    }

    @Test
    public void theAdvertDialogAndThenTheConsultWindowShowFromTheAdvertConfig() throws Exception {
        MainActivity activity = laterStart(backend).get();
        activity.findViewById(R.id.ln_four).performClick();
        FragmentMineBinding mine = mineTab(activity);
        // Refreshes the mine tab; the test then expects the app to ask for AdvertisingService to
        // start.
        mine.load.autoRefresh();
        // The service is only created here; its start commands come through startCommands, which
        // passes it each start the app requested.
        org.robolectric.android.controller.ServiceController<AdvertisingService> service = Robolectric.buildService(AdvertisingService.class).create();
        // Passes once at least one start request for the service has been delivered.
        waitFor("the advert service", () -> startCommands(service) > 0);

        Intent[] dialog = {null};
        // startCommands(...) >= 0 is always true; it is there so every poll also delivers any new
        // start requests to the service while waiting for the dialog intent.
        waitFor("the advert dialog", () -> startCommands(service) >= 0 && (dialog[0] = AppStartTest.nextStarted()) != null && dialog[0].getComponent().getClassName().equals(DialogActivity.class.getName()));
        org.robolectric.android.controller.ActivityController<DialogActivity> advert = Robolectric.buildActivity(DialogActivity.class, dialog[0]).setup();
        View panel = advert.get().getWindow().getDecorView();
        waitFor("the advert's options", () -> shows(panel, "想学画画？") && shows(panel, "课程怎么选？"));
        ((RecyclerView) advert.get().findViewById(R.id.msgList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(advert.get().isFinishing());
        advert.pause().stop().destroy();
        assertEquals("课程怎么选？", started(ImActivity.class).getStringExtra("greeting"));

        View consult = activity.findViewById(R.id.adversitinsContainer);
        // As at the dialog wait, the always-true startCommands call keeps delivering service
        // starts while the consult window is awaited.
        waitFor("the consult window", () -> startCommands(service) >= 0 && consult.isShown() && shows(consult, "在线咨询") && shows(consult, "课程顾问一对一解答"));
        consult.performClick();
        started(ImActivity.class);
        // After the consult window is tapped and the IM screen starts, the window must be gone.
        assertEquals(View.GONE, consult.getVisibility());
    }

    @Test
    public void theAdvertDialogShowsWithoutAConsultPhaseAndAgainWhenTheServiceStartsAgain() throws Exception {
        laterStart(backend);
        // Sets the schedule directly: enabled, three times, interval of one; with vipNoSchool null
        // the service has no second phase.
        AdvertisingService.noVipNoSchool = new com.google.gson.Gson().fromJson("{\"enable\":true,\"times\":3,\"interval\":[1,1]}", cn.com.wellevia.api.bean.AdvConfig.NoVipNoSchool.class);
        AdvertisingService.vipNoSchool = null; // no consult phase
        // The service is built with an empty intent and driven by explicit start commands with
        // start ids 1 and 2.
        org.robolectric.android.controller.ServiceController<AdvertisingService> service = Robolectric.buildService(AdvertisingService.class, new Intent()).create();
        service.startCommand(0, 1);
        started(DialogActivity.class);
        AdvertisingService.isOpen = false; // the dialog closed
        service.startCommand(0, 2); // a new advert config starts it again
        // The test expects three dialogs in all, one after start 1 and two after start 2; each one
        // counts as closed before the next is awaited.
        for (int pop = 0; pop < 2; pop++) {
            started(DialogActivity.class);
            AdvertisingService.isOpen = false;
        }
        // The test ends when the service has cleared its static schedule field.
        waitFor("the schedule's end", () -> AdvertisingService.noVipNoSchool == null);
    }

    /** Each start of the advert service that the app asked for reaches the one service, as the system does; how many. */
    static int startCommands(org.robolectric.android.controller.ServiceController<AdvertisingService> service) {
        int count = 0;
        // Drains every service start the application recorded; only those naming
        // AdvertisingService are delivered, each with the next start id, and the number delivered
        // is returned, 0 when none were queued.
        for (Intent start; (start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (start.getComponent() != null && start.getComponent().getClassName().equals(AdvertisingService.class.getName())) {
                service.withIntent(start).startCommand(0, ++count);
            }
        }
        return count;
    }

    @Test
    public void aVisitorIsOfferedTheAdvertDialogAtTheStart() throws Exception {
        // Storage permissions are granted before the visitor's start, and the advert dialog is
        // then expected with isOne set to one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppStartTest.startAgain();
        Intent advert = started(DialogActivity.class);
        assertEquals("one", advert.getStringExtra("isOne"));
    }

    @Test
    public void anOpenedPushNotificationOpensItsPage() throws Exception {
        laterStart(backend);
        openedByPush("mqingwk://mine/aboutUs");
        started(cn.com.wellevia.module.mine.ui.activity.AboutUsActivity.class);
    }

    /** A push's link opened at a later start: the launcher and the main screen that handle it. */
    static void openedByPush(String url) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sends the push library's receive broadcast with the notification-opened action and the
        // link wrapped as the url field of a JSON extra.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ACTION, JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"" + url + "\"}"));
        // The broadcast is expected to start the launcher, which in turn is expected to start
        // MainActivity; each is built from its recorded intent in that order.
        Robolectric.buildActivity(cn.com.wellevia.ui.LauncherActivity.class, started(cn.com.wellevia.ui.LauncherActivity.class)).setup();
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
    }

    @Test
    public void eachAppLinkOpensItsScreen() throws Exception {
        MainActivity activity = laterStart(backend).get();
        String[][] links = {
                {"mqingwk://user/login", "module.login.LoginActivity"},
                {"mqingwk://course/list?tags=1", "module.common.ui.activity.SelfCourseActivity"},
                {"mqingwk://course/detail?id=2", "player.ui.PlayerActivity"},
                {"mqingwk://article/detail?id=1", "module.common.ui.activity.WebActivity"},
                {"mqingwk://article", "module.common.ui.activity.ArticleActivity"},
                {"mqingwk://social/user?id=1001", "module.mine.ui.activity.UserInfoActivity"},
                {"mqingwk://order/detail?id=1", "module.common.ui.activity.WebActivity"},
                {"mqingwk://devil-class/list", "module.head.ui.activity.DevilActivity"},
                {"mqingwk://learnSpace/info/detail", "module.learnspace.ui.activity.StudyDetailActivity"},
                {"mqingwk://dynamic/work/detail?workId=301&resType=1", "module.dynamics.ui.activity.QuestionInfoActivity"},
                {"mqingwk://dynamic/rang/detail?type=1&name=%E7%83%AD%E9%97%A8", "module.dynamics.ui.activity.RangDetailActivity"},
                {"mqingwk://mine/userInfo", "module.mine.ui.activity.UserInfoActivity"},
                {"mqingwk://mine/selfCourse", "module.mine.ui.activity.MyCourseActivity"},
                {"mqingwk://mine/work", "module.mine.work.WorkActivity"},
                {"mqingwk://mine/homework", "module.mine.ui.activity.MyHomeWorkActivity"},
                {"mqingwk://mine/courseCache", "module.mine.ui.activity.CacheManagerActivity"},
                {"mqingwk://mine/collection", "module.mine.collection.ui.activity.MyCollectActivity"},
                {"mqingwk://mine/coupon", "module.mine.coupons.ui.activity.MyCouponsActivity"},
                {"mqingwk://mine/learnTrail", "module.mine.ui.activity.VideoFootPrintActivity"},
                {"mqingwk://mine/aboutUs", "module.mine.ui.activity.AboutUsActivity"},
                {"mqingwk://common/freeCourse", "module.common.ui.activity.FreeCourseActivity"},
                {"mqingwk://mine/setting", "module.mine.ui.activity.SettingActivity"},
                {"mqingwk://consult/openMeiqia", "module.im.ImActivity"},
                {"mqingwk://common/note", "module.mine.ui.activity.MyNoteActivity"},
                {"mqingwk://common/groupRank", "module.dynamics.ui.activity.RangKingDetailActivity"},
                {"mqingwk://homework/conversation", "module.im.ImActivity"},
                {"mqingwk://noTitleWeb?url=http%3A%2F%2Ftest-rt.lesson-app.example%2Fh5", "module.common.ui.activity.WebActivity"},
        };
        List<String> wrong = new ArrayList<>();
        for (String[] link : links) {
            // Empties the queue of started activities so the intent read after handleUrl belongs
            // to this link only.
            while (AppStartTest.nextStarted() != null) { }
            try {
                // A link that throws is recorded and skipped, so every link is tried and all
                // failures appear together in the final assertion message.
                QwkProtocol.Companion.handleUrl(activity, link[0], false, "null", false);
            } catch (RuntimeException e) {
                wrong.add(link[0] + " threw " + e);
                continue;
            }
            Intent opened = AppStartTest.nextStarted();
            // A link passes only if it started something, the class equals the package prefix plus
            // the expected name, and the package manager resolves the intent, so the activity is
            // declared in the manifest.
            if (opened == null || !opened.getComponent().getClassName().equals("cn.com.wellevia." + link[1])
                    || activity.getPackageManager().resolveActivity(opened, 0) == null) {
                wrong.add(link[0] + " opened " + opened);
            }
        }
        assertTrue(wrong.toString(), wrong.isEmpty());
    }

    @Test
    public void aLinkToAnAccountPageAsksAVisitorToSignIn() throws Exception {
        RuntimeEnvironment.getApplication();
        // startAgain gives a signed-out start here; an account link then has to open the login
        // screen instead of the works page.
        MainActivity activity = AppStartTest.startAgain().get();
        QwkProtocol.Companion.handleUrl(activity, "mqingwk://mine/work", false, "null", false);
        assertEquals("cn.com.wellevia.module.login.LoginActivity", AppStartTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNetworkChangeIsHandedOnToTheScreensThatReconnect() throws Exception {
        laterStart(backend);
        // Registers a subscriber of its own on the default EventBus; the finally block unregisters
        // it so the process-wide bus does not keep it for later tests.
        NetworkSubscriber player = new NetworkSubscriber();
        org.greenrobot.eventbus.EventBus.getDefault().register(player);
        try {
            // The connectivity broadcast is expected to reach a receiver that posts a
            // NetWorkChangeEvent on the default bus.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            waitFor("the network change event", () -> !player.events.isEmpty());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(player);
        }
    }

    /** Subscribes as the player screens do. */
    public static class NetworkSubscriber {
        /**
         * Collects every event delivered; the test only needs it to become non-empty.
         */
        final List<NetWorkChangeEvent> events = new ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void netWorkChange(NetWorkChangeEvent event) {
            events.add(event);
        }
    }
}
