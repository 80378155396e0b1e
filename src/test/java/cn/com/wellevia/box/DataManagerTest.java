/*
 * Robolectric tests of the DataManager singleton against a real ObjectBox store. Before each test
 * a store is built in a new temporary folder and passed to init, and after it the store is closed,
 * so every test starts with empty boxes. One test checks that a query on course and period picks
 * one of two validate rows; the other checks that getScheduleUnreadTime returns only the unread
 * row with the given id.
 */
package cn.com.wellevia.box;

import static org.junit.Assert.assertEquals;

import cn.com.wellevia.box.entity.MyObjectBox;
import cn.com.wellevia.box.entity.UnreadEntity;
import cn.com.wellevia.box.entity.ValidateEntity;
import cn.com.wellevia.box.entity.ValidateEntity_;

import io.objectbox.BoxStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BoxStore store;

    @Before
    public void openStore() throws Exception {
        store = MyObjectBox.builder().directory(dir.newFolder("objectbox")).build();
        DataManager.getInstance().init(store);
    }

    @After
    public void closeStore() {
        if (store != null) store.close();
    }

    @Test
    public void validateCacheIsFoundByCourseAndPeriod() {
        // The two rows differ in the third argument (70 against 71), so the query below must tell
        // them apart and may return only the row with period 71.
        DataManager.getInstance().getValidateBox().put(new ValidateEntity(0, 7, 70, 1, "other", 5));
        DataManager.getInstance().getValidateBox().put(new ValidateEntity(0, 7, 71, 1, "cached", 6));

        List<ValidateEntity> found = DataManager.getInstance().getValidateBox().query()
                .equal(ValidateEntity_.courseId, 7).equal(ValidateEntity_.periodId, 71).build().find();

        assertEquals(1, found.size());
        assertEquals("cached", found.get(0).getData());
        assertEquals(1, found.get(0).getUserId());
        assertEquals(6, found.get(0).getCreateTime());
    }

    @Test
    public void scheduleUnreadTimeMatchesTheUid() {
        DataManager.getInstance().getUnreadBox().put(new UnreadEntity(0));
        // Id 0 makes ObjectBox assign a new id, which put returns. Two rows are stored so that a
        // lookup ignoring the id would return two results and fail the size check.
        long uid = DataManager.getInstance().getUnreadBox().put(new UnreadEntity(0));

        List<UnreadEntity> found = DataManager.getInstance().getScheduleUnreadTime(uid);

        assertEquals(1, found.size());
        assertEquals(uid, found.get(0).getId());
    }
}
