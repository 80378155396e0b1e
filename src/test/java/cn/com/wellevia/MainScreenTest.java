package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.laterStart;
import static cn.com.wellevia.AppStartTest.shows;
import static cn.com.wellevia.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import backend.Backend;
import cn.com.wellevia.ui.MainActivity;

/** The main screen on a phone-size screen, signed in as the stand-in's 小红 unless a test says otherwise. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class MainScreenTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theTabBarShowsFourEntriesAndEachOpensItsTab() throws Exception {
        MainActivity activity = laterStart(backend).get();
        View screen = activity.getWindow().getDecorView();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        int[] entries = {R.id.ln_one, R.id.ln_two, R.id.ln_three, R.id.ln_four};
        int[] icons = {R.id.lottie_one, R.id.lottie_two, R.id.lottie_three, R.id.lottie_four};
        String[] words = {"首页", "学习", "社区", "我的"};
        waitFor("the tab icons", () -> ((LottieAnimationView) activity.findViewById(R.id.lottie_four)).getComposition() != null);
        AppStartTest.savePng(activity, null, new File("target/main-screen.png"));
        for (int i = entries.length - 1; i >= 0; i--) {
            View entry = activity.findViewById(entries[i]);
            int[] at = new int[2];
            entry.getLocationInWindow(at);
            assertTrue(words[i], shows(entry, words[i]) && entry.getWidth() > 0 && at[1] + entry.getHeight() <= screen.getHeight() && at[1] >= pager.getBottom());
            entry.performClick();
            assertEquals(i, pager.getCurrentItem());
            LottieAnimationView icon = activity.findViewById(icons[i]);
            assertTrue(words[i], icon.isAnimating() || icon.getProgress() == 1f);
        }
    }
}
