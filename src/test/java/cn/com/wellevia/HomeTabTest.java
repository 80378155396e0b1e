/*
 * Exercises the home tab's feed, its search, its list pages and its deep links under Robolectric,
 * with the Backend rule serving the data. Tests seed or read backend.store, start the app, tap
 * views found in the live tree, and check the intent that started() reports for the next activity.
 * They build that activity by hand from the intent when its screen is needed. textView and
 * listener find a label and the view that handles its taps, and tapItem combines them for each
 * list row. pageList finds the RecyclerView on a ViewPager's current page, pull fakes a drag
 * gesture, and shadowIdle advances the main looper.
 */
package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.laterStart;
import static cn.com.wellevia.AppStartTest.shows;
import static cn.com.wellevia.AppStartTest.waitFor;
import static cn.com.wellevia.MainScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;

import backend.Backend;
import cn.com.wellevia.module.common.ui.activity.ArticleActivity;
import cn.com.wellevia.module.common.ui.activity.FreeCourseActivity;
import cn.com.wellevia.module.common.ui.activity.SearchActivity;
import cn.com.wellevia.module.common.ui.activity.SearchResultActivity;
import cn.com.wellevia.module.common.ui.activity.SelfCourseActivity;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.head.ui.activity.DevilActivity;
import cn.com.wellevia.player.ui.PlayerActivity;
import cn.com.wellevia.ui.MainActivity;

/** The home tab and the pages it leads to, on a phone-size screen, signed in as the stand-in's 小红. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class HomeTabTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theFeedShowsItsListsAndEachEntryOpensItsPage() throws Exception {
        // A topAds entry is added to the stored homeLayout before the start, so the feed includes
        // it; its url is an app link.
        backend.store.settings().getAsJsonObject("homeLayout").add("topAds", JsonParser.parseString(
                "[{\"title\":\"开学季\",\"imageUrl\":\"http://test-rt.lesson-app.example/static/top.png\",\"url\":\"mqingwk://course/list?tags=2\"}]"));
        // The floating ad gets id 7, the id its click row is looked up by at 331.
        backend.store.settings().getAsJsonObject("homeLayout").add("showAd", JsonParser.parseString(
                "[{\"id\":7,\"imageUrl\":\"http://test-rt.lesson-app.example/static/ad7.png\",\"url\":\"mqingwk://devil-class/list\",\"repeatType\":2}]"));
        // a phone that has not kept an earlier start's feed, which the feed would show first
        com.norrivio.baselib.box.BoxManager.INSTANCE.getApiCacheBox().getAll().forEach(com.norrivio.baselib.box.BoxManager.INSTANCE.getApiCacheBox()::remove);
        MainActivity activity = laterStart(backend).get();
        View screen = activity.getWindow().getDecorView();
        // The feed is ready only when all four texts are shown.
        waitFor("the feed", () -> shows(screen, "题库 1 道") && shows(screen, "特训班") && shows(screen, "速写人物集训班") && shows(screen, "李老师"));
        View[] ad = {null};
        // Every shown dialog is scanned for the iv_adv view; the array carries the found view out
        // of the lambda.
        waitFor("the floating ad", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && (ad[0] = d.findViewById(R.id.iv_adv)) != null));
        ad[0].performClick();
        // The click is seen as an adClicks row with adId 7 in the backend store.
        waitFor("the ad's click counted", () -> backend.store.find("adClicks", row -> row.get("adId").getAsLong() == 7) != null);
        // The ad's link is expected to start DevilActivity.
        started(DevilActivity.class);
        AppStartTest.savePng(activity, null, new File("target/home-tab.png"));
        RecyclerView nav = activity.findViewById(R.id.rv_nav);
        // Each nav entry's right edge lies at or left of the next one's left edge, so the entries
        // sit in one row without overlap.
        for (int i = 1; i < nav.getChildCount(); i++) {
            assertTrue("nav entries side by side", nav.getChildAt(i - 1).getRight() <= nav.getChildAt(i).getLeft());
        }
        View devil = ((RecyclerView) activity.findViewById(R.id.rv_devil)).getChildAt(0);
        assertTrue("the class's title above its teacher", below(devil, "速写人物集训班", "王老师"));

        // The banner's pager is its first child.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        for (int i = 0; i < banner.getChildCount(); i++) {
            // Only the page whose left edge equals the pager's scrollX is on screen, so only that
            // page is clicked.
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) banner.getChildAt(i).performClick();
        }
        // The banner's page opens course "1" in the player.
        assertEquals("1", started(PlayerActivity.class).getStringExtra("id"));
        tapItem(nav, "文章");
        started(ArticleActivity.class);
        tapItem(activity.findViewById(R.id.rv_devil), "速写人物集训班");
        assertTrue(started(WebActivity.class).getStringExtra("web_url").endsWith("/school/class-3.html"));
        tapItem(activity.findViewById(R.id.rv_excellent), "色彩静物进阶");
        assertEquals("色彩静物进阶", started(WebActivity.class).getStringExtra("web_title"));
        activity.findViewById(R.id.tv_devil_more).performClick();
        started(DevilActivity.class);
        activity.findViewById(R.id.iv_vip_box).performClick();
        started(SelfCourseActivity.class);
        activity.findViewById(R.id.iv_top_ad).performClick();
        // The seeded top ad's title reaches SelfCourseActivity as its title extra.
        assertEquals("开学季", started(SelfCourseActivity.class).getStringExtra("title"));

        // The list lives inside the vp_self pager's current page, found once loaded.
        RecyclerView courses = pageList(activity.findViewById(R.id.vp_self));
        waitFor("the self-course tab", () -> shows(courses, "素描基础：几何体"));
        courses.getChildAt(0).performClick();
        assertEquals("1", started(PlayerActivity.class).getStringExtra("id"));
        RecyclerView articles = pageList(activity.findViewById(R.id.vp_article));
        waitFor("the article tab", () -> shows(articles, "色彩冷暖入门"));
        articles.getChildAt(0).performClick();
        assertTrue(started(WebActivity.class).getStringExtra("web_url").endsWith("/article/detail-2.html"));
    }

    @Test
    public void aSearchFindsCoursesAndArticlesPageByPage() throws Exception {
        MainActivity activity = laterStart(backend).get();
        activity.findViewById(R.id.tv_search).performClick();
        // The search screen is built from the intent the tap started.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(SearchActivity.class)).setup().get();
        assertTrue(shows(search.findViewById(R.id.label_hots), "速写"));
        ((EditText) search.findViewById(R.id.et_search)).setText("素描");
        search.findViewById(R.id.tv_search).performClick();
        ActivityController<SearchResultActivity> result = Robolectric.buildActivity(SearchResultActivity.class, started(SearchResultActivity.class)).setup();
        View screen = result.get().getWindow().getDecorView();
        RecyclerView courses = pageList(result.get().findViewById(R.id.vp));
        // The first page holds 10 results.
        waitFor("the first page", () -> shows(screen, "素描基础：几何体") && courses.getAdapter().getItemCount() == 10);
        // Scrolling to the last result asks for the next page; the list then holds 11, one more
        // result.
        courses.smoothScrollToPosition(courses.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> courses.getAdapter().getItemCount() == 11);
        courses.scrollToPosition(0);
        // After jumping back to the top, the looper is idled so the list settles before its rows
        // are used at 390.
        shadowIdle();
        // the search box opens the search again, with the word in its history
        result.get().findViewById(R.id.search_box).performClick();
        Activity again = Robolectric.buildActivity(SearchActivity.class, started(SearchActivity.class)).setup().get();
        // The word just searched shows among the history labels.
        assertTrue(shows(again.findViewById(R.id.labels), "素描"));

        courses.getChildAt(0).performClick();
        assertEquals("1", started(PlayerActivity.class).getStringExtra("id"));
        // Tapping the 素材 tab moves the pager, and pageList then returns that page's list.
        AccountTest.tap(screen, "素材");
        RecyclerView articles = pageList(result.get().findViewById(R.id.vp));
        waitFor("the article found", () -> shows(screen, "素描入门的三个步骤"));
        AppStartTest.savePng(result.get(), null, new File("target/search-result.png"));
        articles.getChildAt(0).performClick();
        assertTrue(started(WebActivity.class).getStringExtra("web_url").endsWith("/article/detail-4.html"));
    }

    @Test
    public void anEmptyQueryIsRefusedAndTheLastPageEndsTheList() throws Exception {
        MainActivity activity = laterStart(backend).get();
        activity.findViewById(R.id.tv_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        search.findViewById(R.id.tv_search).performClick();
        // The refusal is a toast, with no activity started.
        assertTrue(AccountTest.toasted("搜索词不能为空哦~") && AppStartTest.nextStarted() == null);

        // Tapping a hot label searches for it directly.
        AccountTest.tap(search.findViewById(R.id.label_hots), "色彩");
        ActivityController<SearchResultActivity> result = Robolectric.buildActivity(SearchResultActivity.class, started(SearchResultActivity.class)).setup();
        RecyclerView courses = pageList(result.get().findViewById(R.id.vp));
        waitFor("the only page", () -> shows(courses, "色彩风景写生"));
        courses.smoothScrollToPosition(1);
        // Half a second of real time passes and then the looper is idled, giving any further page
        // request time to land; the count must stay at 2.
        Thread.sleep(500);
        shadowIdle();
        assertEquals(2, courses.getAdapter().getItemCount());
    }

    @Test
    public void aVisitorsVipBoxOpensTheVipPage() throws Exception {
        // With LazyApplication on, the application is created on first access; this call creates
        // it before the start.
        org.robolectric.RuntimeEnvironment.getApplication();
        MainActivity activity = AppStartTest.startAgain().get();
        activity.findViewById(R.id.iv_vip_box).performClick();
        assertTrue(started(WebActivity.class).getStringExtra("web_url").endsWith("/vip/index.html"));
    }

    @Test
    public void theCourseFreeCourseAndArticleListsShowEachTagPageByPage() throws Exception {
        MainActivity activity = laterStart(backend).get();
        View home = activity.getWindow().getDecorView();
        // The nav entries come from the feed, so the 自学课 entry is awaited before the tap.
        waitFor("the nav entries", () -> shows(home, "自学课"));
        tapItem(activity.findViewById(R.id.rv_nav), "自学课");
        Activity courses = Robolectric.buildActivity(SelfCourseActivity.class, started(SelfCourseActivity.class)).setup().get();
        View screen = courses.getWindow().getDecorView();
        waitFor("the tags and the first page", () -> shows(screen, "素描") && shows(screen, "色彩") && shows(screen, "素描静物第1课"));
        AppStartTest.savePng(courses, null, new File("target/course-list.png"));
        RecyclerView list = pageList(courses.findViewById(R.id.viewpager));
        // The first page holds 10 courses.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        // Idling lets the scroll to the last row finish before the pull.
        shadowIdle();
        // An upward pull of ten −40 steps at the list's end loads the next page, bringing the
        // count to 12.
        pull(courses.findViewById(R.id.load), -40);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        shadowIdle();
        // A downward pull at the top refreshes the list back to its first page of 10.
        pull(courses.findViewById(R.id.load), 40);
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 10);

        tapItem(activity.findViewById(R.id.rv_nav), "免费课");
        Activity free = Robolectric.buildActivity(FreeCourseActivity.class, started(FreeCourseActivity.class)).setup().get();
        waitFor("the free courses", () -> shows(free.getWindow().getDecorView(), "素描基础：几何体"));

        tapItem(activity.findViewById(R.id.rv_nav), "文章");
        Activity articles = Robolectric.buildActivity(ArticleActivity.class, started(ArticleActivity.class)).setup().get();
        View page = articles.getWindow().getDecorView();
        waitFor("the article tags", () -> shows(page, "学习方法") && shows(page, "考试资讯") && shows(page, "如何画好几何体"));
        pageList(articles.findViewById(R.id.viewpager)).getChildAt(0).performClick();
        // Any article's detail page will do, so only the path prefix is checked.
        assertTrue(started(WebActivity.class).getStringExtra("web_url").contains("/article/detail-"));
    }

    @Test
    public void theTrialClassPageListsEveryTrialClass() throws Exception {
        MainActivity activity = laterStart(backend).get();
        waitFor("the feed", () -> shows(activity.getWindow().getDecorView(), "速写人物集训班"));
        activity.findViewById(R.id.tv_devil_more).performClick();
        Activity devil = Robolectric.buildActivity(DevilActivity.class, started(DevilActivity.class)).setup().get();
        waitFor("the trial classes", () -> shows(devil.getWindow().getDecorView(), "魔鬼特训班") && shows(devil.getWindow().getDecorView(), "速写人物集训班"));
        tapItem(devil.findViewById(R.id.devil_list), "速写人物集训班");
        assertEquals("速写人物集训班", started(WebActivity.class).getStringExtra("web_title"));
    }

    @Test
    public void eachDeepLinkOpensItsPageWithItsData() throws Exception {
        ActivityController<MainActivity> main = laterStart(backend);
        // Each link goes through open, as the system would deliver it to the running main screen.
        open(main, "mqingwk://course/list?tags=2&tab_title=色彩课");
        Activity courses = Robolectric.buildActivity(SelfCourseActivity.class, started(SelfCourseActivity.class)).setup().get();
        waitFor("the tag's courses", () -> shows(courses.getWindow().getDecorView(), "色彩课") && shows(courses.getWindow().getDecorView(), "色彩静物进阶"));
        open(main, "mqingwk://article?tags=2");
        Activity articles = Robolectric.buildActivity(ArticleActivity.class, started(ArticleActivity.class)).setup().get();
        waitFor("the category's articles", () -> shows(articles.getWindow().getDecorView(), "2027 联考时间表"));
        open(main, "mqingwk://article/detail?id=3");
        assertTrue(started(WebActivity.class).getStringExtra("web_url").endsWith("/article/detail-3.html"));
        open(main, "mqingwk://devil-class/list");
        Activity devil = Robolectric.buildActivity(DevilActivity.class, started(DevilActivity.class)).setup().get();
        waitFor("the trial classes", () -> shows(devil.getWindow().getDecorView(), "速写人物集训班"));
    }

    /** A link from outside, as the system hands it to the main screen. */
    static void open(ActivityController<MainActivity> main, String link) throws Exception {
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("mqingwk://open?target=" + URLEncoder.encode(link, "UTF-8"))));
    }

    /** Whether the item shows the first text above the second. */
    static boolean below(View item, String first, String second) {
        // Each array receives a view's x and y position in its window.
        int[] a = new int[2], b = new int[2];
        TextView top = textView(item, first), bottom = textView(item, second);
        top.getLocationInWindow(a);
        bottom.getLocationInWindow(b);
        // The first label's bottom edge must not pass the second's top. For example, a top at y
        // 100 with height 40 needs the second label at 140 or lower.
        return a[1] + top.getHeight() <= b[1];
    }

    /**
     * Unlike find, this needs the whole text to match and does not check that the view is shown;
     * it returns the first match depth-first, or null.
     */
    static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        // The instanceof test in the loop condition guards the casts, so a plain View ends the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the item of the list that shows the text, where its item listens. */
    static void tapItem(RecyclerView list, String text) {
        // Every laid-out row showing the text is tapped, not only the first one.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textView(list.getChildAt(i), text) != null) listener(list.getChildAt(i)).performClick();
        }
    }

    /**
     * Returns the view itself when it has click listeners, otherwise the first descendant with
     * listeners in depth-first order, or null.
     */
    static View listener(View view) {
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = listener(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The list of the pager's current page. */
    static RecyclerView pageList(ViewPager pager) throws InterruptedException {
        RecyclerView[] list = {null};
        waitFor("the page's list", () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The current page is the child whose left edge equals currentItem × the pager's
                // width in pixels. For example, item 1 on a pager 1000 pixels wide sits at left
                // 1000.
                if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) list[0] = firstList(pager.getChildAt(i));
            }
            // Polling goes on until the current page holds a RecyclerView.
            return list[0] != null;
        });
        return list[0];
    }

    /**
     * Depth-first search for the first RecyclerView at or under the view, or null.
     */
    static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A finger drawn over the view by steps of dy, up (negative) for more, down to refresh. */
    static void pull(View view, int dy) {
        // Every event shares this down time, so the view reads them as a single gesture.
        long down = SystemClock.uptimeMillis();
        // The gesture runs through the view's centre.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves go 16 ms apart, each dy further on; with dy −40, the last move is 400
            // pixels above the centre.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + step * dy, 0));
        }
        // The finger lifts at 200 ms, at the last move's position.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y + 10 * dy, 0));
        // Idling lets the view act on the gesture, such as starting a load or a refresh.
        shadowIdle();
    }

    static void shadowIdle() {
        // idleFor moves the main looper's clock on by 500 ms and runs every task due within that
        // time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }
}
