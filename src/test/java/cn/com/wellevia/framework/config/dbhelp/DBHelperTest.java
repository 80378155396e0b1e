/*
 * Robolectric test that a downloaded period survives DBHelper's schema upgrade from version 1 to
 * 2. It inserts a PeriodsVo through a greenDAO session, calls onUpgrade directly on the open
 * database, then reads the row back by vid and checks its course id, video size, download state
 * and bitrate.
 */
package cn.com.wellevia.framework.config.dbhelp;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import cn.com.wellevia.api.bean.PeriodsVo;

import com.doris.sample.greendao.DaoMaster;
import com.doris.sample.greendao.DaoSession;
import com.doris.sample.greendao.PeriodsVoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    @Test
    public void downloadedPeriodsSurviveAnUpgrade() {
        DBHelper helper = DBHelper.getInstance(RuntimeEnvironment.getApplication(), "qvk_download");
        DaoSession session = new DaoMaster(helper.getWritableDatabase()).newSession();
        session.getPeriodsVoDao().insert(new PeriodsVo(11L, 3L, 40, false, "Lesson", 1, "vid11", "138", 2048L, 3, 60L, 2));

        helper.onUpgrade(helper.getWritableDb(), 1, 2);

        // A new session is opened so the row is read from the upgraded tables rather than from the
        // first session's cached entity.
        List<PeriodsVo> periods = new DaoMaster(helper.getWritableDatabase()).newSession().getPeriodsVoDao()
                .queryBuilder().where(PeriodsVoDao.Properties.Vid.eq("vid11")).list();
        assertEquals(1, periods.size());
        assertEquals(Long.valueOf(3L), periods.get(0).getCourseId());
        assertEquals(2048L, periods.get(0).getVideoSize());
        assertEquals(3, periods.get(0).getDownloadState());
        assertEquals(2, periods.get(0).getBitrate());
    }
}
