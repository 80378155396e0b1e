/*
 * Tests of the fourth tab and the screens it leads to, each starting the app through laterStart,
 * opening the tab with openMineTab and following taps through intents taken with started and
 * activities built by hand. Checks cover both what the screens show, through showsWord and shows,
 * and the rows the Backend rule's store holds afterwards, mostly those of user 1002. Popups,
 * dialogs and toasts come from Robolectric shadows, so a newer popup replaces an older one as
 * latestPopup, and a test that needs an earlier view keeps its reference first. The helpers here
 * are static so other test classes can reuse them.
 */
package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.laterStart;
import static cn.com.wellevia.AppStartTest.shows;
import static cn.com.wellevia.AppStartTest.waitFor;
import static cn.com.wellevia.MainScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;
import cn.com.wellevia.databinding.FragmentMineBinding;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.login.LoginActivity;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.module.mine.collection.ui.activity.MyCollectActivity;
import cn.com.wellevia.module.mine.coupons.ui.activity.MyCouponsActivity;
import cn.com.wellevia.module.mine.ui.activity.AboutUsActivity;
import cn.com.wellevia.module.mine.ui.activity.CacheManagerActivity;
import cn.com.wellevia.module.mine.ui.activity.HisFansActivity;
import cn.com.wellevia.module.mine.ui.activity.MyChangeDescActivity;
import cn.com.wellevia.module.mine.ui.activity.MyChangeInfoActivity;
import cn.com.wellevia.module.mine.ui.activity.MyCourseActivity;
import cn.com.wellevia.module.mine.ui.activity.MyHomeWorkActivity;
import cn.com.wellevia.module.mine.ui.activity.MyNoteActivity;
import cn.com.wellevia.module.mine.ui.activity.PersonalInfoActivity;
import cn.com.wellevia.module.mine.ui.activity.PersonalInfoCollectionActivity;
import cn.com.wellevia.module.mine.ui.activity.SettingActivity;
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity;
import cn.com.wellevia.module.mine.ui.activity.VideoFootPrintActivity;
import cn.com.wellevia.module.mine.ui.activity.WriteQqActivity;
import cn.com.wellevia.module.mine.work.WorkActivity;
import cn.com.wellevia.ui.MainActivity;

/** The mine tab and the pages it leads to, on a phone-size screen, signed in as the stand-in's 小红. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class MineTabTest {
    /**
     * A fresh Backend per test, passed to laterStart and queried through its store.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Taps the fourth entry, then waits until the account has loaded: the root shows the signed-in
     * name and the fans block shows 22.
     */
    static FragmentMineBinding openMineTab(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.ln_four).performClick();
        FragmentMineBinding mine = MainScreenTest.mineTab(activity);
        waitFor("the account", () -> shows(mine.getRoot(), "小红") && shows(mine.llFans, "22"));
        return mine;
    }

    /** The view shows its word (or the label beside its icon) with a size, on the screen. */
    static void showsWord(View view, String word) {
        // A view group is searched for its own word; a single view, such as an icon, is checked
        // through its parent so a label beside it counts.
        View labelled = view instanceof ViewGroup ? view : (View) view.getParent();
        // Also needs the view to be shown with a non-zero size, so a label hidden or laid out at
        // zero size fails.
        assertTrue(word, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && shows(labelled, word));
    }

    @Test
    public void eachEntryShowsItsWordAndOpensItsPage() throws Exception {
        MainActivity activity = laterStart(backend).get();
        FragmentMineBinding mine = openMineTab(activity);
        AppStartTest.savePng(activity, null, new File("target/mine-tab.png"));
        // LinkedHashMap keeps insertion order, so entries are checked and tapped in the order
        // listed; each value holds the expected word, or null to skip that check, and either the
        // activity class expected or a String title for a WebActivity.
        Map<View, Object[]> entries = new LinkedHashMap<>();
        entries.put(mine.tvHomepage, new Object[]{"个人主页 >", UserInfoActivity.class});
        entries.put(mine.ivSetting, new Object[]{null, SettingActivity.class});
        entries.put(mine.llLike, new Object[]{"获赞", UserInfoActivity.class});
        entries.put(mine.llWork, new Object[]{"我的作品", WorkActivity.class});
        entries.put(mine.llQuestion, new Object[]{"我的作业", MyHomeWorkActivity.class});
        entries.put(mine.ivSubmitHomework, new Object[]{"提交作业", "提交作业"});
        entries.put(mine.ivLearningFootprint, new Object[]{"学习足迹", VideoFootPrintActivity.class});
        entries.put(mine.rlCoupon, new Object[]{"优惠券", MyCouponsActivity.class});
        entries.put(mine.rlSpecialCourse, new Object[]{"我的专项课", "我的专项课"});
        entries.put(mine.rlCourse, new Object[]{"我的课程", MyCourseActivity.class});
        entries.put(mine.rlOrder, new Object[]{"我的订单", "我的订单"});
        entries.put(mine.rlCollect, new Object[]{"我的收藏", MyCollectActivity.class});
        entries.put(mine.rlNotes, new Object[]{"我的笔记", MyNoteActivity.class});
        entries.put(mine.rlCache, new Object[]{"缓存管理", CacheManagerActivity.class});
        entries.put(mine.rlHelp, new Object[]{"帮助中心", "帮助中心"});
        entries.put(mine.rlMailbox, new Object[]{"站内信", "站内信"});
        entries.put(mine.rlAbout, new Object[]{"关于我们", AboutUsActivity.class});
        for (Map.Entry<View, Object[]> entry : entries.entrySet()) {
            Object[] expected = entry.getValue();
            if (expected[0] != null) showsWord(entry.getKey(), (String) expected[0]);
            entry.getKey().performClick();
            // A String in the second slot means the entry opens WebActivity, and that String must
            // arrive as its web_title extra.
            if (expected[1] instanceof String) {
                assertEquals(expected[1], started(WebActivity.class).getStringExtra("web_title"));
            } else {
                started((Class<?>) expected[1]);
            }
        }
        // The share and rating entries are only checked for their words and are not tapped here.
        showsWord(mine.rlShar, "分享好友");
        showsWord(mine.rlScore, "给个好评");
        assertTrue(mine.ivNews.isShown() && mine.ivSetting.isShown() && mine.ivHead.getWidth() > 0);
    }

    /** WeChat installed (its package known, as on a phone that has the app) and storage granted for the shared image. */
    static void weChatInstalled(android.app.Activity activity) {
        // Grants storage permissions and registers the package name with the shadow package
        // manager, so code that checks whether the app is installed finds it.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.Shadows.shadowOf(activity.getPackageManager()).addPackage("com.tencent.mm");
    }

    static boolean shared(Backend backend, String type) {
        // find returns null when no share row matches, so the result is true only once a share of
        // that type for user 1002 is stored.
        return backend.store.find("shares", s -> s.get("userId").getAsLong() == 1002 && s.get("type").getAsString().equals(type)) != null;
    }

    @Test
    public void theAppAndTheCheckInCardAreSharedToWeChat() throws Exception {
        MainActivity activity = laterStart(backend).get();
        weChatInstalled(activity);
        waitFor("the check-in window", () -> AppStartTest.latestPopup() instanceof cn.com.wellevia.window.SignatureWindow);
        // The card is kept now because the share board opened later becomes the latest popup.
        View card = AppStartTest.latestPopup().getContentView();
        FragmentMineBinding mine = openMineTab(activity);
        mine.rlShar.performClick();
        waitFor("the share board", () -> shows(AppStartTest.latestPopup().getContentView(), "朋友圈"));
        CommunityTabTest.tapRow(AppStartTest.latestPopup().getContentView(), "朋友圈");
        waitFor("the app shared", () -> AccountTest.toasted("分享成功"));

        // The check-in card's share icon is reached through the card's own data binding, since the
        // card is no longer the latest popup.
        androidx.databinding.DataBindingUtil.<cn.com.wellevia.databinding.WindowSignatureBinding>getBinding(card).ivWechat.performClick();
        waitFor("the check-in card shared and kept", () -> shared(backend, "check_in"));
    }

    @Test
    public void theCountsOpenTheFansAndFollowLists() throws Exception {
        MainActivity activity = laterStart(backend).get();
        FragmentMineBinding mine = openMineTab(activity);
        showsWord(mine.llFans, "粉丝");
        mine.llFans.performClick();
        // Each list screen is built from the intent the tap recorded, since Robolectric does not
        // launch it.
        HisFansActivity fans = Robolectric.buildActivity(HisFansActivity.class, started(HisFansActivity.class)).setup().get();
        RecyclerView list = fans.findViewById(R.id.listView);
        // The first fan must be listed with the followed state shown, before the first row's
        // follow button is tapped.
        waitFor("小红's fan 小明, followed back", () -> shows(fans.getWindow().getDecorView(), "我的粉丝") && shows(list, "小明") && shows(list, "已关注"));
        list.getChildAt(0).findViewById(R.id.tv_attention).performClick();
        // Unfollowing must flip the button to +关注 and leave no follow rows for user 1002.
        waitFor("小明 no longer followed", () -> shows(list, "+关注") && backend.store.filter("follows", row -> row.get("userId").getAsLong() == 1002).size() == 0);

        showsWord(mine.llObservable, "关注");
        mine.llObservable.performClick();
        HisFansActivity follows = Robolectric.buildActivity(HisFansActivity.class, started(HisFansActivity.class)).setup().get();
        // The follow list is empty, so its empty-state text must show.
        waitFor("an empty follow list", () -> shows(follows.getWindow().getDecorView(), "我的关注") && shows(follows.getWindow().getDecorView(), "暂无关注"));
    }

    @Test
    public void theProfileChangesAreSavedAndReadBack() throws Exception {
        MainActivity activity = laterStart(backend).get();
        openMineTab(activity).ivSetting.performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup().get();
        showsWord(settings.findViewById(R.id.fr_material), "个人资料");
        settings.findViewById(R.id.fr_material).performClick();
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class, started(PersonalInfoActivity.class)).setup().get();
        View screen = profile.getWindow().getDecorView();
        // The profile screen first shows the stored name, sex and phone number.
        assertTrue(shows(screen, "小红") && shows(screen, "男") && shows(screen, "13800000002"));

        showsWord(profile.findViewById(R.id.rl_sex), "性别");
        profile.findViewById(R.id.rl_sex).performClick();
        View sexes = AppStartTest.latestPopup().getContentView();
        assertTrue(shows(sexes, "男") && shows(sexes, "取消"));
        // The second option of the sex popup is expected to store sex 1, which the screen then
        // shows as 女.
        sexes.findViewById(R.id.tv_setting_text_two).performClick();
        waitFor("the sex saved", () -> backend.store.byId("users", 1002).get("sex").getAsInt() == 1 && shows(screen, "女"));

        showsWord(profile.findViewById(R.id.rl_nickname), "昵称");
        profile.findViewById(R.id.rl_nickname).performClick();
        MyChangeInfoActivity name = Robolectric.buildActivity(MyChangeInfoActivity.class, started(MyChangeInfoActivity.class)).setup().get();
        // Saving with the field still empty must be refused with a toast.
        name.findViewById(R.id.iv_app_com_right).performClick();
        waitFor("the empty name refused", () -> AccountTest.toasted("昵称不能为空"));
        ((EditText) name.findViewById(R.id.et_change_one)).setText("小红花");
        name.findViewById(R.id.iv_app_com_right).performClick();
        // A valid name closes the edit screen and the profile screen, still open behind it, shows
        // the new name.
        waitFor("the name saved", () -> name.isFinishing() && shows(screen, "小红花"));
        assertEquals("小红花", backend.store.byId("users", 1002).get("name").getAsString());

        showsWord(profile.findViewById(R.id.rl_desc), "个人介绍");
        profile.findViewById(R.id.rl_desc).performClick();
        MyChangeDescActivity desc = Robolectric.buildActivity(MyChangeDescActivity.class, started(MyChangeDescActivity.class)).setup().get();
        ((EditText) desc.findViewById(R.id.et_change_one)).setText("爱画画");
        // Three characters typed against a 200-character limit give the counter 3/200.
        assertTrue(shows(desc.getWindow().getDecorView(), "3/200"));
        desc.findViewById(R.id.tv_confirm).performClick();
        // The description is checked through the account info that LoginManager holds, not in the
        // store.
        waitFor("the description saved", () -> desc.isFinishing() && LoginManager.INSTANCE.getAccountInfo() != null && "爱画画".equals(LoginManager.INSTANCE.getAccountInfo().getRemark()));

        showsWord(profile.findViewById(R.id.rl_qq), "QQ");
        profile.findViewById(R.id.rl_qq).performClick();
        WriteQqActivity qq = Robolectric.buildActivity(WriteQqActivity.class, started(WriteQqActivity.class)).setup().get();
        ((EditText) qq.findViewById(R.id.et_qq)).setText("1234");
        qq.findViewById(R.id.tv_app_com_right).performClick();
        // Four digits are refused with a toast; eight digits are accepted below.
        assertTrue(AccountTest.toasted("请正确填写QQ"));
        AccountTest.pause();
        ((EditText) qq.findViewById(R.id.et_qq)).setText("12345678");
        qq.findViewById(R.id.tv_app_com_right).performClick();
        // The accepted number first raises a confirmation dialog; its right button submits.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shows(ask.getWindow().getDecorView(), "你的QQ号将用作学习凭证，提交后不支持修改。"));
        ask.findViewById(R.id.right).performClick();
        waitFor("the QQ saved", () -> qq.isFinishing() && shows(screen, "12345678"));
        // Once saved, the user row in the store holds the new number as a string.
        assertEquals("12345678", backend.store.byId("users", 1002).get("qq").getAsString());
    }

    @Test
    public void theAvatarIsPickedCroppedUploadedAndSaved() throws Exception {
        // Only read access to storage is granted, which the album option needs.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = laterStart(backend).get();
        openMineTab(activity).ivSetting.performClick();
        Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup().get().findViewById(R.id.fr_material).performClick();
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class, started(PersonalInfoActivity.class)).setup().get();
        showsWord(profile.findViewById(R.id.rl_setting_head), "头像");
        profile.findViewById(R.id.rl_setting_head).performClick();
        View options = AppStartTest.latestPopup().getContentView();
        // The head popup shows the album option, and its second option is hidden.
        assertTrue(shows(options, "从相册选择") && !options.findViewById(R.id.tv_setting_text_two).isShown());
        options.findViewById(R.id.tv_setting_text_one).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(profile);
        // The album option starts ACTION_PICK for a result; the test answers it with a file URI.
        android.content.Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_PICK, picker.getAction());
        File picture = new File(profile.getCacheDir(), "me.png");
        // A 90 by 60 solid-colour PNG written to the cache directory stands in as the chosen
        // picture.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(90, 60, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC3366);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        android.content.Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop activity runs from the crop intent, and whatever result it sets is handed back
        // to the profile screen as if it had finished.
        org.robolectric.android.controller.ActivityController<cn.com.wellevia.utils.cropphoto.CropActivity> cropped = Robolectric.buildActivity(cn.com.wellevia.utils.cropphoto.CropActivity.class, crop).setup();
        org.robolectric.shadows.ShadowActivity cropShadow = org.robolectric.Shadows.shadowOf(cropped.get());
        shadow.receiveResult(crop, cropShadow.getResultCode(), cropShadow.getResultIntent());
        // Done when the stored faceUrl points into the face upload path and the upload toast has
        // shown.
        waitFor("the avatar uploaded and saved", () -> backend.store.byId("users", 1002).get("faceUrl").getAsString().contains("/static/upload/face/") && org.robolectric.shadows.ShadowToast.showedToast("头像上传成功"));
        String url = backend.store.byId("users", 1002).get("faceUrl").getAsString();
        // The image is read back from the stored URL itself, so the check covers what the backend
        // serves.
        byte[] served = new java.net.URL(url).openStream().readAllBytes();
        // The served image is 60 wide, equal to the picture's height, so it is not the 90-wide
        // original that was picked.
        assertEquals(60, android.graphics.BitmapFactory.decodeByteArray(served, 0, served.length).getWidth());
        // The account info held by LoginManager must end up with the same URL.
        waitFor("the avatar read back", () -> url.equals(LoginManager.INSTANCE.getAccountInfo().getFaceUrl()));
    }

    @Test
    public void theSettingsKeepDoNotDisturbAndOpenTheirLists() throws Exception {
        MainActivity activity = laterStart(backend).get();
        FragmentMineBinding mine = openMineTab(activity);
        mine.ivSetting.performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup().get();
        android.widget.CheckBox disturb = settings.findViewById(R.id.iv_disturb);
        // The do-not-disturb box is a CheckBox; tapping it first asks for confirmation, whose left
        // button confirms.
        showsWord(disturb, "消息免打扰");
        disturb.performClick();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shows(ask.getWindow().getDecorView(), "确认开启"));
        ask.findViewById(R.id.left).performClick();
        // has() comes first because get() on a missing key returns null and getAsBoolean would
        // then throw.
        waitFor("do-not-disturb saved", () -> backend.store.byId("users", 1002).has("doNotDisturb") && backend.store.byId("users", 1002).get("doNotDisturb").getAsBoolean());
        AccountTest.pause();
        mine.ivSetting.performClick();
        // A second settings screen reads the setting back, so a checked box proves it was saved
        // and loaded.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup().get();
        waitFor("do-not-disturb read back", () -> ((android.widget.CheckBox) again.findViewById(R.id.iv_disturb)).isChecked());

        showsWord(again.findViewById(R.id.fr_third_party_share_list), "第三方共享信息清单");
        again.findViewById(R.id.fr_third_party_share_list).performClick();
        assertEquals("第三方共享信息清单", started(WebActivity.class).getStringExtra("web_title"));
        showsWord(again.findViewById(R.id.fr_personal_info_list), "个人信息收集清单");
        again.findViewById(R.id.fr_personal_info_list).performClick();
        // The personal-information list opens its own screen; each of its three rows must open
        // WebActivity with the row's title.
        PersonalInfoCollectionActivity list = Robolectric.buildActivity(PersonalInfoCollectionActivity.class, started(PersonalInfoCollectionActivity.class)).setup().get();
        int[] rows = {R.id.fr_user_personal_info, R.id.fr_device_info, R.id.fr_device_permission};
        String[] titles = {"用户个人信息", "设备信息", "设备权限"};
        for (int i = 0; i < rows.length; i++) {
            showsWord(list.findViewById(rows[i]), titles[i]);
            list.findViewById(rows[i]).performClick();
            assertEquals(titles[i], started(WebActivity.class).getStringExtra("web_title"));
        }
    }

    @Test
    public void aboutShowsTheVersionOffersTheUpdateAndOpensTheAgreements() throws Exception {
        MainActivity activity = laterStart(backend).get();
        // the start's own daily offer first, put aside
        waitFor("the start's update dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog daily = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        daily.dismiss();
        openMineTab(activity).rlAbout.performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started(AboutUsActivity.class)).setup().get();
        // The version line must match the name AppUtils reports.
        assertTrue(shows(about.getWindow().getDecorView(), "versions " + com.norrivio.baselib.util.AppUtils.getVersionName()));
        showsWord(about.findViewById(R.id.tv_upgrade), "检查更新");
        about.findViewById(R.id.tv_upgrade).performClick();
        // Passes only for a showing dialog other than the dismissed daily one that shows the
        // update text.
        waitFor("the update dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != daily && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本 2.11.0"));
        showsWord(about.findViewById(R.id.agreement_privacy), "隐私政策");
        about.findViewById(R.id.agreement_privacy).performClick();
        // The privacy link opens the agreement screen with its title passed as the title extra.
        assertEquals("隐私政策", started(cn.com.wellevia.module.mine.ui.activity.UserAgreementActivity.class).getStringExtra("title"));
    }

    @Test
    public void myWorksAreListedAndDeletedAndMyHomeworkListed() throws Exception {
        MainActivity activity = laterStart(backend).get();
        FragmentMineBinding mine = openMineTab(activity);
        mine.llWork.performClick();
        WorkActivity works = Robolectric.buildActivity(WorkActivity.class, started(WorkActivity.class)).setup().get();
        View screen = works.getWindow().getDecorView();
        // The list must show one work title and must not show another, so the list holds only the
        // works expected.
        waitFor("my work", () -> shows(screen, "我的作品") && shows(screen, "静物色彩") && !shows(screen, "立方体练习"));
        RecyclerView list = works.findViewById(R.id.courseList);
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        View menu = AppStartTest.latestPopup().getContentView();
        waitFor("the work's menu", () -> shows(menu, "删除"));
        AccountTest.tap(menu, "删除");
        // Deleting from the first row's menu must remove work 302 from the store, where byId then
        // returns null, and from the screen.
        waitFor("the work deleted", () -> backend.store.byId("works", 302) == null && !shows(screen, "静物色彩"));

        mine.llQuestion.performClick();
        MyHomeWorkActivity homework = Robolectric.buildActivity(MyHomeWorkActivity.class, started(MyHomeWorkActivity.class)).setup().get();
        waitFor("my question", () -> shows(homework.getWindow().getDecorView(), "这里的暗部怎么处理？"));
        homework.findViewById(R.id.iv_submit).performClick();
        // The submit button opens WebActivity at the question-submit URL that WebUrl gives.
        assertEquals(com.norrivio.baselib.api.WebUrl.INSTANCE.getQuestionSubmit(), started(WebActivity.class).getStringExtra("web_url"));

        // a push's link to my works
        MainScreenTest.openedByPush("mqingwk://mine/work");
        started(WorkActivity.class);
    }

    @Test
    public void aContactLinkOpensTheQqOfTheStudentsClass() throws Exception {
        laterStart(backend);
        MainScreenTest.openedByPush("mqingwk://contact/qq_or_im");
        android.content.Intent[] qq = {null};
        // Polls the started intents until one has a data string with the mqqwpa: scheme; its end
        // must carry the expected uin.
        waitFor("the class's QQ", () -> (qq[0] = AppStartTest.nextStarted()) != null && qq[0].getDataString() != null && qq[0].getDataString().startsWith("mqqwpa:"));
        assertTrue(qq[0].getDataString().endsWith("uin=100000501"));
    }

    @Test
    public void theCollectionsListTheirTabsAndOneIsRemoved() throws Exception {
        MainActivity activity = laterStart(backend).get();
        openMineTab(activity).rlCollect.performClick();
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class, started(MyCollectActivity.class)).setup().get();
        View screen = collect.getWindow().getDecorView();
        cn.com.wellevia.widget.GradientTabLayout tabs = collect.findViewById(R.id.tab_layout);
        // The tabs, and the row each must show once it is selected, run in parallel arrays by
        // index.
        String[] titles = {"课程", "文章", "作品", "作业"};
        String[] rows = {"美院专题：构图", "如何画好几何体", "圆柱体", "这里的暗部怎么处理？"};
        for (int i = 0; i < titles.length; i++) {
            showsWord(tabs.getTitleView(i), titles[i]);
            tabs.getTitleView(i).performClick();
            // The index is copied into an effectively final local so the lambda can read it; the
            // same pattern is used for count further down.
            int row = i;
            waitFor(rows[i], () -> shows(screen, "我的收藏") && shows(screen, rows[row]));
        }
        tabs.getTitleView(1).performClick();
        // On the second tab, tapping the article row opens WebActivity with that article's title.
        HomeTabTest.tapItem(HomeTabTest.pageList(collect.findViewById(R.id.viewpager)), "如何画好几何体");
        assertEquals("如何画好几何体", started(WebActivity.class).getStringExtra("web_title"));

        tabs.getTitleView(0).performClick();
        RecyclerView courses = HomeTabTest.pageList(collect.findViewById(R.id.viewpager));
        View special = collect.findViewById(R.id.specialCourse);
        showsWord(special, "专项课");
        special.performClick();
        // The special-course filter must list the special class and hide the other course.
        waitFor("the special classes only", () -> shows(courses, "速写人物集训班") && !shows(courses, "美院专题：构图"));
        courses.getChildAt(0).findViewById(R.id.iv_more).performClick();
        View menu = AppStartTest.latestPopup().getContentView();
        waitFor("the course's menu", () -> shows(menu, "取消收藏") && shows(menu, "取消"));
        AccountTest.tap(menu, "取消收藏");
        // Removing the favourite must empty the list, show the empty-state text and remove the
        // favourite row with objectId 3 from the store.
        waitFor("the favourite removed", () -> !shows(courses, "速写人物集训班") && shows(screen, "收藏夹空荡荡，快去填满它吧")
                && backend.store.find("favorites", f -> f.get("objectId").getAsLong() == 3) == null);
    }

    @Test
    public void couponsAreListedShowTheirCoursesAndAreExchangedAndMerged() throws Exception {
        MainActivity activity = laterStart(backend).get();
        openMineTab(activity).rlCoupon.performClick();
        MyCouponsActivity coupons = Robolectric.buildActivity(MyCouponsActivity.class, started(MyCouponsActivity.class)).setup().get();
        View screen = coupons.getWindow().getDecorView();
        // The unused tab is the first one shown, with the unused coupon and its validity text.
        waitFor("the unused coupon", () -> shows(screen, "我的优惠券") && shows(screen, "色彩课立减券") && shows(screen, "2026-12-01 - 2027-01-31"));
        showsWord(coupons.findViewById(R.id.expired), "已过期");
        coupons.findViewById(R.id.expired).performClick();
        waitFor("the expired coupon", () -> shows(screen, "2026-10-01 - 2026-11-30") && !shows(screen, "2026-12-01 - 2027-01-31"));
        coupons.findViewById(R.id.un_use).performClick();
        RecyclerView list = coupons.findViewById(R.id.coupon_list);
        // Back on the unused tab, the list must hold exactly one coupon with its threshold text.
        waitFor("the unused list again", () -> list.getChildCount() == 1 && shows(list, "满300可用"));
        AppStartTest.savePng(coupons, null, new java.io.File("target/coupons.png"));
        list.getChildAt(0).performClick();
        // Tapping the coupon opens a popup of the courses it applies to, with their price.
        View scope = AppStartTest.latestPopup().getContentView();
        waitFor("the coupon's courses", () -> shows(scope, "色彩静物进阶") && shows(scope, "色彩风景写生") && shows(scope, "¥ 699.0"));
        scope.findViewById(R.id.close).performClick();
        waitFor("the courses closed", () -> !AppStartTest.latestPopup().isShowing());

        EditText code = coupons.findViewById(R.id.ed_coupon);
        code.setText("NOSUCH");
        showsWord(coupons.findViewById(R.id.exchanges_coupon), "兑换");
        coupons.findViewById(R.id.exchanges_coupon).performClick();
        // An unknown code must be refused with a toast and must not offer a merge.
        waitFor("the wrong code refused", () -> AccountTest.toasted("兑换码不存在"));
        code.setText("COLOR30");
        coupons.findViewById(R.id.exchanges_coupon).performClick();
        // A valid code succeeds and raises a dialog offering to merge the two coupons of the same
        // template type.
        waitFor("the offer to merge", () -> AccountTest.toasted("兑换成功！") && shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "\"色彩课立减券 30\"与\"色彩课立减券 50\"可以合并，成为更大面额券。"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the merge must add a template-3 coupon for user 1002, mark coupon 1 used and
        // show a course the merged coupon applies to.
        waitFor("the merged coupon and its course", () -> AccountTest.toasted("合并成功") && shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "色彩静物进阶")
                && backend.store.find("coupons", c -> c.get("templateId").getAsLong() == 3 && c.get("userId").getAsLong() == 1002) != null
                && backend.store.byId("coupons", 1).get("status").getAsString().equals("used"));
        waitFor("the merged coupon listed", () -> shows(list, "色彩课大额券") && !shows(list, "色彩课立减券"));
        // The item count is read before the store gains a row, so the refresh check below compares
        // against it.
        int shown = list.getAdapter().getItemCount();
        // deepCopy gives the store a separate object, so the inserted row does not share state
        // with the one it was copied from.
        backend.store.insert("coupons", backend.store.find("coupons", c -> c.get("templateId").getAsLong() == 3).deepCopy());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) coupons.findViewById(R.id.load)).autoRefresh();
        // After the refresh the count must be exactly one more, which also fails if the refresh
        // appended old rows a second time.
        waitFor("the refreshed list, each coupon once", () -> list.getAdapter().getItemCount() == shown + 1);
    }

    @Test
    public void messagesAreListedNewestFirstByTheirTabs() throws Exception {
        MainActivity activity = laterStart(backend).get();
        openMineTab(activity).ivNews.performClick();
        cn.com.wellevia.module.mine.ui.activity.MessageActivity messages = Robolectric.buildActivity(cn.com.wellevia.module.mine.ui.activity.MessageActivity.class,
                started(cn.com.wellevia.module.mine.ui.activity.MessageActivity.class)).setup().get();
        View screen = messages.getWindow().getDecorView();
        androidx.viewpager.widget.ViewPager pager = messages.findViewById(R.id.viewpager);
        RecyclerView all = HomeTabTest.pageList(pager);
        // The all tab holds three messages, newest first: the like message at the top, then a
        // system message.
        waitFor("all messages, newest first", () -> shows(screen, "消息通知") && all.getChildCount() == 3
                && shows(all.getChildAt(0), "小明") && shows(all.getChildAt(0), "小明赞了你的作品《静物色彩》") && shows(all.getChildAt(1), "色彩静物进阶今晚开课"));
        all.getChildAt(0).findViewById(R.id.iv_head).performClick();
        // Tapping the sender's head opens the user screen with that sender's id, 1001, as a string
        // extra.
        assertEquals("1001", started(UserInfoActivity.class).getStringExtra("userId"));
        String[] tabs = {"互动消息", "系统消息"};
        // The interaction tab is expected to hold 1 message and the system tab 2, which together
        // make the 3 on the all tab.
        int[] counts = {1, 2};
        for (int i = 0; i < tabs.length; i++) {
            AccountTest.tap(screen, tabs[i]);
            RecyclerView list = HomeTabTest.pageList(pager);
            int count = counts[i];
            waitFor(tabs[i], () -> list.getChildCount() == count && shows(list, count == 1 ? "小明" : "你的作业已被点评"));
        }
    }

    @Test
    public void theFootprintListsTheCoursesWatchedAndOpensThem() throws Exception {
        MainActivity activity = laterStart(backend).get();
        openMineTab(activity).ivLearningFootprint.performClick();
        VideoFootPrintActivity footprint = Robolectric.buildActivity(VideoFootPrintActivity.class, started(VideoFootPrintActivity.class)).setup().get();
        RecyclerView list = footprint.findViewById(R.id.list_view);
        // Two watched courses, last watched first; the first row carries its lesson, the 02:05
        // position and its lesson count.
        waitFor("the courses watched, last first", () -> shows(footprint.getWindow().getDecorView(), "学习足迹") && list.getChildCount() == 2
                && shows(list.getChildAt(0), "素描基础：几何体") && shows(list.getChildAt(0), "第2课 圆柱体") && shows(list.getChildAt(0), "02:05")
                && shows(list.getChildAt(0), "2 课时") && shows(list.getChildAt(1), "色彩风景写生"));
        showsWord(list.getChildAt(0).findViewById(R.id.tv_section), "继续学习");
        list.getChildAt(0).findViewById(R.id.tv_section).performClick();
        android.content.Intent player = started(cn.com.wellevia.player.ui.PlayerActivity.class);
        // Continuing passes course id 1, period 12 and position 125, which is 2 × 60 + 5 seconds,
        // the 02:05 shown on the row.
        assertTrue("1".equals(player.getStringExtra("id")) && player.getLongExtra("periodId", 0) == 12 && player.getIntExtra("position", 0) == 125);
        list.getChildAt(1).performClick();
        // Tapping the second row itself opens the player on course 5.
        assertEquals("5", started(cn.com.wellevia.player.ui.PlayerActivity.class).getStringExtra("id"));
    }

    @Test
    public void myNotesAreSearchedFilteredByCourseOpenTheirPeriodAndAreDeletedThenTheFavouriteNotes() throws Exception {
        MainActivity activity = laterStart(backend).get();
        openMineTab(activity).rlNotes.performClick();
        MyNoteActivity notes = Robolectric.buildActivity(MyNoteActivity.class, started(MyNoteActivity.class)).setup().get();
        androidx.viewpager.widget.ViewPager pager = notes.findViewById(R.id.viewpager);
        RecyclerView mine = HomeTabTest.pageList(pager);
        // The search field, clear button and filter live on the list's grandparent, the page
        // holding the list.
        View page = (View) mine.getParent().getParent();
        waitFor("my notes, newest first", () -> mine.getChildCount() == 2 && shows(mine.getChildAt(0), "立方体先找透视线") && shows(mine.getChildAt(0), "素描基础：几何体")
                && shows(mine.getChildAt(1), "暗部加一点环境色") && shows(mine.getChildAt(1), "第2课 静物组合"));
        AppStartTest.savePng(notes, null, new File("target/my-notes.png"));
        EditText search = page.findViewById(R.id.et_search);
        AccountTest.pause();
        search.setText("环境色");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("the note found", () -> mine.getChildCount() == 1 && shows(mine, "暗部加一点环境色"));
        search.setText("水彩");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // A term found in no note leaves the list empty and shows the empty-state text.
        waitFor("no note found", () -> mine.getChildCount() == 0 && shows(page, "暂无笔记"));
        // The search is cleared before the course filter, so the filtered result is not narrowed
        // by an earlier term.
        page.findViewById(R.id.iv_clear).performClick();
        showsWord(page.findViewById(R.id.tv_filter), "筛选");
        page.findViewById(R.id.tv_filter).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The course picker's first wheel must list the course; submitting it keeps that course's
        // notes only.
        assertTrue(picker.isShowing() && "色彩静物进阶".equals(((com.contrarywind.view.WheelView) picker.findViewById(R.id.options1)).getDisplayedValues()[0]));
        picker.findViewById(R.id.btnSubmit).performClick();
        waitFor("the notes of the course", () -> mine.getChildCount() == 1 && shows(mine, "暗部加一点环境色"));
        mine.getChildAt(0).findViewById(R.id.period_container).performClick();
        android.content.Intent player = started(cn.com.wellevia.player.ui.PlayerActivity.class);
        // The note's period opens the player on course 2, period 22, position 65.
        assertTrue("2".equals(player.getStringExtra("id")) && player.getLongExtra("periodId", 0) == 22 && player.getIntExtra("position", 0) == 65);
        mine.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        AccountTest.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除");
        // Confirming the delete must empty the list and remove the note, so CourseTest.note finds
        // nothing.
        waitFor("the note deleted", () -> mine.getChildCount() == 0 && shows(page, "暂无笔记") && CourseTest.note(backend, "暗部加一点环境色") == null);

        ((cn.com.wellevia.widget.GradientTabLayout) notes.findViewById(R.id.tab_layout)).getTitleView(1).performClick();
        RecyclerView kept = HomeTabTest.pageList(pager);
        // The second tab lists the one favourite note along with its author.
        waitFor("the favourite note", () -> shows(notes.getWindow().getDecorView(), "收藏笔记") && kept.getChildCount() == 1
                && shows(kept, "圆柱体的明暗交界线要虚") && shows(kept, "小明"));
    }

    @Test
    public void signedOutAnEntryOfOnesOwnDataAsksForTheSignIn() throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication();
        // A signed-out start; the fourth tab then shows its login entry instead of the account.
        MainActivity activity = AppStartTest.startAgain().get();
        activity.findViewById(R.id.ln_four).performClick();
        FragmentMineBinding mine = MainScreenTest.mineTab(activity);
        waitFor("the mine tab's 登录", () -> mine.tvLogin.isShown());
        showsWord(mine.tvLogin, "登录/注册");
        mine.rlCollect.performClick();
        // The favourites entry needs an account, so it opens the login screen; the about entry
        // does not, and opens directly.
        started(LoginActivity.class);
        mine.rlAbout.performClick();
        started(AboutUsActivity.class);
    }
}
