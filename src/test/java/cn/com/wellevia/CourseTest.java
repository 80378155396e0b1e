package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.waitFor;
import static cn.com.wellevia.MainScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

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
import cn.jpush.android.api.JPushInterface;

/** The course page: its course, the licence and purchase checks, playing a period, on a phone-size screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class CourseTest {
    @Rule
    public Backend backend = new Backend();

    /** A push's deep link to the course opened (小红 signed in at a later start): its page, with the course loaded. */
    static ActivityPlayerBinding openCourse(String query) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ACTION, JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"mqingwk://course/detail?" + query + "\"}"));
        Robolectric.buildActivity(cn.com.wellevia.ui.LauncherActivity.class, started(cn.com.wellevia.ui.LauncherActivity.class)).setup();
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        PlayerActivity page = Robolectric.buildActivity(PlayerActivity.class, started(PlayerActivity.class)).setup().get();
        ActivityPlayerBinding screen = androidx.databinding.DataBindingUtil.findBinding(page.findViewById(R.id.video_view));
        waitFor("the course", () -> screen.getViewModel().courseVo != null && screen.ivStart.isShown());
        return screen;
    }

    /** The play button tapped and, on mobile data, 流量播放: the licence check runs. */
    static void play(ActivityPlayerBinding screen) throws Exception {
        screen.ivStart.performClick();
        waitFor("the mobile-data prompt", () -> screen.tvReplay.isShown() && "流量播放".contentEquals(screen.tvReplay.getText()));
        screen.tvReplay.performClick();
    }

    static boolean licenceKept(long periodId) {
        return cn.com.wellevia.box.DataManager.getInstance().getValidateBox().getAll().stream().anyMatch(entity -> entity.getPeriodId() == periodId);
    }

    @Test
    public void aBoughtPeriodPassesTheLicenceCheckAndGoesToTheVideoView() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = openCourse("id=2&periodId=22");
        assertEquals("1-2 第2课 静物组合", screen.getViewModel().periodVo.get().getName());
        play(screen);
        waitFor("the licence kept for offline play", () -> licenceKept(22));
        assertEquals("当前非Wi-Fi环境，继续播放将会被运营商收取流量费用", screen.tvError.getText().toString());
    }

    @Test
    public void periodsNotBoughtExpiredOrLockedShowTheirPromptAndDoNotPlay() throws Exception {
        AppStartTest.laterStart(backend);
        String[][] cases = {{"id=4", "41", "购买课程后才能观看"}, {"id=3", "31", "课程已过期"}, {"id=2&periodId=23", "23", "该课时将于2030-01-01 00:00:00解锁"}};
        for (String[] refused : cases) {
            ActivityPlayerBinding screen = openCourse(refused[0]);
            play(screen);
            waitFor(refused[2], () -> refused[2].contentEquals(screen.tvError.getText()) && screen.tvReplay.isShown());
            assertTrue(!licenceKept(Long.parseLong(refused[1])) && !screen.getViewModel().isPlay);
        }
        // the topic course not bought also asks to join it
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> AccountTest.holds(dialog.getWindow().getDecorView(), "你尚未加入本专题课的学习，立即报名后开始学习吧！")));
    }

    @Test
    public void aPeriodChosenInTheCourseTabIsChecked() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = openCourse("id=2&periodId=22");
        androidx.recyclerview.widget.RecyclerView periods = screen.vp.findViewById(R.id.list);
        waitFor("the periods", () -> AppStartTest.shows(periods, "1-1 第1课 冷暖") && AppStartTest.shows(periods, "1-3 第3课 综合练习"));
        periods.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(21L, (long) screen.getViewModel().periodVo.get().getId());
        waitFor("the mobile-data prompt", () -> screen.tvReplay.isShown() && "流量播放".contentEquals(screen.tvReplay.getText()));
        screen.tvReplay.performClick();
        waitFor("the chosen period's licence", () -> licenceKept(21));
    }

    @Test
    public void aStudentOfTheClassAsksTheTeacherAndOthersCannot() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding topic = openCourse("id=4");
        topic.ivAskTeacher.performClick();
        waitFor("the refusal", () -> AccountTest.toasted("当前状态无法提问"));

        ActivityPlayerBinding training = openCourse("id=2&periodId=22");
        waitFor("the class state", () -> training.getViewModel().canAsk);
        training.ivAskTeacher.performClick();
        String page = started(cn.com.wellevia.module.common.ui.activity.WebActivity.class).getStringExtra("web_url");
        assertTrue(page, page.contains("/solution-edit/create?imageUrl=&periodId=22&position=0&solutionType=2"));
    }

    @Test
    public void theHomeworkTabListsTheSubjectsWithTheirWorks() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = openCourse("id=2");
        screen.vp.setCurrentItem(1);
        androidx.recyclerview.widget.RecyclerView homework = screen.vp.findViewById(R.id.homeworks);
        waitFor("the subject", () -> AppStartTest.shows(homework, "静物色彩练习") && homework.findViewById(R.id.card_one).isShown());
        homework.findViewById(R.id.tv_detail).performClick();
        assertTrue(started(cn.com.wellevia.module.common.ui.activity.WebActivity.class).getStringExtra("web_url").contains("61"));
        homework.findViewById(R.id.card_one).performClick();
        assertEquals(302, started(cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity.class).getLongExtra("workId", 0));
    }

    @Test
    public void theCourseIsMadeAFavouriteAndNoLongerOne() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = openCourse("id=2");
        cn.com.wellevia.databinding.FragmentCourseDetailBinding course = androidx.databinding.DataBindingUtil.findBinding(screen.vp.findViewById(R.id.tv_course_name));
        waitFor("the course tab", () -> course.tvCollect.isShown() && "色彩静物进阶".contentEquals(course.tvCourseName.getText()));
        course.tvCollect.performClick();
        waitFor("the favourite kept", () -> backend.store.find("favorites", f -> f.get("userId").getAsLong() == 1002 && f.get("objectId").getAsLong() == 2) != null);
        AccountTest.pause();
        course.tvCollect.performClick();
        waitFor("the favourite gone", () -> backend.store.find("favorites", f -> f.get("userId").getAsLong() == 1002 && f.get("objectId").getAsLong() == 2) == null);
    }

    @Test
    public void aDanmakuTypedWhileTheVideoIsNotPlayingIsCleared() throws Exception {
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = openCourse("id=2&periodId=22");
        screen.lnDamuku.performClick();
        android.widget.EditText text = AppStartTest.latestPopup().getContentView().findViewById(R.id.et_content);
        text.setText("画得真细");
        assertEquals("", text.getText().toString());
    }
}
