/*
 * Robolectric tests that drive the app's sign-in, registration, password and sign-out screens
 * against the server run by the Backend rule, then check both the screens and the rows in its
 * store. Each next screen is opened by building its activity from the intent that the previous tap
 * started, as returned by started. Asynchronous results are polled with waitFor. Text is found or
 * tapped by walking the view tree depth-first. Each test starts from freshly seeded data, and
 * pause spaces out repeated clicks on the same button.
 */
package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.shows;
import static cn.com.wellevia.AppStartTest.waitFor;
import static cn.com.wellevia.MainScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.com.wellevia.databinding.ActivityAccountLoginBinding;
import cn.com.wellevia.databinding.ActivityLoginBinding;
import cn.com.wellevia.databinding.FragmentMineBinding;
import cn.com.wellevia.module.login.LoginActivity;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.module.mine.ui.activity.AccountLoginActivity;
import cn.com.wellevia.module.mine.ui.activity.MyChangeInfoActivity;
import cn.com.wellevia.module.mine.ui.activity.RegisterSuccessActivity;
import cn.com.wellevia.module.mine.ui.activity.SettingActivity;
import cn.com.wellevia.module.mine.ui.fragment.MineFragment;
import cn.com.wellevia.ui.MainActivity;

/** Signing in, registering and signing out through the account screens, on a phone-size screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class AccountTest {
    /**
     * Each test gets a freshly seeded store and a server listening on localhost:80. Tests read
     * backend.store to see what the app sent.
     */
    @Rule
    public Backend backend = new Backend();

    /** A visitor's start, the mine tab's 登录 tapped: the sign-in screen it opens. */
    static LoginActivity signInScreen() throws Exception {
        // With lazy application loading on, this access creates the application before the app is
        // started.
        RuntimeEnvironment.getApplication();
        MainActivity main = AppStartTest.startAgain().get();
        main.findViewById(R.id.ln_four).performClick();
        FragmentMineBinding mine = MainScreenTest.mineTab(main);
        // The mine tab shows its login text asynchronously, so the test polls for it before
        // clicking.
        waitFor("the mine tab's 登录", () -> mine.tvLogin.isShown());
        mine.tvLogin.performClick();
        // Robolectric records started activities without running them. The intent that the tap
        // launched is built and set up here to get the live sign-in screen.
        return Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
    }

    /** A person's next tap comes after the click throttle (ViewAdapter.CLICK_INTERVAL). */
    static void pause() throws InterruptedException {
        Thread.sleep(1100);
    }

    /** Whether a toast told these words (ToastUtils puts them in a view of its own). */
    static boolean toasted(String text) {
        // Checks every toast shown since the application was created, so a text toasted earlier in
        // the same test also counts.
        for (android.widget.Toast toast : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (holds(toast.getView(), text)) return true;
        }
        return false;
    }

    static boolean holds(View view, String text) {
        // A text view matches only on its whole text. contentEquals lets styled text count. Groups
        // are searched child by child, depth-first.
        if (view instanceof android.widget.TextView) return text.contentEquals(((android.widget.TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static void passCaptcha() throws InterruptedException {
        // The captcha dialog appears only after the app's request, so the test polls until the
        // latest dialog is the captcha and is showing.
        waitFor("the captcha", () -> ShadowDialog.getLatestDialog() instanceof com.tencent.captchasdk.TCaptchaDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "点击验证");
    }

    static void tap(View root, String text) {
        // Unlike holds, tap does not stop at the first match: every text view in the tree whose
        // whole text equals the given text is clicked.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** Number typed, agreement ticked, the code asked for and the captcha passed: the code the phone got. */
    String askForCode(ActivityLoginBinding screen, String phone) throws Exception {
        screen.etPhone.setText(phone);
        // The agreement box is clicked only when it is shown on this screen.
        if (screen.cbAgreement.isShown()) screen.cbAgreement.performClick();
        // tvLogin first asks for the SMS code. The tests click it again after typing the code to
        // confirm it.
        screen.tvLogin.performClick();
        passCaptcha();
        return codeSentTo(phone);
    }

    /** The SMS code the stand-in sent to the phone, once it has. */
    String codeSentTo(String phone) throws InterruptedException {
        // A one-element array lets the lambda pass the code out. The predicate is false until a
        // smsCodes row for this number has a code.
        String[] code = {null};
        waitFor("the SMS code", () -> {
            com.google.gson.JsonObject row = backend.store.find("smsCodes", r -> r.get("mobileNo").getAsString().equals(phone));
            return (code[0] = row == null ? null : row.get("code").getAsString()) != null;
        });
        return code[0];
    }

    @Test
    public void aVisitorSignsInBySmsCodeFromTheMineTab() throws Exception {
        LoginActivity login = signInScreen();
        // The binding can be found from any view in its layout; tv_title is used here.
        ActivityLoginBinding screen = DataBindingUtil.findBinding(login.findViewById(R.id.tv_title));
        // 13800000002 is the seeded account that the later wait finds by name, so confirming the
        // code signs in instead of registering.
        screen.etCode.setText(askForCode(screen, "13800000002"));
        // Without this, the second click on tvLogin would follow the first too closely.
        pause();
        screen.tvLogin.performClick();
        waitFor("小红's account", () -> LoginManager.INSTANCE.getAccountInfo() != null && "小红".equals(LoginManager.INSTANCE.getAccountInfo().getName()));
        // A successful sign-in finishes the sign-in screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aNewNumberIsRegistered() throws Exception {
        LoginActivity login = signInScreen();
        ActivityLoginBinding screen = DataBindingUtil.findBinding(login.findViewById(R.id.tv_title));
        // 13900000009 is not in the seed data, so confirming its code creates a user and leads to
        // RegisterSuccessActivity.
        screen.etCode.setText(askForCode(screen, "13900000009"));
        pause();
        screen.tvLogin.performClick();
        RegisterSuccessActivity profile = Robolectric.buildActivity(RegisterSuccessActivity.class, started(RegisterSuccessActivity.class)).setup().get();
        com.google.gson.JsonObject user = backend.store.find("users", u -> u.get("mobileNo").getAsString().equals("13900000009"));
        // The new user's name comes from the number's last four digits: 13900000009 gives 用户0009.
        assertEquals("用户0009", user.get("name").getAsString());

        ((android.widget.EditText) profile.findViewById(R.id.et_qq)).setText("123456");
        androidx.recyclerview.widget.RecyclerView channels = profile.findViewById(R.id.list_channel);
        androidx.recyclerview.widget.RecyclerView grades = profile.findViewById(R.id.list_education);
        // Both lists fill from the server, so the test waits until they show their items before
        // clicking position 1 in each.
        waitFor("the channels and grades", () -> shows(channels, "应用商店") && shows(grades, "高中"));
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();
        grades.findViewHolderForAdapterPosition(1).itemView.performClick();
        profile.findViewById(R.id.tv_accomplish).performClick();
        // The main screen starts once the profile is submitted, and only then is the stored row
        // checked.
        started(MainActivity.class);
        // The three stored fields are joined into one string, so a failure shows them all: QQ
        // 123456, channel store and identity 2 for the picks at position 1.
        assertEquals("123456 store 2", user.get("qq").getAsString() + " " + user.get("channelName").getAsString() + " " + user.get("identityId").getAsString());
        // The local account is polled until it carries the QQ that was just saved.
        waitFor("the account read back", () -> LoginManager.INSTANCE.getAccountInfo() != null && "123456".equals(LoginManager.INSTANCE.getAccountInfo().getQq()));
    }

    @Test
    public void noCodeIsSentWithoutTheAgreementAndAWrongCodeSignsNobodyIn() throws Exception {
        LoginActivity login = signInScreen();
        ActivityLoginBinding screen = DataBindingUtil.findBinding(login.findViewById(R.id.tv_title));
        screen.etPhone.setText("13800000002");
        screen.tvLogin.performClick();
        // With the box unticked, the app only toasts this prompt. The empty smsCodes table then
        // proves that no code was requested.
        waitFor("the agreement prompt", () -> toasted("登录需要您勾选同意用户及隐私协议"));
        assertNull(backend.store.find("smsCodes", r -> true));

        // This separates the next tvLogin click from the refused one above.
        pause();
        String code = askForCode(screen, "13800000002");
        // This picks a code that differs from the real one: 000000, or 111111 if the real code was
        // 000000.
        screen.etCode.setText(code.equals("000000") ? "111111" : "000000");
        pause();
        screen.tvLogin.performClick();
        waitFor("the refusal", () -> toasted("验证码错误"));
        // After the wrong code is refused, the screen stays open and the app still needs a
        // sign-in.
        assertFalse(login.isFinishing());
        assertTrue(LoginManager.INSTANCE.needLogin());
    }

    @Test
    public void aForgottenPasswordIsResetAndSignsInByPassword() throws Exception {
        LoginActivity login = signInScreen();
        ActivityLoginBinding sms = DataBindingUtil.findBinding(login.findViewById(R.id.tv_title));
        // The agreement is ticked on the SMS screen before switching to password sign-in through
        // tvAccountLogin.
        sms.cbAgreement.performClick();
        sms.tvAccountLogin.performClick();
        AccountLoginActivity byPassword = Robolectric.buildActivity(AccountLoginActivity.class, started(AccountLoginActivity.class)).setup().get();
        ActivityAccountLoginBinding form = DataBindingUtil.findBinding(byPassword.findViewById(R.id.tv_title));
        form.etPhone.setText("13800000002");
        // wrong1 differs from the seeded password abc123, which the other tests use, so the server
        // refuses the sign-in after the captcha.
        form.etPassword.setText("wrong1");
        form.tvLogin.performClick();
        passCaptcha();
        waitFor("the refusal", () -> toasted("手机号或密码错误"));
        assertTrue(LoginManager.INSTANCE.needLogin());

        // The 忘记密码 link is reached by its text rather than by an id.
        tap(byPassword.getWindow().getDecorView(), "忘记密码");
        LoginActivity find = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
        ActivityLoginBinding reset = DataBindingUtil.findBinding(find.findViewById(R.id.tv_title));
        // The reset flow reuses LoginActivity; its title 找回密码 tells it apart from the sign-in
        // screen.
        assertEquals("找回密码", reset.tvTitle.getText().toString());
        reset.etCode.setText(askForCode(reset, "13800000002"));
        pause();
        reset.tvLogin.performClick();
        // Once the code is accepted, the same screen switches its title to 设置新密码 and shows the two
        // password fields.
        waitFor("the new password step", () -> "设置新密码".contentEquals(reset.tvTitle.getText()) && reset.etOne.isShown());
        reset.etOne.setText("newpass1");
        reset.etTwo.setText("newpass1");
        reset.tvAccomplish.performClick();
        // Finishing the reset starts the password sign-in screen again. The row of user 1002, the
        // account of 13800000002, then holds the new password.
        AccountLoginActivity again = Robolectric.buildActivity(AccountLoginActivity.class, started(AccountLoginActivity.class)).setup().get();
        assertEquals("newpass1", backend.store.byId("users", 1002).get("password").getAsString());

        ActivityAccountLoginBinding next = DataBindingUtil.findBinding(again.findViewById(R.id.tv_title));
        next.etPhone.setText("13800000002");
        next.etPassword.setText("newpass1");
        next.tvLogin.performClick();
        passCaptcha();
        // The new password must work: the wait ends only when the seeded account is signed in
        // again.
        waitFor("小红's account", () -> !LoginManager.INSTANCE.needLogin() && LoginManager.INSTANCE.getAccountInfo() != null
                && "小红".equals(LoginManager.INSTANCE.getAccountInfo().getName()));
    }

    @Test
    public void thePasswordIsChangedFromTheSettings() throws Exception {
        // laterStart begins signed in, as the wait for the account name on the mine tab shows,
        // unlike signInScreen's visitor start.
        MainActivity main = AppStartTest.laterStart(backend).get();
        main.findViewById(R.id.ln_four).performClick();
        FragmentMineBinding mine = MainScreenTest.mineTab(main);
        waitFor("the account", () -> shows(mine.getRoot(), "小红"));
        mine.ivSetting.performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup().get();
        assertTrue(shows(settings.findViewById(R.id.fr_modify_password), "修改密码"));
        settings.findViewById(R.id.fr_modify_password).performClick();
        MyChangeInfoActivity change = Robolectric.buildActivity(MyChangeInfoActivity.class, started(MyChangeInfoActivity.class)).setup().get();
        ((android.widget.EditText) change.findViewById(R.id.et_change_one)).setText("abc123");
        ((android.widget.EditText) change.findViewById(R.id.et_change_two)).setText("newpass2");
        change.findViewById(R.id.iv_app_com_right).performClick();
        // The store is polled because the request is asynchronous; the change screen is expected
        // to close after it.
        waitFor("the changed password", () -> "newpass2".equals(backend.store.byId("users", 1002).get("password").getAsString()));
        waitFor("the change screen to close", change::isFinishing);
    }

    @Test
    public void signingOutFromTheSettingsClearsTheAccountAndItsCookie() throws Exception {
        MainActivity main = AppStartTest.laterStart(backend).get();
        main.findViewById(R.id.ln_four).performClick();
        FragmentMineBinding mine = MainScreenTest.mineTab(main);
        waitFor("the account", () -> shows(mine.getRoot(), "小红"));
        mine.ivSetting.performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup().get();
        settings.findViewById(R.id.tv_login_put).performClick();
        // The confirmation is the latest dialog; its right button confirms signing out.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(shows(ask.getWindow().getDecorView(), "是否退出登录？"));
        ask.findViewById(R.id.right).performClick();
        waitFor("the settings to close", settings::isFinishing);
        assertTrue(LoginManager.INSTANCE.needLogin());
        // Signing out must also drop the session cookie: no ueid= cookie may remain in OkGo's
        // cookie store.
        assertFalse(com.lzy.okgo.OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie().toString().contains("ueid="));
        // The mine tab behind the closed settings goes back to showing its login text.
        waitFor("the mine tab's 登录", () -> mine.tvLogin.isShown());
    }

    @Test
    public void theSignInScreenLinksToTheAgreements() throws Exception {
        LoginActivity login = signInScreen();
        ActivityLoginBinding screen = DataBindingUtil.findBinding(login.findViewById(R.id.tv_title));
        // The privacy line is a Spanned whose ClickableSpans are the agreement links. Each link is
        // clicked in span order, and the WebActivity intent it starts is recorded as "link
        // text=web_title", plus "+url" when a URL was passed.
        android.text.Spanned text = (android.text.Spanned) screen.tvPrivacy.getText();
        java.util.List<String> opened = new java.util.ArrayList<>();
        for (android.text.style.ClickableSpan link : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
            link.onClick(screen.tvPrivacy);
            android.content.Intent web = started(cn.com.wellevia.module.common.ui.activity.WebActivity.class);
            opened.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)) + "=" + web.getStringExtra("web_title") + (web.getStringExtra("web_url").isEmpty() ? "" : "+url"));
        }
        // Three links, each titled with its own text and each passing a non-empty URL.
        assertEquals("[用户协议=用户协议+url, 隐私协议=隐私协议+url, 儿童隐私保护声明=儿童隐私保护声明+url]", opened.toString());
    }

    /** A request of another device to the backend stand-in, with its session cookie; answers the session cookie it got. */
    static String otherDevice(String path, String form, String cookie) throws Exception {
        // The Backend rule's server listens on localhost:80, so this request reaches the same
        // store as the app without going through the app.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL("http://localhost" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (cookie != null) http.setRequestProperty("Cookie", cookie);
        http.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Any answer without "success":true fails the test here.
        assertTrue(new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("\"success\":true"));
        String set = http.getHeaderField("Set-Cookie");
        // Only the name=value part of Set-Cookie is kept. When the server sets no cookie, the
        // cookie passed in is returned so the same session continues.
        return set == null ? cookie : set.split(";")[0];
    }

    @Test
    public void aPasswordChangedOnAnotherDeviceSendsThisOneToSignIn() throws Exception {
        MainActivity main = AppStartTest.laterStart(backend).get();
        // Another client signs in with the seeded password and changes it to newpass3 while the
        // app still holds its old session.
        String other = otherDevice("/appv2/user/loginv2", "mobileNo=13800000002&password=abc123", null);
        otherDevice("/appv2/user/changePwd", "oldPwd=abc123&pwd=newpass3", other);

        main.findViewById(R.id.ln_four).performClick();
        FragmentMineBinding mine = MainScreenTest.mineTab(main);
        // Refreshing the mine tab sends a request with the old session. The app then starts the
        // sign-in screen with content changePwdForceLogout and clears its own sign-in.
        mine.load.autoRefresh();
        android.content.Intent signIn = started(LoginActivity.class);
        assertEquals("changePwdForceLogout", signIn.getStringExtra("content"));
        assertTrue(LoginManager.INSTANCE.needLogin());
        // Setting up the sign-in screen from that intent is what shows the expired-authorization
        // notice.
        Robolectric.buildActivity(LoginActivity.class, signIn).setup();
        waitFor("the notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本设备的登录授权已失效,请重新登录"));
    }

    static android.webkit.WebView webViewIn(View view) {
        // A depth-first search: returns the first WebView in the tree, or null when there is none.
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A signed-out start, the new-user offer page opened: the bridge its script calls. */
    static cn.com.wellevia.module.common.widget.QwkBridge offerPageBridge() throws Exception {
        // This creates the lazily loaded application before the app is restarted signed out.
        RuntimeEnvironment.getApplication();
        AppStartTest.startAgain();
        android.content.Intent page = new android.content.Intent(RuntimeEnvironment.getApplication(), cn.com.wellevia.module.common.ui.activity.WebActivity.class)
                .putExtra("web_url", "http://test-rt.lesson-app.example/h5/new-user");
        cn.com.wellevia.module.common.ui.activity.WebActivity web = Robolectric.buildActivity(cn.com.wellevia.module.common.ui.activity.WebActivity.class, page).setup().get();
        // Robolectric's WebView shadow keeps the objects added as JavaScript interfaces, so the
        // test can call the app's qwkBridge directly as the page script would.
        return (cn.com.wellevia.module.common.widget.QwkBridge) org.robolectric.Shadows.shadowOf(webViewIn(web.getWindow().getDecorView()))
                .getJavascriptInterface("qwkBridge");
    }

    @Test
    public void aNewUserFromTheOfferPageRegistersChoosesAnIdentityAndGetsTheGift() throws Exception {
        // the offer page's script calls the bridge
        offerPageBridge().newUserExclusive("{\"source\":6,\"id\":0}");
        // The bridge call starts NewUserLoginActivity, and the test builds it from the intent it
        // started.
        cn.com.wellevia.module.common.ui.activity.NewUserLoginActivity join = Robolectric.buildActivity(cn.com.wellevia.module.common.ui.activity.NewUserLoginActivity.class,
                started(cn.com.wellevia.module.common.ui.activity.NewUserLoginActivity.class)).setup().get();
        cn.com.wellevia.databinding.ActivityNewUserLoginBinding form = DataBindingUtil.findBinding(join.findViewById(R.id.edt_phone));
        form.edtPhone.setText("13900000011");
        // tvCode asks for the SMS code and no captcha step follows in this flow. codeSentTo then
        // waits for the code to appear in the store.
        form.tvCode.performClick();
        form.edtCode.setText(codeSentTo("13900000011"));
        form.cb.performClick();
        form.rlRegister.performClick();
        // Registering switches the form to its identity step, llContent2, which lists 我是家长. The
        // user row exists by then.
        waitFor("the identities", () -> form.llContent2.isShown() && shows(form.rv, "我是家长"));
        assertTrue(backend.store.find("users", u -> u.get("mobileNo").getAsString().equals("13900000011")) != null);
        tap(form.rv, "我是家长");
        form.rlComplete.performClick();

        cn.com.wellevia.module.common.ui.activity.NewUserGiftActivity gift = Robolectric.buildActivity(cn.com.wellevia.module.common.ui.activity.NewUserGiftActivity.class,
                started(cn.com.wellevia.module.common.ui.activity.NewUserGiftActivity.class)).setup().get();
        // Leaving the gift screen starts the main screen. Once that is set up, it opens the free
        // course screen titled 免费小课.
        gift.findViewById(R.id.tv_go_app).performClick();
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        assertEquals("免费小课", started(cn.com.wellevia.module.common.ui.activity.FreeCourseActivity.class).getStringExtra("title"));
    }

    @Test
    public void theAptitudeTestPageRegistersANewNumberAndOpensTheQuestions() throws Exception {
        // aptitudeTest starts TalentTestActivity, which has its own number and code form.
        offerPageBridge().aptitudeTest();
        cn.com.wellevia.module.common.ui.activity.TalentTestActivity test = Robolectric.buildActivity(cn.com.wellevia.module.common.ui.activity.TalentTestActivity.class,
                started(cn.com.wellevia.module.common.ui.activity.TalentTestActivity.class)).setup().get();
        cn.com.wellevia.databinding.ActivityTalentTestBinding form = DataBindingUtil.findBinding(test.findViewById(R.id.edt_phone));
        // Clicking register with no number typed only toasts the number prompt.
        form.rlRegister.performClick();
        waitFor("the number prompt", () -> toasted("请输入正确的手机号码"));
        form.edtPhone.setText("13900000012");
        form.tvCode.performClick();
        form.edtCode.setText(codeSentTo("13900000012"));
        // This separates the second rlRegister click from the first one.
        pause();
        form.rlRegister.performClick();
        // After registering, the app opens WebActivity on WebUrl's new-user question address. The
        // user row for the number has been created, and the app is signed in.
        assertEquals(com.norrivio.baselib.api.WebUrl.INSTANCE.getNewUserQuestion(), started(cn.com.wellevia.module.common.ui.activity.WebActivity.class).getStringExtra("web_url"));
        assertTrue(backend.store.find("users", u -> u.get("mobileNo").getAsString().equals("13900000012")) != null);
        assertFalse(LoginManager.INSTANCE.needLogin());
    }
}
