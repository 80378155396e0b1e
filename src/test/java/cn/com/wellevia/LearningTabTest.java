package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.laterStart;
import static cn.com.wellevia.AppStartTest.shows;
import static cn.com.wellevia.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import backend.Backend;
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
    @Rule
    public Backend backend = new Backend();

    /** The learning tab, entered from the tab bar, once it shows the first class. */
    static View learningTab(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.ln_two).performClick();
        View screen = activity.getWindow().getDecorView();
        waitFor("the learning tab's class", () -> shows(screen.findViewById(R.id.tv_class), "色彩集训班-1班")
                && "12".contentEquals(((TextView) screen.findViewById(R.id.tv_sign_count)).getText()));
        return screen;
    }

    @Test
    public void theClassPickerSwitchesToTheOtherClassWithItsStreakAndCoins() throws Exception {
        MainActivity activity = laterStart(backend).get();
        View screen = learningTab(activity);
        AppStartTest.savePng(activity, null, new File("target/learning-tab.png"));
        View more = screen.findViewById(R.id.iv_class_more);
        assertTrue(more.isShown() && more.getWidth() > 0);
        screen.findViewById(R.id.view_switch_class).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = picker.findViewById(R.id.options1);
        assertTrue(picker.isShowing() && "素描集训班-2班".equals(wheel.getDisplayedValues()[1]));
        wheel.setValue(1);
        picker.findViewById(R.id.btnSubmit).performClick();
        waitFor("the second class", () -> shows(screen.findViewById(R.id.tv_class), "素描集训班-2班")
                && "3".contentEquals(((TextView) screen.findViewById(R.id.tv_sign_count)).getText())
                && "58".contentEquals(((TextView) screen.findViewById(R.id.tv_coin)).getText()));
        assertEquals(1, com.norrivio.baselib.util.SPUtils.get("userSelectClass", 0));
        // the second class has no notice yet: none is unread and its notice page says so
        assertEquals(View.GONE, screen.findViewById(R.id.tv_schedule_unread).getVisibility());
        screen.findViewById(R.id.iv_schedule).performClick();
        ClassInformActivity inform = Robolectric.buildActivity(ClassInformActivity.class, MainScreenTest.started(ClassInformActivity.class)).setup().get();
        waitFor("the empty notice", () -> inform.findViewById(R.id.tv_message_empty).isShown() && shows(inform.getWindow().getDecorView(), "暂无通知"));
    }

    @Test
    public void theNoticesShowTheClassSchedulesAndNewestNoticeThenTheirHistory() throws Exception {
        MainActivity activity = laterStart(backend).get();
        View screen = learningTab(activity);
        View unread = screen.findViewById(R.id.tv_schedule_unread);
        waitFor("the unread notices", () -> unread.isShown() && shows(unread, "2"));
        screen.findViewById(R.id.iv_schedule).performClick();
        assertEquals(View.GONE, unread.getVisibility());
        ClassInformActivity inform = Robolectric.buildActivity(ClassInformActivity.class, MainScreenTest.started(ClassInformActivity.class)).setup().get();
        View page = inform.getWindow().getDecorView();
        waitFor("the schedules and the newest notice", () -> shows(page, "静物写生") && shows(page, "19:00")
                && shows(page, "直播课改到周五") && shows(page, "本周直播课改到周五晚七点。"));
        assertTrue(!page.findViewById(R.id.tv_message_empty).isShown() && !page.findViewById(R.id.tv_daily_empty).isShown());
        inform.findViewById(R.id.ln_inform).performClick();
        ClassInformHistoryActivity history = Robolectric.buildActivity(ClassInformHistoryActivity.class, MainScreenTest.started(ClassInformHistoryActivity.class)).setup().get();
        RecyclerView list = history.findViewById(R.id.list_view);
        waitFor("the notice history", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertTrue(shows(list.getChildAt(0), "直播课改到周五") && shows(list.getChildAt(2), "开课通知") && shows(list.getChildAt(2), "2026-09-01 09:00:00"));
    }

    @Test
    public void theStudyDetailShowsTheClassmatesAndChangesTheStudentsTag() throws Exception {
        MainActivity activity = laterStart(backend).get();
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
        assertEquals("冲刺型(备考冲刺)", wheel.getDisplayedValues()[1]);
        wheel.setValue(1);
        picker.findViewById(R.id.btnSubmit).performClick();
        waitFor("the new tag", () -> "冲刺型".contentEquals(tag.getText()) && AccountTest.toasted("设置成功"));
        assertEquals(2, backend.store.byId("archives", 701).getAsJsonObject("tag").get("id").getAsInt());
    }

    @Test
    public void theLeaderboardsRankTheClassmatesAndTheClassesAndOpenTheFullBoard() throws Exception {
        MainActivity activity = laterStart(backend).get();
        learningTab(activity);
        ClassFragment tab = (ClassFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ClassFragment).findFirst().get();
        LearningProfileFragment profile = (LearningProfileFragment) tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof LearningProfileFragment).findFirst().get();
        String[][] boards = {{"学霸榜", "小红", "获A：4个", "小明", "获A：0个"}, {"肝帝榜", "小红", "爆肝值：12", "小明", "爆肝值：2"}, {"班级榜", "1班", "爆肝值：14", "2班", "爆肝值：3"}};
        LeaderboardFragment[] pages = {profile.getLeaderboard1(), profile.getLeaderboard2(), profile.getLeaderboard3()};
        for (int i = 0; i < 3; i++) {
            ((androidx.viewpager.widget.ViewPager) profile.getView().findViewById(R.id.vp)).setCurrentItem(i);
            View board = pages[i].getView();
            RecyclerView rows = board.findViewById(R.id.rv_list);
            String[] words = boards[i];
            waitFor(words[0], () -> shows(board, words[0]) && rows.getChildCount() == 2 && shows(rows.getChildAt(0), words[1]) && shows(rows.getChildAt(0), words[2])
                    && shows(rows.getChildAt(1), words[3]) && shows(rows.getChildAt(1), words[4]));
        }
        profile.getView().findViewById(R.id.tv_view_leaderboard).performClick();
        assertEquals("501", MainScreenTest.started(RangKingDetailActivity.class).getStringExtra("groupId"));
    }

    @Test
    public void relearnDaysAreSpentOnTheLastUnlockedCourse() throws Exception {
        MainActivity activity = laterStart(backend).get();
        View screen = learningTab(activity);
        RecyclerView entries = screen.findViewById(R.id.rv_icon_list);
        waitFor("the 重学 entry", () -> entries.getChildCount() == 3 && shows(entries.getChildAt(1), "重学"));
        entries.getChildAt(1).findViewById(R.id.ln_tab).performClick();
        RelearnManagerActivity relearn = Robolectric.buildActivity(RelearnManagerActivity.class, MainScreenTest.started(RelearnManagerActivity.class)).setup().get();
        TextView days = relearn.findViewById(R.id.et_day);
        waitFor("the remaining days and the course", () -> shows(relearn.findViewById(R.id.tv_surplus_day), "3天")
                && shows(relearn.findViewById(R.id.tv_course), "静物") && "1".contentEquals(days.getText()));
        // no relearn used yet: the record list says so
        relearn.findViewById(R.id.tv_app_com_right).performClick();
        ActivityController<RelearnRecorderActivity> none = Robolectric.buildActivity(RelearnRecorderActivity.class, MainScreenTest.started(RelearnRecorderActivity.class)).setup();
        waitFor("no records", () -> none.get().findViewById(R.id.exception).isShown());
        none.pause().stop().destroy();
        relearn.findViewById(R.id.iv_add).performClick();
        assertEquals("2", days.getText().toString());
        relearn.findViewById(R.id.bt_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        waitFor("the relearn kept", () -> AccountTest.toasted("提交成功") && relearn.isFinishing());
        com.google.gson.JsonObject archive = backend.store.byId("archives", 701);
        assertEquals(1, archive.get("remainRebuildDays").getAsInt());
        assertEquals(2, archive.getAsJsonArray("rebuildRecords").get(0).getAsJsonObject().get("courseStateId").getAsInt());
        relearn.findViewById(R.id.tv_app_com_right).performClick();
        RelearnRecorderActivity records = Robolectric.buildActivity(RelearnRecorderActivity.class, MainScreenTest.started(RelearnRecorderActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.rest_list);
        waitFor("the record", () -> list.getChildCount() == 1 && shows(list.getChildAt(0), "2天")
                && shows(list.getChildAt(0), java.time.LocalDate.now().toString()));
    }
}
