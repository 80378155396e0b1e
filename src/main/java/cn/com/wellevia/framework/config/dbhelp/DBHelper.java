/*
 * greenDAO open helper shared through getInstance. On a schema upgrade it passes four DAO tables
 * to MigrationHelper, along with callbacks that drop and recreate all tables through DaoMaster.
 * oldVersion and newVersion are not read, so every upgrade runs the same migration.
 */
package cn.com.wellevia.framework.config.dbhelp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.doris.sample.greendao.CourseDetailVoDao;
import com.doris.sample.greendao.CourseValidateResultVoDao;
import com.doris.sample.greendao.DaoMaster;
import com.doris.sample.greendao.PeriodsVoDao;
import com.doris.sample.greendao.PlayerSecretVoDao;

import org.greenrobot.greendao.database.Database;

/**
 * Description: Database open helper that migrates the listed tables on upgrade.
 */
public class DBHelper extends DaoMaster.OpenHelper {

    /**
     * Shared helper. After the first call, getInstance ignores its context and dbName arguments.
     */
    private static DBHelper instance;


    private DBHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * The first call fixes the database name, and a later call with a different name still returns
     * that first helper.
     */
    public static synchronized DBHelper getInstance(Context context, String dbName) {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper(context, dbName);
                }
            }
        }
        return instance;
    }

    /**
     * This public constructor does not go through getInstance, so it creates a separate helper
     * outside the shared instance.
     */
    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        // The listener lets MigrationHelper drop and recreate the whole schema. The four DAO
        // classes name the tables it migrates.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {

            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, PeriodsVoDao.class, PlayerSecretVoDao.class, CourseValidateResultVoDao.class, CourseDetailVoDao.class);
    }
}
