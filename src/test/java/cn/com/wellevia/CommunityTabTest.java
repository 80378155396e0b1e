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

import backend.Backend;
import cn.com.wellevia.databinding.FragmentDynamicsBinding;
import cn.com.wellevia.module.dynamics.ui.fragment.DynamicsFragment;
import cn.com.wellevia.ui.MainActivity;

/** The community tab and the pages it leads to, on a phone-size screen, signed in as the stand-in's 小红. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class CommunityTabTest {
    @Rule
    public Backend backend = new Backend();

    /** The community tab, opened from the tab bar. */
    static FragmentDynamicsBinding openCommunityTab(MainActivity activity) {
        activity.findViewById(R.id.ln_three).performClick();
        Fragment tab = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DynamicsFragment).findFirst().get();
        return androidx.databinding.DataBindingUtil.findBinding(tab.getView());
    }

    /** The community page at position, chosen by its title. */
    static View page(FragmentDynamicsBinding tab, int position) throws InterruptedException {
        tab.tabLayout.getTitleView(position).performClick();
        Fragment page = ((androidx.fragment.app.FragmentStatePagerAdapter) tab.vp.getAdapter()).getItem(position);
        waitFor("the page", () -> page.getView() != null && listOf(page.getView()) != null);
        return page.getView();
    }

    static void dump(View v, String indent) {
        System.out.println("DUMP" + indent + v.getClass().getSimpleName() + " " + (v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getWidth() + "x" + v.getHeight() + " " + v.isShown() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** The page's list (its work list, for the pages that hold one). */
    static RecyclerView listOf(View page) {
        View list = page.findViewById(R.id.listView);
        return (RecyclerView) (list != null ? list : page.findViewById(R.id.list_view));
    }

    static boolean liked(Backend backend, long workId) {
        return backend.store.find("likes", l -> l.get("userId").getAsLong() == 1002 && l.get("objectId").getAsLong() == workId) != null;
    }

    @Test
    public void theFeedsListTheirWorksPageRefreshAndLike() throws Exception {
        MainActivity activity = laterStart(backend).get();
        FragmentDynamicsBinding tab = openCommunityTab(activity);
        View recommended = page(tab, 1);
        RecyclerView works = listOf(recommended);
        waitFor("the recommended works", () -> shows(recommended, "本周优秀作业") && shows(works, "静物色彩") && shows(works, "立方体练习"));
        AppStartTest.savePng(activity, null, new File("target/community-tab.png"));
        assertTrue(tab.lottieAdd.isShown() && tab.lottieAdd.getWidth() > 0);
        works.scrollToPosition(19);
        waitFor("the next pages of the endless feed", () -> works.getAdapter().getItemCount() > 20);
        works.scrollToPosition(0);
        waitFor("the first row", () -> works.findViewHolderForAdapterPosition(0) != null);
        View first = works.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.lottie).performClick();
        waitFor("静物色彩 liked", () -> liked(backend, 302) && shows(first, "4"));

        View following = page(tab, 0);
        RecyclerView observed = listOf(following);
        waitFor("小明's works", () -> shows(following, "小明: 圆柱体") && observed.getAdapter().getItemCount() == 2);
        observed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lottie).performClick();
        waitFor("圆柱体 liked", () -> liked(backend, 304) && shows(observed, "6"));

        View homework = page(tab, 2);
        waitFor("the first class's empty homework", () -> shows(homework, "素描1班") && shows(homework, "空空如也"));
        AccountTest.pause();
        AccountTest.tap(homework, "色彩2班");
        waitFor("the second class's question", () -> shows(homework, "这里的暗部怎么处理？"));

        View all = page(tab, 3);
        waitFor("every work", () -> shows(all, "圆柱体"));
        com.google.gson.JsonObject work = backend.store.byId("works", 304).deepCopy();
        work.addProperty("title", "新作品");
        work.addProperty("resourceId", 305);
        backend.store.insert("works", work);
        // a refresh shows the cached first page while it fetches the new one: the next refresh shows it
        com.scwang.smartrefresh.layout.SmartRefreshLayout load = all.findViewById(R.id.load);
        load.autoRefresh();
        waitFor("the first page cached again", () -> backend.store != null && load.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        Thread.sleep(1000);
        load.autoRefresh();
        waitFor("the new work after the refresh", () -> shows(all, "新作品"));
    }
}
