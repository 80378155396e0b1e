package cn.com.wellevia;

import static cn.com.wellevia.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.Backend;
import cn.com.wellevia.box.entity.PeriodEntity;
import cn.com.wellevia.databinding.ActivityPlayerBinding;
import cn.com.wellevia.player.cache.CacheManager;
import cn.com.wellevia.player.event.DownLoadListener;

/** Downloads from the course page, the downloads' screens and offline play, on a phone-size screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h780dp")
public class DownloadTest {
    @Rule
    public Backend backend = new Backend();

    /** The phone's storage mounted, and its permission granted at an earlier start, as the app asks for it. */
    static void storageGranted() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(app.getExternalFilesDirs(null)[0], android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The course tab's 缓存 tapped: the course's periods to download. */
    static View cachePage(ActivityPlayerBinding screen) throws Exception {
        cn.com.wellevia.databinding.FragmentCourseDetailBinding course = androidx.databinding.DataBindingUtil.findBinding(screen.vp.findViewById(R.id.tv_course_name));
        waitFor("the course tab", () -> course.tvCache.isShown());
        course.tvCache.performClick();
        View[] list = {null};
        waitFor("the periods to download", () -> (list[0] = screen.getRoot().getRootView().findViewById(R.id.expan_list)) != null && list[0].isShown());
        return list[0];
    }

    /** A period's row tapped (on mobile data, 我有流量继续 the first time). */
    static void download(View page, String row) throws Exception {
        TextView[] title = {null};
        waitFor(row, () -> (title[0] = find(page, row)) != null);
        ((View) title[0].getParent()).performClick();
        if (!CacheManager.INSTANCE.agreeNet()) {
            waitFor("the mobile-data prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            AccountTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我有流量继续");
        }
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().endsWith(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static PeriodEntity downloaded(long periodId) {
        return CacheManager.INSTANCE.getCourseEntity().stream().flatMap(course -> course.getPeriods().stream())
                .filter(period -> period.getPeriodId() == periodId).findFirst().orElse(null);
    }

    @Test
    public void aPeriodIsDownloadedFromTheCoursePage() throws Exception {
        storageGranted();
        AppStartTest.laterStart(backend);
        ActivityPlayerBinding screen = CourseTest.openCourse("id=2&periodId=22");
        download(cachePage(screen), "第1课 冷暖");
        waitFor("the download", () -> downloaded(21) != null && downloaded(21).getState() == DownLoadListener.DownloadStatus.SUCCESS.getValue());
        File file = new File(com.easefun.polyvsdk.PolyvSDKClient.getInstance().getDownloadDir(), "e1a5d0c7b2000000000000000000c2p1_3_mp4");
        assertEquals(1800 * 100 * 3, file.length());
    }
}
