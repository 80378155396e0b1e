/*
 * Drives the app's downloads end to end under Robolectric. Each test starts the app against the
 * Backend rule and opens a course's 缓存 page through cachePage. It taps rows through download, then
 * polls CacheManager's in-memory course list and the DataManager boxes until a period reaches the
 * expected state. find, card and periodsPage walk the live view tree to reach the downloads
 * screens. file and downloaded map a period id to its file on disk and to its record, while
 * licence and playOffline cover the kept licences and offline play. The @Before step empties every
 * box and CacheManager's list, so each test begins with nothing downloaded.
 */
package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.waitFor;
import static cn.com.wellevia.MainScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.Backend;
import cn.com.wellevia.box.entity.PeriodEntity;
import cn.com.wellevia.databinding.ActivityLocalPlayBinding;
import cn.com.wellevia.databinding.ActivityPlayerBinding;
import cn.com.wellevia.player.cache.CacheManager;
import cn.com.wellevia.module.mine.ui.activity.CacheManagerActivity;
import cn.com.wellevia.module.mine.ui.activity.CachePeriodActivity;
import cn.com.wellevia.player.event.DownLoadListener;
import cn.com.wellevia.player.ui.LocalPlayActivity;
import cn.com.wellevia.ui.MainActivity;

/** Downloads from the course page, the downloads' screens and offline play, on a phone-size screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class DownloadTest {
    @Rule
    public Backend backend = new Backend();

    /** A phone with no downloads yet (whatever an earlier test downloaded), its storage mounted and its permission granted at an earlier start, as the app asks for it. */
    @Before
    public void storageGrantedAndNoDownloads() {
        // The application is fetched once because both the storage state and the granted
        // permissions below are set on it.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        cn.com.wellevia.box.DataManager boxes = cn.com.wellevia.box.DataManager.getInstance();
        // Each box is emptied by iterating the list getAll returns and calling remove on the box
        // itself, so the course, period and licence rows are all dropped.
        boxes.getCourseBox().getAll().forEach(boxes.getCourseBox()::remove);
        boxes.getPeriodBox().getAll().forEach(boxes.getPeriodBox()::remove);
        boxes.getValidateBox().getAll().forEach(boxes.getValidateBox()::remove);
        // CacheManager's in-memory list is cleared as well, since downloaded() reads that list and
        // not the boxes; emptying only the boxes would leave an earlier test's periods visible to
        // it.
        CacheManager.INSTANCE.getCourseEntity().clear();
        // The first external files dir is marked mounted, so a download finds writable storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(app.getExternalFilesDirs(null)[0], android.os.Environment.MEDIA_MOUNTED);
        // Both storage permissions are granted up front, so no permission request comes between
        // the row taps and the download.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The course tab's 缓存 tapped: the course's periods to download. */
    static View cachePage(ActivityPlayerBinding screen) throws Exception {
        // The course tab's binding is reached through a view it inflated, the course-name label
        // inside the player's pager, rather than through the activity.
        cn.com.wellevia.databinding.FragmentCourseDetailBinding course = androidx.databinding.DataBindingUtil.findBinding(screen.vp.findViewById(R.id.tv_course_name));
        waitFor("the course tab", () -> course.tvCache.isShown());
        course.tvCache.performClick();
        // A one-element array lets the polled lambda hand back the view it found, as a lambda
        // cannot assign a local variable.
        View[] list = {null};
        // The list is searched from the root of the whole window, not from the binding's root. It
        // is returned only once it is both present and shown.
        waitFor("the periods to download", () -> (list[0] = screen.getRoot().getRootView().findViewById(R.id.expan_list)) != null && list[0].isShown());
        return list[0];
    }

    /** A period's row tapped (on mobile data, 我有流量继续 the first time). */
    static void download(View page, String row) throws Exception {
        // The same one-element array trick keeps the matched label from the polling lambda.
        TextView[] title = {null};
        waitFor(row, () -> (title[0] = find(page, row)) != null);
        ((View) title[0].getParent()).performClick();
        // agreeNet is read after the tap. When it is false, a dialog is awaited and answered with
        // its 我有流量继续 button; when it is true, no dialog is awaited.
        if (!CacheManager.INSTANCE.agreeNet()) {
            waitFor("the mobile-data prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            AccountTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我有流量继续");
        }
    }

    /**
     * Depth-first search for the first shown TextView whose text contains the given text. Because
     * it matches a substring, "第1课" finds the label "第1课 冷暖". It returns null when nothing
     * matches, which is what the waitFor lambdas poll on.
     */
    static TextView find(View view, String text) {
        // isShown is true only when the view and every ancestor are visible and attached, so
        // labels in hidden parts of the tree are passed over.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        // ViewGroups are searched whether or not they are shown; only the TextView itself is
        // tested for visibility.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The card (container) of a downloads list's row that shows this name. */
    static View card(android.app.Activity screen, String name) throws Exception {
        // The one-element array again carries the label out of the polling lambda.
        View[] card = {null};
        // The search is limited to the activity's cache_list, so a matching label elsewhere on the
        // screen is not taken.
        waitFor(name, () -> (card[0] = find(screen.findViewById(R.id.cache_list), name)) != null);
        while (card[0].getId() != R.id.container) card[0] = (View) card[0].getParent();
        // The returned view is the label's nearest ancestor with the id container, the view that
        // row taps are sent to.
        return card[0];
    }

    /** The mine tab's 缓存管理 (the course listed once, in this state), the course tapped there: its periods' page. */
    static CachePeriodActivity periodsPage(MainActivity main, String course, String state) throws Exception {
        // The tap only starts an intent, which Robolectric does not launch. The activity is
        // therefore built from the intent started() yields for that class, and setup() takes it
        // through create, start and resume.
        MineTabTest.openMineTab(main).rlCache.performClick();
        CacheManagerActivity manager = Robolectric.buildActivity(CacheManagerActivity.class, started(CacheManagerActivity.class)).setup().get();
        RecyclerView list = manager.findViewById(R.id.cache_list);
        // The state text marks the course's row, for example "缓存中" while a period is downloading
        // or "1个视频/" once one is done.
        waitFor("the course " + state, () -> find(list, state) != null);
        // Counts the laid-out rows that hold the course name. Exactly one is required, so a course
        // must not appear twice.
        assertEquals(1, java.util.stream.IntStream.range(0, list.getChildCount()).filter(i -> find(list.getChildAt(i), course) != null).count());
        card(manager, course).performClick();
        // The periods page is built by hand from the intent the card's tap started, just as the
        // manager was.
        return Robolectric.buildActivity(CachePeriodActivity.class, started(CachePeriodActivity.class)).setup().get();
    }

    /** A period's downloaded file (course 2's, at 超清). */
    static File file(long periodId) {
        // The name is a fixed prefix, the period id's last digit and the 超清 suffix "_3_mp4". For
        // example, period 21 gives 21 % 10 = 1, so "...p1_3_mp4". Only the last digit counts, so
        // ids 11 and 21 map to the same name.
        return new File(com.easefun.polyvsdk.PolyvSDKClient.getInstance().getDownloadDir(), "e1a5d0c7b2000000000000000000c2p" + periodId % 10 + "_3_mp4");
    }

    /**
     * Flattens the periods of every course in CacheManager's list and returns the first with this
     * id, or null. It is re-read on each poll because the record's state and progress change while
     * the download runs.
     */
    static PeriodEntity downloaded(long periodId) {
        return CacheManager.INSTANCE.getCourseEntity().stream().flatMap(course -> course.getPeriods().stream())
                .filter(period -> period.getPeriodId() == periodId).findFirst().orElse(null);
    }

    @Test
    public void aPeriodIsDownloadedFromTheCoursePageAtTheChosenBitrate() throws Exception {
        // Each test starts the app through AppStartTest against this class's backend rule.
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = CourseTest.openCourse("id=2&periodId=22");
        View page = cachePage(screen);
        // The bitrate label sits outside the pager, so it is found from the window root; it starts
        // at 超清.
        TextView bitrate = screen.getRoot().getRootView().findViewById(R.id.birnate);
        assertEquals("超清", bitrate.getText().toString());
        bitrate.performClick();
        // The popup's fluency view must have a height above zero, meaning it has been laid out,
        // before the picture is saved.
        waitFor("the bitrate window", () -> AppStartTest.latestPopup().getContentView().findViewById(R.id.fluency).getHeight() > 0);
        AppStartTest.savePng((android.app.Activity) screen.getRoot().getContext(), AppStartTest.latestPopup(), new File("target/download-bitrate.png"));
        AccountTest.tap(AppStartTest.latestPopup().getContentView(), "流畅");
        // The choice is complete only when the label reads 流畅 and the popup has closed.
        waitFor("流畅 chosen", () -> "流畅".contentEquals(bitrate.getText()) && !AppStartTest.latestPopup().isShowing());
        download(page, "第1课 冷暖");
        // A period counts as downloaded once its record's state equals the SUCCESS value.
        waitFor("the download", () -> downloaded(21) != null && downloaded(21).getState() == DownLoadListener.DownloadStatus.SUCCESS.getValue());
        // Choosing 流畅 records bitrate 1 on the period.
        assertEquals(1, downloaded(21).getBitrate());
        // The expected lengths in this class are 1800 × 100 × the bitrate's number. 流畅 gives
        // 180000 bytes, in the file whose "_3_mp4" suffix becomes "_1_mp4".
        assertEquals(1800 * 100 * 1, new File(file(21).getPath().replace("_3_mp4", "_1_mp4")).length());
    }

    @Test
    public void aPeriodThatTheLicenceRefusesIsNotDownloaded() throws Exception {
        AppStartTest.laterStart(backend);
        // The third period's row is tapped straight away, with no bitrate chosen.
        download(cachePage(CourseTest.openCourse("id=2&periodId=22")), "第3课 综合练习");
        waitFor("the refusal", () -> AccountTest.toasted("该课时将于2030-01-01 00:00:00解锁"));
        // Refusal leaves no record in CacheManager's list and no row in the period box.
        assertTrue(downloaded(23) == null && cn.com.wellevia.box.DataManager.getInstance().getPeriodBox().getAll().isEmpty());
    }

    @Test
    public void theDownloadsAreListedPausedResumedAndDeletedFromTheMineTab() throws Exception {
        // This test keeps the main activity, because the downloads screens are reached through its
        // mine tab.
        MainActivity main = AppStartTest.laterStart(backend).get();
        View page = cachePage(CourseTest.openCourse("id=2&periodId=22"));
        download(page, "第1课 冷暖");
        download(page, "第2课 静物组合");
        // Both periods are queued, so the course's row shows "缓存中".
        CachePeriodActivity periods = periodsPage(main, "色彩静物进阶", "缓存中");
        // The wait requires progress above zero, so the pause below happens mid-download.
        waitFor("the second period's file coming", () -> downloaded(22).getState() == DownLoadListener.DownloadStatus.DOWNLOADING.getValue() && downloaded(22).getProgress() > 0);
        // The first tap on the card pauses the period, and the tap at 159 resumes it.
        card(periods, "第2课 静物组合").performClick();
        waitFor("the period paused", () -> downloaded(22).getState() == DownLoadListener.DownloadStatus.PAUSE.getValue() && AppStartTest.shows(periods.findViewById(R.id.cache_list), "已暂停"));
        card(periods, "第2课 静物组合").performClick();
        waitFor("the period resumed", () -> downloaded(22).getState() == DownLoadListener.DownloadStatus.DOWNLOADING.getValue() && AppStartTest.shows(periods.findViewById(R.id.cache_list), "缓存中"));
        // Period 21 is finished when its state is SUCCESS and its row shows the 超清 label.
        waitFor("the first downloaded", () -> downloaded(21).getState() == DownLoadListener.DownloadStatus.SUCCESS.getValue() && AppStartTest.shows(periods.findViewById(R.id.cache_list), "超清"));
        // At 超清 (bitrate 3), 1800 × 100 × 3 gives 540000 bytes.
        assertEquals(1800 * 100 * 3, file(21).length());
        // both deleted: 编辑, 全选, 删除 and 确认删除
        AccountTest.tap(periods.getWindow().getDecorView(), "编辑");
        AccountTest.tap(periods.getWindow().getDecorView(), "全选");
        // The button's label counts the selected rows, two after 全选.
        AccountTest.tap(periods.getWindow().getDecorView(), "删除(2)");
        // The confirmation is a dialog, so it is tapped through that dialog's own window.
        AccountTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除");
        // Deletion must clear the in-memory list, the file on disk and both the period and course
        // boxes.
        waitFor("their files and rows gone", () -> CacheManager.INSTANCE.getCourseEntity().isEmpty() && !file(21).exists()
                && cn.com.wellevia.box.DataManager.getInstance().getPeriodBox().getAll().isEmpty() && cn.com.wellevia.box.DataManager.getInstance().getCourseBox().getAll().isEmpty());
    }

    @Test
    public void aDownloadedPeriodPlaysOfflineFromItsFileUntilItsLicenceExpires() throws Exception {
        MainActivity main = AppStartTest.laterStart(backend).get();
        download(cachePage(CourseTest.openCourse("id=2&periodId=22")), "第1课 冷暖");
        waitFor("the download", () -> downloaded(21) != null && downloaded(21).getState() == DownLoadListener.DownloadStatus.SUCCESS.getValue());
        // "1个视频/" is the row text once the course holds one finished video.
        CachePeriodActivity periods = periodsPage(main, "色彩静物进阶", "1个视频/");
        ActivityLocalPlayBinding screen = playOffline(backend, periods, "第1课 冷暖");
        // Playing means the video view is playing from exactly the path file(21) gives.
        waitFor("the file playing", () -> screen.videoView.isPlaying() && file(21).getPath().equals(screen.videoView.getCurrentPlayPath()));
        // a month on, the kept licence has expired: the period is refused
        cn.com.wellevia.box.DataManager.getInstance().getValidateBox().getAll().forEach(licence -> {
            // 31 × 24 × 3600 × 1000 = 2,678,400,000 ms, which exceeds int's maximum of
            // 2,147,483,647. The 31L keeps the product in long arithmetic.
            licence.setCreateTime(System.currentTimeMillis() - 31L * 24 * 3600 * 1000);
            // put stores the changed licence back in the box.
            cn.com.wellevia.box.DataManager.getInstance().getValidateBox().put(licence);
        });
        ((android.app.Activity) screen.getRoot().getContext()).finish();
        card(periods, "第1课 冷暖").performClick();
        // A fresh LocalPlayActivity is built from the new intent, so the expired licence is
        // checked anew.
        LocalPlayActivity again = Robolectric.buildActivity(LocalPlayActivity.class, started(LocalPlayActivity.class)).setup().get();
        ActivityLocalPlayBinding refused = androidx.databinding.DataBindingUtil.findBinding(again.findViewById(R.id.video_view));
        // Refusal shows 无权限播放, shows the replay button and leaves the video not playing.
        waitFor("the refusal", () -> "无权限播放".contentEquals(refused.tvError.getText()) && refused.tvReplay.isShown() && !refused.videoView.isPlaying());
    }

    /** The licence kept for a period's offline play, or null. */
    static cn.com.wellevia.box.entity.ValidateEntity licence(long periodId) {
        // Reads the licence box each call and returns the first licence with this period id, so
        // callers can poll for a renewal.
        return cn.com.wellevia.box.DataManager.getInstance().getValidateBox().getAll().stream().filter(licence -> licence.getPeriodId() == periodId).findFirst().orElse(null);
    }

    /** Offline (the server gone), a period's row tapped in its course's page: the local player's screen. */
    static ActivityLocalPlayBinding playOffline(Backend backend, CachePeriodActivity periods, String row) throws Exception {
        // The server is stopped before the tap, so the player can reach nothing but the file and
        // the kept licence.
        backend.stop();
        // frames come at the display's pace while the video plays (its marquee animates from frame to frame)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The row's tap starts LocalPlayActivity, which is then built from that intent and set up.
        card(periods, row).performClick();
        LocalPlayActivity local = Robolectric.buildActivity(LocalPlayActivity.class, started(LocalPlayActivity.class)).setup().get();
        // The binding is found through its video_view, so callers can read the player's views.
        return androidx.databinding.DataBindingUtil.findBinding(local.findViewById(R.id.video_view));
    }

    @Test
    public void aStartOnlineRenewsTheDownloadsLicencesWhileThePurchaseHolds() throws Exception {
        AppStartTest.laterStart(backend);
        View page = cachePage(CourseTest.openCourse("id=2&periodId=22"));
        // Each period is downloaded and awaited before the next, so both reach SUCCESS.
        download(page, "第1课 冷暖");
        waitFor("the first download", () -> downloaded(21) != null && downloaded(21).getState() == DownLoadListener.DownloadStatus.SUCCESS.getValue());
        download(page, "第2课 静物组合");
        waitFor("the second download", () -> downloaded(22) != null && downloaded(22).getState() == DownLoadListener.DownloadStatus.SUCCESS.getValue());
        // a month on, their licences are dropped (as the refusal above drops one): a later start, signed in and online, renews them, and the paid period plays offline
        cn.com.wellevia.box.DataManager.getInstance().getValidateBox().getAll().forEach(cn.com.wellevia.box.DataManager.getInstance().getValidateBox()::remove);
        // startAgain runs a later start with the server still up; the licences can only come back
        // through it.
        MainActivity main = AppStartTest.startAgain().get();
        // Renewal is seen as a licence reappearing in the box for each period.
        waitFor("the licences renewed", () -> licence(21) != null && licence(22) != null);
        // playOffline stops the server here, which is why backend.start is called at 224.
        ActivityLocalPlayBinding played = playOffline(backend, periodsPage(main, "色彩静物进阶", "2个视频/"), "第2课 静物组合");
        waitFor("the file playing", () -> played.videoView.isPlaying() && file(22).getPath().equals(played.videoView.getCurrentPlayPath()));
        // once the purchase has expired, a start renews the free period's licence alone: the paid period stays refused offline
        backend.store.find("userCourses", row -> row.get("userId").getAsLong() == 1002 && row.get("courseId").getAsLong() == 2).addProperty("expiryAt", "2026-01-01 00:00:00");
        // The licences are dropped again, so only the next start can bring any back.
        cn.com.wellevia.box.DataManager.getInstance().getValidateBox().getAll().forEach(cn.com.wellevia.box.DataManager.getInstance().getValidateBox()::remove);
        backend.start();
        main = AppStartTest.startAgain().get();
        waitFor("the free period's licence renewed", () -> licence(21) != null);
        // The paid period gets no licence, while period 21 does.
        assertNull(licence(22));
        ActivityLocalPlayBinding refused = playOffline(backend, periodsPage(main, "色彩静物进阶", "2个视频/"), "第2课 静物组合");
        waitFor("the refusal", () -> "无权限播放".contentEquals(refused.tvError.getText()) && refused.tvReplay.isShown() && !refused.videoView.isPlaying());
    }

    @Test
    public void aPeriodQueuedWhileAnotherIsDeletedIsStillDownloaded() throws Exception {
        AppStartTest.laterStart(backend);
        // Course 1 is used here, whose periods are 11 and 12.
        View page = cachePage(CourseTest.openCourse("id=1"));
        download(page, "第1课 立方体");
        waitFor("the first download", () -> downloaded(11) != null && downloaded(11).getState() == DownLoadListener.DownloadStatus.SUCCESS.getValue());
        // The first period is deleted through CacheManager directly, with a mutable ArrayList
        // rather than the immutable List.of result, and with the first course in its list.
        CacheManager.INSTANCE.deletePeriod(new java.util.ArrayList<>(java.util.List.of(11L)), CacheManager.INSTANCE.getCourseEntity().get(0));
        download(page, "第2课 圆柱体");
        // One wait holds both checks: period 11 gone and period 12 finished.
        waitFor("the first deleted and the second downloaded", () -> downloaded(11) == null
                && downloaded(12) != null && downloaded(12).getState() == DownLoadListener.DownloadStatus.SUCCESS.getValue());
    }

    @Test
    public void aCourseDownloadedInTwoGoesIsListedOnce() throws Exception {
        AppStartTest.laterStart(backend);
        download(cachePage(CourseTest.openCourse("id=1")), "第1课 立方体");
        waitFor("the first download", () -> downloaded(11) != null && downloaded(11).getState() == DownLoadListener.DownloadStatus.SUCCESS.getValue());
        // The app is restarted between the two downloads of the same course.
        AppStartTest.startAgain();
        download(cachePage(CourseTest.openCourse("id=1")), "第2课 圆柱体");
        waitFor("the second download", () -> downloaded(12) != null && downloaded(12).getState() == DownLoadListener.DownloadStatus.SUCCESS.getValue());
        MainActivity main = AppStartTest.startAgain().get();
        // "2个视频/" shows that both periods are counted under one course row.
        CachePeriodActivity periods = periodsPage(main, "素描基础：几何体", "2个视频/");
        waitFor("its two periods", () -> find(periods.findViewById(R.id.cache_list), "第1课 立方体") != null && find(periods.findViewById(R.id.cache_list), "第2课 圆柱体") != null);
        // The course box holds one row, not one per download.
        assertEquals(1, cn.com.wellevia.box.DataManager.getInstance().getCourseBox().getAll().size());
    }
}
