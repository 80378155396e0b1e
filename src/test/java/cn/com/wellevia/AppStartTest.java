/*
 * Starts the app under Robolectric as a phone's launcher would, against the Backend rule's server,
 * and covers the first-run consent popup and guide, SMS sign-in, later starts that go straight to
 * MainActivity, deep links, the cached remote config and refusing consent. The helpers share the
 * paused main Looper and Robolectric's shadow queues: waitFor advances that Looper while
 * background work runs, launch resolves the manifest's launcher, and nextStarted and latestPopup
 * read what the app started or showed. A later start is built in a fixed order: laterStart stores
 * consent, starts the SDKs, clears any account, signs in by SMS, then startAgain finishes leftover
 * screens and relaunches until MainActivity is started. Other test classes reuse these static
 * helpers.
 */
package cn.com.wellevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.framework.application.QwkApplication;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.module.login.api.LoginApi;
import cn.com.wellevia.ui.MainActivity;
import cn.com.wellevia.window.UseInfoWindow;

import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.util.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The app started as a phone starts it: the manifest's Application and its MAIN/LAUNCHER activity,
 * against the backend stand-in. The first start saves its first screen as target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {
    /**
     * A fresh Backend for each test; signInBySms reads the SMS code back out of its store, so the
     * same instance must be passed in.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Polls for up to 20 seconds of wall time. Each round first advances the paused main Looper by
     * 50 ms of virtual time, so posted and delayed messages run, then checks the condition on the
     * test thread, then sleeps 50 ms of real time so that network threads can make progress. A
     * condition that becomes true after the second round returns after about 100 ms; one that
     * never becomes true fails with an AssertionError that names what.
     */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // The condition is checked only after this idle step, so work the app posted just
            // before the call has run before the first check, and conditions may read views safely
            // from this thread.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The MAIN/LAUNCHER activity of the manifest, created, started and resumed. */
    static ActivityController<? extends Activity> launch() throws Exception {
        // With LazyApplication ON, this call is what creates the manifest's Application, so it
        // runs before the package manager is queried.
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the activity with the MAIN action and LAUNCHER category from the manifest, so
        // the test follows whichever activity the manifest names rather than a fixed class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, postCreate, resume and making it
        // visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        // Runs what the launcher posted during those callbacks, such as showing the consent popup
        // or starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The next activity the app started, or null. */
    static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so each
        // started activity is seen only once and polling callers consume intents in the order they
        // were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static PopupWindow latestPopup() {
        // The most recent PopupWindow shown anywhere in the application; it stays the latest even
        // after it is dismissed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Renders a screen to a PNG file. The bitmap takes the decor view's current size, so the
     * activity must already be laid out. A popup lives in its own window rather than under the
     * decor view, so its root view is drawn on top of the same canvas. Real pixels rely on the
     * class's NATIVE graphics mode.
     */
    static void savePng(Activity activity, PopupWindow popup, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (popup != null) {
            popup.getContentView().getRootView().draw(canvas);
        }
        // Creates the target folder when it is missing; FileOutputStream would otherwise fail.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void firstStartAsksForConsentThenShowsTheGuide() throws Exception {
        // Nothing has stored agreeInfo yet in this test's fresh preferences, so the launcher takes
        // its first-run path.
        Activity launcher = launch().get();
        waitFor("the consent window", () -> latestPopup() instanceof UseInfoWindow);
        PopupWindow consent = latestPopup();
        assertTrue(consent.isShowing());
        savePng(launcher, consent, new File("target/first-screen.png"));

        View content = consent.getContentView();
        // The checkbox is ticked before the agree button is tapped; the test depends on that
        // order.
        content.findViewById(R.id.check).performClick();
        content.findViewById(R.id.tv_agree).performClick();
        // A one-slot array lets the lambda keep the intent it pops, because nextStarted would not
        // return the same intent a second time.
        Intent[] guide = {null};
        // Intents for other activities started before the guide are popped and dropped until the
        // guide's intent comes up.
        waitFor("the first-run guide", () -> (guide[0] = nextStarted()) != null
                && guide[0].getComponent().getClassName().equals("cn.com.wellevia.ui.NewerGuideActivity"));
        assertTrue((Boolean) SPUtils.get("agreeInfo", false));

        // Robolectric does not start activities by itself, so the guide is built from the captured
        // intent.
        Activity newer = Robolectric.buildActivity(Class.forName(guide[0].getComponent().getClassName()).asSubclass(Activity.class), guide[0]).setup().get();
        // With no account yet, the guide's button leads to LoginActivity; after signInBySms the
        // same button leads to MainActivity.
        newer.findViewById(R.id.tv_learn).performClick();
        assertEquals("cn.com.wellevia.module.login.LoginActivity", nextStarted().getComponent().getClassName());
        signInBySms(backend, "13800000002");
        newer.findViewById(R.id.tv_learn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Signs in by SMS code through the login screen's own API calls, as a person with the phone does. */
    static void signInBySms(Backend backend, String mobileNo) throws Exception {
        // Set only by onSuccess; if the code request fails, the flag stays false and waitFor times
        // out.
        boolean[] sent = {false};
        LoginApi.getInstance().getCode(mobileNo, "", "", 4, new BaseResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                sent[0] = true;
            }
        });
        waitFor("the SMS code", () -> sent[0]);
        // The backend records each code it sends in its smsCodes table, and the code is read from
        // there by mobile number instead of being typed in.
        String code = backend.store.find("smsCodes", row -> row.get("mobileNo").getAsString().equals(mobileNo)).get("code").getAsString();
        org.json.JSONObject[] answer = {null};
        LoginApi.getInstance().loginOrRst(mobileNo, code, data -> answer[0] = data);
        waitFor("the sign-in", () -> answer[0] != null);
        // The sign-in answer must carry retCode 6.
        assertEquals(6, answer[0].optInt("retCode"));
        // nobodySignedIn sets this status to true when it clears the account, so false here marks
        // the fresh sign-in.
        LoginManager.INSTANCE.updateLoginStatus(false);
    }

    /**
     * Depth-first search for a TextView on screen whose text equals the given text exactly.
     * isShown requires the view and every ancestor to be visible and attached. contentEquals
     * compares characters only, so styled text still matches. A null view matches neither type
     * check and yields false, which lets callers pass a findViewById result directly.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A later start of a user who agreed before and signed in: the launcher goes straight to the main screen. */
    static ActivityController<MainActivity> laterStart(Backend backend) throws Exception {
        // Creates the lazy Application first, because SPUtils and the SDK setup need it.
        RuntimeEnvironment.getApplication();
        // consent was given at an earlier start, so the app's start set up its SDKs before the sign-in
        SPUtils.put("agreeInfo", true);
        // Starts the third-party SDKs, which a start with consent already stored does before any
        // sign-in.
        cn.com.wellevia.utils.ThirdSdk.initThirdSdk();
        nobodySignedIn();
        signInBySms(backend, "13800000002");
        // The sign-in is complete only once the account is loaded with the name the backend holds
        // for this number.
        waitFor("the signed-in account", () -> LoginManager.INSTANCE.getAccountInfo() != null && "小红".equals(LoginManager.INSTANCE.getAccountInfo().getName()));
        return startAgain();
    }

    /** Nobody signed in at this start: no account is loaded, whatever an earlier test signed in. */
    static void nobodySignedIn() throws Exception {
        // Works on LoginManager's static fields through reflection: loginStatus is set to true and
        // the account is cleared on the object held by the lazy loginInfo field. getValue creates
        // that object when it does not exist yet.
        java.lang.reflect.Field status = LoginManager.class.getDeclaredField("loginStatus");
        status.setAccessible(true);
        status.setBoolean(null, true);
        java.lang.reflect.Field info = LoginManager.class.getDeclaredField("loginInfo$delegate");
        info.setAccessible(true);
        Object loginInfo = ((kotlin.Lazy<?>) info.get(null)).getValue();
        // The (Object) cast passes null as a single argument; without it, invoke would treat null
        // as the whole argument array.
        loginInfo.getClass().getMethod("setAccountInfo", cn.com.wellevia.module.login.AccountInfoModel.class).invoke(loginInfo, (Object) null);
    }

    /** A start after the first: consent given and the guide seen, so the launcher opens the main screen. */
    static ActivityController<MainActivity> startAgain() throws Exception {
        // a new process: the screens an earlier test left open no longer hear the app's events
        while (com.norrivio.baselib.util.AppManager.getAppManager().activitysCount() > 0) {
            // Finishes screens one at a time until AppManager holds none. Each one is unregistered
            // from EventBus first, so it cannot react to events posted by the new start.
            Activity old = com.norrivio.baselib.util.AppManager.getAppManager().currentActivity();
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(old)) org.greenrobot.eventbus.EventBus.getDefault().unregister(old);
            com.norrivio.baselib.util.AppManager.getAppManager().finishActivity(old);
        }
        // Logs out of the IM SDK; the null argument means no callback is passed.
        com.tencent.imsdk.TIMManager.getInstance().logout(null);
        // login_status defaults to true when it is missing, so a missing value also clears the
        // account.
        if ((Boolean) SPUtils.get("login_status", true)) nobodySignedIn();
        SPUtils.put("agreeInfo", true);
        // Together with agreeInfo, this is the stored state the launcher reads to skip the consent
        // and the guide.
        SPUtils.put("open_times", 1);
        launch();
        Intent[] main = {null};
        // Pops every started intent and keeps the first one for MainActivity; intents for other
        // screens are dropped.
        waitFor("the main screen", () -> {
            Intent next = nextStarted();
            if (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) main[0] = next;
            return main[0] != null;
        });
        // Builds MainActivity from that intent, the way startAgain's callers expect to receive it.
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup();
    }

    @Test
    public void aLaterStartGoesStraightToTheMainScreenWithTheAccount() throws Exception {
        MainActivity activity = laterStart(backend).get();
        // Loading the account can finish after the main screen is up, so it is waited for again on
        // this screen.
        waitFor("小红's account", () -> LoginManager.INSTANCE.getAccountInfo() != null && "小红".equals(LoginManager.INSTANCE.getAccountInfo().getName()));
        View screen = activity.getWindow().getDecorView();
        waitFor("the home tab's courses", () -> shows(screen, "色彩静物进阶"));
        waitFor("the unread badge", () -> shows(screen.findViewById(R.id.tv_num), "1"));
        // A toast that the SDK setup can show must not have been shown on this start.
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
        androidx.viewpager.widget.ViewPager tabs = activity.findViewById(R.id.view_pager);
        // The pager holds 4 pages, so jumpToPage(3, 0, 0) selects the last one, index 3.
        assertEquals(4, tabs.getAdapter().getCount());
        activity.jumpToPage(3, 0, 0);
        assertEquals(3, tabs.getCurrentItem());
    }

    @Test
    public void eachTabShowsTheStandInsData() throws Exception {
        MainActivity activity = laterStart(backend).get();
        View screen = activity.getWindow().getDecorView();
        // Page 1 is the learning tab; its class name, check-in streak and coins come from the
        // backend's data for the signed-in user.
        activity.jumpToPage(1, 0, 0);
        waitFor("the learning tab's class", () -> shows(screen, "色彩集训班-1班"));
        waitFor("the class's check-in streak and coins", () -> "12".contentEquals(((TextView) screen.findViewById(R.id.tv_sign_count)).getText())
                && "126".contentEquals(((TextView) screen.findViewById(R.id.tv_coin)).getText()));
        activity.jumpToPage(2, 0, 0);
        waitFor("the community tab's newest recommended work", () -> shows(screen, "静物色彩"));
        activity.jumpToPage(3, 0, 0);
        // The mine tab's content is read through its data binding from MainScreenTest.
        View mine = MainScreenTest.mineTab(activity).getRoot();
        waitFor("the mine tab's account", () -> shows(mine, "小红") && "40".contentEquals(((TextView) mine.findViewById(R.id.tv_like_count)).getText()));
    }

    @Test
    public void aSignedOutStartOffersSignInWhereDataNeedsAnAccount() throws Exception {
        // Nobody signs in in this test, and startAgain clears any account, so every tab takes its
        // signed-out path.
        RuntimeEnvironment.getApplication();
        MainActivity activity = startAgain().get();
        View screen = activity.getWindow().getDecorView();
        waitFor("the home tab's courses", () -> shows(screen, "色彩静物进阶"));
        activity.jumpToPage(1, 0, 0);
        // Signed out, the learning tab shows a web introduction instead of class data.
        waitFor("the learning tab's introduction", () -> screen.findViewById(R.id.web).getVisibility() == View.VISIBLE);
        activity.jumpToPage(3, 0, 0);
        waitFor("the mine tab's sign-in entry", () -> shows(screen, "登录"));
        assertFalse(shows(screen, "色彩集训班-1班"));
    }

    @Test
    public void aDeepLinkOpensItsPage() throws Exception {
        ActivityController<MainActivity> main = laterStart(backend);
        // The link carries the real target URL-encoded in its target parameter. The app answers by
        // starting an intent whose position extra is 2, even though the inner link says
        // position=1.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mqingwk://open?target=" + URLEncoder.encode("mqingwk://main/dynamic?position=1", "UTF-8")));
        // newIntent delivers the link to the running MainActivity through onNewIntent, just as the
        // system does for an activity that is already open.
        main.newIntent(link);
        Intent[] opened = {null};
        waitFor("the page of the link", () -> (opened[0] = nextStarted()) != null && opened[0].getIntExtra("position", -1) == 2);
        // The intent the app started is handed back to the same MainActivity, which then switches
        // its pager.
        main.newIntent(opened[0]);
        // Two seconds of virtual time let any delayed page switch run before the current item is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) main.get().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void theRemoteConfigIsReadFromTheCacheWhenItsRequestFails() throws Exception {
        RuntimeEnvironment.getApplication();
        // The value is cleared first, so only the refresh can set it again.
        BaseConstant.searchWords = "";
        QwkApplication.Companion.refreshInit();
        waitFor("the remote config", () -> "素描,色彩,速写".equals(BaseConstant.searchWords));
        BaseConstant.searchWords = "";
        // Stopping the server makes the second request fail, so the same words can only come from
        // the cache the first refresh wrote. The two refreshes must run in this order.
        backend.stop();
        QwkApplication.Companion.refreshInit();
        waitFor("the cached remote config", () -> "素描,色彩,速写".equals(BaseConstant.searchWords));
    }

    @Test
    public void refusingConsentClosesTheApp() throws Exception {
        Activity launcher = launch().get();
        waitFor("the consent window", () -> latestPopup() instanceof UseInfoWindow);
        // tv_close is the refuse button of the consent window.
        latestPopup().getContentView().findViewById(R.id.tv_close).performClick();
        waitFor("the launcher to finish", launcher::isFinishing);
        // Refusing stores no consent, so a later start asks again.
        assertFalse((Boolean) SPUtils.get("agreeInfo", false));
    }
}
