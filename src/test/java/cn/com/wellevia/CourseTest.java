/*
 * Robolectric tests that drive the course player page on a phone-size screen against the Backend
 * rule's fake server, whose store each test reads to check what the app sent. Most tests open a
 * screen through a push deep link with openLink or openCourse after AppStartTest.laterStart, then
 * wait for the loaded state with waitFor before acting. play then taps start and accepts the
 * mobile-data prompt, and licenceKept reads the local validate box to see whether a period's
 * licence was stored. The static opened controller is shared so a test can send a configuration
 * change to the screen it opened.
 */
package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.waitFor;
import static cn.com.wellevia.MainScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import backend.Backend;
import cn.com.wellevia.databinding.ActivityPlayerBinding;
import cn.com.wellevia.player.ui.PlayerActivity;
import cn.com.wellevia.ui.MainActivity;

/** The course page: its course, the licence and purchase checks, playing a period, on a phone-size screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class CourseTest {
    /**
     * A fresh rule per test, so each test starts from the backend's initial data and the store
     * reads below see only that test's writes.
     */
    @Rule
    public Backend backend = new Backend();

    /** A push's deep link opened (小红 signed in at a later start): the screen that it starts. */
    static org.robolectric.android.controller.ActivityController<?> opened;

    /**
     * Opens a deep link the way a push does, then builds and sets up the screen of the given class
     * from the intent that the link started, so the screen sees the link's extras. The controller
     * is kept in opened for later lifecycle calls such as configurationChange.
     */
    static <T extends android.app.Activity> T openLink(String url, Class<T> screen) throws Exception {
        // Must run before started(screen), which reads the launch that this push open produced.
        MainScreenTest.openedByPush(url);
        opened = Robolectric.buildActivity(screen, started(screen)).setup();
        // The cast narrows the wildcard controller's activity to the caller's screen type.
        return screen.cast(opened.get());
    }

    /** The course's deep link opened: its page, with the course loaded. */
    static ActivityPlayerBinding openCourse(String query) throws Exception {
        // The query is appended as is, so "id=2&periodId=22" opens course 2 at period 22 and
        // "id=4" opens course 4 at its default period.
        PlayerActivity page = openLink("mqingwk://course/detail?" + query, PlayerActivity.class);
        // findBinding walks up from a view inside the page's layout to the binding at its root,
        // which gives typed access to the player's views and view model.
        ActivityPlayerBinding screen = androidx.databinding.DataBindingUtil.findBinding(page.findViewById(R.id.video_view));
        // Both conditions are needed: courseVo set means the course request returned, and the
        // start button shown means the player is laid out and ready to be tapped.
        waitFor("the course", () -> screen.getViewModel().courseVo != null && screen.ivStart.isShown());
        return screen;
    }

    /** The play button tapped and, on mobile data, 流量播放: the licence check runs. */
    static void play(ActivityPlayerBinding screen) throws Exception {
        screen.ivStart.performClick();
        // The same button shows 流量播放 on mobile data, so checking its text tells this prompt apart
        // from a replay or error state that also shows it.
        waitFor("the mobile-data prompt", () -> screen.tvReplay.isShown() && "流量播放".contentEquals(screen.tvReplay.getText()));
        screen.tvReplay.performClick();
    }

    static boolean licenceKept(long periodId) {
        // Scans every stored licence entity and matches on period id only, so a licence left by an
        // earlier step for the same period also counts.
        return cn.com.wellevia.box.DataManager.getInstance().getValidateBox().getAll().stream().anyMatch(entity -> entity.getPeriodId() == periodId);
    }

    @Test
    public void aBoughtPeriodPassesTheLicenceCheckAndGoesToTheVideoView() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = openCourse("id=2&periodId=22");
        assertEquals("1-2 第2课 静物组合", screen.getViewModel().periodVo.get().getName());
        play(screen);
        // The licence is written asynchronously after the check passes, so it is polled rather
        // than asserted at once.
        waitFor("the licence kept for offline play", () -> licenceKept(22));
        // The mobile-data notice stays in the error text after the prompt is accepted, which this
        // assertion relies on.
        assertEquals("当前非Wi-Fi环境，继续播放将会被运营商收取流量费用", screen.tvError.getText().toString());
    }

    @Test
    public void periodsNotBoughtExpiredOrLockedShowTheirPromptAndDoNotPlay() throws Exception {
        AppStartTest.laterStart(backend);
        // Each row is the course query, the period expected to open, and the prompt it must show:
        // course 4 is not bought, course 3 has expired, and period 23 of course 2 is still locked.
        String[][] cases = {{"id=4", "41", "购买课程后才能观看"}, {"id=3", "31", "课程已过期"}, {"id=2&periodId=23", "23", "该课时将于2030-01-01 00:00:00解锁"}};
        for (String[] refused : cases) {
            ActivityPlayerBinding screen = openCourse(refused[0]);
            play(screen);
            // The lambda reads refused from the loop, which is safe because each iteration has its
            // own effectively final array.
            waitFor(refused[2], () -> refused[2].contentEquals(screen.tvError.getText()) && screen.tvReplay.isShown());
            // Both halves must hold: no licence stored for that period and the view model not
            // playing.
            assertTrue(!licenceKept(Long.parseLong(refused[1])) && !screen.getViewModel().isPlay);
        }
        // the topic course not bought also asks to join it
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> AccountTest.holds(dialog.getWindow().getDecorView(), "你尚未加入本专题课的学习，立即报名后开始学习吧！")));
    }

    @Test
    public void aPeriodChosenInTheCourseTabIsChecked() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = openCourse("id=2&periodId=22");
        // Period rows live in the first page of the screen's ViewPager, found by id under vp.
        androidx.recyclerview.widget.RecyclerView periods = screen.vp.findViewById(R.id.list);
        waitFor("the periods", () -> AppStartTest.shows(periods, "1-1 第1课 冷暖") && AppStartTest.shows(periods, "1-3 第3课 综合练习"));
        // Adapter position 0 is the first period, 1-1, whose id the next line expects to be 21.
        periods.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(21L, (long) screen.getViewModel().periodVo.get().getId());
        // Choosing a period starts the licence flow on its own, so only the mobile-data prompt is
        // accepted here rather than calling play.
        waitFor("the mobile-data prompt", () -> screen.tvReplay.isShown() && "流量播放".contentEquals(screen.tvReplay.getText()));
        screen.tvReplay.performClick();
        waitFor("the chosen period's licence", () -> licenceKept(21));
    }

    @Test
    public void aStudentOfTheClassAsksTheTeacherAndOthersConsultOrBuyAPackage() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding topic = openCourse("id=4");
        topic.ivAskTeacher.performClick();
        // Course 4 is not bought, so asking the teacher is refused with a toast instead of opening
        // the question page.
        waitFor("the refusal", () -> AccountTest.toasted("当前状态无法提问"));
        // not bought: the prompt's 咨询 opens the customer-service chat, named after the course
        play(topic);
        waitFor("the prompt", () -> topic.tvReplay.isShown() && AppStartTest.shows(topic.getRoot(), "咨询"));
        AccountTest.tap(topic.clPlayer, "咨询");
        // The chat's source extra is the prefix 播放器- followed by the course name, read back from
        // the launch intent.
        assertEquals("播放器-" + topic.getViewModel().courseVo.getName(), started(cn.com.wellevia.module.im.ImActivity.class).getStringExtra("SOURCE_URL"));
        // or buys one of the packages that hold the topic course
        waitFor("the buy button", topic.tvBuy::isShown);
        topic.tvBuy.performClick();
        // The package list is the latest popup, and it lists more than one package. The wait
        // checks one of them and the tap picks another.
        waitFor("the packages", () -> AppStartTest.shows(AppStartTest.latestPopup().getContentView(), "美院专题包"));
        AccountTest.tap(AppStartTest.latestPopup().getContentView(), "构图全年包");
        String order = started(cn.com.wellevia.module.common.ui.activity.WebActivity.class).getStringExtra("web_url");
        // The chosen package leads to the order confirmation page with objectId 72 and objectType
        // 2, which the URL's suffix must carry.
        assertTrue(order, order.endsWith("/order/confirm?objectId=72&objectType=2"));

        ActivityPlayerBinding training = openCourse("id=2&periodId=22");
        // canAsk turns true only once the class state has loaded for course 2, so tapping earlier
        // would not reach the question page.
        waitFor("the class state", () -> training.getViewModel().canAsk);
        training.ivAskTeacher.performClick();
        String page = started(cn.com.wellevia.module.common.ui.activity.WebActivity.class).getStringExtra("web_url");
        // The question editor URL carries the period, an empty image and position 0 when asked
        // from the player without a frame.
        assertTrue(page, page.contains("/solution-edit/create?imageUrl=&periodId=22&position=0&solutionType=2"));
    }

    @Test
    public void theHomeworkTabListsTheSubjectsWithTheirWorks() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = openCourse("id=2");
        // Page 1 of the ViewPager is the homework tab.
        screen.vp.setCurrentItem(1);
        androidx.recyclerview.widget.RecyclerView homework = screen.vp.findViewById(R.id.homeworks);
        waitFor("the subject", () -> AppStartTest.shows(homework, "静物色彩练习") && homework.findViewById(R.id.card_one).isShown());
        // The subject's detail link opens a web page whose URL contains the subject's id, 61.
        homework.findViewById(R.id.tv_detail).performClick();
        assertTrue(started(cn.com.wellevia.module.common.ui.activity.WebActivity.class).getStringExtra("web_url").contains("61"));
        homework.findViewById(R.id.card_one).performClick();
        // Tapping the work's card opens its detail page with workId 302.
        assertEquals(302, started(cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity.class).getLongExtra("workId", 0));
    }

    @Test
    public void theCourseIsMadeAFavouriteAndNoLongerOne() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = openCourse("id=2");
        cn.com.wellevia.databinding.FragmentCourseDetailBinding course = androidx.databinding.DataBindingUtil.findBinding(screen.vp.findViewById(R.id.tv_course_name));
        waitFor("the course tab", () -> course.tvCollect.isShown() && "色彩静物进阶".contentEquals(course.tvCourseName.getText()));
        // getCompoundDrawables returns left, top, right and bottom, so index 1 is the icon above
        // the label. A different object later shows the state changed.
        android.graphics.drawable.Drawable notKept = course.tvCollect.getCompoundDrawables()[1];
        course.tvCollect.performClick();
        // The favourite row must belong to user 1002 and course 2, and the icon must have changed,
        // so both the request and the UI update are checked.
        waitFor("the favourite kept", () -> backend.store.find("favorites", f -> f.get("userId").getAsLong() == 1002 && f.get("objectId").getAsLong() == 2) != null
                && course.tvCollect.getCompoundDrawables()[1] != notKept);
        AccountTest.pause();
        course.tvCollect.performClick();
        // Only the store is checked on removal: the row for that user and course must be gone.
        waitFor("the favourite gone", () -> backend.store.find("favorites", f -> f.get("userId").getAsLong() == 1002 && f.get("objectId").getAsLong() == 2) == null);
    }

    @Test
    public void aDanmakuTypedWhileTheVideoIsNotPlayingIsClearedAndOneTypedWhileItPlaysIsSent() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = openCourse("id=2&periodId=22");
        screen.lnDamuku.performClick();
        android.widget.EditText text = AppStartTest.latestPopup().getContentView().findViewById(R.id.et_content);
        text.setText("画得真细");
        // While the video is not playing the input is cleared as soon as text is set, so the field
        // reads empty right away.
        assertEquals("", text.getText().toString());

        // With the choreographer paused, frames run only as the clock moves, so the playing
        // video's frame-by-frame view changes do not keep the looper busy.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The earlier popup is dismissed so that latestPopup later returns the danmaku input
        // opened while playing.
        AppStartTest.latestPopup().dismiss();
        play(screen);
        cn.com.wellevia.databinding.ViewPolyvControlBinding control = androidx.databinding.DataBindingUtil.findBinding(screen.functionView.findViewById(R.id.iv_play));
        waitFor("the video playing", () -> screen.videoView.isPlaying());
        // the control view still shows its play button (the player reports play as the button or a resume starts it)
        control.ivPlay.performClick();
        waitFor("the control view playing", () -> screen.videoView.isPlaying() && control.getPresent().play.get());
        // Waits about 1.5 seconds of wall time so the video is past its first second before
        // sending.
        long second = System.currentTimeMillis() + 1500;
        waitFor("a second played", () -> System.currentTimeMillis() > second);
        assertTrue(control.ivPlay.isSelected()); // the button keeps showing pause while it plays
        screen.lnDamuku.performClick();
        text.setText("画得真细");
        AppStartTest.latestPopup().getContentView().findViewById(R.id.send).performClick();
        // Success needs both the toast and a stored danmaku with the same text on period 22.
        waitFor("the danmaku sent", () -> AccountTest.toasted("弹幕发送成功!")
                && backend.store.find("danmus", d -> d.get("periodId").getAsLong() == 22 && d.get("content").getAsString().equals("画得真细")) != null);
    }

    @Test
    public void theControlViewsButtonTurnsThePlayerToFullScreen() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = openCourse("id=2&periodId=22");
        PlayerActivity page = (PlayerActivity) screen.getRoot().getContext();
        cn.com.wellevia.databinding.ViewPolyvControlBinding control = androidx.databinding.DataBindingUtil.findBinding(screen.functionView.findViewById(R.id.iv_play));
        // The switch only asks for landscape. The qualifiers and configuration change below stand
        // in for the device actually turning.
        control.ivScreenSwitch.performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        // the phone turns as asked; the page handles the change itself (configChanges)
        RuntimeEnvironment.setQualifiers("+land");
        // opened is the controller that openCourse created for this page, so the change reaches
        // the same PlayerActivity instance.
        opened.configurationChange();
        // In landscape the tabs and the danmaku button are hidden, the bitrate control is visible
        // and the switch button is gone.
        waitFor("the landscape layout", () -> screen.getViewModel().isLand.get() && !screen.tabLayout.isShown() && !screen.lnDamuku.isShown()
                && control.landTvBitrate.getVisibility() == android.view.View.VISIBLE && control.ivScreenSwitch.getVisibility() == android.view.View.GONE);
        AppStartTest.savePng(page, null, new java.io.File("target/full-screen.png"));
    }

    /**
     * Falls back to the list itself when that position has no view holder yet, such as a row not
     * laid out, so callers never get null and their checks simply fail until the row appears.
     */
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? list : holder.itemView;
    }

    /**
     * Searches only the rows currently attached to the list, in layout order, and returns the
     * first one showing the text. It falls back to the list when none does.
     */
    static android.view.View rowWith(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStartTest.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return list;
    }

    static com.google.gson.JsonObject note(Backend backend, String content) {
        // Returns the first stored note whose content equals the text, or null when there is none,
        // which callers use as an existence check.
        return backend.store.find("notes", n -> n.get("content").getAsString().equals(content));
    }

    @Test
    public void aNoteIsWrittenEditedDeletedAndOthersNotesAreLikedAndFavourites() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = openCourse("id=2&periodId=22");
        // frames come as the test moves the clock on (the playing video's views change from frame to frame); the video's
        // TextureView gets the surface that a device's renderer gives it
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        play(screen);
        waitFor("the video playing", () -> screen.videoView.isPlaying());
        ((android.view.TextureView) screen.videoView.getRenderView()).setSurfaceTexture(new android.graphics.SurfaceTexture(false));
        screen.ivNote.performClick();
        cn.com.wellevia.databinding.WindowEditNoteBinding window = androidx.databinding.DataBindingUtil.findBinding(AppStartTest.latestPopup().getContentView());
        // Opening the note window pauses the video.
        assertTrue(!screen.videoView.isPlaying());
        // The count before saving lets the next wait prove an empty note added nothing.
        int notes = backend.store.filter("notes", n -> true).size();
        window.tvSave.performClick();
        waitFor("the empty note refused", () -> AccountTest.toasted("笔记内容不能为空!") && backend.store.filter("notes", n -> true).size() == notes);
        AccountTest.pause();
        window.etContent.setText("冷暖对比要强");
        window.tvSave.performClick();
        waitFor("the note kept with the video's picture", () -> note(backend, "冷暖对比要强") != null);
        String image = note(backend, "冷暖对比要强").get("imageUrl").getAsString();
        // The note's image URL must be the upload prefix followed by a stored upload key under
        // course_note/ ending in .jpg, which ties the note to the captured frame.
        assertTrue(image, backend.store.find("uploads", u -> image.equals("http://test-rt.lesson-app.example/static/upload/" + u.get("key").getAsString())
                && u.get("key").getAsString().matches("course_note/.+\\.jpg")) != null);
        cn.com.wellevia.databinding.ViewPolyvControlBinding control = androidx.databinding.DataBindingUtil.findBinding(screen.functionView.findViewById(R.id.iv_play));
        // Saving the note resumes playback, and the control view's button is then tapped to pause
        // it again.
        waitFor("the video playing again", () -> screen.videoView.isPlaying() && control.getPresent().play.get());
        control.ivPlay.performClick();
        screen.vp.setCurrentItem(2);
        cn.com.wellevia.databinding.FragmentNoteBinding tabs = androidx.databinding.DataBindingUtil.findBinding(screen.vp.findViewById(R.id.tv_mineNote));
        // Page 2 of the outer pager is the notes tab, and its own pager holds my notes at 0,
        // favourites at 1 and classmates' notes at 2. instantiateItem fetches the fragment for the
        // given page.
        androidx.recyclerview.widget.RecyclerView mine = ((androidx.fragment.app.Fragment) tabs.vp.getAdapter().instantiateItem(tabs.vp, 0)).getView().findViewById(R.id.listView);
        // My list must show the new note first and an existing note of mine, but not a classmate's
        // note, and the video must still be paused.
        waitFor("my notes, the new one first", () -> !screen.videoView.isPlaying() && AppStartTest.shows(row(mine, 0), "冷暖对比要强")
                && AppStartTest.shows(mine, "暗部加一点环境色") && !AppStartTest.shows(mine, "高光留白，不要涂满"));
        AppStartTest.savePng((android.app.Activity) screen.getRoot().getContext(), null, new java.io.File("target/course-notes.png"));

        row(mine, 0).findViewById(R.id.iv_edit).performClick();
        window = androidx.databinding.DataBindingUtil.findBinding(AppStartTest.latestPopup().getContentView());
        assertEquals("编辑笔记", window.tvTitle.getText().toString());
        window.etContent.setText("冷暖对比要更强");
        window.tvSave.performClick();
        // The edit must reach both the store and the first row of the list.
        waitFor("the note edited", () -> note(backend, "冷暖对比要更强") != null && AppStartTest.shows(row(mine, 0), "冷暖对比要更强"));
        row(mine, 0).findViewById(R.id.iv_delete).performClick();
        AccountTest.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除");
        // After deletion the next note moves up to row 0.
        waitFor("the note deleted", () -> note(backend, "冷暖对比要更强") == null && AppStartTest.shows(row(mine, 0), "暗部加一点环境色"));

        tabs.tvClassMateNote.performClick();
        androidx.recyclerview.widget.RecyclerView others = ((androidx.fragment.app.Fragment) tabs.vp.getAdapter().instantiateItem(tabs.vp, 2)).getView().findViewById(R.id.listView);
        waitFor("everyone's notes", () -> AppStartTest.shows(others, "高光留白，不要涂满") && AppStartTest.shows(others, "暗部加一点环境色"));
        android.view.View row = rowWith(others, "高光留白，不要涂满");
        // A classmate's note offers a favourite button but no delete button.
        assertTrue(AppStartTest.shows(row, "高光留白，不要涂满") && row.findViewById(R.id.iv_collect).isShown() && !row.findViewById(R.id.iv_delete).isShown());
        row.findViewById(R.id.iv_like).performClick();
        // The row's like count turns to 1, and a like of type 3 is stored.
        waitFor("the note liked", () -> AppStartTest.shows(rowWith(others, "高光留白，不要涂满"), "1") && backend.store.find("likes", l -> l.get("type").getAsInt() == 3) != null);
        rowWith(others, "高光留白，不要涂满").findViewById(R.id.iv_collect).performClick();
        // Marking the note as a favourite stores a favourite of type 3 for note 2.
        waitFor("the favourite note", () -> backend.store.find("favorites", f -> f.get("type").getAsInt() == 3 && f.get("objectId").getAsLong() == 2) != null);
        tabs.tvColNote.performClick();
        cn.com.wellevia.databinding.FragmentNoteChildBinding favourites = androidx.databinding.DataBindingUtil.findBinding(((androidx.fragment.app.Fragment) tabs.vp.getAdapter().instantiateItem(tabs.vp, 1)).getView());
        // The favourites page loaded before the note was marked, so it is refreshed to pick up the
        // new entry.
        favourites.load.autoRefresh();
        waitFor("the favourite listed", () -> AppStartTest.shows(favourites.listView, "高光留白，不要涂满") && !AppStartTest.shows(favourites.listView, "暗部加一点环境色"));
    }

    /** The fragment of that class among the manager's fragments and theirs. */
    static androidx.fragment.app.Fragment fragment(androidx.fragment.app.FragmentManager manager, Class<?> type) {
        // Depth first: each fragment is checked itself, then its child fragments.
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            // Fragments without a host are skipped, since getChildFragmentManager throws on a
            // fragment that is not attached.
            androidx.fragment.app.Fragment found = type.isInstance(f) ? f : f.getHost() == null ? null : fragment(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void anExplanationVideoFromTheLearningTabShowsItsDatesAndTheHomeworkItExplains() throws Exception {
        MainActivity main = AppStartTest.laterStart(backend).get();
        ((androidx.viewpager.widget.ViewPager) LearningTabTest.learningTab(main).findViewById(R.id.vp)).setCurrentItem(2);
        androidx.recyclerview.widget.RecyclerView recordings = fragment(main.getSupportFragmentManager(), cn.com.wellevia.module.myclass.ui.fragment.LecturerRecordingFragment.class).getView().findViewById(R.id.rv);
        // Row 0 is a recording that cannot be played, and row 2 is the explanation video opened
        // below.
        waitFor("the class's explanations", () -> AppStartTest.shows(row(recordings, 0), "强化学习") && AppStartTest.shows(row(recordings, 2), "静物色彩作业讲解"));
        row(recordings, 0).performClick();
        waitFor("the refusal", () -> AccountTest.toasted("该视频暂不能播放!"));
        row(recordings, 2).performClick();
        // The explanation screen is built by hand from the intent that the row's tap started,
        // since the test drives each screen itself.
        cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity explain = Robolectric.buildActivity(
                cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity.class, started(cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity.class)).setup().get();
        cn.com.wellevia.databinding.ActivityExplainVideoBinding page = androidx.databinding.DataBindingUtil.findBinding(explain.findViewById(R.id.video_view));
        waitFor("the explanation", () -> AppStartTest.shows(page.tvTitleName, "静物色彩作业讲解") && AppStartTest.shows(page.dateList, "2026-09-10")
                && AppStartTest.shows(row(page.homeworkList, 0), "静物色彩") && AppStartTest.shows(row(page.homeworkList, 1), "小明"));
        // The mobile-data prompt appears before the explanation plays and is accepted with its own
        // button.
        waitFor("the mobile-data prompt", () -> page.messageContainer.isShown());
        page.llMobilePlay.performClick();
        waitFor("the video playing", () -> page.videoView.isPlaying());
        AppStartTest.savePng(explain, null, new java.io.File("target/explain-video.png"));
        // Each homework row has a more-options button whose popup offers viewing the work.
        row(page.homeworkList, 0).findViewById(R.id.im_mores).performClick();
        waitFor("the homework's options", () -> AppStartTest.shows(AppStartTest.latestPopup().getContentView(), "同题目作业讲解"));
        AccountTest.tap(AppStartTest.latestPopup().getContentView(), "查看作业");
        assertEquals(302, started(cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity.class).getLongExtra("workId", 0));
        page.onOff.performClick();
        // The toggle filters the list to the signed-in student's own homework, leaving a single
        // row.
        waitFor("only her own homework", () -> page.homeworkList.getAdapter().getItemCount() == 1 && AppStartTest.shows(row(page.homeworkList, 0), "小红"));
    }

    @Test
    public void anExplanationLinkOpensItsVideoAndABadIdClosesIt() throws Exception {
        AppStartTest.laterStart(backend);
        cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity explain = openLink("mqingwk://school/explain/detail?id=901&offset=30",
                cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity.class);
        // The link's offset of 30 reaches the screen as 30000, seconds turned into milliseconds.
        assertEquals(30000, explain.getIntent().getLongExtra("offset", 0));
        waitFor("the explanation", () -> AppStartTest.shows(explain.findViewById(R.id.tv_title_name), "静物色彩作业讲解"));
        // A non-numeric id makes the screen finish during setup and show a toast.
        assertTrue(openLink("mqingwk://school/explain/detail?id=x", cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity.class).isFinishing());
        waitFor("the refusal", () -> AccountTest.toasted("无效的视频id"));
    }
}
