/*
 * Drives the community tab and the screens it opens under Robolectric, against the in-process
 * backend rule, and checks both what each screen shows and what rows the backend's store holds
 * afterwards. Each test starts the main activity with laterStart, then moves through the app with
 * small helpers: openCommunityTab finds the tab's binding, page selects a pager page and waits for
 * its view, and listOf, tapRow, scrolledTo and commentRow find lists and rows by their text.
 * Activities the app asks to start are only recorded as intents, so the tests read each intent
 * with started and build that activity by hand with Robolectric.buildActivity. Store lookups for
 * user 1002, the signed-in account, confirm likes, coins, follows, favorites, comments, reports
 * and deletions, and screenshots are written under target/.
 */
package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.laterStart;
import static cn.com.wellevia.AppStartTest.shows;
import static cn.com.wellevia.AppStartTest.waitFor;
import static cn.com.wellevia.MainScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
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

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;
import cn.com.wellevia.databinding.ActivityQuestionInfoBinding;
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity;
import cn.com.wellevia.module.dynamics.ui.activity.RangDetailActivity;
import cn.com.wellevia.module.dynamics.ui.activity.RangKingDetailActivity;
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity;
import cn.com.wellevia.module.mine.ui.fragment.ReleaseFragment;
import cn.com.wellevia.databinding.FragmentDynamicsBinding;
import cn.com.wellevia.module.dynamics.ui.fragment.DynamicsFragment;
import cn.com.wellevia.ui.MainActivity;

/** The community tab and the pages it leads to, on a phone-size screen, signed in as the stand-in's 小红. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class CommunityTabTest {
    /**
     * JUnit makes a new instance of this class for every test method, so each test gets its own
     * Backend built by this initializer, and its store starts from whatever that constructor sets
     * up.
     */
    @Rule
    public Backend backend = new Backend();

    /** The community tab, opened from the tab bar. */
    static FragmentDynamicsBinding openCommunityTab(MainActivity activity) {
        // Tapping ln_three switches the main screen to the community tab. The fragment is then
        // found by its type among the manager's fragments, and get() throws NoSuchElementException
        // if the tap added no DynamicsFragment.
        activity.findViewById(R.id.ln_three).performClick();
        Fragment tab = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DynamicsFragment).findFirst().get();
        // findBinding reads the binding attached to the fragment's root view, so the caller
        // reaches the tab layout, the pager and the add button through typed fields instead of id
        // lookups.
        return androidx.databinding.DataBindingUtil.findBinding(tab.getView());
    }

    /** The community page at position, chosen by its title. */
    static View page(FragmentDynamicsBinding tab, int position) throws InterruptedException {
        // The title tap is what makes the pager show the page. The adapter is then asked for the
        // fragment at the same position so that the test can wait for that fragment's view.
        tab.tabLayout.getTitleView(position).performClick();
        Fragment page = ((androidx.fragment.app.FragmentStatePagerAdapter) tab.vp.getAdapter()).getItem(position);
        // The pager creates the page's view only after the tap has been handled, so getView()
        // stays null until then and the test polls for it.
        waitFor("the page", () -> page.getView() != null);
        return page.getView();
    }

    /** The page's list (its work list, for the pages that hold one). */
    static RecyclerView listOf(View page) {
        View list = page.findViewById(R.id.list_view);
        // Pages spell the list's id either list_view or listView, and the snake-case id is tried
        // first. If neither is present, the cast of null returns null, and the caller fails later
        // with a NullPointerException.
        return (RecyclerView) (list != null ? list : page.findViewById(R.id.listView));
    }

    static boolean liked(Backend backend, long workId) {
        // A like counts only when its row has userId 1002, the signed-in user, and the liked
        // work's id as objectId. A like from any other user on the same work is ignored.
        return backend.store.find("likes", l -> l.get("userId").getAsLong() == 1002 && l.get("objectId").getAsLong() == workId) != null;
    }

    @Test
    public void theFeedsListTheirWorksPageAndLike() throws Exception {
        MainActivity activity = laterStart(backend).get();
        FragmentDynamicsBinding tab = openCommunityTab(activity);
        // Position 1 is the feed whose first page holds 本周优秀作业, 静物色彩 and 立方体练习, which later tests
        // also open through openWork.
        View recommended = page(tab, 1);
        RecyclerView works = listOf(recommended);
        waitFor("the recommended works", () -> shows(recommended, "本周优秀作业") && shows(works, "静物色彩") && shows(works, "立方体练习"));
        AppStartTest.savePng(activity, null, new File("target/community-tab.png"));
        // isShown() alone would pass for a view that has not been laid out, so a width above zero
        // also proves the add button was measured on the phone-size screen.
        assertTrue(tab.lottieAdd.isShown() && tab.lottieAdd.getWidth() > 0);
        // Scrolling to row 19 brings the end of the loaded rows into view, which makes the endless
        // feed ask for its next page. A count above 20 proves that rows beyond the first twenty
        // arrived.
        works.scrollToPosition(19);
        waitFor("the next pages of the endless feed", () -> works.getAdapter().getItemCount() > 20);
        works.scrollToPosition(0);
        // After scrolling back, row 0 gets a view holder only once the RecyclerView has laid out
        // again, so the holder is awaited rather than read at once.
        waitFor("the first row", () -> works.findViewHolderForAdapterPosition(0) != null);
        View first = works.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.lottie).performClick();
        // The first row is work 302. The like must reach the store, and the same row must show 4
        // for the like count to have updated on screen.
        waitFor("静物色彩 liked", () -> liked(backend, 302) && shows(first, "4"));

        View following = page(tab, 0);
        RecyclerView observed = listOf(following);
        // Exactly five works are expected in the followed authors' feed, the first of which is
        // 小明's 圆柱体, liked next as work 304.
        waitFor("小明's works", () -> shows(following, "小明: 圆柱体") && observed.getAdapter().getItemCount() == 5);
        observed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lottie).performClick();
        waitFor("圆柱体 liked", () -> liked(backend, 304) && shows(observed, "6"));

        View homework = page(tab, 2);
        // The homework page opens on 素描1班, which has nothing to show, and the tap on 色彩2班 must
        // then bring in that class's question.
        waitFor("the first class's empty homework", () -> shows(homework, "素描1班") && shows(homework, "空空如也"));
        AccountTest.pause();
        AccountTest.tap(homework, "色彩2班");
        waitFor("the second class's question", () -> shows(homework, "这里的暗部怎么处理？"));

        View all = page(tab, 3);
        waitFor("every work", () -> shows(all, "圆柱体"));
    }

    /** Taps the row (the nearest view that listens for taps) that shows the text. */
    static boolean tapRow(View root, String text) {
        // A match needs a visible TextView whose whole text equals the target, so a longer text
        // that merely contains it does not match.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            // The walk goes up from the matched text through its parents, itself included, and
            // taps the first view with a click listener. It stops at the first parent that is not
            // a View, and a match with no listening ancestor falls through and returns false.
            for (View view = root; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (view.hasOnClickListeners()) return view.performClick();
            }
        }
        // Children are searched depth first in index order, and the first tap wins. With two
        // visible rows showing the same text, only the earlier one in the tree is tapped.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapRow(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theBoardsListTheirWorksAndStudentsAndOpenTheirDetails() throws Exception {
        MainActivity activity = laterStart(backend).get();
        FragmentDynamicsBinding tab = openCommunityTab(activity);
        View boards = page(tab, 4);
        waitFor("the work boards", () -> shows(boards, "热门") && shows(boards, "优秀作业") && shows(boards, "小红"));
        AppStartTest.savePng(activity, null, new File("target/community-boards.png"));
        // The first board row's ln_more link opens the hot board's detail, which is identified by
        // the extra type "1".
        listOf(boards).getChildAt(0).findViewById(R.id.ln_more).performClick();
        Intent hot = started(RangDetailActivity.class);
        assertEquals("1", hot.getStringExtra("type"));
        View board = Robolectric.buildActivity(RangDetailActivity.class, hot).setup().get().getWindow().getDecorView();
        // The hot board must list 圆柱体, the work liked earlier in the feed test, to show its works
        // ordered by likes.
        waitFor("the hot board's works, most liked first", () -> shows(board, "热门") && shows(board, "圆柱体"));

        View students = page(tab, 5);
        waitFor("the school's boards", () -> shows(students, "小红") && shows(students, "学霸榜"));
        AppStartTest.savePng(activity, null, new File("target/community-students.png"));
        // R.id.best opens the student ranking with the boolean extra best set to true, and that
        // extra is asserted before the page is built.
        students.findViewById(R.id.best).performClick();
        Intent best = started(RangKingDetailActivity.class);
        assertTrue(best.getBooleanExtra("best", false));
        View kings = Robolectric.buildActivity(RangKingDetailActivity.class, best).setup().get().getWindow().getDecorView();
        waitFor("the best students", () -> shows(kings, "小红"));
    }

    /** The detail page of the work at position in the recommended feed, opened by a tap. */
    static QuestionInfoActivity openWork(MainActivity activity, int position) throws Exception {
        // Each call opens the community tab and the recommended page again, so it works from any
        // state of the main screen. Position 0 is 小红's own work 302, and position 1 is 小明's work
        // 301.
        RecyclerView works = listOf(page(openCommunityTab(activity), 1));
        waitFor("the work", () -> works.findViewHolderForAdapterPosition(position) != null);
        works.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The detail activity is built from the last recorded QuestionInfoActivity intent, so the
        // row tap must have started exactly the wanted work.
        return Robolectric.buildActivity(QuestionInfoActivity.class, started(QuestionInfoActivity.class)).setup().get();
    }

    static ActivityQuestionInfoBinding detailOf(android.app.Activity activity) {
        // The first child of android.R.id.content is the root inflated with data binding, which is
        // where findBinding finds the detail page's binding.
        return androidx.databinding.DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void aWorksDetailIsLikedCoinedCollectedItsAuthorUnfollowedAndReported() throws Exception {
        MainActivity activity = laterStart(backend).get();
        QuestionInfoActivity detail = openWork(activity, 1);
        ActivityQuestionInfoBinding page = detailOf(detail);
        View screen = detail.getWindow().getDecorView();
        waitFor("小明's work", () -> shows(page.tvTitleName, "小明"));
        waitFor("its title", () -> shows(screen, "立方体练习"));
        AppStartTest.savePng(detail, null, new File("target/work-detail.png"));
        waitFor("小明 followed", () -> shows(page.tvTitleAttention, "已关注"));
        // Work 301 starts liked by 小红 with two likes, so the tap that follows takes the like back
        // and the count drops to 1.
        waitFor("the work liked", () -> shows(page.tvLikeCount, "2"));
        page.lottie.performClick();
        waitFor("the like taken back", () -> !liked(backend, 301) && shows(page.tvLikeCount, "1"));

        page.ivCoin.performClick();
        // The coin dialog is fetched as the latest shown dialog, and the wait holds until that
        // dialog contains the ten-coin button.
        waitFor("the coin dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_insert_ten) != null);
        android.app.Dialog coins = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        coins.findViewById(R.id.tv_insert_ten).performClick();
        waitFor("ten coins given", () -> AccountTest.toasted("投币成功") && shows(page.tvCoin, "10") && page.ivCoin.isSelected());
        // After the ten coins are given, the signed-in user's coin account in the store must hold
        // a balance of 20.
        assertEquals(20, backend.store.find("coinAccounts", a -> a.get("userId").getAsLong() == 1002).get("balanceCoin").getAsInt());
        AccountTest.pause();
        page.ivCoin.performClick();
        // The same dialog object is tapped again after the coin icon. With 20 coins left, giving
        // fifty is refused with a toast and nothing is written.
        coins.findViewById(R.id.tv_insert_fifty).performClick();
        assertTrue(AccountTest.toasted("当前剩余投币数不足"));

        page.ivCollect.performClick();
        // Favorites are told apart by type, and type 4 is the one checked here for work 301
        // collected by this account.
        waitFor("the work collected", () -> page.ivCollect.isSelected() && backend.store.find("favorites", f -> f.get("objectId").getAsLong() == 301 && f.get("type").getAsLong() == 4) != null);
        page.tvTitleAttention.performClick();
        // Unfollowing must leave no follow row for user 1002 at all, so 小明 is the only author this
        // account follows at the start.
        waitFor("小明 unfollowed", () -> shows(page.tvTitleAttention, "+ 关注") && backend.store.find("follows", f -> f.get("userId").getAsLong() == 1002) == null);

        page.imTitleMores.performClick();
        View menu = AppStartTest.latestPopup().getContentView();
        waitFor("the menu", () -> shows(menu, "举报"));
        // The report item opens a second popup with reasons, read through latestPopup after the
        // tap.
        tapRow(menu, "举报");
        View reasons = AppStartTest.latestPopup().getContentView();
        // Sending before any reason is picked must be refused with a toast, so the first tap on bt
        // only checks that refusal.
        reasons.findViewById(R.id.bt).performClick();
        assertTrue(AccountTest.toasted("请选择举报理由"));
        waitFor("the reasons", () -> shows(reasons, "不友善行为"));
        tapRow(reasons, "不友善行为");
        reasons.findViewById(R.id.bt).performClick();
        // The report is stored against work 301 as its resourceId, with the chosen reason's text
        // as its content.
        waitFor("the report", () -> AccountTest.toasted("举报成功") && backend.store.find("informs", i -> i.get("resourceId").getAsLong() == 301 && i.get("content").getAsString().equals("不友善行为")) != null);

        // shared: QQ is not installed; WeChat is and takes it, with no reward for another's work
        MineTabTest.weChatInstalled(detail);
        // The first app on the share board is not installed, so tapping it only shows a toast and
        // nothing is shared.
        page.imShare.performClick();
        waitFor("the share board", () -> shows(AppStartTest.latestPopup().getContentView(), "微信好友"));
        View board = AppStartTest.latestPopup().getContentView();
        tapRow(board, "QQ好友");
        waitFor("QQ not installed", () -> AccountTest.toasted("应用未安装"));
        AccountTest.pause();
        page.imShare.performClick();
        // The board is opened a second time, and waiting for a content view other than the first
        // board makes sure the new popup is the one tapped.
        waitFor("the share board again", () -> AppStartTest.latestPopup().getContentView() != board);
        tapRow(AppStartTest.latestPopup().getContentView(), "微信好友");
        waitFor("the share", () -> AccountTest.toasted("分享成功"));
        AccountTest.pause();
        // Sharing someone else's work must add nothing to the shares table.
        assertEquals(0, backend.store.table("shares").size());
    }

    @Test
    public void anAuthorsProfileShowsTheirWorksAndClassesAndIsFollowed() throws Exception {
        MainActivity activity = laterStart(backend).get();
        QuestionInfoActivity detail = openWork(activity, 1);
        ActivityQuestionInfoBinding page = detailOf(detail);
        waitFor("小明's work", () -> shows(page.tvTitleName, "小明"));
        page.imTitleHead.performClick();
        Intent author = started(UserInfoActivity.class);
        // The author's id is passed as the string "1001" rather than as a number.
        assertEquals("1001", author.getStringExtra("userId"));
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, author).setup().get();
        View screen = profile.getWindow().getDecorView();
        waitFor("小明's profile and works", () -> shows(screen, "小明") && shows(screen, "2026 素描1班") && shows(screen, "圆柱体"));
        AppStartTest.savePng(profile, null, new File("target/user-profile.png"));
        // the 发布 tab's 提问 and 作品: his questions, then his works
        ReleaseFragment release = (ReleaseFragment) profile.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ReleaseFragment).findFirst().get();
        release.binding.tvQuestion.performClick();
        // Fragment 2 of the 发布 tab holds questions and fragment 1 holds works. Each check also
        // requires that the other kind of item is absent, so a list showing both kinds fails.
        waitFor("his question", () -> shows(release.getFragments().get(2).getView(), "立方体的透视对吗？") && !shows(release.getFragments().get(2).getView(), "圆柱体"));
        release.binding.tvWork.performClick();
        waitFor("his works", () -> shows(release.getFragments().get(1).getView(), "圆柱体") && !shows(release.getFragments().get(1).getView(), "立方体的透视对吗？"));
        // A tap on the profile's head image opens the big-image viewer, whose images extra is
        // checked for the URL of the author's full-size avatar.
        androidx.databinding.DataBindingUtil.<cn.com.wellevia.databinding.ActivityUserInfoBinding>getBinding(((android.view.ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0)).ivHead.performClick();
        assertEquals("http://test-rt.lesson-app.example/static/u1001l.png", ((java.util.List<cn.com.wellevia.api.bean.AppImages>) started(cn.com.wellevia.module.common.ui.activity.BigImageActivity.class).getSerializableExtra("images")).get(0).getOriginal());
        // Following and unfollowing are toggled from the profile as well, and the store must then
        // hold no follow row for user 1002.
        AccountTest.tap(screen, "已关注");
        waitFor("小明 unfollowed", () -> shows(screen, "+ 关注") && backend.store.find("follows", f -> f.get("userId").getAsLong() == 1002) == null);
    }

    @Test
    public void onesOwnWorkIsSharedAndDeletedAndAQuestionOpensByLink() throws Exception {
        MainActivity activity = laterStart(backend).get();
        // The deep link with workId 303 and resType 5 opens question 303 in the same detail
        // activity that works use, and it must show the teacher's B score.
        cn.com.wellevia.utils.QwkProtocol.Companion.handleUrl(activity, "mqingwk://dynamic/work/detail?workId=303&resType=5", false, "null", false);
        QuestionInfoActivity question = Robolectric.buildActivity(QuestionInfoActivity.class, started(QuestionInfoActivity.class)).setup().get();
        waitFor("the question with the teacher's score", () -> shows(question.getWindow().getDecorView(), "这里的暗部怎么处理？") && shows(question.getWindow().getDecorView(), "B分"));

        QuestionInfoActivity detail = openWork(activity, 0);
        ActivityQuestionInfoBinding page = detailOf(detail);
        waitFor("my own work", () -> shows(page.tvTitleName, "小红"));
        MineTabTest.weChatInstalled(detail);
        page.imShare.performClick();
        waitFor("the share board", () -> shows(AppStartTest.latestPopup().getContentView(), "微信好友"));
        tapRow(AppStartTest.latestPopup().getContentView(), "微信好友");
        // On one's own work the share must both toast success and be recorded, through
        // MineTabTest.shared, under the question_works kind.
        waitFor("the share and its reward kept", () -> AccountTest.toasted("分享成功") && MineTabTest.shared(backend, "question_works"));
        AccountTest.pause();
        page.imTitleMores.performClick();
        View menu = AppStartTest.latestPopup().getContentView();
        waitFor("the menu", () -> shows(menu, "删除"));
        tapRow(menu, "删除");
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shows(ask.getWindow().getDecorView(), "你正在删除作品，你确定要删除嘛？"));
        // The right button of the confirmation dialog confirms the delete, which must close the
        // detail page and remove work 302 from the store.
        ask.findViewById(R.id.right).performClick();
        waitFor("the work deleted", () -> AccountTest.toasted("删除成功！") && detail.isFinishing() && backend.store.byId("works", 302) == null);
    }

    /** Whether the list shows the text, else scrolled on. */
    static boolean scrolledTo(RecyclerView list, String text) {
        // Meant to be polled by waitFor. Each miss scrolls the list 200 pixels further down, so
        // repeated polls walk down the list until the text appears or the wait gives up.
        if (shows(list, text)) return true;
        list.scrollBy(0, 200);
        return false;
    }

    /** The comment row of the detail page that shows the text, scrolled to (the work comes first). */
    static View commentRow(ActivityQuestionInfoBinding page, String text) {
        // Only rows that are attached at the moment are examined. A row counts as a comment only
        // if it has the im_more button, which keeps the work's own header, shown first, from
        // matching its text.
        for (int i = 0; i < page.listView.getChildCount(); i++) {
            View row = page.listView.getChildAt(i);
            if (row.findViewById(R.id.im_more) != null && shows(row, text)) return row;
        }
        // On a miss the list is scrolled 200 pixels and null is returned, so waitFor keeps
        // scrolling until the comment row is attached.
        page.listView.scrollBy(0, 200);
        return null;
    }

    @Test
    public void aCommentIsRefusedEmptyThenWrittenListedAndDeleted() throws Exception {
        MainActivity activity = laterStart(backend).get();
        QuestionInfoActivity detail = openWork(activity, 0);
        ActivityQuestionInfoBinding page = detailOf(detail);
        waitFor("小明's comment", () -> commentRow(page, "颜色很舒服") != null);
        page.ivComment.performClick();
        View input = AppStartTest.latestPopup().getContentView();
        // Sending with an empty field must be refused with a toast before any text is typed.
        input.findViewById(R.id.tv_send).performClick();
        waitFor("the empty comment refused", () -> AccountTest.toasted("内容不能为空！"));
        ((android.widget.EditText) input.findViewById(R.id.et_content)).setText("谢谢喜欢");
        Thread.sleep(1600);
        input.findViewById(R.id.tv_send).performClick();
        waitFor("the comment written", () -> AccountTest.toasted("发布成功") && commentRow(page, "谢谢喜欢") != null);
        // The new comment is stored under user 1002, the signed-in account.
        assertEquals(1002, backend.store.find("comments", c -> c.get("content").getAsString().equals("谢谢喜欢")).get("userId").getAsLong());

        waitFor("the link to all comments", () -> scrolledTo(page.listView, "查看全部评论"));
        AccountTest.tap(page.listView, "查看全部评论");
        View all = Robolectric.buildActivity(cn.com.wellevia.module.dynamics.ui.activity.CommentActivity.class,
                started(cn.com.wellevia.module.dynamics.ui.activity.CommentActivity.class)).setup().get().getWindow().getDecorView();
        waitFor("both comments", () -> shows(all, "谢谢喜欢") && shows(all, "颜色很舒服"));

        // The list is scrolled back to the top because scrolledTo moved it down to the link, and
        // commentRow searches from the rows currently attached.
        page.listView.scrollToPosition(0);
        waitFor("my comment", () -> commentRow(page, "谢谢喜欢") != null);
        commentRow(page, "谢谢喜欢").findViewById(R.id.im_more).performClick();
        View menu = AppStartTest.latestPopup().getContentView();
        waitFor("the menu", () -> shows(menu, "删除"));
        tapRow(menu, "删除");
        waitFor("the comment deleted", () -> AccountTest.toasted("删除成功") && backend.store.find("comments", c -> c.get("content").getAsString().equals("谢谢喜欢")) == null);
    }

    @Test
    public void theAddButtonOpensTheHomeworkPageAndTheWorkPageWhichPostsAWork() throws Exception {
        // The storage permissions are granted before the app starts, so the file chooser later on
        // is not held up by a permission request.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = laterStart(backend).get();
        FragmentDynamicsBinding tab = openCommunityTab(activity);
        tab.lottieAdd.performClick();
        android.widget.PopupWindow window = AppStartTest.latestPopup();
        waitFor("the window", () -> shows(window.getContentView(), "发布作品") && shows(window.getContentView(), "提交作业"));
        AppStartTest.savePng(activity, window, new File("target/community-add.png"));
        AccountTest.tap(window.getContentView(), "提交作业");
        // 提交作业 opens the web page at WebUrl's question-submit address and closes the add window.
        assertEquals(com.norrivio.baselib.api.WebUrl.INSTANCE.getQuestionSubmit(), started(cn.com.wellevia.module.common.ui.activity.WebActivity.class).getStringExtra("web_url"));
        assertTrue(!window.isShowing());
        AccountTest.pause();
        // The same PopupWindow object is shown again by the add button, so window.getContentView()
        // still reaches its items.
        tab.lottieAdd.performClick();
        AccountTest.tap(window.getContentView(), "发布作品");
        Intent create = started(cn.com.wellevia.module.common.ui.activity.WebActivity.class);
        assertEquals("http://mtest.eduportal.example/user/center/work/create", create.getStringExtra("web_url"));
        cn.com.wellevia.module.common.ui.activity.WebActivity web = Robolectric.buildActivity(cn.com.wellevia.module.common.ui.activity.WebActivity.class, create).setup().get();
        android.webkit.WebView page = AccountTest.webViewIn(web.getWindow().getDecorView());
        // The loaded page must contain a file input, which is what leads the web view to call
        // onShowFileChooser.
        assertTrue(ChatAndWebTest.pageLoads(page).contains("type=\"file\""));
        waitFor("the page's title", () -> shows(web.getWindow().getDecorView(), "发布作品"));
        // The result is held in a one-element array because the lambda below cannot assign a local
        // variable.
        android.net.Uri[][] picked = {null};
        assertTrue(page.getWebChromeClient().onShowFileChooser(page, uris -> picked[0] = uris, null));
        // The chooser's intent is read from the recorded activity start, and receiveResult then
        // answers it with RESULT_OK and the picture's file Uri.
        Intent chooser = org.robolectric.Shadows.shadowOf(web).getNextStartedActivityForResult().intent;
        File picture = new File(web.getCacheDir(), "work.png");
        // Three bytes are enough here because only the file's path is checked. The file is
        // rewritten as a real 30×40 PNG before the form is sent.
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        org.robolectric.Shadows.shadowOf(web).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        waitFor("the picture handed to the page", () -> picked[0] != null && picked[0][0].getPath().equals(picture.getPath()));

        // the page's form sent (the engine's part): refused without a picture or words, then the work posted
        assertTrue(sends(page, "content", "我的新作品".getBytes(java.nio.charset.StandardCharsets.UTF_8)).contains("请选择作品的图片"));
        android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(picture));
        // A content of a single space counts as no words, so this form is refused even though it
        // carries a valid image.
        assertTrue(sends(page, "image", java.nio.file.Files.readAllBytes(picture.toPath()), "content", " ".getBytes()).contains("请写下作品的介绍"));
        assertTrue(sends(page, "image", java.nio.file.Files.readAllBytes(picture.toPath()), "content", "我的新作品".getBytes(java.nio.charset.StandardCharsets.UTF_8)).contains("发布成功"));
        // The posted work is stored under user 1002.
        assertEquals(1002, backend.store.find("works", w -> w.get("title").getAsString().equals("我的新作品")).get("userId").getAsLong());
        View works = page(tab, 3);
        // the page first shows the works that an earlier start kept; its request keeps the new list, which the pull brings in above the rows shown
        com.scwang.smartrefresh.layout.SmartRefreshLayout load = works.findViewById(R.id.load);
        // The works page first shows the list kept from an earlier load. The wait needs the
        // refresh layout to be idle and the API cache box to hold an entry for the works endpoint
        // whose data contains the new title.
        waitFor("the new list kept", () -> load.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None
                && com.norrivio.baselib.box.BoxManager.INSTANCE.getApiCacheBox().getAll().stream().anyMatch(c -> c.getCacheKey().startsWith(cn.com.wellevia.module.dynamics.api.DynamicApi.getInstance().works) && c.getData().contains("我的新作品")));
        // autoRefresh pulls the list like a swipe, and it is started only after the cache holds
        // the new list, so the pull brings that list in.
        load.autoRefresh();
        // The adapter's snapshot is checked before the screen, because the new work can arrive
        // above the rows currently shown.
        waitFor("the new work listed", () -> ((cn.com.wellevia.module.dynamics.ui.adapter.WorkAdapter) listOf(works).getAdapter()).snapshot().getItems().stream().anyMatch(w -> "我的新作品".equals(w.getTitle())));
        tab.tabLayout.getTitleView(3).performClick(); // the tab tapped again: the list back at its top
        waitFor("the new work among the works", () -> shows(works, "我的新作品"));
        // Tapping the new work's row must open its detail page with 小红 shown as the author.
        tapRow(works, "我的新作品");
        View detail = Robolectric.buildActivity(QuestionInfoActivity.class, started(QuestionInfoActivity.class)).setup().get().getWindow().getDecorView();
        waitFor("the new work's page", () -> shows(detail, "我的新作品") && shows(detail, "小红"));
    }

    /** The page's multipart form sent with its cookies, as the WebView's engine sends it: the answer's page. */
    static String sends(android.webkit.WebView page, Object... fields) throws Exception {
        // setDoOutput(true) turns this HttpURLConnection into a POST to the page's current URL.
        // The cookies the web view holds for that URL are sent with it, so the request carries the
        // page's session.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(page.getUrl()).openConnection();
        http.setDoOutput(true);
        // The boundary is the word form, so each part opens with --form and the body closes with
        // --form--.
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=form");
        http.setRequestProperty("Cookie", android.webkit.CookieManager.getInstance().getCookie(page.getUrl()));
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        // Fields come in name and value pairs, and each value must be a byte[]. An odd count
        // throws ArrayIndexOutOfBoundsException, and any other value type throws
        // ClassCastException. For example, sends(page, "content", bytes) writes one part named
        // content.
        for (int i = 0; i < fields.length; i += 2) {
            // Only the part named image gets a filename, work.png, so that the server reads it as
            // an uploaded file and the other parts as plain fields.
            body.write(("--form\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"" + (fields[i].equals("image") ? "; filename=\"work.png\"" : "") + "\r\n\r\n").getBytes());
            body.write((byte[]) fields[i + 1]);
            body.write("\r\n".getBytes());
        }
        body.write("--form--\r\n".getBytes());
        http.getOutputStream().write(body.toByteArray());
        // The answer page is decoded as UTF-8. If the server answers with an error status of 400
        // or higher, getInputStream throws an IOException instead of returning that page.
        return new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    public void aCommentsRepliesAreListedAndAnsweredWithAFaceAndAfterTheCaptcha() throws Exception {
        MainActivity activity = laterStart(backend).get();
        cn.com.wellevia.utils.QwkProtocol.Companion.handleUrl(activity, "mqingwk://dynamic/work/detail?workId=303&resType=5", false, "null", false);
        QuestionInfoActivity question = Robolectric.buildActivity(QuestionInfoActivity.class, started(QuestionInfoActivity.class)).setup().get();
        ActivityQuestionInfoBinding page = detailOf(question);
        // Question 303 carries the comment 暗部多加点环境色 with one reply, and the reply link's text
        // states the count.
        waitFor("the comment's reply", () -> commentRow(page, "暗部多加点环境色") != null && shows(page.listView, "共1条回复>"));
        AppStartTest.savePng(question, null, new File("target/question-comments.png"));
        AccountTest.tap(page.listView, "共1条回复>");
        Intent replies = started(cn.com.wellevia.module.dynamics.ui.activity.CommentDetailActivity.class);
        cn.com.wellevia.module.dynamics.ui.activity.CommentDetailActivity detail = Robolectric.buildActivity(cn.com.wellevia.module.dynamics.ui.activity.CommentDetailActivity.class, replies).setup().get();
        View screen = detail.getWindow().getDecorView();
        waitFor("the comment and its reply", () -> shows(screen, "暗部多加点环境色") && shows(screen, "谢谢，我试试"));

        AccountTest.tap(screen, "说点什么...");
        View input = AppStartTest.latestPopup().getContentView();
        ((android.widget.EditText) input.findViewById(R.id.et_content)).setText("环境色加好了");
        input.findViewById(R.id.tv_send).performClick();
        // A reply is stored as a comment whose parentId is 2, the id of the comment being
        // answered.
        waitFor("the reply written", () -> AccountTest.toasted("发布成功") && backend.store.find("comments", c -> c.get("content").getAsString().equals("环境色加好了") && c.get("parentId").getAsLong() == 2) != null);

        detail.findViewById(R.id.iv_emoj).performClick();
        View faces = AppStartTest.latestPopup().getContentView();
        waitFor("the faces", () -> shows(faces, "微笑"));
        ((View) DownloadTest.find(faces, "微笑").getParent()).findViewById(R.id.iv_emoj).performClick();
        // A face is sent as its name in square brackets, stored like any other text reply under
        // parent 2.
        waitFor("the face sent", () -> backend.store.find("comments", c -> c.get("content").getAsString().equals("[微笑]") && c.get("parentId").getAsLong() == 2) != null);

        AccountTest.pause();
        AccountTest.tap(screen, "说点什么...");
        View third = AppStartTest.latestPopup().getContentView();
        ((android.widget.EditText) third.findViewById(R.id.et_content)).setText("再改一版");
        third.findViewById(R.id.tv_send).performClick();
        // The third reply in a row brings up the captcha dialog instead of being sent.
        waitFor("the captcha", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.tencent.captchasdk.TCaptchaDialog);
        // Pressing back on the captcha cancels it, and the cancelled reply must not reach the
        // store.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        waitFor("the captcha cancelled", () -> AccountTest.toasted("已取消") && backend.store.find("comments", c -> c.get("content").getAsString().equals("再改一版")) == null);
        Thread.sleep(1600);
        // Sending again and passing the captcha through AccountTest.passCaptcha stores the reply.
        third.findViewById(R.id.tv_send).performClick();
        AccountTest.passCaptcha();
        waitFor("the reply after the captcha", () -> backend.store.find("comments", c -> c.get("content").getAsString().equals("再改一版")) != null);

        // The replies page is built again from the same intent so that its list is loaded fresh
        // and includes the new replies.
        cn.com.wellevia.module.dynamics.ui.activity.CommentDetailActivity again = Robolectric.buildActivity(cn.com.wellevia.module.dynamics.ui.activity.CommentDetailActivity.class, replies).setup().get();
        View list = again.findViewById(R.id.list_view);
        // The list's child at index 2 is the face reply. It counts as shown as a picture only when
        // its image has a drawable and its text view is hidden.
        waitFor("the replies with the face", () -> shows(list, "再改一版") && shows(list, "环境色加好了")
                && ((android.widget.ImageView) ((ViewGroup) list).getChildAt(2).findViewById(R.id.iv_content)).getDrawable() != null && !((ViewGroup) list).getChildAt(2).findViewById(R.id.tv_content).isShown());
        AppStartTest.savePng(again, null, new File("target/comment-replies.png"));
    }
}
