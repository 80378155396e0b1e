/*
 * Migrates greenDAO tables. Each table named by a DAO class that already exists is renamed to
 * NAME_TEMP, the listener drops and recreates every table, and then each saved table gets back the
 * values of the columns it shares with its copy before the copy is dropped.
 */
package cn.com.wellevia.framework.config.dbhelp;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Keeps the rows of the given tables across a schema upgrade: each table is renamed
 * aside, all tables are dropped and created anew, and the columns both versions share are copied back.
 */
public final class MigrationHelper {

    /**
     * The caller supplies the drop and create steps for the whole schema; migrate calls drop with
     * true, then create with false.
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // A table new in this version has no old rows, so it is left to the create step.
            if (exists(db, table)) {
                // Clears any NAME_TEMP left from an earlier run so the rename cannot collide with
                // it.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_TEMP\"");
                tables.add(table);
            }
        }
        listener.onDropAllTables(db, true);
        // ifNotExists is false because the drop step has just removed the tables being created.
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            List<String> columns = columns(db, table);
            // Keeps the new table's column order. Old (_id, NAME, AGE) and new (_id, NAME, EMAIL)
            // copy "_id","NAME", and EMAIL takes its default.
            columns.retainAll(columns(db, table + "_TEMP"));
            if (!columns.isEmpty()) {
                StringBuilder names = new StringBuilder();
                for (String column : columns) {
                    names.append(names.length() == 0 ? "" : ",").append('"').append(column).append('"');
                }
                db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + names + " FROM \"" + table + "_TEMP\"");
            }
            // Runs even when no columns are shared, in which case the old rows are gone.
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static boolean exists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                // table_info gives one row per column, in declaration order.
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        return columns;
    }
}
