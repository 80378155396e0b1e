/*
 * Robolectric tests drive the main activity's learning tab and the screens it opens on a 400x780dp
 * screen, checking both what is displayed and what the Backend rule's store holds after each
 * action. Each test starts the app with laterStart and reaches the tab through learningTab.
 * Loading is asynchronous, so the tests poll with waitFor until the expected text appears.
 * Activities the app launches are not run on their own: a test reads the launched intent with
 * MainScreenTest.started and builds that activity itself. The page helpers tap a pager tab, step
 * the pager's scroll until it lands, and then fetch the wanted fragment from the parent's child
 * fragment manager.
 */
package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.laterStart;
import static cn.com.wellevia.AppStartTest.shows;
import static cn.com.wellevia.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.webkit.WebView;

import com.norrivio.baselib.api.WebUrl;

import backend.Backend;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity;
import cn.com.wellevia.module.myclass.ui.fragment.ConsolidationAfterClassFragment;
import cn.com.wellevia.module.myclass.ui.fragment.CoursesAndAssignmentsFragment;
import cn.com.wellevia.module.myclass.ui.fragment.LecturerRecordingFragment;
import cn.com.wellevia.module.myclass.ui.fragment.WebFragment;
import cn.com.wellevia.module.myclass.ui.fragment.WorkWebFragment;
import cn.com.wellevia.player.ui.PlayerActivity;
import cn.com.wellevia.module.learnspace.ui.activity.LeaveManagerActivity;
import cn.com.wellevia.module.learnspace.ui.activity.LeaveRecorderActivity;
import cn.com.wellevia.module.learnspace.ui.activity.QuestionActivity;
import cn.com.wellevia.module.mine.ui.activity.MyCourseActivity;
import cn.com.wellevia.module.mine.ui.fragment.MyNoteFragment;
import cn.com.wellevia.module.myclass.ui.fragment.ClassNoteFragment;
import cn.com.wellevia.widget.GradientTabLayout;
import cn.com.wellevia.module.learnspace.ui.activity.ClassInformActivity;
import cn.com.wellevia.module.learnspace.ui.activity.ClassInformHistoryActivity;
import cn.com.wellevia.module.learnspace.ui.activity.RelearnManagerActivity;
import cn.com.wellevia.module.learnspace.ui.activity.RelearnRecorderActivity;
import cn.com.wellevia.module.learnspace.ui.activity.StudyDetailActivity;
import cn.com.wellevia.module.dynamics.ui.activity.RangKingDetailActivity;
import cn.com.wellevia.module.myclass.ui.fragment.ClassFragment;
import cn.com.wellevia.module.myclass.ui.fragment.LeaderboardFragment;
import cn.com.wellevia.module.myclass.ui.fragment.LearningProfileFragment;
import cn.com.wellevia.ui.MainActivity;

/** The learning tab on a phone-size screen, signed in as the stand-in's 小红 (two classes). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class LearningTabTest {
    /**
     * Tests read and edit backend.store directly, both to arrange the data the app will load and
     * to confirm what the app wrote back.
     */
    @Rule
    public Backend backend = new Backend();

    /** The learning tab, entered from the tab bar, once it shows the first class. */
    static View learningTab(MainActivity activity) throws InterruptedException {
        // This is the tab bar entry for the learning tab; the wait below holds until the first
        // class's name and its sign count of 12 are both shown, so callers always start from a
        // loaded tab.
        activity.findViewById(R.id.ln_two).performClick();
        // Searching the decor view reaches views in any fragment attached to the window, not just
        // the activity's own layout.
        View screen = activity.getWindow().getDecorView();
        // Both conditions must hold together because the class name and the sign count can arrive
        // from separate loads.
        waitFor("the learning tab's class", () -> shows(screen.findViewById(R.id.tv_class), "色彩集训班-1班")
                && "12".contentEquals(((TextView) screen.findViewById(R.id.tv_sign_count)).getText()));
        return screen;
    }

    /**
     * findFirst().get() throws NoSuchElementException when no child fragment of the type is
     * attached, so call this only once the parent has created its pages.
     */
    static <T> T child(androidx.fragment.app.Fragment parent, Class<T> type) {
        return type.cast(parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The learning tab's page, its tab tapped. */
    static <T> T page(MainActivity activity, int index, Class<T> type) throws InterruptedException {
        // The ClassFragment is taken from the activity's top-level fragments. It exists only after
        // the learning tab has been opened, so call learningTab first.
        return page(activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ClassFragment).findFirst().get(), index, type);
    }

    /** The page of a pager's tab, its tab tapped and the pager scrolled there (Robolectric draws no frames that would scroll it). */
    static <T> T page(androidx.fragment.app.Fragment parent, int index, Class<T> type) throws InterruptedException {
        ((GradientTabLayout) parent.getView().findViewById(R.id.tabLayout)).getTitleView(index).performClick();
        // The view with id vp is cast to a ViewPager by assignment, so a different view type under
        // that id fails with ClassCastException.
        androidx.viewpager.widget.ViewPager pager = parent.getView().findViewById(R.id.vp);
        // Each poll advances the scroller by one computeScroll step, because no drawn frames move
        // it. The wait ends when scrollX equals index times the pager width; for example, index 2
        // on a 400-pixel-wide pager waits for scrollX 800.
        waitFor("the page", () -> {
            pager.computeScroll();
            return pager.getScrollX() == index * pager.getWidth();
        });
        // The child is looked up only after the scroll finishes, so the pager has had the chance
        // to attach the page's fragment.
        return child(parent, type);
    }

    @Test
    public void theClassPickerSwitchesToTheOtherClassWithItsStreakAndCoins() throws Exception {
        // laterStart returns a handle whose get() yields the running MainActivity.
        MainActivity activity = laterStart(backend).get();
        View screen = learningTab(activity);
        // The screenshot goes under target for inspection only; nothing is asserted on it.
        AppStartTest.savePng(activity, null, new File("target/learning-tab.png"));
        View more = screen.findViewById(R.id.iv_class_more);
        // Width above zero shows the arrow was actually laid out, which a VISIBLE flag alone would
        // not prove.
        assertTrue(more.isShown() && more.getWidth() > 0);
        screen.findViewById(R.id.view_switch_class).performClick();
        // getLatestDialog returns the picker that the tap just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = picker.findViewById(R.id.options1);
        // Wheel index 1 holds the second class, which the next step selects.
        assertTrue(picker.isShowing() && "素描集训班-2班".equals(wheel.getDisplayedValues()[1]));
        wheel.setValue(1);
        picker.findViewById(R.id.btnSubmit).performClick();
        // The name, the sign count of 3 and the coin count of 58 are each checked, so the wait
        // covers every value that changes with the class.
        waitFor("the second class", () -> shows(screen.findViewById(R.id.tv_class), "素描集训班-2班")
                && "3".contentEquals(((TextView) screen.findViewById(R.id.tv_sign_count)).getText())
                && "58".contentEquals(((TextView) screen.findViewById(R.id.tv_coin)).getText()));
        // The chosen index is read back from shared preferences under userSelectClass with default
        // 0. A value of 1 therefore proves the switch was saved and did not merely fall back to
        // the default.
        assertEquals(1, com.norrivio.baselib.util.SPUtils.get("userSelectClass", 0));
        // the second class has no notice yet: none is unread and its notice page says so
        waitFor("no unread notice", () -> screen.findViewById(R.id.tv_schedule_unread).getVisibility() == View.GONE);
        screen.findViewById(R.id.iv_schedule).performClick();
        // The notice screen is built from the intent that the tap launched, so it receives the
        // same extras the app passed.
        ClassInformActivity inform = Robolectric.buildActivity(ClassInformActivity.class, MainScreenTest.started(ClassInformActivity.class)).setup().get();
        waitFor("the empty notice", () -> inform.findViewById(R.id.tv_message_empty).isShown() && shows(inform.getWindow().getDecorView(), "暂无通知"));
    }

    @Test
    public void theNoticesShowTheClassSchedulesAndNewestNoticeThenTheirHistory() throws Exception {
        MainActivity activity = laterStart(backend).get();
        View screen = learningTab(activity);
        View unread = screen.findViewById(R.id.tv_schedule_unread);
        // The badge first shows two unread notices for the first class.
        waitFor("the unread notices", () -> unread.isShown() && shows(unread, "2"));
        screen.findViewById(R.id.iv_schedule).performClick();
        // The badge is checked right after the tap, without waiting, so it is cleared on the tap
        // itself and not by a later reload.
        assertEquals(View.GONE, unread.getVisibility());
        ClassInformActivity inform = Robolectric.buildActivity(ClassInformActivity.class, MainScreenTest.started(ClassInformActivity.class)).setup().get();
        View page = inform.getWindow().getDecorView();
        waitFor("the schedules and the newest notice", () -> shows(page, "静物写生") && shows(page, "19:00")
                && shows(page, "直播课改到周五") && shows(page, "本周直播课改到周五晚七点。"));
        // Neither the notice placeholder nor the daily schedule placeholder may show once data is
        // present.
        assertTrue(!page.findViewById(R.id.tv_message_empty).isShown() && !page.findViewById(R.id.tv_daily_empty).isShown());
        inform.findViewById(R.id.ln_inform).performClick();
        ClassInformHistoryActivity history = Robolectric.buildActivity(ClassInformHistoryActivity.class, MainScreenTest.started(ClassInformHistoryActivity.class)).setup().get();
        RecyclerView list = history.findViewById(R.id.list_view);
        // Both the adapter count and the laid-out child count must be 3; otherwise getChildAt
        // below could read rows that are not bound yet.
        waitFor("the notice history", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        // Row 0 holds the newest notice and row 2 the oldest, together with its timestamp.
        assertTrue(shows(list.getChildAt(0), "直播课改到周五") && shows(list.getChildAt(2), "开课通知") && shows(list.getChildAt(2), "2026-09-01 09:00:00"));
    }

    @Test
    public void theStudyDetailShowsTheClassmatesAndChangesTheStudentsTag() throws Exception {
        MainActivity activity = laterStart(backend).get();
        // The study news icon on the tab opens the study detail screen.
        learningTab(activity).findViewById(R.id.iv_study_news).performClick();
        StudyDetailActivity detail = Robolectric.buildActivity(StudyDetailActivity.class, MainScreenTest.started(StudyDetailActivity.class)).setup().get();
        View page = detail.getWindow().getDecorView();
        TextView tag = detail.findViewById(R.id.tv_study_flag);
        RecyclerView classmates = detail.findViewById(R.id.rv_classmates);
        waitFor("the archive, the tag and the classmates", () -> shows(page, "1班 (色彩集训班)") && shows(page, "S0701")
                && "勤奋型".contentEquals(tag.getText()) && classmates.getChildCount() == 2);
        AppStartTest.savePng(detail, null, new File("target/study-detail.png"));
        assertTrue(shows(classmates, "小明") && shows(classmates, "S0702") && tag.isShown() && tag.getWidth() > 0);
        tag.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = picker.findViewById(R.id.options1);
        // Option index 1 is the sprint tag, which the next step selects.
        assertEquals("冲刺型(备考冲刺)", wheel.getDisplayedValues()[1]);
        wheel.setValue(1);
        picker.findViewById(R.id.btnSubmit).performClick();
        // Polling covers both the label update and the success toast, which come back after the
        // request completes.
        waitFor("the new tag", () -> "冲刺型".contentEquals(tag.getText()) && AccountTest.toasted("设置成功"));
        // Archive 701 now stores tag id 2, showing that the choice reached the backend.
        assertEquals(2, backend.store.byId("archives", 701).getAsJsonObject("tag").get("id").getAsInt());
    }

    @Test
    public void theLeaderboardsRankTheClassmatesAndTheClassesAndOpenTheFullBoard() throws Exception {
        MainActivity activity = laterStart(backend).get();
        learningTab(activity);
        LearningProfileFragment profile = page(activity, 0, LearningProfileFragment.class);
        // Each row lists a board title, then the first and second entries, each as a name followed
        // by its value.
        String[][] boards = {{"学霸榜", "小红", "获A：4个", "小明", "获A：0个"}, {"肝帝榜", "小红", "爆肝值：12", "小明", "爆肝值：2"}, {"班级榜", "1班", "爆肝值：14", "2班", "爆肝值：3"}};
        LeaderboardFragment[] pages = {profile.getLeaderboard1(), profile.getLeaderboard2(), profile.getLeaderboard3()};
        // setCurrentItem brings each board into view so that its fragment's view exists before it
        // is read. The pages array pairs each board with its fragment, taken from the profile
        // fragment's getters.
        for (int i = 0; i < 3; i++) {
            ((androidx.viewpager.widget.ViewPager) profile.getView().findViewById(R.id.vp)).setCurrentItem(i);
            View board = pages[i].getView();
            RecyclerView rows = board.findViewById(R.id.rv_list);
            String[] words = boards[i];
            waitFor(words[0], () -> shows(board, words[0]) && rows.getChildCount() == 2 && shows(rows.getChildAt(0), words[1]) && shows(rows.getChildAt(0), words[2])
                    && shows(rows.getChildAt(1), words[3]) && shows(rows.getChildAt(1), words[4]));
        }
        profile.getView().findViewById(R.id.tv_view_leaderboard).performClick();
        // The full board is opened with the class's group id 501 passed as a string extra.
        assertEquals("501", MainScreenTest.started(RangKingDetailActivity.class).getStringExtra("groupId"));
    }

    @Test
    public void relearnDaysAreSpentOnTheLastUnlockedCourse() throws Exception {
        MainActivity activity = laterStart(backend).get();
        View screen = learningTab(activity);
        RecyclerView entries = screen.findViewById(R.id.rv_icon_list);
        // Three entries load, and index 1 is the relearn entry.
        waitFor("the 重学 entry", () -> entries.getChildCount() == 3 && shows(entries.getChildAt(1), "重学"));
        entries.getChildAt(1).findViewById(R.id.ln_tab).performClick();
        RelearnManagerActivity relearn = Robolectric.buildActivity(RelearnManagerActivity.class, MainScreenTest.started(RelearnManagerActivity.class)).setup().get();
        TextView days = relearn.findViewById(R.id.et_day);
        // The screen shows 3 remaining days and the course, and the day count starts at 1.
        waitFor("the remaining days and the course", () -> shows(relearn.findViewById(R.id.tv_surplus_day), "3天")
                && shows(relearn.findViewById(R.id.tv_course), "静物") && "1".contentEquals(days.getText()));
        // no relearn used yet: the record list says so
        relearn.findViewById(R.id.tv_app_com_right).performClick();
        // The controller is kept so this records screen can be paused, stopped and destroyed
        // before a second one is built later in the test.
        ActivityController<RelearnRecorderActivity> none = Robolectric.buildActivity(RelearnRecorderActivity.class, MainScreenTest.started(RelearnRecorderActivity.class)).setup();
        // The exception view is the empty-state view shown when there are no records.
        waitFor("no records", () -> none.get().findViewById(R.id.exception).isShown());
        none.pause().stop().destroy();
        relearn.findViewById(R.id.iv_add).performClick();
        // The add button raises the count from 1 to 2.
        assertEquals("2", days.getText().toString());
        relearn.findViewById(R.id.bt_commit).performClick();
        // The right button of the confirmation dialog submits the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        waitFor("the relearn kept", () -> AccountTest.toasted("提交成功") && relearn.isFinishing());
        com.google.gson.JsonObject archive = backend.store.byId("archives", 701);
        // Spending 2 of the 3 remaining days leaves 1.
        assertEquals(1, archive.get("remainRebuildDays").getAsInt());
        // The first rebuild record points at course state 2, the course the screen chose.
        assertEquals(2, archive.getAsJsonArray("rebuildRecords").get(0).getAsJsonObject().get("courseStateId").getAsInt());
        relearn.findViewById(R.id.tv_app_com_right).performClick();
        RelearnRecorderActivity records = Robolectric.buildActivity(RelearnRecorderActivity.class, MainScreenTest.started(RelearnRecorderActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.rest_list);
        // The record's date is LocalDate.now() in ISO form, so the expected text follows the day
        // the test runs.
        waitFor("the record", () -> list.getChildCount() == 1 && shows(list.getChildAt(0), "2天")
                && shows(list.getChildAt(0), java.time.LocalDate.now().toString()));
    }

    @Test
    public void theCoursesPageOpensAClassCourseAndTheHomeworkPageFiltersBySubmission() throws Exception {
        MainActivity activity = laterStart(backend).get();
        learningTab(activity);
        CoursesAndAssignmentsFragment page = page(activity, 1, CoursesAndAssignmentsFragment.class);
        WebView courses = AccountTest.webViewIn(child(page, WebFragment.class).getView());
        // The course URL template has its :id placeholder replaced with class 501 and must equal
        // the URL the WebView last loaded.
        waitFor("the class's course page", () -> WebUrl.INSTANCE.getCourse().replace(":id", "501").equals(shadowOf(courses).getLastLoadedUrl()));
        // pageLoads returns the HTML the WebView received.
        String html = ChatAndWebTest.pageLoads(courses);
        assertTrue(html.contains("色彩静物进阶") && html.contains("色彩风景"));
        // The (?s) regex replaces the whole page with the first href value: the lazy .*? stops at
        // the first link and the trailing .* consumes the rest, so a page whose first link is
        // href="a/1" yields "a/1". A return of true means the client handled the link itself, here
        // by starting the player.
        assertTrue(courses.getWebViewClient().shouldOverrideUrlLoading(courses, html.replaceAll("(?s).*?href=\"([^\"]*)\".*", "$1")));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, MainScreenTest.started(PlayerActivity.class)).setup().get();
        waitFor("the course", () -> shows(player.getWindow().getDecorView(), "色彩静物进阶"));

        WorkWebFragment work = child(page, WorkWebFragment.class);
        WebView homework = AccountTest.webViewIn(work.getView());
        // Any non-null loaded URL means the homework page has been requested.
        waitFor("the homework page", () -> shadowOf(homework).getLastLoadedUrl() != null);
        assertTrue(ChatAndWebTest.pageLoads(homework).contains("静物色彩练习 · 色彩静物进阶 · 未提交"));
        work.getView().findViewById(R.id.rb_submitted).performClick();
        // The submitted filter reloads the list for group 501 with status=submitted and an empty
        // keyword.
        assertTrue(shadowOf(homework).getLastLoadedUrl().endsWith("/school/group/501/homeworks?status=submitted&keyword="));
        // Under that filter the page reports no homework, while the previous page listed one
        // unsubmitted item.
        assertTrue(ChatAndWebTest.pageLoads(homework).contains("暂无作业"));
        AppStartTest.savePng(activity, null, new File("target/courses-and-homework.png"));
    }

    @Test
    public void afterClassTheAnswersAndTheLecturersRecordingsListAndOpen() throws Exception {
        MainActivity activity = laterStart(backend).get();
        learningTab(activity);
        ConsolidationAfterClassFragment page = page(activity, 2, ConsolidationAfterClassFragment.class);
        RecyclerView answers = page.getView().findViewById(R.id.rv);
        // A single answer entry loads, showing its count of three replies.
        waitFor("the answers", () -> answers.getChildCount() == 1 && shows(answers, "第一周作业答案解析") && shows(answers, "3个回答"));
        LecturerRecordingFragment recordings = child(page, LecturerRecordingFragment.class);
        RecyclerView videos = recordings.getView().findViewById(R.id.rv);
        // Three recordings are listed newest first: row 2 is the oldest, with its recording date,
        // and row 0 is the newest.
        waitFor("the recordings, newest first", () -> videos.getChildCount() == 3 && shows(videos.getChildAt(2), "静物色彩作业讲解")
                && shows(videos.getChildAt(2), "录屏时间：2026-09-09 等2天") && shows(videos.getChildAt(0), "强化学习"));
        AppStartTest.savePng(activity, null, new File("target/after-class.png"));
        videos.getChildAt(2).performClick();
        // The oldest recording opens the explain video screen with explainId 901.
        assertEquals("901", MainScreenTest.started(ExplainVideoActivity.class).getStringExtra("explainId"));
        videos.getChildAt(0).performClick();
        // The newest recording cannot be played, so tapping it only shows a toast and opens no
        // screen.
        assertTrue(AccountTest.toasted("该视频暂不能播放!"));
        // The screen-recording filter narrows the list to the one question recording.
        recordings.getView().findViewById(R.id.rb_screen_recording).performClick();
        waitFor("the recordings of questions", () -> videos.getChildCount() == 1 && shows(videos, "答疑录屏：暗部处理"));

        // Tapping the answer opens a web screen that must contain the answer's text.
        answers.getChildAt(0).performClick();
        WebActivity answer = Robolectric.buildActivity(WebActivity.class, MainScreenTest.started(WebActivity.class)).setup().get();
        assertTrue(ChatAndWebTest.pageLoads(AccountTest.webViewIn(answer.getWindow().getDecorView())).contains("先铺大色块，再找冷暖。"));
        // The view-all link opens a second web screen with the full answers page.
        page.getView().findViewById(R.id.tv_explain_all).performClick();
        WebActivity all = Robolectric.buildActivity(WebActivity.class, MainScreenTest.started(WebActivity.class)).setup().get();
        String html = ChatAndWebTest.pageLoads(AccountTest.webViewIn(all.getWindow().getDecorView()));
        assertTrue(html.contains("<title>答案解析</title>") && html.contains("第一周作业答案解析"));
    }

    @Test
    public void theClassNotesShowEveryonesThenTheFavouriteKeptThenMine() throws Exception {
        MainActivity activity = laterStart(backend).get();
        learningTab(activity);
        // The notes are two pager levels deep: tab 2 of the class fragment, then tab 1 of the
        // after-class fragment.
        ClassNoteFragment notes = page(page(activity, 2, ConsolidationAfterClassFragment.class), 1, ClassNoteFragment.class);
        // MyNoteFragment is found among the activity's top-level fragments, not among the children
        // of the notes fragment.
        MyNoteFragment list = (MyNoteFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyNoteFragment).findFirst().get();
        RecyclerView rows = list.getView().findViewById(R.id.list_view);
        // The wait also requires the filter bar to be shown, so the filter buttons used below are
        // present.
        waitFor("everyone's notes", () -> rows.getChildCount() == 3 && shows(rows.getChildAt(0), "风景先定天空的颜色") && shows(rows.getChildAt(0), "小明")
                && shows(rows.getChildAt(2), "暗部加一点环境色") && notes.getView().findViewById(R.id.tv_filter).isShown());
        AppStartTest.savePng(activity, null, new File("target/class-notes.png"));
        // The collect icon of row 1 marks that note as a favourite.
        rows.getChildAt(1).findViewById(R.id.iv_collect).performClick();
        // The store is polled for a favourite of type 3 with object id 2, because the request
        // finishes asynchronously.
        waitFor("the note kept", () -> backend.store.find("favorites", f -> f.get("type").getAsInt() == 3 && f.get("objectId").getAsLong() == 2) != null);
        notes.getView().findViewById(R.id.rb_collect).performClick();
        // The favourites filter shows only the note that was just kept.
        waitFor("the favourites", () -> rows.getChildCount() == 1 && shows(rows, "高光留白，不要涂满"));
        notes.getView().findViewById(R.id.rb_my).performClick();
        // The mine filter shows only the signed-in student's own note.
        waitFor("mine", () -> rows.getChildCount() == 1 && shows(rows, "暗部加一点环境色"));
    }

    @Test
    public void aLeaveOfTwoDaysIsTakenFromTheRemainingDaysThenCancelledFromItsRecords() throws Exception {
        MainActivity activity = laterStart(backend).get();
        RecyclerView entries = learningTab(activity).findViewById(R.id.rv_icon_list);
        // Three entries load, and index 0 is the leave entry.
        waitFor("the 请假 entry", () -> entries.getChildCount() == 3 && shows(entries.getChildAt(0), "请假"));
        entries.getChildAt(0).findViewById(R.id.ln_tab).performClick();
        // The launched intent is kept so that its result can be delivered back to the main
        // activity later.
        android.content.Intent opened = MainScreenTest.started(LeaveManagerActivity.class);
        LeaveManagerActivity leave = Robolectric.buildActivity(LeaveManagerActivity.class, opened).setup().get();
        // the notice that leave now goes to the relearn hours; 我知道了 stays on the leave screen
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请假功能已停用，你未使用的请假时间，已经合并到\"私教直播辅导学时\"。"));
        // The left button dismisses the notice and keeps the leave screen open.
        ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();
        // The screen starts with 5 remaining days and none taken.
        assertTrue(shows(leave.findViewById(R.id.restLeaveDay), "5天") && shows(leave.findViewById(R.id.allLeaveDay), "你已经请假0天"));
        java.time.LocalDate today = java.time.LocalDate.now();
        leave.findViewById(R.id.startTime).performClick();
        // Submitting the start picker unchanged keeps its preset date, which the assertion below
        // expects to be today.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes the next tap on the next turn of the main loop
        leave.findViewById(R.id.endTime).performClick();
        ((android.widget.DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.timepicker)).updateDate(today.plusDays(1).getYear(), today.plusDays(1).getMonthValue() - 1, today.plusDays(1).getDayOfMonth());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // From today to tomorrow counts both ends, giving 2 days.
        assertTrue(shows(leave.findViewById(R.id.countDay), "共2天") && shows(leave.findViewById(R.id.startTime), today.toString()));
        AppStartTest.savePng(leave, null, new File("target/leave.png"));
        // Idling again lets the commit tap register, for the same reason as the earlier idle.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        leave.findViewById(R.id.commit).performClick();
        // The right button of the confirmation dialog sends the leave request.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        waitFor("the leave taken", () -> AccountTest.toasted("请假成功") && leave.isFinishing());
        // The 2 days taken leave 5 minus 2, which is 3.
        assertEquals(3, backend.store.byId("archives", 701).get("remainLeaveDays").getAsInt());

        // The leave screen's result is delivered for the original intent as RESULT_CANCELED, which
        // brings the tab back so it can reload.
        shadowOf(activity).receiveResult(opened, android.app.Activity.RESULT_CANCELED, null);
        LearningProfileFragment profile = page(activity, 0, LearningProfileFragment.class);
        // The profile's view model must report 3 remaining days before the tab is used again.
        waitFor("the archive reloaded", () -> profile.viewModel.getArchives().get().getRemainLeaveDays() == 3);
        entries.getChildAt(0).findViewById(R.id.ln_tab).performClick();
        LeaveManagerActivity again = Robolectric.buildActivity(LeaveManagerActivity.class, MainScreenTest.started(LeaveManagerActivity.class)).setup().get();
        // The notice dialog appears again on the new leave screen and is dismissed the same way.
        ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();
        assertTrue(shows(again.findViewById(R.id.restLeaveDay), "3天") && shows(again.findViewById(R.id.allLeaveDay), "你已经请假2天"));
        again.findViewById(R.id.tv_app_com_right).performClick();
        LeaveRecorderActivity records = Robolectric.buildActivity(LeaveRecorderActivity.class, MainScreenTest.started(LeaveRecorderActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.rest_list);
        // The record shows the range from today to tomorrow, its 2 days and a cancel action.
        waitFor("the record", () -> list.getChildCount() == 1 && shows(list, today + "至" + today.plusDays(1)) && shows(list, "2天") && shows(list, "取消请假"));
        list.getChildAt(0).findViewById(R.id.status).performClick();
        // Confirming the cancel dialog sends the cancellation.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        waitFor("the leave cancelled", () -> shows(list, "已取消"));
        // The first leave record in archive 701 is stored with valid set to false.
        assertTrue(!backend.store.byId("archives", 701).getAsJsonArray("leaveRecords").get(0).getAsJsonObject().get("valid").getAsBoolean());
    }

    @Test
    public void theHomeworkPagesSubjectOpensTheClassHomeworkThatFiltersByMark() throws Exception {
        MainActivity activity = laterStart(backend).get();
        learningTab(activity);
        WebView homework = AccountTest.webViewIn(child(page(activity, 1, CoursesAndAssignmentsFragment.class), WorkWebFragment.class).getView());
        waitFor("the homework page", () -> shadowOf(homework).getLastLoadedUrl() != null);
        String html = ChatAndWebTest.pageLoads(homework);
        // The same first-href extraction opens the subject behind the first homework link.
        assertTrue(homework.getWebViewClient().shouldOverrideUrlLoading(homework, html.replaceAll("(?s).*?href=\"([^\"]*)\".*", "$1")));
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, MainScreenTest.started(QuestionActivity.class)).setup().get();
        RecyclerView list = question.findViewById(R.id.listView);
        // The subject's two submissions load, each with its title, mark and student.
        waitFor("the subject's homework", () -> list.getChildCount() == 2 && shows(question.findViewById(R.id.tv_question), "静物色彩练习")
                && shows(list.getChildAt(0), "静物色彩练习：苹果") && shows(list.getChildAt(0), "A分") && shows(list.getChildAt(1), "小明"));
        AppStartTest.savePng(question, null, new File("target/class-homework.png"));
        question.findViewById(R.id.ln_score).performClick();
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.options1)).setValue(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        waitFor("the B marks", () -> list.getChildCount() == 1 && shows(list, "静物色彩练习：陶罐") && shows(question.findViewById(R.id.tv_score), "B分"));
        question.findViewById(R.id.ln_score).performClick();
        // Cancelling the mark picker clears the filter: the label returns to its placeholder and
        // both items come back.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        waitFor("the subject's homework again", () -> list.getChildCount() == 2 && shows(question.findViewById(R.id.tv_score), "分数"));
        question.findViewById(R.id.ln_question).performClick();
        // Cancelling the subject picker switches to the newest set, listed as a dated header
        // followed by two items.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        waitFor("the newest set", () -> list.getChildCount() == 3 && shows(list.getChildAt(0), "2026-12-15 (2份)") && shows(list.getChildAt(2), "静物色彩练习：陶罐"));
        // Pulling the list's parent by -30 loads the earlier set, which adds a fourth row with its
        // header and explanation.
        HomeTabTest.pull((View) list.getParent(), -30);
        waitFor("the set before it, with its explanation", () -> list.getChildCount() == 4 && shows(list.getChildAt(3), "2026-09-10 (0份)")
                && shows(list.getChildAt(3), "静物色彩作业讲解"));
    }

    @Test
    public void myCoursesFromTheMineTabListTheCoursesBoughtAndOpenOne() throws Exception {
        MainActivity activity = laterStart(backend).get();
        // openMineTab returns an object whose rlCourse view opens my courses.
        MineTabTest.openMineTab(activity).rlCourse.performClick();
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class, MainScreenTest.started(MyCourseActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.self_class_list);
        waitFor("the courses", () -> list.getChildCount() == 2 && shows(list.getChildAt(0), "色彩静物进阶") && shows(list.getChildAt(1), "速写人物集训班")
                && shows(mine.findViewById(R.id.tv_desc), "已开VIP，有效期至2027-06-30"));
        AppStartTest.savePng(mine, null, new File("target/my-courses.png"));
        // The recommendation label stays hidden while the student owns courses.
        assertTrue(shows(mine.findViewById(R.id.tv_app_com_title), "我的课程") && !mine.findViewById(R.id.tv_recommend).isShown());
        list.getChildAt(0).performClick();
        // Tapping the first course starts the player with course id 2.
        assertEquals("2", MainScreenTest.started(PlayerActivity.class).getStringExtra("id"));
    }

    @Test
    public void theLeaveNoticeOpensTheRelearnHoursWithTheArchive() throws Exception {
        MainActivity activity = laterStart(backend).get();
        RecyclerView entries = learningTab(activity).findViewById(R.id.rv_icon_list);
        waitFor("the 请假 entry", () -> entries.getChildCount() == 3);
        entries.getChildAt(0).findViewById(R.id.ln_tab).performClick();
        LeaveManagerActivity leave = Robolectric.buildActivity(LeaveManagerActivity.class, MainScreenTest.started(LeaveManagerActivity.class)).setup().get();
        // The notice's right button opens relearn management with archive 701 and finishes the
        // leave screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        assertEquals("701", MainScreenTest.started(RelearnManagerActivity.class).getStringExtra("archiveId"));
        assertTrue(leave.isFinishing());
    }

    @Test
    public void myCoursesFromAPushRecommendTheMostBoughtNormalCoursesToAStudentWithoutAny() throws Exception {
        laterStart(backend);
        while (backend.store.remove("userCourses", c -> c.get("userId").getAsLong() == 1002)) ;
        // A push link opens my courses without any tap through the tabs.
        MainScreenTest.openedByPush("mqingwk://mine/selfCourse");
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class, MainScreenTest.started(MyCourseActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.self_class_list);
        // With no courses owned, four recommended courses are listed and the recommendation label
        // is shown.
        waitFor("the recommended courses", () -> list.getChildCount() == 4 && shows(list.getChildAt(0), "素描基础：几何体")
                && shows(list.getChildAt(1), "色彩风景写生") && mine.findViewById(R.id.tv_recommend).isShown());
    }
}
